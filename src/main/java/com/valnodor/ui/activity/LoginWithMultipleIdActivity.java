/*
 * Adds a second sign-in mode to LoginActivity: a radio group switches the password field between
 * password entry and a four-digit MPIN. Password mode is handled by LoginActivity's own login and
 * onResult. MPIN mode posts the agent id and MPIN, and on a VALID reply saves the session and
 * requests the profile. After a password login, openNextScreen shows a dialog that cannot be
 * cancelled and offers to create an MPIN, sent with the new session's tokens. Saving it, or
 * pressing skip, continues to the next screen through LoginActivity's openNextScreen, and
 * onMpinCreated dismisses the dialog held in mpinDialog.
 */
package com.valnodor.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.model.mpin.MpinRequest;
import com.valnodor.model.mpin.creatempinreqresponse.CreateMpinRequest;
import com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse.Data;
import com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse.UserMpinIO;
import com.valnodor.model.mpin.mpinresponse.ErrorList;
import com.valnodor.model.mpin.mpinresponse.IntGetFaveoUserAuthenticationIO;
import com.valnodor.model.mpin.mpinresponse.MpinResponse;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import java.util.List;

import org.json.JSONObject;

/**
 * The login screen of the home page: the agent signs in with the agent id and either the password
 * (as on LoginActivity) or the 4 digit MPIN. After a password login the agent may set the MPIN
 * (createMpin, Bearer of the new session) or skip it.
 */
public class LoginWithMultipleIdActivity extends LoginActivity
{
	/**
	 * Target of the MPIN sign-in; the body is an MpinRequest serialized with Gson.
	 */
	private static final String MPIN_LOGIN_URL = "https://api.app-backend.example/api/auth/mpinLogin.json";
	private static final String CREATE_MPIN_URL = "https://api.app-backend.example/api/auth/createMpin.json";

	// 3: MPIN login, 4: create MPIN
	private static final int REQUEST_MPIN_LOGIN = 3;
	/**
	 * onResult handles codes 3 and 4 here and passes every other code to LoginActivity, so these
	 * values must not match a code the superclass sends.
	 */
	private static final int REQUEST_CREATE_MPIN = 4;

