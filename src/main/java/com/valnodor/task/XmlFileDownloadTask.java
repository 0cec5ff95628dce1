/*
 * Refreshes locally stored plan files. For each plan key it reads a download URL and an update
 * status from a QuoteFileDao, and when the status is 1 or 2 it queues a gzip GET request tagged
 * with a numeric request code. Each answer comes back through onResult, which passes it to
 * handleResponse on a new thread; there the XML is turned into JSON, mapped by Gson to an
 * XmlFileBaseModel, written to the store matching the code, and the key's status is set to "3".
 * The mode and value fields that the loaders fill are the shared state that tells handleResponse
 * whether to replace or add rows. A non-cancelable progress dialog closes once responses match
 * requests, and that dismissal calls the caller's CompletionListener.
 */
package com.valnodor.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.CombiCareEnhanceTable;
import com.valnodor.database.CovidCarePlus;
import com.valnodor.database.CriticalMediclaimSelectTable;
import com.valnodor.database.DomesticTravelSelectTable;
import com.valnodor.database.ExplorePlusWw100000Table;
import com.valnodor.database.ExplorePlusWw50000Table;
import com.valnodor.database.ExploreAsiaTable;
import com.valnodor.database.ExploreCanadaTable;
import com.valnodor.database.ExploreEuropeDao;
import com.valnodor.database.ExploreStartWw30000Table;
import com.valnodor.database.ExploreSuperExcl100000Dao;
import com.valnodor.database.ExploreSuperExcl300000Dao;
import com.valnodor.database.ExploreSuperExcl50000XmlDao;
import com.valnodor.database.ExploreSuperExcl500000XmlDao;
import com.valnodor.database.ExploreSuperWw100000XmlDao;
import com.valnodor.database.ExploreSuperWw50000Cache;
import com.valnodor.database.ExploreSuperWw500000Cache;
import com.valnodor.database.ExploreUltraExcl100000Store;
import com.valnodor.database.ExploreUltraExcl1000000Cache;
import com.valnodor.database.ExploreUltraExcl300000Store;
import com.valnodor.database.ExploreUltraXml50000Table;
import com.valnodor.database.ExploreUltraXml500000Table;
import com.valnodor.database.ExploreUltraXmlStore;
import com.valnodor.database.GlobalCareDao;
import com.valnodor.database.GoldExWorldwideDao;
import com.valnodor.database.GoldWorldwideXmlDao;
import com.valnodor.database.GroupTravelSelectDao;
import com.valnodor.database.HealthCare;
import com.valnodor.database.HealthCareAdvantageXmlDao;
import com.valnodor.database.HealthCareCache;
import com.valnodor.database.HealthCareSeniorCache;
import com.valnodor.database.HealthDiabetesFreedomStore;
import com.valnodor.database.HealthOpdCareStore;
import com.valnodor.database.HealthPosCareFreedomStore;
import com.valnodor.database.HniCareXmlDao;
import com.valnodor.database.JoyFloaterCache;
import com.valnodor.database.JoyIndividualCache;
import com.valnodor.database.JoyTommorowStore;
import com.valnodor.database.MediclaimSelectXmlStore;
import com.valnodor.database.NcbStore;
import com.valnodor.database.PlatinumExWorldwideXmlDao;
import com.valnodor.database.PlatinumWorldwideXmlDao;
import com.valnodor.database.QuoteFileDao;
import com.valnodor.database.Secure;
import com.valnodor.database.TravelNewExploreTable;
import com.valnodor.database.TravelPosStudentExploreTable;
import com.valnodor.database.XmlAssureDao;
import com.valnodor.database.XmlArogyaSanjeevniDao;
import com.valnodor.database.XmlCancerClaimAdvanceDao;
import com.valnodor.database.XmlCancerClaimSelectDao;
import com.valnodor.database.XmlCareSmartSelectDao;
import com.valnodor.database.XmlEnhanceAnywhereDao;
import com.valnodor.database.XmlEnhanceDao;
import com.valnodor.database.XmlExploreAfricaDao;
import com.valnodor.database.XmlExploreSuperDao;
import com.valnodor.database.XmlExploreUltraExcl50000Dao;
import com.valnodor.database.XmlExploreUltraExcl500000Dao;
import com.valnodor.database.XmlExploreUltraWw100000Dao;
import com.valnodor.database.XmlExploreUltraWw300000Dao;
import com.valnodor.database.XmlExplorePlusExcl100000Dao;
import com.valnodor.database.XmlExplorePlusExcl50000Dao;
import com.valnodor.database.XmlHealthCareFreedomDao;
import com.valnodor.database.XmlHealthCareHeartDao;
import com.valnodor.database.XmlHealthPosCareSeniorDao;
import com.valnodor.database.XmlHeartMediclaimSelectDao;
import com.valnodor.database.XmlPosCareSmartSelectDao;
import com.valnodor.database.XmlPosEnhanceDao;
import com.valnodor.database.XmlSuperSaverCareDao;
import com.valnodor.listener.CompletionListener;
import com.valnodor.model.XmlFileBaseModel;
import com.valnodor.util.AppLogger;

import callback.ResponseHandler;
import network.GzipStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Runs as an AsyncTask whose parameter, progress and result types are all Void. It implements
 * ResponseHandler.ResultCallback, so every queued request reports back to onResult together with
 * the request code it was sent with.
 */
public class XmlFileDownloadTask extends AsyncTask<Void, Void, Void> implements ResponseHandler.ResultCallback {

    /**
     * The caller's context. Besides building the stores, every error report casts it to
     * BaseActivity, and sendRequest casts its application context to MainApplication, so the task
     * must be created from a BaseActivity running inside MainApplication.
     */
    private Context appContext;
    /**
     * Receives every XmlFileBaseModel that handleResponse builds, in whatever order the worker
     * threads reach the add call.
     */
    private ArrayList<XmlFileBaseModel> parsedModels = new ArrayList<XmlFileBaseModel>();

    /**
     * The QuoteFileDao holding each plan's URL and update status. Most loaders replace it with a
     * fresh instance. loadNcb, loadPlanSetting and handleResponse use whichever instance was
     * assigned last, so some other loader must run before them.
     */
    private QuoteFileDao settings;

    /**
     * Update status per plan as parsed by its loader. A status of 1 makes handleResponse replace
     * the stored rows, 2 makes it add them with insertAll or insertIds, and any other value sends
     * no request. The *Value fields are filled only by loadPlanSetting, and they are what
     * handleResponse reads for request codes 522 to 540.
     */
    private int healthCareMode,careGlobalMode,combiCareEnhanceMode,covidCarePlusMode,arogyaSanjeevniMode,enhanceAnywhereMode,ncbMode, explorePlusExcl50000Mode, exploreSuperExcl50000Mode, exploreSuperExcl50000Value,
            explorePlusWw50000Mode, explorePlusWw100000Mode, explorePlusExcl100000Mode, exploreStartWw30000Mode, exploreSuperExcl100000Mode, exploreSuperExcl300000Mode, exploreSuperExcl500000Mode,
            exploreSuperExcl100000Value, exploreSuperExcl300000Value, exploreSuperExcl500000Value, exploreSuperWw100000Value, exploreSuperWw300000Value, exploreSuperWw50000Value,
            exploreSuperWw500000Value,exploreUltraWw50000Value ,exploreUltraWw100000Value, exploreUltraWw300000Value, exploreUltraWw500000Value,
            exploreUltraWw1000000Value, exploreUltraExcl50000Value, exploreUltraExcl100000Value, exploreUltraExcl300000Value, exploreUltraExcl500000Value, exploreUltraExcl1000000Value,
                    joyTomorrowPremiumValue;
    /**
     * Status fields for request codes 604, 608 and 617, read back by their cases in
     * handleResponse.
     */
    private int domesticTravelMode,posStudentExploreMode,exploreV3Mode;
    private int criticalMediclaimMode;
  /**
   * Status fields for the plans whose loaders fall back to a pos_ key when the main key has no URL
   * or no status: secure, the four worldwide plans, Europe, Canada, Asia and Africa.
   */
  private int secureMode, explorePlatinumWorldwideExMode,  exploreGoldWorldwideExMode, explorePlatinumWorldwideMode,exploreGoldWorldwideMode, exploreEuropeMode,exploreCanadaMode,exploreAsiaMode,exploreAfricaMode;
    private int assureMode,enhanceMode,joyFloaterMode,joyIndividualMode;
    /**
     * Status fields read by the health plan cases of handleResponse, keyed by request codes in the
     * 500 and 600 ranges.
     */
    private int posCareSeniorMode,careSeniorMode,careHeartMode,opdCareMode,diabeticFreedomMode,cancerMediclaimAdvanceMode,operationMediclaimMode,heartMediclaimMode,
            cancerMediclaimMode,careSuperSaverMode, groupTravelMode, posCareFreedomMode,careFreedomMode,careAdvantageMode,posEnhanceMode;

    /**
     * Incremented in onResult for every callback, whatever its outcome, and compared with
     * requestsSent to decide when the dialog closes.
     */
    private int responsesReceived = 0;
    /**
     * Incremented by sendRequest before the request is queued, so it already counts requests still
     * in flight. When no plan needs updating, both counters stay 0 and onPostExecute closes the
     * dialog.
     */
    private int requestsSent = 0;

    /**
     * Each loader clears its error field on entry and fills it with the exception message on
     * failure; its finally block reports only a non-empty value. Several loaders share one field,
     * such as defaultError, assureError or heartMediclaimError, which is why each one resets it
     * before its try.
     */
    private String ncbError="",explorePlusWw50000Error ="", explorePlusWw100000Error="",explorePlusExcl50000Error ="", explorePlusExcl100000Error ="", exploreStartWw30000Error = "",
            exploreSuperExcl50000Error ="",exploreSuperExcl100000Error ="" ,exploreSuperExcl300000Error = "", exploreSuperExcl500000Error = "", defaultError="",
            domesticTravelError,posStudentExploreError;
    private String freedomError="",posCareFreedomError="";
    private String enhanceAnywhereError="",exploreAsiaError="";
  private  String  enhanceError,assureError,joyFloaterError,joyIndividualError;

    private String exploreAfricaError,exploreCanadaError,exploreEuropeError,exploreGoldWorldwideError,explorePlatinumWorldwideError,
            exploreGoldWorldwideExError,explorePlatinumWorldwideExError,secureError,heartMediclaimError,careSeniorError,
            careHeartError,opdCareError,careAdvantageError,posCareSeniorError;


    /**
     * Each plan has a store that receives its parsed file. A loader creates its store before it
     * checks the status, so the store already exists whenever a request goes out with that plan's
     * code.
     */
    private HealthCare healthCare;

    private CriticalMediclaimSelectTable criticalMediclaim;
    private XmlCancerClaimSelectDao cancerMediclaim;
    private XmlCancerClaimAdvanceDao cancerMediclaimAdvance;
    private XmlHeartMediclaimSelectDao heartMediclaim;
    private MediclaimSelectXmlStore operationMediclaim;

    private XmlCareSmartSelectDao careSmartSelect;
    private XmlPosCareSmartSelectDao posCareSmartSelect;


    private ExploreUltraXmlStore exploreUltraWw1000000;
    private ExploreUltraXml50000Table exploreUltraWw50000;

    private ExploreUltraXml500000Table exploreUltraWw500000;
    private XmlExploreUltraWw300000Dao exploreUltraWw300000;
    private XmlExploreUltraWw100000Dao exploreUltraWw100000;

