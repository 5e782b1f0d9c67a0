package com.meta.box.ui.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.FeedbackRoutes
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: the feedback page, opened from a home game's detail page after a later start, shows the server's QQ group, sends the tapped type with the text and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.feedback"]) // a later start, in its own sandbox
class FeedbackFragmentTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun aTypeAndTextAreSentAndThePageCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        feed.getChildAt(feed.childCount - 1).performClick()
        AppServices.await { activity.findViewById<View?>(R.id.tv_feedback_game_question) }.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? FeedbackFragment }
        AppServices.await { page.binding.tvFeedbackQqGroupDesc.text.toString().takeIf { it.contains("100000") } }

        // no type chosen yet: the submit button, with its word, is off
        assertEquals("提交", page.binding.tvFeedbackSubmit.text.toString())
        assertFalse(page.binding.tvFeedbackSubmit.isEnabled)
        val types: RecyclerView = page.binding.rvFeedbackTypeList
        AppServices.await { types.getChildAt(1) }.performClick()
        page.binding.etFeedbackDesc.setText("进不去游戏")
        val sentBefore = FeedbackRoutes.submitted.size
        page.binding.tvFeedbackSubmit.performClick()
        AppServices.await { FeedbackRoutes.submitted.takeIf { it.size > sentBefore } }
        assertEquals("游戏玩不了", FeedbackRoutes.submitted.last().getAsJsonArray("problemType")[0].asString)
        AppServices.await { activity.navController!!.currentDestination?.takeIf { it.id != R.id.feedback } }
    }
}