	/**
	 * login and openNextScreen both read the checked button when they run, so the mode decides the
	 * branch at that moment rather than when the screen opened.
	 */
	private RadioGroup loginMode;
	/**
	 * Kept so onMpinCreated can dismiss the dialog once the MPIN is saved; only openNextScreen
	 * assigns it, in password mode.
	 */
	private AlertDialog mpinDialog;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_login_multiple_id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		loginMode = (RadioGroup) findViewById(R.id.rdgLoginMode);
		loginMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// Switching modes clears the field so a password is never sent as an MPIN, and the
				// reverse; the hint, keyboard and length cap change with the mode.
				boolean mpin = checkedId == R.id.rdbLoginMpin;
				passwordInput.setText("");
				passwordInput.setHint(mpin ? R.string.mpin_hint : R.string.password_hint);
				passwordInput.setInputType(mpin ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
						: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				// An empty filter array removes the four-character cap again for passwords.
				passwordInput.setFilters(mpin ? new InputFilter[]{new InputFilter.LengthFilter(4)} : new InputFilter[0]);
			}
		});
	}

	@Override
	protected void login()
	{
		// Any checked id other than the MPIN button, including none, falls back to the password
		// login.
		if (loginMode.getCheckedRadioButtonId() != R.id.rdbLoginMpin)
		{
			super.login();
			return;
		}
		String agentId = agentIdInput.getText().toString().trim();
		String mpin = passwordInput.getText().toString();
		if (TextUtils.isEmpty(agentId))
		{
			ToastUtils.show(this, getString(R.string.enter_agent_id));
			return;
		}
		// Requires exactly four digits: "0420" passes, "123" and "12a4" fail. The length filter
		// only caps typing, so this check also rejects shorter entries.
		if (!mpin.matches("[0-9]{4}"))
		{
			ToastUtils.show(this, getString(R.string.enter_mpin));
			return;
		}
		IntGetFaveoUserAuthenticationIO authentication = new IntGetFaveoUserAuthenticationIO();
		authentication.setUserId(agentId);
		authentication.setMpin(mpin);
		authentication.setAppName("faveo");
		MpinRequest mpinRequest = new MpinRequest();
		mpinRequest.setIntGetFaveoUserAuthenticationIO(authentication);
		// Stored before sending so onResult can fall back to it when the reply has no user id, and
		// so createMpin can use it later.
		userId = agentId;
		// Only the agent id and device id go in the headers, because no session exists before this
		// sign-in.
		sendRequest(MPIN_LOGIN_URL, new Gson().toJson(mpinRequest), RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(this)),
				REQUEST_MPIN_LOGIN, "MpinLogin Api");
	}

	@Override
	public void onResult(String response, boolean isSuccess, int requestCode)
	{
		// The create-MPIN reply is handled before the password branch, so LoginActivity never sees
		// code 4.
		if (requestCode == REQUEST_CREATE_MPIN)
		{
			onMpinCreated(response, isSuccess);
			return;
		}
		if (requestCode != REQUEST_MPIN_LOGIN)
		{
			super.onResult(response, isSuccess, requestCode);
			return;
		}
		// The progress is hidden first, so every return below leaves the screen usable.
		hideProgress();
		if (!isSuccess)
		{
			// The server's failure text is shown when there is one; otherwise a generic login
			// failure.
			ToastUtils.show(this, TextUtils.isEmpty(response) ? getString(R.string.login_failed) : response);
			return;
		}
		try
		{
			MpinResponse model = JsonUtils.fromJsonWithListAdapter(response, MpinResponse.class);
			// A null or false status, or a missing data block, counts as failure; the top-level
			// error text is shown when present.
			if (!Boolean.TRUE.equals(model.getStatus()) || model.getData() == null || model.getData().getIntGetFaveoUserAuthenticationIO() == null)
			{
				ToastUtils.show(this, TextUtils.isEmpty(model.getError()) ? getString(R.string.login_failed) : model.getError());
				return;
			}
			IntGetFaveoUserAuthenticationIO details = model.getData().getIntGetFaveoUserAuthenticationIO();
			// Any status other than VALID (compared without case), including null, is a rejected
			// MPIN; only the first error description is shown.
			if (!"VALID".equalsIgnoreCase(details.getMpinStatus()))
			{
				String error = getString(R.string.login_failed);
				if (details.getErrorLists() != null && details.getErrorLists().size() > 0)
				{
					ErrorList first = details.getErrorLists().get(0);
					if (!TextUtils.isEmpty(first.getErrDescription()))
					{
						error = first.getErrDescription();
					}
				}
				ToastUtils.show(this, error);
				return;
			}
			// The id from the reply takes precedence over the typed one.
			String loginId = TextUtils.isEmpty(details.getUserId()) ? userId : details.getUserId();
			// The session is saved before the profile is requested; both methods belong to
			// LoginActivity.
			saveSession(loginId, details.getRmContactNum(), details.getContactNum(), details.getAgentCatType(), details.getResetPasswordRemainingDays());
			requestProfile();
		}
		catch (Exception e)
		{
			// A reply that cannot be parsed ends in the generic retry message.
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * After a password login the agent is offered the MPIN before going on; an MPIN login goes on.
	 */
	@Override
	protected void openNextScreen()
	{
		// An agent who signed in with the MPIN already has one, so no dialog is shown.
		if (loginMode.getCheckedRadioButtonId() == R.id.rdbLoginMpin)
		{
			super.openNextScreen();
			return;
		}
		View view = getLayoutInflater().inflate(R.layout.dialog_create_mpin, null);
		final EditText mpinInput = (EditText) view.findViewById(R.id.edtNewMpin);
		// The dialog cannot be cancelled, so the agent must save or skip. The positive button gets
		// a null listener here because the builder's listener would close the dialog on every
		// press.
		mpinDialog = new AlertDialog.Builder(this).setTitle(R.string.create_mpin_title).setMessage(R.string.create_mpin_message)
				.setView(view).setCancelable(false).setPositiveButton(R.string.create_mpin_save, null)
				.setNegativeButton(R.string.create_mpin_skip, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The qualified super call reaches LoginActivity's version; calling
						// openNextScreen here would run this override again and reopen the dialog.
						LoginWithMultipleIdActivity.super.openNextScreen();
					}
				}).show();
		// Set here so that a wrong entry keeps the dialog open.
		mpinDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				createMpin(mpinInput.getText().toString());
			}
		});
	}

	private void createMpin(String mpin)
	{
		// This is the same four-digit rule as login; on a bad entry the dialog stays open for
		// another try.
		if (!mpin.matches("[0-9]{4}"))
		{
			ToastUtils.show(this, getString(R.string.enter_mpin));
			return;
		}
		UserMpinIO userMpin = new UserMpinIO();
		userMpin.setUserId(userId);
		userMpin.setNewMpin(mpin);
		// Creating a first MPIN sends an empty old MPIN with the CREATE action.
		userMpin.setOldMpin("");
		userMpin.setAction("CREATE");
		CreateMpinRequest createRequest = new CreateMpinRequest();
		createRequest.setUserMpinIO(userMpin);
		// Unlike the MPIN login, this request carries the new session's auth header and refresh
		// token.
		sendRequest(CREATE_MPIN_URL, new Gson().toJson(createRequest),
				RequestHeaders.authHeaders(getAuthHeader(), getRefreshToken(), NetworkUtils.getAndroidId(this), userId),
				REQUEST_CREATE_MPIN, "CreateMpin Api");
	}

	private void onMpinCreated(String response, boolean isSuccess)
	{
		hideProgress();
		// On failure the raw response is the message. On success it is replaced by the reply's
		// "error" field, which optString returns as "" when the field is absent.
		String error = isSuccess ? null : response;
		try
		{
			if (isSuccess)
			{
				JSONObject object = new JSONObject(response);
				error = object.optString("error");
				// data is parsed only when "data" is a JSON object; otherwise it stays null and
				// the success branch is skipped.
				Data data = object.optJSONObject("data") == null ? null : new Gson().fromJson(object.getJSONObject("data").toString(), Data.class);
				if (object.optBoolean("status") && data != null && data.getUserMpinIO() != null)
				{
					if ("SUCCESS".equalsIgnoreCase(data.getUserMpinIO().getStatus()))
					{
						ToastUtils.show(this, getString(R.string.mpin_saved));
						// The dialog is closed before moving on, so it does not outlive the
						// activity.
						mpinDialog.dismiss();
						super.openNextScreen();
						return;
					}
					List<ErrorList> errors = data.getUserMpinIO().getErrorLists();
					// The first error description is preferred, otherwise the top-level error is
					// kept. A null description also ends in the generic message below.
					error = errors != null && errors.size() > 0 ? errors.get(0).getErrDescription() : error;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Every path that is not a success ends here, parse errors included, and the dialog stays
		// open so the agent can retry or skip.
		ToastUtils.show(this, TextUtils.isEmpty(error) ? getString(R.string.something_went_wrong_try_again) : error);
	}
}
