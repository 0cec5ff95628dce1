/*
 * Lets the user pick an SP from a list passed in the arguments under "SP_LIST", through an
 * auto-complete field that offers "name - code" labels. Tapping a suggestion stores that label in
 * selectedSp. Submit accepts only when the field text still equals the stored label, then hands
 * the label back as extra "Sp_Code" to the target fragment's onActivityResult with RESULT_OK and
 * dismisses.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.model.SPModel;

import java.util.ArrayList;

public class SPSelectDialogFragment extends DialogFragment {
    private AutoCompleteTextView spCodeInput;
    /**
     * Replaced by the argument list in buildSpLabels; selectedSp holds the last label tapped, or
     * "" if none.
     */
    private ArrayList<SPModel> spList = new ArrayList<>();
    String selectedSp = "";

    /**
     * Each label is the trimmed name and code joined by " - "; for example, name " North " and
     * code "N01 " give "North - N01", in the same order as the list.
     */
    private ArrayList<String> buildSpLabels() {
        spList = getArguments().getParcelableArrayList("SP_LIST");
        ArrayList<String> list = new ArrayList<>();
        for (SPModel cur : spList) {
            list.add(cur.getSp_name().trim() + " - " + cur.getSp_code().trim());
        }
        return list;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        dialog.setContentView(R.layout.sp_select_dialog_layout);
        // The width is six sevenths of the screen in integer pixels; a 1080 px wide screen gives
        // 6480 / 7 = 925 px.
        dialog.getWindow().setLayout(screenWidth * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        spCodeInput = dialog.findViewById(R.id.edtSpSelectCode);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout, buildSpLabels());
        spCodeInput.setAdapter(adapter);

        spCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full suggestion list on a tap, so the user can pick without typing
                // first.
                spCodeInput.showDropDown();
            }
        });

        spCodeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Reset before the lookup, so a failure leaves it empty and the toast in the
                    // catch is shown.
                    selectedSp = "";
                    selectedSp = (String) parent.getItemAtPosition(position);
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception ex) {
                    if (StringUtils.isEmpty(selectedSp)) {
                        ToastUtils.show(getActivity(), "Unable to select SP, please try again");
                    }
                }
            }
        });

        ((Button) dialog.findViewById(R.id.btnSpSelectSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exact-match check forces the user to pick again after editing the text. The
                // value sent back is the whole "name - code" label, not the bare code.
                if (!StringUtils.isEmpty(spCodeInput.getText().toString().trim()) && !StringUtils.isEmpty(selectedSp)
                        && spCodeInput.getText().toString().equals(selectedSp)) {
                    Intent data = new Intent();
                    data.putExtra("Sp_Code", selectedSp);
                    // Needs a target fragment and request code set by whoever shows this dialog.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                    dismiss();
                } else {
                    ToastUtils.show(getActivity(), "Please select SP");
                }
            }
        });
        return dialog;
    }

}
