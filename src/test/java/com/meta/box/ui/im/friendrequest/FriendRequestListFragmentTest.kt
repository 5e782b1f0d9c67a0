package com.meta.box.ui.im.friendrequest

import android.widget.TextView
import apiserver.AppServices
import apiserver.FriendRoutes
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.FriendRequestListViewModelCreator
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.party.R
import friend.FriendApi
import friend.FriendMmkvStore
import friend.FriendRequestCountRepo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** J48: the friend-request list (from the friend tab) shows a request sent to the user; agreeing makes them friends and the row says so. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestListFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aRequestIsListedAndAgreedTo() {
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            viewModel { FriendRequestListViewModelCreator.instance.invoke(this, it) as FriendRequestListViewModel }
        })
        val me = AppServices.signedIn(api.server, "13800000048").userInfo.value!!.uuid!!
        val other = api.server.state.newUser(guest = false)
        api.server.state.friendRequests[me] = mutableListOf(FriendRoutes.Request(other.uuid!!, "com.example.game48", "一起玩吧"))
        FriendBiz.repository = FriendRequestCountRepo(GlobalContext.get().get<Retrofit>().create(FriendApi::class.java), FriendMmkvStore())

        val host = rootGraphAt(R.id.friend_request_list)
        val page = host.childFragmentManager.fragments.filterIsInstance<FriendRequestListFragment>().single()
        val row = AppServices.await { page.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("一起玩吧", row.findViewById<TextView>(R.id.tvReson)!!.text.toString())

        row.findViewById<TextView>(R.id.tvAgree)!!.performClick()
        AppServices.await { (me to other.uuid!!).takeIf { it in api.server.state.friendships } }
        val state = AppServices.await { page.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvApplyState)?.takeIf { it.text.toString() == "已同意" } }
        assertEquals(android.view.View.VISIBLE, state.visibility)
    }
}
