/*
 * Function0 that returns the captured Context's package name; it reads the name on every
 * invocation rather than caching it, and the not-null check throws if the platform returns null.
 */
package app.cleanup;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageNameProvider extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        return packageName;
    }

    public PackageNameProvider(Context context) {
        super(0);
        this.context = context;
    }
}
