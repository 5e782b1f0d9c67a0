/*
 * Shows a transparent full-screen prompt with an app's name, icon, version and developer, plus
 * download, cancel, close, detail and privacy actions reported to an AppDownloadListener. onCreate
 * sets the layout, allows cancel on outside touch, calls initViews to find views, apply optional
 * button texts and attach click handlers, and then calls bindData to fill in the app details.
 * Cancel, close and the back key all report onCancel. A privacy request reports onPrivacy only
 * when the bean carries a privacy agreement, and otherwise shows a toast.
 */
package com.meta.android.bobtail.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.android.bobtail.ui.activity.ZenleLor;
import com.meta.android.bobtail.R;
import com.meta.android.bobtail.manager.bean.base.AdAppInfoBean;
import com.meta.android.bobtail.util.ToastUtils;

/**
 * 应用下载
 */

public class AppDownloadDialog extends AlertDialog {
    /**
     * 应用下载的回调
     */
    private AppDownloadListener listener;
    /**
     * May be null; bindData and notifyPrivacy each fall back when it is.
     */
    private final AdAppInfoBean appInfo;
    private final String iconUrl;
    /**
     * A null or empty text leaves the layout's own label in place; see initViews.
     */
    private String cancelText;
    private String downloadText;
    private String closeText;
    /**
     * Set only from the bean in bindData, so it stays null and the name view shows nothing when
     * the bean is null.
     */
    private String appName;

    private TextView appNameView;
    private TextView detailView;
    private Button downloadButton;
    private TextView versionView;
    private TextView cancelView;
    private TextView privacyView;
    private TextView developerView;
    private ImageView iconView;
    private TextView closeView;

    public AppDownloadDialog(Context context, AdAppInfoBean appInfo, String iconUrl, String downloadText, String cancelText, String closeText) {
        super(context, R.style.DialogFullscreen);
        // Clears the window background so only the layout's own drawn shape shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.appInfo = appInfo;
        this.iconUrl = iconUrl;
        this.cancelText = cancelText;
        this.downloadText = downloadText;
        this.closeText = closeText;
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // appName is read here rather than in the constructor, so it is only filled once onCreate
        // runs.
        if (appInfo != null) {
            // 应用名称
            appName = appInfo.getAppName();
        }
        if (appNameView != null) {
            appNameView.setText(appName);
        }
        // 应用图标
        if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            // Glide loads the image asynchronously; with an empty URL the icon keeps whatever the
            // layout sets.
            Glide.with(getContext())
                    .load(iconUrl)
                    .into(iconView);
        }
        // 应用版本
        if (versionView != null) {
            String v = getContext().getResources().getString(R.string.bobtail_open_app_version);
            // The version template is filled with the bean's version, or with the no-content
            // string when the bean or its version is missing or empty.
            if (appInfo == null || TextUtils.isEmpty(appInfo.getAppVersion())) {
                v = String.format(v, getContext().getResources().getString(R.string.bobtail_no_content));
            } else {
                v = String.format(v, appInfo.getAppVersion());
            }
            versionView.setText(v);
        }
        // 应用开发者
        if (developerView != null) {
            String v = getContext().getResources().getString(R.string.bobtail_open_app_detail_developer);
            // Unlike the version, a missing developer falls back to the in-addition string, the
            // same placeholder AppDetailDialog uses.
            if (appInfo == null || TextUtils.isEmpty(appInfo.getDeveloperName())) {
                v = String.format(v, getContext().getResources().getString(R.string.bobtail_in_addition));
            } else {
                v = String.format(v, appInfo.getDeveloperName());
            }
            developerView.setText(v);
        }
    }

    private void notifyDownload(View v) {
        if (listener != null) {
            listener.onDownload(this);
        }
    }

    private void notifyCancel(View v) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public static void handleCancelClick(AppDownloadDialog w, View v) {
        w.notifyCancel(v);
    }

    private void notifyDetail(View v) {
        if (listener != null) {
            listener.onDetail(this);
        }
    }

    private void notifyPrivacy(View v) {
        // Reports onPrivacy only when a privacy agreement exists; otherwise the user gets a toast
        // and the listener is not told.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPrivacyAgreement())) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.bobtail_in_addition));
        } else {
            if (listener != null) {
                listener.onPrivacy(this);
            }
        }
    }

    public static void handlePrivacyClick(AppDownloadDialog w, View v) {
        w.notifyPrivacy(v);
    }

    /**
     * Reports onCancel, the same callback as cancel and back, so the listener cannot tell these
     * actions apart.
     */
    private void notifyClose(View v) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public static void handleCloseClick(AppDownloadDialog w, View v) {
        w.notifyClose(v);
    }

    private void initViews() {
        appNameView = findViewById(R.id.bobtailAppNameTv);
        detailView = findViewById(R.id.bobtailDownloadAppDetailTv);
        downloadButton = findViewById(R.id.bobtailDownloadBtn);
        versionView = findViewById(R.id.bobtailDownloadAppVersionTv);
        cancelView = findViewById(R.id.bobtailDownloadCancelTv);
        privacyView = findViewById(R.id.bobtailDownloadAppPrivacyTv);
        developerView = findViewById(R.id.bobtailDownloadAppDeveloperTv);
        iconView = findViewById(R.id.bobtailDownloadIconIv);
        closeView = findViewById(R.id.bobtail_down_load_dialog_text_close);


        if (!TextUtils.isEmpty(downloadText)) {
            downloadButton.setText(downloadText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // VISIBLE is set only here, so without closeText the close view keeps the visibility given
        // by the layout.
        if (!TextUtils.isEmpty(closeText)) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setText(closeText);
        }
        // Download and detail go straight to the private notify methods, while cancel and close go
        // through the static helpers.
        downloadButton.setOnClickListener(v -> notifyDownload(v));
        detailView.setOnClickListener(v -> notifyDetail(v));
        privacyView.setOnClickListener(new ZenleLor(this, 1));
        cancelView.setOnClickListener(v -> handleCancelClick(this, v));
        closeView.setOnClickListener(v -> handleCloseClick(this, v));
    }

    public void setListener(AppDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * No super call, so the back key reports onCancel instead of dismissing; dismissal is left to
     * the listener.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局
        setContentView(R.layout.bobtail_appinfo_download_dialog);
        // An outside touch cancels through the platform's own cancel path, which does not pass
        // through onBackPressed, so no listener callback comes from here.
        setCanceledOnTouchOutside(true);
        // initViews must run before bindData, which writes into the views it finds.
        initViews();
        bindData();
    }

    /**
     * 应用下载的回调
     */
    public interface AppDownloadListener {
        /**
         * 点击下载
         *
         * @param dialog 弹框
         */
        void onDownload(Dialog dialog);

        /**
         * 取消操作
         *
         * @param dialog 弹框
         */
        void onCancel(Dialog dialog);

        /**
         * 点击了详情
         *
         * @param dialog 弹框
         */
        void onDetail(Dialog dialog);

        /**
         * 点击了隐私政策
         *
         * @param dialog 弹框
         */
        void onPrivacy(Dialog dialog);
    }
}
