/*
 * Runnable that starts the swipe animation in the helper's guide binding. The View passed to the
 * constructor is not kept.
 */
package app.gamedetail;

import android.view.View;

import com.meta.box.databinding.ViewCardGameDetailGuideBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GuidePlayRunnable implements Runnable {

    public final CardGameDetailGuideHelper helper;

    public GuidePlayRunnable(View view, CardGameDetailGuideHelper cardGameDetailGuideHelper) {
        this.helper = cardGameDetailGuideHelper;
    }

    @Override
    public final void run() {
        // The binding is read at run time rather than at construction, so it must be set before
        // the runnable executes, or an uninitialized-property exception is thrown.
        ViewCardGameDetailGuideBinding viewCardGameDetailGuideBinding = this.helper.guideBinding;
        if (viewCardGameDetailGuideBinding != null) {
            viewCardGameDetailGuideBinding.lavSwipeAnimation.playAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("guideBinding");
            throw null;
        }
    }
}
