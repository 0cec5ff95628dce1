package com.valnodor.ui.dialogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.valnodor.R;

/**
 * Shown when the standing instruction (auto-debit of the renewal premium from the credit card) is
 * opted out: it tells what opting out means. OK only closes it; the choice stays as made.
 */
public class AutoSiDailog extends DialogFragment implements View.OnClickListener {

    public AutoSiDailog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_auto_si, container, false);
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        view.findViewById(R.id.btnAutoSiOk).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
