/*
 * Shows a big paused button over a card game detail cover video while its player is not playing.
 * bindController keeps the controller as an InOutVideoController and collects the player's
 * playingState in a scope tied to the view tree's lifecycle. unbind cancels that scope and clears
 * the controller. Clicks on the whole view and on the paused button are sent to dispatcher objects
 * built with this view.
 */
package com.meta.box.ui.detail.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.click.ClickDispatcher
import app.ui.click.ZenleLor
import com.meta.box.databinding.ViewCardGameDetailVideoPlayerControllerBinding
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import app.ui.handlers.setVisibleAnimatedDefault
import braroria.VideoControllerCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ui.listener.InOutVideoController

class CardGameDetailCoverVideoPlayerControllerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_VALUE, DEFAULT_VALUE), VideoControllerCallback {

    private val binding = ViewCardGameDetailVideoPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var controllerLifecycleScope: CoroutineScope

    @JvmField
    var controller: InOutVideoController? = null

    init {
        setOnClickListener(ZenleLor(this, 12))
        binding.ivBigPausedButton.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun bindController(controller: GameDetailCoverVideoPlayerController) {
        // When no lifecycle owner is found in the view tree, binding is skipped, so controller
        // stays null and the scope stays unset.
        val viewTreeLifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // The SupervisorJob is a child of the lifecycle scope's Job, so collection stops when that
        // lifecycle scope is cancelled. Cancelling this scope in unbind leaves the lifecycle scope
        // itself running.
        controllerLifecycleScope = CoroutineScope(SupervisorJob(viewTreeLifecycleOwner.lifecycleScope.coroutineContext[Job]) + Dispatchers.Main.immediate)
        // The cast throws ClassCastException unless the passed controller is also an
        // InOutVideoController.
        this.controller = controller as InOutVideoController
        controllerLifecycleScope.launch {
            // The big paused button is visible only while the player is paused.
            controller.player.playingState.collect { isPlaying ->
                binding.ivBigPausedButton.setVisibleAnimatedDefault(!isPlaying)
            }
        }
    }

    /**
     * The scope is lateinit and is cancelled only if a bindController call found a lifecycle
     * owner and set it.
     */
    override fun unbind() {
        if (::controllerLifecycleScope.isInitialized) controllerLifecycleScope.cancel()
        this.controller = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
