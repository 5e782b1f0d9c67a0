/*
 * Animation listener whose callbacks all do nothing, used for ShareView's show animation, which
 * needs no reaction on start, end or repeat.
 */
package com.meta.box.ui.realname;

import android.view.animation.Animation;

public final class ShareView$EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
