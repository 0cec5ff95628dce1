/*
 * Shows a filter dialog with two spinners, proposal status and business type, and preselects the
 * values passed to the constructor. When Go is tapped, each spinner's text is read, a placeholder
 * becomes an empty string, the pair is handed to the listener as status first and type second, and
 * the dialog closes.
 */
package com.valnodor.ui.dialogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.valnodor.R;

import callback.StringPairCallback;

public class ProposalFilterDialogueFragment extends DialogFragment{

    private StringPairCallback listener;
    /**
     * Position 0 is the placeholder, and positions 1 to 14 must match, in order, the names checked
     * in onCreateView.
     */
    private String[] statusOptions = new String[]{"Select Proposal Status","Inforce","At Branch","Time Out",
            "Central Office", "Payment not cleared",
            "Received By Branch", "Branch Group Asia update Task", "pending application Entry",
            "payment Entry task", "Group Asia update task", "Pending CPU requirement", "Pending Tele Q",
            "UnderWritting Task", "Waiting for Insurance task"};
    private String[] typeOptions = new String[]{"Select Business Type","NEWBUSINESS","RENEWAL"};
    private String businessType,proposalStatus;

    public ProposalFilterDialogueFragment() {
    }
    /**
     * The listener may be null, in which case Go only closes the dialog.
     */
    public ProposalFilterDialogueFragment(StringPairCallback stringPairCallback, String businessType, String proposalStatus) {
        this.listener = stringPairCallback;
        this.businessType = businessType;
        this.proposalStatus = proposalStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proposal_filter_layout, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ArrayAdapter<String> statusArrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout, statusOptions);
        final Spinner statusSpinner = (Spinner) view.findViewById(R.id.spnrStatus);
        statusSpinner.setAdapter(statusArrayAdapter);
        statusSpinner.setSelection(0);
        // Matching ignores case, so "time out" selects position 3. A value that matches no entry
        // leaves the placeholder selected.
        if (!TextUtils.isEmpty(proposalStatus)) {
            if (proposalStatus.equalsIgnoreCase("Inforce"))
                statusSpinner.setSelection(1);
             else if (proposalStatus.equalsIgnoreCase("At Branch"))
                statusSpinner.setSelection(2);
             else if (proposalStatus.equalsIgnoreCase("Time Out"))
                statusSpinner.setSelection(3);
             else if (proposalStatus.equalsIgnoreCase("Central Office"))
                statusSpinner.setSelection(4);
            else if (proposalStatus.equalsIgnoreCase("Payment not cleared"))
                statusSpinner.setSelection(5);
            else if (proposalStatus.equalsIgnoreCase("Received By Branch"))
                statusSpinner.setSelection(6);
            else if (proposalStatus.equalsIgnoreCase("Branch Group Asia update Task"))
                statusSpinner.setSelection(7);
            else if (proposalStatus.equalsIgnoreCase("pending application Entry"))
                statusSpinner.setSelection(8);
            else if (proposalStatus.equalsIgnoreCase("payment Entry task"))
                statusSpinner.setSelection(9);
            else if (proposalStatus.equalsIgnoreCase("Group Asia update task"))
                statusSpinner.setSelection(10);
            else if (proposalStatus.equalsIgnoreCase("Pending CPU requirement"))
                statusSpinner.setSelection(11);
            else if (proposalStatus.equalsIgnoreCase("Pending Tele Q"))
                statusSpinner.setSelection(12);
            else if (proposalStatus.equalsIgnoreCase("UnderWritting Task"))
                statusSpinner.setSelection(13);
            else if (proposalStatus.equalsIgnoreCase("Waiting for Insurance task"))
                statusSpinner.setSelection(14);
        }
        ArrayAdapter<String> typeArrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout, typeOptions);
        final Spinner typeSpinner = (Spinner) view.findViewById(R.id.spnrType);
        typeSpinner.setAdapter(typeArrayAdapter);
        typeSpinner.setSelection(0);
        // For example, "renewal" selects position 2, while any other text keeps position 0.
        if (!TextUtils.isEmpty(businessType)) {
            if (businessType.equalsIgnoreCase("NEWBUSINESS"))
                typeSpinner.setSelection(1);
             else if (businessType.equalsIgnoreCase("RENEWAL"))
                typeSpinner.setSelection(2);
        }
        Button buttonGo = (Button) view.findViewById(R.id.btnGo);
        buttonGo.setTransformationMethod(null);
        buttonGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are overwritten on each tap, so the listener gets empty strings for
                // placeholders rather than the values passed in.
                if (statusSpinner.getSelectedItemPosition() == 0) {
                    proposalStatus = "";
                } else {
                    proposalStatus = statusSpinner.getSelectedItem().toString();
                }
                if (typeSpinner.getSelectedItemPosition() == 0) {
                    businessType = "";
                } else {
                    businessType = typeSpinner.getSelectedItem().toString();
                }
                if (listener != null) {
                    listener.onStringPair(proposalStatus, businessType);
                }
                dismiss();
            }
        });
        return view;
    }
}
