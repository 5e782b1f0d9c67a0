package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Removes the record prompt once its fade-out has run to the end.
 */
public final class RecordPromptFadeListener extends AnimatorListenerAdapter {
    private final RecordPromptDialog dialog;

    public RecordPromptFadeListener(RecordPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.removeView();
    }
}
