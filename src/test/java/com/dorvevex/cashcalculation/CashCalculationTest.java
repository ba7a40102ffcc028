/*
 * Robolectric tests that drive the cash counter and its breakdown screen through their views, as a
 * user would: type counts into rows, click buttons, then check text, visibility or the next
 * started Intent. Screens are chained by building each activity from the Intent the previous one
 * started, so extras pass exactly as in the app. The static helpers started, startedClass and text
 * are also used by OnlineListsTest and StartTest.
 */
package com.dorvevex.cashcalculation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashCalculationTest {

    /** The counter as the home menu opens it. */
    private CashCalculation openCounter() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the click.
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnCashCalculation).performClick();
        return Robolectric.buildActivity(CashCalculation.class, started(menu)).setup().get();
    }

    static Intent started(Activity activity) {
        // Robolectric hands back the oldest start not yet read and removes it, so successive calls
        // see successive starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        // Throws a NullPointerException when nothing was started, which fails the test.
        return started(activity).getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        // The cast also accepts subclasses such as EditText and Button.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the counter's text watchers, so a row's sum updates without Calculate, as the
     * first test checks.
     */
    private static void type(Activity activity, int id, String count) {
        ((EditText) activity.findViewById(id)).setText(count);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** 3 x 2000, 7 x 500 and 4 x 10, calculated, then the breakdown opened from Detail. */
    private CashCalculationDeail openBreakdown() {
        CashCalculation counter = openCounter();
        // Worked: 3×2000 + 7×500 + 4×10 = 6000 + 3500 + 40 = 9540 from 14 notes, the figures the
        // breakdown tests expect.
        type(counter, R.id.edit1, "3");
        type(counter, R.id.edit2, "7");
        type(counter, R.id.edit7, "4");
        click(counter, R.id.calculate);
        click(counter, R.id.detail);
        return Robolectric.buildActivity(CashCalculationDeail.class, started(counter)).setup().get();
    }

    @Test
    public void countShowsRowValuesTotalsWordsAndDate() {
        CashCalculation counter = openCounter();
        type(counter, R.id.edit1, "3");
        type(counter, R.id.edit2, "7");
        type(counter, R.id.edit7, "4");
        // Row sums show as doubles with ".0", while the totals below are whole numbers. edit7 is
        // the 10 row.
        assertEquals(" =  6000.0", text(counter, R.id.txtSum1));
        assertEquals(" =  40.0", text(counter, R.id.txtSum7));

        click(counter, R.id.calculate);
        assertEquals(" Total Amount =  9540", text(counter, R.id.txtTotalAmount));
        assertEquals(" Total Notes =  14", text(counter, R.id.txtTotalNote));
        assertEquals("Nine Thousand Five Hundred and Forty", text(counter, R.id.txtTotalAmounttoWord));
        // The month comes unpadded ("M"). The expected value is built from the current date, so
        // the two must fall on the same day.
        assertEquals(new SimpleDateFormat("dd-M-yyyy").format(new Date()), text(counter, R.id.txtDate));
        // The clock must be two-digit hours, minutes and seconds, then a space and some non-empty
        // suffix.
        assertTrue(text(counter, R.id.txtTime).matches("\\d\\d:\\d\\d:\\d\\d .+"));
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), text(counter, R.id.txtDay));
    }

    @Test
    public void emptiedRowCountsAsNothing_unparsableInputKeepsTheLastCount() {
        CashCalculation counter = openCounter();
        type(counter, R.id.edit1, "5");
        // Emptying a field blanks that row's sum, and the totals below show it then adds nothing.
        type(counter, R.id.edit1, "");
        assertEquals("", text(counter, R.id.txtSum1));
        type(counter, R.id.edit2, "2");
        // "-" cannot be parsed, so the row keeps its last count, 2 × 500 = 1000, instead of
        // resetting.
        type(counter, R.id.edit2, "-");
        assertEquals(" =  1000.0", text(counter, R.id.txtSum2));

        click(counter, R.id.calculate);
        // Only the 500 row counts: 1000 in 2 notes.
        assertEquals(" Total Amount =  1000", text(counter, R.id.txtTotalAmount));
        assertEquals(" Total Notes =  2", text(counter, R.id.txtTotalNote));
    }

    @Test
    public void wordsFollowTheIndianScale() {
        CashCalculation counter = openCounter();
        // Zero gives an empty string here, unlike EnglishNumberToWords, which gives "zero".
        assertEquals("", counter.convert(0));
        assertEquals("Nineteen", counter.convert(19));
        assertEquals("Ninety", counter.convert(90));
        // trim() allows for trailing space on round values such as 100 and 100000.
        assertEquals("One Hundred", counter.convert(100).trim());
        assertEquals("One Hundred and One", counter.convert(101));
        assertEquals("One Lakh", counter.convert(100000).trim());
        // 123456789 splits on the Indian scale as 12 crore, 34 lakh, 56 thousand and 789, with
        // "and" only before the last two digits.
        assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred and Eighty Nine",
                counter.convert(123456789));
    }

    @Test
    public void rowOrTotalOverTheLimitShowsClear_closeOpensAFreshCounter() {
        CashCalculation counter = openCounter();
        View relClear = counter.findViewById(R.id.relClear);
        assertEquals(View.GONE, relClear.getVisibility());
        // 495000 notes of 2000 make 990,000,000. That single row is enough to show the Clear panel
        // and blank its sum.
        type(counter, R.id.edit1, "495000");
        assertEquals(View.VISIBLE, relClear.getVisibility());
        assertEquals("", text(counter, R.id.txtSum1));
        click(counter, R.id.btnClose);
        // Close starts a new counter rather than clearing this one in place.
        assertEquals(CashCalculation.class.getName(), startedClass(counter));

        counter = openCounter();
        // 400000×2000 = 800,000,000 and 380000×500 = 190,000,000. Neither row alone shows the
        // panel, but their 990,000,000 total does once Calculate adds them.
        type(counter, R.id.edit1, "400000");
        type(counter, R.id.edit2, "380000");
        assertEquals(View.GONE, counter.findViewById(R.id.relClear).getVisibility());
        click(counter, R.id.calculate);
        assertEquals(View.VISIBLE, counter.findViewById(R.id.relClear).getVisibility());
    }

    @Test
    public void resetOpensAFreshCounter() {
        CashCalculation counter = openCounter();
        type(counter, R.id.edit1, "3");
        click(counter, R.id.rest);
        assertEquals(CashCalculation.class.getName(), startedClass(counter));
    }

    @Test
    public void noteButtonShowsItsNote() {
        CashCalculation counter = openCounter();
        // relButton2 is the 500 row's button, and it passes "500" as the Note extra.
        click(counter, R.id.relButton2);
        Activity note = Robolectric.buildActivity(NoteDisplay.class, started(counter)).setup().get();
        assertEquals("500", text(note, R.id.txtNote));
    }

    @Test
    public void backButtonAndBackKeyOpenTheMenu() {
        CashCalculation counter = openCounter();
        click(counter, R.id.btnBack);
        assertEquals(MainActivity.class.getName(), startedClass(counter));
        // started() already consumed the button's start, so this check sees only the start made by
        // the Back key.
        counter.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(counter));
    }

    @Test
    public void breakdownShowsOnlyCountedRows() {
        CashCalculationDeail breakdown = openBreakdown();
        // Each breakdown label reads " note ✕ count".
        assertEquals(" 2000 \u2715 3", text(breakdown, R.id.txtNote1));
        assertEquals(" = 6000", text(breakdown, R.id.txtTotal1));
        assertEquals(" 10 \u2715 4", text(breakdown, R.id.txtNote7));
        int[] rows = {R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9, R.id.rel10};
        for (int i = 0; i < rows.length; i++) {
            // Indexes 0, 1 and 6 are the 2000, 500 and 10 rows counted in openBreakdown. Every
            // other row must be GONE.
            boolean counted = i == 0 || i == 1 || i == 6;
            assertEquals(counted ? View.VISIBLE : View.GONE, breakdown.findViewById(rows[i]).getVisibility());
        }
        assertEquals("Total Rs : 9540", text(breakdown, R.id.txtTotalNumber));
        assertEquals("Nine Thousand Five Hundred and Forty", text(breakdown, R.id.txtTotalWord));
        assertEquals("Total 14 Notes", text(breakdown, R.id.txtTotalNote));
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), text(breakdown, R.id.txtDay));

        click(breakdown, R.id.btnHome);
        assertEquals(MainActivity.class.getName(), startedClass(breakdown));
        click(breakdown, R.id.btnBack);
        // Back finishes the breakdown instead of starting another screen.
        assertTrue(breakdown.isFinishing());
    }

    @Test
    public void shareWritesThePngAndOffersItsContentUri() throws Exception {
        CashCalculationDeail breakdown = openBreakdown();
        click(breakdown, R.id.btnShare);

        // Share is expected to have written the picture to images/image.png under the cache
        // directory.
        File png = new File(breakdown.getCacheDir(), "images/image.png");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        // These are the first four bytes of the PNG file signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);

        Intent chooser = started(breakdown);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, not a file path, so the receiving app can read the cache
        // file. Its authority and path must match the app's FileProvider setup.
        assertEquals("content://com.dorvevex.cashcalculation.fileprovider/images/image.png", uri.toString());
    }

    @Test
    public void internationalWords() {
        assertEquals("zero", CashCalculation.EnglishNumberToWords.convert(0));
        // The nested converter uses the international scale, in lower case, with no "and".
        assertEquals("one million two hundred thirty four thousand five hundred sixty seven",
                CashCalculation.EnglishNumberToWords.convert(1234567));
    }

    @Test
    public void bannersAndNativeAdsShowOnTheirScreens() {
        CashCalculation counter = openCounter();
        // The stub AdView is an empty View, so these checks only see that a banner was added to
        // its container.
        assertTrue(((ViewGroup) counter.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The stub NativeAd reports its load at once, so the rendered native view is already in
        // Fram.
        assertEquals(1, ((ViewGroup) counter.findViewById(R.id.Fram)).getChildCount());

        CashCalculationDeail breakdown = openBreakdown();
        assertTrue(((ViewGroup) breakdown.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        Activity funds = Robolectric.buildActivity(TopMutualFund.class).setup().get();
        assertTrue(((ViewGroup) funds.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        // The detail page is built directly, with a Position extra of "0" given as a String.
        Activity fund = Robolectric.buildActivity(TopMutualFundDetailPage.class,
                new Intent().putExtra("Position", "0")).setup().get();
        assertEquals(1, ((ViewGroup) fund.findViewById(R.id.Fram)).getChildCount());

        Activity exit = Robolectric.buildActivity(ExitDailog.class).setup().get();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.Fram)).getChildCount());
    }
}
