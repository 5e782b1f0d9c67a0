/*
 * Function object that, given an UploadListener, calls its onUploadCancel with the string captured
 * at construction and returns Unit.
 */
package app.interactor;

import app.upload.UploadListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatchStringLambda extends Lambda implements Function1 {
    public final String value;

    public DispatchStringLambda(final String value) {
        super(1);
        this.value = value;
    }

    @Override
    public Object invoke(final Object value) {
        final UploadListener uploadListener = (UploadListener)value;
        // The argument must be a non-null UploadListener, or the cast or the null check throws.
        Intrinsics.checkNotNullParameter((Object)uploadListener, "$this$dispatch");
        uploadListener.onUploadCancel(this.value);
        return Unit.INSTANCE;
    }
}
