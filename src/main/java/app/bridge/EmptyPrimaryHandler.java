/*
 * The no-op default for the primaryHandler slot of ActivityEventListeners. It checks that both
 * arguments are non-null, then returns Unit.
 */
package app.bridge;

import android.app.Activity;

public final class EmptyPrimaryHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Activity, String, kotlin.Unit> {
    public static final EmptyPrimaryHandler INSTANCE = new EmptyPrimaryHandler();

    public EmptyPrimaryHandler() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(Activity activity, String str) {
        Activity activity2 = activity;
        String str2 = str;
        // A null activity or event still throws here, even though neither value is used
        // afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
        return kotlin.Unit.INSTANCE;
    }
}
