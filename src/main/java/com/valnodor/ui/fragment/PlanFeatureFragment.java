/*
 * Lists a plan's features from a parcelable list passed in the arguments and offers a Get Quote
 * button. The view is inflated and set up only on the first onCreateView call. Later calls return
 * the same view after detaching it from its previous parent. The button opens login when no user
 * id is stored, and otherwise replaces the screen with the premium quotation fragment. Either way
 * it passes the plan name taken from the parent ProductDetailFragment.
 */
package com.valnodor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.PlanFeatureAdapter;
import com.valnodor.model.PlanFeatureModel;
import com.valnodor.ui.activity.LoginActivity;

import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.List;

public class PlanFeatureFragment extends BaseFragment
{
	private View rootView;

	private List<PlanFeatureModel> planFeatures;

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// here, we are making a check to see if the 'view' is already
		// created, if so, we do not have to re-inflate the view.
		// inflate it once and hold on to it, saves layout inflation
		// cost every time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_planfeature, container, false);

			setupViews();

			// If not logged in, the Get Quote button is hidden.
			String userId = new PrefsHelper(activity, getString(R.string.app_name)).getString("user_id", "");
			Button btnGetQuote = (Button) rootView.findViewById(R.id.btnGetQuote);
			// There are three cases: no user id hides the button, a user id with a non-empty list
			// shows it, and a user id with a null or empty list keeps the layout's own visibility.
			if (TextUtils.isEmpty(userId))
				btnGetQuote.setVisibility(View.GONE);
			else if (planFeatures != null && planFeatures.size() > 0)
				btnGetQuote.setVisibility(View.VISIBLE);

			// A null transformation shows the label as written, without the button's default
			// all-caps.
			btnGetQuote.setTransformationMethod(null);
			btnGetQuote.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Feature_Get_Quote");
					if (TextUtils.isEmpty(userId)) {
						Intent intent = new Intent(activity, LoginActivity.class);
						// The toQuotation extra and the plan name travel to LoginActivity with the
						// intent.
						intent.putExtra("toQuotation", true);
						// The cast requires this fragment to be hosted inside a
						// ProductDetailFragment.
						ProductDetailFragment productDetailFragment=(ProductDetailFragment)getParentFragment();
						intent.putExtra("Plan", productDetailFragment.getName());
						startActivity(intent);
					} else {
						BaseFragment fragment = new QuotationCalPremiumFragment();
						Bundle args=new Bundle();
						ProductDetailFragment productDetailFragment=(ProductDetailFragment)getParentFragment();
						args.putString("Plan", productDetailFragment.getName());

						((MainActivity) activity).replaceFragment(fragment,args, true);
					}
				}
			});
		} else {
			// The view is reused; detach it from its previous parent before returning it.
			ViewParent parent = rootView.getParent();
			// A view can have only one parent, so it is removed from the old one before being
			// returned for reattachment.
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	private void setupViews()
	{
		// The list may be null if the key is absent, and it is passed to the adapter as it is.
		planFeatures = getArguments().getParcelableArrayList("arrayList");
		listView = (ListView) rootView.findViewById(R.id.listView);
		((TextView)rootView.findViewById(R.id.planHeader).findViewById(R.id.label))
				.setText(getActivity().getResources().getString(R.string.features));
		listView.setAdapter(new PlanFeatureAdapter(activity, planFeatures));
		// The ListView shows this view whenever the adapter has no rows.
		listView.setEmptyView(rootView.findViewById(R.id.empty));
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
}
