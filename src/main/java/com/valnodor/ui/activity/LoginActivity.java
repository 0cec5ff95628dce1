/*
 * Signs an agent in and prepares the session, in this order: login validates the fields and posts
 * them; onResult sends the login reply to onLogin; onLogin unwraps the XML in "data", stops on an
 * error, or sends a first-time or reset user to ResetPasswordActivity; otherwise it calls
 * saveSession and then requestProfile. The profile reply, successful or not, ends in
 * openNextScreen. The fields userId and password carry the typed credentials between the request
 * and its reply. The layout id and most steps are protected so that a subclass can reuse the flow.
 */
package com.valnodor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.LoginResponseModel;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.ProfileResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.DateAndIdUtils;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.util.Map;

import org.json.JSONObject;
import org.json.XML;

/**
 * Signs an agent in with agent id and password, stores the session and fills the agent's details
 * from the profile. Opened from a footer icon (isFromFooter: returns to the screen that asked) or
 * from a plan's Get Quote (toQuotation, Plan: the quotation opens after login); otherwise the
 * agent's home screen follows.
 */
public class LoginActivity extends BaseActivity implements ResponseHandler.ResultCallback, View.OnClickListener
{
	private static final String LOGIN_URL = "https://api.app-backend.example/api/auth/login.json";
	private static final String PROFILE_URL = "https://api.example/api/APPSoap/agentProfileViewService.json";

	// 1: login, 2: agent profile
	protected static final int REQUEST_LOGIN = 1;
	protected static final int REQUEST_PROFILE = 2;

	protected EditText agentIdInput;
	protected EditText passwordInput;
	protected PrefsHelper prefs;
	/**
	 * Typed id while the login request is in flight; saveSession replaces it with the id the
	 * server returned, and requestProfile sends that id.
	 */
	protected String userId;
	/**
	 * Kept only to hand to the reset screen as "oldPassword" when a change is forced.
	 */
	private String password;
	private SoapRequestTask taskHandler;

	public SoapRequestTask getTaskHandler()
	{
		return taskHandler;
	}

	/**
	 * onCreate inflates whatever this returns, so an override must keep the views and ids that
	 * onCreate looks up.
	 */
	protected int getLayoutId()
	{
		return R.layout.activity_login;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());
		this.setScreenType(0);
		AnalyticsHelper.trackScreen(this, "Login");

