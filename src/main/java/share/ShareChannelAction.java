package share;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.util2.MediaHelper;
import app.util2.ToastUtils;
import app.util2.ProcessUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.share.VideoShareType;
import com.meta.box.party.R;
import com.meta.box.ui.share.DouYinShareCallbackActivity;
import com.meta.box.ui.share.KuaishouShareCallbackActivity;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a tap on a share channel in the video share dialog, as a Kotlin Function3 of adapter,
 * view and position. It reads the VideoShareType at that position, sends a click event naming it,
 * then acts on the type. Every app channel except More first confirms the target package is
 * installed; if it is not, it shows a short toast and returns with the dialog still open. Past
 * that check a channel either sends the video file through an explicit SEND intent, delegates to
 * the dialog's startShareActivity with a callback activity, or opens the app's launcher, and then
 * dismisses the dialog.
 */
public final class ShareChannelAction extends Lambda implements Function3 {
    /**
     * Supplies the application context, the video file path, startShareActivity and dismiss used
     * by the branches below.
     */
    public final VideoShareDialog dialog;

    public ShareChannelAction(VideoShareDialog videoShareDialog) {
        super(3);
        this.dialog = videoShareDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) obj;
        View view = (View) obj2;
        // The third argument is the tapped position, boxed as a Number, and indexes the adapter
        // data.
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position must lie within the adapter's data; otherwise List.get throws
        // IndexOutOfBoundsException before any event is sent.
        VideoShareType type = (VideoShareType) adapter.getData().get(position);
        EventDescriptor event = EventNames.eventVideoShareDialogClick;
        // The event carries one parameter, platform, set to the enum constant's name, so a tap on
        // More is logged as platform=More.
        Map shareParams = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("platform", type.name()));
        Intrinsics.checkNotNullParameter(event, "event");
        // The event is sent for every type, including the default branch that only dismisses.
        Pandora.instance.newEvent(event).putParams(shareParams).send();
        // z starts false and is reused as a scratch flag: first for the install check, then in the
        // intent-building channels to decide on setPackage, so its value at each test depends on
        // the steps before it.
        boolean z = false;
        VideoShareDialog videoShareDialog = this.dialog;
        switch (type) {
            case WeChat:
                Application context = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context, "context");
                PackageInfo packageInfo = null;
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // the empty catch leaves packageInfo null, and that null is how absence is
                // detected.
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo != null) {
                    z = true;
                }
                // Returning before dismiss keeps the dialog open, so another channel can be picked
                // after the toast.
                if (!z) {
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    Application application = videoShareDialog.application;
                    ToastUtils.showShortToast(application, application.getString(R.string.meta_mgs_not_install_wx));
                    return kotlin.Unit.INSTANCE;
                }
                Application context2 = videoShareDialog.application;
                File file = new File(videoShareDialog.filePath);
                Intrinsics.checkNotNullParameter(context2, "context");
                // The explicit component sends the intent straight to one activity of the target
                // app instead of letting the system choose a receiver.
                ComponentName name = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // NEW_TASK is required because the activity is started from an Application context
                // rather than an Activity; the grant flags ask the system to let the receiver read
                // and write a content Uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("video/*");
                // Trace: z is true here after a successful install check, and the package name is
                // non-empty, so z drops to false and setPackage runs below.
                if ("com.tencent.mm".length() != 0) {
                    z = false;
                }
                if (!z) {
                    intent.setPackage("com.tencent.mm");
                }
                intent.setComponent(name);
                intent.putExtra("android.intent.extra.TITLE", "233乐园");
                // In the main process the video goes out as a media Uri from MediaHelper for type
                // video; in any other process it goes out as a plain file Uri.
                intent.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(context2) ? MediaHelper.getMediaUri(context2, "video", file) : Uri.fromFile(file));
                context2.startActivity(intent);
                // Dismissal follows startActivity, so it happens only once the start call has
                // returned without throwing.
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            // Same install check and explicit SEND intent as the first channel, aimed at a
            // different package and its JumpActivity component.
            case QQ:
                Application context3 = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context3, "context");
                PackageInfo packageInfo2 = null;
                try {
                    packageInfo2 = context3.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                } catch (PackageManager.NameNotFoundException e2) {
                }
                if (packageInfo2 != null) {
                    z = true;
                }
                if (!z) {
                    ToastUtils toastUtils2 = ToastUtils.INSTANCE;
                    Application application2 = videoShareDialog.application;
                    ToastUtils.showShortToast(application2, application2.getString(R.string.not_installed_qq));
                    return kotlin.Unit.INSTANCE;
                }
                Application context4 = videoShareDialog.application;
                File file2 = new File(videoShareDialog.filePath);
                Intrinsics.checkNotNullParameter(context4, "context");
                ComponentName name2 = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.setType("video/*");
                if ("com.tencent.mobileqq".length() != 0) {
                    z = false;
                }
                if (!z) {
                    intent2.setPackage("com.tencent.mobileqq");
                }
                intent2.setComponent(name2);
                intent2.putExtra("android.intent.extra.TITLE", "233乐园");
                intent2.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(context4) ? MediaHelper.getMediaUri(context4, "video", file2) : Uri.fromFile(file2));
                context4.startActivity(intent2);
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            case DouYin:
                Application context5 = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context5, "context");
                PackageInfo packageInfo3 = null;
                try {
                    packageInfo3 = context5.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0);
                } catch (PackageManager.NameNotFoundException e3) {
                }
                // Here the flag is inverted: z becomes true when the lookup failed, so the toast
                // branch still means the app is absent.
                if (packageInfo3 == null) {
                    z = true;
                }
                if (z) {
                    ToastUtils toastUtils3 = ToastUtils.INSTANCE;
                    Application application3 = videoShareDialog.application;
                    ToastUtils.showShortToast(application3, application3.getString(R.string.not_installed_douyin));
                    return kotlin.Unit.INSTANCE;
                }
                // No intent is built here; the dialog's startShareActivity is given a callback
                // activity class, and what happens next is left to the dialog.
                videoShareDialog.startShareActivity(DouYinShareCallbackActivity.class);
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            // Follows the first channel's pattern again, targeting the AppLinkActivity component
            // of another package.
            case XiGuaVideo:
                Application context6 = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context6, "context");
                PackageInfo packageInfo4 = null;
                try {
                    packageInfo4 = context6.getPackageManager().getPackageInfo("com.ss.android.article.video", 0);
                } catch (PackageManager.NameNotFoundException e4) {
                }
                if (packageInfo4 != null) {
                    z = true;
                }
                if (!z) {
                    ToastUtils toastUtils4 = ToastUtils.INSTANCE;
                    Application application4 = videoShareDialog.application;
                    ToastUtils.showShortToast(application4, application4.getString(R.string.not_installed_xigua));
                    return kotlin.Unit.INSTANCE;
                }
                Application context7 = videoShareDialog.application;
                File file3 = new File(videoShareDialog.filePath);
                Intrinsics.checkNotNullParameter(context7, "context");
                ComponentName name3 = new ComponentName("com.ss.android.article.video", "com.ss.android.article.base.feature.link.AppLinkActivity");
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent3.setType("video/*");
                if ("com.ss.android.article.video".length() != 0) {
                    z = false;
                }
                if (!z) {
                    intent3.setPackage("com.ss.android.article.video");
                }
                intent3.setComponent(name3);
                intent3.putExtra("android.intent.extra.TITLE", "233乐园");
                intent3.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(context7) ? MediaHelper.getMediaUri(context7, "video", file3) : Uri.fromFile(file3));
                context7.startActivity(intent3);
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            case BiliBili:
                Application context8 = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context8, "context");
                PackageInfo packageInfo5 = null;
                try {
                    packageInfo5 = context8.getPackageManager().getPackageInfo("tv.danmaku.bili", 0);
                } catch (PackageManager.NameNotFoundException e5) {
                }
                // Inverted flag, as in the earlier callback-activity channel: true means not
                // installed.
                if (packageInfo5 == null) {
                    z = true;
                }
                if (z) {
                    ToastUtils toastUtils5 = ToastUtils.INSTANCE;
                    Application application5 = videoShareDialog.application;
                    ToastUtils.showShortToast(application5, application5.getString(R.string.not_installed_bilibili));
                    return kotlin.Unit.INSTANCE;
                }
                Context context9 = videoShareDialog.application;
                // str is the package name when the context is non-null and the name is non-empty;
                // otherwise it is null and nothing is launched.
                String str = context9 != null && "tv.danmaku.bili".length() != 0 ? "tv.danmaku.bili" : null;
                if (str != null) {
                    // Installation is looked up a second time, and the launch happens only if the
                    // package is still found.
                    PackageInfo packageInfo6 = null;
                    try {
                        packageInfo6 = context9.getPackageManager().getPackageInfo(str, 0);
                    } catch (PackageManager.NameNotFoundException e6) {
                    }
                    if (packageInfo6 != null) {
                        try {
                            // This channel opens the app's main launch intent rather than passing
                            // the video along; any exception from the launch is printed and
                            // swallowed, so the dismissal below still runs.
                            context9.startActivity(context9.getPackageManager().getLaunchIntentForPackage(str));
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                }
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            // Same install check and callback-activity path as the earlier channel, with the flag
            // set on success instead of failure.
            case KuaiShou:
                Application context10 = videoShareDialog.application;
                Intrinsics.checkNotNullParameter(context10, "context");
                PackageInfo packageInfo7 = null;
                try {
                    packageInfo7 = context10.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
                } catch (PackageManager.NameNotFoundException e8) {
                }
                if (packageInfo7 != null) {
                    z = true;
                }
                if (!z) {
                    ToastUtils toastUtils6 = ToastUtils.INSTANCE;
                    Application application6 = videoShareDialog.application;
                    ToastUtils.showShortToast(application6, application6.getString(R.string.not_installed_kuaishou));
                    return kotlin.Unit.INSTANCE;
                }
                videoShareDialog.startShareActivity(KuaishouShareCallbackActivity.class);
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            case More:
                Application context11 = videoShareDialog.application;
                File file4 = new File(videoShareDialog.filePath);
                Intrinsics.checkNotNullParameter(context11, "context");
                Intent intent4 = new Intent();
                intent4.setAction("android.intent.action.SEND");
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent4.setType("video/*");
                intent4.putExtra("android.intent.extra.TITLE", "233乐园");
                // The same process-dependent Uri choice as the explicit channels applies here.
                intent4.putExtra("android.intent.extra.STREAM", ProcessUtil.isMainProcess(context11) ? MediaHelper.getMediaUri(context11, "video", file4) : Uri.fromFile(file4));
                context11.startActivity(intent4);
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            // Any other share type only closes the dialog; the click event has already been sent.
            default:
                videoShareDialog.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
