/*
 * Runs a two-step password reset: sendOtp posts the agent id, and on success the OTP panel is
 * shown and the id field is locked; verifyOtp then posts that id with the typed OTP, and a
 * verified reply opens ResetPasswordActivity with the id and the returned guid. Both requests go
 * through sendRequest. Each reply comes back to onResult, which branches on the request code. The
 * userId field ties the steps together: it is null until sendOtp runs, and the send reply may
 * replace it with the server's id.
 */
package com.valnodor.ui.activity;

import android.content.Intent;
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
import com.valnodor.model.resetpassword.ResponseError;
import com.valnodor.model.resetpassword.VerifyingAgent;
import com.valnodor.model.resetpassword.VerifyingAgentResponse;
import com.valnodor.model.resetpassword.VerifyingOtp;
import com.valnodor.model.resetpassword.VerifyingOtpResponse;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.ResponseHandler;
import network.FormStringRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * Forgotten password: the agent id gets an OTP on the registered mobile and e-mail; a verified OTP
 * gives a one-time guid with which ResetPasswordActivity sets the new password.
 */
public class ForgotPasswordActivity extends BaseActivity implements ResponseHandler.ResultCallback, View.OnClickListener
{
	private static final String SEND_OTP_URL = "https://api.app-backend.example/api/auth/forgotPassword.json";
	private static final String VERIFY_OTP_URL = "https://api.app-backend.example/api/auth/verifyOtp.json";

	// 11: send OTP, 12: verify OTP
	private static final int REQUEST_SEND_OTP = 11;
	private static final int REQUEST_VERIFY_OTP = 12;

	private EditText agentIdInput;
	private EditText otpInput;
	private View otpLayout;
	private TextView otpSentTo;
	/**
	 * Id used by the verify request, the request headers and the reset screen. It comes from the
	 * typed id in sendOtp, or from the id in the send reply when that is non-empty.
	 */
	private String userId;
	private SoapRequestTask otpTask;

	public SoapRequestTask getOtpTask()
	{
		return otpTask;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forgot_password);
		this.setScreenType(2);
		AnalyticsHelper.trackScreen(this, "Forgot_Password");

