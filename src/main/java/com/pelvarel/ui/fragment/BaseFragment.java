/*
 * Base class for fragments that reads tokens and the user id from preferences, swaps child
 * fragments into frag_container, shows alerts and keeps one reusable progress dialog. onAttach
 * must run before any of the preference getters, since it creates the PrefsHelper and they would
 * otherwise hit a null reference. The progress dialog is created lazily, reused across calls and
 * dismissed when the view is destroyed.
 */
package com.pelvarel.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvarel.ui.widget.CustomAlert;
import com.valnodor.MainActivity;
import com.valnodor.R;

import callback.IntPairCallback;
import storage.PrefsHelper;

public abstract class BaseFragment extends Fragment implements IntPairCallback {
    private ProgressDialog progressDialog;
    private PrefsHelper preferences;
    public Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The preferences file is named after the app_name string resource.
        preferences = new PrefsHelper(activity, getString(R.string.app_name));
    }

    /**
     * Adds the Bearer prefix to the stored access token; with no token stored the result is just
     * "Bearer ".
     */
    public String getBearerToken() {
        String tokenName = preferences.getString("access_token", "");
        return "Bearer " + tokenName;
    }

    public String getRefreshToken() {
        return preferences.getString("refresh_token", "");
    }

    public String getUserId() {
        // Returns "0" when no user id is stored.
        return preferences.getString("user_id", "0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from staying on screen after the fragment's views are
        // gone.
        dismissProgress();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Uses the child fragment manager, so frag_container must lie inside this fragment's own view.
     * The tag is the new fragment's simple class name, and a null bundle leaves any existing
     * arguments as they are.
     */
    public void replaceFragment(Fragment newFragment, Bundle bundle) {
        if (bundle != null)
            newFragment.setArguments(bundle);
        String tag = newFragment.getClass().getSimpleName();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container, newFragment, tag);
        // Marks the new fragment to be kept across configuration changes.
        newFragment.setRetainInstance(true);
        try {
            // Once the state is saved, commitAllowingStateLoss() is used directly. If commit throws, the stack trace
            // is printed and commitAllowingStateLoss() is tried on the transaction. The error is not rethrown.
            if (getChildFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Ignores the callback by default; subclasses override it to react to request and action
     * codes.
     */
    @Override
    public void onIntPair(int requestCode, int actionCode) {

    }

    public void showAlert(String message) {
        CustomAlert alert = new CustomAlert(this);
        alert.setTitle(this.getResources().getString(R.string.app_name));
        alert.setMessage(message);
        // Fixed request code 5 tags this alert; the cast below requires the host activity to be a
        // MainActivity.
        alert.setRequestCode(5);
        alert.show((MainActivity) activity, null);

    }

    /**
     * Shows a non-cancelable progress dialog with the given message.
     *
     * @param message for the showing loading
     */
    public void showProgress(String message) {
        // Returns early when the host is finishing so no dialog is shown on a closing window;
        // getActivity() must not be null here.
        if (getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the camera and search keys while loading; all other keys pass
                    // through.
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // The message is updated even when the dialog is already showing, and show is called only
        // when it is not.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}
