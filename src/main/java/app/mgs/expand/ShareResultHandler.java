/*
 * Handles the outcome of a share request for the expanded game view, receiving the share result
 * and a type tag. A null result shows a failure toast. Tag "233" builds a link with the share id
 * and shows it in a QR dialog. "WX" and "QQ" first check that the matching app package is
 * installed, then launch a share callback activity with the title, link, subtitle, icon and game
 * details as extras. Any other tag does nothing. Null text fields are replaced by empty strings
 * before use.
 */
package app.mgs.expand;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meta.biz.mgs.data.model.MgsGameShareInfo;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.mgs.invite.QQShareCallbackActivity;
import com.meta.box.ui.mgs.invite.WXShareCallbackActivity;

import app.mgs.MgsDialogHolder;
import app.talnonia.GameQrDialog;
import app.util2.ToastUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareResultHandler extends Lambda implements Function2 {
    public final MgsExpandView host;

    public ShareResultHandler(MgsExpandView host) {
        super(2);
        this.host = host;
    }

    @Override
    public Object invoke(Object result, Object typeArg) {
        MgsGameShareResult shareResult = (MgsGameShareResult) result;
        String type = (String) typeArg;
        // The type tag must be non-null; the result may be null and is handled below.
        Intrinsics.checkNotNullParameter(type, "type");
        MgsExpandView host = this.host;

        Objects.requireNonNull(host);
        // Shared fallback that ends up holding the room number for the QR dialog or the icon for
        // the share intents, and stays "" when those are missing.
        String str = "";
        if (shareResult == null) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            Activity activity = host.getActivity();
            ToastUtils.showToast(activity, host.metaApp.getString(com.meta.box.party.R.string.create_share_info_failed));
        } else {
            // The hash code only narrows the choice; each branch confirms the match with equals,
            // so a hash collision with another string falls through to doing nothing.
            int hashCode = type.hashCode();
            if (hashCode != 2592) {
                if (hashCode != 2785) {
                    if (hashCode == 49682 && type.equals("233")) {
                        String jumpUrl = shareResult.getJumpUrl();
                        // A null or empty jump link counts as a failed share and shows the same
                        // toast as a null result.
                        if (jumpUrl == null || jumpUrl.length() == 0) {
                            ToastUtils toastUtils2 = ToastUtils.INSTANCE;
                            Activity activity2 = host.getActivity();
                            ToastUtils.showToast(activity2, host.metaApp.getString(com.meta.box.party.R.string.create_share_info_failed));
                        } else {
                            StringBuilder sb = new StringBuilder();
                            String jumpUrl2 = shareResult.getJumpUrl();
                            if (jumpUrl2 == null) {
                                jumpUrl2 = "";
                            }
                            sb.append(jumpUrl2);
                            // The builder holds only the link at this point, so the separator
                            // depends on whether the link already has a query; for example,
                            // "a?b=1" becomes "a?b=1&shareId=7" and "a" becomes "a?shareId=7".
                            sb.append(sb.indexOf("?") >= 0 ? "&" : "?");
                            sb.append("shareId=" + shareResult.getShareId());
                            Activity activity3 = host.getActivity();
                            // Without an activity no dialog is shown and no message is given.
                            if (activity3 != null) {
                                String sb2 = sb.toString();
                                Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
                                MgsGameShareInfo content = shareResult.getContent();
                                String roomShowNum = content != null ? content.getRoomShowNum() : null;
                                if (roomShowNum != null) {
                                    str = roomShowNum;
                                }
                                Application application = host.metaApp;
                                MetaAppInfoEntity gameInfo = host.getGameInfo();
                                Intrinsics.checkNotNullParameter(application, "metaApp");
                                // The dialog is held in a static field shared across views;
                                // closing the previous one first keeps only one QR dialog on
                                // screen.
                                Dialog dialog = MgsDialogHolder.retryDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                MgsDialogHolder.retryDialog = new GameQrDialog(application, activity3, gameInfo, sb2, str);
                                MgsDialogHolder.retryDialog.show();
                            }
                        }
                    }
                } else if (type.equals("WX")) {
                    Context context = host.metaApp;
                    Intrinsics.checkNotNullParameter(context, "context");
                    PackageInfo portPkg = null;
                    try {
                        // getPackageInfo throws when the package is absent; the catch leaves
                        // portPkg null, which selects the toast branch.
                        portPkg = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed
                    }
                    if (portPkg == null) {
                        ToastUtils toastUtils3 = ToastUtils.INSTANCE;
                        Activity activity4 = host.getActivity();
                        ToastUtils.showToast(activity4, host.metaApp.getString(com.meta.box.party.R.string.meta_mgs_not_install_wx));
                    } else {
                        Context context2 = host.metaApp;
                        String title = shareResult.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        String jumpUrl3 = shareResult.getJumpUrl();
                        if (jumpUrl3 == null) {
                            jumpUrl3 = "";
                        }
                        String subtitle = shareResult.getSubtitle();
                        if (subtitle == null) {
                            subtitle = "";
                        }
                        String icon = shareResult.getIcon();
                        if (icon != null) {
                            str = icon;
                        }
                        Intent intent = new Intent(context2, WXShareCallbackActivity.class);
                        intent.putExtra("share_title", title);
                        intent.putExtra("share_jump_url", jumpUrl3);
                        intent.putExtra("share_subtitle", subtitle);
                        intent.putExtra("share_icon", str);
                        intent.putExtra("is_share_friend", true);
                        // Carries the host's landscape flag under the "is_mw_game" key.
                        intent.putExtra("is_mw_game", host.isLandscape);
                        MetaAppInfoEntity gameInfo2 = host.getGameInfo();
                        // A missing game gives the text "null" as the id, because String.valueOf
                        // receives a null Long.
                        intent.putExtra("share_game_id", String.valueOf(gameInfo2 != null ? Long.valueOf(gameInfo2.getId()) : null));
                        MetaAppInfoEntity gameInfo3 = host.getGameInfo();
                        String packageName = gameInfo3 == null ? null : gameInfo3.getPackageName();
                        intent.putExtra("share_game_package_name", packageName != null ? packageName : "");
                        // FLAG_ACTIVITY_NEW_TASK: starting an activity from the
                        // Application context instead of an Activity throws without it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context2.startActivity(intent);
                    }
                }
            } else if (type.equals("QQ")) {
                Context context3 = host.metaApp;
                Intrinsics.checkNotNullParameter(context3, "context");
                PackageInfo portPkg2 = null;
                try {
                    // The same installation check as the WeChat branch, for the QQ package.
                    portPkg2 = context3.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                } catch (PackageManager.NameNotFoundException e2) {
                    // not installed
                }
                if (portPkg2 == null) {
                    ToastUtils toastUtils4 = ToastUtils.INSTANCE;
                    Activity activity5 = host.getActivity();
                    ToastUtils.showToast(activity5, host.metaApp.getString(com.meta.box.party.R.string.meta_mgs_not_install_qq));
                } else {
                    Context context4 = host.metaApp;
                    String title2 = shareResult.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    String jumpUrl4 = shareResult.getJumpUrl();
                    if (jumpUrl4 == null) {
                        jumpUrl4 = "";
                    }
                    String subtitle2 = shareResult.getSubtitle();
                    if (subtitle2 == null) {
                        subtitle2 = "";
                    }
                    String icon2 = shareResult.getIcon();
                    if (icon2 != null) {
                        str = icon2;
                    }
                    // Builds the same extras as the WeChat branch, but the intent targets the QQ
                    // callback activity.
                    Intent intent2 = new Intent(context4, QQShareCallbackActivity.class);
                    intent2.putExtra("share_title", title2);
                    intent2.putExtra("share_jump_url", jumpUrl4);
                    intent2.putExtra("share_subtitle", subtitle2);
                    intent2.putExtra("share_icon", str);
                    intent2.putExtra("is_share_friend", true);
                    intent2.putExtra("is_mw_game", host.isLandscape);
                    MetaAppInfoEntity gameInfo4 = host.getGameInfo();
                    intent2.putExtra("share_game_id", String.valueOf(gameInfo4 != null ? Long.valueOf(gameInfo4.getId()) : null));
                    MetaAppInfoEntity gameInfo5 = host.getGameInfo();
                    String packageName2 = gameInfo5 == null ? null : gameInfo5.getPackageName();
                    intent2.putExtra("share_game_package_name", packageName2 != null ? packageName2 : "");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context4.startActivity(intent2);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
