/*
 * Prices a quotation on the device from the form the agent fills in. buildPlans lists the plans
 * this screen can price, findViews keeps the configured ones and wires up the form, and showPlan
 * reshapes the form for the chosen plan. calculate checks the birth date and age, then hands off
 * to healthPremium, paPremium or travelPremium, which read the pre-GST premium by a rate key. It
 * keeps the result in fields that any form change clears. Buy, Email and Share turn that kept
 * result into proposal arguments and settings, or into a SendQuoteModel, and they do nothing until
 * a calculation stands.
 */
package com.valnodor.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.CareCoverPlan;
import com.valnodor.database.CombiCareEnhanceTable;
import com.valnodor.database.CriticalMediclaimSelectTable;
import com.valnodor.database.DomesticTravelSelectTable;
import com.valnodor.database.ExploreAsiaTable;
import com.valnodor.database.ExploreCanadaTable;
import com.valnodor.database.ExploreEuropeDao;
import com.valnodor.database.ExplorePlusWw100000Table;
import com.valnodor.database.ExplorePlusWw50000Table;
import com.valnodor.database.ExploreStartWw30000Table;
import com.valnodor.database.ExploreSuperExcl100000Dao;
import com.valnodor.database.ExploreSuperExcl300000Dao;
import com.valnodor.database.ExploreSuperExcl500000XmlDao;
import com.valnodor.database.ExploreSuperExcl50000XmlDao;
import com.valnodor.database.ExploreSuperWw100000XmlDao;
import com.valnodor.database.ExploreSuperWw500000Cache;
import com.valnodor.database.ExploreSuperWw50000Cache;
import com.valnodor.database.ExploreUltraExcl1000000Cache;
import com.valnodor.database.ExploreUltraExcl100000Store;
import com.valnodor.database.ExploreUltraExcl300000Store;
import com.valnodor.database.ExploreUltraXml500000Table;
import com.valnodor.database.ExploreUltraXml50000Table;
import com.valnodor.database.ExploreUltraXmlStore;
import com.valnodor.database.FontSetup;
import com.valnodor.database.GlobalCareDao;
import com.valnodor.database.GoldExWorldwideDao;
import com.valnodor.database.GoldWorldwideXmlDao;
import com.valnodor.database.GroupTravelSelectDao;
import com.valnodor.database.HealthCare;
import com.valnodor.database.HealthCareAdvantageXmlDao;
import com.valnodor.database.HealthCareCache;
import com.valnodor.database.HealthCareSeniorCache;
import com.valnodor.database.HealthDiabetesFreedomStore;
import com.valnodor.database.HealthPosCareFreedomStore;
import com.valnodor.database.HniCareXmlDao;
import com.valnodor.database.JoyFloaterCache;
import com.valnodor.database.JoyIndividualCache;
import com.valnodor.database.JoyTommorowStore;
import com.valnodor.database.MediclaimSelectXmlStore;
import com.valnodor.database.NcbStore;
import com.valnodor.database.PlanDao;
import com.valnodor.database.PlatinumExWorldwideXmlDao;
import com.valnodor.database.PlatinumWorldwideXmlDao;
import com.valnodor.database.Secure;
import com.valnodor.database.TravelNewExploreTable;
import com.valnodor.database.XmlArogyaSanjeevniDao;
import com.valnodor.database.XmlAssureDao;
import com.valnodor.database.XmlCancerClaimAdvanceDao;
import com.valnodor.database.XmlCancerClaimSelectDao;
import com.valnodor.database.XmlEnhanceAnywhereDao;
import com.valnodor.database.XmlEnhanceDao;
import com.valnodor.database.XmlExploreAfricaDao;
import com.valnodor.database.XmlExplorePlusExcl100000Dao;
import com.valnodor.database.XmlExplorePlusExcl50000Dao;
import com.valnodor.database.XmlExploreSuperDao;
import com.valnodor.database.XmlExploreUltraExcl500000Dao;
import com.valnodor.database.XmlExploreUltraExcl50000Dao;
import com.valnodor.database.XmlExploreUltraWw100000Dao;
import com.valnodor.database.XmlExploreUltraWw300000Dao;
import com.valnodor.database.XmlHealthCareFreedomDao;
import com.valnodor.database.XmlHealthCareHeartDao;
import com.valnodor.database.XmlHealthPosCareSeniorDao;
import com.valnodor.database.XmlHeartMediclaimSelectDao;
import com.valnodor.database.XmlPosCareSmartSelectDao;
import com.valnodor.database.XmlPosEnhanceDao;
import com.valnodor.database.XmlSuperSaverCareDao;
import com.valnodor.listener.CompletionListener;
import com.valnodor.model.AddonsModel;
import com.valnodor.model.Id;
import com.valnodor.model.ProfileResponseModel;
import com.valnodor.model.SPModelResponse;
import com.valnodor.model.ScreenModel;
import com.valnodor.model.SendQuoteModel;
import com.valnodor.model.healthlifeplan.ContactDetailHealthLife;
import com.valnodor.model.healthlifeplan.EmailDetailHealthLife;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.task.XmlFileDownloadTask;
import com.valnodor.ui.activity.LoginActivity;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.ui.dialogue.SendLinkDialogueFragment;
import com.valnodor.ui.dialogue.SPSelectDialogFragment;
import com.valnodor.util.CoverAmountCodes;
import com.valnodor.util.InsurerCodeMapper;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.PlanUtils;
import com.valnodor.util.PolicyCodes2;
import com.valnodor.util.PremiumCalculator;
import com.valnodor.util.PremiumCalculator2;
import com.valnodor.util.PremiumCodeMapper;
import com.valnodor.util.PricingCodes;
import com.valnodor.util.ProviderCodeMapper;
import com.valnodor.util.RateSettings;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SeriesCodeMapper;
import com.valnodor.util.ShareQuoteHelper;
import com.valnodor.util.SumInsuredCodes;
import com.valnodor.util.SumInsuredCodes2;
import com.valnodor.util.TierCodeMapper;
import com.valnodor.util.TripCodeMapper;

