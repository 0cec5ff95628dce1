package com.pelvarel.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import callback.IntPairCallback;

/**
 * The app's alert: an icon, a title, a message and its buttons in a dialog fragment. A button
 * press closes it and reports (request code, pressed button) to the callback, the button being
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. The callback may be null.
 */
public class CustomAlert extends DialogFragment {

    /** An OK and a Cancel button. */
    public static final int BUTTON_TYPE_OK_CANCEL = 1;
    /** A single OK button (the default). */
    public static final int BUTTON_TYPE_OK = 2;

    private IntPairCallback callback;
    private int iconResource;
    private String title;
    private String message;
    private String positiveButtonText;
    private int requestCode;
    private int buttonType = BUTTON_TYPE_OK;

    public CustomAlert() {
    }

    public CustomAlert(IntPairCallback callback) {
        this.callback = callback;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlertTitle(String title) {
        setTitle(title);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAlertMessage(String message) {
        setMessage(message);
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    /** Passed back to the callback as its first value. */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /** Shows the alert over the activity under the given fragment tag (may be null). */
    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    public void showAlert(FragmentActivity activity, String tag) {
        show(activity, tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("iconResource", iconResource);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveButtonText", positiveButtonText);
        outState.putInt("requestCode", requestCode);
        outState.putInt("buttonType", buttonType);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            iconResource = savedInstanceState.getInt("iconResource", iconResource);
            title = savedInstanceState.getString("title", title);
            message = savedInstanceState.getString("message", message);
            positiveButtonText = savedInstanceState.getString("positiveButtonText", positiveButtonText);
            requestCode = savedInstanceState.getInt("requestCode", requestCode);
            buttonType = savedInstanceState.getInt("buttonType", buttonType);
            if (callback == null && getActivity() instanceof IntPairCallback) {
                callback = (IntPairCallback) getActivity();
            }
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onIntPair(requestCode, which);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A resource id carries its package in its top byte; a bare number (the root alert passes
        // 7) names no drawable, and the alert shows without an icon.
        if ((iconResource >>> 24) != 0) {
            builder.setIcon(iconResource);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(TextUtils.isEmpty(positiveButtonText)
                ? getString(android.R.string.ok) : positiveButtonText, listener);
        if (buttonType == BUTTON_TYPE_OK_CANCEL) {
            builder.setNegativeButton(android.R.string.cancel, listener);
        }
        return builder.create();
    }
}
