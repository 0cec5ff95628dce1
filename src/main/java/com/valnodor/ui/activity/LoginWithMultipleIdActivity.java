package com.valnodor.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.model.mpin.MpinRequest;
import com.valnodor.model.mpin.mpinresponse.ErrorList;
import com.valnodor.model.mpin.mpinresponse.IntGetFaveoUserAuthenticationIO;
import com.valnodor.model.mpin.mpinresponse.MpinResponse;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

/**
 * The login screen of the home page: the agent signs in with the agent id and either the password
 * (as on LoginActivity) or the 4 digit MPIN.
 */
public class LoginWithMultipleIdActivity extends LoginActivity
{
	private static final String MPIN_LOGIN_URL = "https://api.app-backend.example/api/auth/mpinLogin.json";

	// 3: MPIN login
	private static final int REQUEST_MPIN_LOGIN = 3;

	private RadioGroup loginMode;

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
				boolean mpin = checkedId == R.id.rdbLoginMpin;
				passwordInput.setText("");
				passwordInput.setHint(mpin ? R.string.mpin_hint : R.string.password_hint);
				passwordInput.setInputType(mpin ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
						: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordInput.setFilters(mpin ? new InputFilter[]{new InputFilter.LengthFilter(4)} : new InputFilter[0]);
			}
		});
	}

	@Override
	protected void login()
	{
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
		userId = agentId;
		sendRequest(MPIN_LOGIN_URL, new Gson().toJson(mpinRequest), RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(this)),
				REQUEST_MPIN_LOGIN, "MpinLogin Api");
	}

	@Override
	public void onResult(String response, boolean isSuccess, int requestCode)
	{
		if (requestCode != REQUEST_MPIN_LOGIN)
		{
			super.onResult(response, isSuccess, requestCode);
			return;
		}
		hideProgress();
		if (!isSuccess)
		{
			ToastUtils.show(this, TextUtils.isEmpty(response) ? getString(R.string.login_failed) : response);
			return;
		}
		try
		{
			MpinResponse model = JsonUtils.fromJsonWithListAdapter(response, MpinResponse.class);
			if (!Boolean.TRUE.equals(model.getStatus()) || model.getData() == null || model.getData().getIntGetFaveoUserAuthenticationIO() == null)
			{
				ToastUtils.show(this, TextUtils.isEmpty(model.getError()) ? getString(R.string.login_failed) : model.getError());
				return;
			}
			IntGetFaveoUserAuthenticationIO details = model.getData().getIntGetFaveoUserAuthenticationIO();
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
			String loginId = TextUtils.isEmpty(details.getUserId()) ? userId : details.getUserId();
			saveSession(loginId, details.getRmContactNum(), details.getContactNum(), details.getAgentCatType(), details.getResetPasswordRemainingDays());
			requestProfile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.something_went_wrong_try_again));
		}
	}
}
