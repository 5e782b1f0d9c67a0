/*
 * Shares images and web links to QQ and WeChat. Every path first checks through PackageManager
 * that the target app is installed; if it is not, it shows a short toast and stops. The QQ paths
 * build a request Bundle, store the activity in the static weak reference
 * PurchaseCallbacks.activityRef, and start QQCallbackActivity carrying the bundle and a game
 * package. The WeChat image share builds and sends the SDK request on the calling thread. The
 * WeChat web share hands the work to a coroutine, which loads the thumbnail before sending.
 */
package share3;

import share.qq.PurchaseCallbacks;
import share.wechat.ShareWebReference;
import share.wechat.ThumbLoadCoroutine;
import share.wechat.WeChatShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.meta.box.data.model.share.QQShareBean;
import com.meta.box.data.model.share.WeChatShareBean;
import com.meta.box.function.oauth.QQCallbackActivity;
import com.meta.box.party.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.util2.ToastUtils;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.lang.ref.WeakReference;

public final class ShareUtil {
    /**
     * The class keeps no fields, so the static wrappers below simply forward to this one instance.
     */
    public static final ShareUtil INSTANCE = new ShareUtil();

    // Default-argument bridge: the game package is always passed as null
    public static void shareWebToQqFriend$default(ShareUtil shareUtil, Activity activity, String title, String desc, String imgUrl, String url, String gamePackage, int mask) {
        shareUtil.shareWebToQqFriend(activity, title, desc, imgUrl, url, null);
    }

    // Default-argument bridge: the game package is always passed as null
    public static void shareWebToWeChatFriend$default(ShareUtil shareUtil, Activity activity, String title, String desc, String imgUrl, String url, String gamePackage, int mask) {
        shareUtil.shareWebToWeChatFriend(activity, title, desc, imgUrl, url, null);
    }

    /**
     * Every static wrapper passes null as the game package except shareQqZone, which forwards the
     * caller's value.
     */
    public static void shareWechatMoments(Activity activity, String title, String desc, String imgUrl, String url) {
        INSTANCE.shareWebToWeChatMoments(activity, title, desc, imgUrl, url, null);
    }

    public static void shareQqFriend(Activity activity, String title, String desc, String imgUrl, String url) {
        INSTANCE.shareWebToQqFriend(activity, title, desc, imgUrl, url, null);
    }

    public static void shareWechatFriend(Activity activity, String title, String desc, String imgUrl, String url) {
        INSTANCE.shareWebToWeChatFriend(activity, title, desc, imgUrl, url, null);
    }

    public static void shareQqZone(Activity activity, String title, String desc, String imgUrl, String url, String gamePackage) {
        INSTANCE.shareWebToQqZone(activity, title, desc, imgUrl, url, gamePackage);
    }