import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Quotation: the agent picks a plan and the cover, and the premium is read from the plan's rate
 * table (the quote files that XmlFileDownloadTask brings into the table_xml_* tables, which this
 * screen refreshes when it opens) and multiplied by the GST multiplier the configuration stored
 * ("gst_multiplier", from SERVICETAX). A few premiums come from tables in the code instead:
 * Secure V2 / Pos Secure (PlanUtils), the OPD part of OPD Care (PremiumCalculator) and the Covid
 * Care Plus part of Care + Covid Care Plus (PremiumCalculator2).
 *
 * Rows of the rate tables are looked up by their "detail" text:
 * health, mediclaim and PA plans: "ageBand|sumInsured|tenure|<adults>A<children>C", with "|PA"
 * appended when the PA cover is taken, "|<enhance sum insured>" for Combi and "|D<deductible>"
 * for Pos Enhance; an individual cover is priced per member as "1A0C". The NCB table uses the
 * same key. Travel plans: "sumInsured|ageBand|dayBand" per traveller (Domestic Travel puts its
 * product code in front). The content of a row is the premium before GST.
 *
 * The health-and-life combined plan (product 12024) prices its health part from the Care rows
 * for the proposer alone, then hands the proposer and the health cover on to its premium screen,
 * LifeInsuranceDetailFragment, which adds the life part.
 *
 * The result can be bought (the agent's sales person, the insured details screen, then the
 * questions and the proposal), e-mailed (SendLinkDialogueFragment) or shared as a pay link
 * (ShareQuoteHelper); these need a signed-in agent, anyone else is sent to the login first.
 * Saved drafts are one tap away. The
 * screen is open to everyone (Home's Get Quote), so like the product screens it has the side menu
 * only for a signed-in agent.
 */
public class QuotationCalPremiumFragment extends ProductBaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Plan families. Each one decides which form section showPlan shows and which premium method
     * calculate calls.
     */
    private static final int HEALTH = 0;
    private static final int PA = 1;
    private static final int TRAVEL = 2;
    private static final int DOMESTIC = 3;
    private static final int STUDENT = 4;

    /**
     * The meaning of a health plan's optional second spinner: nothing, an OPD amount, Combi's
     * Enhance sum insured, the Covid Care Plus sum insured or the Pos Enhance deductible.
     * healthPremium, encodedSumInsured and saveQuotationSettings act on it.
     */
    private static final int SECOND_NONE = 0;
    private static final int SECOND_OPD = 1;
    private static final int SECOND_COMBI = 2;
    private static final int SECOND_COVID = 3;
    private static final int SECOND_DEDUCTIBLE = 4;

    /**
     * The product id of the health-and-life combined plan (LifeInsuranceDetailFragment sends it).
     */
    private static final String HEALTH_LIFE_PRODUCT = "12024";

    /**
     * Sums insured offered per plan, written as the amounts the rate keys carry; the spinner lists
     * them in this order.
     */
    private static final String[] CARE_SI = {"300000", "400000", "500000", "700000", "1000000", "1500000", "2000000", "2500000", "5000000", "6000000"};
    private static final String[] POS_CARE_SI = {"400000", "500000"};
    private static final String[] POS_SMART_SI = {"500000"};
    private static final String[] GLOBAL_SI = {"5000000", "7500000", "10000000"};
    private static final String[] HNI_SI = {"2500000", "5000000"};
    private static final String[] SUPER_SAVER_SI = {"200000", "300000", "400000"};
    private static final String[] FOUR_SI = {"300000", "500000", "700000", "1000000"};
    private static final String[] TWO_SI = {"300000", "500000"};
    private static final String[] ADVANTAGE_SI = {"2500000", "5000000", "10000000"};
    private static final String[] AROGYA_SI = {"100000", "200000", "300000", "400000", "500000"};
    private static final String[] ENHANCE_SI = {"300000", "500000", "1000000", "1500000", "2000000", "2500000"};
    private static final String[] POS_ENHANCE_SI = {"200000", "300000", "400000", "500000"};
    private static final String[] ASSURE_SI = {"500000", "1000000", "1500000", "2000000", "2500000"};
    private static final String[] MEDICLAIM_SI = {"1000000", "2000000", "2500000", "5000000", "10000000", "20000000"};
    private static final String[] SECURE_SI = {"500000", "1000000", "1500000", "2000000", "2500000"};
    private static final String[] SECURE_V2_SI = {"1000000", "1500000", "2000000", "2500000", "3000000", "5000000", "10000000", "20000000", "30000000"};
    private static final String[] SECURE_5_SI = {"1000000", "1500000", "2000000", "2500000", "3000000"};
    private static final String[] DOMESTIC_SI = {"100000", "200000", "300000", "500000"};
    /**
     * OPD amounts go to PremiumCalculator and into the add-on code; for example, 10000 becomes
     * OPDCARE-10000.
     */
    private static final String[] OPD_AMOUNTS = {"5000", "10000", "15000", "20000", "25000", "30000", "35000", "40000", "45000", "50000"};
    private static final String[] COVID_SI = {"500000", "1000000"};

    /**
     * Destinations that have a rate table: label, Explore product code, Pos product code.
     */
    private static final String[][] REGIONS = {
            {"Asia", "40001130", "40001141"},
            {"Africa", "40001132", ""},
            {"Europe", "40001133", ""},
            {"Canada", "40001134", ""},
            {"Worldwide - Gold", "40001136", "40001143"},
            {"WW excl US/CAN - Gold", "40001139", "40001146"},
            {"Worldwide - Platinum", "40001137", "40001144"},
            {"WW excl US/CAN - Platinum", "40001140", "40001147"}};
    /**
     * Row i lists the sums insured of REGIONS row i, so both arrays must keep the same order and
     * length; updateTravelFields finds the row through regionIndex.
     */
    private static final String[][] REGION_SI = {
            {"10000", "25000", "50000", "100000"},
            {"25000", "50000", "100000"},
            {"30000", "100000"},
            {"50000", "100000"},
            {"50000", "100000", "200000", "300000", "500000"},
            {"50000", "100000", "200000", "300000", "500000"},
            {"50000", "100000", "300000", "500000", "750000", "1000000"},
            {"50000", "100000", "300000", "500000", "750000", "1000000"}};

    /**
     * Student Explore packages: label, package id, sums insured (the sub-package code is the
     * position of the amount: "001", "002", ...).
     */
    private static final String[][] STUDENT_PACKAGES = {
            {"Explore Start - Worldwide", "40001023", "30000"},
            {"Explore Plus - Worldwide", "40001024", "50000,100000"},
            {"Explore Plus - Excl US/Canada", "40001027", "50000,100000"},
            {"Explore Super - Worldwide", "40001025", "50000,100000,300000,500000"},
            {"Explore Super - Excl US/Canada", "40001028", "50000,100000,300000,500000"},
            {"Explore Ultra - Worldwide", "40001026", "50000,100000,300000,500000,1000000"},
            {"Explore Ultra - Excl US/Canada", "40001029", "50000,100000,300000,500000,1000000"}};

    /**
     * The third entry is the annual trip. updateTravelFields and travelPremium compare the
     * selection with DOMESTIC_TRIPS[2] by text, so changing that text changes which trip counts as
     * annual.
     */
    private static final String[] DOMESTIC_TRIPS = {"One Way Trip", "Round Trip", "Annual Trip 365 Days"};
    /**
     * Per-trip limits of a multi-trip policy; the chosen one ends the rate key as MULTI-<days>.
     */
    private static final String[] MULTI_TRIP_DAYS = {"30", "45", "60", "90"};
    /**
     * Course lengths in months; travelPremium adds the chosen months to the start date to find the
     * end.
     */
    private static final String[] COURSE_MONTHS = {"6", "12", "18", "24", "30", "36"};

    /**
     * A plan this screen can price.
     */
    private static class QuotePlan {
        final String name;
        final int family;
        /**
         * Null for the Travel-family and Student plans, whose amounts come from the destination or
         * the package instead.
         */
        final String[] sumInsured;
        /**
         * Empty for the travel plans and for Secure V2 and Pos Secure; travel quotes send
         * travellingTo as the product id instead.
         */
        final String productId;
        /**
         * Defaults that the builder methods override: a plain plan offers tenures 1 to 3, up to 2
         * adults and 4 children, and ages 18 to 65.
         */
        String[] tenures = {"1", "2", "3"};
        /**
         * Whether Family Floater is offered next to Individual.
         */
        boolean floater;
        boolean paAddon;
        boolean ncb;
        boolean paymentFrequency;
        int second = SECOND_NONE;
        int maxAdults = 2;
        int maxChildren = 4;
        int minAge = 18;
        int maxAge = 65;

        QuotePlan(String name, int family, String[] sumInsured, String productId) {
            this.name = name;
            this.family = family;
            this.sumInsured = sumInsured;
            this.productId = productId;
        }

        /**
         * Each builder method sets one option and returns the same plan, so buildPlans can chain
         * them.
         */
        QuotePlan floater() {
            floater = true;
            return this;
        }

        QuotePlan pa() {
            paAddon = true;
            return this;
        }

        QuotePlan ncb() {
            ncb = true;
            return this;
        }

        QuotePlan second(int kind) {
            second = kind;
            return this;
        }

        QuotePlan ages(int min, int max) {
            minAge = min;
            maxAge = max;
            return this;
        }

        QuotePlan tenures(String... values) {
            tenures = values;
            return this;
        }

        QuotePlan frequency() {
            paymentFrequency = true;
            return this;
        }

        QuotePlan members(int adults, int children) {
            maxAdults = adults;
            maxChildren = children;
            return this;
        }

        boolean isMediclaim() {
            // Matches the Critical, Cancer, Heart and Operation Mediclaim plans by their ending
            // and the Advanced cancer plan by its full name; encodedSumInsured uses this as its
            // fallback.
            return name.endsWith("Mediclaim") || name.equals("Cancer Mediclaim (Advanced)");
        }
    }

    private View rootView;
    /**
     * Preferences opened with the app name; they hold the login flag, the user id, the GST
     * multiplier and the settings written for later screens.
     */
    private PrefsHelper prefs;
    private CareCoverPlan careCoverPlan;
    /**
     * Filled by buildPlans, then cut down by findViews to the plans offered; after that its order
     * is the plan spinner's order.
     */
    private final List<QuotePlan> plans = new ArrayList<QuotePlan>();
    /**
     * The plan on display. Every form, premium and result method reads it, and onItemSelected
     * compares spinner picks with it by identity.
     */
    private QuotePlan plan;
    /**
     * False until the quote-file refresh finishes (or at once when offline); calculate refuses to
     * price before that.
     */
    private boolean ratesReady;

    private Spinner planSpinner, sumInsuredSpinner, coverSpinner, adultSpinner, childSpinner, tenureSpinner, secondSpinner,
            frequencySpinner, regionSpinner, tripTypeSpinner, durationSpinner, travellerSpinner, transportSpinner, purposeSpinner;
    private TextView eldestDobView, startDateView, endDateView, secondLabel, durationLabel, regionLabel, tripTypeLabel;
    private CheckBox paCheck, ncbCheck, usaCheck, everydayCheck, accidentCheck;
    private EditText incomeInput, passportInput;
    private RadioButton salariedRadio, pedYesRadio;
    private View resultLayout;

    /**
     * The last calculation, kept for Buy, Email and Share.
     */
    private boolean calculated;
    /**
     * Premium with GST, rounded by showResult; it goes to the proposal arguments, the e-mail model
     * and the analytics event.
     */
    private long totalPremium;
    /**
     * NCB part of the last health calculation. It is computed for NCB plans even when the box is
     * unticked and reset to 0 on each health calculation; the proposal gets it rounded.
     */
    private double ncbPremium;
    /**
     * The amount picked in the sum insured spinner, not its code; encodedSumInsured derives the
     * codes from it.
     */
    private String quotedSumInsured;
    /**
     * Product code the travel premium was priced for: the region's Explore or Pos code, the
     * domestic code from TripCodeMapper, or the Student Explore package id.
     */
    private String travellingTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);
        // Built once; a later onCreateView only detaches and reuses the same form, so the inputs
        // and any shown result survive going back.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Quotation");
            rootView = inflater.inflate(R.layout.screen_quotation_premium, container, false);
            prefs = new PrefsHelper(activity, getString(R.string.app_name));
            careCoverPlan = new CareCoverPlan(activity);
            // findViews filters the list that buildPlans fills, so buildPlans must run first.
            buildPlans();
            findViews();
            // The quote tables are refreshed each time the view is built, so a freshly opened
            // screen may refuse to price until the download ends.
            refreshRates();
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void buildPlans() {
        // Names are matched exactly in healthRate, encodedSumInsured and several other checks, and
        // case-insensitively against the configured names, so renaming a plan means changing those
        // matches too. Several plans share a product id; the name, not the id, picks the rate
        // table.
        plans.add(new QuotePlan("Care", HEALTH, CARE_SI, "10001101").floater().pa().ncb());
        plans.add(new QuotePlan("Pos Care", HEALTH, POS_CARE_SI, "10001102").floater().pa());
        plans.add(new QuotePlan("Pos Care Smart Select", HEALTH, POS_SMART_SI, "10001102").floater().pa());
        plans.add(new QuotePlan("Care Global", HEALTH, GLOBAL_SI, "10001101").floater().pa());
        plans.add(new QuotePlan("CARE for HNI", HEALTH, HNI_SI, "10001101").floater());
        plans.add(new QuotePlan("Care Super Saver", HEALTH, SUPER_SAVER_SI, "10001101").floater());
        plans.add(new QuotePlan("Pos Care Super Saver", HEALTH, SUPER_SAVER_SI, "10001102").floater());
        plans.add(new QuotePlan("Care Senior", HEALTH, FOUR_SI, "10001101").floater().ages(61, 100).members(2, 0));
        plans.add(new QuotePlan("Pos Care Senior", HEALTH, TWO_SI, "10001102").floater().ages(61, 100).members(2, 0));
        plans.add(new QuotePlan("Care Heart", HEALTH, FOUR_SI, "12001006").floater());
        plans.add(new QuotePlan("OPD Care", HEALTH, CARE_SI, "10001101").floater().second(SECOND_OPD));
        plans.add(new QuotePlan("Care Freedom", HEALTH, FOUR_SI, "12001002").floater());
        plans.add(new QuotePlan("Pos Care Freedom", HEALTH, TWO_SI, "12001009").floater());
        plans.add(new QuotePlan("Care Freedom - Diabetes", HEALTH, FOUR_SI, "12001002").floater());
        plans.add(new QuotePlan("Care Advantage", HEALTH, ADVANTAGE_SI, "10001107").floater());
        plans.add(new QuotePlan("Combi (Care+Enhance)", HEALTH, CARE_SI, "10001101").floater().second(SECOND_COMBI));
        plans.add(new QuotePlan("Care + Covid Care Plus", HEALTH, CARE_SI, "10001101").floater().second(SECOND_COVID));
        // The health-and-life plan: one proposer, a one-year tenure and Individual cover only,
        // priced from the Care rows.
        plans.add(new QuotePlan("Mera Mediclaim Plan", HEALTH, CARE_SI, HEALTH_LIFE_PRODUCT).tenures("1").members(1, 0));
        // Its name comes from a string resource, and healthRate compares against the same
        // resource, so the two stay in step.
        plans.add(new QuotePlan(getString(R.string.arogya_plan), HEALTH, AROGYA_SI, "10001106").floater());
        plans.add(new QuotePlan("Enhance", HEALTH, ENHANCE_SI, "11001001").floater());
        plans.add(new QuotePlan("Pos Enhance", HEALTH, POS_ENHANCE_SI, "11001005").floater().second(SECOND_DEDUCTIBLE));
        plans.add(new QuotePlan("Enhance Anywhere", HEALTH, ENHANCE_SI, "11001002").floater());
        plans.add(new QuotePlan("Joy Today", HEALTH, TWO_SI, "10041001").floater().tenures("3").ages(18, 45));
        plans.add(new QuotePlan("Joy Tomorrow", HEALTH, TWO_SI, "10042001").floater().tenures("3").ages(18, 45));
        plans.add(new QuotePlan("Assure", HEALTH, ASSURE_SI, "20001004").members(1, 0));
        plans.add(new QuotePlan("Critical Mediclaim", HEALTH, MEDICLAIM_SI, "10001001").floater().frequency());
        plans.add(new QuotePlan("Cancer Mediclaim", HEALTH, MEDICLAIM_SI, "10001002").floater().frequency());
        plans.add(new QuotePlan("Cancer Mediclaim (Advanced)", HEALTH, MEDICLAIM_SI, "10001002").floater().frequency());
        plans.add(new QuotePlan("Heart Mediclaim", HEALTH, MEDICLAIM_SI, "10001003").floater().frequency());
        plans.add(new QuotePlan("Operation Mediclaim", HEALTH, MEDICLAIM_SI, "10001004").floater().frequency());
        plans.add(new QuotePlan("Secure", PA, SECURE_SI, "30001001").tenures("1"));
        // Secure V2 and Pos Secure have no product id and no rate table; paPremium prices them
        // with PlanUtils.
        plans.add(new QuotePlan("Secure V2", PA, SECURE_V2_SI, "").tenures("1"));
        plans.add(new QuotePlan("Pos Secure", PA, SECURE_V2_SI, "").tenures("1"));
        plans.add(new QuotePlan("Secure 5", PA, SECURE_5_SI, "30001005").tenures("1"));
        // Travel plans take any age from 0 to 100 and leave sumInsured null; their amounts come
        // from REGION_SI or the student package.
        plans.add(new QuotePlan("Travel", TRAVEL, null, "").ages(0, 100).tenures("1"));
        plans.add(new QuotePlan("Pos Travel", TRAVEL, null, "").ages(0, 100).tenures("1"));
        plans.add(new QuotePlan("New Explore", TRAVEL, null, "").ages(0, 100).tenures("1"));
        plans.add(new QuotePlan("Group Travel", TRAVEL, null, "").ages(0, 100).tenures("1"));
        plans.add(new QuotePlan("Domestic Travel", DOMESTIC, DOMESTIC_SI, "").ages(0, 100).tenures("1"));
        plans.add(new QuotePlan("Student Explore", STUDENT, null, "").ages(16, 35).tenures("1"));
    }

    private void findViews() {
        planSpinner = (Spinner) rootView.findViewById(R.id.spnQuotePlan);
        sumInsuredSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteSumInsured);
        coverSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteCoverType);
        adultSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteAdults);
        childSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteChildren);
        tenureSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteTenure);
        secondSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteSecond);
        secondLabel = (TextView) rootView.findViewById(R.id.spnQuoteSecondLabel);
        frequencySpinner = (Spinner) rootView.findViewById(R.id.spnQuotePaymentFrequency);
        regionSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteRegion);
        regionLabel = (TextView) rootView.findViewById(R.id.spnQuoteRegionLabel);
        tripTypeSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteTripType);
        tripTypeLabel = (TextView) rootView.findViewById(R.id.spnQuoteTripTypeLabel);
        durationSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteDuration);
        durationLabel = (TextView) rootView.findViewById(R.id.spnQuoteDurationLabel);
        travellerSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteTravellers);
        transportSpinner = (Spinner) rootView.findViewById(R.id.spnQuoteTransport);
        purposeSpinner = (Spinner) rootView.findViewById(R.id.spnQuotePurpose);
        eldestDobView = (TextView) rootView.findViewById(R.id.txvQuoteEldestDob);
        startDateView = (TextView) rootView.findViewById(R.id.txvQuoteStartDate);
        endDateView = (TextView) rootView.findViewById(R.id.txvQuoteEndDate);
        paCheck = (CheckBox) rootView.findViewById(R.id.cbQuotePa);
        ncbCheck = (CheckBox) rootView.findViewById(R.id.cbQuoteNcb);
        usaCheck = (CheckBox) rootView.findViewById(R.id.cbQuoteUsa);
        everydayCheck = (CheckBox) rootView.findViewById(R.id.cbQuoteEverydayCare);
        accidentCheck = (CheckBox) rootView.findViewById(R.id.cbQuoteAccidentHospital);
        incomeInput = (EditText) rootView.findViewById(R.id.edtQuoteIncome);
        passportInput = (EditText) rootView.findViewById(R.id.edtQuotePassport);
        salariedRadio = (RadioButton) rootView.findViewById(R.id.rbQuoteSalaried);
        pedYesRadio = (RadioButton) rootView.findViewById(R.id.rbQuotePedYes);
        resultLayout = rootView.findViewById(R.id.llyQuoteResult);
        // Default answers, so the PA and travel sections always have a choice: salaried, and no
        // pre-existing disease.
        salariedRadio.setChecked(true);
        ((RadioButton) rootView.findViewById(R.id.rbQuotePedNo)).setChecked(true);

        // The plans offered are the configured ones this screen can price; without a saved
        // configuration every plan it knows is offered.
        List<String> configured = new PlanDao(activity).getPlanNames();
        List<QuotePlan> offered = new ArrayList<QuotePlan>();
        for (QuotePlan candidate : plans) {
            // An empty configuration lets every plan through; otherwise a plan needs a configured
            // name equal to its own, ignoring case and surrounding spaces.
            if (configured.isEmpty() || containsIgnoreCase(configured, candidate.name)) {
                offered.add(candidate);
            }
        }
        // If the configuration names none of these plans, all plans are offered rather than an
        // empty spinner.
        if (offered.isEmpty()) {
            offered.addAll(plans);
        }
        // The list is refilled in place because the field is final; from here on its indexes are
        // the spinner's positions.
        plans.clear();
        plans.addAll(offered);
        List<String> names = new ArrayList<String>();
        int selected = 0;
        // A "Plan" argument preselects that plan by name, ignoring case; an unknown name leaves
        // the first plan selected.
        String requested = getArguments() != null ? getArguments().getString("Plan") : null;
        for (int i = 0; i < plans.size(); i++) {
            names.add(plans.get(i).name);
            if (requested != null && plans.get(i).name.equalsIgnoreCase(requested)) {
                selected = i;
            }
        }
        setOptions(planSpinner, names);
        // The selection is set before the listener is attached, and showPlan below makes that plan
        // current, so onItemSelected ignores the spinner's first report of it.
        planSpinner.setSelection(selected);
        planSpinner.setOnItemSelectedListener(this);
        regionSpinner.setOnItemSelectedListener(this);
        tripTypeSpinner.setOnItemSelectedListener(this);
        coverSpinner.setOnItemSelectedListener(this);
        sumInsuredSpinner.setOnItemSelectedListener(this);
        adultSpinner.setOnItemSelectedListener(this);
        childSpinner.setOnItemSelectedListener(this);

        // Positions matter: 1 is Monthly and 2 is Quarterly for showResult's instalment split, and
        // the upper-cased text is passed to the proposal.
        setOptions(frequencySpinner, new String[]{"Annual", "Monthly", "Quarterly"});
        setOptions(transportSpinner, new String[]{"Air", "Rail", "Road"});
        setOptions((Spinner) rootView.findViewById(R.id.spnQuoteSalutation), new String[]{"Mr", "Ms", "Mrs"});

        eldestDobView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        rootView.findViewById(R.id.btnQuoteCalculate).setOnClickListener(this);
        rootView.findViewById(R.id.btnQuoteBuy).setOnClickListener(this);
        rootView.findViewById(R.id.btnQuoteEmail).setOnClickListener(this);
        rootView.findViewById(R.id.btnQuoteShare).setOnClickListener(this);
        rootView.findViewById(R.id.txvQuoteDrafts).setOnClickListener(this);
        // showPlan runs after every view is found and every listener is set, because it fills the
        // spinners those listeners watch.
        showPlan(plans.get(selected));
    }

    private static boolean containsIgnoreCase(List<String> values, String value) {
        for (String item : values) {
            // Null entries are skipped, and stored names are trimmed before the case-insensitive
            // comparison.
            if (item != null && item.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private void setOptions(Spinner spinner, String[] options) {
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, options));
    }

    private void setOptions(Spinner spinner, List<String> options) {
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, options));
    }

    /**
     * Inclusive at both ends: range(1, 2) gives "1","2" and range(0, 4) gives "0" to "4".
     */
    private static String[] range(int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = String.valueOf(i);
        }
        return values;
    }

    /**
     * Brings in the quote files that changed since the last time (status 1 or 2 in
     * table_xml_files). Premiums can be worked out once that has finished.
     */
    private void refreshRates() {
        // Offline, the tables already stored are used as they are, and pricing is allowed at once.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ratesReady = true;
            return;
        }
        // ratesReady is set only from the completion callback; until then calculate shows a wait
        // message.
        new XmlFileDownloadTask(activity, new CompletionListener() {
            @Override
            public void onCompleted() {
                ratesReady = true;
            }
        }).execute();
    }

    // ---------------------------------------------------------------- form

    private void showPlan(QuotePlan selectedPlan) {
        // A new plan always drops any shown result, so Buy, Email and Share cannot act on another
        // plan's quote.
        plan = selectedPlan;
        clearResult();
        boolean health = plan.family == HEALTH;
        boolean travel = plan.family == TRAVEL || plan.family == DOMESTIC || plan.family == STUDENT;
        // Exactly one of the health, Secure and travel sections is visible; the proposer block
        // appears only for the health-and-life plan.
        rootView.findViewById(R.id.llyQuoteHealth).setVisibility(health ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.llyQuoteSecure).setVisibility(plan.family == PA ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.llyQuoteTravel).setVisibility(travel ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.llyQuoteProposer).setVisibility(plan.productId.equals(HEALTH_LIFE_PRODUCT) ? View.VISIBLE : View.GONE);

        if (health) {
            // New adapters reset each spinner to its first entry, so changing the plan resets
            // cover, members, tenure and amount.
            setOptions(coverSpinner, plan.floater ? new String[]{"Individual", "Family Floater"} : new String[]{"Individual"});
            setOptions(adultSpinner, range(1, plan.maxAdults));
            setOptions(childSpinner, range(0, plan.maxChildren));
            setOptions(tenureSpinner, plan.tenures);
            setOptions(sumInsuredSpinner, plan.sumInsured);
            // The second spinner and its label appear only for plans with a second option; for
            // other plans the old options stay hidden and are never read.
            boolean hasSecond = plan.second != SECOND_NONE;
            secondSpinner.setVisibility(hasSecond ? View.VISIBLE : View.GONE);
            secondLabel.setVisibility(hasSecond ? View.VISIBLE : View.GONE);
            if (plan.second == SECOND_OPD) {
                secondLabel.setText(R.string.opd_amount);
                setOptions(secondSpinner, OPD_AMOUNTS);
            } else if (plan.second == SECOND_COMBI) {
                secondLabel.setText(R.string.enhance_sum_insured);
                setOptions(secondSpinner, ENHANCE_SI);
            } else if (plan.second == SECOND_COVID) {
                secondLabel.setText(R.string.covid_sum_insured);
                setOptions(secondSpinner, COVID_SI);
            } else if (plan.second == SECOND_DEDUCTIBLE) {
                secondLabel.setText(R.string.deductible);
                setOptions(secondSpinner, POS_ENHANCE_SI);
            }
            paCheck.setVisibility(plan.paAddon ? View.VISIBLE : View.GONE);
            ncbCheck.setVisibility(plan.ncb ? View.VISIBLE : View.GONE);
            // The USA and everyday care boxes belong only to Care Global, whose choices
            // saveQuotationSettings stores.
            boolean global = plan.name.equalsIgnoreCase("Care Global");
            usaCheck.setVisibility(global ? View.VISIBLE : View.GONE);
            everydayCheck.setVisibility(global ? View.VISIBLE : View.GONE);
            frequencySpinner.setVisibility(plan.paymentFrequency ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.spnQuotePaymentFrequencyLabel).setVisibility(plan.paymentFrequency ? View.VISIBLE : View.GONE);
        } else if (plan.family == PA) {
            setOptions(sumInsuredSpinner, plan.sumInsured);
            // The accident add-on box is offered only for the two plans that PlanUtils prices.
            accidentCheck.setVisibility(plan.name.equalsIgnoreCase("Secure V2") || plan.name.equalsIgnoreCase("Pos Secure")
                    ? View.VISIBLE : View.GONE);
        } else {
            showTravelOptions();
        }
        // Health and travel ask for the eldest member's birth date; PA plans ask for the insured's
        // own.
        eldestDobView.setHint(plan.family == HEALTH || travel ? R.string.dob_of_eldest_mem : R.string.date_of_birth);
    }

    private void showTravelOptions() {
        // Students travel alone, so the traveller count is hidden and travelPremium uses 1.
        travellerSpinner.setVisibility(plan.family == STUDENT ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.spnQuoteTravellersLabel).setVisibility(plan.family == STUDENT ? View.GONE : View.VISIBLE);
        transportSpinner.setVisibility(plan.family == DOMESTIC ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.spnQuoteTransportLabel).setVisibility(plan.family == DOMESTIC ? View.VISIBLE : View.GONE);
        // One to six travellers; the per-traveller rate is multiplied by this count.
        setOptions(travellerSpinner, range(1, 6));
        List<String> labels = new ArrayList<String>();
        if (plan.family == TRAVEL) {
            regionLabel.setText(R.string.destination);
            // Pos Travel lists only destinations with a Pos code, five of the eight rows; the
            // other travel plans list all of them.
            boolean pos = plan.name.equalsIgnoreCase("Pos Travel");
            for (String[] region : REGIONS) {
                if (!pos || !TextUtils.isEmpty(region[2])) {
                    labels.add(region[0]);
                }
            }
            setOptions(tripTypeSpinner, new String[]{"Single Trip", "Multi Trip"});
            setOptions(purposeSpinner, new String[]{"Holiday", "Business"});
        } else if (plan.family == DOMESTIC) {
            regionLabel.setText(R.string.trip_type);
            for (String trip : DOMESTIC_TRIPS) {
                labels.add(trip);
            }
            setOptions(tripTypeSpinner, new String[]{"Single Trip"});
            setOptions(purposeSpinner, new String[]{"Holiday", "Business"});
            // Domestic amounts are fixed; for Travel and Student plans, updateTravelFields sets
            // them from the selection.
            setOptions(sumInsuredSpinner, DOMESTIC_SI);
        } else {
            regionLabel.setText(R.string.student_package);
            for (String[] studentPackage : STUDENT_PACKAGES) {
                labels.add(studentPackage[0]);
            }
            setOptions(tripTypeSpinner, new String[]{"Single Trip"});
            setOptions(purposeSpinner, new String[]{"Higher Education", "Study"});
        }
        // The trip type matters only for the Travel family; Domestic Travel decides annual cover
        // through the region spinner's entry.
        tripTypeSpinner.setVisibility(plan.family == TRAVEL ? View.VISIBLE : View.GONE);
        tripTypeLabel.setVisibility(plan.family == TRAVEL ? View.VISIBLE : View.GONE);
        setOptions(regionSpinner, labels);
        updateTravelFields();
    }

    /**
     * The sums insured follow the destination or package, and the trip length is asked for as
     * an end date, a multi-trip length or (students) a course length.
     */
    private void updateTravelFields() {
        // The region spinner holds a destination, a domestic trip kind or a student package,
        // depending on the family; with no selection the text is "", and the first row's data is
        // used.
        String selection = regionSpinner.getSelectedItem() == null ? "" : regionSpinner.getSelectedItem().toString();
        if (plan.family == TRAVEL) {
            // The row is found by label, not position, because Pos Travel's list skips rows of
            // REGIONS.
            setOptions(sumInsuredSpinner, REGION_SI[regionIndex(selection)]);
        } else if (plan.family == STUDENT) {
            // A package's amounts are stored comma-separated; for example, "50000,100000" gives
            // two options.
            setOptions(sumInsuredSpinner, studentPackage(selection)[2].split(","));
        }
        boolean multi = plan.family == TRAVEL && tripTypeSpinner.getSelectedItemPosition() == 1;
        boolean annual = plan.family == DOMESTIC && selection.equals(DOMESTIC_TRIPS[2]);
        boolean student = plan.family == STUDENT;
        // Multi-trip, annual and student covers have no end date to pick; their length comes from
        // the duration spinner, and travelPremium works out the end.
        endDateView.setVisibility(multi || annual || student ? View.GONE : View.VISIBLE);
        boolean showDuration = multi || annual || student;
        durationSpinner.setVisibility(showDuration ? View.VISIBLE : View.GONE);
        durationLabel.setVisibility(showDuration ? View.VISIBLE : View.GONE);
        if (multi) {
            durationLabel.setText(R.string.trip_duration);
            setOptions(durationSpinner, MULTI_TRIP_DAYS);
        } else if (annual) {
            durationLabel.setText(R.string.trip_duration);
            // Annual domestic cover asks for 10 or 15, which travelPremium passes to
            // TripCodeMapper as the per-trip limit.
            setOptions(durationSpinner, new String[]{"10", "15"});
        } else if (student) {
            durationLabel.setText(R.string.course_months);
            setOptions(durationSpinner, COURSE_MONTHS);
        }
    }

    /**
     * An unknown label falls back to row 0, the first destination.
     */
    private static int regionIndex(String label) {
        for (int i = 0; i < REGIONS.length; i++) {
            if (REGIONS[i][0].equals(label)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An unknown label falls back to the first package.
     */
    private static String[] studentPackage(String label) {
        for (String[] studentPackage : STUDENT_PACKAGES) {
            if (studentPackage[0].equals(label)) {
                return studentPackage;
            }
        }
        return STUDENT_PACKAGES[0];
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A different plan rebuilds the form; a region or trip type change refreshes the travel
        // amounts and duration fields; any other watched spinner only clears the result.
        switch (parent.getId()) {
            case R.id.spnQuotePlan:
                // Identity check: a report of the plan already shown, such as the one right after
                // findViews, must not rebuild the form and reset the user's choices.
                if (plans.get(position) != plan) {
                    showPlan(plans.get(position));
                }
                break;
            case R.id.spnQuoteRegion:
            case R.id.spnQuoteTripType:
                // Reports from these spinners while a health or PA plan is shown are ignored.
                if (plan.family == TRAVEL || plan.family == DOMESTIC || plan.family == STUDENT) {
                    clearResult();
                    updateTravelFields();
                }
                break;
            default:
                clearResult();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void clearResult() {
        // Clearing calculated and hiding the result together stop Buy, Email and Share from using
        // a quote that no longer matches the form.
        calculated = false;
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Package-visible and static, so other screens can use it. For a past date the picker stops at
     * today; for a travel date it opens on today. The picked date is written as dd-MM-yyyy with
     * the picker's 0-based month turned into 1-based, so day 5 with month index 2 gives
     * 05-03-<year>. onSet runs after the text is set.
     */
    static void showDatePicker(androidx.fragment.app.Fragment owner, final TextView target, boolean past, final Runnable onSet) {
        DatePickerFragment picker = new DatePickerFragment();
        picker.setTitle(past ? owner.getString(R.string.enter_date_of_birth) : owner.getString(R.string.select_travel_date));
        if (past) {
            picker.setMaxDate(System.currentTimeMillis());
        }
        Calendar calendar = Calendar.getInstance();
        Date current = parseDate(target.getText().toString());
        // A date already in the field reopens the picker on that date; an empty birth-date field
        // opens on a fixed default in the code instead of today.
        if (current != null) {
            calendar.setTime(current);
        } else if (past) {
            calendar.set(1975, Calendar.JANUARY, 1);
        }
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        picker.setArguments(args);
        picker.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                target.setText(String.format(Locale.ENGLISH, "%02d-%02d-%d", day, month + 1, year));
                onSet.run();
            }
        });
        picker.show(owner.getFragmentManager(), "Date Picker");
    }

    private static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Strict parsing: text that is not a real dd-MM-yyyy date, such as day 31 in month 02,
            // gives null, like an empty field.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String formatDate(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
    }

    private static int ageOn(Date dob, Date day) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(dob);
        Calendar now = Calendar.getInstance();
        now.setTime(day);
        // Whole years between the dates: the year difference, less one when the birthday's day of
        // the year has not been reached. For example, a difference of 40 years with the birthday
        // on day 200 and the given day on day 150 gives 39.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /**
     * The age band of the rate tables, e.g. 38 gives "36-40" and 80 gives "76-100".
     */
    static String ageBand(int age) {
        // Each limit closes a band and the next band starts one above it: 17 stops at the first
        // limit as "0-17", and 36 passes 35 with the lower bound moved to 36 and gives "36-40";
        // any age above 75 falls out of the loop.
        int[] upper = {17, 35, 40, 45, 50, 55, 60, 65, 70, 75};
        int lower = 0;
        for (int limit : upper) {
            if (age <= limit) {
                return lower + "-" + limit;
            }
            lower = limit + 1;
        }
        return "76-100";
    }

    /**
     * The band as the quote services and the pay link show it: "36 - 40", or ">75".
     */
    private static String displayBand(String band) {
        // Only the top band is renamed; every other band just gains spaces, so "0-17" becomes "0 -
        // 17".
        return band.equals("76-100") ? ">75" : band.replace("-", " - ");
    }

    /**
     * The trip-length band of the travel rate tables, e.g. 10 days gives "8-14".
     */
    static String dayBand(int days) {
        // Same walk as ageBand, starting from 1: 7 gives "1-7" and 200 passes 180 to give
        // "181-365". Single trips over 180 days are refused, so only annual domestic covers and
        // student courses reach the longer bands.
        int[] upper = {7, 14, 21, 30, 45, 60, 90, 120, 180, 365, 730, 1095};
        int lower = 1;
        for (int limit : upper) {
            if (days <= limit) {
                return lower + "-" + limit;
            }
            lower = limit + 1;
        }
        return "1096-1460";
    }

    // ---------------------------------------------------------------- premium

    /**
     * A finished calculation, before GST.
     */
    private static class Quote {
        double basePremium;
        /**
         * PA quotes keep these defaults; travel quotes keep all of them except adults, which then
         * holds the traveller count.
         */
        int adults = 1;
        int children;
        int age;
        String band;
        String tenure = "1";
        String coverType = "Individual";
        /**
         * The value picked in the second spinner; null when the plan has none.
         */
        String secondOption;
        String startDate;
        String endDate;
        String tripType;
        /**
         * The day count for single trips, the per-trip limit for multi-trip and annual covers, and
         * the course days for students.
         */
        String maxDuration;
        int days;
        /**
         * Codes collected by healthPremium (OPD, PA) and passed on to the proposal and the e-mail
         * model.
         */
        ArrayList<AddonsModel> addons = new ArrayList<AddonsModel>();
    }

    /**
     * The last successful Quote, set just before showResult; band(), encodedSumInsured and the
     * result builders read it.
     */
    private Quote currentQuote;

    private void calculate() {
        // Any earlier result is dropped first, so a failed calculation leaves nothing to buy.
        clearResult();
        if (!ratesReady) {
            ToastUtils.show(activity, getString(R.string.rates_loading));
            return;
        }
        Date dob = parseDate(eldestDobView.getText().toString());
        if (dob == null) {
            ToastUtils.show(activity, getString(R.string.select_date));
            return;
        }
        Quote quote = new Quote();
        Date today = new Date();
        // Age is taken on today's date for every family, including travel quotes that start later.
        quote.age = ageOn(dob, today);
        if (quote.age < plan.minAge || quote.age > plan.maxAge) {
            ToastUtils.show(activity, getString(R.string.age_not_allowed, plan.minAge, plan.maxAge));
            return;
        }
        quote.band = ageBand(quote.age);
        // The sum insured spinner always has an adapter here, because showPlan or
        // updateTravelFields fills it for every family.
        String sumInsured = sumInsuredSpinner.getSelectedItem().toString();

        Double premium;
        if (plan.family == HEALTH) {
            premium = healthPremium(quote, sumInsured);
        } else if (plan.family == PA) {
            premium = paPremium(quote, sumInsured);
        } else {
            premium = travelPremium(quote, sumInsured, today);
        }
        // Each premium method shows its own message before returning null.
        if (premium == null) {
            return;
        }
        quote.basePremium = premium;
        currentQuote = quote;
        quotedSumInsured = sumInsured;
        showResult(quote);
        // For the health-and-life plan the result is shown first, then the flow goes straight on
        // to the life premium screen.
        if (plan.productId.equals(HEALTH_LIFE_PRODUCT)) {
            openHealthLifePlan(quote);
        }
    }

    /**
     * The combined plan's proposer and health cover, as its premium screen and the proposal form
     * after it read them under "health_life_policy"; like Buy, this needs a signed-in agent.
     */
    private void openHealthLifePlan(Quote quote) {
        // When the agent is not signed in, the shown health result stays and the login screen
        // opens instead.
        if (!isLoggedIn()) {
            openLogin();
            return;
        }
        // Pairs of field id and message, checked in order; the first empty field stops the flow
        // with its message.
        int[][] required = {{R.id.edtQuoteProposerName, R.string.enter_name}, {R.id.edtQuoteContactNo, R.string.enter_contact_no},
                {R.id.edtQuoteEmail, R.string.enter_email}, {R.id.edtQuoteProposerIncome, R.string.enter_annual_income}};
        for (int[] field : required) {
            if (TextUtils.isEmpty(((EditText) rootView.findViewById(field[0])).getText().toString().trim())) {
                ToastUtils.show(activity, getString(field[1]));
                return;
            }
        }
        // The proposer is the only member, recorded as SELF and PROPOSER with the form's
        // salutation, name, birth date, age and income.
        MemberDetailModel proposer = new MemberDetailModel();
        proposer.setSalutation(((Spinner) rootView.findViewById(R.id.spnQuoteSalutation)).getSelectedItem().toString());
        proposer.setName(((EditText) rootView.findViewById(R.id.edtQuoteProposerName)).getText().toString().trim());
        proposer.setDob(eldestDobView.getText().toString());
        proposer.setAge(String.valueOf(quote.age));
        proposer.setRelation("SELF");
        proposer.setRole("PROPOSER");
        proposer.setAnnualIncome(((EditText) rootView.findViewById(R.id.edtQuoteProposerIncome)).getText().toString().trim());
        ContactDetailHealthLife contact = new ContactDetailHealthLife();
        contact.setContactNum(((EditText) rootView.findViewById(R.id.edtQuoteContactNo)).getText().toString().trim());
        // Contact number and e-mail each travel as a list with one entry.
        proposer.setContactDetail(new ArrayList<ContactDetailHealthLife>(Collections.singletonList(contact)));
        EmailDetailHealthLife email = new EmailDetailHealthLife();
        email.setEmailAddress(((EditText) rootView.findViewById(R.id.edtQuoteEmail)).getText().toString().trim());
        proposer.setEmailDetail(new ArrayList<EmailDetailHealthLife>(Collections.singletonList(email)));
        PolicyDetailHealthLifeRequestModel policy = new PolicyDetailHealthLifeRequestModel();
        policy.setMemberList(new ArrayList<MemberDetailModel>(Collections.singletonList(proposer)));
        // The health sum insured is sent as CareCoverPlan's code for the amount and cover kind,
        // not as the raw amount.
        policy.setHealthSumAssured(careCoverPlan.getCareSumInsured(quotedSumInsured, band()));
        policy.setHealthPolicyTerm(quote.tenure);
        policy.setCoverType(band().equals("Floater") ? "FAMILYFLOATER" : "INDIVIDUAL");
        policy.setAddons("");
        policy.setNoOfAdult(String.valueOf(quote.adults));
        policy.setNoOfChildren(String.valueOf(quote.children));
        Bundle args = new Bundle();
        args.putParcelable("health_life_policy", policy);
        args.putString("planType", plan.name);
        ((MainActivity) activity).replaceFragment(new LifeInsuranceDetailFragment(), args, true);
    }

    /**
     * Health, mediclaim and fixed-benefit plans. Returns null (after saying why) when no premium
     * can be given.
     */
    private Double healthPremium(Quote quote, String sumInsured) {
        quote.coverType = coverSpinner.getSelectedItem().toString();
        quote.adults = Integer.parseInt(adultSpinner.getSelectedItem().toString());
        quote.children = Integer.parseInt(childSpinner.getSelectedItem().toString());
        quote.tenure = tenureSpinner.getSelectedItem().toString();
        // The cover type is compared by text with the spinner's "Family Floater" entry.
        boolean floater = quote.coverType.equals("Family Floater");
        int members = quote.adults + quote.children;
        // A floater must cover at least two members; one adult with no children is refused.
        if (floater && members < 2) {
            ToastUtils.show(activity, getString(R.string.floater_needs_two));
            return null;
        }
        if (plan.second != SECOND_NONE) {
            quote.secondOption = secondSpinner.getSelectedItem().toString();
        }
        // A ticked PA box left over from another plan counts only if this plan offers PA.
        boolean withPa = plan.paAddon && paCheck.isChecked();
        String suffix = withPa ? "|PA" : "";
        // Combi appends the Enhance amount, and Pos Enhance appends the deductible after a D,
        // following any PA part: for example "36-40|500000|1|2A1C|1000000" or
        // "36-40|300000|1|2A0C|D200000".
        if (plan.second == SECOND_COMBI) {
            suffix = suffix + "|" + quote.secondOption;
        } else if (plan.second == SECOND_DEDUCTIBLE) {
            suffix = suffix + "|D" + quote.secondOption;
        }

        double premium;
        // Reset so that a plan without NCB never carries an earlier value into the proposal.
        ncbPremium = 0;
        if (floater) {
            // A floater is one row for the whole family, for example "36-40|500000|1|2A1C".
            Double rate = healthRate(rateKey(quote, sumInsured, quote.adults, quote.children) + suffix);
            if (rate == null) {
                ToastUtils.show(activity, getString(R.string.rate_not_found));
                return null;
            }
            premium = rate;
            if (plan.ncb) {
                // The NCB row uses the same key without the suffix; a missing row counts as 0
                // rather than as an error.
                ncbPremium = rateOrZero(new NcbStore(activity).getContent(rateKey(quote, sumInsured, quote.adults, quote.children)));
            }
        } else {
            // Each member of an individual cover is priced as one adult of the eldest's band.
            Double rate = healthRate(rateKey(quote, sumInsured, 1, 0) + suffix);
            if (rate == null) {
                ToastUtils.show(activity, getString(R.string.rate_not_found));
                return null;
            }
            // For example, a 1A0C rate of 8000 for two adults and one child gives 24000.
            premium = rate * members;
            if (plan.ncb) {
                ncbPremium = members * rateOrZero(new NcbStore(activity).getContent(rateKey(quote, sumInsured, 1, 0)));
            }
        }
        // NCB is computed for every NCB plan so the proposal can receive it, but it is added to
        // the price only when ticked.
        if (plan.ncb && ncbCheck.isChecked()) {
            premium += ncbPremium;
        }
        if (plan.second == SECOND_OPD) {
            // PremiumCalculator prices OPD from the amount and the member counts; zero or less
            // means there is no rate for that mix.
            double opd = PremiumCalculator.calculatePremium(quote.secondOption, floater ? "Family Floater" : "Individual",
                    String.valueOf(members), String.valueOf(quote.adults), String.valueOf(quote.children));
            if (opd <= 0) {
                ToastUtils.show(activity, getString(R.string.rate_not_found));
                return null;
            }
            premium += opd;
            quote.addons.add(addon("OPDCARE-" + quote.secondOption, "OPD Care"));
        } else if (plan.second == SECOND_COVID) {
            // Covid Care Plus adds its own age-based premium for the chosen amount, scaled by the
            // discount factor for the cover kind and age.
            premium += PremiumCalculator2.calculatePremium(quote.age, quote.secondOption)
                    * PremiumCalculator2.getDiscountFactor(floater ? "floater" : "individual", quote.age);
        }
        // PA is recorded as an add-on after pricing, so its code follows any OPD code.
        if (withPa) {
            quote.addons.add(addon("PA", "Personal Accident"));
        }
        return premium;
    }

    private static String rateKey(Quote quote, String sumInsured, int adults, int children) {
        // For example, band "36-40", amount 500000, tenure 1, two adults and one child give
        // "36-40|500000|1|2A1C".
        return quote.band + "|" + sumInsured + "|" + quote.tenure + "|" + adults + "A" + children + "C";
    }

    private static AddonsModel addon(String code, String name) {
        AddonsModel addon = new AddonsModel();
        addon.setCode(code);
        addon.setName(name);
        return addon;
    }

    private static double rateOrZero(String content) {
        Double value = toRate(content);
        return value == null ? 0 : value;
    }

    private static Double toRate(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // Commas and surrounding spaces are removed, so "12,345.50" gives 12345.5; empty or
            // non-numeric content gives null, which callers treat as no rate.
            return Double.parseDouble(content.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * For the tables searched by part of the key, the row whose key is the whole key.
     */
    private static String exactContent(List<Id> rows, String key) {
        // A null list, or no row with exactly this key, gives null.
        if (rows != null) {
            for (Id row : rows) {
                if (key.equals(row.getDetail())) {
                    return row.getContent();
                }
            }
        }
        return null;
    }

    /**
     * The plan's rate table row for the key, or null.
     */
    private Double healthRate(String key) {
        String name = plan.name;
        String content;
        // Care, Pos Care, OPD Care, Care + Covid Care Plus and the health-and-life plan share the
        // Care rows; the second table is read only when the first has no row.
        if (name.equals("Care") || name.equals("Pos Care") || name.equals("OPD Care") || name.equals("Care + Covid Care Plus")
                || plan.productId.equals(HEALTH_LIFE_PRODUCT)) {
            content = new HealthCare(activity).findContent(key);
            if (content == null) {
                content = new HealthCareCache(activity).findContent(key);
            }
        } else if (name.equals("Pos Care Smart Select")) {
            content = new XmlPosCareSmartSelectDao(activity).findContent(key);
        } else if (name.equals("Care Global")) {
            content = new GlobalCareDao(activity).getContent(key);
        } else if (name.equals("CARE for HNI")) {
            content = new HniCareXmlDao(activity).getContentByDetail(key);
        } else if (name.equals("Care Super Saver") || name.equals("Pos Care Super Saver")) {
            content = new XmlSuperSaverCareDao(activity).findContent(key);
        } else if (name.equals("Care Senior")) {
            content = new HealthCareSeniorCache(activity).findContent(key);
        } else if (name.equals("Pos Care Senior")) {
            content = new XmlHealthPosCareSeniorDao(activity).getContent(key);
        } else if (name.equals("Care Heart")) {
            content = new XmlHealthCareHeartDao(activity).findContentByDetail(key);
        } else if (name.equals("Care Freedom")) {
            content = exactContent(new XmlHealthCareFreedomDao(activity).findByDetail(key), key);
        } else if (name.equals("Pos Care Freedom")) {
            content = exactContent(new HealthPosCareFreedomStore(activity).searchByDetail(key), key);
        } else if (name.equals("Care Freedom - Diabetes")) {
            content = exactContent(new HealthDiabetesFreedomStore(activity).searchByDetail(key), key);
        } else if (name.equals("Care Advantage")) {
            content = new HealthCareAdvantageXmlDao(activity).getContentByDetail(key);
        } else if (name.equals("Combi (Care+Enhance)")) {
            content = new CombiCareEnhanceTable(activity).getContent(key);
        } else if (name.equals(getString(R.string.arogya_plan))) {
            content = new XmlArogyaSanjeevniDao(activity).findContent(key);
        } else if (name.equals("Enhance")) {
            content = new XmlEnhanceDao(activity).getContent11(key);
        } else if (name.equals("Pos Enhance")) {
            content = new XmlPosEnhanceDao(activity).getContent(key);
        } else if (name.equals("Enhance Anywhere")) {
            content = new XmlEnhanceAnywhereDao(activity).getContent8(key);
        } else if (name.equals("Joy Today")) {
            // Joy Today keeps individual and floater rows in separate tables, chosen by cover
            // spinner position, where 0 is Individual.
            content = coverSpinner.getSelectedItemPosition() == 0 ? new JoyIndividualCache(activity).findContent(key)
                    : new JoyFloaterCache(activity).findContent(key);
        } else if (name.equals("Joy Tomorrow")) {
            content = new JoyTommorowStore(activity).getContent(key);
        } else if (name.equals("Assure")) {
            content = new XmlAssureDao(activity).findContent(key);
        } else if (name.equals("Critical Mediclaim")) {
            content = new CriticalMediclaimSelectTable(activity).findContent(key);
        } else if (name.equals("Cancer Mediclaim")) {
            content = new XmlCancerClaimSelectDao(activity).getContent10(key);
        } else if (name.equals("Cancer Mediclaim (Advanced)")) {
            content = new XmlCancerClaimAdvanceDao(activity).getContent7(key);
        } else if (name.equals("Heart Mediclaim")) {
            content = new XmlHeartMediclaimSelectDao(activity).getContent(key);
        } else if (name.equals("Operation Mediclaim")) {
            content = new MediclaimSelectXmlStore(activity).getContentByDetail(key);
        } else {
            // A plan name without a branch here gives null, which is reported as no rate.
            content = null;
        }
        return toRate(content);
    }

    private Double paPremium(Quote quote, String sumInsured) {
        String income = incomeInput.getText().toString().trim();
        // Annual income is required for every PA plan, even where the price does not use it;
        // buildProposalArguments passes it on.
        if (TextUtils.isEmpty(income)) {
            ToastUtils.show(activity, getString(R.string.enter_annual_income));
            return null;
        }
        if (plan.name.equalsIgnoreCase("Secure V2") || plan.name.equalsIgnoreCase("Pos Secure")) {
            // PlanUtils prices from the amount and the accident add-on; zero or less means no
            // price.
            double premium = PlanUtils.getPremiumAmount(sumInsured, accidentCheck.isChecked());
            if (premium <= 0) {
                ToastUtils.show(activity, getString(R.string.rate_not_found));
                return null;
            }
            return premium;
        }
        // Secure and Secure 5 read the Secure table with an individual key such as
        // "36-40|1000000|1|1A0C"; quote.tenure keeps its default "1" here.
        Double rate = toRate(new Secure(activity).findContent(rateKey(quote, sumInsured, 1, 0)));
        if (rate == null) {
            ToastUtils.show(activity, getString(R.string.rate_not_found));
        }
        return rate;
    }

    private Double travelPremium(Quote quote, String sumInsured, Date today) {
        Date start = parseDate(startDateView.getText().toString());
        if (start == null) {
            ToastUtils.show(activity, getString(R.string.select_travel_start_date));
            return null;
        }
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(today);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        // Comparing with today's midnight lets a trip start today; only earlier days are refused.
        if (start.before(todayStart.getTime())) {
            ToastUtils.show(activity, getString(R.string.start_date_past));
            return null;
        }
        String selection = regionSpinner.getSelectedItem().toString();
        boolean multi = plan.family == TRAVEL && tripTypeSpinner.getSelectedItemPosition() == 1;
        boolean annual = plan.family == DOMESTIC && selection.equals(DOMESTIC_TRIPS[2]);
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        if (multi || annual) {
            // A multi-trip or annual policy runs a year; the trip length is its limit per trip.
            end.add(Calendar.DATE, 364);
            // The per-trip limit is kept as maxDuration. The 365 days put annual domestic cover in
            // the "181-365" band, while multi-trip keys use the limit instead of a band.
            quote.maxDuration = durationSpinner.getSelectedItem().toString();
            quote.days = 365;
        } else if (plan.family == STUDENT) {
            // A course runs the chosen months from the start and ends the day before; its day
            // count adds one to the gap between start and end.
            end.add(Calendar.MONTH, Integer.parseInt(durationSpinner.getSelectedItem().toString()));
            end.add(Calendar.DATE, -1);
            quote.days = DateUtils2.daysBetween(start.getTime(), end.getTimeInMillis()) + 1;
            quote.maxDuration = String.valueOf(quote.days);
        } else {
            Date endDate = parseDate(endDateView.getText().toString());
            if (endDate == null) {
                ToastUtils.show(activity, getString(R.string.select_travel_end_date));
                return null;
            }
            if (endDate.before(start)) {
                ToastUtils.show(activity, getString(R.string.end_date_before_start));
                return null;
            }
            end.setTime(endDate);
            // The day count adds one to the gap between the dates, and a single trip over 180 days
            // is refused.
            quote.days = DateUtils2.daysBetween(start.getTime(), endDate.getTime()) + 1;
            if (quote.days > 180) {
                ToastUtils.show(activity, getString(R.string.trip_too_long));
                return null;
            }
            quote.maxDuration = String.valueOf(quote.days);
        }
        quote.startDate = formatDate(start);
        quote.endDate = formatDate(end.getTime());
        // Only the Travel family's second trip type is MULTI; annual domestic and student covers
        // are sent as SINGLE.
        quote.tripType = multi ? "MULTI" : "SINGLE";
        // Students are priced as one traveller, everyone else by the traveller spinner's count.
        quote.adults = plan.family == STUDENT ? 1 : Integer.parseInt(travellerSpinner.getSelectedItem().toString());
        // Multi-trip rows are keyed by the limit, so 100000, band "36-40" and 45 days give
        // "100000|36-40|MULTI-45"; other rows use the day band, so 10 days give
        // "100000|36-40|8-14".
        String dayBand = multi ? "MULTI-" + quote.maxDuration : dayBand(quote.days);
        String key = sumInsured + "|" + quote.band + "|" + dayBand;

        String content;
        if (plan.family == TRAVEL) {
            int region = regionIndex(selection);
            // Pos Travel uses the region's Pos code and the other travel plans its Explore code;
            // that code becomes the quote's product id.
            travellingTo = plan.name.equalsIgnoreCase("Pos Travel") ? REGIONS[region][2] : REGIONS[region][1];
            // New Explore and Group Travel each have one table for all destinations; the other
            // travel plans use the region's own table.
            if (plan.name.equalsIgnoreCase("New Explore")) {
                content = new TravelNewExploreTable(activity).getContent(key);
            } else if (plan.name.equalsIgnoreCase("Group Travel")) {
                content = new GroupTravelSelectDao(activity).getContent(key);
            } else {
                content = regionRate(region, key);
            }
        } else if (plan.family == DOMESTIC) {
            // The domestic product code depends on the trip kind and, for annual cover, the chosen
            // limit; domestic rows carry it in front of the key.
            travellingTo = new TripCodeMapper().getTravelProductCode(selection, annual ? quote.maxDuration : "");
            content = new DomesticTravelSelectTable(activity).findContent(travellingTo + "|" + key);
        } else {
            // The package id both picks the student table and is sent as the product id.
            travellingTo = studentPackage(selection)[1];
            content = studentRate(travellingTo, sumInsured, key);
        }
        Double rate = toRate(content);
        if (rate == null) {
            ToastUtils.show(activity, getString(R.string.rate_not_found));
            return null;
        }
        // The row holds the premium per traveller; 2500 for three travellers gives 7500.
        return rate * quote.adults;
    }

    private String regionRate(int region, String key) {
        // Cases follow the REGIONS row order; the default serves row 7, the last Platinum row.
        switch (region) {
            case 0:
                return new ExploreAsiaTable(activity).findContent(key);
            case 1:
                return new XmlExploreAfricaDao(activity).getContent13(key);
            case 2:
                return new ExploreEuropeDao(activity).getContent(key);
            case 3:
                return new ExploreCanadaTable(activity).findContent(key);
            case 4:
                return new GoldWorldwideXmlDao(activity).getContentByDetail(key);
            case 5:
                return new GoldExWorldwideDao(activity).getContent(key);
            case 6:
                return new PlatinumWorldwideXmlDao(activity).getContentByDetail(key);
            default:
                return new PlatinumExWorldwideXmlDao(activity).getContentByDetail(key);
        }
    }

    /**
     * Every Student Explore package and amount has its own table.
     */
    private String studentRate(String packageId, String sumInsured, String key) {
        // The switch text joins package id and amount, such as "40001024/100000"; a pair without a
        // case gives null, then the no-rate message.
        switch (packageId + "/" + sumInsured) {
            case "40001023/30000":
                return new ExploreStartWw30000Table(activity).findContent(key);
            case "40001024/50000":
                return new ExplorePlusWw50000Table(activity).findContent(key);
            case "40001024/100000":
                return new ExplorePlusWw100000Table(activity).findContent(key);
            case "40001027/50000":
                return new XmlExplorePlusExcl50000Dao(activity).getContent12(key);
            case "40001027/100000":
                return new XmlExplorePlusExcl100000Dao(activity).getContent9(key);
            case "40001025/50000":
                return new ExploreSuperWw50000Cache(activity).findContent(key);
            case "40001025/100000":
                return new ExploreSuperWw100000XmlDao(activity).getContentByDetail(key);
            case "40001025/300000":
                return new XmlExploreSuperDao(activity).findContentByDetail(key);
            case "40001025/500000":
                return new ExploreSuperWw500000Cache(activity).findContent(key);
            case "40001028/50000":
                return new ExploreSuperExcl50000XmlDao(activity).getContentByDetail(key);
            case "40001028/100000":
                return new ExploreSuperExcl100000Dao(activity).getContent(key);
            case "40001028/300000":
                return new ExploreSuperExcl300000Dao(activity).getContent(key);
            case "40001028/500000":
                return new ExploreSuperExcl500000XmlDao(activity).getContentByDetail(key);
            case "40001026/50000":
                return new ExploreUltraXml50000Table(activity).getContent(key);
            case "40001026/100000":
                return new XmlExploreUltraWw100000Dao(activity).findContent(key);
            case "40001026/300000":
                return new XmlExploreUltraWw300000Dao(activity).findContent(key);
            case "40001026/500000":
                return new ExploreUltraXml500000Table(activity).getContent(key);
            case "40001026/1000000":
                return new ExploreUltraXmlStore(activity).getContentByDetail(key);
            case "40001029/50000":
                return new XmlExploreUltraExcl50000Dao(activity).getContent(key);
            case "40001029/100000":
                return new ExploreUltraExcl100000Store(activity).getContent(key);
            case "40001029/300000":
                return new ExploreUltraExcl300000Store(activity).getContent(key);
            case "40001029/500000":
                return new XmlExploreUltraExcl500000Dao(activity).getContent(key);
            case "40001029/1000000":
                return new ExploreUltraExcl1000000Cache(activity).findContent(key);
            default:
                return null;
        }
    }

    /**
     * The GST multiplier saved from the configuration; 1 when none was saved.
     */
    private double gstMultiplier() {
        try {
            // The multiplier is stored as text; a missing, unreadable, zero or negative value
            // counts as 1, adding no GST.
            double multiplier = Double.parseDouble(prefs.getString("gst_multiplier", "1"));
            return multiplier > 0 ? multiplier : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void showResult(Quote quote) {
        double gst = gstMultiplier();
        // Total and base are rounded separately, and GST is shown as their difference so the three
        // figures add up. For example, base 10000.4 with multiplier 1.1 gives total 11000, base
        // 10000 and GST 1000.
        totalPremium = Math.round(quote.basePremium * gst);
        long base = Math.round(quote.basePremium);
        String rupee = getString(R.string.rupee) + " ";
        ((TextView) rootView.findViewById(R.id.txvQuoteBasePremium)).setText(getString(R.string.base_premium_value, rupee + base));
        ((TextView) rootView.findViewById(R.id.txvQuoteGst)).setText(getString(R.string.gst_value, rupee + (totalPremium - base)));
        String total = rupee + totalPremium;
        if (plan.paymentFrequency && frequencySpinner.getSelectedItemPosition() > 0) {
            // Position 1 is Monthly (12 parts) and the other non-zero position is Quarterly (4
            // parts); 11000 paid monthly shows 917.
            int instalments = frequencySpinner.getSelectedItemPosition() == 1 ? 12 : 4;
            total = total + " (" + frequencySpinner.getSelectedItem().toString() + ": " + rupee
                    + Math.round((double) totalPremium / instalments) + ")";
        }
        ((TextView) rootView.findViewById(R.id.txvQuoteTotalPremium)).setText(getString(R.string.total_premium_value, total));
        resultLayout.setVisibility(View.VISIBLE);
        // Set last, after the result is on screen, so the result buttons act only on a complete
        // quote.
        calculated = true;
        AnalyticsHelper.sendProductInfoEvent((BaseActivity) activity, plan.name, quotedSumInsured, String.valueOf(totalPremium), "", "Quotation", "");
    }

    // ---------------------------------------------------------------- results

    private boolean isLoggedIn() {
        // The login flag in the preferences; the result buttons and the drafts link depend on it.
        return prefs.getBoolean("isLogined", false);
    }

    private String band() {
        // The cover kind in the form the code mappers and CareCoverPlan take; currentQuote must
        // already be set.
        return currentQuote.coverType.equals("Family Floater") ? "Floater" : "Individual";
    }

    /**
     * The sum insured as the proposal screen expects it: some plans take the amount and turn it
     * into their code themselves, the others need the code from here.
     */
    private String encodedSumInsured() {
        String si = quotedSumInsured;
        String band = band();
        String name = plan.name;
        if (plan.family == TRAVEL) {
            // Travel codes come from the priced product code and the amount; domestic codes come
            // from the amount alone.
            return PricingCodes.toTierCode(travellingTo, si);
        } else if (plan.family == DOMESTIC) {
            return new TripCodeMapper().sumInsuredToCode(si);
        } else if (plan.family == STUDENT) {
            // The student code is the 1-based position of the amount in the package's list, padded
            // to three digits, so 100000 in "50000,100000" gives "002"; an amount not in the list
            // is passed on unchanged.
            String[] amounts = studentPackage(regionSpinner.getSelectedItem().toString())[2].split(",");
            for (int i = 0; i < amounts.length; i++) {
                if (amounts[i].equals(si)) {
                    return String.format(Locale.ENGLISH, "%03d", i + 1);
                }
            }
            return si;
        }
        // Each remaining health plan has its own code mapper; plans not named here fall back to
        // the mediclaim code or the plain amount.
        switch (name) {
            case "Pos Care":
                return TierCodeMapper.toTierGroupCode(si, band);
            case "Pos Care Smart Select":
                return new SeriesCodeMapper().toSeriesCode(si, band);
            case "Pos Care Super Saver":
                return TierCodeMapper.toCategoryTierCode(si, band);
            case "Care Senior":
                return ProviderCodeMapper.toProviderCode(si, band);
            case "Pos Care Senior":
                return new CoverAmountCodes().getCoverCode(si, band);
            case "Care Heart":
            case "Care Freedom":
                return new InsurerCodeMapper().toInsurerCode(si, band);
            case "Pos Care Freedom":
                return TierCodeMapper.toTierCode(si, band);
            case "Care Freedom - Diabetes":
                // The four Diabetes amounts map to fixed codes; any other amount is passed on
                // unchanged.
                switch (si) {
                    case "300000":
                        return "003";
                    case "500000":
                        return "005";
                    case "700000":
                        return "007";
                    case "1000000":
                        return "010";
                    default:
                        return si;
                }
            case "Care Advantage":
                return SumInsuredCodes.getProductCode(si, band);
            case "Joy Tomorrow":
                return PolicyCodes2.buildPolicyCode(si, band, "1");
            case "Pos Enhance":
                return PremiumCodeMapper.toPremiumCode(si, currentQuote.secondOption, band);
            case "Joy Today":
            case "Assure":
            case "Enhance":
            case "Enhance Anywhere":
                return careCoverPlan.getCareSumInsured(si, band);
            default:
                if (plan.isMediclaim()) {
                    return SumInsuredCodes2.toSumInsuredCategoryCode(si, band);
                }
                return si;
        }
    }

    /**
     * Everything the insured details, questions and proposal screens read.
     */
    private Bundle buildProposalArguments() {
        Quote quote = currentQuote;
        Bundle args = new Bundle();
        String coverType = quote.coverType;
        // Health members are adults plus children; for the other families, adults holds the
        // insured or traveller count.
        int members = plan.family == HEALTH ? quote.adults + quote.children : quote.adults;
        args.putBoolean("renewal", false);
        args.putString("planType", plan.name);
        args.putInt("members", members);
        args.putString("noOfChild", String.valueOf(quote.children));
        // The proposal receives the encoded sum insured, not the raw amount.
        args.putString("sum_insured", encodedSumInsured());
        // Student covers send their day count as the tenure.
        args.putString("tenure", plan.family == STUDENT ? String.valueOf(quote.days) : quote.tenure);
        // The rounded premium with GST, narrowed to int.
        args.putInt("premium", (int) totalPremium);
        args.putString("pan_card", "");
        // withoutNCB is true unless the plan has NCB and the box is ticked, while ncb carries the
        // computed NCB either way.
        args.putBoolean("withoutNCB", !(plan.ncb && ncbCheck.isChecked()));
        args.putInt("ncb", (int) Math.round(ncbPremium));
        args.putParcelableArrayList("addons", quote.addons);
        args.putString("careCoverType", coverType);
        args.putString("coverType", coverType);
        args.putString("addOn", "");
        if (plan.name.equalsIgnoreCase("Joy Today") || plan.name.equalsIgnoreCase("Joy Tomorrow")) {
            args.putString("planTypeJoy", "1");
        }
        if (plan.paymentFrequency && frequencySpinner.getSelectedItemPosition() > 0) {
            // Set only for plans with a payment frequency paid in parts, as "MONTHLY" or
            // "QUARTERLY".
            args.putString("is_paying_monthly_or_quarterly", frequencySpinner.getSelectedItem().toString().toUpperCase(Locale.ENGLISH));
        }
        if (plan.family == PA) {
            args.putBoolean("salaried_Self", salariedRadio.isChecked());
            args.putString("income_amount", incomeInput.getText().toString().trim());
        }
        if (plan.family == TRAVEL || plan.family == DOMESTIC || plan.family == STUDENT) {
            args.putString("travellingTo", travellingTo);
            args.putString("tripType", quote.tripType);
            args.putString("maxDuration", quote.maxDuration);
            args.putString("travelStartDate", quote.startDate);
            args.putString("travelEndDate", quote.endDate);
            // isPedNo follows the No answer, which findViews ticks by default.
            args.putBoolean("isPedNo", !pedYesRadio.isChecked());
            args.putString("passportNumber", passportInput.getText().toString().trim());
        }
        if (plan.family == DOMESTIC) {
            args.putString("modeOfTransport", transportSpinner.getSelectedItem().toString());
            args.putString("scheme", regionSpinner.getSelectedItem().toString());
            args.putString("term", String.valueOf(quote.days));
        }
        if (plan.family == STUDENT) {
            args.putString("packageId", travellingTo);
            // subPackageId repeats the position code that encodedSumInsured returns for students.
            args.putString("subPackageId", encodedSumInsured());
            args.putString("studentExploreStartdate", quote.startDate);
            args.putString("endDate", quote.endDate);
        }
        return args;
    }

    /**
     * Settings the proposal and payment screens read outside the arguments. The policies of an
     * earlier proposal are forgotten, since a new one starts here.
     */
    private void saveQuotationSettings() {
        // Static settings from an earlier proposal are cleared, so the next screens read only what
        // this quote sets.
        PlanSettings.planType = null;
        PlanSettings.planGroup = null;
        RateSettings.rateType = null;
        RateSettings.rateGroup = null;
        String band = band();
        // Combi stores the Enhance part's code and Covid Care Plus its rate code, both derived
        // from the second option and the cover kind.
        if (plan.second == SECOND_COMBI) {
            PlanSettings.planCode = careCoverPlan.getCareSumInsured(currentQuote.secondOption, band);
        } else if (plan.second == SECOND_COVID) {
            RateSettings.rateCode = RateSettings.toRateCode(currentQuote.secondOption, band);
        }
        boolean global = plan.name.equalsIgnoreCase("Care Global");
        // Care Global's choices are stored as flags; for every other plan they are written false,
        // so an earlier Global quote's flags do not carry over.
        prefs.putBoolean("including_usa_premium", global && usaCheck.isChecked());
        prefs.putBoolean("every_day_addon", global && everydayCheck.isChecked());
        prefs.putBoolean("is_pa_cover_added", global && paCheck.isChecked());
        // Both coverage add-on flags are always reset to false here.
        prefs.putBoolean("excluding_usa_global_coverage_addon", false);
        prefs.putBoolean("including_usa_global_coverage_addon", false);
        if (plan.name.equalsIgnoreCase("Secure V2") || plan.name.equalsIgnoreCase("Pos Secure")) {
            prefs.putBoolean("secure_v2_addon_checked", accidentCheck.isChecked());
            prefs.putString("secure_v2_suminsured", quotedSumInsured);
        }
        if (plan.family == TRAVEL || plan.family == DOMESTIC) {
            prefs.putString("purpose_visit", purposeSpinner.getSelectedItem().toString());
        } else if (plan.family == STUDENT) {
            // Students' purpose goes under its own key.
            prefs.putString("purpose_visit_SE", purposeSpinner.getSelectedItem().toString());
        }
    }

    private SendQuoteModel buildSendQuoteModel() {
        Quote quote = currentQuote;
        SendQuoteModel model = new SendQuoteModel();
        int members = plan.family == HEALTH ? quote.adults + quote.children : quote.adults;
        boolean travel = plan.family == TRAVEL || plan.family == DOMESTIC || plan.family == STUDENT;
        model.mPlanType = plan.name;
        model.mSumInsuredActualValue = quotedSumInsured;
        model.mAgeOfEldestMember = String.valueOf(quote.age);
        // PED comes from the same radio pair whatever the family.
        model.mPED = pedYesRadio.isChecked() ? "YES" : "NO";
        model.mDeductible = plan.second == SECOND_DEDUCTIBLE ? quote.secondOption : "";
        // Sent as read from the "pa_multiplier" preference, with the code's default when the
        // preference is unset.
        model.mLoanAmount = String.valueOf(prefs.getInt("pa_multiplier", 500000));
        model.setAgentId(prefs.getString("user_id", "0"));
        // Travel quotes send the priced product code and the others the plan's product id, which
        // is empty for Secure V2 and Pos Secure.
        model.setProductId(travel ? travellingTo : plan.productId);
        // The family id is the plan name without spaces, so "Pos Care" gives "PosCare".
        model.setProductFamilyId(plan.name.replace(" ", ""));
        model.setSumInsured(encodedSumInsured());
        model.setTenure(plan.family == STUDENT ? String.valueOf(quote.days) : quote.tenure);
        model.setCoverTypeCd(quote.coverType.equals("Family Floater") ? "FAMILYFLOATER" : "INDIVIDUAL");
        model.setNumberOfMembers(String.valueOf(members));
        model.setNumberOfAdult(String.valueOf(quote.adults));
        model.setNumberOfChildren(String.valueOf(quote.children));
        // The band as the services show it, such as "36 - 40" or ">75".
        model.setAgeGroupOfEldestMember(displayBand(quote.band));
        model.setPremiumAmt(String.valueOf(totalPremium));
        model.setIsPremiumCalculation("YES");
        model.setSlider("");
        StringBuilder addOns = new StringBuilder();
        if (travel) {
            // The e-mail service takes the travel fields when the add-on names the travel plan.
            addOns.append(plan.name.equalsIgnoreCase("Pos Travel") ? "Pos Travel" : "Travel");
            model.setTravellingTo(travellingTo);
            model.setTravelStartDate(quote.startDate);
            model.setTravelEndDate(quote.endDate);
            model.setTripType(quote.tripType);
            model.setMaxDuration(quote.maxDuration);
        } else {
            // Health add-on codes are joined with commas in the order healthPremium added them,
            // such as "OPDCARE-10000"; with no add-ons the field is empty.
            for (AddonsModel addon : quote.addons) {
                if (addOns.length() > 0) {
                    addOns.append(",");
                }
                addOns.append(addon.getCode());
            }
        }
        model.setAddOns(addOns.toString());
        return model;
    }

    /**
     * The agent's name for the pay link, from the saved profile, or the agent id.
     */
    private String agentName() {
        // Reads the profile that ProfileFragment caches, whatever its age.
        ScreenModel screen = new FontSetup(activity).findByName("screen_profile");
        if (screen != null && screen.getScreenData() instanceof ProfileResponseModel.ProfileView) {
            String name = ((ProfileResponseModel.ProfileView) screen.getScreenData()).getAgentName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // Falls back to the stored user id, or "" when there is none.
        return prefs.getString("user_id", "");
    }

    /**
     * Request code of the sales person dialog; the sales person list request is also tagged with
     * it in ResponseHandler.
     */
    private static final int SP_SELECT = 41;

    /**
     * Buy now: the agent's sales persons (SP) are fetched; with any, the agent picks one
     * (SPSelectDialogFragment) and its "name - code" goes to the proposal as Sp_Code.
     */
    private void fetchSpList() {
        showProgress(getString(R.string.loading));
        // The agent id goes both into the JSON body, as an "agentId" entry, and into the request
        // headers.
        String userId = prefs.getString("user_id", "");
        FormStringRequest request = FormStringRequest.newPost("https://mobilityprod.insurer.example/api/faveo/getSPList.json",
                new ResponseHandler(new ResponseHandler.ResultCallback() {
                    @Override
                    public void onResult(String result, boolean success, int requestCode) {
                        dismissProgress();
                        // A failed request leaves reply null, so its raw text is shown as the
                        // message; a reply with a false status shows the service's error instead.
                        SPModelResponse reply = success ? new Gson().fromJson(result, SPModelResponse.class) : null;
                        if (reply == null || !reply.getStatus()) {
                            ToastUtils.show(activity, reply == null ? result : reply.getError());
                        } else if (reply.getData() == null || reply.getData().isEmpty()) {
                            ((MainActivity) activity).replaceFragment(new InsuredDetailFragment(), buildProposalArguments(), true);
                        } else {
                            // With sales persons, the dialog reports back through onActivityResult
                            // with SP_SELECT; with an empty list, the insured details screen opens
                            // at once without an Sp_Code.
                            Bundle args = new Bundle();
                            args.putParcelableArrayList("SP_LIST", reply.getData());
                            SPSelectDialogFragment dialog = new SPSelectDialogFragment();
                            dialog.setArguments(args);
                            dialog.setTargetFragment(QuotationCalPremiumFragment.this, SP_SELECT);
                            dialog.show(getFragmentManager(), "SP Select");
                        }
                    }
                }, SP_SELECT), new Gson().toJson(Collections.singletonMap("agentId", userId)), "application/json",
                RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(activity)), activity);
        VolleyManager.getInstance(activity).addToRequestQueue(request, "SP list Api");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick continues, and cancelling leaves the quote on screen. The
        // arguments are rebuilt from the kept quote, with the picked Sp_Code added.
        if (requestCode == SP_SELECT && resultCode == android.app.Activity.RESULT_OK) {
            Bundle args = buildProposalArguments();
            args.putString("Sp_Code", data.getStringExtra("Sp_Code"));
            ((MainActivity) activity).replaceFragment(new InsuredDetailFragment(), args, true);
        }
    }

    private void openLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("toQuotation", true);
        // The plan name travels under "Plan", the same key findViews reads to preselect a plan.
        intent.putExtra("Plan", plan.name);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txvQuoteEldestDob:
                // Picking any date clears the result, since age, start and end all feed the
                // premium.
                showDatePicker(this, eldestDobView, true, this::clearResult);
                break;
            case R.id.txvQuoteStartDate:
                showDatePicker(this, startDateView, false, this::clearResult);
                break;
            case R.id.txvQuoteEndDate:
                showDatePicker(this, endDateView, false, this::clearResult);
                break;
            case R.id.btnQuoteCalculate:
                ((MainActivity) activity).hideKeyboard();
                calculate();
                break;
            case R.id.btnQuoteBuy:
                // Buy, Email and Share do nothing until a calculation stands, and a signed-out
                // user is sent to login first.
                if (!calculated) {
                    return;
                }
                if (!isLoggedIn()) {
                    openLogin();
                    return;
                }
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Quotation_Buy_Now");
                // Settings are written before the sales person request, so they are in place
                // whichever path opens the insured details screen.
                saveQuotationSettings();
                fetchSpList();
                break;
            case R.id.btnQuoteEmail:
                if (!calculated) {
                    return;
                }
                if (!isLoggedIn()) {
                    openLogin();
                    return;
                }
                // The e-mail dialog gets a model built from the kept quote.
                new SendLinkDialogueFragment(buildSendQuoteModel()).show(getFragmentManager(), "Send Quote");
                break;
            case R.id.btnQuoteShare:
                if (!calculated) {
                    return;
                }
                if (!isLoggedIn()) {
                    openLogin();
                    return;
                }
                SendQuoteModel shareModel = buildSendQuoteModel();
                // The pay link carries the agent's name in the first-name field.
                shareModel.setFirstName(agentName());
                ShareQuoteHelper.shareQuote(activity, shareModel);
                break;
            case R.id.txvQuoteDrafts:
                // Drafts need a signed-in agent but no calculation.
                if (!isLoggedIn()) {
                    openLogin();
                    return;
                }
                ((MainActivity) activity).replaceFragment(new ShowDraftsFragment(), null, true);
                break;
        }
    }
}
