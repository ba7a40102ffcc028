package com.dorvevex.cashcalculation;

import static com.dorvevex.cashcalculation.CashCalculationTest.started;
import static com.dorvevex.cashcalculation.CashCalculationTest.startedClass;
import static com.dorvevex.cashcalculation.CashCalculationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two JSON lists, served by the stand-in server of stubs/server on port 8347. */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {
    /**
     * The names expected from stubs/server, in the order the lists must show them.
     */
    private static final String[] FUNDS = {"Sample Bluechip Fund", "Sample Midcap Fund", "Sample Smallcap Fund", "Sample Balanced Fund"};
    private static final String[] APPS = {"Sample Notes", "Sample Calendar", "Sample Torch"};
    /**
     * Stays null in tests that start no server, which stopServer checks for.
     */
    private Process server;

    private void serve(File folder) throws Exception {
        // Output is merged and discarded, so an unread pipe cannot fill and stall the server.
        server = new ProcessBuilder("python3", "-m", "http.server", "8347", "--bind", "127.0.0.1", "--directory", folder.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Probes by connecting: up to 100 tries 100 ms apart, about 10 s. The first connection
        // that succeeds returns, and try-with-resources closes the probe socket.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8347)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stub server did not start");
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            // waitFor makes sure the process has ended before the next test binds the same port.
            server.waitFor();
        }
    }

    /** Opens the screen and waits for its list to be loaded and handed to the view. */
    private static <T extends Activity> T openLoaded(Class<T> screen, Intent intent, int listId) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AdapterView<?> list = activity.findViewById(listId);
        // Polls up to 200 × 50 ms, about 10 s. idle() runs whatever is queued on the main looper,
        // where the adapter gets set. If time runs out, the adapter is still null and names() will
        // throw.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String[] names(Activity activity, int listId, int nameId) {
        AdapterView<?> list = activity.findViewById(listId);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter build a fresh row, whose name view is then
            // read.
            names[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(nameId)).getText().toString();
        }
        return names;
    }

    private static TopMutualFund openFunds() throws Exception {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnTopMutualFund).performClick();
        return openLoaded(TopMutualFund.class, started(menu), R.id.ListMutualFund);
    }

    private static ExitPage openExitPage() throws Exception {
        Activity start = Robolectric.buildActivity(StartPage.class).setup().get();
        start.onBackPressed();
        return openLoaded(ExitPage.class, started(start), R.id.grid);
    }

    private static Intent tapFund(TopMutualFund funds, int position) {
        AdapterView<?> list = funds.findViewById(R.id.ListMutualFund);
        // No item view is passed; the listener gets only position and id.
        list.performItemClick(null, position, position);
        return started(funds);
    }

    @Test
    public void fundsAreListedInOrder_aTapOpensTheDetail_backCloses() throws Exception {
        serve(new File("stubs/server"));
        TopMutualFund funds = openFunds();
        // Joining both sides with "|" compares order and content in one assertion and shows the
        // whole list when it fails.
        assertEquals(String.join("|", FUNDS), String.join("|", names(funds, R.id.ListMutualFund, R.id.txtFundName)));
        assertEquals(TopMutualFundDetailPage.class.getName(), tapFund(funds, 1).getComponent().getClassName());
        funds.findViewById(R.id.btnBack).performClick();
        assertTrue(funds.isFinishing());
    }

    @Test
    public void fundDetailShowsItsNumberedNameAndFigures() throws Exception {
        serve(new File("stubs/server"));
        TopMutualFund funds = openFunds();
        Activity first = Robolectric.buildActivity(TopMutualFundDetailPage.class, tapFund(funds, 0)).setup().get();
        // The number shown is position + 1: position 0 gives "1 ) " and position 2 gives "3 ) ".
        assertEquals("1 ) Sample Bluechip Fund", text(first, R.id.txtMutualFund));

        Activity third = Robolectric.buildActivity(TopMutualFundDetailPage.class, tapFund(funds, 2)).setup().get();
        assertEquals("3 ) Sample Smallcap Fund", text(third, R.id.txtMutualFund));
        assertEquals("31.88", text(third, R.id.txtNavValue));
        assertEquals("11.05%", text(third, R.id.txt6Value));
        // Only the 1-year value comes with three leading spaces.
        assertEquals("   25.73%", text(third, R.id.txt1Value));
        assertEquals("88.12%", text(third, R.id.txt3Value));
        third.findViewById(R.id.btnBack).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void exitPageListsTheAppsAndOffersYesAndNo() throws Exception {
        serve(new File("stubs/server"));
        ExitPage exit = openExitPage();
        assertEquals(String.join("|", APPS), String.join("|", names(exit, R.id.grid, R.id.txtName)));

        ((AdapterView<?>) exit.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        Intent app = started(exit);
        // The tapped app's path from apps.json is opened with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("market://details?id=com.example.calendar", app.getDataString());
        exit.findViewById(R.id.btnShowMore).performClick();
        // Show More opens the URI held in the MoreApp string resource.
        assertEquals(exit.getString(R.string.MoreApp), started(exit).getDataString());

        View relButton = exit.findViewById(R.id.relButton);
        assertEquals(View.GONE, relButton.getVisibility());
        exit.onBackPressed();
        // Back does not leave the page; it reveals the Yes/No panel.
        assertEquals(View.VISIBLE, relButton.getVisibility());
        exit.findViewById(R.id.btnYes).performClick();
        assertEquals(ExitDailog.class.getName(), startedClass(exit));
        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(StartPage.class.getName(), startedClass(exit));
    }

    @Test
    public void exitDialogClosesTheApp() throws Exception {
        // No server is started here; only the Yes button and the dialog matter.
        ExitPage exit = openExitPage();
        exit.findViewById(R.id.btnYes).performClick();
        Activity dialog = Robolectric.buildActivity(ExitDailog.class, started(exit)).setup().get();
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void noServerLeavesBothListsEmpty() throws Exception {
        // Even with nothing listening, both screens still set an adapter, with zero rows.
        // Otherwise names() would throw on a null adapter.
        assertEquals(0, names(openFunds(), R.id.ListMutualFund, R.id.txtFundName).length);
        assertEquals(0, names(openExitPage(), R.id.grid, R.id.txtName).length);
    }

    @Test
    public void anElementMissingAKeyKeepsTheRowsBeforeIt() throws Exception {
        File folder = Files.createTempDirectory("lists").toFile();
        // The second fund lacks "c". The third is dropped as well, so rows stop at the first
        // element missing a key.
        Files.writeString(new File(folder, "funds.json").toPath(), "{\"SIP\":["
                + "{\"id\":\"1\",\"image\":\"1\",\"name\":\"Kept\",\"path\":\"\",\"a\":\"1\",\"b\":\"1\",\"c\":\"1\"},"
                + "{\"id\":\"2\",\"image\":\"2\",\"name\":\"No c\",\"path\":\"\",\"a\":\"2\",\"b\":\"2\"},"
                + "{\"id\":\"3\",\"image\":\"3\",\"name\":\"After\",\"path\":\"\",\"a\":\"3\",\"b\":\"3\",\"c\":\"3\"}]}");
        // The second app has no "path" key.
        Files.writeString(new File(folder, "apps.json").toPath(), "{\"api\":["
                + "{\"id\":\"1\",\"image\":\"\",\"name\":\"Kept\",\"path\":\"market://one\"},"
                + "{\"id\":\"2\",\"image\":\"\",\"name\":\"No path\"}]}");
        serve(folder);
        assertEquals("Kept", String.join("|", names(openFunds(), R.id.ListMutualFund, R.id.txtFundName)));
        assertEquals("Kept", String.join("|", names(openExitPage(), R.id.grid, R.id.txtName)));
    }
}
