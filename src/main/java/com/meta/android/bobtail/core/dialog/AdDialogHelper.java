package com.meta.android.bobtail.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meta.android.bobtail.R;

import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.manager.bean.base.AdAppInfoBean;
import com.meta.android.bobtail.util.AdActionHelper;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.ui.view.AppDetailDialog;
import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.android.bobtail.ui.view.PrivacyPolicyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the ad screens' dialogs over an activity: the advertised app's download prompt, its
 * detail page and its privacy policy, and the feedback reasons. A finishing activity gets no dialog.
 */
public final class AdDialogHelper {

    private AdDialogHelper() {
    }

    /**
     * Choices in a feedback dialog: a reason picked (its index and text), or the dialog closed.
     */
    public interface DialogClickListener {
        void onDismiss();

        void onItemClick(int which, String reason);
    }

    public static AppDownloadDialog showAppDownloadDialog(Activity activity, AdAppInfoBean appInfo, String iconUrl,
            String downloadText, String cancelText, String closeText, AppDownloadDialog.AppDownloadListener listener) {
        AppDownloadDialog dialog = new AppDownloadDialog(activity, appInfo, iconUrl, downloadText, cancelText, closeText);
        dialog.setListener(listener);
        return show(activity, dialog);
    }

    public static AppDetailDialog showAppDetailDialog(Activity activity, AdAppInfoBean appInfo,
            AppDetailDialog.AppDetailListener listener) {
        AppDetailDialog dialog = new AppDetailDialog(activity, appInfo);
        dialog.setListener(listener);
        return show(activity, dialog);
    }

    public static PrivacyPolicyDialog showPrivacyDialog(Activity activity, String url,
            PrivacyPolicyDialog.PrivacyPolicyListener listener) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity, url);
        dialog.setListener(listener);
        return show(activity, dialog);
    }

    /**
     * The generic feedback reasons (type 0).
     */
    public static AlertDialog showFeedbackDialog(Activity activity, DialogClickListener listener) {
        return showTypedFeedbackDialog(0, activity, listener);
    }

    /**
     * Feedback reasons of a type: 0 generic, 1 reward. A picked reason reaches onItemClick; closing
     * the dialog without one reaches onDismiss.
     */
    public static AlertDialog showTypedFeedbackDialog(int type, Activity activity, DialogClickListener listener) {
        if (activity == null) {
            return null;
        }
        String[] reasons = activity.getResources().getStringArray(
                type == 1 ? R.array.bobtail_reward_feedback_reasons : R.array.bobtail_feedback_reasons);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(reasons, (d, which) -> listener.onItemClick(which, reasons[which]))
                .setOnCancelListener(d -> listener.onDismiss())
                .create();
        return show(activity, dialog);
    }

    /**
     * Recommends installing the downloaded ad apps that are not installed yet: one item an app,
     * a pick opens its installer. Nothing shows when there is none.
     */
    public static AlertDialog showInstallDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        PackageManager pm = activity.getPackageManager();
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (File apk : DownloadManager.getInstance().getDownloadedApks()) {
            PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
            if (info == null || AppInfoUtil.isInstalled(info.packageName)) {
                continue;
            }
            info.applicationInfo.sourceDir = apk.getPath();
            info.applicationInfo.publicSourceDir = apk.getPath();
            names.add(String.valueOf(info.applicationInfo.loadLabel(pm)));
            paths.add(apk.getPath());
        }
        if (names.isEmpty()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.bobtail_install_recommend_title)
                .setItems(names.toArray(new String[0]), (d, which) ->
                        AdActionHelper.installApk(activity, names.get(which), paths.get(which), null))
                .create();
        return show(activity, dialog);
    }

    private static <T extends Dialog> T show(Activity activity, T dialog) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        dialog.show();
        return dialog;
    }
}
