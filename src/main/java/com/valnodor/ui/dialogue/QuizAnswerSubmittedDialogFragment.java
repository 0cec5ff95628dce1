/*
 * Builds and shows a centred pop-up telling the user their quiz answer was submitted.
 * onCreateDialog makes a plain Dialog with a transparent inset background, loads an animated
 * sandbox GIF into it, fills the message from a string resource using the user name in the
 * arguments, and wires the close and proceed buttons, both of which only dismiss it.
 */
package com.valnodor.ui.dialogue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.valnodor.R;

public class QuizAnswerSubmittedDialogFragment extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private ImageView sandboxImage;

    /**
     * Closes the dialog only when it exists and is showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
            case R.id.btnProceed:
                dismissDialog();
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent background is inset by 40 pixels on every side, which leaves a margin
        // around the wrapped content.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 40);
        dialog.setContentView(R.layout.fragment_quiztime_answer_submitted_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        sandboxImage = (ImageView) dialog.findViewById(R.id.imgSandbox);

        // Glide shows the static sandbox image until the animated GIF is loaded.
        Glide.with(getActivity()).asGif().load(R.drawable.ic_sandbox_animated_blue).
                placeholder(R.drawable.ic_sandbox).
                into(sandboxImage);

        Bundle bundle = getArguments();
        // Without arguments or the "user_user_name" key, an empty name is passed into the message.
        String name = "";
        if (bundle != null && bundle.containsKey("user_user_name"))
            name = bundle.getString("user_user_name", "");
        String targetText = getString(R.string.quiz_target_text_new, name);

        TextView txvTargetMsg = (TextView) dialog.findViewById(R.id.txvTargetMsg);
        txvTargetMsg.setText(targetText);
        dialog.show();

        // Both click listeners are attached after the content view is set, since findViewById on
        // the dialog needs that layout.
        dialog.findViewById(R.id.imgClose).setOnClickListener(this);
        dialog.findViewById(R.id.btnProceed).setOnClickListener(this);


        return dialog;
    }

}
