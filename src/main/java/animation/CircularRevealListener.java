package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/** Builds the circular reveal cache of the target when an animation starts and destroys it when it ends. */
public final class CircularRevealListener extends AnimatorListenerAdapter {
  public final c_2 target;

  public CircularRevealListener(c_2 target) {
    this.target = target;
  }

  /**
   * The Animator also delivers end after a cancel, so a cancelled animation still destroys the
   * cache built at start.
   */
  @Override
  public void onAnimationStart(Animator animation) {
    target.buildCircularRevealCache();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    target.destroyCircularRevealCache();
  }
}
