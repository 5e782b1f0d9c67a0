/*
 * Controls a guide overlay on the card game detail screen. guideBinding holds the overlay's views,
 * and job holds a coroutine tied to it. dismiss hides the overlay with animation, stops the swipe
 * animation, cancels the job, and sends a dismiss analytics event carrying the game id. isShowing
 * decides whether dismiss has anything to do. GuideClickHandler calls dismiss, and
 * GuidePlayRunnable starts the swipe animation on the same binding.
 */
package app.gamedetail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.FragmentCardGameDetailBinding;
import com.meta.box.databinding.ViewCardGameDetailGuideBinding;

import kotlinx.coroutines.Job;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class CardGameDetailGuideHelper {

    public final LifecycleOwner lifecycleOwner;

    public final FragmentCardGameDetailBinding binding;

    /**
     * Stays null until assigned; isShowing treats null as hidden, so dismiss returns early in that
     * case.
     */
    public ViewCardGameDetailGuideBinding guideBinding;

    /**
     * Called only at dismiss time, so the event reports the game current at that moment.
     */
    public final Function0<MetaAppInfoEntity> gameInfo;

    /**
     * Reset to null after dismiss, so a repeated dismiss does not touch a finished job.
     */
    public Job job;

    public CardGameDetailGuideHelper(LifecycleOwner lifecycleOwner, FragmentCardGameDetailBinding fragmentCardGameDetailBinding, Function0<MetaAppInfoEntity> function0) {
        this.lifecycleOwner = lifecycleOwner;
        this.binding = fragmentCardGameDetailBinding;
        this.gameInfo = function0;
    }

    public final void dismiss() {
        Object[] args = new Object[1];
        Boolean showing = isShowing();
        int i = 0;
        args[0] = showing;
        Timber.Forest.i("CardGameDetailGuideHelper dismiss isShowing:%s", args);
        // Returns without side effects when the overlay is not VISIBLE, including when the binding
        // is unset.
        if (!isShowing()) {
            return;
        }
        ViewCardGameDetailGuideBinding viewCardGameDetailGuideBinding = this.guideBinding;
        if (viewCardGameDetailGuideBinding != null) {
            ConstraintLayout root = viewCardGameDetailGuideBinding.getRoot();
            // Hides the root with the default animated visibility change.
            CommonUtils.setVisibleAnimatedDefault(root, false, false, 2);
            ViewCardGameDetailGuideBinding viewCardGameDetailGuideBinding2 = this.guideBinding;
            if (viewCardGameDetailGuideBinding2 != null) {
                viewCardGameDetailGuideBinding2.lavSwipeAnimation.cancelAnimation();
                Job job = this.job;
                if (job != null) {
                    if (job.isActive()) {
                        // Only an active job is cancelled, but the reference is cleared in either
                        // case.
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    this.job = null;
                }
                EventDescriptor event = EventNames.eventGameDetailGuideDismiss;
                Pair[] pairs = new Pair[1];
                Long id = this.gameInfo.invoke().getId();
                pairs[0] = new Pair<>("gameId", id);
                EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
                // Copies each pair into the event as a parameter; here there is one pair, gameId.
                if (true ^ (pairs.length == 0)) {
                    int length = pairs.length;
                    for (; i < length; i++) {
                        Pair pair = pairs[i];
                        eventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
                    }
                }
                eventBuilder.send();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("guideBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("guideBinding");
        throw null;
    }

    /**
     * Only View.VISIBLE counts as showing. GONE, INVISIBLE and a null binding all count as
     * hidden.
     */
    public final boolean isShowing() {
        ViewCardGameDetailGuideBinding viewCardGameDetailGuideBinding = this.guideBinding;
        if (viewCardGameDetailGuideBinding == null) {
            return false;
        }
        if (viewCardGameDetailGuideBinding != null) {
            View root = viewCardGameDetailGuideBinding.getRoot();
            return root.getVisibility() == View.VISIBLE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("guideBinding");
        throw null;
    }
}
