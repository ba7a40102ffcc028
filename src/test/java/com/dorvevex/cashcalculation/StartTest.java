/*
 * Checks from the manifest that StartPage is the launcher, then follows the Start button to the
 * menu and both menu buttons, and checks that Back on the start screen opens ExitPage.
 */
package com.dorvevex.cashcalculation;

import static com.dorvevex.cashcalculation.CashCalculationTest.started;
import static com.dorvevex.cashcalculation.CashCalculationTest.startedClass;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMenuAndBothScreens_backOpensExitPage() {
        // setPackage limits resolution to this app, so only its own manifest's launcher entry can
        // match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(StartPage.class.getName(), launcher.activityInfo.name);

        Activity start = Robolectric.buildActivity(StartPage.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        Intent menuIntent = started(start);
        assertEquals(MainActivity.class.getName(), menuIntent.getComponent().getClassName());

        // The menu is built from the Intent StartPage started, as the app would receive it.
        Activity menu = Robolectric.buildActivity(MainActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.btnCashCalculation).performClick();
        assertEquals(CashCalculation.class.getName(), startedClass(menu));
        menu.findViewById(R.id.btnTopMutualFund).performClick();
        // Each startedClass call reads the next start in order, so this sees the second button's
        // start.
        assertEquals(TopMutualFund.class.getName(), startedClass(menu));

        start.onBackPressed();
        assertEquals(ExitPage.class.getName(), startedClass(start));
    }
}
