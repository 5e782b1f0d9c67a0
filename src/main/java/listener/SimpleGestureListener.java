package listener;

import android.view.MotionEvent;

import app.mgs.gesture.GestureListener;

/**
 * A GestureListener that ignores every callback, so a subclass overrides only the ones it needs.
 */
public abstract class SimpleGestureListener implements GestureListener {
    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onMove(int dx, int dy) {
    }

    @Override
    public void onPress() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onCancel() {
    }
}
