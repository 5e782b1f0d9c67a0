/*
 * Easing curve 1 + (f − 1)^5, which starts fast and slows toward the end.
 */
package app.folderpicker;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
    public static final QuintOutInterpolator INSTANCE = new QuintOutInterpolator();

    @Override
    public final float getInterpolation(float f) {
        // Worked values: f = 0 gives 0, f = 0.5 gives 1 − 0.03125 = 0.96875, and f = 1 gives 1.
        float f2 = f - 1.0F;
        return (1.0F + (f2 * f2 * f2 * f2 * f2));
    }
}
