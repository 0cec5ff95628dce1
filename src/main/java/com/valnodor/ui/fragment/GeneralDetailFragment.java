/*
 * Shows a read-only summary of a combined life and health policy quote and then passes the same
 * arguments on to the nominee step. onCreateView inflates the layout, looks up every view, wires
 * the continue button and fills the views, in that order, because filling needs the looked-up
 * fields. Most values come from the parcelable model under "health_life_policy_server", while
 * frequency, death benefit type, tenure and payment mode are fixed. Pressing continue copies each
 * expected argument key into a new bundle for NomineeDetailsFragment.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.AddOnAdapter;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.util.CompanyCodes;
import com.valnodor.util.PolicyCodes;

import callback.ResponseHandler;

import java.util.List;

public class GeneralDetailFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemSelectedListener,ResponseHandler.ResultCallback{
	private View rootView;
	private TextView basicSumAssuredView,policyTermView,premiumPaymentTermView,premiumFrequencyView;
	private TextView deathBenefitTypeView,healthTypeView,policyTenureView,paymentModeView,sumAssuredView,licPremiumView;
	private TextView hiPremiumView,totalPremiumView;
	private RecyclerView healthRiderList;
	private Button continueButton;
	private CardView healthRiderCard;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_general_detail, null);
		findViews();
		bindClickListener();
		bindPolicyDetails();
		return rootView;
	}
	private void findViews(){
		basicSumAssuredView = (TextView) rootView.findViewById(R.id.txvBasicSumAssured);
		policyTermView = (TextView) rootView.findViewById(R.id.txvPolicyTerm);
		premiumPaymentTermView =(TextView) rootView.findViewById(R.id.txvPremiumPaymentTerm) ;
		premiumFrequencyView = (TextView) rootView.findViewById(R.id.txvFreqPremiumPayment);
		deathBenefitTypeView = (TextView) rootView.findViewById(R.id.txvDeathBenefitType);
		healthTypeView = (TextView) rootView.findViewById(R.id.txvHealthType);
		policyTenureView = (TextView) rootView.findViewById(R.id.txvPolicyTenure);
		paymentModeView = (TextView) rootView.findViewById(R.id.txvPaymentMode);
		sumAssuredView = (TextView) rootView.findViewById(R.id.txvSumAssured);
		healthRiderCard = (CardView) rootView.findViewById(R.id.cvHealthRider);
		healthRiderList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		// Fixed size lets the rider list skip re-measuring itself when the adapter's contents
		// change.
		healthRiderList.setHasFixedSize(true);
		licPremiumView = (TextView) rootView.findViewById(R.id.txvLicPremiumAmount);
		hiPremiumView=(TextView) rootView.findViewById(R.id.txvHiPremiumAmount);		
		totalPremiumView = (TextView) rootView.findViewById(R.id.txvTotalPremiumAmount);
		continueButton = (Button) rootView.findViewById(R.id.btnContinue);
	}
	private void bindClickListener(){
		
		continueButton.setOnClickListener(this);
	}
	
	/**
	 * Fills the views only when arguments exist and contain the "health_life_policy" key. The
	 * model itself is read from the separate "health_life_policy_server" key, and a missing model
	 * leaves every view at its layout default.
	 */
	private void bindPolicyDetails(){
		Bundle bundle = getArguments();
		if(bundle!=null&&bundle.containsKey("health_life_policy")){
			PolicyDetailHealthLifeResponseModel policyDetail=bundle.getParcelable("health_life_policy_server");
			if(policyDetail != null){
				basicSumAssuredView.setText(policyDetail.getLifeSumAssured());
				policyTermView.setText(policyDetail.getLifePolicyTerm());
				premiumPaymentTermView.setText(policyDetail.getPremiumPaymentTerm());
				// Frequency, death benefit type, tenure and payment mode are set to fixed values
				// here, not read from the model.
				premiumFrequencyView.setText(R.string.annual);
				deathBenefitTypeView.setText("Lump sum");
				
				healthTypeView.setText(CompanyCodes.coverTypeName(policyDetail.getCoverType()));
				
				policyTenureView.setText(R.string.one_year);
				paymentModeView.setText(R.string.annual);
				// The health sum assured arrives as a code and PolicyCodes turns it into display
				// text.
				sumAssuredView.setText(PolicyCodes.getInstance().codeToSumInsured(policyDetail.getHealthSumAssured()));
				// The health premium combines the HEALTH_OPTIONAL amount from getBiJsonData() with
				// the base health premium through PolicyCodes, and the life premium goes only
				// through the commission deduction. The total is shown unchanged from
				// MODAL_PREM_TAX.
				String hiPremium = PolicyCodes.addAndDeductCommission(policyDetail.getBiJsonData().getHEALTH_OPTIONAL(), policyDetail.getPremiumHealth());
				String licPremium = PolicyCodes.deductCommission(policyDetail.getPremiumLife());
				licPremiumView.setText(licPremium);
				hiPremiumView.setText(hiPremium);
				totalPremiumView.setText(policyDetail.getBiJsonData().getMODAL_PREM_TAX());
				String addons = policyDetail.getAddons();
				List<String> coverList = PolicyCodes.getInstance().parseCoverNames(addons);
	            // An empty parsed add-on list hides the whole rider card instead of showing an
	            // empty list.
	            if(coverList.size() == 0){
	            	healthRiderCard.setVisibility(View.GONE);
	            }else{
	            	showRiderList(coverList);
	            }

			}
			
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContinue:
			openNomineeFragment();
		}
		
	}
	
	@Override
	public void onResult(String result, boolean error, int requestId) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Copies each expected key from the incoming arguments into a fresh bundle, so
	 * NomineeDetailsFragment gets both policy models, the proposer, family, address, address
	 * proof, insurance and employment strings, and the member list. With no arguments, the button
	 * does nothing.
	 */
	private void openNomineeFragment(){
		Bundle bundle = new Bundle();
		if(getArguments()!=null){
			
			bundle.putParcelable("health_life_policy", (PolicyDetailHealthLifeRequestModel) getArguments().getParcelable("health_life_policy"));
			bundle.putParcelable("health_life_policy_server", getArguments().getParcelable("health_life_policy_server"));
			bundle.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
			bundle.putString("health_life_family_detail", getArguments().getString("health_life_family_detail"));
			bundle.putString("health_life_local_address", getArguments().getString("health_life_local_address"));
			bundle.putString("health_life_permanent_address", getArguments().getString("health_life_permanent_address"));
			bundle.putString("health_life_juridiction_address", getArguments().getString("health_life_juridiction_address"));
			bundle.putString("health_life_address_proof", getArguments().getString("health_life_address_proof"));
			bundle.putString("health_life_insurance_detail", getArguments().getString("health_life_insurance_detail"));
			bundle.putString("health_life_employment_detail", getArguments().getString("health_life_employment_detail"));
			bundle.putParcelableArrayList("memberDetailList", getArguments().getParcelableArrayList("memberDetailList"));
			((MainActivity)getActivity()).replaceFragment(new NomineeDetailsFragment(), bundle, true);
		}
	}
	
	/**
	 * Builds a new vertical LinearLayoutManager and a new AddOnAdapter over the cover names each
	 * time it is called.
	 */
	private void showRiderList(List<String> coverList){
		RecyclerView.LayoutManager list = new LinearLayoutManager(getActivity());
		healthRiderList.setLayoutManager(list);
		RecyclerView.Adapter addonAdapter=new AddOnAdapter(coverList);
		healthRiderList.setAdapter(addonAdapter);
		
	}
}
