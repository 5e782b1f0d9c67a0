/*
 * Callbacks for touch gestures: raw MotionEvents, integer move deltas, press, release, long press
 * and cancel.
 */
package app.mgs.gesture;

import android.view.MotionEvent;

public interface GestureListener {
    void onTouchEvent(MotionEvent event);

    void onMove(int dx, int dy);

    void onPress();

    void onRelease();

    void onLongPress();

    void onCancel();
}
