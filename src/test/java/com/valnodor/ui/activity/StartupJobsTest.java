/*
 * Runs the app's launch sequence against a local backend and checks what it leaves behind: the
 * configuration tables and preferences written during start-up, the incremental sync on a later
 * launch, the forced-update, offline and rooted-device dialogs, and every side menu entry.
 * freshApp() clears MainApplication's static sharedCache by reflection before building a new
 * AppHost, and stop() shuts the host after each test. Between launches, tests edit the JSON
 * configuration held in host.backend.store to change what the server sends, using item() to find
 * the array entry to edit.
 */
package com.valnodor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.PlanDao;
import com.valnodor.database.ProductDao;
import com.valnodor.database.QuoteFileDao;
import com.valnodor.ui.fragment.BusinessSummaryFragment;
import com.valnodor.ui.fragment.CommisionStatusFragment;
import com.valnodor.ui.fragment.ContactUsFragment;
import com.valnodor.ui.fragment.CrossSellFragment;
import com.valnodor.ui.fragment.FeedbackFragment;
import com.valnodor.ui.fragment.GetCommissionDueReportFragment;
import com.valnodor.ui.fragment.HomeFragment;
import com.valnodor.ui.fragment.HospitalFragment;
import com.valnodor.ui.fragment.NotificationsFragment;
import com.valnodor.ui.fragment.NotificationsFragmentNew;
import com.valnodor.ui.fragment.PolicyListFragment;
import com.valnodor.ui.fragment.ProductFragment;
import com.valnodor.ui.fragment.ProfileFragment;
import com.valnodor.ui.fragment.ProposalListFragment;
import com.valnodor.ui.fragment.QuotationCalPremiumFragment;
import com.valnodor.ui.fragment.RNLinkFragment;
import com.valnodor.ui.fragment.RenewalFragment;
import com.valnodor.ui.fragment.ShowDraftsFragment;
import com.valnodor.util.MenuEnum;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;

