package com.meta.box.ui.feedback

import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.FeedbackRoutes
import apiserver.rootGraphAt
import app.di.ViewModelModules
import app.interactor.UploadFileInteractor
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J31: the feedback page (as the detail pages open it) shows the server's QQ group, sends the tapped type with the text and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aTypeAndTextAreSentAndThePageCloses() {
        AppServices.signedIn(api.server, "13900000131")
        GlobalContext.get().loadModules(listOf(ViewModelModules.viewModelModule, module { single { UploadFileInteractor(RuntimeEnvironment.getApplication(), get()) } }))
        val host = rootGraphAt(R.id.user_agreement)
        host.navController.navigate(R.id.feedback, FeedbackFragmentArgs("1", "7", "游戏7").toBundle())
        val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? FeedbackFragment }
        AppServices.await { page.binding.tvFeedbackQqGroupDesc.text.toString().takeIf { it.contains("100000") } }

        // no type chosen yet: the submit button is off
        assertFalse(page.binding.tvFeedbackSubmit.isEnabled)
        val types: RecyclerView = page.binding.rvFeedbackTypeList
        val row = AppServices.await { types.measure(0, 0); types.layout(0, 0, 1080, 1920); types.getChildAt(1) }
        row.performClick()
        page.binding.etFeedbackDesc.setText("进不去游戏")
        val sentBefore = FeedbackRoutes.submitted.size
        page.binding.tvFeedbackSubmit.performClick()
        AppServices.await { FeedbackRoutes.submitted.takeIf { it.size > sentBefore } }
        assertEquals("游戏玩不了", FeedbackRoutes.submitted.last().getAsJsonArray("problemType")[0].asString)
        AppServices.await { host.navController.currentDestination?.takeIf { it.id == R.id.user_agreement } }
    }
}