		// Same store that ReactGenericNavigationActivity reads the access and refresh tokens from.
		prefs = new PrefsHelper(this, getString(R.string.app_name));
		agentIdInput = (EditText) findViewById(R.id.edtAgentId);
		passwordInput = (EditText) findViewById(R.id.edtPassword);
		findViewById(R.id.btnLogin).setOnClickListener(this);
		findViewById(R.id.txvForgotPassword).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnLogin:
				hideKeyboard();
				login();
				break;
			case R.id.txvForgotPassword:
				Intent intent = new Intent(this, ForgotPasswordActivity.class);
				// Passes the trimmed id even when it is empty; ForgotPasswordActivity prefills
				// only a non-empty one.
				intent.putExtra("userId", agentIdInput.getText().toString().trim());
				startActivity(intent);
				break;
		}
	}

	protected void login()
	{
		String agentId = agentIdInput.getText().toString().trim();
		// Not trimmed, so leading or trailing spaces count as part of the password.
		String secret = passwordInput.getText().toString();
		if (TextUtils.isEmpty(agentId))
		{
			ToastUtils.show(this, getString(R.string.enter_agent_id));
			return;
		}
		if (TextUtils.isEmpty(secret))
		{
			ToastUtils.show(this, getString(R.string.enter_password));
			return;
		}
		try
		{
			JSONObject body = new JSONObject();
			body.put("userId", agentId);
			body.put("password", secret);
			userId = agentId;
			password = secret;
			// The headers take the typed id because no server id is known yet.
			sendRequest(LOGIN_URL, body.toString(), RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(this)), REQUEST_LOGIN, "Login Api");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * Posts the JSON body; the reply comes back to onResult with requestCode.
	 */
	protected void sendRequest(String url, String body, Map<String, String> headers, int requestCode, String tag)
	{
		if (!NetworkUtils.isNetworkConnected(this))
		{
			ToastUtils.show(this, getString(R.string.no_network));
			return;
		}
		// Both the login and the profile request show the login progress message; onResult hides
		// it.
		showProgress(getString(R.string.login_progress));
		FormStringRequest request = FormStringRequest.newPost(url, new ResponseHandler(this, requestCode), body, "application/json", headers, this);
		((MainApplication) getApplicationContext()).getDataStore().addToRequestQueue(request, tag);
	}

	@Override
	public void onResult(String response, boolean isSuccess, int requestCode)
	{
		hideProgress();
		switch (requestCode)
		{
			case REQUEST_LOGIN:
				onLogin(response, isSuccess);
				break;
			case REQUEST_PROFILE:
				// The profile only fills the stored details; the agent goes on either way.
				if (isSuccess)
				{
					saveProfile(response);
				}
				openNextScreen();
				break;
		}
	}

	private void onLogin(String response, boolean isSuccess)
	{
		if (!isSuccess)
		{
			// On transport failure the response text itself is shown when there is one.
			ToastUtils.show(this, TextUtils.isEmpty(response) ? getString(R.string.login_failed) : response);
			return;
		}
		try
		{
			JSONObject object = new JSONObject(response);
			if (!object.getBoolean("status"))
			{
				String error = object.optString("error");
				ToastUtils.show(this, TextUtils.isEmpty(error) ? getString(R.string.login_failed) : error);
				return;
			}
			// "data" holds the SOAP reply as XML; as JSON it maps onto the envelope model.
			String data = XML.toJSONObject(object.getString("data")).toString();
			// A null link anywhere in this envelope chain throws and lands in the generic toast
			// below.
			LoginResponseModel model = JsonUtils.fromJsonWithListAdapter(data, LoginResponseModel.class);
			LoginResponseModel.LoginInternalDetails details = model.getEnvelope().getBody().getLogin().getLoginDetail().getLoginInternalDetails();

			if (details.getErrorList() != null && !TextUtils.isEmpty(details.getErrorList().getErrorMessage()))
			{
				ToastUtils.show(this, details.getErrorList().getErrorMessage());
				return;
			}
			// A first-time password, or one the insurer has reset, must be changed before the
			// agent may go on; the agent then signs in again with the new one.
			if ("Y".equalsIgnoreCase(details.getFirstTimeUser()) || "Y".equalsIgnoreCase(details.getResetPasswordFlag()))
			{
				ToastUtils.show(this, getString(R.string.change_password_first));
				Intent intent = new Intent(this, ResetPasswordActivity.class);
				intent.putExtra("userId", userId);
				intent.putExtra("oldPassword", password);
				startActivity(intent);
				// The screen is not finished and no session is stored, so back from the reset
				// screen returns here.
				return;
			}
			// The server's id wins; the typed one is used only when the reply has none.
			String loginId = TextUtils.isEmpty(details.getUserId()) ? userId : details.getUserId();
			saveSession(loginId, details.getRmContact(), details.getContact_number(), details.getAgentCatType(), details.getResetPasswordRemainingDays());
			// Called after saveSession because the profile request uses the userId that
			// saveSession set.
			requestProfile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * Stores what the rest of the app reads for a signed-in agent.
	 */
	protected void saveSession(String loginId, String rmContact, String contactNo, String agentCatType, String remainingDays)
	{
		userId = loginId;
		prefs.putString("user_id", loginId);
		prefs.putBoolean("isLogined", true);
		// Null details are stored as "" so that readers always find a string.
		prefs.putString("rm_contact_no", rmContact == null ? "" : rmContact);
		prefs.putString("contactNo", contactNo == null ? "" : contactNo);
		prefs.putString("Agent_Cat_Type", agentCatType == null ? "" : agentCatType);
		// The network layer keeps the tokens of the login reply in "Faveo Plus"; the screens read
		// them from the app's preferences.
		PrefsHelper tokenStore = new PrefsHelper(this, "Faveo Plus");
		// Copies the tokens with a default of "", so a missing token becomes an empty string
		// rather than leaving the old one.
		prefs.putString("access_token", tokenStore.getString("access_token", ""));
		prefs.putString("refresh_token", tokenStore.getString("refresh_token", ""));
		try
		{
			// For example, " 30 " sets the expiry 30 days on; a null or non-numeric value throws,
			// and the stored expiry is left untouched.
			DateAndIdUtils.setPasswordExpiryDate(this, Integer.parseInt(remainingDays.trim()));
		}
		catch (Exception e)
		{
		}
	}

	protected void requestProfile()
	{
		if (!NetworkUtils.isNetworkConnected(this))
		{
			// When offline the profile is skipped, and the agent goes on with the session details
			// only.
			openNextScreen();
			return;
		}
		ProfileInfoRequest profileRequest = new ProfileInfoRequest();
		profileRequest.setAgentId(userId);
		sendRequest(PROFILE_URL, new Gson().toJson(profileRequest),
				RequestHeaders.authHeaders(getAuthHeader(), getRefreshToken(), NetworkUtils.getAndroidId(this), userId),
				REQUEST_PROFILE, "Profile Api");
	}

	private void saveProfile(String response)
	{
		try
		{
			JSONObject object = new JSONObject(response);
			// A false status stores nothing, and the caller still opens the next screen.
			if (!object.getBoolean("status"))
			{
				return;
			}
			String data = XML.toJSONObject(object.getString("data")).toString();
			ProfileResponseModel model = JsonUtils.fromJsonWithListAdapter(data, ProfileResponseModel.class);
			ProfileResponseModel.ProfileView profile = model.getEnvelope().getBody().getProfileResponse().getProfileResturn().getProfileView();
			// Only non-empty values are stored, so a blank profile field keeps what saveSession
			// wrote; a non-empty contact number replaces it.
			if (!TextUtils.isEmpty(profile.getEmailId()))
			{
				prefs.putString("user_email_id", profile.getEmailId());
			}
			if (!TextUtils.isEmpty(profile.getContactNum()))
			{
				prefs.putString("contactNo", profile.getContactNum());
			}
			// The screens read the joining date as day/month/year separated by "/".
			if (!TextUtils.isEmpty(profile.getJoiningDate()))
			{
				// Only the separators change; for example, a dash-separated date becomes a
				// slash-separated one, and a date already using "/" is left as it is.
				prefs.putString("user_joining_date", profile.getJoiningDate().replace('-', '/'));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void openNextScreen()
	{
		Intent launchIntent = getIntent();
		if (launchIntent.getBooleanExtra("isFromFooter", false))
		{
			// Ends the login so that the screen that opened it comes back; no new MainActivity is
			// started.
			finish();
			return;
		}
		Intent intent = new Intent(this, MainActivity.class);
		// An existing MainActivity is brought forward with the activities above it cleared,
		// instead of a second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("toQuotation", launchIntent.getBooleanExtra("toQuotation", false));
		// May be null when the login was not started from a plan.
		intent.putExtra("Plan", launchIntent.getStringExtra("Plan"));
		startActivity(intent);
		finish();
	}
}
