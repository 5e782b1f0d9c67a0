/*
 * Keeps one shared ObjectAnimator in a static field, null until assigned.
 */
package app.volume;

import android.animation.ObjectAnimator;

public class AnimatorHolder {
    public static ObjectAnimator animator;
}
