package com.valnodor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.adapter.DrawerMenuAdapter;
import com.valnodor.database.ContactDatabase;
import com.valnodor.database.FontSetup;
import com.valnodor.database.PolicyDao;
import com.valnodor.database.RenewalTable;
import com.valnodor.model.QuizTime.QuizQuestionDetailModel;
import com.valnodor.model.QuizTime.QuizQuestionDetailModelForRequest;
import com.valnodor.model.QuizTime.QuizQuestionModelResponse;
import com.valnodor.task.ParseInsertService;
import com.valnodor.ui.activity.ReactGenericNavigationActivity;
import com.valnodor.ui.dialogue.QuizShowQuestionDialogFragment;
import com.valnodor.ui.fragment.BusinessSummaryFragment;
import com.valnodor.ui.fragment.CommisionStatusFragment;
import com.valnodor.ui.fragment.ContactUsFragment;
import com.valnodor.ui.fragment.CrossSellFragment;
import com.valnodor.ui.fragment.FeedbackFragment;
import com.valnodor.ui.fragment.GetCommissionDueReportFragment;
import com.valnodor.ui.fragment.HomeFragment;
import com.valnodor.ui.fragment.HospitalFragment;
import com.valnodor.ui.fragment.InsuredDetailFragment;
import com.valnodor.ui.fragment.NotificationsFragment;
import com.valnodor.ui.fragment.NotificationsFragmentNew;
import com.valnodor.ui.fragment.PaymentWebviewFragment;
import com.valnodor.ui.fragment.PolicyListFragment;
import com.valnodor.ui.fragment.ProductFragment;
import com.valnodor.ui.fragment.ProfileFragment;
import com.valnodor.ui.fragment.ProposalListFragment;
import com.valnodor.ui.fragment.QuotationCalPremiumFragment;
import com.valnodor.ui.fragment.RNLinkFragment;
import com.valnodor.ui.fragment.RenewalFragment;
import com.valnodor.ui.fragment.ShowDraftsFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

import org.json.JSONObject;

/**
 * Hosts every screen after the splash: a toolbar, the side menu (for a signed-in agent) and the
 * fragment container R.id.container. Screens are swapped with replaceFragment/showFragment, and
 * results for the activity (PayU, permissions) are passed on to the fragment that asked.
 */
public class MainActivity extends BaseActivity implements ResponseHandler.ResultCallback {

    /**
     * True until the daily quiz has been closed in this process.
     */
    public static boolean sIsFirstLaunch = true;

    /**
     * PaymentWebviewFragment starts PayU from the activity with this request code.
     */
    private static final int PAYMENT_REQUEST = 100;

    private static final String PUSH_BROADCAST = "com.valnodor.push.broadcast";

    private static final String LOGOUT_URL = "https://api.app-backend.example/api/auth/logout.json";

    private static final String QUIZ_URL = "https://mobile.insurer.example/api/quiz/fetchQuizQuetions.json";

    /**
     * Keys of the signed-in agent's session and of the caches filled for that agent.
     */
    private static final String[] SESSION_KEYS = {"access_token", "refresh_token", "user_id", "isLogined",
            "rm_contact_no", "contactNo", "user_email_id", "user_joining_date", "Agent_Cat_Type",
            "password_expire_date", "claim_updated_on", "contact_updated_on", "renewal_updated_on"};

