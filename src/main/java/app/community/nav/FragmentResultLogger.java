/*
 * A shared, stateless fragment result listener that only writes the request key and the bundle's
 * result string to the debug log. It takes no other action on the result.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentResultLogger extends Lambda implements Function2 {
    public static final FragmentResultLogger INSTANCE = new FragmentResultLogger();

    public FragmentResultLogger() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getString returns null when the bundle has no result entry, and that null is logged as
        // it is.
        timber.log.Timber.Forest.d("setFragmentResultListener requestKey:%s, result:%s", new Object[]{str, bundle.getString("result")});
        return Unit.INSTANCE;
    }
}
