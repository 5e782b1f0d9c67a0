package com.meta.box.ui.floatingball

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import apiserver.AppServices
import app.talnonia.QuitGameDialog
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.permission.GamePermissionActivity
import com.meta.box.ui.view.NumScoreView
import core.client.rootViews
import core.client.startGameFromFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J42 from the app's start: a health-tipped game (not MGS) started from its detail page shows its age tip for a while and the plain float ball; the ball's record entry asks the storage permission and the screen capture, whose grant counts down to the recording (J37, J39); its quit asks first, the prompt's confirm goes back to the app, where the return from the game asks for the satisfaction survey (J64): a score and its confirm open the questionnaire. */
@RunWith(RobolectricTestRunner::class)
class FloatingBallQuitTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["control_time_interval_health"] = "1"
            games[0] = games[0].copy(gameFlag = 0x100, ageClass = "TWELVE")
            recordableGames += 1001L
            // the satisfaction survey, asked on a return from a game
            pandoraToggles["control_satisfaction_survey"] = "true"
            controllerConfig["key_lock_nps_url"] = mapOf("results" to listOf(mapOf("isHit" to 1, "params" to mapOf("url" to "http://localhost/nps.html", "multiple_config" to "0,0,0,0,1"))))
        }
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.floatingball"]) // own sandbox: the start-up runs once a process
    fun theBallsQuitAsksAndItsConfirmGoesBackToTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the container runs the game in a process named after its package
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo("com.example.game1", Process.myPid(), null)))
        val game = startGameFromFeed(main.get(), "游戏1")
        val tip = AppServices.await { rootViews().firstNotNullOfOrNull { ((it as? ViewGroup)?.getChildAt(0) as? ImageView)?.takeIf { iv -> iv.id == R.id.iv && iv.drawable != null } } }
        assertEquals(R.drawable.icon_health_12, shadowOf(tip.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(tip.isAttachedToWindow)

        // a tap opens the ball; a tap on its quit asks
        val ball = AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.quiteGame) != null } }
        val motion = ball.findViewById<MotionLayout>(R.id.motionLayout)!!
        val quit = ball.findViewById<View>(R.id.quiteGame)!!
        val tap = { x: Float, y: Float -> listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) } }
        val open = {
            tap(1f, 1f)
            AppServices.await {
                motion.requestLayout() // the frame that lays the open ball out
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                quit.takeIf { motion.currentState == R.id.floating_ball_end && it.width == motion.width } // laid out whole
            }
        }
        val tapOn = { v: View -> tap((motion.layoutParams as ViewGroup.MarginLayoutParams).leftMargin + v.left + v.width / 2f, v.top + v.height / 2f) }
        // J37/J39: the open ball offers to record the game (the server lets it be recorded); its tap asks for storage, then for the screen capture (the device's prompt)
        open()
        val record = ball.findViewById<View>(R.id.cL_screen_record)!!
        assertEquals(View.VISIBLE, record.visibility)
        tapOn(record)
        val asking = shadowOf(app).nextStartedActivity
        assertEquals(GamePermissionActivity::class.java.name, asking.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permit = Robolectric.buildActivity(GamePermissionActivity::class.java, asking).setup().get()
        val capture = AppServices.await { shadowOf(permit).nextStartedActivityForResult }
        assertEquals(app.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent().component, shadowOf(app).nextStartedActivity.component)
        // the device lets the screen be captured: the count down to the recording shows over the game
        shadowOf(permit).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        assertTrue(permit.isFinishing)
        val count = AppServices.await { rootViews().firstNotNullOfOrNull { it.findViewById<TextView?>(R.id.tv_count) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("3", count.text.toString())
        open()
        tapOn(quit)
        val prompt = ShadowDialog.getLatestDialog() as QuitGameDialog
        assertTrue(prompt.normalLayout) // the plain ball's prompt, not the MGS ball's
        assertNull(shadowOf(app).peekNextStartedActivity()?.let { it.getStringExtra("crashErrorStack") ?: it.toString() })
        prompt.findViewById<View>(R.id.tv_quit_game_confirm)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the app comes back over the game: the return from the game asks for the survey
        game.pause()
        main.pause().resume()
        val nav = AppServices.await { main.get().navController?.takeIf { it.currentDestination?.id == R.id.npsDialog } }
        // J64: the survey takes a score, and its confirm opens the questionnaire with it
        val survey = AppServices.await { rootViews().firstNotNullOfOrNull { it.findViewById<NumScoreView?>(R.id.nsvNPSScore) } }
        val scores = survey.binding.rvScoreContent
        val eight = AppServices.await { scores.getChildAt(8)?.takeIf { it.width > 0 } }
        scores.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, eight.left + eight.width / 2f, eight.top + eight.height / 2f, 0))
        survey.rootView.findViewById<View>(R.id.flNPSScoreConfirm)!!.performClick()
        val url = AppServices.await { nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.web }?.arguments?.getString("url") }
        assertTrue(url, url.startsWith("http://localhost/nps.html?") && url.endsWith(";8;0,0,0,0,1"))
    }
}
