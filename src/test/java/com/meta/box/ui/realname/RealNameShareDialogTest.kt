package com.meta.box.ui.realname

import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.RealNameRoutes
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RealNameShareDialogTest {

    @get:Rule
    val api = AppServices.Server()

    /** J16: the share card dialog, opened through the nav graph, asks the server for a WeChat card on a WeChat tap, hands it to WeChat (absent here: a toast says so) and closes. */
    @Test
    fun wechatTapCreatesTheCardAndCloses() {
        AppServices.start()
        loadKoinModules(ViewModelModules.viewModelModule)
        val host = rootGraphAt(R.id.realNameShareDialog)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RealNameShareDialog>().single()
        RealNameRoutes.shareCards.clear()

        dialog.binding.shareView.findViewById<android.view.View>(R.id.llShareWX)!!.performClick()

        AppServices.await { host.childFragmentManager.fragments.none { it is RealNameShareDialog }.takeIf { it } }
        assertEquals(listOf("WX"), RealNameRoutes.shareCards)
        assertEquals(host.requireContext().getString(R.string.withdraw_wechat_not_install), ShadowToast.getTextOfLatestToast())
    }
}
