package com.meta.box.ui.community.fans

import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserFansListTest {

    @get:Rule
    val api = AppServices.Server()

    /** J54: a user's fans and follows screen, opened on the fans tab, lists who follows the user (not whom the user follows). */
    @Test
    fun theFansTabListsTheUsersFans() {
        api.server.state.follows += api.server.state.newUser(false).apply { nickname = "粉丝甲" }.uuid!! to "u-other"
        api.server.state.follows += "u-other" to api.server.state.newUser(false).apply { nickname = "关注乙" }.uuid!!
        startAppKoin(RuntimeEnvironment.getApplication())
        val host = rootGraphAt(R.id.userFansTabFragment, UserFansTabFragmentArgs("u-other", "阿像", jump2Fans = true, followCount = 1, fansCount = 1).toBundle())
        val screen = host.childFragmentManager.fragments.filterIsInstance<UserFansTabFragment>().single()

        val fansPage = AppServices.await { screen.childFragmentManager.fragments.filterIsInstance<UserFansItemFragment>().firstOrNull { it.arguments?.getString("type") == UserFansItemFragment.TYPE_FANS } }
        val firstName = AppServices.await { fansPage.binding.rvUserFans.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.tv_user_fans_name)?.text?.toString() }
        assertEquals("粉丝甲", firstName)
    }
}
