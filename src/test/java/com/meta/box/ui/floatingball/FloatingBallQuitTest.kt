package com.meta.box.ui.floatingball

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import apiserver.AppServices
import apiserver.startAppKoin
import app.talnonia.QuitGameDialog
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J42, the plain float ball: its quit, tapped on the open ball over a game, asks first; the prompt's confirm goes back to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.floatingball"]) // own sandbox: the ball's state (record entry, side) is the app's, shared in one
class FloatingBallQuitTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theBallsQuitAsksAndItsConfirmGoesBackToTheApp() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val ball = FloatingBallViewLifecycle(app, app)
        ball.onBeforeApplicationCreated(app)
        ball.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
        val root = ball.binding.root
        val tap = { x: Float, y: Float -> listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) } }
        tap(1f, 1f)
        val quit = AppServices.await {
            ball.binding.motionLayout.requestLayout() // the frame that lays the open ball out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ball.binding.quiteGame.takeIf { ball.binding.motionLayout.currentState == R.id.floating_ball_end && it.width > 0 }
        }
        tap((ball.binding.motionLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin + quit.left + quit.width / 2f, quit.top + quit.height / 2f)

        val prompt = ShadowDialog.getLatestDialog() as QuitGameDialog
        assertNull(shadowOf(app).peekNextStartedActivity())
        prompt.findViewById<View>(R.id.tv_quit_game_confirm)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
