/*
 * Sets a new password in one of two modes, chosen by whether a guid extra is present. onClick
 * checks that the new and confirm fields are filled and equal, builds a JSON body for the chosen
 * mode, and hands it to sendRequest with a request code. sendRequest queues a POST whose
 * ResponseHandler returns that code to onResult. onResult parses the reply for that mode and
 * either finishes the screen with a success toast or shows the first server error.
 */
package com.valnodor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.resetpassword.ResetPasswordLoginWithOtp;
import com.valnodor.model.resetpassword.ResetPasswordResponse;
import com.valnodor.model.resetpassword.ResetPasswordResponseLoginWithOtp;
import com.valnodor.model.resetpassword.ResponseError;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.ResponseHandler;
import network.FormStringRequest;

import org.json.JSONObject;

/**
 * Sets a new password. With "guid" (from a verified OTP on ForgotPasswordActivity) it resets a
 * forgotten password; with "oldPassword" (from LoginActivity) it changes a first-time or reset
 * password. The agent then signs in with the new password.
 */
public class ResetPasswordActivity extends BaseActivity implements ResponseHandler.ResultCallback, View.OnClickListener
{
	private static final String RESET_URL = "https://api.app-backend.example/api/auth/resetPassword.json";
	private static final String CHANGE_URL = "https://api.app-backend.example/api/auth/resetPasswordLoginWithOtp.json";

	// 13: reset with the OTP guid, 14: change at login
	private static final int REQUEST_RESET = 13;
	/**
	 * onResult switches on these codes to pick the reply format.
	 */
	private static final int REQUEST_CHANGE = 14;

	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	/**
	 * userId, guid and oldPassword come from the launch extras; whether guid is empty decides the
	 * mode in both onCreate and onClick.
	 */
	private String userId;
	private String guid;
	private String oldPassword;
	private SoapRequestTask resetTask;

	public SoapRequestTask getResetTask()
	{
		return resetTask;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reset_password);
		this.setScreenType(1);
		AnalyticsHelper.trackScreen(this, "Reset_Password");

