package app.bridge;

import android.app.Activity;

/**
 * Default for septenaryHandler: ignores both arguments and returns at once. One shared instance
 * serves every listener set, so it must stay stateless.
 */
public final class EmptySeptenaryHandler extends yn.Lambda implements xn.Function2<Activity, String, mn.Unit> {
    public static final EmptySeptenaryHandler INSTANCE = new EmptySeptenaryHandler();

    public EmptySeptenaryHandler() {
        super(2);
    }

    @Override
    public mn.Unit invoke(Activity activity, String str) {
        Activity activity2 = activity;
        String str2 = str;
        yn.Intrinsics.f(activity2, "<anonymous parameter 0>");
        yn.Intrinsics.f(str2, "<anonymous parameter 1>");
        return mn.Unit.a;
    }
}
