/*
 * Shares content to QQ: it creates a Tencent client from the app id in manifest metadata, builds
 * the share bundle, and passes a ShareCallback that wraps the caller's callback. Any exception
 * from these steps reaches the caller unchanged, not wrapped.
 */
package share2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.config2.AppIdKeys;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import share.SharePlatform;

public final class ShareHelper implements SharePlatform {
    public static final ShareHelper INSTANCE = new ShareHelper();

    @Override
    public void share(Activity activity, String title, String jumpUrl, String subtitle, String icon, WeakReference<Bitmap> bitmap, String localPath, String audioUrl, Function2<? super Boolean, Object, Unit> callback) {
        try {
            // The app id comes from manifest metadata under AppIdKeys.getAppIdName(1). Without
            // GET_META_DATA, metaData is null.
            com.tencent.tauth.Tencent client = com.tencent.tauth.Tencent.createInstance(String.valueOf(activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(AppIdKeys.getAppIdName(1))), activity.getApplicationContext());
            Bundle bundleBuildParams = buildParams(localPath, audioUrl, jumpUrl, subtitle, title, icon);
            ShareCallback shareCallback = new ShareCallback(callback);
            client.shareToQQ(activity, bundleBuildParams, shareCallback);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The request type depends on which media is present: a non-empty local image gives type 5
     * with only the local path; otherwise a non-empty audio URL gives type 2 with audio, target
     * URL and title; otherwise type 1 with target URL and title. Summary and image URL are added
     * in every case.
     */
    public final Bundle buildParams(String imageLocalUrl, String audioUrl, String targetUrl, String title, String summary, String imageUrl) {
        Bundle bundle = new Bundle();
        if (imageLocalUrl == null || imageLocalUrl.length() == 0) {
            // True when audioUrl is null or empty.
            if (!(true ^ (audioUrl == null || audioUrl.length() == 0))) {
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", targetUrl);
                bundle.putString("title", title);
            } else {
                bundle.putInt("req_type", 2);
                bundle.putString("audio_url", audioUrl);
                bundle.putString("targetUrl", targetUrl);
                bundle.putString("title", title);
            }
        } else {
            // Example: a local path "/sdcard/a.png" together with an audio URL still gives type 5,
            // because the local image is checked first and the audio URL is then ignored.
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", imageLocalUrl);
        }
        bundle.putString("summary", summary);
        bundle.putString("imageUrl", imageUrl);
        return bundle;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable leaves as is; the RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
