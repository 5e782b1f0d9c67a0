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
    public void share(Activity activity, String str, String str2, String str3, String str4, WeakReference<Bitmap> weakReference, String str5, String str6, Function2<? super Boolean, Object, Unit> function2) {
        try {
            // The app id comes from manifest metadata under AppIdKeys.getAppIdName(1). Flag 128 is
            // GET_META_DATA; without it metaData is null.
            com.tencent.tauth.Tencent client = com.tencent.tauth.Tencent.createInstance(String.valueOf(activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(AppIdKeys.getAppIdName(1))), activity.getApplicationContext());
            Bundle bundleBuildParams = buildParams(str5, str6, str2, str3, str, str4);
            ShareCallback shareCallback = new ShareCallback(function2);
            client.shareToQQ(activity, bundleBuildParams, shareCallback);
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, reaches the caller unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * A local image path takes precedence (type 5, no link or title). Otherwise an audio URL gives
     * type 2, and with neither it is type 1. summary and imageUrl are always set.
     */
    public final Bundle buildParams(String str, String str2, String str3, String str4, String str5, String str6) {
        Bundle bundle = new Bundle();
        if (str == null || str.length() == 0) {
            // True when str2 is null or empty.
            if (!(true ^ (str2 == null || str2.length() == 0))) {
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", str3);
                bundle.putString("title", str4);
            } else {
                bundle.putInt("req_type", 2);
                bundle.putString("audio_url", str2);
                bundle.putString("targetUrl", str3);
                bundle.putString("title", str4);
            }
        } else {
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", str);
        }
        bundle.putString("summary", str5);
        bundle.putString("imageUrl", str6);
        return bundle;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
