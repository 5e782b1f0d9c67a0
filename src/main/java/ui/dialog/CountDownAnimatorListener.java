package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Schedules the next countdown tick when a number's 500 ms scale animation ends, so each number
 * shows for one second.
 */
public final class CountDownAnimatorListener extends AnimatorListenerAdapter {
    private final CountDownDialog dialog;

    public CountDownAnimatorListener(CountDownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.handler.sendEmptyMessageDelayed(1, 500L);
    }
}