    private XmlExploreUltraExcl500000Dao exploreUltraExcl500000;
    private XmlExploreUltraExcl50000Dao exploreUltraExcl50000;

    private ExplorePlusWw50000Table explorePlusWw50000;
    private ExplorePlusWw100000Table explorePlusWw100000;
    private XmlExplorePlusExcl50000Dao explorePlusExcl50000;
    private XmlExplorePlusExcl100000Dao explorePlusExcl100000;
    private ExploreStartWw30000Table exploreStartWw30000;
    private ExploreSuperExcl50000XmlDao exploreSuperExcl50000;
    private ExploreSuperExcl100000Dao exploreSuperExcl100000;
        private ExploreSuperExcl300000Dao exploreSuperExcl300000;
        private ExploreSuperExcl500000XmlDao exploreSuperExcl500000;
    private XmlExploreSuperDao exploreSuperWw300000;
    private ExploreSuperWw500000Cache exploreSuperWw500000;
    private ExploreSuperWw50000Cache exploreSuperWw50000;
    private ExploreSuperWw100000XmlDao exploreSuperWw100000;
    private ExploreUltraExcl100000Store exploreUltraExcl100000;
    private ExploreUltraExcl300000Store exploreUltraExcl300000;
    private ExploreUltraExcl1000000Cache exploreUltraExcl1000000;

    /**
     * Created in loadNcb and written only by request code 500 in handleResponse, with
     * healthCareMode choosing between replacing and adding.
     */
    private HealthCareCache healthCareBasic;
    private NcbStore ncb;
    private HealthCareSeniorCache careSenior;
    private JoyIndividualCache joyIndividual;
        private HniCareXmlDao careHni;
    private Secure secure;
    private JoyTommorowStore joyTomorrowPremium;
    private XmlAssureDao assure;
    private JoyFloaterCache joyFloater;
    private XmlEnhanceDao enhance;
    private XmlHealthCareFreedomDao careFreedom;
    private HealthPosCareFreedomStore posCareFreedom;
    private XmlEnhanceAnywhereDao enhanceAnywhere;
    private ExploreAsiaTable exploreAsia;
    private ExploreEuropeDao exploreEurope;
    private ExploreCanadaTable exploreCanada;
    private XmlExploreAfricaDao exploreAfrica;
    private GoldWorldwideXmlDao exploreGoldWorldwide;
    private PlatinumWorldwideXmlDao explorePlatinumWorldwide;
    private GoldExWorldwideDao exploreGoldWorldwideEx;
    private PlatinumExWorldwideXmlDao explorePlatinumWorldwideEx;
    private XmlHealthPosCareSeniorDao posCareSenior;
    private HealthOpdCareStore opdCare;
    private HealthDiabetesFreedomStore diabeticFreedom;
    private XmlHealthCareHeartDao careHeart;
    private TravelPosStudentExploreTable posStudentExplore;
    private HealthCareAdvantageXmlDao careAdvantage;
    private GlobalCareDao careGlobal;
    private CombiCareEnhanceTable combiCareEnhance;
    private CovidCarePlus covidCarePlus;
    private XmlArogyaSanjeevniDao arogyaSanjeevni;
    private GroupTravelSelectDao groupTravel;
    private DomesticTravelSelectTable domesticTravel;

    private XmlPosEnhanceDao posEnhance;
    /**
     * Shown in onPreExecute. Its dismiss listener is the only place the caller's
     * CompletionListener is called.
     */
    private ProgressDialog progressDialog;
    /**
     * App preferences file named after the app_name string. It supplies user_id for error labels
     * and receives the Parsed flag after each file is written.
     */
    private PrefsHelper preferences;
    /**
     * Read once in the constructor and placed before "#Quotation" in every error event this task
     * sends.
     */
    private String userId;
    /**
     * Keeps the arguments doInBackground received, so that onResult, which has no access to them,
     * can pass the same array to publishProgress.
     */
    private Void[] taskParams;
    private TravelNewExploreTable exploreV3;

