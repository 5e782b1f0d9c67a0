package com.meta.box.ui.nps

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J64: the survey dialog, opened at its destination as NpsNavigator opens it, takes a score by touch and only then closes on confirm. */
@RunWith(RobolectricTestRunner::class)
class NPSDialogTest {
    @get:Rule
    val api = AppServices.Server()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmNeedsATouchedScore() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { single { ControllerInteractor(get()) } })
        val host = rootGraphAt(R.id.user_agreement)
        host.navController.navigate(R.id.npsDialog, NPSDialogArgs("", false).toBundle())
        idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NPSDialog>().single()
        assertEquals("确定", dialog.binding.tvNPSScoreConfirm.text.toString())

        dialog.binding.flNPSScoreConfirm.performClick() // no score yet: stays
        idle()
        assertEquals(R.id.npsDialog, host.navController.currentDestination?.id)

        val scores = dialog.binding.nsvNPSScore.binding.rvScoreContent
        scores.measure(0, 0); scores.layout(0, 0, 1100, 100)
        val seven = scores.getChildAt(7)
        val x = seven.x + seven.width / 2f
        scores.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, seven.y + 1f, 0))
        assertEquals(7, dialog.binding.nsvNPSScore.score)
        assertTrue(dialog.binding.flNPSScoreConfirm.isSelected)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // taps within the debounce gap are dropped
        dialog.binding.flNPSScoreConfirm.performClick()
        idle()
        assertEquals(R.id.user_agreement, host.navController.currentDestination?.id)
    }
}
