package com.meta.box.ui.gameassistant.main;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating view's touch handling: a move past the system touch slop becomes a drag reported as
 * raw-pixel deltas from the last event; a gesture that never passed the slop is a click.
 */
public abstract class BaseTouchListener implements View.OnTouchListener {
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public abstract void onDrag(int dx, int dy);

    public abstract void onClick(MotionEvent motionEvent);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    int moveX = (int) dx;
                    int moveY = (int) dy;
                    onDrag(moveX, moveY);
                    lastRawX += moveX;
                    lastRawY += moveY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    onClick(event);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