		agentIdInput = (EditText) findViewById(R.id.edtAgentId);
		otpInput = (EditText) findViewById(R.id.edtOtp);
		otpLayout = findViewById(R.id.lytOtp);
		otpSentTo = (TextView) findViewById(R.id.txvOtpSentTo);
		// LoginActivity passes whatever is in its id field, which may be empty, so only a
		// non-empty id is prefilled.
		String givenId = getIntent().getStringExtra("userId");
		if (!TextUtils.isEmpty(givenId))
		{
			agentIdInput.setText(givenId);
		}
		findViewById(R.id.btnSendOtp).setOnClickListener(this);
		findViewById(R.id.btnVerifyOtp).setOnClickListener(this);
		findViewById(R.id.txvResendOtp).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Hidden for every click, even one that fails validation, so the toast that follows is not
		// covered.
		hideKeyboard();
		switch (v.getId())
		{
			case R.id.btnSendOtp:
			// Resend repeats the send request with the id field's current text; after a successful
			// send that field is disabled, so the same id is sent again.
			case R.id.txvResendOtp:
				sendOtp();
				break;
			case R.id.btnVerifyOtp:
				verifyOtp();
				break;
		}
	}

	private void sendOtp()
	{
		String agentId = agentIdInput.getText().toString().trim();
		if (TextUtils.isEmpty(agentId))
		{
			ToastUtils.show(this, getString(R.string.enter_agent_id));
			return;
		}
		try
		{
			JSONObject body = new JSONObject();
			body.put("userId", agentId);
			// Set before sendRequest because the headers are built from userId; setting it
			// afterwards would put the previous id, or null, in the headers.
			userId = agentId;
			sendRequest(SEND_OTP_URL, body, REQUEST_SEND_OTP, getString(R.string.sending_otp));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void verifyOtp()
	{
		String otp = otpInput.getText().toString().trim();
		if (TextUtils.isEmpty(otp))
		{
			ToastUtils.show(this, getString(R.string.enter_otp));
			return;
		}
		try
		{
			JSONObject body = new JSONObject();
			// This may be the id from the send reply rather than the typed one.
			body.put("userId", userId);
			body.put("otp", otp);
			sendRequest(VERIFY_OTP_URL, body, REQUEST_VERIFY_OTP, getString(R.string.verifying_otp));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void sendRequest(String url, JSONObject body, int requestCode, String message)
	{
		// When offline, no progress is shown and nothing is queued, so onResult is not called for
		// this attempt.
		if (!NetworkUtils.isNetworkConnected(this))
		{
			ToastUtils.show(this, getString(R.string.no_network));
			return;
		}
		showProgress(message);
		FormStringRequest request = FormStringRequest.newPost(url, new ResponseHandler(this, requestCode), body.toString(), "application/json",
				RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(this)), this);
		((MainApplication) getApplicationContext()).getDataStore().addToRequestQueue(request, "ForgotPassword Api");
	}

	@Override
	public void onResult(String response, boolean isSuccess, int requestCode)
	{
		// Done first so that every exit path below clears the progress shown in sendRequest.
		hideProgress();
		if (!isSuccess)
		{
			ToastUtils.show(this, TextUtils.isEmpty(response) ? getString(R.string.something_went_wrong_try_again) : response);
			return;
		}
		try
		{
			JSONObject object = new JSONObject(response);
			// A missing "status" or a body that is not JSON throws here and ends in the generic
			// toast in the catch.
			if (!object.getBoolean("status"))
			{
				String error = object.optString("error");
				ToastUtils.show(this, TextUtils.isEmpty(error) ? getString(R.string.something_went_wrong_try_again) : error);
				return;
			}
			String data = object.getJSONObject("data").toString();
			switch (requestCode)
			{
				case REQUEST_SEND_OTP:
					VerifyingAgent agent = JsonUtils.fromJsonWithListAdapter(data, VerifyingAgentResponse.class).getAgentData();
					// Any error in the list stops the flow before the OTP panel appears.
					String agentError = firstError(agent.getErrorList());
					if (agentError != null)
					{
						ToastUtils.show(this, agentError);
						return;
					}
					if (!TextUtils.isEmpty(agent.getUserId()))
					{
						userId = agent.getUserId();
					}
					// The id is fixed once an OTP has been sent for it.
					agentIdInput.setEnabled(false);
					otpSentTo.setText(getString(R.string.otp_sent_to, agent.getMobileNumber()));
					otpLayout.setVisibility(View.VISIBLE);
					break;

				case REQUEST_VERIFY_OTP:
					VerifyingOtp otp = JsonUtils.fromJsonWithListAdapter(data, VerifyingOtpResponse.class).getOtpData();
					String otpError = firstError(otp.getErrorList());
					// All three conditions must hold: no error entry, a status of "VERIFIED" in
					// any letter case, and a non-empty guid. Otherwise the server's error is
					// shown, or the generic message if there is none.
					if (otpError != null || !"VERIFIED".equalsIgnoreCase(otp.getOtpStatus()) || TextUtils.isEmpty(otp.getGuid()))
					{
						ToastUtils.show(this, otpError != null ? otpError : getString(R.string.something_went_wrong_try_again));
						return;
					}
					Intent intent = new Intent(this, ResetPasswordActivity.class);
					intent.putExtra("userId", userId);
					intent.putExtra("guid", otp.getGuid());
					startActivity(intent);
					// Finished so that back from the reset screen does not return to a spent OTP.
					finish();
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * Returns the text of the first entry that is non-null with non-empty text. It returns null
	 * for a null or empty list, or when every entry is null or blank; for example, entries with
	 * texts "" and "Invalid" give "Invalid".
	 */
	private String firstError(List<ResponseError> errors)
	{
		if (errors != null)
		{
			for (ResponseError error : errors)
			{
				if (error != null && !TextUtils.isEmpty(error.getError()))
				{
					return error.getError();
				}
			}
		}
		return null;
	}
}