		userId = getIntent().getStringExtra("userId");
		guid = getIntent().getStringExtra("guid");
		oldPassword = getIntent().getStringExtra("oldPassword");
		((TextView) findViewById(R.id.txvResetHeading)).setText(TextUtils.isEmpty(guid) ? R.string.change_password_heading : R.string.reset_password_heading);
		newPasswordInput = (EditText) findViewById(R.id.edtNewPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.edtConfirmPassword);
		findViewById(R.id.btnResetPassword).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Clicks from any other view are ignored.
		if (v.getId() != R.id.btnResetPassword)
		{
			return;
		}
		// The keyboard is hidden before the checks so any toast is not covered.
		hideKeyboard();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		if (TextUtils.isEmpty(newPassword))
		{
			ToastUtils.show(this, getString(R.string.enter_new_password));
			return;
		}
		if (TextUtils.isEmpty(confirmPassword))
		{
			ToastUtils.show(this, getString(R.string.enter_confirm_password));
			return;
		}
		// The comparison is exact and untrimmed, so "abc" and "abc " count as different.
		if (!newPassword.equals(confirmPassword))
		{
			ToastUtils.show(this, getString(R.string.password_mismatch));
			return;
		}
		try
		{
			JSONObject body = new JSONObject();
			body.put("userId", userId);
			body.put("password", newPassword);
			// A non-empty guid means the forgotten-password reset; otherwise this is a change at
			// login.
			if (!TextUtils.isEmpty(guid))
			{
				body.put("guid", guid);
				// Only the reset body carries the confirmation, under the key "conformPassword".
				body.put("conformPassword", confirmPassword);
				sendRequest(RESET_URL, body, REQUEST_RESET);
			}
			else
			{
				// org.json's put removes the key when the value is null, so a missing old password
				// leaves the field out of the body.
				body.put("oldPassword", oldPassword);
				sendRequest(CHANGE_URL, body, REQUEST_CHANGE);
			}
		}
		catch (Exception e)
		{
			// Only the put calls can throw here; if one does, nothing is sent and no message is
			// shown.
			e.printStackTrace();
		}
	}

	private void sendRequest(String url, JSONObject body, int requestCode)
	{
		// When offline, no progress is shown, so there is nothing to hide later.
		if (!NetworkUtils.isNetworkConnected(this))
		{
			ToastUtils.show(this, getString(R.string.no_network));
			return;
		}
		// The progress shown here is hidden first thing in onResult.
		showProgress(getString(R.string.saving_password));
		// The ResponseHandler carries requestCode back into onResult, which tells the two reply
		// formats apart.
		FormStringRequest request = FormStringRequest.newPost(url, new ResponseHandler(this, requestCode), body.toString(), "application/json",
				RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(this)), this);
		((MainApplication) getApplicationContext()).getDataStore().addToRequestQueue(request, "ResetPassword Api");
	}

	@Override
	public void onResult(String response, boolean isSuccess, int requestCode)
	{
		// The progress is hidden before anything else, so every outcome below leaves the screen
		// usable.
		hideProgress();
		if (!isSuccess)
		{
			ToastUtils.show(this, TextUtils.isEmpty(response) ? getString(R.string.something_went_wrong_try_again) : response);
			return;
		}
		// If error stays null or empty, the generic message is shown at the end.
		String error = null;
		try
		{
			switch (requestCode)
			{
				case REQUEST_RESET:
					ResetPasswordResponse reset = JsonUtils.fromJsonWithListAdapter(response, ResetPasswordResponse.class);
					// A null or false status, or a missing data block, takes the top-level error
					// text.
					if (!Boolean.TRUE.equals(reset.getStatus()) || reset.getData() == null)
					{
						error = reset.getError();
						break;
					}
					// If this block is missing, the next line throws and the catch below leads to
					// the generic message.
					ResetPasswordResponse.IntRelPasswordSetIO passwordSet = reset.getData().getIntRelPasswordSetIO();
					// SUCCESS is compared without case.
					if ("SUCCESS".equalsIgnoreCase(passwordSet.getPasswordStatus()))
					{
						onPasswordChanged();
						return;
					}
					if (passwordSet.getErrorLists() != null && passwordSet.getErrorLists().size() > 0)
					{
						// The reset reply lists errors as plain strings; only the first is shown.
						error = passwordSet.getErrorLists().get(0);
					}
					break;

				case REQUEST_CHANGE:
					// The change reply is read as raw JSON first. getBoolean throws when "status"
					// is missing, which also ends in the generic message.
					JSONObject object = new JSONObject(response);
					if (!object.getBoolean("status"))
					{
						error = object.optString("error");
						break;
					}
					// The data object is serialized again and parsed with the list adapter into
					// the change model.
					ResetPasswordLoginWithOtp change = JsonUtils.fromJsonWithListAdapter(object.getJSONObject("data").toString(),
							ResetPasswordResponseLoginWithOtp.class).getResetPasswordData();
					if ("SUCCESS".equalsIgnoreCase(change.getPasswordStatus()))
					{
						onPasswordChanged();
						return;
					}
					if (change.getErrorList() != null)
					{
						// The first entry with a non-empty text wins; null entries are skipped.
						for (ResponseError responseError : change.getErrorList())
						{
							if (responseError != null && !TextUtils.isEmpty(responseError.getError()))
							{
								error = responseError.getError();
								break;
							}
						}
					}
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Every path that neither succeeded nor returned lands here.
		ToastUtils.show(this, TextUtils.isEmpty(error) ? getString(R.string.something_went_wrong_try_again) : error);
	}

	private void onPasswordChanged()
	{
		// finish sets no result; the toast is the only sign of success.
		ToastUtils.show(this, getString(R.string.password_changed));
		finish();
	}
}
