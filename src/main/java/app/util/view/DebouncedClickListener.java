package app.util.view;

import android.view.View;

import mn.n_2;

import xn.l_2;

import yn.i_2;

/**
 * Debounces clicks across all instances through one static timestamp. That timestamp is separate
 * from the timestamps of the item listeners.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public final int intervalMillis;

    public final l_2<View, n_2> action;

    public final xn.a<Boolean> needAntiViolence;

    // -12345678910L means no click has been recorded yet
    public static long lastClickTime = -12345678910L;

    public DebouncedClickListener(l_2<? super View, n_2> action, int intervalMillis, xn.a<Boolean> needAntiViolence, int mask) {
        // bits in mask select the default values of left-out parameters
        if ((mask & 2) != 0) {
            intervalMillis = 600;
        }
        if ((mask & 4) != 0) {
            needAntiViolence = TrueProvider.INSTANCE;
        }
        i_2.f(needAntiViolence, "needAntiViolence");
        this.action = (l_2<View, n_2>) (l_2) action;
        this.intervalMillis = intervalMillis;
        this.needAntiViolence = needAntiViolence;
    }

    @Override
    public void onClick(View view) {
        i_2.f(view, "view");

        // When the check is false, the action always runs and lastClickTime is left unchanged.
        if (!needAntiViolence.invoke().booleanValue()) {
            action.invoke(view);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (lastClickTime == -12345678910L) {
                lastClickTime = currentTimeMillis;
                action.invoke(view);
            } else {
                long interval = currentTimeMillis - lastClickTime;
                // With 600 ms and a last click at 1000, a click at 1600 is dropped and a click at
                // 1601 runs. A negative gap also runs.
                if (interval < 0 || interval > intervalMillis) {
                    lastClickTime = System.currentTimeMillis();
                    action.invoke(view);
                }
            }
        }
    }
}
