/*
 * A one-argument click callback that accepts a View and does nothing; the shared instance avoids
 * allocating one per use.
 */
package app.mgs.expand;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickListener extends Lambda implements Function1 {
    public static final NoOpClickListener instance = new NoOpClickListener();

    public NoOpClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        // The cast and null check still run, so a null or non-View argument throws even though
        // nothing else happens.
        Intrinsics.checkNotNullParameter((View) view, "it");

        return Unit.INSTANCE;
    }
}
