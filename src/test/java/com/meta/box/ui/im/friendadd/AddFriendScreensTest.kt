package com.meta.box.ui.im.friendadd

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import com.meta.box.party.R
import com.meta.box.ui.im.friendapply.FriendApplyFragment
import com.meta.box.ui.im.friendsearch.FriendSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J47: the add-friend page shows my number and my QR code and finds a user by number; a user's card offers to add them. */
@RunWith(RobolectricTestRunner::class)
class AddFriendScreensTest {
    @get:Rule
    val api = AppServices.Server()

    private fun open(destination: Int, args: Bundle?): NavHostFragment {
        GlobalContext.get().loadModules(listOf(ViewModelModules.viewModelModule))
        return rootGraphAt(destination, args)
    }

    private inline fun <reified F : Fragment> NavHostFragment.shown(): F =
        AppServices.await { childFragmentManager.primaryNavigationFragment as? F }

    @Test
    fun myNumberAndQrCodeAndASearchByNumber() {
        val me = AppServices.signedIn(api.server, "13900000147").userInfo.value!!
        val other = api.server.state.newUser(guest = false)
        val host = open(R.id.addFriend, null)
        val page = host.shown<AddFriendFragment>()
        assertEquals("我的233号：${me.metaNumber}", page.binding.tv233Count.text.toString())

        page.binding.tvQrCode.performClick()
        val qr = AppServices.await { page.childFragmentManager.findFragmentByTag("qrCode") as? QrCodeDialog }
        assertNotNull(AppServices.await { qr.view?.findViewById<ImageView>(R.id.ivQrCode)?.drawable })

        page.binding.viewSearchBg.performClick()
        val search = host.shown<FriendSearchFragment>()
        search.binding.eTSearch.setText(other.metaNumber)
        search.binding.tvSearch.performClick()
        val list = search.binding.recyclerView
        val row = AppServices.await { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.getChildAt(0) }
        assertEquals(other.nickname, row.findViewById<TextView>(R.id.tvFriendName)!!.text.toString())
    }

    @Test
    fun aUsersCardOffersToAddThem() {
        AppServices.signedIn(api.server, "13900000247")
        val other = api.server.state.newUser(guest = false)
        val host = open(R.id.dialog_user_info, UserInfoDialogArgs(other.uuid!!, true).toBundle())
        val card = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<UserInfoDialog>().firstOrNull() }
        AppServices.await { card.binding.tvUserName.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(other.nickname, card.binding.tvUserName.text.toString())
        assertEquals("加好友", card.binding.tvApply.text.toString())

        card.binding.tvApply.performClick()
        host.shown<FriendApplyFragment>()
    }
}
