/*
 * Serves as the shared base for the app's screens: it hides the soft keyboard when a touch ends
 * outside the focused text field, reads tokens and the user id from preferences, shows one
 * reusable progress dialog and alerts, and logs start and stop analytics events. onCreate must run
 * before the token getters or lifecycle hooks, because it sets the prefs and application fields
 * they read. When a cancelable progress dialog is cancelled, cancelPendingTask uses the value
 * given to setScreenType, or else the fragment in the container, to find and cancel that screen's
 * request. onResume and onPause switch the application's debug flag on and off.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import callback.IntPairCallback;

import com.pelvarel.ui.widget.CustomAlert;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.activity.ForgotPasswordActivity;
import com.valnodor.ui.activity.LoginActivity;
import com.valnodor.ui.activity.ResetPasswordActivity;
import com.valnodor.ui.activity.SplashActivity;
import com.valnodor.ui.fragment.BusinessSummaryFragment;
import com.valnodor.ui.fragment.ClaimSummaryFragment;
import com.valnodor.ui.fragment.CommisionStatusFragment;
import com.valnodor.ui.fragment.CommissionStatusSearchFragment;
import com.valnodor.ui.fragment.FeedbackFragment;
import com.valnodor.ui.fragment.InsuredFragmentTab;
import com.valnodor.ui.fragment.PolicyListFragment;
import com.valnodor.ui.fragment.PolicySearchFragment;
import com.valnodor.ui.fragment.PolicySummaryFragment;
import com.valnodor.ui.fragment.ProfileFragment;
import com.valnodor.ui.fragment.ProposalDetailFragment;
import com.valnodor.ui.fragment.ProposalListFragment;
import com.valnodor.ui.fragment.ProposalSearchFragment;
import com.valnodor.ui.fragment.QuotationClickToPayFragment;
import com.valnodor.ui.fragment.QuotationPolicyDetailsFragment;
import com.valnodor.ui.fragment.RenewalFragment;
import com.valnodor.ui.fragment.RenewalPolicyDetailsFragment;
import com.valnodor.ui.fragment.RenewalProposalDetailsFragment;
import com.valnodor.ui.fragment.RenewalSearchFragment;

import storage.PrefsHelper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AppCompatActivity
{
    private final String TAG = getClass().getSimpleName();
    /**
     * Chooses how cancelPendingTask finds the request: 0, 1, 2 and 4 select a specific activity
     * subclass, and any other value makes it look in the fragment container. It defaults to 0, the
     * login branch, so screens that rely on the container must set another value.
     */
    private int screenType;

    /**
     * Created on the first showProgressDialog call and reused after that, so its key and cancel
     * listeners are attached only once.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate from a preferences helper named after the app, and null before that.
     */
    private PrefsHelper prefs;
    private MainApplication application;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Focus is read before dispatch, so the check below acts only when an EditText had focus
        // as the touch was handled.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        // The touch may have cleared the focus or removed the field, leaving none to test.
        if (v instanceof EditText && getCurrentFocus() != null)
        {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Moves raw screen coordinates into the frame of getLeft and getRight: subtracting the
            // view's screen origin makes the point relative to the view, and adding getLeft or
            // getTop shifts it into the parent's frame. For example, a view at screen x 100 with
            // left 20 and a raw x of 50 gives 50 + 20 - 100 = -30, which is left of 20 and so
            // outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Acts only when the finger lifts, so a touch ending outside the field's bounds hides
            // the keyboard and one ending inside leaves it open.
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()))
            {

                hideKeyboard();
            }
        }
        return ret;
    }

    public String getAuthHeader()
    {
        // Reads the saved access token and puts the Bearer scheme in front of it.
        String access_token = prefs.getString("access_token", "");
        return "Bearer " + access_token;
    }

    public String getRefreshToken()
    {
        return prefs.getString("refresh_token", "");
    }

    public String getUserId2()
    {
        // Returns the id as a string, with "0" when none is saved.
        String  userId = prefs.getString("user_id", "0");

        return userId;
    }

    /**
     * cancels the request owned by the current screen when the progress dialog is cancelled.
     */
    private void cancelPendingTask()
    {
        Fragment fragment;
        SoapRequestTask task = null;

        // The screen type picks the subclass to cast to, so the cast only holds when setScreenType
        // was given the value that matches the real subclass. Type 4 finishes the activity instead
        // of cancelling a request.
        if (0 == screenType)
        {
            task = ((LoginActivity)this).getTaskHandler();
        }
        else if (2 == screenType)
        {
            task = ((ForgotPasswordActivity)this).getOtpTask();
        }
        else if (1 == screenType)
        {
            task = ((ResetPasswordActivity)this).getResetTask();
        }
        else if (4 == screenType)
        {
            ((SplashActivity)this).finish();
        }
        else
        {
            // For any other type, the request belongs to the fragment now in the container, and
            // each known fragment type gives its task through its own getter.
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);

            if (fragment instanceof BusinessSummaryFragment)
            {
                task = ((BusinessSummaryFragment)fragment).getTask();
            }
            else if (fragment instanceof ClaimSummaryFragment)
            {
                task = ((ClaimSummaryFragment)fragment).getTask();
            }
            else if (fragment instanceof CommisionStatusFragment)
            {
                task = ((CommisionStatusFragment)fragment).getRequestTask();
            }
            else if (fragment instanceof CommissionStatusSearchFragment)
            {
                task = ((CommissionStatusSearchFragment)fragment).getRequestTask();
            }
            else if (fragment instanceof FeedbackFragment)
            {
                task = ((FeedbackFragment)fragment).getTask();
            }
            else if (fragment instanceof InsuredFragmentTab)
            {
                task = ((InsuredFragmentTab)fragment).getTaskHelper();
            }
            else if (fragment instanceof PolicyListFragment)
            {
                task = ((PolicyListFragment)fragment).getTaskManager();
            }
            else if (fragment instanceof PolicySearchFragment)
            {
                task = ((PolicySearchFragment)fragment).getTaskManager();
            }
            else if (fragment instanceof PolicySummaryFragment)
            {
                task = ((PolicySummaryFragment)fragment).getRequestTask();
            }
            else if (fragment instanceof ProfileFragment)
            {
                task = ((ProfileFragment)fragment).getTask();
            }
            else if (fragment instanceof ProposalDetailFragment)
            {
                task = ((ProposalDetailFragment)fragment).getContactTask();
            }
            else if (fragment instanceof ProposalListFragment)
            {
                task = ((ProposalListFragment)fragment).getFetchTask();
            }
            else if (fragment instanceof ProposalSearchFragment)
            {
                task = ((ProposalSearchFragment)fragment).getFetchTask();
            }
            else if (fragment instanceof QuotationClickToPayFragment)
            {
                task = ((QuotationClickToPayFragment)fragment).getTask();
            }
            else if (fragment instanceof QuotationPolicyDetailsFragment)
            {
                task = ((QuotationPolicyDetailsFragment)fragment).getTask();
            }
            else if (fragment instanceof RenewalFragment)
            {
                task = ((RenewalFragment)fragment).getRenewalTask();
            }
            else if (fragment instanceof RenewalPolicyDetailsFragment)
            {
                task = ((RenewalPolicyDetailsFragment)fragment).getTaskHolder();
            }
            else if (fragment instanceof RenewalProposalDetailsFragment)
            {
                task = ((RenewalProposalDetailsFragment)fragment).getApiTask();
            }
            else if (fragment instanceof RenewalSearchFragment)
            {
                task = ((RenewalSearchFragment)fragment).getTask();
            }
        }
        // The task stays null for the splash type, an empty container or an unlisted fragment, and
        // then nothing is cancelled.
        if (task != null)
        {
            task.cancel();
        }
    }

    public void hideKeyboard()
    {
        // The focused view can be null; hideSoftKeypad then fails inside its try block and nothing
        // happens.
        View view = getWindow().getCurrentFocus();

        hideSoftKeypad(view);
    }

    public void hideProgress()
    {
        // Does nothing before the first showProgressDialog call or once the dialog is already
        // dismissed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * hides the soft keyboard if it exists.
     */
    public void hideSoftKeypad(View view)
    {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        try
        {
            // Every exception, including the one from a null view, is swallowed, so a call with
            // nothing focused is harmless.
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        catch (Exception e)
        {
        }
    }

    public void setScreenType(int type)
    {
        // Must be set to the value that matches the subclass before a cancelable progress dialog
        // can be cancelled, since cancelPendingTask casts on it.
        this.screenType = type;
    }

    public final void showAlert(int icon, String message, String buttonLabel, IntPairCallback intPairCallback)
    {
        CustomAlert alert = new CustomAlert(intPairCallback);
        alert.setIconResource(icon);
        // The title is always the app name, whichever screen calls this.
        alert.setAlertTitle(getString(R.string.app_name));
        alert.setAlertMessage(message);
        alert.setCancelable(false);

        alert.showAlert(this, buttonLabel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both fields are set here and later read by the token getters and lifecycle hooks, so
        // subclasses have to call super.onCreate before using them.
        application = (MainApplication)getApplication();
        prefs = new PrefsHelper(this, getString(R.string.app_name));
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Together with onResume, this keeps the debug flag on only while a screen is between
        // onResume and onPause.
        application.setDebugEnabled(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        application.setDebugEnabled(true);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        Bundle params = new Bundle();
        // Every subclass logs the same screen name, so these events do not tell screens apart.
        params.putString("screen_name", "BaseActivity");
        params.putString("screen_status", "Start");
        application.getAnalytics().logEvent("screen_event", params);
    }

    @Override
    protected void onStop()
    {
        Bundle params = new Bundle();
        params.putString("screen_name", "BaseActivity");
        params.putString("screen_status", "Stop");
        application.getAnalytics().logEvent("screen_event", params);

        super.onStop();
    }

    public void showProgress(String msg)
    {
        // Not cancelable, so the back key cannot cancel it and cancelPendingTask never runs for
        // this call.
        showProgressDialog(msg, false);
    }

    /**
     * shows the progress dialog with the given message
     *
     * @param msg
     */
    public void showProgressDialog(String msg, boolean cancelable)
    {
        // Skips an activity that is finishing, since showing a dialog on a closing window can
        // fail.
        if (this.isFinishing()) return;

        // Built only once; later calls change only the message and the cancelable flag.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(BaseActivity.this);
            progressDialog.requestWindowFeature((Window.FEATURE_NO_TITLE));
            // Outside touches never cancel it, so a cancelable dialog is cancelled only through
            // the back key.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface arg0, int key, KeyEvent event)
                {
                    // Returning true consumes the camera and search keys while loading; other
                    // keys, back included, go on as usual.
                    return (key == KeyEvent.KEYCODE_CAMERA || key == KeyEvent.KEYCODE_SEARCH);
                }
            });

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    // Runs only when the dialog is cancelled, not when hideProgress dismisses it.
                    cancelPendingTask();
                }
            });
        }

        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);

        // Prevents a second show on a dialog that is already visible, while the new message still
        // takes effect.
        if (!progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }

    public void showKeyboardDelayed()
    {
        // Makes a new Timer on each call, and its task runs on that timer's thread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                try
                {
                    // This toggles rather than shows, so if the keyboard is already up this call
                    // may hide it; any failure is ignored.
                    inputMgr.toggleSoftInput(0, 1);
                }

                catch (Exception e)
                {
                }
            }
        };
        // Fires once after 100 ms.
        timer.schedule(task, 100);

    }
}
