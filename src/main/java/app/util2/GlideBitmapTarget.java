package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import coroutine.CoroutineScopes;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GlideBitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final Context context;
    public final Function1<Boolean, Unit> callback;

    public GlideBitmapTarget(Context context, Function1<? super Boolean, Unit> function1) {
        super();
        this.context = context;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // The bitmap, context and callback are handed to saveImageCoroutine; this method itself
        // reports nothing to the callback.
        BuildersKt.launch(CoroutineScopes.INSTANCE.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveImageCoroutineKt.saveImageCoroutine(this.context, bitmap, callback, continuation));
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
        // The bitmap is handed on in onResourceReady and not kept here, so nothing is released.
    }
}
