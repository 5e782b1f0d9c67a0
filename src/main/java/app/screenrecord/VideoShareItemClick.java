/*
 * Handles a tap on an item of the dialog's share-platform list. It looks up the tapped
 * VideoShareType in the adapter data by position, logs a share click event with the type's name,
 * then branches on the type. Every branch except More and the default first checks that the target
 * app's package is installed, and on failure shows a not-installed toast without dismissing the
 * dialog. Installed targets get the video through a callback activity via shareToActivity, through
 * an explicit SEND intent to a fixed component, or, in the BiliBili case, through a plain app
 * launch. More sends an implicit SEND intent, and every branch that gets past its check ends by
 * dismissing the dialog.
 */
package app.screenrecord;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.share.VideoShareType;
import com.meta.box.party.R;
import com.meta.box.ui.share.DouYinShareCallbackActivity;
import com.meta.box.ui.share.KuaishouShareCallbackActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.util2.MediaHelper;
import app.util2.ProcessUtil;
import app.util2.ToastUtils;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument Kotlin function taking the adapter, the clicked view and the position; super(3)
 * sets that arity.
 */
public final class VideoShareItemClick extends Lambda implements Function3 {

    public final ScreenRecordEndDialog dialog;

    public VideoShareItemClick(final ScreenRecordEndDialog screenRecordEndDialog) {
        super(3);
        this.dialog = screenRecordEndDialog;
    }

