/*
 * Shows a feedback form, validates it, sends it as JSON to a feedback web service and reports the
 * reply. onCreateView builds the view only once and prefills the user id, contact number, agent
 * name and email from preferences and a cached profile screen, locking fields that already hold
 * usable values. onClick checks email, contact number, feedback area and comment in turn; only if
 * all pass does submitFeedback queue a Volley POST tagged with request code 4. The reply comes
 * back through onResult, where the data field's XML is converted to JSON, mapped onto
 * FeedbackResponseModel, and checked for a specific success status that closes the screen. onId
 * handles a reply that is already JSON the same way.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.FontSetup;
import com.valnodor.model.FeedbackResponseModel;
import com.valnodor.model.ProfileResponseModel;
import com.valnodor.model.ScreenModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class FeedbackFragment extends MenuCheckBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        IdCallback, ResponseHandler.ResultCallback {

    private View        rootView;

    private EditText    commentsField, userNameField, contactField, emailField;

    private Spinner     areaSpinner;

    /**
     * Index 0 is a prompt, not a real area. onClick rejects it through getSelectedItemId, which
     * for an ArrayAdapter equals the position.
     */
    private String[]    areaOptions   =
                        new String[] { "Area of Feedback", "Customer Service Related", "Policy Related", "Product Related",
                                        "Application Related", "Refund Related", "Claims related", "Others" };

    /**
     * selectedArea is set by onItemSelected, commentText is captured in onClick, and userId comes
     * from preferences with a default of "0".
     */
    private String      selectedArea, commentText, userId;

    private SoapRequestTask task;

    /**
     * These start as prefilled values and are overwritten with the field text on each submit
     * click. submitFeedback sends these copies rather than reading the fields again.
     */
    private String email = "";
    private String contactNo = "";
    private String agentName = "";

    /**
     * Any reply first dismisses the progress dialog. An empty reply shows the generic error. A
     * JSON object with status true carries XML in data. Any other exception, such as a missing key
     * or a null link in the getEnvelope chain, reaches the outer catch and shows the generic
     * error.
     */
    @Override
    public void onResult( String response, boolean isSuccess, int requestCode ) {

        try {
            dismissProgress();
            if ( TextUtils.isEmpty( response ) ) {
                ToastUtils.show( activity, activity.getResources().getString( R.string.error_msg ) );
                return;
            }
            JSONObject object = new JSONObject( response );

            switch ( requestCode ) {

                case 4:
                    if ( object.getBoolean( "status" ) ) {
                        String resString = object.getString( "data" );
                        // XML.toJSONObject turns the XML text into JSON so Gson can map it onto
                        // the nested response model.
                        resString = XML.toJSONObject( resString ).toString();
                        Gson gson = new Gson();
                        FeedbackResponseModel feedbackModel = gson.fromJson( resString, FeedbackResponseModel.class );

                        if ( TextUtils.isEmpty( feedbackModel.getErrorMsg() ) ) {
                            String status = feedbackModel.getEnvelope().getBody().getFeedback().getFeedbackDetail()
                                            .getFeedbackInternalDetails()
                                            .getStatus();
                            // A null status makes equals throw, which this inner catch turns into
                            // the apology toast instead of the generic error.
                            try {
                                if ( status.equals( "Email sent Successfully" ) ) {
                                    ToastUtils.show( activity, getResources().getString( R.string.feedback_submitted_successfully ) );
                                    getFragmentManager().popBackStack();
                                } else {
                                    ToastUtils.show( activity, status );
                                }
                            } catch ( Exception e2 ) {
                                ToastUtils.show( getActivity(), "Sorry ! We couldn't process your request. Try again later." );
                            }
                        } else {
                            ToastUtils.show( activity, feedbackModel.getErrorMsg() );
                        }
                    } else {
                        // getString throws JSONException when "error" is absent, and the outer
                        // catch then shows the generic error.
                        if ( !StringUtils.isEmpty( object.getString( "error" ) ) )
                            ToastUtils.show( activity, object.getString( "error" ) );
                        else
                            ToastUtils.show( activity, activity.getString( R.string.error_msg ) );
                    }
                    break;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            ToastUtils.show( activity, activity.getResources().getString( R.string.error_msg ) );
        }
    }

    @Override
    public void onClick( View view ) {

        int id = view.getId();
        if ( id == R.id.btnSubmit ) {
            AnalyticsHelper.sendErrorEvent((BaseActivity)activity, "UI", "Click", "Submit Feedback");
            // Each check shows one toast and returns. The assignments inside the conditions store
            // the current text in email and contactNo, which submitFeedback later sends.
            if (TextUtils.isEmpty(email = emailField.getText().toString())) {
                ToastUtils.show(activity, getResources().getString(R.string.enter_email));
                return;
            }
            // Strings shorter than 3 characters are rejected before the platform email pattern is
            // even tried.
            if (email.length() < 3 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtils.show(activity, getResources().getString(R.string.enter_valid_email));
                return;
            }

            if (TextUtils.isEmpty(contactNo = contactField.getText().toString())) {
                ToastUtils.show(activity, getResources().getString(R.string.enter_contact));
                return;
            }
            // The contact number needs at least 7 characters and no spaces, with no upper limit
            // here; for example "98765 43" has 8 characters but fails on its space.
            if (contactNo.length() < 7) {
                ToastUtils.show(activity, getResources().getString(R.string.contact_length));
                return;
            }
            if (contactNo.contains(" ")) {
                ToastUtils.show(activity, getResources().getString(R.string.contact_space));
                return;
            }

            if ( (int) areaSpinner.getSelectedItemId() == 0 ) {
                ToastUtils.show( activity, activity.getResources().getString( R.string.sel_type_feedback ) );
                return;
            }
            // Emptiness is judged on the trimmed text, while the length check counts the raw text.
            // For example "abc" (length 3) is rejected as too short and "abcd" passes.
            if ( TextUtils.isEmpty( ( commentText = commentsField.getText().toString() ).trim() ) ) {
                ToastUtils.show( activity, getResources().getString( R.string.enter_comments ) );
                return;
            }
            if ( commentText.length() <= 3 ) {
                ToastUtils.show( activity, getResources().getString( R.string.elobrate_feedback ) );
                return;
            }

            // Second guard on the area choice: its label must have been recorded by
            // onItemSelected.
            if ( !TextUtils.isEmpty( selectedArea ) ) {
                submitFeedback( 4 );
            } else
                ToastUtils.show( activity, getResources().getString( R.string.sel_type_feedback ) );
        } else if ( id == R.id.btnCancel ) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        ((MainActivity) activity).setToolbarTitle( getResources().getString( R.string.feedback ), false );
        // The view is created once and kept. On later calls it is detached from its old parent so
        // the container can add it again, and the prefill and listener setup are not repeated.
        if ( rootView == null ) {
            AnalyticsHelper.trackScreen((BaseActivity)activity, "Feedback");
            rootView = inflater.inflate( R.layout.fragment_feedback, container, false );
            commentsField = (EditText) rootView.findViewById( R.id.edtComments );
            areaSpinner = (Spinner) rootView.findViewById( R.id.spnAreaOfFeedback );
            // Preferences are read from the file named after the app; a missing user id becomes
            // "0" and a missing contact number "".
            PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
            userId = prefsHelper.getString("user_id", "0");
            contactNo = prefsHelper.getString("contactNo", "");

            // Agent name and email are taken from the cached profile screen only when its data is
            // a ProfileView; otherwise they keep their empty defaults.
            ScreenModel screenModelProfile = new FontSetup(activity).findByName( "screen_profile" );
            if ( screenModelProfile != null && screenModelProfile.getScreenData()instanceof ProfileResponseModel.ProfileView ) {
                ProfileResponseModel.ProfileView profileView = (ProfileResponseModel.ProfileView) screenModelProfile.getScreenData();
                agentName = profileView.getAgentName();
                email = profileView.getEmailId();
            }
            ((TextView) rootView.findViewById( R.id.txvAgentId )).setText( userId + "");
            emailField = ((EditText) rootView.findViewById(R.id.txvEmail));
            emailField.setText(email);
            contactField = ((EditText) rootView.findViewById(R.id.txvContact));
            userNameField =((EditText) rootView.findViewById( R.id.txvUserName ));
            // The user name is editable only when no agent name is known; a known name is shown
            // read-only.
            if (TextUtils.isEmpty(agentName)) {
                userNameField.setEnabled(true);
            } else {
                userNameField.setEnabled(false);
                userNameField.setText(agentName);
            }

            // With no stored number the contact field starts empty and editable.
            if (TextUtils.isEmpty(contactNo)) {
                contactField.setEnabled(true);
            } else {
                // A stored number is locked only when its length is 7 to 13. Outside that range,
                // the user can still edit it.
                if (contactNo.length() < 7 || contactNo.length() > 13) {
                    contactField.setEnabled(true);
                } else {
                    contactField.setEnabled(false);
                }
                contactField.setText(contactNo);
            }
            rootView.findViewById( R.id.btnSubmit ).setOnClickListener( this );
            rootView.findViewById( R.id.btnCancel ).setOnClickListener( this );
            areaSpinner.setOnItemSelectedListener( this );
            // Binding the adapter makes the spinner report its initial selection, position 0,
            // through onItemSelected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>( activity, R.layout.spinner_layout_grey, areaOptions );
            areaSpinner.setAdapter( adapter );
        } else {
            ViewParent parent = rootView.getParent();
            if ( parent instanceof ViewManager ) {
                ( (ViewManager) parent ).removeView( rootView );
            }
        }
        return rootView;
    }

    @Override
    public void onItemSelected( AdapterView<?> adapter, View view, int position, long id ) {

        // Only the area spinner is handled. The chosen label is what gets sent as area, so
        // position 2 sends "Policy Related".
        if ( adapter.getId() == R.id.spnAreaOfFeedback ) {
            selectedArea = areaOptions[position];
        }
    }

    @Override
    public void onNothingSelected( AdapterView<?> parent ) {
    }

    /**
     * Result path for a reply that is already JSON. It has the same error-message and status
     * handling as onResult but no status/data wrapper and no XML conversion.
     */
    @Override
    public void onId( String responceXml, int requestCode ) {

        String errMsg;
        if ( !TextUtils.isEmpty( responceXml ) ) {
            Gson gson = new Gson();
            FeedbackResponseModel feedbackModel = gson.fromJson( responceXml, FeedbackResponseModel.class );

            if ( TextUtils.isEmpty( errMsg = feedbackModel.getErrorMsg() ) ) {
                String status = feedbackModel.getEnvelope().getBody().getFeedback().getFeedbackDetail().getFeedbackInternalDetails()
                                .getStatus();
                try {
                    if ( status.equals( "Email sent Successfully" ) ) {
                        ToastUtils.show( activity, getResources().getString( R.string.feedback_submitted_successfully ) );
                        getFragmentManager().popBackStack();
                    } else {
                        ToastUtils.show( activity, status );
                    }
                } catch ( Exception e2 ) {
                    ToastUtils.show( getActivity(), "Sorry ! We couldn't process your request. Try again later." );
                }
            } else {
                ToastUtils.show( activity, errMsg );
            }
        } else
            ToastUtils.show( activity, getResources().getString( R.string.error_msg ) );
    }

    /**
     * Returns early with a toast when offline. Only request code 4 builds and sends a request. The
     * progress dialog shown here is dismissed in onResult, or in the catch below if building or
     * queuing throws.
     */
    public void submitFeedback( int requestCode ) {

        if ( !NetworkUtils.isNetworkConnected( activity ) ) {
            ToastUtils.show( activity, activity.getString( R.string.no_network ) );
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        switch ( requestCode ) {

            case 4:
                showProgress( activity.getString( R.string.loading ) );
                try {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // agentId and emailId pass through RequestHeaders.identity. Area, contact
                        // number and comment are sent as entered, and viewPage is always empty.
                        jsonObject.put("agentId", RequestHeaders.identity( userId ));
                        jsonObject.put("area", selectedArea);
                        jsonObject.put("contactNum", contactNo);
                        jsonObject.put("emailId", RequestHeaders.identity(email));
                        jsonObject.put( "subject", commentText );
                        jsonObject.put( "viewPage", "" );
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    String body = jsonObject.toString();

                    // Posts the JSON body as application/json. The ResponseHandler carries the
                    // request code back so onResult can switch on it, and the headers are built
                    // from getUserId() and the device's Android id.
                    FormStringRequest stringRequest = FormStringRequest.newPost( "https://api.insurer.example/api/faveoSoap/feedbackService.json",
                            new ResponseHandler( this, requestCode ),
                            body,
                            "application/json",
                            RequestHeaders.jsonHeaders( getUserId(), NetworkUtils.getAndroidId( activity ) ),
                            activity );
                    VolleyManager.getInstance( activity ).addToRequestQueue( stringRequest, "sendemailquoteservice Api" );
                } catch ( Exception e ) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show( activity, activity.getString( R.string.something_went_wrong_try_again ) );
                }
                break;
        }
    }

    public SoapRequestTask getTask() {

        return task;
    }

}
