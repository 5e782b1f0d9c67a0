/*
 * Glide target that forwards a finished thumbnail load to a callback together with the share bean:
 * the loaded Bitmap on success, or null on failure.
 */
package share.wechat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meta.box.data.model.share.WeChatShareBean;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomTarget;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbTarget extends CustomTarget {
    public final Function2<WeChatShareBean, Bitmap, Unit> $callback;
    public final WeChatShareBean $weChatShareBean;

    public ThumbTarget(Function2<? super WeChatShareBean, ? super Bitmap, Unit> function2, WeChatShareBean weChatShareBean) {
        this.$callback = (Function2<WeChatShareBean, Bitmap, Unit>) function2;
        this.$weChatShareBean = weChatShareBean;
    }

    /**
     * The callback runs on failure too, with null in place of the bitmap, so the caller still gets
     * the bean back.
     */
    public void onLoadFailed(Drawable errorDrawable) {
        timber.log.Timber.Forest.d("ShareCoreUtil onLoadFailed", new Object[0]);
        this.$callback.invoke(this.$weChatShareBean, null);
    }

    /**
     * The bitmap was handed to the callback and is not held here, so there is nothing to clear.
     */
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The cast to Bitmap fits the asBitmap request in ThumbLoadCoroutine; a null resource throws
     * before the callback runs.
     */
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Intrinsics.checkNotNullParameter((Bitmap) resource, "resource");
        timber.log.Timber.Forest.d("ShareCoreUtil onResourceReady", new Object[0]);
        this.$callback.invoke(this.$weChatShareBean, (Bitmap) resource);
    }
}
