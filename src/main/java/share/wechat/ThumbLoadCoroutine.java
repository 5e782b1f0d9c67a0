/*
 * Starts a Glide load of the share bean's image URL as a Bitmap, tied to the given activity, and
 * hands the outcome to a ThumbTarget. That target calls the callback with the bean and the bitmap,
 * or with null when the load fails. The coroutine finishes as soon as the request is queued, so
 * the callback runs later, after invokeSuspend has returned.
 */
package share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.share.WeChatShareBean;

import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.function.share.wechat.WeChatShareUtil$getThumb$1", f = "WeChatShareUtil.kt", l = {}, m = "invokeSuspend")
/* compiled from: WeChatShareUtil.kt */
public final class ThumbLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity $activity;
    // Receives the bean and the loaded bitmap, or null when the load fails.
    public final Function2<WeChatShareBean, Bitmap, Unit> $callback;
    public final WeChatShareBean $weChatShareBean;

    public ThumbLoadCoroutine(Activity activity, WeChatShareBean weChatShareBean, Function2<? super WeChatShareBean, ? super Bitmap, Unit> function2, Continuation<? super ThumbLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = activity;
        this.$weChatShareBean = weChatShareBean;
        this.$callback = (Function2<WeChatShareBean, Bitmap, Unit>) function2;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ThumbLoadCoroutine(this.$activity, this.$weChatShareBean, this.$callback, (Continuation) $completion);
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ThumbLoadCoroutine) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        Activity activity = this.$activity;
        // A null activity throws NullPointerException with this message before Glide is touched.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide.with(activity) ties the request to the activity's lifecycle.
        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(this.$weChatShareBean.getImageUrl());
        // into returns at once; the bitmap or the failure reaches ThumbTarget later.
        request.into(new ThumbTarget(this.$callback, this.$weChatShareBean));
        return Unit.INSTANCE;
    }
}
