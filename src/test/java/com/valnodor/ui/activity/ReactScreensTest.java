/*
 * Drives the signed-in app to its React-backed screens and checks the intent extras and launch
 * properties handed to the React root view, then calls native module methods the way the
 * JavaScript bridge would. Each test starts from a fresh AppHost signed in as agent 20001234, and
 * the host is stopped afterwards. menu() navigates through MainActivity and settles the host so
 * that the next screen is current. bridge() finds modules in the live React context, so the bridge
 * tests open the lead screen first and then call into it.
 */
package com.valnodor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;


import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

/**
 * The React Native screens on the engine's stand-in (stubs/react-native), and the app's
 * native modules called as the JavaScript bridge calls them: found by their JS name in the
 * React context of the app's ReactNativeHost, each @ReactMethod invoked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactScreensTest {

    /**
     * The only text each React root shows here. The view tests compare the root's visible texts
     * with a one-item list holding exactly this string.
     */
    private static final String NO_BUNDLE = "The React screen Valnodor needs its JavaScript bundle, which is not part of this app.";

    private AppHost host;

    @Before
    public void setUp() {
        // Every test needs MainActivity as host.current(), because menu() casts the current
        // activity to it.
        host = new AppHost();
        host.signIn("20001234", "Agent@123");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Navigates as a drawer tap would, passing the entry's ordinal as the position along with its
     * value. settle() lets the resulting fragment or activity start before the caller reads
     * host.current().
     */
    private void menu(MenuEnum entry) {
        ((MainActivity) host.current()).navigateToMenu(entry.ordinal(), entry.getValue());
        host.settle();
    }

    /**
     * The lead generation entry starts ReactGenericNavigationActivity as a new activity; it is
     * returned so a bridge call can end it.
     */
    private ReactGenericNavigationActivity leadScreen() {
        menu(MenuEnum.LEAD_GENERATION);
        return (ReactGenericNavigationActivity) host.current();
    }

    /** Calls module.method(args) as the bridge does for NativeModules.<module>.<method>(args). */
    private static Object bridge(String module, String method, Object... args) throws Exception {
        // The React context is read through the application's ReactNativeHost, so every screen
        // that uses that host shares it.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        for (NativeModule nativeModule : app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModules()) {
            if (nativeModule.getName().equals(module)) {
                // getMethods() lists public methods, inherited ones included. The first method
                // with a matching name and @ReactMethod is invoked, so overloads are not told
                // apart by their argument types.
                for (Method m : nativeModule.getClass().getMethods()) {
                    if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                        return m.invoke(nativeModule, args);
                    }
                }
            }
        }
        // Reached when no module has that JS name or the module has no such annotated method, so
        // the test fails instead of getting null.
        throw new AssertionError("no native module method " + module + "." + method);
    }

    @Test
    public void followUpNotificationOpensTheReactScreenWithItsExtras() {
        menu(MenuEnum.MESSAGES);
        // Tapping the message starts a new activity, which clickText returns.
        Activity screen = host.clickText("You have lead follow-up meetings scheduled for today.");

        assertTrue(screen instanceof ReactGenericNavigationActivity);
        assertEquals("lead_generation", screen.getIntent().getStringExtra("is_NavigateFrom"));
        assertTrue(screen.getIntent().getBooleanExtra("isActive", false));
        assertEquals("today", screen.getIntent().getStringExtra("notification_type"));
        // The React root is the first child of the content frame, where the activity's content
        // view is placed.
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Valnodor", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals("lead_generation", props.getString("is_NavigateFrom"));
        assertTrue(props.getBoolean("isActive"));
        assertEquals("today", props.getString("notification_type"));
        assertEquals(List.of(NO_BUNDLE), AppHost.texts(root));
    }

    @Test
    public void agentToolsShowTheReactView() {
        menu(MenuEnum.AGENT_TOOLS);
        ReactRootView root = (ReactRootView) host.shown().getView();
        assertEquals("Valnodor", root.getJSModuleName());
        assertTrue(root.isShown());
        assertEquals(List.of(NO_BUNDLE), AppHost.texts(root));
    }

    @Test
    public void addEventEndsTheScreenWithTheScannedData() throws Exception {
        ReactGenericNavigationActivity screen = leadScreen();
        // The scanned string is passed as the only argument; the screen must end with RESULT_OK
        // and carry the same string in the ocrMrzData extra.
        bridge("PassportOCRLinking", "addEvent", "P<INDRAO<<SUNITA<<<<");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("P<INDRAO<<SUNITA<<<<", shadowOf(screen).getResultIntent().getStringExtra("ocrMrzData"));
    }

    @Test
    public void backToNativePressesBack() throws Exception {
        ReactGenericNavigationActivity screen = leadScreen();
        // Checked first, so the later assertion shows that the bridge call, not the navigation,
        // finished the screen.
        assertFalse(screen.isFinishing());
        bridge("RNLinkingVC", "backToNative");
        assertTrue(screen.isFinishing());
    }
}
