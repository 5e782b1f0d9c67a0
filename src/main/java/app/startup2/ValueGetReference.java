/*
 * A one-argument function reference bound to a RemoteConfigProvider receiver and named onValueGet.
 * invoke casts its argument to String, throws on null and returns the receiver's getConfigValue
 * result for that key.
 */
package app.startup2;

import app.inflate.RemoteConfigProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ValueGetReference extends FunctionReferenceImpl implements Function1 {
    public ValueGetReference(Object boundReceiver) {
        super(1, boundReceiver, RemoteConfigProvider.class, "onValueGet", "onValueGet(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        String p0 = (String) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver is the object given to the constructor; a receiver of another type fails
        // this cast with ClassCastException.
        return ((RemoteConfigProvider) this.receiver).getConfigValue(p0);
    }
}
