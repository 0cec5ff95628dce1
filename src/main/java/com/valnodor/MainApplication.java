/*
 * Application class that starts the process-wide services of a React Native app and supplies its
 * React host. attachBaseContext installs MultiDex first. onCreate then loads native libraries,
 * publishes the singleton, starts crash reporting, registers this object with PayULibrary, creates
 * the analytics instance and, below Android N, sets up certificate pinning. The static instance
 * and the lazily built database helper are shared with the rest of the app, and the helper is
 * closed in onTerminate.
 */
package com.valnodor;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.datatheorem.android.trustkit.TrustKit;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.payuui.utils.PayULibrary;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import app.database.AppDatabaseHelper;
import network.VolleyManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA.init in onCreate reads this configuration; SILENT mode sends crash reports without showing
 * the user any prompt.
 */
@ReportsCrashes(
        formKey = "",
        resToastText = R.string.app_name,
        mailTo = "reports@company.example",
        mode = ReportingInteractionMode.SILENT)

public class MainApplication extends MultiDexApplication implements PayULibrary.AppInterface,
        ReactApplication {

    //Saved instance
    private static MainApplication instance;
    /**
     * Created by the first getSharedCache call and reused after that, so the context passed by
     * later callers is ignored.
     */
    private static AppDatabaseHelper sharedCache;

    public HashMap<Integer, ArrayList<Uri>> fileUrisByRequest = new HashMap<Integer, ArrayList<Uri>>();

    private FirebaseAnalytics analytics;

    //Returns static class instance

    public static MainApplication getInstance() {
        // Null until onCreate has run, since the field is only assigned there.
        return instance;
    }

    public VolleyManager getDataStore() {
        // Each call goes through VolleyManager.getInstance again, passing the application context
        // rather than any activity context.
        return VolleyManager.getInstance(getApplicationContext());
    }

    //Returns the shared database helper, creating it on first use

    public static AppDatabaseHelper getSharedCache(Context context) {
        if (sharedCache == null) {
            sharedCache = new AppDatabaseHelper(context);
        }
        return sharedCache;
    }

    // Pins certificates through TrustKit on devices older than Android N
    private void configureTls() {

        // The platform applies network security configuration by itself from Android N on, so
        // TrustKit is initialized with the same XML only on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            TrustKit.initializeWithNetworkSecurityConfiguration(this, R.xml.network_security_config);

            try {
                URL url = new URL("https://mobility.company.example/");
                final String hostname = url.getHost();
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

                // TrustKit supplies a socket factory that checks the server certificate against
                // the pins configured for that hostname.
                connection.setSSLSocketFactory(TrustKit.getInstance().getSSLSocketFactory(hostname));

                new OkHttpClient().newBuilder()
                        .sslSocketFactory(TrustKit.getInstance().getSSLSocketFactory(hostname)
                                , TrustKit.getInstance().getTrustManager(hostname))
                        .build();

            } catch (Exception e) {
                // A failure here is only printed, and onCreate goes on.
                e.printStackTrace();
            }

        }
    }

    public FirebaseAnalytics getAnalytics(){
        return this.analytics;
    }

    //Attaches the base context of the application

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, before onCreate runs or any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
    }

    //Create method is called when the application is created

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader has to be initialized before React Native loads any of its native libraries.
        SoLoader.init(this, false);
        instance = this;
        ACRA.init(this);

        // After this call, PayULibrary.mAppInterface points at this object, and checkBuildType
        // below answers its queries.
        PayULibrary.registerApp(this);

        analytics = FirebaseAnalytics.getInstance(this);

        configureTls();
    }

    //Called when the application is terminating

    @Override
    public void onTerminate() {
        // getSharedCache creates the helper if none exists yet, so this close may act on a freshly
        // built one.
        getSharedCache(this).close();
        super.onTerminate();
    }

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads the bundled JavaScript instead of
            // fetching it from a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package exposes native modules or views to JavaScript, and BackPressPackage
            // adds RNBackPressModule. A new list is built each time the host asks.
            return Arrays.asList(
                    new com.facebook.react.shell.MainReactPackage(),
                    new fr.greweb.reactnativeviewshot.RNViewShotPackage(),
                    new com.BV.LinearGradient.LinearGradientPackage(),
                    new SafeAreaContextPackage(),
                    new com.swmansion.rnscreens.RNScreensPackage(),
                    new RNGestureHandlerPackage(),
                    new ReanimatedPackage(),
                    new com.reactnativecommunity.asyncstorage.AsyncStoragePackage(),
                    new com.reactnativecommunity.netinfo.NetInfoPackage(),
                    new com.airbnb.android.react.lottie.LottiePackage(),
                    new cl.json.RNSharePackage(),
                    new com.rnfs.RNFSPackage(),
                    new com.RNFetchBlob.RNFetchBlobPackage(),
                    new com.imagepicker.ImagePickerPackage(),
                    new io.github.elyx0.reactnativedocumentpicker.DocumentPickerPackage(),
                    new com.oblador.vectoricons.VectorIconsPackage(),
                    new com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage(),
                    new BackPressPackage(),
                    new com.valnodor.reactnativecomponents.ReactModulePackage()
                    );
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };



    public void setDebugEnabled(boolean b) {

    }

    @Override
    public int checkBuildType() {
      // Answers the registered interface's build-type query with the constant -1.
      return -1;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
