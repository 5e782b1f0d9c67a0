package share.wechat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meta.box.data.model.share.WeChatShareBean;

import mn.Unit;

import p2.h_2;

import xn.Function2;

import yn.Intrinsics;

public final class ThumbTarget extends h_2 {
    public final Function2<WeChatShareBean, Bitmap, Unit> $callback;
    public final WeChatShareBean $weChatShareBean;

    public ThumbTarget(Function2<? super WeChatShareBean, ? super Bitmap, Unit> function2, WeChatShareBean weChatShareBean) {
        this.$callback = (Function2<WeChatShareBean, Bitmap, Unit>) function2;
        this.$weChatShareBean = weChatShareBean;
    }

    /**
     * On failure the callback still runs with a null bitmap, so the share can go ahead without a
     * thumbnail.
     */
    public void onLoadFailed(Drawable errorDrawable) {
        xp.a.d.a("ShareCoreUtil onLoadFailed", new Object[0]);
        this.$callback.invoke(this.$weChatShareBean, null);
    }

    /**
     * Throws ClassCastException if the resource is not a Bitmap. The transition is ignored.
     */
    public void onResourceReady(Object resource, q2.b_2 transition) {
        Intrinsics.checkNotNullParameter((Bitmap) resource, "resource");
        xp.a.d.a("ShareCoreUtil onResourceReady", new Object[0]);
        this.$callback.invoke(this.$weChatShareBean, (Bitmap) resource);
    }
}
