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
import com.valnodor.util.DateAndIdUtils;

import callback.MessageCallback;

import java.util.Locale;

/**
 * Asks for the proposer's PAN, which is needed when the premium is 50000 or more. A PAN of the
 * form AAAAA9999A goes to the caller's onMessage and the dialog closes; Cancel closes it and
 * sends nothing.
 */
public class EnterPanDialogueFragment extends DialogFragment implements View.OnClickListener {

    private MessageCallback callback;
    private EditText panInput;

    /**
     * Used when the framework recreates the dialog; Submit then only closes it.
     */
    public EnterPanDialogueFragment() {
    }

    public EnterPanDialogueFragment(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_enter_pan, container, false);
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        panInput = (EditText) view.findViewById(R.id.edtPanNumber);
        view.findViewById(R.id.btnPanSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnPanCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPanSubmit:
                String pan = panInput.getText().toString().trim().toUpperCase(Locale.ENGLISH);
                if (TextUtils.isEmpty(pan)) {
                    ToastUtils.show(getActivity(), getString(R.string.enter_pan));
                    return;
                }
                if (!DateAndIdUtils.isPanNumber(pan)) {
                    ToastUtils.show(getActivity(), getString(R.string.enter_valid_pan));
                    return;
                }
                dismiss();
                if (callback != null) {
                    callback.onMessage(pan);
                }
                break;
            case R.id.btnPanCancel:
                dismiss();
                break;
        }
    }
}
