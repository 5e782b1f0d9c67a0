package com.meta.box.ui.mine

import apiserver.AppServices
import apiserver.rootGraphAt
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J18: the mine tab's nickname dialog (root.xml's dialog_edit_profile) saves the new nickname to the server and the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class EditProfileDialogFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aSavedNicknameReachesTheServerAndTheUser() {
        val account = AppServices.signedIn(api.server, "13800000018")
        val uuid = account.userInfo.value!!.uuid
        val host = rootGraphAt(R.id.dialog_edit_profile)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<EditProfileDialogFragment>().single()

        dialog.binding.etNickname.setText("新昵称")
        assertEquals("3/8", dialog.binding.tvLength.text.toString())
        dialog.binding.btnSave.performClick()

        assertEquals("已修改", AppServices.await { ShadowToast.getTextOfLatestToast() })
        assertEquals("新昵称", api.server.state.users[uuid]!!.nickname)
        assertEquals("新昵称", account.userInfo.value?.nickname)
    }
}
