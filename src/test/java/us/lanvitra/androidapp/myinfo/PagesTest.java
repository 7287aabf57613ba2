/*
 * Checks that rows on the settings page open web pages at the expected addresses, and that the
 * feedback form validates, sends and limits submissions. The settings helper opens the page from
 * the me tab and returns its list. The pages helper taps rows of whichever list is on top and
 * reads the address each WebViewFragment was asked to load through Robolectric's WebView shadow.
 * It presses back after each page, so the same list stays on top for the next row. The feedback
 * test compares the toasts the app shows with the records StandInServer.feedback holds.
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.clickRow;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.type;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.FeedbackFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;

/** The settings page's about, legal, manual and FAQ pages, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static RecyclerView settings(MainActivity main) throws Exception {
        // Menu row 2 is settings.
        menu(main, 2);
        return ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv);
    }

    /** Taps each row of the list on top and collects the address each opened page loads. */
    private static List<String> pages(MainActivity main, int listId, int rows) throws Exception {
        // Taken once before the loop; this holds because every pass returns to this list with
        // back.
        Fragment list = (Fragment) main.getTopFragment();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            clickRow(main, list.getView().findViewById(listId), i);
            WebView page = ((WebViewFragment) main.getTopFragment()).getView().findViewById(R.id.assess_webview);
            // The shadow records the requested address without fetching anything, so the check
            // works offline.
            urls.add(shadowOf(page).getLastLoadedUrl());
            // Returning to the list keeps the stack one page deep, so getTopFragment in the next
            // pass yields the page that row just opened.
            main.onBackPressed();
            AppHost.settle(main);
        }
        return urls;
    }

    @Test
    public void aboutLegalManualAndFaqPagesOpenTheirAddresses() throws Exception {
        MainActivity main = openMeTab();
        RecyclerView rows = settings(main);
        String statements = "http://api.example/MSGlobal/static/assets/statements/";

        // Settings row 8 opens the about list; its four rows give the about, terms, privacy and
        // data-provider pages, in that order.
        clickRow(main, rows, 8);
        List<String> about = pages(main, R.id.about_rv, 4);
        assertEquals(statements + "about_zh_CN.html", about.get(0));
        assertEquals(statements + "tos.html", about.get(1));
        assertEquals(statements + "privacy.html", about.get(2));
        assertEquals("http://www.provider.example/dataproviders-msus.html", about.get(3));
        // One back is enough because pages already closed every web page, which puts settings on
        // top again for row 9.
        main.onBackPressed();
        AppHost.settle(main);

        clickRow(main, rows, 9);
        // Row 9 is the manual list; the addresses of its two rows come from string resources.
        List<String> help = pages(main, R.id.help_rv, 2);
        assertEquals(main.getString(R.string.help_table_url), help.get(0));
        assertEquals(main.getString(R.string.help_canslim_url), help.get(1));
        main.onBackPressed();
        AppHost.settle(main);

        // Row 10 opens the FAQ web page directly rather than a list.
        clickRow(main, rows, 10);
        WebView faq = ((WebViewFragment) main.getTopFragment()).getView().findViewById(R.id.assess_webview);
        assertEquals(main.getString(R.string.url_frequently_question), shadowOf(faq).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentAndStoredOnTheServer() throws Exception {
        MainActivity main = openMeTab();
        // Settings row 11 is the feedback form.
        clickRow(main, settings(main), 11);
        FeedbackFragment feedback = (FeedbackFragment) main.getTopFragment();
        type(feedback, R.id.feedback_content, "Please add a dark chart theme.");
        type(feedback, R.id.feedback_email, "not an address");
        // With an address that is not valid, the form shows feedback_tip_2 and sends nothing, as
        // the empty server list confirms.
        click(main, feedback, R.id.feedback_confirm_btn);
        assertEquals(main.getString(R.string.feedback_tip_2), ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.feedback().isEmpty());

        // Only the email is retyped; the content typed earlier is still in its field.
        type(feedback, R.id.feedback_email, "fay@example.com");
        click(main, feedback, R.id.feedback_confirm_btn);
        assertEquals(main.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        // Each stored record is an array of fields: index 2 holds the kind, 4 the content and 5
        // the email.
        String[] stored = StandInServer.feedback().get(0);
        assertEquals("FEEDBACK", stored[2]);
        assertEquals("Please add a dark chart theme.", stored[4]);
        assertEquals("fay@example.com", stored[5]);
        // A successful send closes the form and returns to settings.
        assertTrue(main.getTopFragment() instanceof SettingFragment);

        // A second send right after the first is refused with feedback_error_interval, and the
        // server still holds one record.
        clickRow(main, ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv), 11);
        feedback = (FeedbackFragment) main.getTopFragment();
        type(feedback, R.id.feedback_content, "And a second thing.");
        type(feedback, R.id.feedback_email, "fay@example.com");
        click(main, feedback, R.id.feedback_confirm_btn);
        assertEquals(main.getString(R.string.feedback_error_interval), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.feedback().size());
    }
}
