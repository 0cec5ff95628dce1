package com.valnodor.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.valnodor.MainApplication;
import com.valnodor.R;

import app.ui.base.BaseActivity;
import storage.PrefsHelper;

/**
 * Hosts a React Native screen of the app's JavaScript module. The launch extras is_NavigateFrom
 * (which screen, e.g. "lead_generation"), isActive and notification_type are handed to it as its
 * initial properties. The native modules reach this activity for the session tokens, the tutorial
 * flag, the back press and to return scanned (OCR) data as the activity result.
 */
public class ReactGenericNavigationActivity extends BaseActivity implements DefaultHardwareBackBtnHandler
{
	/**
	 * The module the JavaScript bundle registers for the app.
	 */
	private static final String MODULE_NAME = "Valnodor";

	private ReactRootView reactRootView;
	private ReactInstanceManager reactInstanceManager;
	private PrefsHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Not a screen with a task of its own for BaseActivity to cancel.
		this.setScreenType(3);
		prefs = new PrefsHelper(this, getString(R.string.app_name));

		Intent intent = getIntent();
		Bundle initialProperties = new Bundle();
		initialProperties.putString("is_NavigateFrom", intent.getStringExtra("is_NavigateFrom"));
		initialProperties.putBoolean("isActive", intent.getBooleanExtra("isActive", false));
		initialProperties.putString("notification_type", intent.getStringExtra("notification_type"));

		reactInstanceManager = ((MainApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
		reactRootView = new ReactRootView(this);
		reactRootView.startReactApplication(reactInstanceManager, MODULE_NAME, initialProperties);
		setContentView(reactRootView);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (reactInstanceManager != null)
		{
			reactInstanceManager.onHostPause(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (reactInstanceManager != null)
		{
			reactInstanceManager.onHostResume(this, this);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (reactInstanceManager != null)
		{
			reactInstanceManager.onHostDestroy(this);
		}
		if (reactRootView != null)
		{
			reactRootView.unmountReactApplication();
		}
	}

	/**
	 * The JavaScript side gets the back press first; it hands it back through
	 * invokeDefaultOnBackPressed when it has nothing to go back to.
	 */
	@Override
	public void onBackPressed()
	{
		if (reactInstanceManager != null)
		{
			reactInstanceManager.onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void invokeDefaultOnBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Ends the screen with the scanned data ("ocrMrzData") as its result.
	 */
	public void finishWithOcrData(String ocrMrzData)
	{
		Intent data = new Intent();
		data.putExtra("ocrMrzData", ocrMrzData);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * The stored access token, without the "Bearer " prefix.
	 */
	public String getAuthToken()
	{
		return prefs.getString("access_token", "");
	}

	/**
	 * Keeps a token the JavaScript side has renewed.
	 */
	public void setAuthToken(String token)
	{
		prefs.putString("access_token", token);
	}

	public void setRefreshToken(String token)
	{
		prefs.putString("refresh_token", token);
	}

	public boolean getShowTutorial()
	{
		return new PrefsHelper(this, "Valnodor once in lifetime").getBoolean("show_rn_tutorial", true);
	}

	public void setShowTutorial(boolean value)
	{
		new PrefsHelper(this, "Valnodor once in lifetime").putBoolean("show_rn_tutorial", value);
	}
}
