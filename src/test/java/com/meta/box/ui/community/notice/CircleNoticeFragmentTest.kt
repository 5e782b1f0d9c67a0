package com.meta.box.ui.community.notice

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.ViewModelModules
import com.meta.box.data.model.community.CircleNoticeWrapper
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircleNoticeFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J55: the notices page, opened through the nav graph, shows an unread comment on the user's post; tapping it opens the post at that comment. */
    @Test
    fun unreadCommentShowsAndOpensItsPost() {
        val comment = """{"type":"0","commentDoc":{"id":"c9","resourceId":"r1","username":"小明","content":"写得好","commentTime":1700000000000,"uuid":"u2"}}"""
        val (host, row) = openNoticesWith(CircleNoticeWrapper(5, "u1", "FORUM", 0, comment, null, 1700000000L, null))
        assertEquals("小明", row.findViewById<TextView>(R.id.tvCircleNoticeUserName)!!.text.toString())
        assertEquals("写得好", row.findViewById<TextView>(R.id.tvCircleNoticeDesc)!!.text.toString())
        row.findViewById<View>(R.id.rlNoticeDetail)!!.performClick()
        assertEquals(R.id.articleDetail, host.navController.currentDestination!!.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("r1", args.getString("resId"))
        assertEquals("c9", args.getString("commentId"))
    }

    /** The notices page opened through the nav graph, the server holding [notice] unread; its first row. */
    private fun openNoticesWith(notice: CircleNoticeWrapper): Pair<NavHostFragment, View> {
        api.server.route("GET", "community/v1/message/unread/query") { api.server.ok(listOf(notice)) }
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ViewModelModules.viewModelModule) })
        val host = rootGraphAt(R.id.circleNoticeFragment)
        val screen = host.childFragmentManager.fragments.filterIsInstance<CircleNoticeFragment>().single()
        AppServices.await { screen.binding.rvCircleNotice.adapter?.itemCount?.takeIf { it > 1 } }
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        screen.requireView().apply { measure(spec(1080), spec(1920)); layout(0, 0, 1080, 1920) }
        return host to screen.binding.rvCircleNotice.findViewHolderForAdapterPosition(0)!!.itemView
    }
}
