package share;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A share channel: shares a titled link (or a local image or audio) from an activity and reports (success, result) to the callback. */
public interface SharePlatform {
    void share(Activity activity, String title, String jumpUrl, String subtitle, String icon, WeakReference<Bitmap> bitmap,
               String localPath, String audioUrl, Function2<? super Boolean, Object, Unit> callback);
}
