/*
 * Runs a series of root-detection checks off the main thread and reports the combined true or
 * false result to the context that created the task, which must implement FlagListener.
 */
package com.valnodor.task;

import android.content.Context;
import android.os.AsyncTask;

import com.valnodor.listener.FlagListener;
import com.scottyab.rootbeer.RootBeer;

import java.io.File;

public class RootCheckTask extends AsyncTask<Void, Void, Boolean> {

    private FlagListener callback;
    private RootBeer rootBeer;

    /**
     * The cast below means a Context that does not implement FlagListener fails with
     * ClassCastException at construction. showLog switches RootBeer's logging on or off.
     */
    public RootCheckTask(Context context, boolean showLog) {

        rootBeer = new RootBeer(context);
        rootBeer.setLogging(showLog);

        callback = (FlagListener) context;
    }

    private boolean hasSuperuserApk() {
        File file = new File("/system/app/Superuser.apk");
        return file.exists();
    }

    private boolean isRooted() {

        // The || chain stops at the first check that returns true, so later checks, including the
        // Superuser.apk file test, run only when every earlier one is false.
        return rootBeer.detectRootManagementApps()
                || rootBeer.detectPotentiallyDangerousApps()
                || rootBeer.checkForBinary("su")
                || rootBeer.checkForDangerousProps()
                || rootBeer.checkForRWPaths()
                || rootBeer.detectTestKeys()
                || rootBeer.checkSuExists()
                || rootBeer.checkForRootNative()
                || hasSuperuserApk();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return isRooted();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // AsyncTask runs this on the main thread, so onFlag receives the result there.
        callback.onFlag(aBoolean);
    }
}
