/*
 * Lets the user browse branches or hospitals by state and city from local tables, and fills those
 * tables from a gzipped server download. onCreateView builds the views and spinners from StateDao,
 * HospitalDao and CityTable, wires the listeners, then calls requestHospitalData. The response
 * comes back through onResult, where CityDataLoader parses it off the main thread, stores it with
 * saveCityData and rebuilds the spinners through setupSpinners. Selections cascade from type to
 * state to city to hospital or branch. The spinner adapters share the item lists held in fields,
 * so those lists are edited in place and then followed by notifyDataSetChanged.
 */
package com.valnodor.ui.fragment;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callback.ResponseHandler;
import network.GzipStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.HospitalListAdapter;
import com.valnodor.adapter.HospitalSpinnerAdapter;
import com.valnodor.adapter.StringSpinnerAdapter;
import com.valnodor.database.CityTable;
import com.valnodor.database.HospitalDao;
import com.valnodor.database.StateDao;
import com.valnodor.listener.StringPairListener;
import com.valnodor.model.CityDetailModel;
import com.valnodor.model.CityModel;
import com.valnodor.model.ConfigModel;
import com.valnodor.model.HospitalDetailModel;
import com.valnodor.model.HospitalSpinnerItem;
import com.valnodor.model.StateDetailModel;
import com.valnodor.util.PhoneDialer;
import com.valnodor.util.RequestHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HospitalFragment extends MenuCheckBaseFragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, StringPairListener, ResponseHandler.ResultCallback {

	private View rootView;
	private Spinner stateSpinner;
	StringSpinnerAdapter localityAdapter;
	private AutoCompleteTextView localityView;
	private Spinner citySpinner;
	private Spinner hospitalSpinner;
	private ListView hospitalList;
	private Spinner typeSpinner;
	private RelativeLayout containerLayout;
	private TextView emptyView;
	private ImageView callButton;
	private ImageView directionButton;
	private TextView addressView;
	private HospitalSpinnerAdapter stateAdapter;
	private HospitalSpinnerAdapter  cityAdapter;
	private HospitalSpinnerAdapter typeAdapter;
	/**
	 * False shows branches and true shows hospitals. Only the type spinner sets it, and
	 * loadHospitals, the state handler, the header labels and the search all filter by it.
	 */
	private boolean hospitalMode = false;
	/**
	 * Each list below backs a spinner adapter and is mutated in place. stateAdapter switches
	 * between allStateItems (every stored state) and stateItems (states for which findByState
	 * returned rows).
	 */
	private ArrayList<HospitalSpinnerItem> cityItems = new ArrayList<HospitalSpinnerItem>();
	private ArrayList<HospitalSpinnerItem> allStateItems = new ArrayList<HospitalSpinnerItem>();
	private ArrayList<HospitalSpinnerItem> stateItems = new ArrayList<HospitalSpinnerItem>();
	private ArrayList<HospitalSpinnerItem> hospitalItems = new ArrayList<HospitalSpinnerItem>();
	private ArrayList<HospitalSpinnerItem> typeItems = new ArrayList<HospitalSpinnerItem>();
	private ArrayList<String> localities = new ArrayList<String>();
	private HospitalSpinnerAdapter branchAdapter;
	private HospitalListAdapter hospitalAdapter;
	private HospitalDao hospitalDao;
	private StateDao stateDao;
	private CityTable cityDao;
	private PrefsHelper prefs;
	/**
	 * Recreated on every onCreateView call. It is shown while the download runs and dismissed in
	 * onResult on failure or in CityDataLoader.onPostExecute.
	 */
	private ProgressDialog progressDialog2;
	/**
	 * Set only when a city is picked in hospital mode. The search box reads it to reload or narrow
	 * the list.
	 */
	private String selectedCityId; 
	/**
	 * Set on each state pick. It is passed to searchByNameOrLocation together with the city id.
	 */
	private String selectedStateId;
	private EditText searchBox;
	/**
	 * Replaced by each search, not refilled, so it holds the latest search result list.
	 */
	ArrayList<HospitalDetailModel> searchResults = new ArrayList<HospitalDetailModel>();
	
	/**
	 * Returns true only when fine location is already granted. Otherwise it requests the missing
	 * permissions with request code 101 and returns false, so callers skip navigation this time
	 * and the user must tap again after granting.
	 */
	private boolean checkLocationPermission() {

		final String[] requiredPermissions = { android.Manifest.permission.ACCESS_FINE_LOCATION };

		List<String> remainingPermissions = new ArrayList<String>();
		for (String p : requiredPermissions) {
			if (ContextCompat.checkSelfPermission(getActivity(), p) != PackageManager.PERMISSION_GRANTED) {
				remainingPermissions.add(p);
			}
		}

		if (remainingPermissions.isEmpty())
			return true;
		else {
			final String[] list = new String[remainingPermissions.size()];
			remainingPermissions.toArray(list);
			ActivityCompat.requestPermissions(getActivity(), list, 101);
		}

		return false;
	}

	/**
	 * Starts the hospital and city download unless there is no network or local data already
	 * exists. onCreateView creates stateDao and hospitalDao before calling this, so on that path
	 * only the city table's row count decides whether to skip.
	 */
	private void requestHospitalData(){
	    if(!NetworkUtils.isNetworkConnected(activity)){
	        ToastUtils.show(activity, getString(R.string.no_network));
	        return;
        }
        // A table opened here for the first time that already holds rows means no download is needed
        if(stateDao == null){
            stateDao = new StateDao(activity);
            if(stateDao.getRowCount() > 0) {
                return;
            }
        }
        if (hospitalDao == null) {
            hospitalDao = new HospitalDao(activity);
            if (hospitalDao.getRowCount() > 0) {
                return;
            }
        }
        if (cityDao == null) {
            cityDao = new CityTable(activity);
            if(cityDao.getRowCount() > 0){
                return;
            }
        }
        // The dialog is made non-cancelable, so it blocks the screen until onResult or
        // CityDataLoader.onPostExecute dismisses it.
        String message = getResources().getString(
                R.string.config_app_loading_hospital_city);
        progressDialog2.setTitle(null);
        progressDialog2.setMessage(message);
        progressDialog2.setCancelable(false);
        progressDialog2
                .setIndeterminate(true);
        progressDialog2.show();

        String url = "https://mobility.insurer.example/api/products/hospitals_gzip.json";
        // Sends the timestamp that CityDataLoader saved after the last successful import, read
        // from the separate "hospital_city_data" prefs. The first request sends 0.
        url += "?last_timestamp=" + new PrefsHelper(getActivity(), "hospital_city_data").getInt("last_timestamp", 0)+ "&source=android";
        // ResponseHandler carries request code 107, which onResult checks to pick out this
        // response.
        GzipStringRequest strReq = GzipStringRequest
                .newGetWithParams(
                        url,
                        new ResponseHandler(HospitalFragment.this, 107),
                        RequestHeaders.tokenHeaders(getBearerToken(),getRefreshToken(),getUserId(), NetworkUtils.getAndroidId(activity)),
                        getContext());
        ((MainApplication) getActivity()
                .getApplicationContext()).getDataStore().addToRequestQueue(
                strReq, url);
    }

    /**
     * Rebuilds hospitalItems for one city. It puts the header first, then the rows matching
     * hospitalMode sorted by name, and either shows them as a list (hospital mode) or selects the
     * first branch in the spinner (branch mode).
     */
    private void loadHospitals(String cityId) {
		ArrayList<HospitalDetailModel> hospitals = new ArrayList<HospitalDetailModel>();
		hospitalItems.clear();
		if (hospitalDao == null) {
			hospitalDao = new HospitalDao(activity);
		}
		ArrayList<HospitalDetailModel> hospitalResults = null;
		if(hospitalMode)
			hospitalDao.findByLocation(cityId, hospitalMode);
		
		hospitalResults = hospitalDao.findByCity(cityId, hospitalMode);
		// A null or empty name sorts before any other name.
		Collections.sort(hospitalResults, new Comparator<HospitalDetailModel>() {
			@Override
			public int compare(HospitalDetailModel o1, HospitalDetailModel o2) {
				String n1 = (o1 == null || o1.getName() == null) ? "" : o1.getName();
				String n2 = (o2 == null || o2.getName() == null) ? "" : o2.getName();
				return n1.compareToIgnoreCase(n2);
			}
		});

		// The header label follows the mode, matching resetHospitalItems.
		if (hospitalMode) {
			hospitalItems.add(new HospitalSpinnerItem("Hospital Name", true));
		} else {
			hospitalItems.add(new HospitalSpinnerItem("Branch Name", true));
		}
		// hospitals holds the same rows without the header, for showHospitalList.
		for (HospitalDetailModel hospital : hospitalResults) {
			hospitalItems.add(new HospitalSpinnerItem(hospital, false));
			hospitals.add(hospital);
		}
		
		if (hospitalItems.size() <= 0) {
			showAddress("", true);
			hospitalSpinner.setSelection(0);
		} else {
			// In hospital mode an empty city still reaches showHospitalList, which then shows the
			// no-hospital text.
			if (hospitalMode) {
				showHospitalList(hospitals, true);
			} else {
				// branchAdapter wraps hospitalItems, so a count above 1 means at least one branch
				// follows the header. Index 1 is then the first branch by name. With a count of 1
				// the string header is passed, so showAddress shows the no-branches text instead
				// of an address.
				if(branchAdapter.getCount() > 1){
					showAddress(branchAdapter.getItem(1).getItem(), true);
					hospitalSpinner.setSelection(1);
				}else{
					showAddress(branchAdapter.getItem(0).getItem(), true);
					hospitalSpinner.setSelection(0);
				}
			}
		}
		branchAdapter.notifyDataSetChanged();
	}

	/**
	 * Leaves only the "City" header in the city list and selects it.
	 */
	private void resetCitySpinner() {
		cityItems.clear();
		cityItems.add(new HospitalSpinnerItem("City", true));
		citySpinner.setSelection(0);
		cityAdapter.notifyDataSetChanged();
	}

	/**
	 * Leaves only the header whose label matches the current mode and selects it.
	 */
	private void resetHospitalItems() {
		hospitalItems.clear();
		if (!hospitalMode) {
			hospitalItems.add(new HospitalSpinnerItem("Branch Name", true));
		} else {
			hospitalItems.add(new HospitalSpinnerItem("Hospital Name", true));
		}
		hospitalSpinner.setSelection(0);
		branchAdapter.notifyDataSetChanged();

	}
	
	private void clearLocalities(){
		localities.clear();
		localityAdapter.clear();
	}

	/**
	 * For a hospital row, fills the address panel and tags the call and direction buttons with the
	 * phone and "lat,lng" that onClick reads back. For anything else, it shows the mode's empty
	 * text only when isVisible is true.
	 */
	private void showAddress(Object selectedItem, boolean isVisible) {
		if (selectedItem instanceof HospitalDetailModel) {
			HospitalDetailModel hospital = (HospitalDetailModel) selectedItem;
			containerLayout.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(hospital.getPhone())) {
				callButton.setVisibility(View.GONE);
			} else {
				callButton.setVisibility(View.VISIBLE);
				callButton.setTag(hospital.getPhone());
			}

			String lat = hospital.getLat();
			String lng = hospital.getLng();

			// The direction button appears when either coordinate is present and not "0" or "0.0".
			// For example, lat "12.5" with lng "0" shows it, while "0.0" and "" hide it.
			if ((!TextUtils.isEmpty(lat) && !lat.equals("0") && !lat.equals("0.0")) || (!TextUtils.isEmpty(lng) && !lng.equals("0") && !lng.equals("0.0")))
				directionButton.setVisibility(View.VISIBLE);
			else
				directionButton.setVisibility(View.GONE);

			// The tag is set even when the button is hidden. onClick splits it at the first comma.
			directionButton.setTag(lat + "," + lng);
			// Joins the non-empty parts with single spaces. For example, "12 Main St", "Floor 2"
			// and "560001" give "12 Main St Floor 2 560001".
			String address = hospital.getAddress();
			String tmp = hospital.getAddress2();
			if (!TextUtils.isEmpty(tmp)) {
				address += " " + tmp;
			}

			tmp = hospital.getPostal_code();
			if (!TextUtils.isEmpty(tmp)) {
				address += " " + tmp;
			}

			addressView.setText(address);
		} else {
			if (isVisible) {
				emptyView.setVisibility(View.VISIBLE);

				if (hospitalMode)
					emptyView.setText(getResources().getString(R.string.no_hospital));
				else
					emptyView.setText(getResources().getString(R.string.no_branches));
			}
		}
	}

	/**
	 * A non-empty list replaces the single-address panel. An empty list changes views only when
	 * showEmpty is true, which every caller passes.
	 */
	private void showHospitalList(ArrayList<HospitalDetailModel> hospitals, boolean showEmpty) {
		if (hospitals.size() > 0) {
			containerLayout.setVisibility(View.GONE);
			hospitalList.setVisibility(View.VISIBLE);
			hospitalAdapter.setHospitals(hospitals);
			hospitalAdapter.notifyDataSetChanged();
		} else {
			if (showEmpty) {
				emptyView.setVisibility(View.VISIBLE);
				hospitalList.setVisibility(View.GONE);

				if (hospitalMode)
					emptyView.setText(getResources().getString(R.string.no_hospital));
				else
					emptyView.setText(getResources().getString(R.string.no_branches));
			}
		}
	}

	/**
	 * Rebuilds the state, city, locality and branch adapters from the tables after a download,
	 * using the same steps onCreateView runs on first creation. The new adapters replace the old
	 * ones on the spinners, which are set back to their headers.
	 */
	private void setupSpinners(){
		allStateItems.clear();
        stateItems.clear();

        if(stateDao == null){
            stateDao = new StateDao(activity);
        }

        if(hospitalDao == null){
            hospitalDao = new HospitalDao(activity);
        }

        allStateItems.add(new HospitalSpinnerItem("State", true));
        stateItems.add(new HospitalSpinnerItem("State", true));

        ArrayList<StateDetailModel> states = stateDao.findAll();
        // States missing a name compare as equal to any other state instead of throwing.
        Collections.sort(states, new Comparator<StateDetailModel>() {
            @Override
            public int compare(StateDetailModel o1, StateDetailModel o2) {
                if (o1 != null && !TextUtils.isEmpty(o1.getName()) && o2 != null&& !TextUtils.isEmpty(o2.getName())) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
                return 0;
            }
        });
        // Every state goes into allStateItems. Only states with rows from findByState go into
        // stateItems, so branch mode lists fewer states.
        for (StateDetailModel s : states) {
            allStateItems.add(new HospitalSpinnerItem(s, false));
            ArrayList<HospitalDetailModel> hd = hospitalDao.findByState(s.getId());
            if (hd.size() > 0) {
                stateItems.add(new HospitalSpinnerItem(s, false));
            }
        }

        stateAdapter = new HospitalSpinnerAdapter(activity,
                R.layout.spinner_layout, stateItems);
        stateAdapter
                .setDropDownViewResource(R.layout.spinner_layout);
        stateSpinner.setAdapter(stateAdapter);
        stateSpinner.setSelection(0);

        cityItems.clear();
        cityItems.add(new HospitalSpinnerItem("City", true));
        cityAdapter = new HospitalSpinnerAdapter(activity,
                R.layout.spinner_layout, cityItems);
        cityAdapter
                .setDropDownViewResource(R.layout.spinner_layout);
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setSelection(0);

        localityAdapter = new StringSpinnerAdapter(getActivity(),R.layout.spinner_layout, localities);
        localityAdapter.setNotifyOnChange(true);
        localityView.setAdapter(localityAdapter);

        hospitalItems.add(new HospitalSpinnerItem("Branch Name", true));
        branchAdapter = new HospitalSpinnerAdapter(activity, R.layout.spinner_layout, hospitalItems);
        branchAdapter.setDropDownViewResource(R.layout.spinner_layout);
        hospitalSpinner.setAdapter(branchAdapter);
        hospitalSpinner.setSelection(0);
	}

    /**
     * Runs on CityDataLoader's worker thread with its own DAO instances. Cities are inserted and
     * states are inserted only when their id is new. Hospitals and branches go into the same
     * HospitalDao table, told apart by setHospital(true/false). On the first load rows are bulk
     * inserted; later loads apply each row's update_status.
     */
    private void saveCityData(ArrayList<CityModel> cities, boolean isFirstTime) {
        if(cities != null && cities.size() > 0){
            HospitalDao hospitalDao = new HospitalDao(getActivity());
            CityTable cityTable = new CityTable(getActivity());
            StateDao stateDao = new StateDao(getActivity());
            for (CityModel cityModel : cities) {
                CityDetailModel city = cityModel.getCity();
                if(city != null){
                    cityTable.insert(city);
                }
                StateDetailModel state = cityModel.getState();
                if(state != null && !stateDao.existsById(state.getId())){
                    stateDao.insert(state);
                }
                ArrayList<HospitalDetailModel> hospitals = cityModel.getHospital();
                if(hospitals != null && hospitals.size() > 0){
                    if (isFirstTime){
                        for (HospitalDetailModel model : hospitals) {
                            model.setHospital(true);
                        }
                        hospitalDao.insertAll(hospitals);
                    } else{
                        for (HospitalDetailModel model : hospitals) {
                            // A null or non-numeric update_status throws NumberFormatException.
                            // This ends the whole save inside doInBackground's catch, so the
                            // timestamp is not stored either.
                            int updateStatus = Integer.parseInt(model.getUpdate_status());
                            String id = model.getId();
                            model.setHospital(true);
                            // 0 removes, 1 updates, 2 adds a record
                            switch (updateStatus){
                                case 0:
                                    if(!TextUtils.isEmpty(id)){
                                        hospitalDao.deleteById(Integer.parseInt(id));
                                    }
                                    break;
                                case 1:
                                    if(!TextUtils.isEmpty(id)){
                                        hospitalDao.updateById(Integer.parseInt(id), model);
                                    }
                                    break;
                                case 2:
                                    hospitalDao.insert(model);
                            }
                        }
                    }
                }

                // Same handling as the hospital rows above, but the rows are stored with the
                // hospital flag false.
                ArrayList<HospitalDetailModel> branches = cityModel.getBranch();
                if(branches != null && branches.size() > 0){
                    if (isFirstTime){
                        for (HospitalDetailModel model : branches) {
                            model.setHospital(false);
                        }
                        hospitalDao.insertAll(branches);
                    } else{
                        for (HospitalDetailModel model : branches) {
                            int updateStatus = Integer.parseInt(model.getUpdate_status());
                            String id = model.getId();
                            model.setHospital(false);
                            switch (updateStatus){
                                case 0:
                                    if(!TextUtils.isEmpty(id)){
                                        hospitalDao.deleteById(Integer.parseInt(id));
                                    }
                                    break;
                                case 1:
                                    if(!TextUtils.isEmpty(id)){
                                        hospitalDao.updateById(Integer.parseInt(id), model);
                                    }
                                    break;
                                case 2:
                                    hospitalDao.insert(model);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResult(String response, boolean isValid, int reqCode) {
        if (reqCode == 107) {
            try{
                if(isValid) {
                    new CityDataLoader().execute(response);
                } else{
                    progressDialog2.dismiss();
                }
            } catch (Exception e){
                e.printStackTrace();
                progressDialog2.dismiss();
            }
        }
    }

    /**
     * Parses and stores the download in doInBackground, then dismisses the dialog and rebuilds the
     * spinners on the main thread in onPostExecute.
     */
    public class CityDataLoader extends AsyncTask<String, Void, Void>{

        @Override
        protected Void doInBackground(String... args) {
            // Every exception is caught and logged and null is returned, so onPostExecute runs
            // whether the import succeeded or not.
            try {
                String jsonString = args[0];
                ConfigModel config = (new Gson()).fromJson(jsonString, ConfigModel.class);
                // Nothing is saved unless status is true, data is present and the cities list is
                // non-empty. A missing cities list throws and is caught below.
                if(config.isStatus()){
                    ConfigModel.Data data = config.getData();
                    if (data != null) {
                        if(data.getCities().size() > 0){
                            ArrayList<CityModel> cities = data.getCities();
                            // The first-time flag defaults to true when never stored, which
                            // selects the bulk-insert path. This task reads the flag but does not
                            // change it.
                            saveCityData(cities, prefs.getBoolean("isLoginedFirstTime",true));

                            // Stored only after saveCityData returns, so the next request asks for
                            // changes since this import.
                            int timeStamp = data.getLast_timestamp();
                            PrefsHelper prefsHelper = new PrefsHelper(getActivity(), "hospital_city_data");
                            prefsHelper.putInt("last_timestamp", timeStamp);

                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs whether or not the import succeeded, so the spinners always reflect what the
            // tables hold.
            progressDialog2.dismiss();
            setupSpinners();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

	@Override
	public void onStringPair(String name, String value) {
		if(checkLocationPermission()){
			if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)){
				Bundle data = new Bundle();
				data.putDouble("destLat", Double.parseDouble(name));
				data.putDouble("destLng", Double.parseDouble(value));
				((MainActivity) activity).replaceFragment(new LocatorFragment(), data, true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch of this switch handles one clickable view by id.
		switch (v.getId()) {
		case R.id.imvCall:
			AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Call");
			// The phone comes from the tag set in showAddress, so nothing is dialled until an
			// address has been shown.
			Object object = callButton.getTag();
			if (object != null) {
				String phoneNumber = object.toString();
				PhoneDialer.dialNumber(activity, phoneNumber);

			}
			break;
		case R.id.imvDir:
			AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Get Direction");
			Object obj = v.getTag();
			if (obj != null) {
				String data = obj.toString();
				// For example, "12.97,77.59" splits at index 5 into 12.97 and 77.59. If either
				// part does not parse, the break leaves without navigating.
				int index = data.indexOf(",");
				double destLat;
				double destLng;
				try {
					destLat = Double.parseDouble(data.substring(0, index));
					destLng = Double.parseDouble(data.substring(index + 1));
				} catch (NumberFormatException e) {
					break;
				}
				// Navigation needs the permission already granted. Otherwise the request dialog
				// appears and the user must tap again.
				if(checkLocationPermission()){
					Bundle args = new Bundle();
					args.putDouble("destLat", destLat);
					args.putDouble("destLng", destLng);
					((MainActivity) activity).replaceFragment(new LocatorFragment(), args, true);
				}
			}
			break;
		case R.id.spnLocality:
			localityView.showDropDown();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(getResources().getString(
				R.string.network), false);
		prefs = new PrefsHelper(activity, getString(R.string.app_name));
        progressDialog2 = new ProgressDialog(getActivity());
		if (rootView == null) {

			AnalyticsHelper.trackScreen((BaseActivity) activity, "Hospitals");

			// Inflated with no parent. The else branch below detaches the reused view before it is
			// returned again, since a view can have only one parent.
			rootView = inflater.inflate(R.layout.fragment_hospitals, null);
			citySpinner = (Spinner) rootView.findViewById(R.id.spnCity);
			typeSpinner = (Spinner) rootView.findViewById(R.id.spnType);
			stateSpinner = (Spinner) rootView.findViewById(R.id.spnState);
			hospitalSpinner = (Spinner) rootView.findViewById(R.id.spnHospitals);
			localityView = (AutoCompleteTextView) rootView.findViewById(R.id.spnLocality);
			searchBox = (EditText) rootView.findViewById(R.id.edtSearchBox);
			containerLayout = (RelativeLayout) rootView.findViewById(R.id.rlyContainer);
			callButton = (ImageView) rootView.findViewById(R.id.imvCall);
			directionButton = (ImageView) rootView.findViewById(R.id.imvDir);
			addressView = (TextView) rootView.findViewById(R.id.txvAddressValue);
			emptyView = (TextView) rootView.findViewById(R.id.empty);
			hospitalAdapter = new HospitalListAdapter(getActivity(), this);
			hospitalList = (ListView) rootView.findViewById(R.id.lstHospitals);
			hospitalList.setAdapter(hospitalAdapter);
			containerLayout.setVisibility(View.GONE);
			callButton.setOnClickListener(this);
			directionButton.setOnClickListener(this);

			// Position 0 is branches and position 1 is hospitals. The spnType case in
			// onItemSelected depends on this order.
			typeItems.add(new HospitalSpinnerItem("Branches", false));
			typeItems.add(new HospitalSpinnerItem("Hospitals", false));
			
			
			typeAdapter = new HospitalSpinnerAdapter(activity, R.layout.spinner_layout, typeItems);
			typeAdapter.setDropDownViewResource(R.layout.spinner_layout);
			typeSpinner.setAdapter(typeAdapter);
			typeSpinner.setSelection(0);

            // The same state, city and locality setup as setupSpinners, applied here to the
            // first-built view.
            allStateItems.clear();
            stateItems.clear();

            if(stateDao == null){
                stateDao = new StateDao(activity);
            }

            if(hospitalDao == null){
                hospitalDao = new HospitalDao(activity);
            }

            allStateItems.add(new HospitalSpinnerItem("State", true));
            stateItems.add(new HospitalSpinnerItem("State", true));

            ArrayList<StateDetailModel> states = stateDao.findAll();
            Collections.sort(states, new Comparator<StateDetailModel>() {
                @Override
                public int compare(StateDetailModel o1, StateDetailModel o2) {
                    if (o1 != null && !TextUtils.isEmpty(o1.getName()) && o2 != null&& !TextUtils.isEmpty(o2.getName())) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    }
                    return 0;
                }
            });
            for (StateDetailModel s : states) {
                allStateItems.add(new HospitalSpinnerItem(s, false));
                ArrayList<HospitalDetailModel> hd = hospitalDao.findByState(s.getId());
                if (hd.size() > 0) {
                    stateItems.add(new HospitalSpinnerItem(s, false));
                }
            }

            stateAdapter = new HospitalSpinnerAdapter(activity,
                    R.layout.spinner_layout, stateItems);
            stateAdapter
                    .setDropDownViewResource(R.layout.spinner_layout);
            stateSpinner.setAdapter(stateAdapter);
            stateSpinner.setSelection(0);

            cityItems.clear();
            cityItems.add(new HospitalSpinnerItem("City", true));
            cityAdapter = new HospitalSpinnerAdapter(activity,
                    R.layout.spinner_layout, cityItems);
            cityAdapter
                    .setDropDownViewResource(R.layout.spinner_layout);
            citySpinner.setAdapter(cityAdapter);
            citySpinner.setSelection(0);

			localityAdapter = new StringSpinnerAdapter(getActivity(),R.layout.spinner_layout, localities);
			localityAdapter.setNotifyOnChange(true);
			localityView.setAdapter(localityAdapter);

			localityView.setVisibility(View.GONE);
			searchBox.setVisibility(View.GONE);

			// Passes the chosen entry's text to loadHospitals as the city id unless it is the
			// "Locality" placeholder. Both panels are hidden first.
			localityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String objI = parent.getAdapter().getItem(position).toString();
					containerLayout.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					if (objI instanceof String
							&& !objI.equals("Locality")) {
						loadHospitals(objI);
					}
				}
			});

			localityView.setOnClickListener(this);
			// Shows the suggestions both when focus is gained and when it is lost.
			localityView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					localityView.showDropDown();
				}
			});

			localityView.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// A change with count 0 (text removed, e.g. the field cleared) reopens the
					// suggestions after 700 ms. The Handler is created on the main thread, so the
					// Runnable runs there too.
					if(count == 0){
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								localityView.showDropDown();
								
							}
						}, 700);
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});

			searchBox.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Clearing the text reloads the full list for the selected city, but only when
					// a city was recorded in hospital mode.
					if(s.length() == 0){
						if(selectedCityId != null)
							loadHospitals(selectedCityId);
					} else {
						// The toast appears only when both state and city are still on their
						// headers. Otherwise the search runs within the selected city, state and
						// mode, and the results go to showHospitalList.
						if((stateSpinner.getSelectedItemPosition() == 0) && (citySpinner.getSelectedItemPosition() == 0)) {
							ToastUtils.show(getActivity(), "Please select your choice of state and city.");
						} else {
							if(searchResults.size() > 0){
								searchResults.clear();
							}
							searchResults = hospitalDao.searchByNameOrLocation(selectedCityId, hospitalMode, s.toString(), selectedStateId);
							int length = searchResults.size();
							showHospitalList(searchResults, true);
						}
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}
				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		
			// Added only after the other adapters exist, because the selection listeners below may
			// fire on these spinners and touch all of them.
			hospitalItems.add(new HospitalSpinnerItem("Branch Name", true));
			branchAdapter = new HospitalSpinnerAdapter(activity, R.layout.spinner_layout, hospitalItems);
			branchAdapter.setDropDownViewResource(R.layout.spinner_layout);
			hospitalSpinner.setAdapter(branchAdapter);
			hospitalSpinner.setSelection(0);
			// Listened to once every adapter the handlers touch exists.
			hospitalSpinner.setOnItemSelectedListener(this);
			citySpinner.setOnItemSelectedListener(this);
			typeSpinner.setOnItemSelectedListener(this);
			stateSpinner.setOnItemSelectedListener(this);

			// Called last, because it may show progressDialog2 and its result rebuilds the
			// spinners set up above.
			requestHospitalData();

		} else {
			// On later calls the cached view is removed from its old parent so the framework can
			// attach it again.
			ViewParent parentService = rootView.getParent();
			if (parentService instanceof ViewManager)
				((ViewManager) parentService).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		HospitalSpinnerItem item = (HospitalSpinnerItem) parent.getAdapter().getItem(position);
		Object objI = item.getItem();
		switch (parent.getId()) {
		case R.id.spnHospitals:
			// A branch pick hides the other panels and shows its address. Picking the header
			// leaves everything hidden.
			containerLayout.setVisibility(View.GONE);
			hospitalList.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			if (objI instanceof HospitalDetailModel) {
				showAddress(objI, true);
			}
			break;
		case R.id.spnState:
			containerLayout.setVisibility(View.GONE);
			hospitalList.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			if (objI instanceof StateDetailModel) {
				StateDetailModel state = (StateDetailModel) objI;
				// Fills the city list for the chosen state, sorted by name. In hospital mode every
				// city is listed; in branch mode only cities with at least one branch row. Then
				// city, branch and locality choices are reset below it.
				cityItems.clear();
				if (cityDao == null) {
					cityDao = new CityTable(activity);
				}
				selectedStateId = state.getId();
				ArrayList<CityDetailModel> cities = cityDao.getCitiesByState(selectedStateId);
				Collections.sort(cities, new Comparator<CityDetailModel>() {
					@Override
					public int compare(CityDetailModel o1, CityDetailModel o2) {
						if (o1 != null && !TextUtils.isEmpty(o1.getName()) && o2 != null&& !TextUtils.isEmpty(o2.getName())) {
							return o1.getName().compareToIgnoreCase(o2.getName());
						}
						return 0;
					}
				});
				cityItems.add(new HospitalSpinnerItem("City", true));
				for (CityDetailModel c : cities) {
					if (hospitalMode) {
						cityItems.add(new HospitalSpinnerItem(c, false));
					} else {
						ArrayList<HospitalDetailModel> hd = hospitalDao.findByCity(c.getId(), false);
						if (hd.size() > 0) {
							cityItems.add(new HospitalSpinnerItem(c, false));
						}
					}
				}
				cityAdapter.notifyDataSetChanged();
				citySpinner.setSelection(0);
				resetHospitalItems();
				clearLocalities();
			} else if (objI instanceof String
					&& objI.equals("State")) {
				resetCitySpinner();
				resetHospitalItems();
				clearLocalities();
			}
			break;
		case R.id.spnCity:
			containerLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			hospitalList.setVisibility(View.GONE);
			if (objI instanceof CityDetailModel) {
				CityDetailModel c = (CityDetailModel) objI;
				// Only hospital mode records selectedCityId, which the search box needs. Both
				// modes load the city's rows.
				if (hospitalMode) {
					if (hospitalDao == null) {
						hospitalDao = new HospitalDao(activity);
					}
					selectedCityId = c.getId();
					loadHospitals(c.getId());
				} else {
					loadHospitals(c.getId());
				}
			} else if (objI instanceof String
					&& (objI.equals("City"))) {
				resetHospitalItems();
				clearLocalities();
			}
			break;
			
		case R.id.spnLocality:
			String objII = parent.getAdapter().getItem(position).toString();
			containerLayout.setVisibility(View.GONE);
			hospitalList.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			if (objII instanceof String
					&& !objI.equals("Locality")) {
				loadHospitals((String) objI);
			}
			break;

		case R.id.spnType:
			// Switching type swaps the state list: all states for hospitals, the filtered list for
			// branches. It shows the search box or the branch spinner to match, then resets every
			// dependent choice explicitly.
			if (position == 0 || position == 1) {
				containerLayout.setVisibility(View.GONE);
				hospitalList.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				if(position == 0)
					hospitalMode = false;
				else
					hospitalMode = true;

				if (hospitalMode) {
					stateAdapter.setItems(allStateItems);
					localityView.setVisibility(View.GONE);
					searchBox.setVisibility(View.VISIBLE);
					hospitalSpinner.setVisibility(View.GONE);
					
				} else {
					stateAdapter.setItems(stateItems);
					localityView.setVisibility(View.GONE);
					searchBox.setVisibility(View.GONE);
					hospitalSpinner.setVisibility(View.VISIBLE);
				}
				stateAdapter.notifyDataSetChanged();
				stateSpinner.setSelection(0);
				resetCitySpinner();
				resetHospitalItems();
				clearLocalities();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		// Only request code 101 is handled. Granting does nothing here, so the user repeats the
		// tap. Denying shows a long toast.
		if (requestCode == 101) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			} else {
				ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", Toast.LENGTH_LONG);
			}
		}
	}
}