    /**
     * Shares one image to QQ, reading it from imgUrl as a local path rather than a web URL.
     */
    public final void shareImageToQq(Activity activity, QQShareBean.QQScene scene, String imgUrl) {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing, so the
            // catch block is the usual not-installed path.
            installed = activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0) != null;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (!installed) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showShortResToast(activity, R.string.withdraw_qq_not_install);
            return;
        }
        // Only the scene and image are set, so the game package is null and becomes an empty extra
        // further down.
        QQShareBean qqShareBean = new QQShareBean(scene, null, null, null, imgUrl, null);
        timber.log.Timber.Tree logger = timber.log.Timber.Forest;
        logger.d("ShareCoreUtil qqShareBean=" + qqShareBean, new Object[0]);
        // The field stays set after this method returns; it is read back right away, and while the
        // activity parameter is held it gives back that same activity.
        PurchaseCallbacks.activityRef = new WeakReference<>(activity);
        Bundle bundle = new Bundle();
        // req_type 5 marks this image-only request, while the web share below uses 1.
        bundle.putInt("req_type", 5);
        bundle.putString("imageLocalUrl", qqShareBean.getImgUrl());
        bundle.putString("appName", activity.getString(R.string.app_name));
        String gamePackage = qqShareBean.getGamePackage();
        WeakReference<Activity> weakReference = PurchaseCallbacks.activityRef;
        if (weakReference != null) {
            Activity shareActivity = weakReference.get();
            if (shareActivity != null) {
                logger.d("QQShareUtil goShareActivity", new Object[0]);
                Intent intent = new Intent(shareActivity, QQCallbackActivity.class);
                intent.putExtra("qq", bundle);
                // A null package becomes "", so the extra is always a non-null string.
                if (gamePackage == null) {
                    gamePackage = "";
                }
                intent.putExtra("gamePackage", gamePackage);
                // NEW_TASK lets the start succeed even from a context that has no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareActivity.startActivity(intent);
            }
        }
    }

    /**
     * Shares a web page to QQ, sending the title, summary, target URL and image URL in the bundle;
     * otherwise it follows the same flow as shareImageToQq.
     */
    public final void shareWebToQq(Activity activity, QQShareBean.QQScene scene, String title, String desc, String imgUrl, String url, String gamePackageName) {
        boolean installed;
        try {
            installed = activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0) != null;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (!installed) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showShortResToast(activity, R.string.withdraw_qq_not_install);
            return;
        }
        // The bean's constructor takes the URL before the image URL, the reverse of this method's
        // parameter order.
        QQShareBean qqShareBean = new QQShareBean(scene, title, desc, url, imgUrl, gamePackageName);
        timber.log.Timber.Tree logger = timber.log.Timber.Forest;
        logger.d("ShareCoreUtil qqShareBean=" + qqShareBean, new Object[0]);
        PurchaseCallbacks.activityRef = new WeakReference<>(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("summary", qqShareBean.getDesc());
        bundle.putString("targetUrl", qqShareBean.getUrl());
        bundle.putString("title", qqShareBean.getTitle());
        bundle.putString("imageUrl", qqShareBean.getImgUrl());
        bundle.putString("appName", activity.getString(R.string.app_name));
        String gamePackage = qqShareBean.getGamePackage();
        WeakReference<Activity> weakReference = PurchaseCallbacks.activityRef;
        if (weakReference != null) {
            Activity shareActivity = weakReference.get();
            if (shareActivity != null) {
                logger.d("QQShareUtil goShareActivity", new Object[0]);
                Intent intent = new Intent(shareActivity, QQCallbackActivity.class);
                intent.putExtra("qq", bundle);
                if (gamePackage == null) {
                    gamePackage = "";
                }
                intent.putExtra("gamePackage", gamePackage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareActivity.startActivity(intent);
            }
        }
    }

    public final void shareWebToQqFriend(Activity activity, String title, String desc, String imgUrl, String url, String gamePackage) {
        shareWebToQq(activity, QQShareBean.QQScene.FRIEND, title, desc, imgUrl, url, gamePackage);
    }

    public final void shareWebToQqZone(Activity activity, String title, String desc, String imgUrl, String url, String gamePackage) {
        shareWebToQq(activity, QQShareBean.QQScene.ZONE, title, desc, imgUrl, url, gamePackage);
    }

    /**
     * Shares a bitmap to WeChat and returns only after the request has been passed to the SDK.
     */
    public final void shareImageToWeChat(Activity activity, WeChatShareBean.WechatScene scene, Bitmap bitmap) {
        boolean installed;
        try {
            installed = activity.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (!installed) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showShortResToast(activity, R.string.withdraw_wechat_not_install);
            return;
        }
        WeChatShareBean weChatShareBean = new WeChatShareBean(scene, WeChatShareBean.WechatShareType.IMAGE, null, null, null, null, null);
        timber.log.Timber.Forest.d("ShareCoreUtil wechatShareBean=" + weChatShareBean, new Object[0]);
        WeChatShareHelper weChatShareHelper = WeChatShareHelper.INSTANCE;
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);
        // The thumbnail is scaled to 100 by 166 with filtering before the source is recycled,
        // because scaling reads the source's pixels.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 166, true);
        // The caller's bitmap is recycled here and must not be used after this call.
        bitmap.recycle();
        mediaMessage.thumbData = weChatShareHelper.compressToBytes(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is built from the share type's value with no extra part, so the reply
        // can be matched to an image share.
        req.transaction = weChatShareHelper.buildTransactionId(weChatShareBean.getType().getValue(), null);
        req.message = mediaMessage;
        // The bean's scene is converted to the SDK's scene value, which decides between a chat and
        // Moments.
        req.scene = weChatShareHelper.toWxScene(weChatShareBean.getScene());
        weChatShareHelper.getShareService().getWxApi().sendReq(req);
    }

    public final void shareWebToWeChatFriend(Activity activity, String title, String desc, String imgUrl, String url, String gamePackage) {
        shareWebToWeChat(activity, WeChatShareBean.WechatScene.FRIEND, title, desc, imgUrl, url, gamePackage);
    }

    public final void shareWebToWeChatMoments(Activity activity, String title, String desc, String imgUrl, String url, String gamePackage) {
        shareWebToWeChat(activity, WeChatShareBean.WechatScene.MOMENTS, title, desc, imgUrl, url, gamePackage);
    }

    /**
     * Shares a web page to WeChat; the method returns before the share is sent, because sending
     * happens inside the coroutine.
     */
    public final void shareWebToWeChat(Activity activity, WeChatShareBean.WechatScene scene, String title, String desc, String imgUrl, String url, String gamePackage) {
        boolean installed;
        try {
            installed = activity.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (!installed) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showShortResToast(activity, R.string.withdraw_wechat_not_install);
            return;
        }
        // setDesc on the next line assigns desc again after the constructor.
        WeChatShareBean weChatShareBean = new WeChatShareBean(scene, WeChatShareBean.WechatShareType.WEB, desc, title, imgUrl, url, gamePackage);
        weChatShareBean.setDesc(desc);
        timber.log.Timber.Forest.d("ShareCoreUtil wechatShareBean=" + weChatShareBean, new Object[0]);
        WeChatShareHelper weChatShareHelper = WeChatShareHelper.INSTANCE;
        // Loads the thumbnail and sends the web page share in a coroutine
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbLoadCoroutine(activity, weChatShareBean, new ShareWebReference(weChatShareHelper), null));
    }
}
