/*
 * Eases progress in and out along half a cosine wave, so an input of 0 maps to 0, 0.5 to 0.5 and 1
 * to 1.
 */
package animation3;

import android.view.animation.Interpolator;

public class CosineInterpolator implements Interpolator {
    public CosineInterpolator(float factor) {

    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
