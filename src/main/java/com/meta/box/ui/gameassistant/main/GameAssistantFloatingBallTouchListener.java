/*
 * Turns BaseTouchListener gestures into changes on the floating ball held by a
 * GameAssistantFloatingBallViewLifecycle. A drag adds the vertical delta to the lifecycle's shared
 * lpY, clamps it between minTopY and a screen-size bound, and then redraws. The horizontal delta
 * is not used. A click is passed straight to onClickFloatingBall.
 */
package com.meta.box.ui.gameassistant.main;

import android.view.MotionEvent;

import kotlin.Pair;

public final class GameAssistantFloatingBallTouchListener extends BaseTouchListener {

    public final GameAssistantFloatingBallViewLifecycle lifecycle;

    public GameAssistantFloatingBallTouchListener(GameAssistantFloatingBallViewLifecycle gameAssistantFloatingBallViewLifecycle) {
        this.lifecycle = gameAssistantFloatingBallViewLifecycle;
    }

    @Override
    public void onDrag(int i, int i2) {
        int lpY = this.lifecycle.lpY;
        lifecycle.lpY = lpY + i2;
        // The minTopY clamp runs before the screen-size clamp. For example, with lpY 300, minTopY
        // 100 and a drag of -500, lpY becomes -200 and then 100.
        if (this.lifecycle.lpY < this.lifecycle.minTopY) {
            lifecycle.lpY = this.lifecycle.minTopY;
        }
        Pair screenSize = this.lifecycle.getScreenSize();
        // The lower bound is the second screen size value. With
        // (1080, 2340), lpY 2300 dragged by 100 becomes 2340; with (2340, 1080) it becomes 1080.
        if (this.lifecycle.lpY > ((Number) screenSize.getSecond()).intValue()) {
            lifecycle.lpY = ((Number) screenSize.getSecond()).intValue();
        }
        // updateView runs only after both clamps, so the view is redrawn with the clamped lpY and
        // never with the raw sum.
        lifecycle.updateView();
    }

    @Override
    public void onClick(MotionEvent motionEvent) {
        this.lifecycle.onClickFloatingBall();
    }
}
