/*
 * Asks for a non-empty free-text description and returns it, with the caller's index, to the
 * listener from the three-argument constructor. Save trims the text and refuses an empty or blank
 * entry with a toast. Otherwise it calls the listener and dismisses; Cancel only dismisses.
 */
package com.valnodor.ui.dialogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.listener.IndexedValueListener;

/**
 * Asks for a free-text description of a selected answer. Save hands the text back to the listener
 * together with the index the caller gave (the insured member's column); an empty text is
 * refused.
 */
public class DescriptionDialogueFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Returned unchanged with the text so the caller knows which entry the description belongs to.
     */
    private int index;
    private IndexedValueListener listener;
    private String hint;
    private EditText descriptionInput;

    /**
     * Used when the framework recreates the dialog; Save then only closes it.
     */
    public DescriptionDialogueFragment() {
    }

    /**
     * These values are held only in fields, not in the arguments, so a dialog the framework
     * recreates loses them.
     */
    public DescriptionDialogueFragment(int index, IndexedValueListener listener, String hint) {
        this.index = index;
        this.listener = listener;
        this.hint = hint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_description, container, false);
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        descriptionInput = (EditText) view.findViewById(R.id.edtDescription);
        // Without a hint from the caller, the default description hint is shown.
        descriptionInput.setHint(TextUtils.isEmpty(hint) ? getString(R.string.description_hint) : hint);
        view.findViewById(R.id.btnDescriptionSave).setOnClickListener(this);
        view.findViewById(R.id.btnDescriptionCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDescriptionSave:
                // The text is trimmed, so an entry of only spaces counts as empty.
                String description = descriptionInput.getText().toString().trim();
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.show(getActivity(), getString(R.string.enter_description));
                    return;
                }
                // After recreation the listener is null, and Save closes the dialog without
                // passing anything on.
                if (listener != null) {
                    listener.onIndexedValue(index, description);
                }
                dismiss();
                break;
            case R.id.btnDescriptionCancel:
                dismiss();
                break;
        }
    }
}