    @Override
    public Object invoke(final Object adapterObject, final Object viewObject, final Object positionObject) {
        final BaseQuickAdapter adapter = (BaseQuickAdapter) adapterObject;
        // The position arrives boxed, so it is read through Number; an index outside the adapter
        // data makes get throw.
        final int position = ((Number) positionObject).intValue();
        final VideoShareType videoShareType = (VideoShareType) adapter.getData().get(position);
        // The params hold only the enum name, such as "QQ" or "More", unlike the dialog's other
        // events, which carry the game id.
        final Map params = MapsKt.mapOf(new Pair("platform", videoShareType.name()));
        Pandora.INSTANCE.newEvent(EventNames.eventVideoShareDialogClick).putParams(params).send();
        // Shared by the install checks; only one case runs per call, so it starts out null in
        // each.
        PackageInfo packageInfo = null;
        switch (videoShareType) {
            case DouYin: {
                final Context context = this.dialog.application;
                try {
                    // Flags 0 requests no extra info; NameNotFoundException means the app is not
                    // installed and leaves packageInfo null.
                    packageInfo = context.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                // On a missing app the break skips dismiss, so the dialog stays up for another
                // choice.
                if (packageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.not_installed_douyin));
                    break;
                }
                // The video path and game package reach the callback activity as extras; see
                // shareToActivity.
                this.dialog.shareToActivity(DouYinShareCallbackActivity.class);
                this.dialog.dismiss();
                break;
            }
            case KuaiShou: {
                final Context context = this.dialog.application;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                if (packageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.not_installed_kuaishou));
                    break;
                }
                this.dialog.shareToActivity(KuaishouShareCallbackActivity.class);
                this.dialog.dismiss();
                break;
            }
            case QQ: {
                final Context context = this.dialog.application;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                if (packageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.not_installed_qq));
                    break;
                }
                final Context shareContext = this.dialog.application;
                final File file = new File(this.dialog.videoPath);
                // The component pins the exact target activity, and setPackage below adds the same
                // package restriction.
                final ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                final Intent intent = new Intent();
                // For ACTION_SEND, startActivity copies EXTRA_STREAM into the intent's ClipData,
                // which lets the grant flags apply to the video Uri.
                intent.setAction("android.intent.action.SEND");
                // New task plus read/write URI permission grants
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("video/*");
                // The package literal is non-empty, so this test always passes and setPackage
                // always runs.
                if (!("com.tencent.mobileqq".length() == 0)) {
                    intent.setPackage("com.tencent.mobileqq");
                }
                intent.setComponent(componentName);
                // EXTRA_TITLE is a fixed string, not the game or file name.
                intent.putExtra("android.intent.extra.TITLE", "Demo App");
                intent.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(shareContext) ? MediaHelper.getMediaUri(shareContext, "video", file) : Uri.fromFile(file));
                shareContext.startActivity(intent);
                this.dialog.dismiss();
                break;
            }
            // Same flow as the QQ case, with a different package, target activity and
            // not-installed message.
            case WeChat: {
                final Context context = this.dialog.application;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                if (packageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.meta_mgs_not_install_wx));
                    break;
                }
                final Context shareContext = this.dialog.application;
                final File file = new File(this.dialog.videoPath);
                final ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("video/*");
                if (!("com.tencent.mm".length() == 0)) {
                    intent.setPackage("com.tencent.mm");
                }
                intent.setComponent(componentName);
                intent.putExtra("android.intent.extra.TITLE", "Demo App");
                intent.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(shareContext) ? MediaHelper.getMediaUri(shareContext, "video", file) : Uri.fromFile(file));
                shareContext.startActivity(intent);
                this.dialog.dismiss();
                break;
            }
            // Same flow as the QQ case again, with this app's own package, link activity and
            // not-installed message.
            case XiGuaVideo: {
                final Context context = this.dialog.application;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.ss.android.article.video", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                if (packageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.not_installed_xigua));
                    break;
                }
                final Context shareContext = this.dialog.application;
                final File file = new File(this.dialog.videoPath);
                final ComponentName componentName = new ComponentName("com.ss.android.article.video", "com.ss.android.article.base.feature.link.AppLinkActivity");
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("video/*");
                if (!("com.ss.android.article.video".length() == 0)) {
                    intent.setPackage("com.ss.android.article.video");
                }
                intent.setComponent(componentName);
                intent.putExtra("android.intent.extra.TITLE", "Demo App");
                intent.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(shareContext) ? MediaHelper.getMediaUri(shareContext, "video", file) : Uri.fromFile(file));
                shareContext.startActivity(intent);
                this.dialog.dismiss();
                break;
            }
            // Uses its own biliPackageInfo for the first check, then queries the package a second
            // time into packageInfo before launching.
            case BiliBili: {
                final Context context = this.dialog.application;
                PackageInfo biliPackageInfo = null;
                try {
                    biliPackageInfo = context.getPackageManager().getPackageInfo("tv.danmaku.bili", 0);
                }
                catch (PackageManager.NameNotFoundException ex) {}
                if (biliPackageInfo == null) {
                    final Application application = this.dialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.not_installed_bilibili));
                    break;
                }
                // Only launches the Bilibili app; the video is not attached
                final Context launchContext = this.dialog.application;
                // launchContext is the Application field, and the package literal is non-empty, so
                // this test comes down to the null check.
                if (launchContext != null && !("tv.danmaku.bili".length() == 0)) {
                    try {
                        packageInfo = launchContext.getPackageManager().getPackageInfo("tv.danmaku.bili", 0);
                    }
                    catch (PackageManager.NameNotFoundException ex) {}
                    if (packageInfo != null) {
                        try {
                            // getLaunchIntentForPackage gives the package's launcher entry, or
                            // null if it has none; any exception from the start is caught and
                            // printed, and dismiss below runs regardless.
                            launchContext.startActivity(launchContext.getPackageManager().getLaunchIntentForPackage("tv.danmaku.bili"));
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                this.dialog.dismiss();
                break;
            }
            case More: {
                final Context context = this.dialog.application;
                final File file = new File(this.dialog.videoPath);
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.TITLE", "Demo App");
                intent.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(context) ? MediaHelper.getMediaUri(context, "video", file) : Uri.fromFile(file));
                context.startActivity(intent);
                this.dialog.dismiss();
                break;
            }
            // Any other share type only dismisses the dialog, without starting anything.
            default: {
                this.dialog.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
