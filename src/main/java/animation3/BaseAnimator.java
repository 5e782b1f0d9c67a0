/*
 * Holds shared animation helpers: a Random for subclasses and an inner evaluator that moves a
 * point along a cubic Bézier curve. The curve runs from an animator's start point to its end point
 * and bends through two fixed control points.
 */
package animation3;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class BaseAnimator {
    /**
     * Shared by subclasses; ParticleLayer.randomPoint draws its coordinates from it.
     */
    public Random random = new Random();

    public class BezierEvaluator implements TypeEvaluator {
        public PointF controlPoint1;

        public PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        /**
         * Blends the four points with the cubic Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2
         * and t^3. At t = 0.5 these are 1/8, 3/8, 3/8 and 1/8, and t = 0 or t = 1 gives exactly
         * the start or end point.
         */
        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            PointF pointF1 = (PointF) startValue;
            PointF pointF2 = (PointF) endValue;
            float cubic = 1 - t;
            PointF pointF = new PointF();
            pointF.x =
                    ((float) Math.pow(cubic, 3) * pointF1.x) + ((float) Math.pow(cubic, 2) * 3 * t * controlPoint1.x) + ((float) Math.pow(t, 2) * (cubic * 3) * controlPoint2.x) + ((float) Math.pow(t, 3) * pointF2.x);

            pointF.y =
                    ((float) Math.pow(cubic, 3) * pointF1.y) + ((float) Math.pow(cubic, 2) * 3 * t * controlPoint1.y) + (cubic * 3 * t * t * controlPoint2.y) + ((float) Math.pow(t, 3) * pointF2.y);
            return pointF;
        }
    }
}
