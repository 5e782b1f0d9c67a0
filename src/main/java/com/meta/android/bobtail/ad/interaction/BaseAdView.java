/*
 * Abstract ad view that turns ad clicks into follow-up UI: a landing page, a download
 * confirmation, an app download or detail dialog, or a splash note dialog. The
 * AdInteractionController bound in the constructor chooses which one through its callbacks.
 * Subclasses build the layout in initView and supply the listeners and release. The dialog
 * handlers here call release and then tell the controller whether the user confirmed or cancelled,
 * marking it finished when a download is confirmed or no activity is available. One
 * AdInteractionInfo instance is shared with the controller and forwarded to the web page, while
 * isCovered separately measures how much of the view is hidden on screen.
 */
package com.meta.android.bobtail.ad.interaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ad.controller.AdInteractionController;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.core.dialog.AdDialogHelper;
import com.meta.android.bobtail.manager.bean.DownLoadDialogConfigBean;
import com.meta.android.bobtail.manager.bean.SplashAdConfigBean;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.ui.activity.BobtailWebActivity;
import com.meta.android.bobtail.ui.view.AppDetailDialog;
import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.android.bobtail.util.DensityUtils;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.util.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class BaseAdView extends FrameLayout {

    /**
     * Kept from the constructor; startWebActivity and the screen check in isCovered use it, while
     * other calls go through getContext().
     */
    public Context context;
    /**
     * Read only through getActivity, which yields null when this reference is unset or its
     * activity was collected; the download, detail and privacy dialogs need it.
     */
    public WeakReference<Activity> activityRef;
    public AdInteractionController controller;
    public BaseAdBean adBean;
    public boolean isShown;

    public int status = -1;//初始状态

    /**
     * One instance for the view's lifetime: it is handed to the controller in initListeners and
     * sent with the web page intent, so changes made through getAdInteractionInfo reach both.
     */
    private final AdInteractionInfo adInteractionInfo = new AdInteractionInfo();
    /**
     * 用于判定ad是否可见
     */
    public int visibleWidth;
    /**
     * Like visibleWidth, these are rewritten on each isCovered call with the local visible rect
     * size and the default display size in pixels, so they hold values only after such a call.
     */
    public int visibleHeight;
    public int screenWidth;
    public int screenHeight;
    /**
     * Built on the first showConfirmDialog call and reused after that.
     */
    private AlertDialog confirmDialog;
    /**
     * Guards reportStartMarket so the market start is reported at most once per view, even if the
     * detail dialog's download is pressed again.
     */
    private boolean marketJumped;

    /**
     * The controller is created before initView, so a subclass layout can already reach it;
     * initView runs inside this super constructor, before any field initializers of the subclass
     * have run, so it must not rely on them.
     */
    public BaseAdView(@NonNull Context context, @NonNull BaseAdBean adBean) {
        super(context);
        this.controller = new AdInteractionController();
        this.context = context;
        this.adBean = adBean;
        initView();
        initListeners();
    }

    public abstract void initView();

    private void initListeners() {
        // Each controller callback maps to one UI action here; onClose and onProgress are left
        // empty.
        this.controller.bind(adBean, new AdInteractionController.AdInteractionCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onShowLandingPage() {
                BaseAdView.this.startWebActivity();
            }

            @Override
            public void onShowDownloadDialog(View clickView) {
                // Uses the confirm-dialog config, not the download-dialog config that
                // showFullDownloadDialog reads.
                DownLoadDialogConfigBean downLoadDialogConfigBean = AdConfigManager.getInstance().getConfirmDialogConfig();
                BaseAdView.this.showConfirmDialog(clickView,
                        downLoadDialogConfigBean.getConfirmText(), downLoadDialogConfigBean.getCancelText(),
                        downLoadDialogConfigBean.getCloseText());
            }

            @Override
            public void onToast(String text) {
                ToastUtils.show(BaseAdView.this.getContext(), text);
            }

            @Override
            public void onShowAppDownloadDialog() {
                BaseAdView.this.showDialogByMediaType();
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
        // Passes the shared instance, so the controller and this view read and write one object.
        controller.setInteractionInfo(getAdInteractionInfo());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public abstract IAdInteractionListener getAdInteractionListener();
    public abstract ApkDownloadListener getApkDownloadListener();

    public abstract void release();

    public Activity getActivity() {
        if (null != activityRef) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * Media type 1 takes the splash path; every other value gets the full download dialog. A null
     * adBean shows nothing.
     */
    private void showDialogByMediaType() {
        if (adBean == null) {
            return;
        }
        if (adBean.getMediaType() == 1) {
            showSplashDialog();
        } else {
            showFullDownloadDialog();
        }
    }

    private void showSplashDialog() {
        SplashAdConfigBean splashAdConfigBean = AdConfigManager.getInstance().getSplashAdConfig();
        // Reads as null activity OR (config present AND not standard), so a missing config alone
        // still shows the note dialog; otherwise the view is released and the controller finished
        // without asking.
        if (getSplashActivity() == null || splashAdConfigBean != null && !splashAdConfigBean.isStandard()) {
            release();
            controller.setFinished(true);
        } else {
            showNoteDialog();
        }
    }

    private void showFullDownloadDialog() {
        DownLoadDialogConfigBean downLoadDialogConfigBean = AdConfigManager.getInstance().getDownloadDialogConfig();
        String confirmText = downLoadDialogConfigBean.getConfirmText();
        String cancelText = downLoadDialogConfigBean.getCancelText();
        String closeText = downLoadDialogConfigBean.getCloseText();
        // Detail swaps to the market dialog, download and cancel go through finishDialog, and
        // privacy opens the agreement over this dialog.
        AdDialogHelper.showAppDownloadDialog(getActivity(), adBean.getAdAppInfoBean(), adBean.getIcon(),
                confirmText, cancelText, closeText, new AppDownloadDialog.AppDownloadListener() {
                    @Override
                    public void onDetail(Dialog dialog) {
                        // The download dialog is dismissed before the detail dialog opens, so the
                        // two are not shown together.
                        dialog.dismiss();
                        showMarketDialog();
                        controller.onDetailClick();
                    }

                    @Override
                    public void onDownload(Dialog dialog) {
                        finishDialog(dialog, true);
                    }

                    @Override
                    public void onPrivacy(Dialog dialog) {
                        showPrivacyAgreement();
                        controller.onPrivacyClick();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finishDialog(dialog, false);
                    }
                });
    }

    private void showNoteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getSplashActivity()).create();
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.bobtail_confirm_dialog_view, null);
        TextView message = rootView.findViewById(R.id.bobtail_txt_view_msg);
        // Missing app info yields an empty name, which is still passed through
        // StringUtils.formatName into the message template.
        String appName = adBean.getAdAppInfoBean() == null ? "" : adBean.getAdAppInfoBean().getAppName();
        message.setText(String.format(getResources().getString(R.string.bobtail_txt_note_msg),
                StringUtils.formatName(appName)));
        rootView.findViewById(R.id.bobtail_btn_download_cancel).setOnClickListener(
                v -> onCancelClick(dialog, v));
        // Confirm goes to onLaterClick. That reports a download and finishes the controller;
        // cancel only reports a cancel.
        rootView.findViewById(R.id.bobtail_btn_download_confirm).setOnClickListener(
                new ClickDispatchListener(this, dialog, 0));

        dialog.setView(rootView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The window is null-checked; when present it gets the note background and a fixed width
        // of 270 dp converted to pixels with wrap-content height, all set after show().
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bobtail_splash_note_dialog_bg);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(270f);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setLayout(layoutParams.width, layoutParams.height);
        }
    }

    private void onCancelClick(AlertDialog dialog, View view) {
        finishDialog(dialog, false);
    }

    protected void onLaterClick(AlertDialog dialog, View view) {
        finishDialog(dialog, true);
    }

    /**
     * The dialog is always dismissed and the view released. The controller is finished only on the
     * download path, so the cancel path leaves the controller unfinished.
     */
    private void finishDialog(Dialog dialog, boolean reportDownload) {
        // The release happens before the controller is told, on both paths.
        dialog.dismiss();
        release();
        if (reportDownload) {
            controller.onDownloadDialogConfirm();
            controller.startDownload();
            controller.setFinished(true);
        } else {
            controller.onDownloadDialogCancel();
        }
    }

    /**
     * Prefers the stored activity; otherwise it takes the context of the root view's first child,
     * returning null when there is no such child or its context is not an Activity.
     */
    private Activity getSplashActivity() {
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        ViewGroup adContainer = (ViewGroup) getRootView();
        if (adContainer == null || adContainer.getChildAt(0) == null
                || !(adContainer.getChildAt(0).getContext() instanceof Activity)) {
            return null;
        }
        return (Activity) adContainer.getChildAt(0).getContext();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startWebActivity() {
        // FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity. The download
        // listener and exit callback go through static setters, so they belong to the
        // BobtailWebActivity class rather than this intent, and the latest caller's values are the
        // ones kept; onWebExit then releases this view.
        Intent intent = new Intent(context, BobtailWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BobtailWebActivity.EXTRA_BASE_AD_BEAN, adBean);
        intent.putExtra(BobtailWebActivity.EXTRA_AD_INTERACTION_INFO, getAdInteractionInfo());
        context.startActivity(intent);
        BobtailWebActivity.setDownloadListener(getApkDownloadListener());
        BobtailWebActivity.setExitCallback(this::onWebExit);
    }

    /**
     * Called when the web page opened by {@link #startWebActivity()} is left.
     */
    public void onWebExit() {
        release();
    }

    private void showConfirmDialog(View clickView, String confirmText, String cancelText, String closeText) {
        // Texts and clickView are captured only when the dialog is first built; later calls reuse
        // it and ignore new arguments. Empty confirm or cancel texts fall back to string
        // resources, and an empty close text means no neutral button.
        if (this.confirmDialog == null) {
            if (TextUtils.isEmpty(confirmText)) {
                confirmText = getResources().getString(R.string.bobtail_confirm_immediately);
            }
            if (TextUtils.isEmpty(cancelText)) {
                cancelText = getResources().getString(R.string.bobtail_confirm_later);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getSplashActivity());
            builder.setMessage(getResources().getString(R.string.bobtail_reward_confirm_download));
            // Not cancelable, so the back key does not close it; the user has to pick a button.
            builder.setCancelable(false);
            builder.setPositiveButton(confirmText,
                    (dialog, which) -> onPositiveClick(clickView, dialog, which));
            builder.setNegativeButton(cancelText,
                    (dialog, which) -> onNegativeClick(clickView, dialog, which));
            if (!TextUtils.isEmpty(closeText)) {
                builder.setNeutralButton(closeText,
                        (dialog, which) -> onNeutralClick(clickView, dialog, which));
            }
            confirmDialog = builder.create();
        }
        confirmDialog.show();
    }

    private void onPositiveClick(View clickView, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Positive passes false to both reportDownloadChoice and handleDownloadChoice; negative and neutral both
        // pass true.
        controller.reportDownloadChoice(false);
        controller.handleDownloadChoice(false, clickView);
    }

    private void onNegativeClick(View clickView, DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.reportDownloadChoice(true);
        controller.handleDownloadChoice(true, clickView);
    }

    private void onNeutralClick(View clickView, DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.reportDownloadChoice(true);
        controller.handleDownloadChoice(true, clickView);
    }

    /**
     * Static so it can serve as the method reference handed to showPrivacyDialog.
     */
    private static void dismissDialog(AlertDialog dialog) {
        dialog.dismiss();
    }

    private void showMarketDialog() {
        // Without an activity no dialog is shown; the controller is marked finished instead.
        if (getActivity() == null) {
            controller.setFinished(true);
            return;
        }
        AdDialogHelper.showAppDetailDialog(getActivity(), adBean.getAdAppInfoBean(), new AppDetailDialog.AppDetailListener() {
            @Override
            public void onClose(AlertDialog dialog) {
                finishDialog(dialog, false);
            }

            @Override
            public void onDownload(AlertDialog dialog) {
                // finishDialog runs first, so the view is already released and the download
                // started when the market start is reported.
                finishDialog(dialog, true);
                if (!marketJumped) {
                    marketJumped = true;
                    AdEventReporter.reportStartMarket(adBean);
                }
            }

            @Override
            public void onPrivacy(AlertDialog dialog) {
                showPrivacyAgreement();
            }
        });
    }

    private void showPrivacyAgreement() {
        // Same no-activity rule as showMarketDialog: nothing is shown and the controller is marked
        // finished.
        if (getActivity() == null) {
            controller.setFinished(true);
            return;
        }
        AdDialogHelper.showPrivacyDialog(getActivity(), adBean.getAdAppInfoBean().getPrivacyAgreement(),
                BaseAdView::dismissDialog);
    }

    public AdInteractionInfo getAdInteractionInfo() {
        return adInteractionInfo;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void reportInteraction(View touchedView, AdInteractionInfo adInteractionInfo) {
        controller.onAdClick(touchedView, adInteractionInfo);
    }

    /**
     * Returns true when this view is hidden, the screen is off, or the view is at least half covered.
     */
    public boolean isCovered() {
        // The sizes are stored in the public fields before any check, so they are refreshed even
        // when an early return fires.
        Rect rect = new Rect();
        boolean isVisible = this.getLocalVisibleRect(rect);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        visibleWidth = rect.width();
        visibleHeight = rect.height();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Cheap checks come first: view visibility, window visibility, then screen power state;
        // any one failing counts as covered.
        if (getVisibility() != VISIBLE) {
            return true;
        } else if (getWindowVisibility() != VISIBLE) {
            return true;
        } else if (!((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
            return true;
        }
        if (!isVisible) {
            return true;
        } else if (rect.width() * rect.height() <= getMeasuredWidth() * getMeasuredHeight() / 2) {
            return true;
        }
        View currentView = this;
        // This is the area already clipped away by ancestors, and it is added to each overlap
        // below; with 200x100 measured and 200x60 visible it is 8000.
        long areaBlockedByParent = getMeasuredHeight() * getMeasuredWidth() - rect.width() * rect.height();
        ViewGroup currentParent;
        // Climbs parent by parent up to the root; any invisible ancestor means covered.
        while (currentView.getParent() instanceof ViewGroup) {
            currentParent = (ViewGroup) currentView.getParent();
            if (currentParent.getVisibility() != View.VISIBLE) {
                return true;
            }
            // only siblings drawn above the current view can cover it
            for (int i = indexOfChild(currentView, currentParent) + 1; i < currentParent.getChildCount(); i++) {
                View otherView = currentParent.getChildAt(i);
                if (otherView.getVisibility() != View.VISIBLE) {
                    continue;
                }
                Rect currentViewRect = new Rect();
                // The rect compared is always this view's global visible rect, even when the loop
                // has climbed to an ancestor's siblings.
                getGlobalVisibleRect(currentViewRect);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                // Rect.intersect replaces otherViewRect with the overlap when the two meet, so its
                // area is the overlap only.
                if (otherViewRect.intersect(currentViewRect)) {
                    long blockedArea = otherViewRect.width()
                            * otherViewRect.height() + areaBlockedByParent;
                    // Each sibling is judged alone, not summed with others. Continuing the
                    // example, an overlap of 40x50 = 2000 plus 8000 is 10000, at least half of the
                    // 200x60 rect (6000), so the view is covered.
                    if (blockedArea >= currentViewRect.width()
                            * currentViewRect.height() / 2) {
                        return true;
                    }
                }
            }
            currentView = currentParent;
        }
        return false;
    }

    /**
     * Returns the child's position, or the child count when it is not a child of this parent.
     */
    private int indexOfChild(View child, ViewGroup parent) {
        int i;
        for (i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == child) {
                return i;
            }
        }
        return i;
    }
}
