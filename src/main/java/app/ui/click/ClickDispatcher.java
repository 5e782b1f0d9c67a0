/*
 * Handles a click by casting target to the card detail cover video view and asking that view's
 * player controller to toggle playback. onClick does not branch on kind, so the same path runs
 * whatever kind holds.
 */
package app.ui.click;

import android.view.View;

import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;

import kotlin.jvm.internal.Intrinsics;

/** The card detail page's big pause button (kind 7, the only kind the app builds). */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException if target is any other type, and a null controller
        // makes the click do nothing.
        CardGameDetailCoverVideoPlayerControllerView cardGameDetailCoverVideoPlayerControllerView = (CardGameDetailCoverVideoPlayerControllerView) this.target;
        int defaultValue = CardGameDetailCoverVideoPlayerControllerView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(cardGameDetailCoverVideoPlayerControllerView, "this$0");
        GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController = cardGameDetailCoverVideoPlayerControllerView.controller;
        if (gameDetailCoverVideoPlayerController != null) {
            gameDetailCoverVideoPlayerController.togglePlayback();
            return;
        }
    }
}
