/*
 * Eases a WheelView's integer offset x by a tenth of the remaining distance per run, at least one.
 * It stops when at most one remains or, when t is false, when the move reaches the first or last
 * item's limit. Both stops call a() and send 3000 through view.b, and each normal step sends 1000.
 */
package pickerview.scroll;

import com.m7.imkfsdk.view.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView view;
    public int initialDistance;
    public int remainingDistance;
    public int step;

    public WheelFlingTask(WheelView wheelView, int i) {
        this.view = wheelView;
        this.initialDistance = i;
        // A sentinel that tells run() to load initialDistance on its first call.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialDistance;
        }

        // Moves a tenth of the remaining offset, at least one pixel
        step = (int) (remainingDistance * 0.1F);
        // For example, 25 gives 2, then 23 gives 2. Below 10 the step truncates to 0 and becomes
        // 1, or -1 when the remainder is negative.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingDistance) <= 1) {
            view.a();
            view.b.sendEmptyMessage(3000);
        } else {
            WheelView wheel = view;
            wheel.x += step;
            float itemHeight;
            float maxThreshold;
            float minThreshold;
            int items;
            if (!wheel.t) {
                itemHeight = wheel.p;
                minThreshold = (-wheel.y) * itemHeight;
                items = wheel.getItemsCount() - 1;
                wheel = view;
                maxThreshold = (items - wheel.y) * itemHeight;
                items = wheel.x;
                // The limits are -y*p and (itemsCount-1-y)*p. Touching one counts as out, and the
                // step is undone before stopping.
                if (items <= minThreshold || items >= maxThreshold) {
                    wheel.x = items - step;
                    wheel.a();
                    view.b.sendEmptyMessage(3000);
                    return;
                }
            }

            view.b.sendEmptyMessage(1000);
            remainingDistance -= step;
        }
    }
}
