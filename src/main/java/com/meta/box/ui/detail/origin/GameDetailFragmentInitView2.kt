/*
 * Sends the gameDetailDemoSlide analytics event each time the observed RecyclerView's scrolling
 * settles to idle; the dragging and settling states send nothing.
 */
package com.meta.box.ui.detail.origin

import app.analytics.Pandora
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventNames

class GameDetailFragmentInitView2 : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Pandora.instance.newEvent(EventNames.gameDetailDemoSlide).send()
        }
    }
}
