package com.meta.box.ui.community.article

import android.os.Looper
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import apiserver.AppServices
import apiserver.openScreen
import apiserver.startAppKoin
import app.community.nav.CommunityNavigator
import app.di.ViewModelModules
import com.meta.box.party.R
import com.meta.box.ui.community.notice.CircleNoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleDialogsTest {

    @get:Rule
    val api = AppServices.Server()

    /** J52: a reader's report sheet answers "report" to its opener; an author's edit sheet answers "delete" with result_is_edit false and opens the publish page on edit. */
    @Test
    fun reportAndEditSheetsAnswerTheirOpener() {
        api.server.route("GET", "community/v1/message/unread/query") { api.server.ok(emptyList<Any>()) }
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ViewModelModules.viewModelModule) })
        val host = openScreen(R.id.circleNoticeFragment)
        val opener = host.childFragmentManager.fragments.filterIsInstance<CircleNoticeFragment>().single()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        var reported: Boolean? = null
        CommunityNavigator.INSTANCE.navigateToArticleReport(opener, "req_report") { reported = it }
        idle()
        val report = host.childFragmentManager.fragments.filterIsInstance<ArticleReportDialogFragment>().single()
        report.binding.llReport.performClick()
        idle()
        assertEquals(true, reported)

        var isEdit: Boolean? = null
        opener.setFragmentResultListener("req_edit") { _, bundle -> isEdit = bundle.getBoolean("result_is_edit", true) }
        val editArgs = ArticleEditDialogFragmentArgs(7L, "c1", "像素圈", "r1", "[]", "标题", null, "req_edit").toBundle()
        host.navController.navigate(R.id.editPost, editArgs)
        idle()
        host.childFragmentManager.fragments.filterIsInstance<ArticleEditDialogFragment>().single().requireView().findViewById<View>(R.id.tv_article_del)!!.performClick()
        idle()
        assertEquals(false, isEdit)

        host.navController.navigate(R.id.editPost, editArgs)
        idle()
        host.childFragmentManager.fragments.filterIsInstance<ArticleEditDialogFragment>().single().requireView().findViewById<View>(R.id.tv_article_edit)!!.performClick()
        assertEquals(true, isEdit)
        assertEquals(R.id.publishPost, host.navController.currentDestination!!.id)
        assertEquals("r1", host.navController.currentBackStackEntry!!.arguments!!.getString("resId"))
    }
}
