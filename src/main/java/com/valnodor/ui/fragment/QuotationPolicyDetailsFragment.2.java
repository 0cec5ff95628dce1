package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.ui.widget.CustomAlert;
import com.pelvarel.utils.DateUtils2;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.database.CareCoverPlan;
import com.valnodor.database.QuestionDao;
import com.valnodor.model.AddonsModel;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.QuesInsuredResModel;
import com.valnodor.model.QuestionModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.AmountCodeMapper;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.PlanUtils;
import com.valnodor.util.RateSettings;

import callback.IdCallback;
import callback.MessageCallback;
import callback.QuestionsCallback;
import callback.ResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Fragment holding the policy details for a quotation. Several of its fields, such as productCode,
 * defaultSumInsured, tripType and the travel dates, are filled in or rewritten as a side effect of
 * buildQuestionList, so read them only after that method has run.
 */
public class QuotationPolicyDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, IdCallback, QuestionsCallback, MessageCallback, ResponseHandler.ResultCallback {

    private QuestionListAdapter adapter;

    private RadioButton creditCardNo;

    private QuestionDao dataHelper;
    private ArrayList<QuestionModel> questions;
    private ArrayList<CreateMemberDetailModel> members;
    ArrayList<AddonsModel> addons = new ArrayList<>();
    private ArrayList<QuestionOnDialogueModel> questionOnDialogueModels = new ArrayList<>();
    private String posTravelGeoCd;

    private String planName, productCode;
    /**
     * defaultSumInsured starts as the code passed in and may be remapped in place by
     * buildQuestionList. A second call would then map the already mapped code.
     */
    private String policyStartDate, policyEndDate, defaultSumInsured, tripType;
    private String term, sponsorName;
    private String paymentMode, premiumAmount, policyTenure;
    private String exploreCode;
    private String coverType;
    private CareCoverPlan premiumHelper;
    RadioGroup radioGroup;

    private SoapRequestTask task;


    /**
     * Prunes the uploaded file URIs kept on the application. Entries survive only for Care Heart,
     * and only while the HEDCH011 question set exists.
     */
    private void clearUnselectedInsured() {

        MainApplication application = (MainApplication) getActivity().getApplication();

        boolean pedQuestioPresent = false;
        if (planName.equalsIgnoreCase("Care Heart")) {

            for (QuestionOnDialogueModel questionOnDialogueModel : questionOnDialogueModels) {

                if (questionOnDialogueModel.getQuesSetCode().equalsIgnoreCase("HEDCH011")) {

                    pedQuestioPresent = true;

                    // Map keys are insured positions in the HEDCH011 insured list (0, 1, 2, ...),
                    // so that list's order must match the order used when the files were stored.
                    int currentInsuredCode = 0;
                    for (QuesInsuredResModel quesInsuredResModel : questionOnDialogueModel.getQuesInsuredResModels()) {

                        // An insured's files are dropped if that insured is unticked, or if the
                        // first question in the adapter is unselected. In the second case every
                        // insured loses its files.
                        if (!quesInsuredResModel.isSelected() || !adapter.questions.get(0).isSelected()) {
                            if (application.fileUrisByRequest.containsKey(currentInsuredCode)) {
                                application.fileUrisByRequest.remove(currentInsuredCode);
                            }
                        }

                        currentInsuredCode++;

                    }

                }
            }
        }

        // For any other plan, or with no HEDCH011 set, the map is replaced outright, which
        // discards all stored files.
        if (!pedQuestioPresent) {
            application.fileUrisByRequest = new HashMap<>();
        }
    }


