/*
 * Eases a newWheelView's offset B by a shrinking step on each run. It stops when at most one pixel
 * remains or, when x is false, when the offset would leave the item range. On stopping it calls
 * a() and sends 3000 through view.c, and each normal step sends 1000.
 */
package pickerview.scroll;

import com.m7.imkfsdk.view.pickerview.lib.newWheelView;

import java.util.TimerTask;

public final class NewWheelFlingTask extends TimerTask {
    public final newWheelView view;
    public int initialDistance;
    public int remainingDistance;
    public int step;

    public NewWheelFlingTask(newWheelView wheelView, int i) {
        this.view = wheelView;
        this.initialDistance = i;
        // MAX_VALUE marks the first run, when run() loads initialDistance.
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
        // For example, 57 gives steps of 5, 5, 4 and so on. Once less than 10 remains, the
        // truncated step is 0 and becomes 1, and a remainder of -7 gives -1.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingDistance) <= 1) {
            view.a();
            view.c.sendEmptyMessage(3000);
        } else {
            newWheelView wheel = view;
            wheel.B += (float) step;
            float upperBound;
            float itemHeight;
            float position;
            if (!wheel.x) {
                upperBound = wheel.r;
                itemHeight = (-wheel.C) * upperBound;
                upperBound *= (wheel.getItemsCount() - 1 - view.C);
                position = view.B;
                // The limits are -C*r and (itemsCount-1-C)*r. Reaching either one exactly counts
                // as out, and the step just added is undone.
                if (position <= itemHeight || position >= upperBound) {
                    wheel.B = position - (float) step;
                    wheel.a();
                    view.c.sendEmptyMessage(3000);
                    return;
                }
            }

            view.c.sendEmptyMessage(1000);
            remainingDistance -= step;
        }

    }
}
