/*
 * Turns a fling on a newWheelView into a FlingRunnable that runs every 5 ms on the view's
 * scheduled executor h, after first calling the view's a().
 */
package pickerview.scroll;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.m7.imkfsdk.view.pickerview.lib.newWheelView;

import java.util.concurrent.TimeUnit;

import v3.FlingRunnable;

public final class NewWheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final newWheelView view;

    public NewWheelFlingListener(newWheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float rawVelocityY) {
        newWheelView view = this.view;
        view.a();
        float velocityY = (float) rawVelocityY;
        // The future is kept in view.i. velocityX is unused, and returning true consumes the
        // fling.
        view.i = view.h.scheduleWithFixedDelay(new FlingRunnable(view, velocityY, 1), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }

}
