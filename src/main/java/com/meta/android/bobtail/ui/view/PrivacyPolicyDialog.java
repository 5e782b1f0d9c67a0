/*
 * Shows a privacy-policy URL in a full-screen CatchJsWebView and reports the back icon and back
 * key to a PrivacyPolicyListener. onCreate sets the layout, shows a toast when the URL is empty,
 * and calls initViews, which sets up the web view and back icon only for a non-empty URL. So with
 * an empty URL the dialog still opens, but only the back key reaches the listener.
 */
package com.meta.android.bobtail.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.util.ToastUtils;

/**
 * 隐私政策
 */
public class PrivacyPolicyDialog extends AlertDialog {
    private final String url;
    /**
     * 回调
     */
    private PrivacyPolicyListener listener;

    /**
     * 布局
     */
    private CatchJsWebView webView;
    private ImageView backView;

    public PrivacyPolicyDialog(Context context, String url) {
        super(context, R.style.DialogFullscreen);
        this.url = url;
    }

    /**
     * Only warns with a toast; the dialog is not closed and onCreate carries on.
     */
    private void showEmptyUrlToast() {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.bobtail_in_addition));
        }
    }

    private void notifyClose(View v) {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    public static void handleCloseClick(PrivacyPolicyDialog w, View v) {
        w.notifyClose(v);
    }

    /**
     * 隐私政策布局
     */
    private void initViews() {
        // With an empty URL neither view is looked up, so the back icon gets no click handler.
        if (!TextUtils.isEmpty(url)) {
            webView = findViewById(R.id.bobtailPrivacyWebview);
            backView = findViewById(R.id.bobtailAppPrivacyBackIv);

            backView.setOnClickListener(v -> handleCloseClick(this, v));
            // JavaScript is enabled, zoom controls are hidden, and caching is off, so each open
            // fetches the page fresh.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 加载网页
            webView.loadUrl(url);
        }
    }

    public void setListener(PrivacyPolicyListener listener) {
        this.listener = listener;
    }

    /**
     * No super call, so the back key only reports onClose and dismissal is left to the listener.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局
        setContentView(R.layout.bobtail_app_privacy_dialog);
        showEmptyUrlToast();
        initViews();
    }

    /**
     * 隐私政策的回调
     */
    public interface PrivacyPolicyListener {
        /**
         * 点击关闭
         *
         * @param dialog 弹框
         */
        void onClose(AlertDialog dialog);
    }
}
