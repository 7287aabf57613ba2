/*
 * Walks the me tab's account flows through the UI with the Screens helpers, while StandInServer
 * supplies the verification codes it issued and can grant a subscription. Registration by email
 * and by mobile number is covered, with wrong-code errors and the resend timer, then logging in
 * with a saved number, changing and resetting a password, and logging out from settings or through
 * a server answer. Each test starts from openMeTab, and results are read both from the screens and
 * from AppPreferences, such as login status and the last login number. Mobile numbers are kept as
 * country code and number joined by a comma, as in "852,61234567".
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.clickRow;
import static us.lanvitra.androidapp.myinfo.Screens.me;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.pick;
import static us.lanvitra.androidapp.myinfo.Screens.row;
import static us.lanvitra.androidapp.myinfo.Screens.shown;
import static us.lanvitra.androidapp.AppHost.texts;
import static us.lanvitra.androidapp.myinfo.Screens.type;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;
import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.model.VerificationModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.ui.myinfo.MyInfoFragment;
import us.lanvitra.androidapp.ui.myinfo.PwdModifyFragment;
import us.lanvitra.androidapp.ui.myinfo.PwdResetFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** The me tab's account card, register and log in with a code, password reset and change, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerWithAnEmailCodeThenLogInShowsTheAccountCard() throws Exception {
        MainActivity main = openMeTab();
        MyInfoFragment me = me(main);
        // Before any sign-in the account line shows the not-logged-in text.
        assertEquals(main.getString(R.string.not_login), shown(me, R.id.account));

        click(main, me, R.id.account);
        LoginFragment login = (LoginFragment) main.getTopFragment();
        // Registration mode, then the type switch; the phone field is then filled with an email
        // address.
        click(main, login, R.id.registered);
        click(main, login, R.id.registered_type);
        type(login, R.id.login_phone, "ann@example.com");
        click(main, login, R.id.login_validate_code);
        // The code the server issued for this address, read back from StandInServer.
        String code = StandInServer.lastVerificationCode("ann@example.com");
        assertNotNull(code);
        type(login, R.id.login_password, "secret1");
        // With no code typed, register is refused locally with warning_phone_code3.
        click(main, login, R.id.login_btn);
        assertEquals(main.getString(R.string.warning_phone_code3), ShadowToast.getTextOfLatestToast());
        // Picks six digits that can never equal the issued code: "111111" if the code is "000000",
        // else "000000"; the server answers with error_code_0004.
        type(login, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        click(main, login, R.id.login_btn);
        assertEquals(main.getString(R.string.error_code_0004), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_code, code);
        // The right code completes registration and leaves the screen in login mode with the
        // address filled in; the password is typed again to log in.
        click(main, login, R.id.login_btn);
        assertEquals(main.getString(R.string.login), shown(login, R.id.login_btn));
        assertEquals("ann@example.com", shown(login, R.id.login_phone));
        type(login, R.id.login_password, "secret1");
        click(main, login, R.id.login_btn);

        assertTrue(main.getTopFragment() instanceof MainFragment);
        assertEquals("ann****mple.com", shown(me, R.id.account));
        assertEquals(main.getString(R.string.not_opened), shown(me, R.id.permission));
        // the new account's welcome message is unread
        assertTrue(texts(me.getView()).contains("1"));

        StandInServer.grantSubscription("ann@example.com", 12);
        // Switching to the stock tab and back refreshes the me tab, which then shows the days left
        // on the granted subscription, and AppPreferences marks the user subscribed.
        click(main, main.getString(R.string.stock));
        click(main, main.getString(R.string.myinfo));
        assertEquals(String.format(main.getString(R.string.valid_date), "359 days"), shown(me, R.id.permission));
        assertTrue(AppPreferences.isSubscribed());
    }

    @Test
    public void registerWithAMobileNumberUnderItsCountryCodeAndTheCodeTimer() throws Exception {
        MainActivity main = openMeTab();
        click(main, me(main), R.id.account);
        LoginFragment login = (LoginFragment) main.getTopFragment();
        click(main, login, R.id.registered);
        click(main, login, R.id.login_validate_code);
        // With no number typed, requesting a code leaves the button on its first text.
        assertEquals(main.getString(R.string.login_get_validate_code), shown(login, R.id.login_validate_code));

        click(main, login, R.id.login_phone_code);
        // The second entry of the country-code list shows as +852.
        pick(main, 1);
        assertEquals("+852", shown(login, R.id.login_phone_code));
        type(login, R.id.login_phone, "61234567");
        click(main, login, R.id.login_validate_code);
        // Once a code is sent, the button shows the resend countdown from 90.
        assertEquals(String.format(main.getString(R.string.login_again_validate_code), 90), shown(login, R.id.login_validate_code));
        String code = StandInServer.lastVerificationCode("852,61234567");
        assertNotNull(code);
        // A tap during the countdown sends no new code: the server's last code is unchanged.
        click(main, login, R.id.login_validate_code);
        assertEquals(code, StandInServer.lastVerificationCode("852,61234567"));
        // Idling the main looper 91 seconds runs the countdown out, and the button returns to its
        // first text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(main.getString(R.string.login_get_validate_code), shown(login, R.id.login_validate_code));

        type(login, R.id.login_code, code);
        type(login, R.id.login_password, "secret2");
        click(main, login, R.id.login_btn);
        // Registration saves the number in comma form for the next login.
        assertEquals("852,61234567", AppPreferences.getLastLoginPhoneNumber());
        type(login, R.id.login_password, "secret2");
        click(main, login, R.id.login_btn);
        assertTrue(AppPreferences.isLogin());
        assertEquals("852****34567", shown(me(main), R.id.account));
    }

    @Test
    public void logInAgainWithTheSavedNumberUnderItsCountryCode() throws Exception {
        MainActivity main = openMeTab();
        GroupApi api = ApiClient.INSTANCE.createService(GroupApi.class);
        // Registers the account directly through the API, a code request then getReport with that
        // code and the password, and saves the number as the last login so the login screen
        // prefills it.
        VerificationModel code = api.requestVerificationCode("mobile", "852,61234568", "en").blockingFirst();
        api.getReport("mobile", "852,61234568", code.getVerificationId(), "en",
                StandInServer.lastVerificationCode("852,61234568"), "secret5").blockingFirst();
        AppPreferences.setLastLoginPhoneNumber("852,61234568");

        click(main, me(main), R.id.account);
        LoginFragment login = (LoginFragment) main.getTopFragment();
        // The saved "852,61234568" is split back into the "+852" code selector and the bare
        // number.
        assertEquals("+852", shown(login, R.id.login_phone_code));
        assertEquals("61234568", shown(login, R.id.login_phone));
        type(login, R.id.login_password, "secret5");
        click(main, login, R.id.login_btn);
        assertTrue(AppPreferences.isLogin());
        assertEquals("852****34568", shown(me(main), R.id.account));
    }

    private static MainActivity signedInSettings(String email) throws Exception {
        MainActivity main = openMeTab();
        AppHost.signIn(email, false);
        // Opens settings through menu entry 2 after signing in.
        menu(main, 2);
        return main;
    }

    @Test
    public void resetAForgottenPasswordThenChangeIt() throws Exception {
        MainActivity main = signedInSettings("bo@example.com");
        RecyclerView rows = ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv);
        assertTrue(texts(row(rows, 0)).contains(main.getString(R.string.modify_password)));
        clickRow(main, rows, 0);
        PwdModifyFragment modify = (PwdModifyFragment) main.getTopFragment();
        // Accounts from signIn log in with "secret1", which the second attempt relies on; a wrong
        // old password first gets the server's message verbatim.
        type(modify, R.id.modify_old_pwd, "wrong12");
        type(modify, R.id.modify_new_pwd, "secret3");
        click(main, modify, R.id.modify_btn);
        assertEquals("user name or password wrong", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.modify_old_pwd, "secret1");
        click(main, modify, R.id.modify_btn);
        // A successful change logs the user out and leaves the login screen on top.
        assertEquals(main.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isLogin());
        LoginFragment login = (LoginFragment) main.getTopFragment();

        click(main, login, R.id.login_pwd_forget);
        PwdResetFragment reset = (PwdResetFragment) main.getTopFragment();
        click(main, reset, R.id.reset_type);
        type(reset, R.id.reset_phone, "bo@example.com");
        click(main, reset, R.id.reset_phone_code);
        String code = StandInServer.lastVerificationCode("bo@example.com");
        // Five digits fail the local check before any request; a wrong six-digit code reaches the
        // server, whose message is shown as is.
        type(reset, R.id.reset_code, "12345");
        click(main, reset, R.id.reset_btn);
        assertEquals(main.getString(R.string.phone_verification_error_message), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_code, code.equals("000000") ? "111111" : "000000");
        click(main, reset, R.id.reset_btn);
        assertEquals("Verify code is wrong", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_code, code);
        click(main, reset, R.id.reset_btn);
        // The right code turns the button into the finish step, where the new password is entered.
        assertEquals(main.getString(R.string.finish), shown(reset, R.id.reset_btn));
        type(reset, R.id.reset_pwd, "secret4");
        click(main, reset, R.id.reset_btn);
        assertEquals(main.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());

        login = (LoginFragment) main.getTopFragment();
        // The reset replaced "secret3", so logging in with it fails with error_code_0001 and only
        // "secret4" works.
        click(main, login, R.id.login_type);
        type(login, R.id.login_phone, "bo@example.com");
        type(login, R.id.login_password, "secret3");
        click(main, login, R.id.login_btn);
        assertEquals(main.getString(R.string.error_code_0001), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password, "secret4");
        click(main, login, R.id.login_btn);
        assertTrue(AppPreferences.isLogin());
        assertTrue(main.getTopFragment() instanceof MainFragment);
    }

    @Test
    public void logOutFromSettingsAndOnA401() throws Exception {
        MainActivity main = signedInSettings("cy@example.com");
        SettingFragment settings = (SettingFragment) main.getTopFragment();
        RecyclerView rows = settings.getView().findViewById(R.id.setting_rv);
        // The logout control sits in the last row of the settings list.
        row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.logout).performClick();
        AppHost.settle(main);
        assertEquals(main.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isLogin());
        MyInfoFragment me = me(main);
        assertEquals(main.getString(R.string.not_login), shown(me, R.id.account));

        AppHost.signIn("cy@example.com", false);
        click(main, main.getString(R.string.stock));
        // Signed in again, this call's answer, a 401 as the test name says, must log the app out,
        // so the me tab shows the not-logged-in text after switching back.
        ApiClient.INSTANCE.createService(GroupApi.class).fetch().blockingFirst();
        click(main, main.getString(R.string.myinfo));
        assertFalse(AppPreferences.isLogin());
        assertEquals(main.getString(R.string.not_login), shown(me, R.id.account));
    }
}
