/*
 * Runs the app's start-up screen: it resets stored preferences when the installed version code
 * changes, then either falls back to stored data when offline or goes through a chain of network
 * steps. With a connection, onCreate starts a root check, and onFlag either blocks the device or
 * requests the server version (106). onResult then shows an update dialog or requests the product
 * configuration (100). ConfigLoadTask parses and stores that configuration off the main thread
 * before opening MainActivity or offering a retry. The field lastTimestamp, read from the general
 * preferences file, is shared by every step and decides between a first-run full load and falling
 * back to stored data.
 */
package com.valnodor.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.gcm.GcmHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.ContactDatabase;
import com.valnodor.database.FontSetup;
import com.valnodor.database.PlanDao;
import com.valnodor.database.PolicyDao;
import com.valnodor.database.ProductDao;
import com.valnodor.database.QuoteFileDao;
import com.valnodor.database.RenewalTable;
import com.valnodor.listener.FlagListener;
import com.valnodor.model.ConfigModel;
import com.valnodor.model.PlanModel;
import com.valnodor.model.ProductModel;
import com.valnodor.model.XmlModel;
import com.valnodor.task.RootCheckTask;
import com.valnodor.util.DataCleaner;

import app.ui.base.BaseActivity;
import callback.IntPairCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.GzipStringRequest;
import storage.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements ResponseHandler.ResultCallback, FlagListener
{

	/**
	 * Last URL passed to fetchData; only read back when an error event is sent in onResult.
	 */
	private String requestUrl;
	/**
	 * Timestamp of the last stored configuration; 0 means no configuration has been saved yet,
	 * which every fallback decision checks.
	 */
	private int lastTimestamp;
	private PrefsHelper prefs;
	private String agentId;
	/**
	 * Appended to the configuration request only when non-empty.
	 */
	private String pushToken;
	private Context context;
	private String TAG = "SplashActivity";
	
	public String getRequestUrl()
	{
	    return requestUrl;
	}

	public void setRequestUrl(String requestUrl)
	{
		this.requestUrl = requestUrl;
	}

	private void showAlertDialog(String message, boolean showretyButton)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.app_name)).setMessage(message);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// With retry, OK restarts the whole chain from the version check (106), not just
				// the configuration request.
				if (showretyButton)
				{
					fetchData(106);
				}
				else
				{
					finish();
				}
			}
		});
		if (showretyButton)
		{
			builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					finish();
				}
			});
		}
		// Not cancelable, so the only ways out are retrying or finishing the activity.
		builder.setCancelable(false);
		builder.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	private void showUpdateDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(null).setMessage(message);
		builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valnodor&hl=en"));
				startActivity(intent);
				finish();
			
			}
		});
		
		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		});
		builder.setCancelable(false);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		// context is assigned in onCreate, so this dialog may only be shown after onCreate; it is
		// skipped when the activity is already finishing.
		if(!((Activity) context).isFinishing())
		{
			builder.show();
		}
	}

	public class ConfigLoadTask extends AsyncTask<String, Void, Void>
	{
		@Override
		protected Void doInBackground(String... params)
		{
			try
			{
				Gson gson = new Gson();
				// Any parse or database exception below lands in the catch at the end, so
				// lastTimestamp keeps its old value and onPostExecute treats the load as failed
				// when nothing was stored before.
				ConfigModel configModel = gson.fromJson(params[0], ConfigModel.class);
				if (configModel.isStatus())
				{
					ConfigModel.Data configData = configModel.getData();
					if (configData != null)
					{
						ArrayList<ProductModel> productList = configData.getProducts();
						saveProducts(productList);
						ArrayList<XmlModel> xmlList = configData.getXml_files();
						saveXmlFiles(xmlList);
						// Saved only after products and quote files are stored, so a failure part
						// way leaves the old timestamp in place.
						lastTimestamp = configData.getLast_timestamp();
						// The timestamp goes to the general preferences file, which
						// checkAppVersion clears on upgrade, forcing a full reload.
						PrefsHelper generalPrefs = new PrefsHelper(SplashActivity.this, "Valnodor once in lifetime");
						generalPrefs.putInt("last_timestamp", lastTimestamp);
						prefs.putString("gst_multiplier", String.valueOf(configData.getSERVICETAX()));
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			hideProgress();
			QuoteFileDao quoteFileDao = new QuoteFileDao(SplashActivity.this);
			// No stored quote files or no timestamp means the app has nothing to run on, so the
			// user is offered a retry instead of MainActivity.
			if (quoteFileDao.count() == 0 || lastTimestamp == 0)
			{
				showAlertDialog(getResources().getString(R.string.slow_network_alert), true);
			}
			else
			{
				openMainActivity();
			}
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// First run (timestamp 0) gets the longer configuration message, later runs the plain
			// loading text.
			String baseMsg = lastTimestamp == 0 ? getResources().getString(R.string.config_app_loading) : getResources().getString(R.string.loading);
			showProgress(baseMsg);

		}
	}

	private void saveProducts(ArrayList<ProductModel> productList)
	{
		if (productList != null && productList.size() > 0)
		{
			ProductDao productDao = new ProductDao(this);
			for (ProductModel product : productList)
			{
				ProductModel.ProductDetail pm = product.getProduct();
				if (pm != null)
				{
					productDao.insertProduct(pm);
				}

				ArrayList<PlanModel> plans = product.getPlan();
				// Each plan carries its own action code, so one response can add, change and
				// remove plans for the same product.
				PlanDao planDao = new PlanDao(this);
				if (plans != null && plans.size() > 0)
				{
					for (PlanModel planModel : plans)
					{
						// 0: delete, 1: update, 2: insert
						int status = Integer.parseInt(planModel.getUpdate_status());
						String planId = planModel.getId();
						switch (status)
						{
							case 0:
								// Delete and update need an id; insert takes the whole model.
								if (!TextUtils.isEmpty(planId))
								{
									planDao.deleteById(Integer.parseInt(planId));
								}
								break;
							case 1:
								if (!TextUtils.isEmpty(planId))
								{
									planDao.update(Integer.parseInt(planId), planModel);
								}
								break;

							case 2:
								planDao.insert(planModel);
								break;
						}
					}
				}

			}
		}
	}

	private void saveXmlFiles(ArrayList<XmlModel> xmlFileList)
	{
		if (xmlFileList != null && xmlFileList.size() > 0)
		{
			QuoteFileDao quoteFileDao = new QuoteFileDao(this);
			for (int i = 0; i < xmlFileList.size(); i++)
			{
				if (xmlFileList.get(i) != null)
				{
					String status = xmlFileList.get(i).getQuoteFile().getUpdate_status();
					String fileNamefromLocal = xmlFileList.get(i).getQuoteFile().getName();
					// Quote files are keyed by name rather than id, using the same 0/1/2 codes as
					// plans.
					switch (Integer.parseInt(status))
					{
						case 0:
							quoteFileDao.deleteByName(fileNamefromLocal);
							break;
						case 1:
							// insert when there was no row to update
							long id = quoteFileDao.updateByName(fileNamefromLocal, xmlFileList.get(i).getQuoteFile());
							if (id == 0)
							{
								quoteFileDao.insert(xmlFileList.get(i).getQuoteFile());
							}
							break;
						case 2:
							quoteFileDao.insert(xmlFileList.get(i).getQuoteFile());
							break;

					}
				}
			}
		}
	}

	/**
	 * Wipes both preference files, the stored tables and local data; afterwards the next start
	 * reads timestamp 0 and an empty user id, so it does a full configuration load.
	 */
	private void initModules()
	{
		// Clearing all prefetch data
		PrefsHelper generalPrefs = new PrefsHelper(this, "Valnodor once in lifetime");
		generalPrefs.clear();

		PrefsHelper prefs = new PrefsHelper(this, getString(R.string.app_name));
		prefs.clear();

		new RenewalTable(this).deleteAll();
		new PolicyDao(this).deleteAll();

		ContactDatabase contactDatabase = new ContactDatabase(this);
		contactDatabase.deleteAll();

		FontSetup fontSetup = new FontSetup(this);
		fontSetup.deleteAll();

		DataCleaner.clearLocalData(this);
	}

	// 100: product configuration, 106: app version check
	public void fetchData(int networkId)
	{

		String url;
		StringRequest request;
		switch (networkId)
		{
			case 100:
			// The stored timestamp is sent as a query parameter, 0 on first run.
			url = "https://api.app-backend.example/api/products/list2_gzip?source=android&last_timestamp=" + this.lastTimestamp+"&app_name=faveo";

			if(!TextUtils.isEmpty(pushToken))
				{
				url = url+"&push_token="+pushToken;	
				}
			if(!TextUtils.isEmpty(agentId))
			{
			url = url+"&agent_id="+agentId;	
			}
				String baseMsg = lastTimestamp == 0 ? getResources().getString(R.string.config_app_loading) : getResources().getString(R.string.loading);
				showProgressDialog(baseMsg, true);
				this.setRequestUrl(url);
				// Configuration uses a gzip request, the version check a form request that also
				// receives this activity.
				request = GzipStringRequest.newGet(url, new ResponseHandler(this, networkId));
				break;
			case 106:
				url = "https://api.app-backend.example/api/auth/version.json?type=agent&source=android";
				showProgressDialog(getResources().getString(R.string.loading), true);
				this.setRequestUrl(url);
				request = FormStringRequest.newGet(url, new ResponseHandler(this, networkId), this);
				break;
			default:
				// Unknown ids return before anything is queued.
				return;
		}
		MainApplication app = (MainApplication) getApplicationContext();
		// The request is queued under its URL; the answer comes back through ResponseHandler to
		// onResult with the same networkId.
		app.getDataStore().addToRequestQueue(request, url);
	}

	private static int compareVersions(String first, String second)
	{
		// Parts are compared as numbers, not text: "1.10" vs "1.9" gives 10 > 9, so 1; "2.0" vs
		// "2" pads the shorter with 0 and gives 0.
		String[] a = first.trim().split("\\.");
		String[] b = second.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++)
		{
			int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
			if (x != y)
			{
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	public void checkAppVersion(PrefsHelper generalPrefs)
	{
		try
		{
			int appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

			// For version code 55 the flag defaults to true, so the first run clears the file,
			// sets the flag false and stores 55; the check below then sees 55 > 55 false and does
			// not clear again.
			if(appVersionCode==55)
			{
				boolean desiredVersion = generalPrefs.getBoolean("for_version_code_55",true);
				if(desiredVersion)
				{
					generalPrefs.clear();
					generalPrefs.putBoolean("for_version_code_55",false);
					generalPrefs.putInt("app_version", appVersionCode);
				}
			}

			// Example: stored 0 (fresh file) or stored 40 with installed 41 both clear the file
			// and store the new code; equal codes leave it untouched. Any exception leaves the
			// preferences as they were.
			if(generalPrefs.getInt("app_version", 0)==0 || appVersionCode > generalPrefs.getInt("app_version", 1))
			{
				generalPrefs.clear();
				generalPrefs.putInt("app_version", appVersionCode);
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		this.setScreenType(4);
		PrefsHelper generalPrefs = new PrefsHelper(this, "Valnodor once in lifetime");

		// Must run before reading last_timestamp, since clearing the file here makes the read
		// below return 0.
		checkAppVersion(generalPrefs);

		this.lastTimestamp = generalPrefs.getInt("last_timestamp", 0);
		AnalyticsHelper.trackScreen(SplashActivity.this, "Splash");
		
		context = this;
	
		prefs = 	new PrefsHelper(this, getString(R.string.app_name));
		agentId = prefs.getString("user_id","");
		if (!NetworkUtils.isNetworkConnected(this))
		{
			// Offline with no stored configuration: the dialog has no retry and OK finishes the
			// activity.
			if (lastTimestamp == 0)
			{
				showAlertDialog(getResources().getString(R.string.no_network_alert), false);
			}
			else
			{
				String noNetwork = getString(R.string.no_network);
				ToastUtils.show(this, noNetwork);
				// Offline with stored configuration: the main screen opens after 1000 ms using
				// stored data.
				new Handler().postDelayed(new Runnable()
				{

					public void run()
					{
						openMainActivity();

					}
				}, 1000);
			}

			return;
		}
		
		showProgressDialog("Loading...", true);
		new RootCheckTask(context,false).execute();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		GcmHelper.checkPlayServices(this);
	}

	protected void openMainActivity()
	{
		
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onFlag(boolean flag)
	{
		// True blocks the app with an alert whose callback only finishes the activity; false moves
		// on to the version check.
		if(flag)
		{
			hideProgress();
			showAlert(7, "Your device is rooted, you can't use this App." , TAG, new IntPairCallback()
			{

				@Override
				public void onIntPair(int id, int result)
				{
					SplashActivity.this.finish();
					
				}
			});
		}
		else
		{
			fetchData(106);
		}
	}

	@Override
	public void onResult(String response, boolean isSuccess, int networkId)
	{
		// The progress dialog is hidden for every response, including 100, where ConfigLoadTask
		// shows its own progress while parsing.
		hideProgress();
		boolean result = false;
		String failErrorResponse = "";
		QuoteFileDao quoteFileDao;
		try
		{
			switch (networkId)
			{
				case 106:
					if (isSuccess)
					{
						try
						{
							JSONObject object = new JSONObject(response);
							JSONObject json = object.getJSONObject("data");
							String serverVersion = json.getString("version");
							String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
							// Version names are compared part by part as dot-separated numbers.
							// Any parse failure drops into the catch below.
							if (compareVersions(serverVersion, appVersion) > 0)
							{
								// Stored data is wiped before the update dialog, so whichever
								// button is pressed, the next start begins with a full
								// configuration load.
								initModules();
								showUpdateDialog("Please update the application before proceeding further"); 
							}
							else
								fetchData(100);
						}
						catch (Exception e)
						{
							fetchData(100);
						}
					}
					else
					{
						ToastUtils.show(this, "Could not connect to server for checking latest version");
						// fetch configuration when no agent is stored (its answer opens MainActivity
						// or offers the retry); otherwise go on with what is stored
						if (TextUtils.isEmpty(agentId))
						{
							fetchData(100);
						}
						else
							openMainActivity();
					}
					break;

				case 100:
					if (isSuccess)
					{
						// Parsing and database writes run in the background task, which then
						// decides between MainActivity and the retry dialog.
						new ConfigLoadTask().execute(new String[]{response});
					}
					else
					{
						// A failed configuration request keeps the response body as error text for
						// the analytics event below.
						failErrorResponse =(!TextUtils.isEmpty(response) && response instanceof String)?response:"";	
						result = true;
					}

					break;
				default:
					break;

			}
		}
		catch (Exception e)
		{
			// Any exception while handling a response is treated as a configuration failure, with
			// its message as error text.
			failErrorResponse = ""+e.getMessage();
			result = true;
		}
	
		if (result)
		{
			quoteFileDao = new QuoteFileDao(this);
			// Same rule as in ConfigLoadTask: without stored quote files or a timestamp the user
			// gets a retry dialog and an error event; otherwise stored data is used.
			if (quoteFileDao.count() == 0 || lastTimestamp == 0)
			{
				showAlertDialog(getResources().getString(R.string.slow_network_alert), true);
				AnalyticsHelper.sendErrorEvent(this, "ERROR", agentId +"#Product",getRequestUrl()+"#"+failErrorResponse);
			}
			else
			{
				openMainActivity();
			}
		}
	}
}
