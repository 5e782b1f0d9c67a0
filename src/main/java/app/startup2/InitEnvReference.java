/*
 * A one-argument function reference bound to a PluginInitEnv receiver and named onInitEnv. invoke
 * casts its argument to String, throws on null and returns the receiver's getEnvValue result for
 * that string.
 */
package app.startup2;

import app.inflate.PluginInitEnv;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InitEnvReference extends FunctionReferenceImpl implements Function1 {
    public InitEnvReference(Object boundReceiver) {
        super(1, boundReceiver, PluginInitEnv.class, "onInitEnv", "onInitEnv(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        String p0 = (String) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver is the object passed to the constructor; a receiver of another type fails
        // this cast with ClassCastException.
        return ((PluginInitEnv) this.receiver).getEnvValue(p0);
    }
}
