/*
 * Drives the me tab's subscription screens end to end and checks that no path leaves the user
 * subscribed. buyScreen dismisses the login prompt and signs in, then walks from the intro page to
 * the buy screen. The two purchase tests each end on BuyFailFragment, one through Google billing
 * and one through the Stripe card form. The third test reaches the purchase questions through
 * settings and help, then tries a restore. Every test finishes with assertUnpaid, which checks
 * both the server's purchase list and the local subscription flag.
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.clickRow;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.shown;
import static us.lanvitra.androidapp.AppHost.texts;
import static us.lanvitra.androidapp.myinfo.Screens.type;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.myinfo.BuyFailFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyGoogleFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyIntroduceFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyQuestionFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyStripeFragment;
import us.lanvitra.androidapp.ui.myinfo.HelpFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** Subscribing from the me tab: the intro, the Google and Stripe tabs (both unpaid), the FAQ and restore. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** Signs in and opens the buy screen through the intro page. */
    private static BuyFragment buyScreen(MainActivity main, String email) throws Exception {
        // While signed out, menu entry 0 lands on LoginFragment; the back press dismisses it
        // before signing in, so the second call to the same entry reaches the intro page instead.
        menu(main, 0);
        assertTrue(main.getTopFragment() instanceof LoginFragment);
        main.onBackPressed();
        AppHost.settle(main);
        // Sign-in must come before the second menu call: the cast to BuyIntroduceFragment on the
        // next lines fails if the login screen is still on top.
        AppHost.signIn(email, false);
        menu(main, 0);
        BuyIntroduceFragment intro = (BuyIntroduceFragment) main.getTopFragment();
        WebView page = intro.getView().findViewById(R.id.m_webView);
        // The intro's web view must have loaded exactly the URL from the buy_introduce_url string
        // resource.
        assertEquals(main.getString(R.string.buy_introduce_url), shadowOf(page).getLastLoadedUrl());
        // The buy button on the intro page replaces it with BuyFragment, whose view must offer
        // both the Google and the Stripe payment labels.
        click(main, intro, R.id.buy_introduce_buy_btn);
        BuyFragment buy = (BuyFragment) main.getTopFragment();
        assertTrue(texts(buy.getView()).contains(main.getString(R.string.google_pay)));
        assertTrue(texts(buy.getView()).contains(main.getString(R.string.stripe_pay)));
        return buy;
    }

    private static void assertUnpaid() {
        // Both checks are needed: the server must list no purchases for the signed-in user, and
        // the local preference must not claim a subscription either.
        assertTrue(ApiClient.INSTANCE.createService(PurchaseService.class).getUserPurchases("en").blockingFirst().getData().isEmpty());
        assertFalse(AppPreferences.isSubscribed());
    }

    @Test
    public void googleBillingFromTheIntroEndsUnpaidOnTheFailScreen() throws Exception {
        MainActivity main = openMeTab();
        BuyFragment buy = buyScreen(main, "gus@example.com");
        // The buy screen's child fragments are read by position: index 0 must be the Google tab
        // and index 1 the Stripe tab, or these casts fail.
        BuyGoogleFragment google = (BuyGoogleFragment) buy.getChildFragmentManager().getFragments().get(0);
        RecyclerView products = google.getView().findViewById(R.id.buy_item_rv);
        // The Google tab must list two products, with "9.99" as the shown payment text.
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("9.99", shown(google, R.id.buy_payment_text));

        click(main, google, R.id.buy_btn);
        // Tapping buy without a working billing service must show the billing_error toast and move
        // to the fail screen.
        assertEquals(main.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast());
        assertTrue(main.getTopFragment() instanceof BuyFailFragment);
        assertUnpaid();
    }

    @Test
    public void stripeCardFormEndsUnpaidOnTheFailScreen() throws Exception {
        MainActivity main = openMeTab();
        BuyFragment buy = buyScreen(main, "sam@example.com");
        BuyStripeFragment stripe = (BuyStripeFragment) buy.getChildFragmentManager().getFragments().get(1);
        assertEquals("9.99", shown(stripe, R.id.buy_payment_text));
        type(stripe, R.id.firstname, "Sam");
        type(stripe, R.id.lastname, "Lee");
        // This number and the accepted one below differ only in the last digit, so the card number
        // alone decides whether the pay button is enabled.
        type(stripe, R.id.buy_stripe_card_number, "4242424242424241");
        type(stripe, R.id.buy_stripe_exp_date, "1230");
        type(stripe, R.id.buy_stripe_cvc, "123");
        // Names, expiry and CVC are all filled in, so a disabled button here can only come from
        // the card number.
        assertFalse(stripe.getView().findViewById(R.id.buy_stripe_btn).isEnabled());

        type(stripe, R.id.buy_stripe_card_number, "4242424242424242");
        assertTrue(stripe.getView().findViewById(R.id.buy_stripe_btn).isEnabled());
        click(main, stripe, R.id.buy_stripe_btn);
        // The toast is read only after settling, so any work the tap starts has run before it is
        // checked.
        AppHost.settle(main);
        assertEquals("The payment was not confirmed", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getTopFragment() instanceof BuyFailFragment);
        assertUnpaid();
    }

    @Test
    public void purchaseQuestionsRestoreFindsNoPurchase() throws Exception {
        MainActivity main = openMeTab();
        AppHost.signIn("rae@example.com", false);
        menu(main, 2);
        // Taps the settings row at index 10 (9 + 1), which must open HelpFragment for the cast on
        // the next line to hold.
        clickRow(main, ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv), 9 + 1);
        clickRow(main, ((HelpFragment) main.getTopFragment()).getView().findViewById(R.id.help_rv), 2);
        BuyQuestionFragment questions = (BuyQuestionFragment) main.getTopFragment();
        assertTrue(texts(questions.getView()).contains(main.getString(R.string.buy_question)));
        // A freshly signed-in user owns nothing, so restore must show the item_not_owned toast and
        // leave the account unpaid.
        click(main, questions, R.id.restore);
        assertEquals(main.getString(R.string.item_not_owned), ShadowToast.getTextOfLatestToast());
        assertUnpaid();
    }
}