    private PrefsHelper prefs;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private DrawerArrowDrawable navigationIcon;
    private TextView toolbarTitle;
    private View featureView;
    private View notificationView;
    private View notificationBadge;
    private View loader;
    private boolean drawerEnabled;
    private boolean backIconEnabled = true;

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationBadge();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Any type other than 0, 1, 2 and 4 makes BaseActivity cancel the task of the fragment in
        // R.id.container.
        setScreenType(3);
        prefs = new PrefsHelper(this, getString(R.string.app_name));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = (TextView) findViewById(R.id.txvToolbarTitle);
        featureView = findViewById(R.id.imgToolbarFeature);
        notificationView = findViewById(R.id.lytToolbarNotification);
        notificationBadge = findViewById(R.id.txvNotificationBadge);
        loader = findViewById(R.id.prgLoader);
        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMenu(MenuEnum.MESSAGES.ordinal(), MenuEnum.MESSAGES.getValue());
            }
        });

        navigationIcon = new DrawerArrowDrawable(this);
        navigationIcon.setColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawerEnabled) {
                    onBackPressed();
                } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    closeDrawer();
                } else {
                    hideKeyboard();
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ListView drawerList = (ListView) findViewById(R.id.lstDrawerMenu);
        drawerList.setAdapter(new DrawerMenuAdapter(this));
        setDrawerEnabled(false);

        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter(PUSH_BROADCAST));

        if (savedInstanceState == null) {
            // The splash screen has saved the quote-file catalogue before opening this screen, so
            // the files it marks for download can be fetched in the background now.
            startService(new Intent(this, ParseInsertService.class));
            showHome();
            openRequestedScreen(getIntent());
            // The daily quiz greets a signed-in agent when the app is launched.
            if (sIsFirstLaunch && isLoggedIn()) {
                fetchQuiz();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached after a login and when a screen sends the user back here with CLEAR_TOP: the
        // screens above are gone, so the home screen of the current session is shown again.
        setIntent(intent);
        loader.setVisibility(View.GONE);
        showHome();
        openRequestedScreen(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNotificationBadge();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayU is started by the activity, not by the fragment, so its result is handed on here.
        if (requestCode == PAYMENT_REQUEST) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PaymentWebviewFragment) {
                    ((PaymentWebviewFragment) fragment).handlePaymentResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The screens ask through ActivityCompat with this activity, so the answer goes to the
        // fragments on screen (the one in the container and any dialog above it).
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResult(String result, boolean success, int requestCode) {
        // The logout call (1) needs nothing back; the local session is already cleared when it is
        // sent. The quiz (2) is shown unless the agent has answered today's question.
        if (requestCode == 2 && success) {
            try {
                QuizQuestionModelResponse response = JsonUtils.fromJson(new JSONObject(result).getString("data"),
                        QuizQuestionModelResponse.class);
                QuizQuestionDetailModel detail = response.getQuestionDetail();
                if (detail != null && !"Y".equalsIgnoreCase(detail.getQuestionAnswered())) {
                    Bundle args = new Bundle();
                    args.putParcelable("quiz_question_model", detail);
                    QuizShowQuestionDialogFragment quiz = new QuizShowQuestionDialogFragment();
                    quiz.setArguments(args);
                    quiz.show(getSupportFragmentManager(), "fragment_quiz_question");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchQuiz() {
        String userId = prefs.getString("user_id", "");
        String body = new Gson().toJson(new QuizQuestionDetailModelForRequest(userId,
                DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "android"));
        FormStringRequest request = FormStringRequest.newPost(QUIZ_URL, new ResponseHandler(this, 2), body, "application/json",
                RequestHeaders.buildHeaders(getAuthHeader(), getRefreshToken(), userId, NetworkUtils.getAndroidId(this), true), this);
        ((MainApplication) getApplicationContext()).getDataStore().addToRequestQueue(request, "Quiz Api");
    }

    /**
     * Shows the fragment in the container, adding the change to the back stack when asked.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        showFragment(fragment, bundle, addToBackStack, false);
    }

    /**
     * Shows the fragment in the container; with clearBackStack the screens on the back stack are
     * dropped first, so the fragment becomes the new first screen.
     */
    public void showFragment(Fragment fragment, Bundle bundle, boolean addToBackStack, boolean clearBackStack) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        hideKeyboard();
        loader.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Screens are often opened from network callbacks, which may arrive after the state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets the toolbar title; the notification icon shows for a signed-in agent.
     */
    public void setToolbarTitle(String title, boolean showFeature) {
        updateToolbar(title, isLoggedIn(), showFeature);
    }

    public void updateToolbar(String title, boolean showNotification, boolean showFeature) {
        toolbarTitle.setText(title);
        notificationView.setVisibility(showNotification ? View.VISIBLE : View.GONE);
        featureView.setVisibility(showFeature ? View.VISIBLE : View.GONE);
        updateNotificationBadge();
    }

    /**
     * The toolbar's action icon; the current screen sets its click listener.
     */
    public View getFeatureView() {
        return featureView;
    }

    /**
     * Shows or hides the back arrow that the toolbar offers when the side menu is off.
     */
    public void setToolbarBackIcon(boolean show) {
        backIconEnabled = show;
        refreshNavigationIcon();
    }

    /**
     * Turns the side menu on or off; while it is on the toolbar shows the menu icon.
     */
    public void setDrawerEnabled(boolean enabled) {
        drawerEnabled = enabled;
        if (!enabled) {
            closeDrawer();
        }
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        refreshNavigationIcon();
    }

    /**
     * For screens open to everyone (products): the side menu is on only for a signed-in agent.
     */
    public void updateDrawerState(boolean enabled) {
        setDrawerEnabled(enabled && isLoggedIn());
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * A loading bar under the toolbar, for work that brings the user back here when it is done.
     */
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the insured details screen again with new arguments (after a member is added or
     * removed), in place of the one on screen.
     */
    public void openInsuredDetail(Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        boolean onBackStack = fragmentManager.getBackStackEntryCount() > 0
                && fragmentManager.findFragmentById(R.id.container) instanceof InsuredDetailFragment;
        if (onBackStack) {
            fragmentManager.popBackStackImmediate();
        }
        replaceFragment(new InsuredDetailFragment(), args, onBackStack);
    }

    /**
     * Opens the screen of the side menu entry at position; label is the entry's text.
     */
    public void navigateToMenu(int position, String label) {
        closeDrawer();
        switch (MenuEnum.values()[position]) {
            case Business_SUMMARY:
                openMenuScreen(new BusinessSummaryFragment(), label);
                break;
            case COMMISION_STATUS:
                openMenuScreen(new CommisionStatusFragment(), label);
                break;
            case QUOTATION:
                openMenuScreen(new QuotationCalPremiumFragment(), label);
                break;
            case DRAFTS:
                openMenuScreen(new ShowDraftsFragment(), label);
                break;
            case RENEWAL:
                openMenuScreen(new RenewalFragment(), label);
                break;
            case PROPOSAL:
                openMenuScreen(new ProposalListFragment(), label);
                break;
            case PRODUCTS:
                openMenuScreen(new ProductFragment(), label);
                break;
            case CROSS_SELL:
                openMenuScreen(new CrossSellFragment(), label);
                break;
            case CLAIM:
                openMenuScreen(new PolicyListFragment(), label);
                break;
            case LEAD_GENERATION:
                openReactScreen("lead_generation");
                break;
            case COMMISSION_REPORT:
                openMenuScreen(new GetCommissionDueReportFragment(), label);
                break;
            case NOTIFICATION:
                openMenuScreen(new NotificationsFragment(), label);
                break;
            case MESSAGES:
                openMenuScreen(new NotificationsFragmentNew(), label);
                break;
            case PROFILE:
                openMenuScreen(new ProfileFragment(), label);
                break;
            case HOSPITALS:
                openMenuScreen(new HospitalFragment(), label);
                break;
            case FEEDBACK:
                openMenuScreen(new FeedbackFragment(), label);
                break;
            case CLAIM_GENIE:
                openReactScreen("claim_genie");
                break;
            case AGENT_TOOLS:
                openMenuScreen(new RNLinkFragment(), label);
                break;
            case CONTACTUS:
                openMenuScreen(new ContactUsFragment(), label);
                break;
            case LOGOUT:
                confirmLogout();
                break;
        }
    }

    private void openMenuScreen(Fragment fragment, String label) {
        setToolbarTitle(label, false);
        showFragment(fragment, null, false, true);
    }

    private void openReactScreen(String navigateFrom) {
        Intent intent = new Intent(this, ReactGenericNavigationActivity.class);
        intent.putExtra("is_NavigateFrom", navigateFrom);
        intent.putExtra("isActive", true);
        intent.putExtra("notification_type", "");
        startActivity(intent);
    }

    /**
     * The first screen: the business summary for a signed-in agent, otherwise the public home.
     */
    private void showHome() {
        if (isLoggedIn()) {
            navigateToMenu(MenuEnum.Business_SUMMARY.ordinal(), MenuEnum.Business_SUMMARY.getValue());
        } else {
            showFragment(new HomeFragment(), null, false, true);
        }
    }

    /**
     * A login started from a plan's "Get Quote" comes back with toQuotation and the plan name.
     */
    private void openRequestedScreen(Intent intent) {
        if (intent != null && intent.getBooleanExtra("toQuotation", false)) {
            Bundle args = new Bundle();
            args.putString("Plan", intent.getStringExtra("Plan"));
            replaceFragment(new QuotationCalPremiumFragment(), args, true);
        }
    }

    private boolean isLoggedIn() {
        return prefs.getBoolean("isLogined", false);
    }

    private void updateNotificationBadge() {
        notificationBadge.setVisibility(prefs.getBoolean("notification_badge", false) ? View.VISIBLE : View.GONE);
    }

    private void refreshNavigationIcon() {
        if (drawerEnabled) {
            navigationIcon.setProgress(0f);
            toolbar.setNavigationIcon(navigationIcon);
        } else if (backIconEnabled) {
            navigationIcon.setProgress(1f);
            toolbar.setNavigationIcon(navigationIcon);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name)).setMessage(getString(R.string.logout_confirm));
        builder.setPositiveButton(R.string.logout_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Tells the server that the session ends, clears it and the agent's cached data, and shows the
     * screen of a signed-out user.
     */
    private void logout() {
        String userId = prefs.getString("user_id", "");
        // The headers are built now, because the stored tokens are gone when the request is sent.
        String bearer = getAuthHeader();
        String refreshToken = getRefreshToken();
        if (NetworkUtils.isNetworkConnected(this)) {
            try {
                JSONObject body = new JSONObject();
                body.put("userId", userId);
                FormStringRequest request = FormStringRequest.newPost(LOGOUT_URL, new ResponseHandler(this, 1),
                        body.toString(), "application/json",
                        RequestHeaders.authHeaders(bearer, refreshToken, NetworkUtils.getAndroidId(this), userId), this);
                ((MainApplication) getApplicationContext()).getDataStore().addToRequestQueue(request, "Logout Api");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        clearKeys(getString(R.string.app_name));
        // The network layer keeps the tokens it receives in this file.
        clearKeys("Faveo Plus");
        new RenewalTable(this).deleteAll();
        new PolicyDao(this).deleteAll();
        new ContactDatabase(this).deleteAll();
        new FontSetup(this).deleteAll();

        setDrawerEnabled(false);
        showHome();
        ToastUtils.show(this, getString(R.string.logged_out));
    }

    private void clearKeys(String prefName) {
        SharedPreferences.Editor editor = getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