        /**
         * Chooses the question set and product code for planName. An unmatched name returns an
         * empty list and leaves productCode unchanged.
         */
        private ArrayList<QuestionModel> buildQuestionList() {
            ArrayList<QuestionModel> questions = new ArrayList<QuestionModel>();

            if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care")
                    || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")
                    || planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
                    || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Pos Care Senior")) {


                ArrayList<CreateMemberDetailModel> members = this.members;

                boolean isSelfPresent = false;
                boolean isPersonalAccidentPresent = false;
                if (members != null) {
                    for (CreateMemberDetailModel memberDetailModel : members) {
                        // A member counts as self only with relation SELF and role PRIMARY. SELF
                        // as a dependent does not count.
                        if (memberDetailModel.getRelation().equalsIgnoreCase("SELF") && memberDetailModel.getRole().equalsIgnoreCase("PRIMARY")) {
                            isSelfPresent = true;
                        }
                    }


                }

                ArrayList<AddonsModel> addons = this.addons;

                if (addons != null && addons.size() > 0) {

                    for (AddonsModel addonsModel : this.addons) {
                        if (addonsModel.getCode().equalsIgnoreCase("PA")) {
                            isPersonalAccidentPresent = true;
                        }
                    }

                }


                // Pos variants of the Care family share product code 10001102. All the Care family
                // plans read question set 1.
                if (planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("Pos Care Super Saver") || planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Pos Care Smart Select")) {
                    productCode = "10001102";

                } else if (planName.equalsIgnoreCase("Care Advantage")) {
                    productCode = "10001107";

                } else {
                    productCode = "10001101";
                }
                questions = dataHelper.getQuestionsByPlan("1");

                int indexOfAccidenttCareQuestion = 0;

                // The personal accident question is dropped unless the PA addon is chosen for a primary self member
                if (!isPersonalAccidentPresent)
                {
                    for (int i = 0; i < questions.size(); i++) {
                        if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                            indexOfAccidenttCareQuestion = i;

                        }
                    }

                    questions.remove(indexOfAccidenttCareQuestion);

                }
                else if (!isSelfPresent) {
                    for (int i = 0; i < questions.size(); i++) {
                        if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                            indexOfAccidenttCareQuestion = i;

                        }
                    }
                    questions.remove(indexOfAccidenttCareQuestion);


                }



            } else if (planName.equalsIgnoreCase("Care Senior")) {
                productCode = "10001101";
                questions = dataHelper.getQuestionsByPlan("1");
            } else if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom")) {
                if (planName.equalsIgnoreCase("Care Freedom")) {
                    // The product code is picked from the incoming sum insured code before it is
                    // remapped. Swapping these steps would select the wrong product. For example,
                    // "009" gives 12001003 and becomes "001".
                    if (defaultSumInsured.equalsIgnoreCase("009") || defaultSumInsured.equalsIgnoreCase("010") || defaultSumInsured.equalsIgnoreCase("011")
                            || defaultSumInsured.equalsIgnoreCase("012")) {
                        productCode = "12001003";
                        if (defaultSumInsured.equalsIgnoreCase("009")) {
                            defaultSumInsured = "001";
                        } else if (defaultSumInsured.equalsIgnoreCase("011")) {
                            defaultSumInsured = "003";
                        } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                            defaultSumInsured = "002";
                        } else if (defaultSumInsured.equalsIgnoreCase("012")) {
                            defaultSumInsured = "004";
                        }

                    } else {
                        // Codes outside 009–012 fall to 12001002. Only 003, 004, 007 and 008 are
                        // remapped, and any other code passes through unchanged.
                        productCode = "12001002";
                        if (defaultSumInsured.equalsIgnoreCase("004")) {
                            defaultSumInsured = "014";
                        } else if (defaultSumInsured.equalsIgnoreCase("008")) {
                            defaultSumInsured = "038";
                        } else if (defaultSumInsured.equalsIgnoreCase("003")) {
                            defaultSumInsured = "013";
                        } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                            defaultSumInsured = "037";
                        }

                    }
                }
                // Pos Care Freedom keeps its sum insured code as given and only sets the product
                // code.
                if (planName.equalsIgnoreCase("Pos Care Freedom")) {
                    productCode = "12001009";
                }
                questions = dataHelper.getQuestionsByPlan("7");
            } else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
                // Individual and other cover types remap the same input codes to different
                // outputs. For example, "003" becomes "013" for individual cover and "014"
                // otherwise. As above, the product code is decided first.
                if (coverType.equalsIgnoreCase("individual")) {
                    if (defaultSumInsured.equalsIgnoreCase("003") || defaultSumInsured.equalsIgnoreCase("005")) {
                        productCode = "12001002";
                    } else {
                        productCode = "12001003";
                    }
                    if (defaultSumInsured.equalsIgnoreCase("003")) {
                        defaultSumInsured = "013";
                    } else if (defaultSumInsured.equalsIgnoreCase("005")) {
                        defaultSumInsured = "037";
                    } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                        defaultSumInsured = "001";
                    } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                        defaultSumInsured = "003";
                    }

                } else {
                    if (defaultSumInsured.equalsIgnoreCase("003") || defaultSumInsured.equalsIgnoreCase("005")) {
                        productCode = "12001002";
                    } else {
                        productCode = "12001003";
                    }
                    if (defaultSumInsured.equalsIgnoreCase("003")) {
                        defaultSumInsured = "014";
                    } else if (defaultSumInsured.equalsIgnoreCase("005")) {
                        defaultSumInsured = "038";
                    } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                        defaultSumInsured = "002";
                    } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                        defaultSumInsured = "004";
                    }

                }

                questions = dataHelper.getQuestionsByPlan("7");

            } else if (planName.equalsIgnoreCase("Assure")) {
                productCode = "20001004";
                questions = dataHelper.getQuestionsByPlan("2");
            } else if (planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure 5")) {
                if (premiumHelper == null) {
                    premiumHelper = new CareCoverPlan(activity);
                }
                if (planName.equalsIgnoreCase("Secure")) {
                    // getProductCode must read the unmapped amount, so it has to run before
                    // defaultSumInsured is overwritten on the next line.
                    productCode = premiumHelper.getProductCode(defaultSumInsured);
                    defaultSumInsured = premiumHelper.getSumInsuredCode(defaultSumInsured);
                } else {
                    productCode = "30001005";
                    defaultSumInsured = new AmountCodeMapper().amountToCode(defaultSumInsured);

                }
                questions = dataHelper.getQuestionsByPlan("3");
            } else if (planName.equalsIgnoreCase("Secure V2") || planName.equalsIgnoreCase("Pos Secure")) {
                // These plans derive both codes from the "sum_insured" argument rather than from
                // defaultSumInsured.
                productCode = planName.equalsIgnoreCase("Pos Secure") ? PlanUtils.getRiderPlanCode(getArguments().getString("sum_insured")) : PlanUtils.getPlanCode(getArguments().getString("sum_insured"));
                defaultSumInsured = PlanUtils.getPlanCategoryCode(getArguments().getString("sum_insured"));
                questions = dataHelper.getQuestionsByPlan("9");
            } else if (planName.equalsIgnoreCase("Joy Today")) {
                productCode = "10041001";
                questions = dataHelper.getQuestionsByPlan("4");
            } else if (planName.equalsIgnoreCase("Joy Tomorrow")) {
                productCode = "10042001";
                questions = dataHelper.getQuestionsByPlan("4");
            } else if (planName.equalsIgnoreCase("travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("New Explore")) {


                tripType = getArguments().getString("tripType");
                term = getArguments().getString("maxDuration");
                posTravelGeoCd = getArguments().getString("travellingTo");
                policyStartDate = getArguments().getString("travelStartDate");
                // Dates arrive as dd-MM-yyyy and are stored as dd/MM/yyyy. An empty or missing
                // date is left as it is.
                if (!(TextUtils.isEmpty(policyStartDate))) {
                    policyStartDate = DateUtils2.reformatDate(policyStartDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                policyEndDate = getArguments().getString("travelEndDate");
                if (!TextUtils.isEmpty(policyEndDate)) {
                    policyEndDate = DateUtils2.reformatDate(policyEndDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }

                // For travel plans the product code is the destination geography code.
                productCode = posTravelGeoCd;
                questions = dataHelper.getQuestionsByPlan("5");
            } else if (planName.equalsIgnoreCase("Domestic Travel")) {
                tripType = getArguments().getString("tripType");
                term = getArguments().getString("term");
                posTravelGeoCd = getArguments().getString("travellingTo");
                policyStartDate = getArguments().getString("travelStartDate");
                if (!(TextUtils.isEmpty(policyStartDate))) {
                    policyStartDate = DateUtils2.reformatDate(policyStartDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                policyEndDate = getArguments().getString("travelEndDate");
                if (!TextUtils.isEmpty(policyEndDate)) {
                    policyEndDate = DateUtils2.reformatDate(policyEndDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                // No question set is loaded here, so Domestic Travel gets an empty question list.
                productCode = posTravelGeoCd;
            } else if (planName.equalsIgnoreCase("Enhance")) {
                productCode = "11001001";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Pos Enhance")) {
                productCode = "11001005";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Enhance Anywhere")) {
                productCode = "11001002";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                productCode = exploreCode;
                // Student plans are always single trip, and the product code comes from
                // exploreCode.
                tripType = "SINGLE";
                questions = dataHelper.getQuestionsByPlan("8");
            } else if (planName.equalsIgnoreCase("Critical Mediclaim")) {
                productCode = "10001001";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
                productCode = "10001101";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Cancer Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {
                productCode = "10001002";
                questions = dataHelper.getQuestionsByPlan("11");
            } else if (planName.equalsIgnoreCase("Heart Mediclaim")) {
                productCode = "10001003";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Operation Mediclaim")) {
                productCode = "10001004";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Care Heart")) {
                productCode = "12001006";
                questions = dataHelper.getQuestionsByPlan("12");
            } else if (planName.equalsIgnoreCase(getString(R.string.arogya_plan))) {
                productCode = "10001106";
                questions = dataHelper.getQuestionsByPlan("6");
            }
        else if (planName.equalsIgnoreCase("Care + Covid Care Plus")) {
            productCode = "10001101";
            // Care questions are added before the plan 13 questions, but the sort below decides
            // the final order.
            ArrayList<QuestionModel> mediclaimQuestions = dataHelper.getQuestionsByPlan("13");
            ArrayList<QuestionModel> careQuestions =new ArrayList<>();
            ArrayList<QuestionModel> careQuestions2 =new QuestionDao(activity).getQuestionsByPlan("1");

            careQuestions.addAll(careQuestions2);
            careQuestions.addAll(mediclaimQuestions);


            questions=careQuestions;
        }

            // The sort is a case-insensitive string comparison on the question id, not a numeric
            // one. For example, "q_care_10" sorts before "q_care_2".
            Collections.sort(questions, new Comparator<QuestionModel>() {
                @Override
                public int compare(QuestionModel o1, QuestionModel o2) {
                    return o1.getQues_id().compareToIgnoreCase(o2.getQues_id());
                }
            });

            return questions;

        }


        /**
         * Restores a policy from the JSON string in RateSettings.rateType. If the string is empty
         * or null, the bundle is left untouched, so any existing "Policy" entry remains. Malformed
         * JSON makes Gson throw.
         */
        private void putPolicyFromCache (Bundle bundle){
            String policyCache = RateSettings.rateType;
            if (!TextUtils.isEmpty(policyCache)) {
                CreatePolicyDetailModel policy = new Gson().fromJson(policyCache, CreatePolicyDetailModel.class);
                bundle.putParcelable("Policy", policy);
            }
        }

        /**
         * Same as putPolicyFromCache, but reads from PlanSettings.planType. Calling both writes
         * the "Policy" key twice, and the later call wins.
         */
        private void putPolicyFromSession (Bundle bundle){
            String policySession = PlanSettings.planType;
            if (!TextUtils.isEmpty(policySession)) {
                CreatePolicyDetailModel policy = new Gson().fromJson(policySession, CreatePolicyDetailModel.class);
                bundle.putParcelable("Policy", policy);
            }
        }


        /**
         * The host activity must be a MainActivity, otherwise the cast throws.
         */
        private void showAlert (String title, String message){
            CustomAlert dialog = new CustomAlert(null);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveButtonText(getResources().getString(android.R.string.ok));
            dialog.setButtonType(2);
            dialog.show((MainActivity) activity, null);
        }

        /**
         * Both arguments must be integer strings, otherwise parseInt throws NumberFormatException.
         * The result is truncated, not rounded. For example, 5 ft 7 in is 67 in, which is 170.18
         * cm and is returned as "170".
         */
        public String feetInchesToCm (String heightft, String heightinch){
            int height = Integer.parseInt(heightft);
            int heightin = Integer.parseInt(heightinch);
            int inches = height * 12;
            inches = inches + heightin;
            return String.valueOf((int) (inches * 2.54));
        }

        /**
         * Codes 40001001 to 40001012 map to the same code plus 45 (40001046 to 40001057), and
         * 40001015 maps to 40001060. Every other code, including 40001013 and 40001014, returns
         * 40001001. A null code throws.
         */
        public String mapRelationCode (String code){
            if (code.equalsIgnoreCase("40001001")) {
                return "40001046";
            } else if (code.equalsIgnoreCase("40001002")) {
                return "40001047";
            } else if (code.equalsIgnoreCase("40001003")) {
                return "40001048";
            } else if (code.equalsIgnoreCase("40001004")) {
                return "40001049";
            } else if (code.equalsIgnoreCase("40001005")) {
                return "40001050";
            } else if (code.equalsIgnoreCase("40001006")) {
                return "40001051";
            } else if (code.equalsIgnoreCase("40001007")) {
                return "40001052";
            } else if (code.equalsIgnoreCase("40001008")) {
                return "40001053";
            } else if (code.equalsIgnoreCase("40001009")) {
                return "40001054";
            } else if (code.equalsIgnoreCase("40001010")) {
                return "40001055";
            } else if (code.equalsIgnoreCase("40001011")) {
                return "40001056";
            } else if (code.equalsIgnoreCase("40001012")) {
                return "40001057";
            } else if (code.equalsIgnoreCase("40001015")) {
                return "40001060";
            }
            return "40001001";
        }


    }
