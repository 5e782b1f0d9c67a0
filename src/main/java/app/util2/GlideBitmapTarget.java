package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import ho.BuildersKt;
import mn.Unit;
import o9.CollectionSizes;
import xn.Function1;
import yn.Intrinsics;

public final class GlideBitmapTarget extends p2.h_2 {
    public final Context context;
    public final Function1<Boolean, Unit> callback;

    public GlideBitmapTarget(Context context, Function1<? super Boolean, Unit> function1) {
        super();
        this.context = context;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onResourceReady(Object obj, q2.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.f(bitmap, "resource");
        // The bitmap, context and callback are handed to SaveBitmapCoroutine; this method itself
        // reports nothing to the callback.
        BuildersKt.f(CollectionSizes.d(), null, null, new SaveBitmapCoroutine(this.context, bitmap, callback, null), 3, null);
    }
}
