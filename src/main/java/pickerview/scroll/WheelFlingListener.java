/*
 * Starts a SmoothScrollTask for a WheelView fling after calling the view's a(). The task runs
 * every 5 ms with no delay on the view's executor e.
 */
package pickerview.scroll;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.m7.imkfsdk.view.pickerview.lib.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView view;

    public WheelFlingListener(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float rawVelocityY) {
        WheelView view = this.view;
        view.a();
        float velocityY = (float) rawVelocityY;
        // The future is stored in view.f. Horizontal velocity is ignored, and returning true
        // consumes the event.
        view.f = view.e.scheduleWithFixedDelay(new SmoothScrollTask(view, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }

}