    private XmlSuperSaverCareDao careSuperSaver ;
    /**
     * Builds what must exist before execute: the preferences, the user id for error reports and
     * the progress dialog. The listener given here is called from the dialog's dismiss callback,
     * so onCompleted runs when the dialog actually closes, by whichever path dismisses it.
     */
    public XmlFileDownloadTask(Context context, final CompletionListener iListener) {
        this.appContext = context;

        preferences = new PrefsHelper(context.getApplicationContext(), context.getApplicationContext().getResources().getString(R.string.app_name));
        userId = preferences.getString("user_id", "");

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        // Not cancelable, so the user cannot close it with back. Only the dismiss calls in
        // onPostExecute and onProgressUpdate close it, and only that closing reaches iListener.
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AppLogger.log("QuizTime_Task", "listener fired");
                iListener.onCompleted();
            }
        });
    }


    /**
     * Shows the dialog on the UI thread before doInBackground starts, so it is already visible
     * when the first response can arrive.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    progressDialog.show();
    }

    /**
     * Runs every plan loader in turn on the background thread. Each loader only queues a request,
     * so this method returns once all requests are queued, not when their files are written. Order
     * matters: loadNcb and loadPlanSetting read the settings field that earlier loaders assign.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // Saved for onResult, which passes it to publishProgress.
        taskParams = voids;
      // The first loader here also assigns settings for the first time in the run.
      loadHealthCare();
        loadCareHni();
        loadCareSmartSelect();
      loadCareGlobal();
      loadCareSuperSaver();
      loadCareFreedom();
      loadPosCareFreedom();
        loadAssure();
        loadEnhance();
        loadPosEnhance();
        loadEnhanceAnywhere();
        loadJoyFloater();
        loadJoyIndividual();
        loadSecure();
        loadExploreAfrica();
        loadExploreAsia();
        loadExploreCanada();
        loadExploreEurope();
        // By this point loadExploreEurope has assigned settings, and loadNcb reads it without
        // creating its own.
        loadNcb();
        loadExploreGoldWorldwide();
        loadExplorePlatinumWorldwide();
        loadExploreGoldWorldwideEx();
        loadExplorePlatinumWorldwideEx();
        loadExplorePlusWw50000();
        loadExplorePlusWw100000();
        loadExplorePlusExcl50000();
        loadExplorePlusExcl100000();
        loadExploreStartWw30000();
        loadExploreSuperExcl50000();
        loadExploreSuperExcl100000();
        loadExploreSuperExcl300000();
        loadExploreSuperExcl500000();
        loadGroupTravel();
        loadDomesticTravel();
        loadPosStudentExplore();
        loadExploreV3();
        loadCriticalMediclaim();
        loadCancerMediclaim();
        loadHeartMediclaim();
        loadOperationMediclaim();
        loadCancerMediclaimAdvance();
        loadCareSenior();
        loadCareHeart();
        loadOpdCare();
        loadDiabeticFreedom();
        loadPosCareSenior();
        loadPosCareSmartSelect();
        loadCombiCareEnhance();
        loadArogyaSanjeevni();
        loadCareAdvantage();
        loadCovidCarePlus();

        // These stores are created before loadPlanSetting queues requests for codes 522 to 540,
        // because handleResponse writes to them as soon as a response arrives. Several replace
        // instances that the explore loaders above already created.
        joyTomorrowPremium = new JoyTommorowStore(appContext);
        explorePlusExcl50000 = new XmlExplorePlusExcl50000Dao(appContext);
        exploreSuperExcl50000 = new ExploreSuperExcl50000XmlDao(appContext);
        exploreSuperExcl100000 = new ExploreSuperExcl100000Dao(appContext);
        exploreSuperExcl300000 = new ExploreSuperExcl300000Dao(appContext);
        exploreSuperExcl500000 = new ExploreSuperExcl500000XmlDao(appContext);
        exploreSuperWw100000 = new ExploreSuperWw100000XmlDao(appContext);
        exploreSuperWw300000 = new XmlExploreSuperDao(appContext);
        exploreSuperWw500000 = new ExploreSuperWw500000Cache(appContext);
        exploreSuperWw50000 = new ExploreSuperWw50000Cache(appContext);

        exploreUltraExcl1000000 = new ExploreUltraExcl1000000Cache(appContext);
        exploreUltraExcl100000 = new ExploreUltraExcl100000Store(appContext);
        exploreUltraExcl300000 = new ExploreUltraExcl300000Store(appContext);
        exploreUltraExcl500000 = new XmlExploreUltraExcl500000Dao(appContext);
        exploreUltraExcl50000 = new XmlExploreUltraExcl50000Dao(appContext);

        exploreUltraWw1000000 = new ExploreUltraXmlStore(appContext);
        exploreUltraWw100000 = new XmlExploreUltraWw100000Dao(appContext);
        exploreUltraWw300000 = new XmlExploreUltraWw300000Dao(appContext);
        exploreUltraWw500000 = new ExploreUltraXml500000Table(appContext);
        exploreUltraWw50000 = new ExploreUltraXml50000Table(appContext);

        // Each call zeroes and then refills the value field tied to its code, and sends with that
        // code. The first four repeat the keys and codes that loadExploreSuperExcl50000 through
        // loadExploreSuperExcl500000 used earlier, but only these calls set the Value fields that
        // handleResponse checks for those codes.
        loadPlanSetting("explore_super_excl50000", 522);
        loadPlanSetting("explore_super_excl100000", 523);
        loadPlanSetting("explore_super_excl300000", 524);
        loadPlanSetting("explore_super_excl500000", 525);

        loadPlanSetting("explore_super_ww50000", 526);
        loadPlanSetting("explore_super_ww100000", 527);
        loadPlanSetting("explore_super_ww300000", 528);
        loadPlanSetting("explore_super_ww500000", 529);

        loadPlanSetting("explore_ultra_excl50000", 535);
        loadPlanSetting("explore_ultra_excl100000", 536);
        loadPlanSetting("explore_ultra_excl300000", 537);
        loadPlanSetting("explore_ultra_excl500000", 538);
        loadPlanSetting("explore_ultra_excl1000000", 539);

        // Codes 530 to 534 belong to the worldwide ultra keys and 535 to 539 to the excl ultra
        // keys. Each code must match its case in handleResponse and in both switches of
        // loadPlanSetting.
        loadPlanSetting("explore_ultra_ww50000", 530);
        loadPlanSetting("explore_ultra_ww100000", 531);
        loadPlanSetting("explore_ultra_ww300000", 532);
        loadPlanSetting("explore_ultra_ww500000", 533);
        loadPlanSetting("explore_ultra_ww1000000", 534);

        loadPlanSetting("joy_tomorrow_premium", 540);

       // The result type is Void, so the outcome shows only through the dialog and the stores.
       return null;

    }

    /**
     * Runs on the UI thread once every loader has queued its request. The dialog is dismissed here
     * only if every sent request has already been answered, which covers the run where no status
     * was 1 or 2 and both counters are 0. Otherwise onResult dismisses it through publishProgress
     * when the last response arrives.
     */
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (requestsSent == responsesReceived)
            progressDialog.dismiss();
    }

    /**
     * Reads the care_hni URL and status and, for status 1 or 2, queues a request with code 593;
     * handleResponse then writes the file to careHni and sets care_hni to "3". Clearing
     * defaultError first keeps a message left by an earlier loader from being reported again here.
     */
    public void loadCareHni() {
        String url = "";
        defaultError = "";
        try {
            this.careHni = new HniCareXmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_hni");

            // Integer.parseInt throws NumberFormatException when the status is null or not a
            // number. The catch turns that into defaultError, and no request is sent for this
            // plan.
            careSuperSaverMode = Integer.parseInt(settings.getUpdateStatus("care_hni"));

            // Statuses other than 1 or 2 skip the request, including the "3" that handleResponse
            // writes after storing a file. A plan is therefore fetched only while its status is 1
            // or 2.
            if (careSuperSaverMode == 1 || careSuperSaverMode == 2)
                sendRequest(url, 593);

        } catch (Exception e) {
            // getMessage can return null. TextUtils.isEmpty treats null like an empty string, so
            // such a failure is not reported.
            defaultError = e.getMessage();
        } finally {
            // Runs whether or not the try failed. Example: with userId "u1", url "U" and message
            // "M", the event carries "u1#Quotation" and "U#M".
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }
    }

    /**
     * Reads care_smart_select and sends with code 594. Its case in handleResponse writes to
     * careSmartSelect and sets care_smart_select to "3". Failures go to defaultError.
     */
    public void loadCareSmartSelect() {
        String url = "";
        defaultError = "";
        try {
            this.careSmartSelect = new XmlCareSmartSelectDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_smart_select");

            careSuperSaverMode = Integer.parseInt(settings.getUpdateStatus("care_smart_select"));

            if (careSuperSaverMode == 1 || careSuperSaverMode == 2)
                sendRequest(url, 594);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }
    }

    /**
     * Falls back to the pos_care_super_saver keys. The URL fallback applies only when
     * care_super_saver has no URL, and the status fallback only when it has no status; each is
     * checked on its own. Code 592 is used either way, and handleResponse later applies the same
     * URL test to choose which key to set to "3".
     */
    public void loadCareSuperSaver() {
        String url = "";
        defaultError = "";
        try {
            this.careSuperSaver = new XmlSuperSaverCareDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_super_saver");
            // Example: if care_super_saver has status "2" but no URL, the pos_care_super_saver URL
            // is requested, and the care_super_saver status decides whether rows are added or
            // replaced.
            if (url == null) {
                url = settings.getUrl("pos_care_super_saver");
            }
            String status = settings.getUpdateStatus("care_super_saver");

            if (status != null) {
                careSuperSaverMode = Integer.parseInt(status);
            } else {
                // If both status keys are missing, parseInt receives null and throws, and the
                // catch records it in defaultError.
                careSuperSaverMode = Integer.parseInt(settings.getUpdateStatus("pos_care_super_saver"));
            }

            if (careSuperSaverMode == 1 || careSuperSaverMode == 2)
                sendRequest(url, 592);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }
    }

    /**
     * Reads the explorev3 key and sends with code 617. The matching case writes exploreV3
     * according to exploreV3Mode and sets explorev3 to "3".
     */
    private void loadExploreV3() {

        String url = "";
        defaultError = "";
        try {
            this.exploreV3 = new TravelNewExploreTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explorev3");

            exploreV3Mode = Integer.parseInt(settings.getUpdateStatus("explorev3"));
            if (exploreV3Mode == 1 || exploreV3Mode == 2)
                sendRequest(url, 617);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }
    }
    /**
     * Reads pos_care_smart_select and sends with code 607. The matching case writes to
     * posCareSmartSelect and sets pos_care_smart_select to "3".
     */
    private void loadPosCareSmartSelect() {
        String url = "";
        defaultError = "";
        try {
            this.posCareSmartSelect = new XmlPosCareSmartSelectDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("pos_care_smart_select");

            careSuperSaverMode = Integer.parseInt(settings.getUpdateStatus("pos_care_smart_select"));
            if (careSuperSaverMode == 1 || careSuperSaverMode == 2)
                sendRequest(url, 607);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }
    }

        /**
         * Reads arogya_sanjeevni and sends with code 611. The matching case chooses between
         * replace and add from arogyaSanjeevniMode. Failures are recorded in assureError, which
         * this loader clears first because other loaders share it.
         */
        public void loadArogyaSanjeevni() {
            String url = "";
            assureError = "";
            try {
                this.arogyaSanjeevni = new XmlArogyaSanjeevniDao(appContext.getApplicationContext());
                settings = new QuoteFileDao(appContext.getApplicationContext());
                url = settings.getUrl("arogya_sanjeevni");


                arogyaSanjeevniMode = Integer.parseInt(settings.getUpdateStatus("arogya_sanjeevni"));
                if (arogyaSanjeevniMode == 1 || arogyaSanjeevniMode == 2)
                    sendRequest(url, 611);

            } catch (Exception e) {
                assureError = e.getMessage();
            } finally {
                if (!TextUtils.isEmpty(assureError))
                    AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + assureError);

            }

    }

    /**
     * Reads combi_care_enhance and sends with code 610. The matching case writes to
     * combiCareEnhance according to combiCareEnhanceMode. Failures go to the shared assureError.
     */
    public void loadCombiCareEnhance() {
        String url = "";
        assureError = "";
        try {
            this.combiCareEnhance = new CombiCareEnhanceTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("combi_care_enhance");


            combiCareEnhanceMode = Integer.parseInt(settings.getUpdateStatus("combi_care_enhance"));
            if (combiCareEnhanceMode == 1 || combiCareEnhanceMode == 2)
                sendRequest(url, 610);

        } catch (Exception e) {
            assureError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(assureError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + assureError);

        }

    }
    /**
     * Reads the covidCarePlusPlan key and sends with code 615. The matching case writes to the
     * covidCarePlus store created here, using covidCarePlusMode.
     */
    public void loadCovidCarePlus() {
        String url = "";
        assureError = "";
        try {
            this.covidCarePlus = new CovidCarePlus(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("covidCarePlusPlan");


            covidCarePlusMode = Integer.parseInt(settings.getUpdateStatus("covidCarePlusPlan"));
            if (covidCarePlusMode == 1 || covidCarePlusMode == 2)
                sendRequest(url, 615);

        } catch (Exception e) {
            assureError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(assureError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + assureError);

        }

    }
    /**
     * Reads care_heart and sends with code 601. The matching case writes to careHeart and sets
     * care_heart to "3". It has its own error field, careHeartError.
     */
    public void loadCareHeart() {
        String url = "";
        careHeartError = "";
        try {
            this.careHeart = new XmlHealthCareHeartDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_heart");

            careHeartMode = Integer.parseInt(settings.getUpdateStatus("care_heart"));
            if (careHeartMode == 1 || careHeartMode == 2)
                sendRequest(url, 601);

        } catch (Exception e) {
            careHeartError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(careHeartError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + careHeartError);

        }

    }


    /**
     * Reads care_senior and sends with code 600. The matching case writes to careSenior according
     * to careSeniorMode and sets care_senior to "3".
     */
    public void loadCareSenior() {
        String url = "";
        careSeniorError = "";
        try {
            this.careSenior = new HealthCareSeniorCache(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_senior");


            careSeniorMode = Integer.parseInt(settings.getUpdateStatus("care_senior"));
            if (careSeniorMode == 1 || careSeniorMode == 2)
                sendRequest(url, 600);

        } catch (Exception e) {
            careSeniorError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(careSeniorError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + careSeniorError);

        }

    }

    /**
     * Reads pos_care_senior and sends with code 605. The matching case writes to posCareSenior and
     * sets pos_care_senior to "3".
     */
    public void loadPosCareSenior() {
        String url = "";
        posCareSeniorError = "";
        try {
            this.posCareSenior = new XmlHealthPosCareSeniorDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("pos_care_senior");


            posCareSeniorMode = Integer.parseInt(settings.getUpdateStatus("pos_care_senior"));
            if (posCareSeniorMode == 1 || posCareSeniorMode == 2)
                sendRequest(url, 605);

        } catch (Exception e) {
            posCareSeniorError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(posCareSeniorError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + posCareSeniorError);

        }

    }

    /**
     * Reads opd_care and sends with code 602. The matching case writes to opdCare according to
     * opdCareMode and sets opd_care to "3".
     */
    public void loadOpdCare() {
        String url = "";
        opdCareError = "";
        try {
            this.opdCare = new HealthOpdCareStore(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("opd_care");

            opdCareMode = Integer.parseInt(settings.getUpdateStatus("opd_care"));
            if (opdCareMode == 1 || opdCareMode == 2)
                sendRequest(url, 602);

        } catch (Exception e) {
            opdCareError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(opdCareError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + opdCareError);

        }

    }

    /**
     * Reads the deibetic-freedom key and sends with code 603. The matching case calls replaceAll
     * on diabeticFreedom and sets the same key to "3". Failures go to freedomError, which
     * loadCareFreedom also uses.
     */
    public void loadDiabeticFreedom() {
        String url = "";
        freedomError = "";
        try {
            this.diabeticFreedom = new HealthDiabetesFreedomStore(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("deibetic-freedom");


            diabeticFreedomMode = Integer.parseInt(settings.getUpdateStatus("deibetic-freedom"));
            if (diabeticFreedomMode == 1 || diabeticFreedomMode == 2)
                sendRequest(url, 603);

        } catch (Exception e) {
            freedomError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(freedomError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + freedomError);

        }

    }

    /**
     * Reads heart_mediclaim and sends with code 598. heartMediclaimError is also used by the
     * operation, cancer, cancer advance and critical loaders, so each of them clears it on entry.
     */
    public void loadHeartMediclaim() {
        String url = "";
        heartMediclaimError = "";
        try {
            this.heartMediclaim = new XmlHeartMediclaimSelectDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("heart_mediclaim");

            heartMediclaimMode = Integer.parseInt(settings.getUpdateStatus("heart_mediclaim"));
            if (heartMediclaimMode == 1 || heartMediclaimMode == 2)
                sendRequest(url, 598);

        } catch (Exception e) {
            heartMediclaimError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(heartMediclaimError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + heartMediclaimError);

        }

    }
    /**
     * Reads operation_mediclaim and sends with code 599. The matching case writes to
     * operationMediclaim and sets operation_mediclaim to "3".
     */
    public void loadOperationMediclaim() {
        String url = "";
        heartMediclaimError = "";
        try {
            this.operationMediclaim = new MediclaimSelectXmlStore(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("operation_mediclaim");

            operationMediclaimMode = Integer.parseInt(settings.getUpdateStatus("operation_mediclaim"));
            if (operationMediclaimMode == 1 || operationMediclaimMode == 2)
                sendRequest(url, 599);

        } catch (Exception e) {
            heartMediclaimError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(heartMediclaimError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + heartMediclaimError);

        }

    }
    /**
     * Reads cancer_mediclaim and sends with code 597. The matching case writes to cancerMediclaim
     * according to cancerMediclaimMode.
     */
    public void loadCancerMediclaim() {
        String url = "";
        heartMediclaimError = "";
        try {
            this.cancerMediclaim = new XmlCancerClaimSelectDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("cancer_mediclaim");

            cancerMediclaimMode = Integer.parseInt(settings.getUpdateStatus("cancer_mediclaim"));
            if (cancerMediclaimMode == 1 || cancerMediclaimMode == 2)
                sendRequest(url, 597);

        } catch (Exception e) {
            heartMediclaimError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(heartMediclaimError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + heartMediclaimError);

        }

    }

    /**
     * Reads cancer_mediclaim_advance and sends with code 609. The matching case writes to
     * cancerMediclaimAdvance and sets the same key to "3".
     */
    public void loadCancerMediclaimAdvance() {
        String url = "";
        heartMediclaimError = "";
        try {
            this.cancerMediclaimAdvance = new XmlCancerClaimAdvanceDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("cancer_mediclaim_advance");


            cancerMediclaimAdvanceMode = Integer.parseInt(settings.getUpdateStatus("cancer_mediclaim_advance"));
            if (cancerMediclaimAdvanceMode == 1 || cancerMediclaimAdvanceMode == 2)
                sendRequest(url, 609);

        } catch (Exception e) {
            heartMediclaimError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(heartMediclaimError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + heartMediclaimError);

        }

    }

    /**
     * Reads critical_mediclaim and sends with code 596. The matching case writes to
     * criticalMediclaim according to criticalMediclaimMode.
     */
    public void loadCriticalMediclaim() {

        String url = "";
        heartMediclaimError = "";
        try {
            this.criticalMediclaim = new CriticalMediclaimSelectTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("critical_mediclaim");

            criticalMediclaimMode = Integer.parseInt(settings.getUpdateStatus("critical_mediclaim"));
            if (criticalMediclaimMode == 1 || criticalMediclaimMode == 2)
                sendRequest(url, 596);

        } catch (Exception e) {
            heartMediclaimError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(heartMediclaimError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + heartMediclaimError);

        }

    }

    /**
     * Reads pos_student_explore and sends with code 608. The matching case writes to
     * posStudentExplore and sets pos_student_explore to "3".
     */
    public void loadPosStudentExplore() {
        String url = "";
        posStudentExploreError = "";
        try {
            this.posStudentExplore = new TravelPosStudentExploreTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("pos_student_explore");

            posStudentExploreMode = Integer.parseInt(settings.getUpdateStatus("pos_student_explore"));
            if (posStudentExploreMode == 1 || posStudentExploreMode == 2)
                sendRequest(url, 608);

        } catch (Exception e) {
            posStudentExploreError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(posStudentExploreError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + posStudentExploreError);

        }

    }

    /**
     * Reads care_advantage and sends with code 613. The matching case writes to careAdvantage
     * according to careAdvantageMode.
     */
    public void loadCareAdvantage() {
        String url = "";
        careAdvantageError = "";
        try {
            this.careAdvantage = new HealthCareAdvantageXmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_advantage");

            careAdvantageMode = Integer.parseInt(settings.getUpdateStatus("care_advantage"));
            if (careAdvantageMode == 1 || careAdvantageMode == 2)
                sendRequest(url, 613);

        } catch (Exception e) {
            careAdvantageError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(careAdvantageError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + careAdvantageError);

        }

    }

    /**
     * Reads domestic_travel and sends with code 604. The matching case writes to domesticTravel
     * and sets domestic_travel to "3". It is private, unlike most loaders, so it runs only from
     * doInBackground.
     */
    private void loadDomesticTravel() {
        String url = "";
        domesticTravelError = "";
        try {
            this.domesticTravel = new DomesticTravelSelectTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("domestic_travel");

            domesticTravelMode = Integer.parseInt(settings.getUpdateStatus("domestic_travel"));
            if (domesticTravelMode == 1 || domesticTravelMode == 2)
                sendRequest(url, 604);

        } catch (Exception e) {
            domesticTravelError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(domesticTravelError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + domesticTravelError);

        }

    }

    /**
     * Reads group_travel and sends with code 595. In mode 2 the matching case adds rows with
     * insertIds rather than insertAll.
     */
    public void loadGroupTravel() {
        String url = "";
        defaultError = "";
        try {
            this.groupTravel = new GroupTravelSelectDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("group_travel");

            groupTravelMode = Integer.parseInt(settings.getUpdateStatus("group_travel"));
            if (groupTravelMode == 1 || groupTravelMode == 2)
                sendRequest(url, 595);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }

    }

    /**
     * Reads care_global and sends with code 591. As with group travel, mode 2 adds rows with
     * insertIds.
     */
    public void loadCareGlobal() {
        String url = "";
        defaultError = "";
        try {
            this.careGlobal = new GlobalCareDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_global");

            careGlobalMode = Integer.parseInt(settings.getUpdateStatus("care_global"));
            if (careGlobalMode == 1 || careGlobalMode == 2)
                sendRequest(url, 591);

        } catch (Exception e) {
            defaultError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(defaultError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

        }

    }

    /**
     * Creates healthCareBasic as well as ncb, and then reads ncb through the shared settings
     * without building a new one. If this call were moved before every loader that assigns
     * settings, the null field would throw inside the try and no ncb request would be sent.
     * Successful requests use code 501.
     */
    public void loadNcb() {
        String url = "";
        ncbError = "";

        try {
            this.healthCareBasic   = new HealthCareCache(appContext.getApplicationContext());
            this.ncb = new NcbStore(appContext.getApplicationContext());

            // reuses the settings store opened by the earlier loaders
            url = settings.getUrl("ncb");
            ncbMode = Integer.parseInt(settings.getUpdateStatus("ncb"));
            if (ncbMode == 1 || ncbMode == 2)
                sendRequest(url, 501);

        } catch (Exception e) {
            ncbError = e.getMessage();

        } finally {
            if (!TextUtils.isEmpty(ncbError)) {
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + ncbError);
            }
        }

    }

    /**
     * Reads care_freedom and sends with code 516. The matching case writes to careFreedom
     * according to careFreedomMode and sets care_freedom to "3".
     */
    public void loadCareFreedom() {
        String url = "";
        freedomError = "";
        try {
            this.careFreedom = new XmlHealthCareFreedomDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("care_freedom");


            careFreedomMode = Integer.parseInt(settings.getUpdateStatus("care_freedom"));
            if (careFreedomMode == 1 || careFreedomMode == 2)
                sendRequest(url, 516);

        } catch (Exception e) {
            freedomError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(freedomError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + freedomError);

        }

    }

    /**
     * Reads pos_care_freedom and sends with code 606. It has its own error field,
     * posCareFreedomError.
     */
    public void loadPosCareFreedom() {
        String url = "";
        posCareFreedomError = "";
        try {
            this.posCareFreedom = new HealthPosCareFreedomStore(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("pos_care_freedom");


            posCareFreedomMode = Integer.parseInt(settings.getUpdateStatus("pos_care_freedom"));
            if (posCareFreedomMode == 1 || posCareFreedomMode == 2)
                sendRequest(url, 606);

        } catch (Exception e) {
            posCareFreedomError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(posCareFreedomError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + posCareFreedomError);

        }

    }

    /**
     * Reads secure and, if that key has no URL or no status, the matching pos_secure value. It
     * sends with code 507; the matching case sets secure to "3" when secure has a URL and
     * pos_secure otherwise.
     */
    public void loadSecure() {
        String url = "";
        secureError = "";
        try {
            this.secure = new Secure(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("secure");
            if (url == null) {
                url = settings.getUrl("pos_secure");
            }
            String status = settings.getUpdateStatus("secure");

            if (status != null) {
                secureMode = Integer.parseInt(status);
            } else {
                secureMode = Integer.parseInt(settings.getUpdateStatus("pos_secure"));
            }

            if (secureMode == 1 || secureMode == 2)
                sendRequest(url, 507);

        } catch (Exception e) {
            secureError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(secureError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + secureError);

        }


    }

    /**
     * Reads explore_plus_ww50000 and sends with code 517. The matching case writes to
     * explorePlusWw50000 according to explorePlusWw50000Mode.
     */
    public void loadExplorePlusWw50000() {
        String url = "";
        explorePlusWw50000Error = "";

        try {
            this.explorePlusWw50000 = new ExplorePlusWw50000Table(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_plus_ww50000");

            explorePlusWw50000Mode = Integer.parseInt(settings.getUpdateStatus("explore_plus_ww50000"));
            if (explorePlusWw50000Mode == 1 || explorePlusWw50000Mode == 2)
                sendRequest(url, 517);

        } catch (Exception e) {
            explorePlusWw50000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlusWw50000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlusWw50000Error);

        }

    }

    /**
     * Reads explore_plus_ww100000 and sends with code 518. The matching case writes to
     * explorePlusWw100000 and sets the same key to "3".
     */
    public void loadExplorePlusWw100000() {
        String url = "";
        explorePlusWw100000Error = "";
        try {
            this.explorePlusWw100000 = new ExplorePlusWw100000Table(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_plus_ww100000");

            explorePlusWw100000Mode = Integer.parseInt(settings.getUpdateStatus("explore_plus_ww100000"));
            if (explorePlusWw100000Mode == 1 || explorePlusWw100000Mode == 2)
                sendRequest(url, 518);

        } catch (Exception e) {
            explorePlusWw100000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlusWw100000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlusWw100000Error);

        }

    }


    /**
     * Reads explore_plus_excl50000 and sends with code 519. doInBackground later replaces the
     * explorePlusExcl50000 store created here with a new instance.
     */
    public void loadExplorePlusExcl50000() {
        String url = "";
        explorePlusExcl50000Error = "";

        try {
            this.explorePlusExcl50000 = new XmlExplorePlusExcl50000Dao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_plus_excl50000");

            explorePlusExcl50000Mode = Integer.parseInt(settings.getUpdateStatus("explore_plus_excl50000"));
            if (explorePlusExcl50000Mode == 1 || explorePlusExcl50000Mode == 2)
                sendRequest(url, 519);

        } catch (Exception e) {
            explorePlusExcl50000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlusExcl50000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlusExcl50000Error);

        }

    }

    /**
     * Reads explore_plus_excl100000 and sends with code 520. The matching case writes to
     * explorePlusExcl100000 according to explorePlusExcl100000Mode.
     */
    public void loadExplorePlusExcl100000() {
        String url = "";
        explorePlusExcl100000Error = "";

        try {
            this.explorePlusExcl100000 = new XmlExplorePlusExcl100000Dao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_plus_excl100000");

            explorePlusExcl100000Mode = Integer.parseInt(settings.getUpdateStatus("explore_plus_excl100000"));
            if (explorePlusExcl100000Mode == 1 || explorePlusExcl100000Mode == 2)
                sendRequest(url, 520);

        } catch (Exception e) {
            explorePlusExcl100000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlusExcl100000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlusExcl100000Error);

        }

    }
    /**
     * Reads explore_start_ww30000 and sends with code 521. The matching case writes to
     * exploreStartWw30000 and sets the same key to "3".
     */
    public void loadExploreStartWw30000() {
        String url = "";
        exploreStartWw30000Error = "";
        try {
            this.exploreStartWw30000 = new ExploreStartWw30000Table(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_start_ww30000");

            exploreStartWw30000Mode = Integer.parseInt(settings.getUpdateStatus("explore_start_ww30000"));
            if (exploreStartWw30000Mode == 1 || exploreStartWw30000Mode == 2)
                sendRequest(url, 521);

        } catch (Exception e) {
            exploreStartWw30000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreStartWw30000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreStartWw30000Error);

        }

    }

        /**
         * Loader for codes 522 to 540. The first switch zeroes the value field tied to modeValue,
         * the second stores the parsed status there, and a request is sent for status 1 or 2. It
         * uses the shared settings, so a loader must have assigned them first. Example:
         * ("explore_ultra_ww300000", 532) with status "1" sets exploreUltraWw300000Value to 1 and
         * sends code 532, and handleResponse then calls replaceAll on exploreUltraWw300000. A
         * modeValue outside 522 to 540 matches no case but is still sent.
         */
        public void loadPlanSetting(String key, int modeValue) {
       String url = "";
       String error = "";

            // clear the stored status of the plan before it is read again
            switch (modeValue) {
                case 522:
                    exploreSuperExcl50000Value=0;
                    break;
                case 523:
                    exploreSuperExcl100000Value=0;
                    break;
                case 524:
                    exploreSuperExcl300000Value=0;
                    break;
                case 525:
                    exploreSuperExcl500000Value=0;
                    break;


                case 526:
                    exploreSuperWw50000Value =0;
                    break;
                case 527:
                    exploreSuperWw100000Value=0;
                    break;
                case 528:
                    exploreSuperWw300000Value=0;
                    break;
                case 529:
                    exploreSuperWw500000Value=0;
                    break;


                case 530:
                    exploreUltraWw50000Value=0;
                    break;
                case 531:
                    exploreUltraWw100000Value=0;
                    break;
                case 532:
                    exploreUltraWw300000Value=0;
                    break;
                case 533:
                    exploreUltraWw500000Value=0;
                    break;


                case 534:
                    exploreUltraWw1000000Value=0;
                    break;
                case 535:
                    exploreUltraExcl50000Value=0;
                    break;
                case 536:
                    exploreUltraExcl100000Value=0;
                    break;
                case 537:
                    exploreUltraExcl300000Value=0;
                    break;
                case 538:
                    exploreUltraExcl500000Value=0;
                    break;
                case 539:
                    exploreUltraExcl1000000Value=0;
                    break;
                case 540:
                    joyTomorrowPremiumValue=0;
                    break;

            }

        // Any exception from here on leaves the field at the 0 set above, so handleResponse would
        // neither replace nor add for this code.
        try {

            // The URL is read before the status is parsed, so a bad status is reported with this
            // key's URL in the label.
            url = settings.getUrl(key);
            int status = Integer.parseInt(settings.getUpdateStatus(key));



            // Must list the same codes as the reset switch above and as handleResponse; a code
            // missing here keeps its field at 0 even after a successful read.
            switch (modeValue) {
                case 522:
                    exploreSuperExcl50000Value=status;
                    break;
                case 523:
                    exploreSuperExcl100000Value=status;
                    break;
                case 524:
                    exploreSuperExcl300000Value=status;
                    break;
                case 525:
                    exploreSuperExcl500000Value=status;
                    break;


                case 526:
                    exploreSuperWw50000Value =status;
                    break;
                case 527:
                    exploreSuperWw100000Value=status;
                    break;
                case 528:
                    exploreSuperWw300000Value=status;
                    break;
                case 529:
                    exploreSuperWw500000Value=status;
                    break;


                case 530:
                    exploreUltraWw50000Value=status;
                    break;
                case 531:
                    exploreUltraWw100000Value=status;
                    break;
                case 532:
                    exploreUltraWw300000Value=status;
                    break;
                case 533:
                    exploreUltraWw500000Value=status;
                    break;


                case 534:
                    exploreUltraWw1000000Value=status;
                    break;
                case 535:
                    exploreUltraExcl50000Value=status;
                    break;
                case 536:
                    exploreUltraExcl100000Value=status;
                    break;
                case 537:
                    exploreUltraExcl300000Value=status;
                    break;
                case 538:
                    exploreUltraExcl500000Value=status;
                    break;
                case 539:
                    exploreUltraExcl1000000Value=status;
                    break;
                case 540:
                    joyTomorrowPremiumValue=status;
                    break;

            }



            // The status, not the field, decides the send, so even a modeValue with no case is
            // requested.
            if (status == 1 || status == 2)
                sendRequest(url, modeValue);

        } catch (Exception e) {
            error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + error);

        }

    }


    /**
     * Sends code 522 when exploreSuperExcl50000Mode is 1 or 2. handleResponse picks replace or add
     * for 522 from exploreSuperExcl50000Value, which loadPlanSetting fills, not from the mode read
     * here.
     */
    public void loadExploreSuperExcl50000() {
        String url = "";
        exploreSuperExcl50000Error = "";
        try {
            this.exploreStartWw30000 = new ExploreStartWw30000Table(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_super_excl50000");

            exploreSuperExcl50000Mode = Integer.parseInt(settings.getUpdateStatus("explore_super_excl50000"));
            if (exploreSuperExcl50000Mode == 1 || exploreSuperExcl50000Mode == 2)
                sendRequest(url, 522);

        } catch (Exception e) {
            exploreSuperExcl50000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreSuperExcl50000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreSuperExcl50000Error);

        }

    }

    /**
     * Sends code 523 for explore_super_excl100000. Its case reads exploreSuperExcl100000Value from
     * loadPlanSetting and, in mode 2, adds with insertIds.
     */
    public void loadExploreSuperExcl100000() {
        String url = "";
        exploreSuperExcl100000Error = "";
        try {
            this.exploreSuperExcl100000 = new ExploreSuperExcl100000Dao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_super_excl100000");

            exploreSuperExcl100000Mode = Integer.parseInt(settings.getUpdateStatus("explore_super_excl100000"));
            if (exploreSuperExcl100000Mode == 1 || exploreSuperExcl100000Mode == 2)
                sendRequest(url, 523);

        } catch (Exception e) {
            exploreSuperExcl100000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreSuperExcl100000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreSuperExcl100000Error);

        }

    }

    /**
     * Sends code 524 for explore_super_excl300000. Its case reads exploreSuperExcl300000Value and,
     * in mode 2, adds with insertIds.
     */
    public void loadExploreSuperExcl300000() {
        String url = "";
        exploreSuperExcl300000Error = "";
        try {
            this.exploreSuperExcl300000 = new ExploreSuperExcl300000Dao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_super_excl300000");

            exploreSuperExcl300000Mode = Integer.parseInt(settings.getUpdateStatus("explore_super_excl300000"));
            if (exploreSuperExcl300000Mode == 1 || exploreSuperExcl300000Mode == 2)
                sendRequest(url, 524);

        } catch (Exception e) {
            exploreSuperExcl300000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreSuperExcl300000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreSuperExcl300000Error);

        }

    }

    /**
     * Sends code 525 for explore_super_excl500000. Its case reads exploreSuperExcl500000Value and,
     * in mode 2, adds with insertAll.
     */
    public void loadExploreSuperExcl500000() {
        String url = "";
        exploreSuperExcl500000Error = "";
        try {
            this.exploreSuperExcl500000 = new ExploreSuperExcl500000XmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_super_excl500000");

            exploreSuperExcl500000Mode = Integer.parseInt(settings.getUpdateStatus("explore_super_excl500000"));
            if (exploreSuperExcl500000Mode == 1 || exploreSuperExcl500000Mode == 2)
                sendRequest(url, 525);

        } catch (Exception e) {
            exploreSuperExcl500000Error = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreSuperExcl500000Error))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreSuperExcl500000Error);

        }

    }

    /**
     * Reads the assure key and sends with code 503. The matching case writes to assure according
     * to assureMode. Failures are recorded in enhanceError.
     */
    public void loadAssure() {
        String url = "";
        enhanceError = "";
        try {
            this.assure = new XmlAssureDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("assure");


            assureMode = Integer.parseInt(settings.getUpdateStatus("assure"));
            if (assureMode == 1 || assureMode == 2)
                sendRequest(url, 503);

        } catch (Exception e) {
            enhanceError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(enhanceError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + enhanceError);

        }

    }

    /**
     * Reads pos_enhance and sends with code 612. The matching case writes to posEnhance. Failures
     * go to the shared assureError.
     */
    public void loadPosEnhance() {
        String url = "";
        assureError = "";
        try {
            this.posEnhance = new XmlPosEnhanceDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("pos_enhance");


            posEnhanceMode = Integer.parseInt(settings.getUpdateStatus("pos_enhance"));
            if (posEnhanceMode == 1 || posEnhanceMode == 2)
                sendRequest(url, 612);

        } catch (Exception e) {
            assureError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(assureError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + assureError);

        }

    }

    /**
     * Reads the enhance key and sends with code 502. The matching case writes to enhance according
     * to enhanceMode and sets enhance to "3".
     */
    public void loadEnhance() {
        String url = "";
        assureError = "";
        try {
            this.enhance = new XmlEnhanceDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("enhance");


            enhanceMode = Integer.parseInt(settings.getUpdateStatus("enhance"));
            if (enhanceMode == 1 || enhanceMode == 2)
                sendRequest(url, 502);

        } catch (Exception e) {
            assureError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(assureError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + assureError);

        }

    }

    /**
     * Reads enhance_anywhere and sends with code 506. The matching case writes to enhanceAnywhere
     * and sets the same key to "3".
     */
    public void loadEnhanceAnywhere() {
        String url = "";
        enhanceAnywhereError = "";
        try {
            this.enhanceAnywhere = new XmlEnhanceAnywhereDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("enhance_anywhere");


            enhanceAnywhereMode = Integer.parseInt(settings.getUpdateStatus("enhance_anywhere"));
            if (enhanceAnywhereMode == 1 || enhanceAnywhereMode == 2)
                sendRequest(url, 506);

        } catch (Exception e) {
            enhanceAnywhereError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(enhanceAnywhereError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + enhanceAnywhereError);

        }

    }

    /**
     * Reads joy_floater and sends with code 504. The matching case writes to joyFloater according
     * to joyFloaterMode.
     */
    public void loadJoyFloater() {
        String url = "";
        joyFloaterError = "";
        try {
            this.joyFloater = new JoyFloaterCache(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("joy_floater");


            joyFloaterMode = Integer.parseInt(settings.getUpdateStatus("joy_floater"));
            if (joyFloaterMode == 1 || joyFloaterMode == 2)
                sendRequest(url, 504);

        } catch (Exception e) {
            joyFloaterError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(joyFloaterError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + joyFloaterError);

        }

    }

    /**
     * Reads joy_individual and sends with code 505. The matching case writes to joyIndividual and
     * sets joy_individual to "3".
     */
    public void loadJoyIndividual() {
        String url = "";
        joyIndividualError = "";
        try {
            this.joyIndividual = new JoyIndividualCache(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("joy_individual");


            joyIndividualMode = Integer.parseInt(settings.getUpdateStatus("joy_individual"));
            if (joyIndividualMode == 1 || joyIndividualMode == 2)
                sendRequest(url, 505);

        } catch (Exception e) {
            joyIndividualError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(joyIndividualError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + joyIndividualError);

        }

    }


    /**
     * Uses explore_africa, falling back to pos_explore_africa separately for the URL and for the
     * status, and sends with code 508. Whether explore_africa has a URL later decides which key is
     * set to "3".
     */
    public void loadExploreAfrica() {
        String url = "";
        exploreAfricaError = "";
        try {
            this.exploreAfrica = new XmlExploreAfricaDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_africa");

            if (url == null) {
                url = settings.getUrl("pos_explore_africa");
            }
            String status = settings.getUpdateStatus("explore_africa");

            if (status != null) {
                exploreAfricaMode = Integer.parseInt(status);
            } else {
                exploreAfricaMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_africa"));
            }

            if (exploreAfricaMode == 1 || exploreAfricaMode == 2)
                sendRequest(url, 508);

        } catch (Exception e) {
            exploreAfricaError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreAfricaError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreAfricaError);

        }

    }

    /**
     * Uses explore_asia with the same separate URL and status fallbacks to pos_explore_asia, and
     * sends with code 509.
     */
    public void loadExploreAsia() {
        String url = "";
        exploreAsiaError = "";
        try {
            this.exploreAsia = new ExploreAsiaTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_asia");

            if (url == null) {
                url = settings.getUrl("pos_explore_asia");
            }
            String status = settings.getUpdateStatus("explore_asia");

            if (status != null) {
                exploreAsiaMode = Integer.parseInt(status);
            } else {
                exploreAsiaMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_asia"));
            }

            if (exploreAsiaMode == 1 || exploreAsiaMode == 2)
                sendRequest(url, 509);

        } catch (Exception e) {
            exploreAsiaError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreAsiaError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreAsiaError);

        }

    }

    /**
     * Uses explore_canada with fallbacks to pos_explore_canada, and sends with code 510. In mode 2
     * the matching case adds with insertAll.
     */
    public void loadExploreCanada() {
        String url = "";
        exploreCanadaError = "";
        try {
            this.exploreCanada = new ExploreCanadaTable(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_canada");

            if (url == null) {
                url = settings.getUrl("pos_explore_canada");
            }
            String status = settings.getUpdateStatus("explore_canada");

            if (status != null) {
                exploreCanadaMode = Integer.parseInt(status);
            } else {
                exploreCanadaMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_canada"));
            }

            if (exploreCanadaMode == 1 || exploreCanadaMode == 2)
                sendRequest(url, 510);

        } catch (Exception e) {
            exploreCanadaError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreCanadaError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreCanadaError);

        }

    }

    /**
     * Uses explore_goldworldwide with fallbacks to pos_explore_goldworldwide, and sends with code
     * 512.
     */
    public void loadExploreGoldWorldwide() {
        String url = "";
        exploreGoldWorldwideError = "";
        try {
            this.exploreGoldWorldwide = new GoldWorldwideXmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_goldworldwide");

            if (url == null) {
                url = settings.getUrl("pos_explore_goldworldwide");
            }
            String status = settings.getUpdateStatus("explore_goldworldwide");

            if (status != null) {
                exploreGoldWorldwideMode = Integer.parseInt(status);
            } else {
                exploreGoldWorldwideMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_goldworldwide"));
            }

            if (exploreGoldWorldwideMode == 1 || exploreGoldWorldwideMode == 2)
                sendRequest(url, 512);

        } catch (Exception e) {
            exploreGoldWorldwideError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreGoldWorldwideError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreGoldWorldwideError);

        }

    }

    /**
     * Uses explore_platinumworldwide with fallbacks to pos_explore_platinumworldwide, and sends
     * with code 513.
     */
    public void loadExplorePlatinumWorldwide() {
        String url = "";
        explorePlatinumWorldwideError = "";
        try {
            this.explorePlatinumWorldwide = new PlatinumWorldwideXmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_platinumworldwide");

            if (url == null) {
                url = settings.getUrl("pos_explore_platinumworldwide");
            }
            String status = settings.getUpdateStatus("explore_platinumworldwide");

            if (status != null) {
                explorePlatinumWorldwideMode = Integer.parseInt(status);
            } else {
                explorePlatinumWorldwideMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_platinumworldwide"));
            }

            if (explorePlatinumWorldwideMode == 1 || explorePlatinumWorldwideMode == 2)
                sendRequest(url, 513);

        } catch (Exception e) {
            explorePlatinumWorldwideError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlatinumWorldwideError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlatinumWorldwideError);

        }

    }

    /**
     * Uses explore_goldworldwide_ex with fallbacks to its pos_ key, and sends with code 514. In
     * mode 2 the matching case adds with insertIds.
     */
    public void loadExploreGoldWorldwideEx() {
        String url = "";
        exploreGoldWorldwideExError = "";
        try {
            this.exploreGoldWorldwideEx = new GoldExWorldwideDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_goldworldwide_ex");

            if (url == null) {
                url = settings.getUrl("pos_explore_goldworldwide_ex");
            }
            String status = settings.getUpdateStatus("explore_goldworldwide_ex");

            if (status != null) {
                exploreGoldWorldwideExMode = Integer.parseInt(status);
            } else {
                exploreGoldWorldwideExMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_goldworldwide_ex"));
            }

            if (exploreGoldWorldwideExMode == 1 || exploreGoldWorldwideExMode == 2)
                sendRequest(url, 514);

        } catch (Exception e) {
            exploreGoldWorldwideExError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreGoldWorldwideExError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreGoldWorldwideExError);

        }

    }

    /**
     * Uses explore_platinumworldwide_ex with fallbacks to its pos_ key, and sends with code 515.
     */
    public void loadExplorePlatinumWorldwideEx() {
        String url = "";
        explorePlatinumWorldwideExError = "";
        try {
            this.explorePlatinumWorldwideEx = new PlatinumExWorldwideXmlDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_platinumworldwide_ex");

            if (url == null) {
                url = settings.getUrl("pos_explore_platinumworldwide_ex");
            }
            String status = settings.getUpdateStatus("explore_platinumworldwide_ex");

            if (status != null) {
                explorePlatinumWorldwideExMode = Integer.parseInt(status);
            } else {
                explorePlatinumWorldwideExMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_platinumworldwide_ex"));
            }

            if (explorePlatinumWorldwideExMode == 1 || explorePlatinumWorldwideExMode == 2)
                sendRequest(url, 515);

        } catch (Exception e) {
            explorePlatinumWorldwideExError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(explorePlatinumWorldwideExError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + explorePlatinumWorldwideExError);

        }

    }


    /**
     * Uses explore_europe with fallbacks to pos_explore_europe, and sends with code 511. In mode 2
     * the matching case adds with insertIds.
     */
    public void loadExploreEurope() {
        String url = "";
        exploreEuropeError = "";
        try {
            this.exploreEurope = new ExploreEuropeDao(appContext.getApplicationContext());
            settings = new QuoteFileDao(appContext.getApplicationContext());
            url = settings.getUrl("explore_europe");

            if (url == null) {
                url = settings.getUrl("pos_explore_europe");
            }
            String status = settings.getUpdateStatus("explore_europe");

            if (status != null) {
                exploreEuropeMode = Integer.parseInt(status);
            } else {
                exploreEuropeMode = Integer.parseInt(settings.getUpdateStatus("pos_explore_europe"));
            }

            if (exploreEuropeMode == 1 || exploreEuropeMode == 2)
                sendRequest(url, 511);

        } catch (Exception e) {
            exploreEuropeError = e.getMessage();
        } finally {
            if (!TextUtils.isEmpty(exploreEuropeError))
                AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + exploreEuropeError);

        }

    }



    /**
     * Uses health_care, falling back to pos_care for the URL and the status, and sends with code
     * 541. The matching case writes to healthCare and sets health_care or pos_care to "3" by the
     * same URL test.
     */
    public void loadHealthCare() {

            String url = "";
            defaultError = "";
            try {
                this.healthCare = new HealthCare(appContext.getApplicationContext());
                settings = new QuoteFileDao(appContext.getApplicationContext());
                url = settings.getUrl("health_care");

                if (url == null) {
                    url = settings.getUrl("pos_care");
                }
                String status = settings.getUpdateStatus("health_care");

                if (status != null) {
                    healthCareMode = Integer.parseInt(status);
                } else {
                    healthCareMode = Integer.parseInt(settings.getUpdateStatus("pos_care"));
                }

                if (healthCareMode == 1 || healthCareMode == 2)
                    sendRequest(url, 541);

            } catch (Exception e) {
                defaultError = e.getMessage();
            } finally {
                if (!TextUtils.isEmpty(defaultError))
                    AnalyticsHelper.sendErrorEvent((BaseActivity) appContext, "ERROR", userId + "#Quotation", url + "#" + defaultError);

            }

    }


    /**
     * Counts the request before queueing it, so requestsSent never falls behind the responses it
     * will produce. The ResponseHandler carries mode back to onResult as requestType, and the URL
     * is passed to addToRequestQueue along with the request. It is called on the background thread
     * by the loaders.
     */
    public void sendRequest (String url,int mode){
            requestsSent++;
            GzipStringRequest getRequest = GzipStringRequest.newGet(url, new ResponseHandler(this, mode));
            ((MainApplication) appContext.getApplicationContext()).getDataStore().addToRequestQueue(getRequest, url);

    }

    /**
     * Counts every callback, then does the parsing and database writes on a new thread of its own.
     * Several handleResponse calls can therefore run at the same time, each writing its own store.
     */
    @Override
    public void onResult(final String response, boolean success, final int requestType) {
        responsesReceived++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handleResponse(response, requestType);

            }
        }).start();
        // The dialog closes only when the two counters match. publishProgress hands the dismiss to
        // onProgressUpdate, which AsyncTask runs on the UI thread whatever thread calls onResult.
        // The check comes right after the parse thread starts, so the dialog can close and
        // onCompleted can fire while the last files are still being written.
        if (requestsSent == responsesReceived)
            publishProgress(taskParams);

    }

    /**
     * AsyncTask calls this on the UI thread for each publishProgress that onResult makes.
     */
    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        // This dismiss fires the OnDismissListener set in the constructor, which calls the
        // caller's onCompleted.
        progressDialog.dismiss();
    }

    /**
     * Runs on a worker thread started by onResult. A non-null response is read as XML:
     * XML.toJSONObject turns it into a JSONObject, Gson maps that onto XmlFileBaseModel, and the
     * switch on requestType picks the store and status key. Each case reads its mode field now,
     * not when the request was sent. Example: code 509 with exploreAsiaMode 2 calls
     * exploreAsia.insertAll, writes the Parsed flag, and sets explore_asia, or pos_explore_asia
     * when explore_asia has no URL, to "3".
     */
    public void handleResponse(final String response, final int requestType) {
        if (response != null) {
            JSONObject xmlJSONObj = null;
            XmlFileBaseModel xmlFileBaseModel = null;
            Gson gson = new GsonBuilder().create();
            try {
                // Element names become JSON keys, so XmlFileBaseModel's field names, or their
                // serialized names, must match the XML element names for Gson to fill them.
                xmlJSONObj = XML.toJSONObject(response);
            } catch (JSONException je) {
                je.printStackTrace();
            }
            xmlFileBaseModel = gson.fromJson(xmlJSONObj.toString(),
                    XmlFileBaseModel.class);
            // The model is added before the switch, so it is kept even when requestType matches no
            // case.
            parsedModels.add(xmlFileBaseModel);
            // mode 1 and 2 select how the parsed file is written; status "3" marks the plan as handled
            switch (requestType) {
                // Europe adds with insertIds in mode 2. The key set to "3" is chosen by whether
                // explore_europe has a URL, the same test loadExploreEurope used for its URL
                // fallback.
                case 511:
                    if (exploreEuropeMode == 1)
                        exploreEurope.replaceAll(xmlFileBaseModel);
                    else if (exploreEuropeMode == 2)
                        exploreEurope.insertIds(xmlFileBaseModel);
                    // Stores "Parsed" under the key "Not Parsed" in the app preferences. Every
                    // case writes this same pair before it updates the status.
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_europe") != null) {
                        settings.updateStatus("explore_europe", "3");
                    } else {
                        settings.updateStatus("pos_explore_europe", "3");
                    }

                    break;

                // Canada adds with insertAll in mode 2 and finalizes explore_canada, or
                // pos_explore_canada when explore_canada has no URL.
                case 510:
                    if (exploreCanadaMode == 1)
                        exploreCanada.replaceAll(xmlFileBaseModel);
                    else if (exploreCanadaMode == 2)
                        exploreCanada.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_canada") != null) {
                        settings.updateStatus("explore_canada", "3");
                    } else {
                        settings.updateStatus("pos_explore_canada", "3");
                    }

                    break;

                // Africa follows the same pattern: insertAll in mode 2, and a status key chosen by
                // the explore_africa URL test.
                case 508:
                    if (exploreAfricaMode == 1)
                        exploreAfrica.replaceAll(xmlFileBaseModel);
                    else if (exploreAfricaMode == 2)
                        exploreAfrica.insertAll(xmlFileBaseModel);

                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_africa") != null) {
                        settings.updateStatus("explore_africa", "3");
                    } else {
                        settings.updateStatus("pos_explore_africa", "3");
                    }

                    break;

                // Asia uses exploreAsiaMode and the explore_asia URL test to choose the status
                // key.
                case 509:
                    if (exploreAsiaMode == 1)
                        exploreAsia.replaceAll(xmlFileBaseModel);
                    else if (exploreAsiaMode == 2)
                        exploreAsia.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_asia") != null) {
                        settings.updateStatus("explore_asia", "3");
                    } else {
                        settings.updateStatus("pos_explore_asia", "3");
                    }

                    break;
                    // The platinum ex worldwide case adds with insertAll in mode 2 and finalizes
                    // explore_platinumworldwide_ex or its pos_ key.
                    case 515:
                        if (explorePlatinumWorldwideExMode == 1)
                            explorePlatinumWorldwideEx.replaceAll(xmlFileBaseModel);
                        else if (explorePlatinumWorldwideExMode == 2)
                            explorePlatinumWorldwideEx.insertAll(xmlFileBaseModel);
                        preferences.putString("Not Parsed", "Parsed");

                        if (settings.getUrl("explore_platinumworldwide_ex") != null) {
                            settings.updateStatus("explore_platinumworldwide_ex", "3");
                        } else {
                            settings.updateStatus("pos_explore_platinumworldwide_ex", "3");
                        }

                        break;

                // The gold ex worldwide case adds with insertIds in mode 2, like Europe.
                case 514:
                    if (exploreGoldWorldwideExMode == 1)
                        exploreGoldWorldwideEx.replaceAll(xmlFileBaseModel);
                    else if (exploreGoldWorldwideExMode == 2)
                        exploreGoldWorldwideEx.insertIds(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_goldworldwide_ex") != null) {
                        settings.updateStatus("explore_goldworldwide_ex", "3");
                    } else {
                        settings.updateStatus("pos_explore_goldworldwide_ex", "3");
                    }

                    break;

                // The platinum worldwide case uses explorePlatinumWorldwideMode and the
                // explore_platinumworldwide URL test.
                case 513:
                    if (explorePlatinumWorldwideMode == 1)
                        explorePlatinumWorldwide.replaceAll(xmlFileBaseModel);
                    else if (explorePlatinumWorldwideMode == 2)
                        explorePlatinumWorldwide.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_platinumworldwide") != null) {
                        settings.updateStatus("explore_platinumworldwide", "3");
                    } else {
                        settings.updateStatus("pos_explore_platinumworldwide", "3");
                    }

                    break;

                // The gold worldwide case uses exploreGoldWorldwideMode and the
                // explore_goldworldwide URL test.
                case 512:
                    if (exploreGoldWorldwideMode == 1)
                        exploreGoldWorldwide.replaceAll(xmlFileBaseModel);
                    else if (exploreGoldWorldwideMode == 2)
                        exploreGoldWorldwide.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("explore_goldworldwide") != null) {
                        settings.updateStatus("explore_goldworldwide", "3");
                    } else {
                        settings.updateStatus("pos_explore_goldworldwide", "3");
                    }

                    break;

                // ncb has no pos_ fallback, so its status key is fixed.
                case 501:
                    if (ncbMode == 1)
                        ncb.replaceAll(xmlFileBaseModel);
                    else if (ncbMode == 2)
                        ncb.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");
                    settings.updateStatus("ncb", "3");

                    break;

                // Writes careFreedom, created in loadCareFreedom, according to careFreedomMode.
                case 516:
                    if (careFreedomMode == 1)
                        careFreedom.replaceAll(xmlFileBaseModel);
                    else if (careFreedomMode == 2)
                        careFreedom.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");
                    settings.updateStatus("care_freedom", "3");

                    break;

                // Writes posCareFreedom according to posCareFreedomMode and finalizes
                // pos_care_freedom.
                case 606:
                    if (posCareFreedomMode == 1)
                        posCareFreedom.replaceAll(xmlFileBaseModel);
                    else if (posCareFreedomMode == 2)
                        posCareFreedom.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");
                    settings.updateStatus("pos_care_freedom", "3");

                    break;


                // Secure chooses its status key by whether secure has a URL, matching the fallback
                // in loadSecure.
                case 507:
                    if (secureMode == 1)
                        secure.replaceAll(xmlFileBaseModel);
                    else if (secureMode == 2)
                        secure.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("secure") != null) {
                        settings.updateStatus("secure", "3");
                    } else {
                        settings.updateStatus("pos_secure", "3");
                    }
                    break;
                // Writes careHni, the store that loadCareHni created, and finalizes care_hni.
                case 593:
                    if (careSuperSaverMode == 1)
                        careHni.replaceAll(xmlFileBaseModel);
                    else if (careSuperSaverMode == 2)
                        careHni.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_hni", "3");
                    break;
                // Writes careSuperSaver and finalizes care_super_saver, or pos_care_super_saver
                // when care_super_saver has no URL.
                case 592:
                    if (careSuperSaverMode == 1)
                        careSuperSaver.replaceAll(xmlFileBaseModel);
                    else if (careSuperSaverMode == 2)
                        careSuperSaver.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("care_super_saver") != null) {
                        settings.updateStatus("care_super_saver", "3");
                    } else {
                        settings.updateStatus("pos_care_super_saver", "3");
                    }
                    break;
                // Writes careSmartSelect, created in loadCareSmartSelect, and finalizes
                // care_smart_select.
                case 594:

                    if (careSuperSaverMode == 1)
                        careSmartSelect.replaceAll(xmlFileBaseModel);
                    else if (careSuperSaverMode == 2)
                        careSmartSelect.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_smart_select", "3");
                    break;
                // Writes posCareSmartSelect and finalizes pos_care_smart_select.
                case 607:
                    if (careSuperSaverMode == 1)
                        posCareSmartSelect.replaceAll(xmlFileBaseModel);
                    else if (careSuperSaverMode == 2)
                        posCareSmartSelect.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("pos_care_smart_select", "3");
                    break;

                // Writes enhance according to enhanceMode.
                case 502:
                    if (enhanceMode == 1)
                        enhance.replaceAll(xmlFileBaseModel);
                    else if (enhanceMode == 2)
                        enhance.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("enhance", "3");
                    break;

                // Writes assure according to assureMode.
                case 503:
                    if (assureMode == 1)
                        assure.replaceAll(xmlFileBaseModel);
                    else if (assureMode == 2)
                        assure.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("assure", "3");
                    break;

                    // Writes enhanceAnywhere according to enhanceAnywhereMode.
                    case 506:
                    if (enhanceAnywhereMode == 1)
                        enhanceAnywhere.replaceAll(xmlFileBaseModel);
                    else if (enhanceAnywhereMode == 2)
                        enhanceAnywhere.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("enhance_anywhere", "3");
                    break;

                // Writes joyFloater according to joyFloaterMode.
                case 504:
                    if (joyFloaterMode == 1)
                        joyFloater.replaceAll(xmlFileBaseModel);
                    else if (joyFloaterMode == 2)
                        joyFloater.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("joy_floater", "3");
                    break;

                // Writes joyIndividual according to joyIndividualMode.
                case 505:
                    if (joyIndividualMode == 1)
                        joyIndividual.replaceAll(xmlFileBaseModel);
                    else if (joyIndividualMode == 2)
                        joyIndividual.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("joy_individual", "3");
                    break;
                // Writes posCareSenior according to posCareSeniorMode.
                case 605:
                    if (posCareSeniorMode == 1)
                        posCareSenior.replaceAll(xmlFileBaseModel);
                    else if (posCareSeniorMode == 2)
                        posCareSenior.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("pos_care_senior", "3");
                    break;

                // Writes careSenior according to careSeniorMode.
                case 600:
                    if (careSeniorMode == 1)
                        careSenior.replaceAll(xmlFileBaseModel);
                    else if (careSeniorMode == 2)
                        careSenior.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_senior", "3");
                    break;

                // Writes careHeart according to careHeartMode.
                case 601:
                    if (careHeartMode == 1)
                        careHeart.replaceAll(xmlFileBaseModel);
                    else if (careHeartMode == 2)
                        careHeart.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_heart", "3");
                    break;

                // Writes healthCareBasic, created in loadNcb, using healthCareMode, and sets
                // health_care to "3" without the pos_care test that case 541 applies.
                case 500:
                    if (healthCareMode == 1)
                        healthCareBasic.replaceAll(xmlFileBaseModel);
                    else if (healthCareMode == 2)
                        healthCareBasic.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("health_care", "3");
                    break;

                // Writes healthCare. The status key follows the health_care URL test, mirroring
                // the fallback in loadHealthCare.
                case 541:
                    if (healthCareMode == 1)
                        healthCare.replaceAll(xmlFileBaseModel);
                    else if (healthCareMode == 2)
                        healthCare.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    if (settings.getUrl("health_care") != null) {
                        settings.updateStatus("health_care", "3");
                    } else {
                        settings.updateStatus("pos_care", "3");
                    }
                    break;
                // Writes opdCare according to opdCareMode.
                case 602:
                    if (opdCareMode == 1)
                        opdCare.replaceAll(xmlFileBaseModel);
                    else if (opdCareMode == 2)
                        opdCare.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("opd_care", "3");
                    break;
                // The status key must stay spelled as in loadDiabeticFreedom, or the loader and
                // this case would read and write different entries.
                case 603:
                    if (diabeticFreedomMode == 1)
                        diabeticFreedom.replaceAll(xmlFileBaseModel);
                    else if (diabeticFreedomMode == 2) {

                        // Unlike the other plans, mode 2 here replaces the existing rows, deleting
                        // and inserting in one transaction.
                        diabeticFreedom.replaceAll(xmlFileBaseModel);
                    }
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("deibetic-freedom", "3");
                    break;

                // Writes heartMediclaim according to heartMediclaimMode.
                case 598:
                    if (heartMediclaimMode == 1)
                        heartMediclaim.replaceAll(xmlFileBaseModel);
                    else if (heartMediclaimMode == 2)
                        heartMediclaim.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("heart_mediclaim", "3");
                    break;
                // Writes operationMediclaim according to operationMediclaimMode.
                case 599:
                    if (operationMediclaimMode == 1)
                        operationMediclaim.replaceAll(xmlFileBaseModel);
                    else if (operationMediclaimMode == 2)
                        operationMediclaim.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("operation_mediclaim", "3");
                    break;
                // Writes cancerMediclaim according to cancerMediclaimMode.
                case 597:
                    if (cancerMediclaimMode == 1)
                        cancerMediclaim.replaceAll(xmlFileBaseModel);
                    else if (cancerMediclaimMode == 2)
                        cancerMediclaim.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("cancer_mediclaim", "3");
                    break;

                // Writes cancerMediclaimAdvance according to cancerMediclaimAdvanceMode.
                case 609:
                    if (cancerMediclaimAdvanceMode == 1)
                        cancerMediclaimAdvance.replaceAll(xmlFileBaseModel);
                    else if (cancerMediclaimAdvanceMode == 2)
                        cancerMediclaimAdvance.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("cancer_mediclaim_advance", "3");
                    break;

                // Codes 530 to 540 read the Value fields that loadPlanSetting fills, and write
                // stores created in doInBackground just before those requests were queued.
                case 534:

                    if (exploreUltraWw1000000Value == 1)
                        exploreUltraWw1000000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraWw1000000Value == 2)
                        exploreUltraWw1000000.insertAll(xmlFileBaseModel);

                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_ww1000000", "3");
                    break;
                // Writes exploreUltraWw500000 according to exploreUltraWw500000Value.
                case 533:
                    if (exploreUltraWw500000Value == 1)
                        exploreUltraWw500000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraWw500000Value == 2)
                        exploreUltraWw500000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_ww500000", "3");
                    break;
                // Writes exploreUltraWw300000 according to exploreUltraWw300000Value.
                case 532:
                    if (exploreUltraWw300000Value == 1)
                        exploreUltraWw300000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraWw300000Value == 2)
                        exploreUltraWw300000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_ww300000", "3");
                    break;

                // Writes exploreUltraWw100000 according to exploreUltraWw100000Value.
                case 531:
                    if (exploreUltraWw100000Value == 1)
                        exploreUltraWw100000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraWw100000Value == 2)
                        exploreUltraWw100000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_ww100000", "3");
                    break;

                // Writes exploreUltraWw50000 according to exploreUltraWw50000Value.
                case 530:
                    if (exploreUltraWw50000Value == 1)
                        exploreUltraWw50000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraWw50000Value == 2)
                        exploreUltraWw50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_ww50000", "3");
                    break;

                // Writes exploreUltraExcl500000 according to exploreUltraExcl500000Value.
                case 538:

                    if (exploreUltraExcl500000Value == 1)
                        exploreUltraExcl500000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraExcl500000Value == 2)
                        exploreUltraExcl500000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_excl500000", "3");
                    break;
                // Writes exploreUltraExcl300000 according to exploreUltraExcl300000Value.
                case 537:
                    if (exploreUltraExcl300000Value == 1)
                        exploreUltraExcl300000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraExcl300000Value == 2)
                        exploreUltraExcl300000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_excl300000", "3");
                    break;
                // Writes exploreUltraExcl100000 according to exploreUltraExcl100000Value.
                case 536:
                    if (exploreUltraExcl100000Value == 1)
                        exploreUltraExcl100000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraExcl100000Value == 2)
                        exploreUltraExcl100000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_excl100000", "3");
                    break;
                // Writes exploreUltraExcl50000 according to exploreUltraExcl50000Value.
                case 535:
                    if (exploreUltraExcl50000Value == 1)
                        exploreUltraExcl50000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraExcl50000Value == 2)
                        exploreUltraExcl50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_excl50000", "3");
                    break;
                // Writes exploreUltraExcl1000000 according to exploreUltraExcl1000000Value.
                case 539:

                    if (exploreUltraExcl1000000Value == 1)
                        exploreUltraExcl1000000.replaceAll(xmlFileBaseModel);
                    else if (exploreUltraExcl1000000Value == 2)
                        exploreUltraExcl1000000.insertAll(xmlFileBaseModel);

                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_ultra_excl1000000", "3");
                    break;

                // Writes criticalMediclaim according to criticalMediclaimMode.
                case 596:
                    if (criticalMediclaimMode == 1)
                        criticalMediclaim.replaceAll(xmlFileBaseModel);
                    else if (criticalMediclaimMode == 2)
                        criticalMediclaim.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("critical_mediclaim", "3");
                    break;

                // In mode 2 group travel adds with insertIds.
                case 595:
                    if (groupTravelMode == 1)
                        groupTravel.replaceAll(xmlFileBaseModel);
                    else if (groupTravelMode == 2)
                        groupTravel.insertIds(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("group_travel", "3");
                    break;

                // In mode 2 care global adds with insertIds.
                case 591:
                    if (careGlobalMode == 1)
                        careGlobal.replaceAll(xmlFileBaseModel);
                    else if (careGlobalMode == 2)
                        careGlobal.insertIds(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_global", "3");
                    break;

                // Writes domesticTravel according to domesticTravelMode.
                case 604:
                    if (domesticTravelMode == 1)
                        domesticTravel.replaceAll(xmlFileBaseModel);
                    else if (domesticTravelMode == 2)
                        domesticTravel.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("domestic_travel", "3");
                    break;
                // Writes posStudentExplore according to posStudentExploreMode.
                case 608:
                    if (posStudentExploreMode == 1)
                        posStudentExplore.replaceAll(xmlFileBaseModel);
                    else if (posStudentExploreMode == 2)
                        posStudentExplore.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("pos_student_explore", "3");
                    break;

                // Writes careAdvantage according to careAdvantageMode.
                case 613:
                    if (careAdvantageMode == 1)
                        careAdvantage.replaceAll(xmlFileBaseModel);
                    else if (careAdvantageMode == 2)
                        careAdvantage.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("care_advantage", "3");
                    break;

                // Writes exploreV3 according to exploreV3Mode.
                case 617:
                    if (exploreV3Mode == 1)
                        exploreV3.replaceAll(xmlFileBaseModel);
                    else if (exploreV3Mode == 2)
                        exploreV3.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explorev3", "3");
                    break;

                // Writes exploreStartWw30000 according to exploreStartWw30000Mode.
                case 521:
                    if (exploreStartWw30000Mode == 1)
                        exploreStartWw30000.replaceAll(xmlFileBaseModel);
                    else if (exploreStartWw30000Mode == 2)
                        exploreStartWw30000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_start_ww30000", "3");
                    break;

                // Writes explorePlusWw50000 according to explorePlusWw50000Mode.
                case 517:
                    if (explorePlusWw50000Mode == 1)
                        explorePlusWw50000.replaceAll(xmlFileBaseModel);
                    else if (explorePlusWw50000Mode == 2)
                        explorePlusWw50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_plus_ww50000", "3");
                    break;

                // Writes explorePlusWw100000 according to explorePlusWw100000Mode.
                case 518:
                    if (explorePlusWw100000Mode == 1)
                        explorePlusWw100000.replaceAll(xmlFileBaseModel);
                    else if (explorePlusWw100000Mode == 2)
                        explorePlusWw100000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_plus_ww100000", "3");
                    break;

                // Writes the explorePlusExcl50000 instance that doInBackground created last.
                case 519:
                    if (explorePlusExcl50000Mode == 1)
                        explorePlusExcl50000.replaceAll(xmlFileBaseModel);
                    else if (explorePlusExcl50000Mode == 2)
                        explorePlusExcl50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_plus_excl50000", "3");
                    break;

                // Writes explorePlusExcl100000 according to explorePlusExcl100000Mode.
                case 520:
                    if (explorePlusExcl100000Mode == 1)
                        explorePlusExcl100000.replaceAll(xmlFileBaseModel);
                    else if (explorePlusExcl100000Mode == 2)
                        explorePlusExcl100000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_plus_excl100000", "3");
                    break;

                // Chooses between replace and add from exploreSuperExcl50000Value, not from
                // exploreSuperExcl50000Mode.
                case 522:
                    if (exploreSuperExcl50000Value == 1)
                        exploreSuperExcl50000.replaceAll(xmlFileBaseModel);
                    else if (exploreSuperExcl50000Value == 2)
                        exploreSuperExcl50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_excl50000", "3");
                    break;
                // In mode 2 this code adds with insertIds; the choice comes from
                // exploreSuperExcl100000Value.
                case 523:
                    System.out.print("Jane Roe Response data" + response);
                    if (exploreSuperExcl100000Value == 1)
                        exploreSuperExcl100000.replaceAll(xmlFileBaseModel);
                    else if (exploreSuperExcl100000Value == 2)
                        exploreSuperExcl100000.insertIds(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_excl100000", "3");
                    break;
                // In mode 2 this code adds with insertIds; the choice comes from
                // exploreSuperExcl300000Value.
                case 524:
                    if (exploreSuperExcl300000Value == 1)
                        exploreSuperExcl300000.replaceAll(xmlFileBaseModel);
                    else if (exploreSuperExcl300000Value == 2)
                        exploreSuperExcl300000.insertIds(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_excl300000", "3");
                    break;
                // In mode 2 this code adds with insertAll; the choice comes from
                // exploreSuperExcl500000Value.
                case 525:
                    if (exploreSuperExcl500000Value == 1)
                        exploreSuperExcl500000.replaceAll(xmlFileBaseModel);
                    else if (exploreSuperExcl500000Value == 2)
                        exploreSuperExcl500000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_excl500000", "3");
                    break;

                // Writes exploreSuperWw50000, created in doInBackground, according to
                // exploreSuperWw50000Value.
                case 526:

                    if(exploreSuperWw50000Value==1)
                        exploreSuperWw50000.replaceAll(xmlFileBaseModel);
                    else if(exploreSuperWw50000Value==2)
                        exploreSuperWw50000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_ww50000", "3");
                    break;


                // Writes exploreSuperWw100000 according to exploreSuperWw100000Value.
                case 527:
                    if (exploreSuperWw100000Value == 1)
                        exploreSuperWw100000.replaceAll(xmlFileBaseModel);
                    else if (exploreSuperWw100000Value == 2)
                        exploreSuperWw100000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_ww100000", "3");
                    break;

                // Writes exploreSuperWw300000 according to exploreSuperWw300000Value.
                case 528:
                    if(exploreSuperWw300000Value==1)
                        exploreSuperWw300000.replaceAll(xmlFileBaseModel);
                    else if(exploreSuperWw300000Value==2)
                        exploreSuperWw300000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_ww300000", "3");
                    break;

                // Writes exploreSuperWw500000 according to exploreSuperWw500000Value.
                case 529:
                    if(exploreSuperWw500000Value==1)
                        exploreSuperWw500000.replaceAll(xmlFileBaseModel);
                    else if(exploreSuperWw500000Value==2)
                        exploreSuperWw500000.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("explore_super_ww500000", "3");
                    break;
                // Writes joyTomorrowPremium, which only doInBackground creates, according to
                // joyTomorrowPremiumValue.
                case 540:
                    if(joyTomorrowPremiumValue==1)
                        joyTomorrowPremium.replaceAll(xmlFileBaseModel);
                    else if(joyTomorrowPremiumValue==2)
                        joyTomorrowPremium.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("joy_tomorrow_premium", "3");
                    break;
                // Writes combiCareEnhance according to combiCareEnhanceMode.
                case 610:
                    if (combiCareEnhanceMode == 1)
                        combiCareEnhance.replaceAll(xmlFileBaseModel);
                    else if (combiCareEnhanceMode == 2)
                        combiCareEnhance.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("combi_care_enhance", "3");
                    break;
                // Writes covidCarePlus, created in loadCovidCarePlus, according to
                // covidCarePlusMode.
                case 615:
                    if (covidCarePlusMode == 1)
                        covidCarePlus.replaceAll(xmlFileBaseModel);
                    else if (covidCarePlusMode == 2)
                        covidCarePlus.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("combi_covid_care", "3");
                    break;
                // Writes arogyaSanjeevni according to arogyaSanjeevniMode.
                case 611:
                    if (arogyaSanjeevniMode == 1)
                        arogyaSanjeevni.replaceAll(xmlFileBaseModel);
                    else if (arogyaSanjeevniMode == 2)
                        arogyaSanjeevni.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("arogya_sanjeevni", "3");
                    break;
                // Writes posEnhance according to posEnhanceMode.
                case 612:
                    if (posEnhanceMode == 1)
                        posEnhance.replaceAll(xmlFileBaseModel);
                    else if (posEnhanceMode == 2)
                        posEnhance.insertAll(xmlFileBaseModel);
                    preferences.putString("Not Parsed", "Parsed");

                    settings.updateStatus("pos_enhance", "3");
                    break;
            }
        } else {
            // With a null response nothing is parsed or written, and the plan's status keeps its
            // value of 1 or 2, so the loaders' check sends the request again on a later run.
            Toast.makeText(appContext, "No Response from the server", Toast.LENGTH_SHORT).show();
        }
    }
}
