/*
 * Drives the app's login screens through AppHost as an agent would: it types into fields, taps by
 * id or by visible text, and reads toasts, the shown fragment or activity, and the app's shared
 * preferences. Tokens are also checked outside the app by posting to the backend directly, where
 * 200 means the token is accepted and 401 means it is refused. The tests cover password and MPIN
 * login checks, creating an MPIN, OTP password reset, a forced first-time password change, the
 * profile screen and its cache refresh, and logout clearing the session.
 */
package com.valnodor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.ui.fragment.BusinessSummaryFragment;
import com.valnodor.ui.fragment.HomeFragment;
import com.valnodor.ui.fragment.ProfileFragment;
import com.valnodor.util.MenuEnum;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/**
 * Issue 8: log in (password, MPIN), forgotten and first-time password, MPIN creation, profile and
 * logout, through the screens as the home screen and the side menu open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        host.stop();
    }

    /**
     * The preferences file named by app_name, which is the one the test reads the session keys
     * from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Only the latest toast is available, so each check comes right after the action that shows
     * it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void openLogin() {
        host.launch();
        host.clickText("Login");
    }

    /**
     * Both fields are typed on each call, so an empty argument clears that field before the tap.
     */
    private void login(String id, String secret) {
        host.type(R.id.edtAgentId, id);
        host.type(R.id.edtPassword, secret);
        host.click(R.id.btnLogin);
    }

    /** Opens the side menu, scrolls to the entry and taps it. */
    private void menu(MenuEnum entry) {
        ((DrawerLayout) host.view(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        ((ListView) host.view(R.id.lstDrawerMenu)).setSelection(entry.ordinal());
        // Lets the list lay out the row it was scrolled to, so that clickText can find the label;
        // the ordinal is used because the menu lists entries in declaration order.
        host.settle();
        host.clickText(entry.getValue());
    }

    /**
     * Posts straight to the backend without going through the app, so the status code shows
     * whether the backend itself accepts the token.
     */
    private int profileStatus(String accessToken) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(host.backend.url()
                + "/api.example/api/APPSoap/agentProfileViewService.json").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Bearer " + accessToken);
        http.getOutputStream().write("{\"agentId\":\"20001234\"}".getBytes("UTF-8"));
        return http.getResponseCode();
    }

    @Test
    public void passwordLoginChecksItsFieldsAndStoresTheSession() throws Exception {
        openLogin();
        // The invalid cases run in this order, each showing its own message, before the valid
        // login.
        login("", "Agent@123");
        assertEquals("Please enter your Agent ID.", toast());
        login("20001234", "");
        assertEquals("Please enter your password.", toast());
        login("20001234", "Wrong@123");
        assertEquals("Invalid User ID or Password", toast());
        login("20001234", "Agent@123");
        // Dismisses the prompt that follows a successful password login.
        host.clickText("Skip");

        assertTrue(host.shown() instanceof BusinessSummaryFragment);
        assertEquals("20001234", prefs().getString("user_id", ""));
        assertTrue(prefs().getBoolean("isLogined", false));
        // The token of the login reply is the one the backend accepts on calls that need it.
        assertEquals(200, profileStatus(prefs().getString("access_token", "")));
        assertNotEquals("", prefs().getString("refresh_token", ""));
        assertEquals("asha.verma@agents.example", prefs().getString("user_email_id", ""));
    }

    @Test
    public void mpinLoginChecksTheMpin() {
        openLogin();
        host.click(R.id.rdbLoginMpin);
        // A value shorter than four digits fails the length check before any MPIN comparison.
        login("20001234", "12");
        assertEquals("Please enter your 4 digit MPIN.", toast());
        login("20001234", "9999");
        assertEquals("Invalid MPIN", toast());
        login("20001234", "1234");

        assertTrue(host.shown() instanceof BusinessSummaryFragment);
        assertEquals("20001234", prefs().getString("user_id", ""));
    }

    @Test
    public void agentSetsAnMpinAfterAPasswordLoginAndLogsInWithIt() {
        openLogin();
        // This agent's password login leads to the screen with the new MPIN field.
        login("20005678", "Secure#456");
        host.type(R.id.edtNewMpin, "56");
        host.clickText("Save MPIN");
        assertEquals("Please enter your 4 digit MPIN.", toast());
        host.type(R.id.edtNewMpin, "5678");
        host.clickText("Save MPIN");
        assertEquals("MPIN saved. You can login with it next time.", toast());
        assertTrue(host.shown() instanceof BusinessSummaryFragment);

        // Logs out and logs back in with the new MPIN, so the test checks that the MPIN was saved,
        // not just that the toast appeared.
        menu(MenuEnum.LOGOUT);
        host.clickText("Log out");
        host.clickText("Login");
        host.click(R.id.rdbLoginMpin);
        login("20005678", "5678");
        assertTrue(host.shown() instanceof BusinessSummaryFragment);
        assertEquals("20005678", prefs().getString("user_id", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        openLogin();
        host.clickText("Forgot password?");
        host.type(R.id.edtAgentId, "20000000");
        host.click(R.id.btnSendOtp);
        assertEquals("Invalid User ID", toast());
        host.type(R.id.edtAgentId, "20001234");
        host.click(R.id.btnSendOtp);
        // Checks only the masked prefix, not the full destination.
        assertTrue(host.describe().contains("OTP sent to XXXXXX"));
        String otp = host.backend.otp("20001234");
        // Picks a wrong OTP that is guaranteed to differ from the real one, whatever value the
        // backend generated.
        host.type(R.id.edtOtp, otp.equals("000000") ? "111111" : "000000");
        host.click(R.id.btnVerifyOtp);
        assertEquals("Invalid OTP", toast());
        host.type(R.id.edtOtp, otp);
        host.click(R.id.btnVerifyOtp);

        assertTrue(host.current() instanceof ResetPasswordActivity);
        host.type(R.id.edtNewPassword, "Fresh@2024");
        // The mismatch is checked first, then the length and content rule with matching values.
        host.type(R.id.edtConfirmPassword, "Fresh@2025");
        host.click(R.id.btnResetPassword);
        assertEquals("The passwords do not match.", toast());
        host.type(R.id.edtNewPassword, "short");
        host.type(R.id.edtConfirmPassword, "short");
        host.click(R.id.btnResetPassword);
        assertEquals("Password must have at least 8 characters with letters and digits", toast());
        host.type(R.id.edtNewPassword, "Fresh@2024");
        host.type(R.id.edtConfirmPassword, "Fresh@2024");
        host.click(R.id.btnResetPassword);
        assertEquals("Password changed. Please login with the new password.", toast());

        // Back on the login screen: the old password is refused, the new one accepted.
        assertTrue(host.current() instanceof LoginWithMultipleIdActivity);
        login("20001234", "Agent@123");
        assertEquals("Invalid User ID or Password", toast());
        login("20001234", "Fresh@2024");
        host.clickText("Skip");
        assertTrue(host.shown() instanceof BusinessSummaryFragment);
    }

    @Test
    public void firstTimeUserChangesThePasswordBeforeGoingOn() {
        // This account must change its password on login, so the reset screen opens and isLogined
        // stays false until the login after the change.
        host.signIn("20009999", "Welcome@1");
        assertEquals("Please set a new password to continue.", toast());
        assertTrue(host.current() instanceof ResetPasswordActivity);
        assertFalse(prefs().getBoolean("isLogined", false));
        host.type(R.id.edtNewPassword, "Welcome@2");
        host.type(R.id.edtConfirmPassword, "Welcome@2");
        host.click(R.id.btnResetPassword);
        assertEquals("Password changed. Please login with the new password.", toast());

        // The reset leaves the app on the login screen, where the new password is then accepted.
        login("20009999", "Welcome@2");
        host.clickText("Skip");
        assertTrue(host.shown() instanceof BusinessSummaryFragment);
    }

    @Test
    public void profileShowsTheAgentsDetails() {
        host.signIn("20001234", "Agent@123");
        menu(MenuEnum.PROFILE);

        assertTrue(host.shown() instanceof ProfileFragment);
        String shown = host.describe();
        assertTrue(shown, shown.contains("Asha Verma"));
        assertTrue(shown, shown.contains("20001234"));
        assertTrue(shown, shown.contains("asha.verma@agents.example"));
    }

    @Test
    public void aProfileCachedFiftyDaysAgoIsFetchedAgain() {
        host.signIn("20001234", "Agent@123");
        menu(MenuEnum.PROFILE);
        // 2^32 ms (about 50 days) ago; the e-mail has changed since
        MainApplication.getSharedCache(host.current()).getWritableDatabase().execSQL("update table_screen set updated_on = ? where screen_name = 'screen_profile'",
                new Object[]{System.currentTimeMillis() - (1L << 32)});
        // The e-mail changes only in the backend store, so the new value can appear only if the
        // profile is fetched again rather than read from the cache.
        host.backend.store.first("agents", "userId", "20001234").addProperty("email", "asha.v@agents.example");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.PROFILE.ordinal(), MenuEnum.PROFILE.getValue());
        // Lets the profile request finish before the field is read.
        host.settle();
        assertEquals("asha.v@agents.example", host.text(R.id.txvProfileEmail));
    }

    @Test
    public void logoutClearsTheSessionAndEndsTheToken() throws Exception {
        host.signIn("20001234", "Agent@123");
        // Read before logout, which removes it from the preferences.
        String token = prefs().getString("access_token", "");
        assertEquals(200, profileStatus(token));

        menu(MenuEnum.LOGOUT);
        host.clickText("Log out");

        assertEquals("You have been logged out.", toast());
        assertTrue(host.shown() instanceof HomeFragment);
        // Each key must be removed outright, not just set to an empty value.
        for (String key : new String[] {"access_token", "refresh_token", "user_id", "isLogined"}) {
            assertFalse(key, prefs().contains(key));
        }
        // The same token is now refused, so logout ended it on the backend, not only on the
        // device.
        assertEquals(401, profileStatus(token));
    }
}
