/*
 * Click listener that wraps an action. When needAntiViolence returns true, it drops any click that
 * comes within intervalMillis of the last accepted click. lastClickTime is static, so all
 * instances share one window, and a click on one view can suppress a click on another.
 */
package app.util.view;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {

    public final int intervalMillis;

    public final Function1<View, Unit> action;

    public final kotlin.jvm.functions.Function0<Boolean> needAntiViolence;

    // -12345678910L means no click has been recorded yet
    public static long lastClickTime = -12345678910L;

    /**
     * Bits in mask pick defaults: bit 2 sets intervalMillis to 600, and bit 4 sets
     * needAntiViolence to TrueProvider. For example, mask 6 uses both defaults.
     */
    public DebouncedClickListener(Function1<? super View, Unit> action, int intervalMillis, kotlin.jvm.functions.Function0<Boolean> needAntiViolence, int mask) {
        // bits in mask select the default values of left-out parameters
        if ((mask & 2) != 0) {
            intervalMillis = 600;
        }
        if ((mask & 4) != 0) {
            needAntiViolence = TrueProvider.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(needAntiViolence, "needAntiViolence");
        this.action = (Function1<View, Unit>) (Function1) action;
        this.intervalMillis = intervalMillis;
        this.needAntiViolence = needAntiViolence;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // When the check returns false, every click runs the action and lastClickTime is left
        // unchanged.
        if (!needAntiViolence.invoke().booleanValue()) {
            action.invoke(view);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (lastClickTime == -12345678910L) {
                lastClickTime = currentTimeMillis;
                action.invoke(view);
            } else {
                long interval = currentTimeMillis - lastClickTime;
                // A negative interval (the clock moved back) is accepted, and an interval exactly
                // equal to intervalMillis is dropped. With 600 and the last accepted click at
                // 1000, a click at 1500 is dropped and one at 1700 runs.
                if (interval < 0 || interval > intervalMillis) {
                    lastClickTime = System.currentTimeMillis();
                    action.invoke(view);
                }
            }
        }
    }
}
