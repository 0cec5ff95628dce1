/*
 * Lists the names of the stored products and, when one is tapped, opens its detail screen with the
 * product's id and name. The list is built once in onCreateView. The products list and the
 * adapter's names share one order, so onItemClick maps a row position straight back to its
 * product.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvarel.ga.AnalyticsHelper;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.ProductDao;
import com.valnodor.model.ProductModel.ProductDetail;
import com.valnodor.util.MenuEnum;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the products of the saved configuration (table_product, written at start-up). A product
 * opens ProductDetailFragment with its id and name, where its plans are shown.
 */
public class ProductFragment extends ProductBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Kept across view recreation, so coming back from the detail screen reuses the list instead
     * of querying the products again.
     */
    private View rootView;
    private ArrayList<ProductDetail> products = new ArrayList<ProductDetail>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.PRODUCTS.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Products");
            rootView = inflater.inflate(R.layout.screen_products, container, false);
            // Read only once per fragment instance; later changes to the stored products show only
            // in a new instance.
            products = new ProductDao(activity).getAllProducts();
            ArrayList<String> names = new ArrayList<String>();
            for (ProductDetail product : products) {
                names.add(product.getName());
            }
            ListView productList = (ListView) rootView.findViewById(R.id.lvProducts);
            // When getAllProducts returns nothing, the ListView shows this text in place of its
            // rows.
            productList.setEmptyView(rootView.findViewById(R.id.txvNoProducts));
            productList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
            productList.setOnItemClickListener(this);
        } else {
            // The kept view is detached from its old container first, because Android will not add
            // a view that already has a parent.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductDetail product = products.get(position);
        Bundle args = new Bundle();
        args.putString("productId", product.getId());
        args.putString("productName", product.getName());
        // The tap is recorded under the product's name before the detail screen replaces this one.
        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", product.getName());
        ((MainActivity) activity).replaceFragment(new ProductDetailFragment(), args, true);
    }
}
