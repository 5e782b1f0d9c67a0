/*
 * A shared do-nothing ImUpdate listener, usable wherever a callback is required but no reaction is
 * wanted.
 */
package app.repository.async;

import com.meta.box.data.model.im.ImUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyImUpdateCallback extends Lambda implements Function1 {

    public static final EmptyImUpdateCallback INSTANCE = new EmptyImUpdateCallback();

    @Override
    public Object invoke(Object obj) {
        // A non-ImUpdate argument throws ClassCastException, and null throws NullPointerException.
        Intrinsics.checkNotNullParameter((ImUpdate) obj, "it");
        return Unit.INSTANCE;
    }

    public EmptyImUpdateCallback() {
        super(1);
    }

}
