package com.meta.box.ui.floatingball

import android.app.Activity
import android.os.Looper
import com.meta.box.floatball.QuitGameFloatView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J37: in a game, the float ball host puts its quit-game view over the game screen that comes to the front. */
@RunWith(RobolectricTestRunner::class)
class HookEntryFloatingBallLifecycleTest {
    @Test
    fun theQuitViewGoesOverTheResumedGameScreen() {
        val app = RuntimeEnvironment.getApplication()
        val lifecycle = HookEntryFloatingBallLifecycle(app)
        lifecycle.onBeforeApplicationCreated(app)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityResumed(game)
        shadowOf(Looper.getMainLooper()).idle()
        val view = lifecycle.floatingBallAdapter.views.single()
        assertTrue(view is QuitGameFloatView && view.isAttachedToWindow)
    }
}
