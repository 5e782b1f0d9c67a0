/*
 * Reacts to the float ball's MotionLayout transitions: every completed transition resizes the ball
 * through updateBallSize. Reaching floating_ball_end schedules a step three seconds later that
 * reports a click event, built from the ball listener's params, and then animates the ball back to
 * floating_ball_start.
 */
package com.meta.box.ui.mgs.ball;

import android.os.Handler;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import app.analytics2.EventNames;

import app.event.EventDescriptor;
import app.event.EventBuilder;

import app.analytics.Pandora;

import com.meta.box.party.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MgsFloatBallView$initMotionBallListener$1 extends TransitionAdapter {
    public final MgsFloatBallView ballView;

    public MgsFloatBallView$initMotionBallListener$1(MgsFloatBallView mgsFloatBallView) {
        this.ballView = mgsFloatBallView;
    }

    /**
     * Runs from the view's delay handler. The event map merges the listener's params with
     * float_type "normal" before sending, and the transition back to floating_ball_start then
     * fires onTransitionCompleted again, which shrinks the ball.
     */
    private static final void reportNormalBallClick(MgsFloatBallView ballView) {
        Intrinsics.checkNotNullParameter(ballView, "this$0");
        EventDescriptor eventClickMgsGameFold = EventNames.eventClickMgsGameFold;
        HashMap map = new HashMap();
        map.putAll(ballView.getListener().getParams());
        map.put("float_type", "normal");
        Intrinsics.checkNotNullParameter(eventClickMgsGameFold, "event");
        EventBuilder newEvent = Pandora.INSTANCE.newEvent(eventClickMgsGameFold);
        newEvent.putParams(map);
        newEvent.send();
        ballView.getBinding().ordinaryFloatBall.transitionToState(R.id.floating_ball_start);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        this.ballView.updateBallSize(i == R.id.floating_ball_start);
        if (i == R.id.floating_ball_end) {
            // Clearing every pending message on this handler first keeps at most one delayed
            // report queued, so reaching the end state again restarts the three-second wait
            // instead of stacking reports.
            Handler handler = this.ballView.delayHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            Handler handler2 = this.ballView.delayHandler;
            if (handler2 != null) {
                handler2.postDelayed(() -> reportNormalBallClick(this.ballView), 3000L);
            }
        }
    }

    public static void access$reportNormalBallClick(MgsFloatBallView view) {
        reportNormalBallClick(view);
    }
}
