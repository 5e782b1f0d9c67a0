/*
 * Shows a full-screen loading overlay on the fragment's activity window, with animated dots, until
 * ten seconds pass or the fragment stops. The instance registers itself as a lifecycle observer
 * when it is built, so onStop tears the overlay down. start sets the isShowing flag, attaches the
 * view and launches two coroutines in the fragment's lifecycle scope. closeScene clears the flag,
 * detaches the view and cancels both jobs.
 */
package com.meta.box.function.metaverse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.meta.box.databinding.MetaVerseGameStartSceneBinding
import com.meta.box.ui.base.BaseFragment
import app.ui.handlers.setMarginsOrDefault
import app.ui.handlers.setSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.util2.ScreenUtil
import app.util2.StatusBarUtil
import java.util.concurrent.atomic.AtomicBoolean

class MetaVerseGameStartScene(private val fragment: BaseFragment) : LifecycleObserver {

    /**
     * Inflated on first access, which needs the fragment to be attached to a context at that
     * moment.
     */
    private val sceneView by lazy {
        MetaVerseGameStartSceneBinding.inflate(LayoutInflater.from(fragment.requireContext()))
    }

    /**
     * Prevents a second show or a second close, because both paths flip it with compareAndSet.
     */
    private val isShowing = AtomicBoolean(false)

    private var loadingAnimateJob: Job? = null

    private var autoCloseJob: Job? = null

    init {
        fragment.lifecycle.addObserver(this)
    }

    companion object

    private fun addView(view: View) {
        // Any failure here, such as a fragment that is not attached, is swallowed, and the overlay
        // is then simply not added.
        runCatching {
            val activity = fragment.requireActivity()
            val content = activity.window.decorView as ViewGroup
            val navHeight = ScreenUtil.getNavigationBarInset(activity)
            Timber.d("MwStartScene addView navHeight:$navHeight")
            // Pushes the bottom container up by the navigation bar inset so that the bar does not
            // cover it.
            if (navHeight > 0) {
                sceneView.bottomContainer.setMarginsOrDefault(bottom = navHeight)
            }
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            content.addView(view, layoutParams)
            if (fragment.isStatusBarTextDark()) StatusBarUtil.setDarkStatusIcon(activity)
        }
    }

    private fun closeScene() {
        if (isShowing.compareAndSet(true, false)) {
            closeView(sceneView.root)
        }
        // The jobs are cancelled even when nothing was showing; cancelling a finished job has no
        // effect.
        loadingAnimateJob?.cancel()
        autoCloseJob?.cancel()
    }

    private fun closeView(view: View) {
        runCatching {
            val activity = fragment.requireActivity()
            val content = activity.window.decorView as ViewGroup
            content.removeView(view)
            if (fragment.isStatusBarTextDark()) StatusBarUtil.setLightStatusIcon(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        closeScene()
    }

    fun start(isLandscape: Boolean = false) {
        showScene(isLandscape)
    }

    private fun showScene(isLandscape: Boolean) {
        if (isShowing.compareAndSet(false, true)) {
            if (isLandscape) {
                // Swap the container's size and rotate it so the scene is shown in landscape
                val container = sceneView.container
                val w = container.context.resources.displayMetrics.widthPixels
                val h = container.context.resources.displayMetrics.heightPixels
                // On a 1080x2340 portrait screen, the container becomes 2340 wide and 1080 tall.
                // Rotating it 90 degrees about its top-left corner and shifting it right by 1080
                // brings it back onto the screen.
                container.setSize(h, w)
                container.pivotX = 0f
                container.pivotY = 0f
                container.animate().translationX(w.toFloat()).setDuration(0).rotation(90f).start()
            }
            addView(sceneView.root)
            loadingAnimateJob = fragment.lifecycleScope.launch {
                // Cycles the text through no dot, then one, two and three dots, every 400 ms; the
                // loop count caps how long the animation can run.
                for (i in 0 until 10000) {
                    sceneView.tvLoading.text = when (i % 4) {
                        1 -> "."
                        2 -> ".."
                        3 -> "..."
                        else -> ""
                    }
                    delay(400)
                }
            }
            autoCloseJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Closes the scene after ten seconds unless onStop has already cancelled this job.
                delay(1000 * 10)
                closeScene()
            }
        }
    }

}
