// Stand-in for PictureSelector 2.x's PictureWindowAnimationStyle (not on Maven Central): the picker window's enter and exit animations.
package com.luck.picture.lib.style;

public final class PictureWindowAnimationStyle {
    public final int activityEnterAnimation;
    public final int activityExitAnimation;

    public PictureWindowAnimationStyle(int activityEnterAnimation, int activityExitAnimation) {
        this.activityEnterAnimation = activityEnterAnimation;
        this.activityExitAnimation = activityExitAnimation;
    }
}
