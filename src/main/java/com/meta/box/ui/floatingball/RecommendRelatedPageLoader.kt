/*
 * Fetches the next related page for the current app and orientation, hands it to the adapter for
 * that orientation, and records item exposure when the motion layout rests at floating_ball_end.
 */
package com.meta.box.ui.floatingball

import com.meta.box.party.R

class RecommendRelatedPageLoader(private val lifecycle: RecommendFloatingBallViewLifecycle) {

    suspend operator fun invoke() {
        val result = lifecycle.viewModel.getNextRelatedPage(
            lifecycle.isLandscape,
            false,
            lifecycle.virtualApp.packageName
        )
        if (lifecycle.isLandscape) {
            lifecycle.landscapeRelatedAdapter.submitData(result)
        } else {
            lifecycle.portraitRelatedAdapter.submitData(result)
        }
        // Exposure is tracked only in this state, so in any other state the page is shown without
        // tracking.
        if (lifecycle.floatingBallBinding.motionLayout.currentState == R.id.floating_ball_end) {
            lifecycle.trackRelatedItemShow()
        }
    }
}