import backend.Backend;
import host.AppHost;
import storage.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The start-up job: SplashActivity's root, version and configuration steps, and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * Prefix that every saved quote file URL must carry; a row's URL is this prefix followed by
     * its file name.
     */
    private static final String QUOTES = "https://api.app-backend.example/api/products/quote_files/";

    private AppHost host;

    @Before
    public void freshApp() throws Exception {
        // the shared database helper outlives a test and would carry its rows into the next one
        Field cache = MainApplication.class.getDeclaredField("sharedCache");
        cache.setAccessible(true);
        // Passing null as the target works only because the field is static, and null is the value
        // written.
        cache.set(null, null);
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Opens a named preferences file through the app's helper, using the current activity as the
     * context. The tests read the app-name file and the "once in lifetime" file.
     */
    private PrefsHelper prefs(String name) {
        return new PrefsHelper(host.current(), name);
    }

    /**
     * Returns the live JsonObject from the backend's stored configuration, so properties added to
     * it change what the server sends on the next launch. Every entry in the list must have the
     * key, or get() returns null and getAsString() throws. If no entry matches, it fails with the
     * searched value.
     */
    private JsonObject item(String list, String key, String value) {
        for (JsonElement e : host.backend.store.config().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(value);
    }

    /**
     * A first start saves the whole configuration and opens MainActivity; a later start sends the
     * stored last_timestamp and applies only what changed since, by update_status (2 insert,
     * 1 update or insert when missing, 0 delete).
     */
    @Test
    public void startUpSavesTheConfigurationAndOpensMainActivity() {
        // launch() runs start-up to completion; host.current() is then the MainActivity it opened.
        host.launch();
        MainActivity main = (MainActivity) host.current();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // The list comparison also checks order: seven plans across three products, in the order
        // they are stored.
        assertEquals(Arrays.asList("Care", "Enhance", "Mera Mediclaim Plan", "Care Heart", "Secure", "Travel", "Student Explore"), new PlanDao(main).getPlanNames());
        assertEquals(3, new ProductDao(main).getAllProducts().size());
        assertEquals("Can I pay the premium in instalments?", new PlanDao(main).findByProductId("1").get(0).getFaq().get(0).getQuestion());
        QuoteFileDao quoteFiles = new QuoteFileDao(main);
        assertEquals(7, quoteFiles.count());
        assertEquals(QUOTES + "ncb.xml", quoteFiles.getUrl("ncb"));
        // The multiplier is stored as a string, so it is parsed and compared within 1e-6 rather
        // than as text.
        assertEquals(1.18, Double.parseDouble(prefs(main.getString(R.string.app_name)).getString("gst_multiplier", "")), 1e-6);
        // the newest change in the seed data: plan Joy withdrawn on 2024-04-01 09:00:00 UTC
        assertEquals(1711962000, prefs("Valnodor once in lifetime").getInt("last_timestamp", 0));

        // the servers change after that; this device has meanwhile lost its secure row
        item("products", "id", "1").getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("name", "Care Plus");
        // A new modified stamp together with the new name makes the sync treat the plan as an
        // update.
        item("products", "id", "1").getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("modified", "2025-01-01 00:00:00");
        // A deleted stamp removes this plan from the stored list while its product remains, so the
        // product count stays at 3.
        item("products", "id", "2").getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("deleted", "2025-01-01 00:00:00");
        item("quote_files", "name", "ncb").addProperty("deleted", "2025-01-01 00:00:00");
        item("quote_files", "name", "secure").addProperty("file", "secure-2.xml");
        item("quote_files", "name", "secure").addProperty("modified", "2025-01-01 00:00:00");
        // With the local row gone, the change to secure has nothing to update and must be inserted
        // again.
        quoteFiles.deleteByName("secure");
        host.launch();
        main = (MainActivity) host.current();
        assertEquals(Arrays.asList("Care Plus", "Enhance", "Mera Mediclaim Plan", "Care Heart", "Travel", "Student Explore"), new PlanDao(main).getPlanNames());
        assertEquals(3, new ProductDao(main).getAllProducts().size());
        // Seven rows, minus ncb deleted, with secure re-inserted: 7 - 1 = 6.
        assertEquals(6, quoteFiles.count());
        assertNull(quoteFiles.getUrl("ncb"));
        assertEquals(QUOTES + "secure-2.xml", quoteFiles.getUrl("secure"));
        // The stored timestamp advances to the newest modified or deleted stamp written above, in
        // epoch seconds.
        assertEquals(1735689600, prefs("Valnodor once in lifetime").getInt("last_timestamp", 0));
    }

    /** A newer version on the server (three-part, as release names go) wipes the stored data and asks for the update. */
    @Test
    public void aNewerServerVersionWipesLocalDataAndAsksForTheUpdate() {
        host.launch();
        // The first launch has stored data, so the second launch, which sees the newer version,
        // shows the wipe on data that really existed.
        host.backend.version = "1.0.1";
        Activity splash = host.launch();
        assertTrue(host.describe(), splash instanceof SplashActivity);
        assertTrue(host.describe().contains("Dialog:\n  Please update the application before proceeding further\n  Cancel\n  Update"));
        // Both the sync timestamp and the GST multiplier are back to their defaults after the
        // wipe.
        assertEquals(0, prefs("Valnodor once in lifetime").getInt("last_timestamp", 0));
        assertEquals("", prefs(splash.getString(R.string.app_name)).getString("gst_multiplier", ""));
        host.clickText("Update");
        // Tapping Update ends the splash screen instead of going on to MainActivity.
        assertTrue(splash.isFinishing());
    }

    /** With the servers out of reach and nothing stored, the slow-network alert offers a retry. */
    @Test
    public void withTheServerDownAndNothingStoredTheAlertOffersRetry() throws Exception {
        // The port is kept so that a new backend can be started at the same address the app
        // already calls.
        int port = URI.create(host.backend.url()).getPort();
        host.backend.stop();
        Activity splash = host.launch();
        assertTrue(host.describe(), splash instanceof SplashActivity);
        assertTrue(host.describe().contains("Dialog:\n  Faveo Plus\n  The network is slow. Please try again.\n  Cancel\n  OK"));
        // Started before OK is tapped so the retry reaches a live server. The finally block stops
        // it because the host's own backend was already stopped.
        Backend again = Backend.start(port);
        try {
            host.clickText("OK");
            assertTrue(host.describe(), host.current() instanceof MainActivity);
            // The retry performs the full first-start sync, saving all 7 quote file rows.
            assertEquals(7, new QuoteFileDao(host.current()).count());
        } finally {
            again.stop();
        }
    }

    /** RootBeer reads the build's test-keys tag as a rooted device: the app says so and ends. */
    @Test
    public void aRootedDeviceIsToldAndTheAppEnds() {
        // The start-up check reads this tag from the build properties.
        ShadowBuild.setTags("test-keys");
        Activity splash = host.launch();
        assertTrue(host.describe().contains("Your device is rooted, you can't use this App."));
        host.clickText("OK");
        assertTrue(splash.isFinishing());
        // No quote files were saved, so the rooted check stops start-up before any configuration
        // is stored.
        assertEquals(0, new QuoteFileDao(splash).count());
    }

    /** Each of the 20 side menu entries, tapped as the drawer's rows are, opens its screen. */
    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        // signIn returns the MainActivity it lands on, which first shows Business Summary.
        MainActivity main = (MainActivity) host.signIn("20001234", "Agent@123");
        // Indexed by MenuEnum ordinal, so the order here must follow the enum. Both React entries
        // appear as the activity class because they start a new activity rather than replacing the
        // container fragment.
        Class<?>[] screens = {BusinessSummaryFragment.class, CommisionStatusFragment.class,
                QuotationCalPremiumFragment.class, ShowDraftsFragment.class, RenewalFragment.class,
                ProposalListFragment.class, ProductFragment.class, CrossSellFragment.class,
                PolicyListFragment.class, ReactGenericNavigationActivity.class, GetCommissionDueReportFragment.class,
                NotificationsFragment.class, NotificationsFragmentNew.class, ProfileFragment.class,
                HospitalFragment.class, FeedbackFragment.class, ReactGenericNavigationActivity.class,
                RNLinkFragment.class, ContactUsFragment.class, HomeFragment.class};
        assertTrue(host.describe().contains("Toolbar title: Business Summary"));
        ListView drawer = main.findViewById(R.id.lstDrawerMenu);
        assertEquals(20, drawer.getAdapter().getCount());
        // The token is read before logout so it can be sent to the server afterwards.
        String token = prefs(main.getString(R.string.app_name)).getString("access_token", "");
        for (MenuEnum entry : MenuEnum.values()) {
            // getView builds that row and performClick runs its listener, as a tap on the drawer
            // does.
            drawer.getAdapter().getView(entry.ordinal(), null, drawer).performClick();
            host.settle();
            Class<?> screen = screens[entry.ordinal()];
            if (screen == ReactGenericNavigationActivity.class) {
                assertTrue(entry + "\n" + host.describe(), host.current() instanceof ReactGenericNavigationActivity);
                // Finishing the React activity returns to MainActivity, so the next entry is
                // tapped on the drawer again.
                host.current().finish();
                host.settle();
                continue;
            }
            // The logout entry asks for confirmation. The Home fragment and the locked drawer are
            // expected only after Log out is tapped.
            if (entry == MenuEnum.LOGOUT) {
                host.clickText("Log out");
            }
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(entry + "\n" + host.describe(), screen, shown.getClass());
            // the user goes on from each screen through the menu (the drawer is unlocked)
            assertEquals(entry.toString(), entry == MenuEnum.LOGOUT ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    : DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) main.findViewById(R.id.drawerLayout)).getDrawerLockMode(GravityCompat.START));
        }
        assertTrue(host.describe().contains("Toast: You have been logged out."));
        assertFalse(prefs(main.getString(R.string.app_name)).getBoolean("isLogined", false));
        assertEquals("", prefs(main.getString(R.string.app_name)).getString("access_token", ""));
        // the server ended the session too: its token opens nothing any more
        HttpURLConnection call = (HttpURLConnection) new URL(host.backend.url()
                + "/api.app-backend.example/api/faveo/getCommisionReportList.json").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "Bearer " + token);
        // Checked so that the 401 cannot come from an empty Bearer header.
        assertFalse(token.isEmpty());
        assertEquals(401, call.getResponseCode());
    }
}
