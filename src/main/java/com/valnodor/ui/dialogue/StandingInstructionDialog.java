/*
 * Shows a web page inside a borderless dialog that covers six sevenths of the screen in each
 * direction, with a progress bar until the page finishes loading or fails. onCreateDialog builds
 * and sizes the window, then hands it to loadPageInWebView, which sets up the WebView and keeps
 * every link inside it. The Submit button only dismisses the dialog.
 */
package com.valnodor.ui.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valnodor.R;

public class StandingInstructionDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The title feature must be removed before the setContentView below, or requestFeature
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Get screen dimension
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Inflate dialog from XML
        dialog.setContentView(R.layout.si_layout);
        // Integer division truncates: a 1080x1920 screen gives a 925x1645 window.
        dialog.getWindow().setLayout(screenWidth * 6 / 7, screenHeight * 6 / 7);
        // Colour 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // Load url
        loadPageInWebView(dialog,getActivity(),"https://www.insurer.example/proposalcp/newdesign/cc-si-term.php");
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog; nothing from the page is read or kept.
                dismiss();
            }
        });
        return dialog;
    }

    public void loadPageInWebView(Dialog dialog, final Context context, String url){
        WebView webView = (WebView) dialog.findViewById(R.id.mWebView);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.mProgressBar);
        // The loaded page runs with JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every finished page, including links followed inside the view.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the user gets a toast and the spinner is hidden, and the WebView
                // is left as it is.
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps navigation inside the
                // dialog instead of opening another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
