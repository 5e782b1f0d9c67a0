/*
 * Runs one frame of a WheelView fling per call. It moves x by a hundredth of the current velocity,
 * lowers the speed by 20 each run and sends 1000. Once the speed is 20 or less, it calls a() and
 * sends 2000 instead.
 */
package pickerview.scroll;

import com.m7.imkfsdk.view.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final float initialVelocity;
    public final WheelView wheelView;
    public float currentVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // Marks the velocity as not yet taken from the fling
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // The starting speed is capped at 2000 in either direction, so one run moves x by at
            // most 20.
            if (Math.abs(initialVelocity) > 2000f) {
                if (initialVelocity > 0) {
                    currentVelocity = 2000f;
                } else {
                    currentVelocity = -2000f;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.a();
            wheelView.b.sendEmptyMessage(2000);
            return;
        }
        // The velocity times 10 over 1000, truncated: 1000 gives 10, and the next run sees 980.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        WheelView view = wheelView;
        view.x -= i;
        float itemHeight;
        float maxThreshold;
        float minThreshold;
        int items;
        double dy;
        if (!view.t) {
            itemHeight = view.p;
            minThreshold = (-view.y) * itemHeight;
            items = view.getItemsCount() - 1;
            view = wheelView;
            maxThreshold = (items - view.y) * itemHeight;
            items = view.x;
            dy = (double) itemHeight * 0.3D;
            // Past either end of the list the wheel is clamped and bounces back
            if ((double) items - dy < minThreshold) {
                minThreshold = items + i;
            } else if ((double) items + dy > maxThreshold) {
                maxThreshold = items + i;
            }
            // Example with p 100, y 0, x 20 and velocity 1000: x becomes 10, and 10 - 30 falls
            // below 0, so the limit becomes 20. x is set back to 20, and the velocity of 40 drops
            // to 20 below, which stops the next run.
            if (items <= minThreshold) {
                currentVelocity = 40F;
                view.x = (int) minThreshold;
            } else if (items >= maxThreshold) {
                view.x = (int) maxThreshold;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.b.sendEmptyMessage(1000);
    }
}
