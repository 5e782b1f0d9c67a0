/*
 * Lambda that calls a two-argument listener with a key and value captured at construction. The
 * listener passed in must be non-null, or the check throws before the listener is called.
 */
package app.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringPairDispatchLambda extends Lambda implements Function1 {
    public final String key;
    public final String value;

    public StringPairDispatchLambda(String key, String value) {
        super(1);
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(Object target) {
        Function2 listener = (Function2) target;
        Intrinsics.checkNotNullParameter(listener, "$this$dispatchOnMainThread");
        // Whatever the listener returns is discarded; invoke returns Unit.
        listener.invoke(this.key, this.value);
        return Unit.INSTANCE;
    }
}
