/*
 * Update listener that moves a layout vertically by setting its translationY to the animator's
 * current value on every frame.
 */
package app.dallavel;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meta.box.ad.entrance.adfree.view.FloatNoticeView;

public final class LayoutTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout layout;

    public LayoutTranslationListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = FloatNoticeView.animationState;
        // The value goes through toString and parseFloat, so an Integer 12 becomes 12.0f. A value
        // whose text is not a float throws NumberFormatException.
        this.layout.setTranslationY(Float.parseFloat(valueAnimator.getAnimatedValue().toString()));
    }
}
