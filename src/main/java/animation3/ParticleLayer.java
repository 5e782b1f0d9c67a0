/*
 * Configures a particle animation and supplies its pieces: random positions inside the layer's
 * size, cached Bézier evaluators, a listener that moves and fades a view along the animated point,
 * and a listener that removes the view from its parent once the animation ends. randomPoint reads
 * width and height as they stand when it is called.
 */
package animation3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ParticleLayer extends BaseAnimator {

    public int particleCount;
    public int duration;
    public int width;
    public int height;
    public int minX;
    public int minY;
    public int maxRadius;
    public SparseArray<BezierEvaluator> evaluators = new SparseArray<>();
    /** Curves made so far; the first ten are kept in evaluators under keys 1..10. */
    public int curveCount;
    /** How long a new particle takes to fade and grow in, in ms. */
    public long enterDuration = 300;
    /** The particle's size in px: it starts centred on the bottom edge. */
    public int pictureWidth;
    public int pictureHeight;

    public ParticleLayer(int particleCount, int duration) {
        this.particleCount = particleCount;
        this.duration = duration;
    }

    /**
     * Picks x below width - 100 and y below height - 100, then divides y by divisor. With width
     * 500, height 300 and divisor 2, x falls in 0..399 and y in 0..99.5.
     */
    public final PointF randomPoint(int divisor) {
        PointF pointF = new PointF();
        int nextInt = width - 100;
        // nextInt throws on a bound of zero or less, so small sizes are clamped to 1, which always
        // yields 0.
        if (nextInt <= 0) nextInt = 1;
        pointF.x = random.nextInt(nextInt);

        nextInt = height - 100;
        if (nextInt <= 0) nextInt = 1;
        pointF.y = (float) random.nextInt(nextInt) / divisor;
        return pointF;
    }

    public class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public View view;

        public PositionUpdateListener(View child) {
            super();
            view = child;
        }


        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            PointF point = (PointF) valueAnimator.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
            // Alpha falls linearly as the animation runs: at a fraction of 0.25 the view is 75%
            // opaque, and it is fully transparent at the end.
            view.setAlpha(1 - valueAnimator.getAnimatedFraction());
        }
    }

    public class RemoveViewListener extends AnimatorListenerAdapter {
        public View view;
        public ViewGroup parent;

        public RemoveViewListener(View child, ViewGroup parent) {
            this.view = child;
            this.parent = parent;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Detaches the particle view once its animation ends, so finished particles don't pile
            // up in the parent.
            parent.removeView(view);
        }
    }
}
