package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import o9.CollectionSizes;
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
        // The bitmap, context and callback are handed to SaveBitmapCoroutine; this method itself
        // reports nothing to the callback.
        BuildersKt.f(CollectionSizes.d(), null, null, new SaveBitmapCoroutine(this.context, bitmap, callback, null), 3, null);
    }
}
