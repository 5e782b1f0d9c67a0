package com.meta.box.ui.feedback

import apiserver.AppServices
import apiserver.FeedbackRoutes
import apiserver.OssRoutes
import app.interactor.UploadFileInteractor
import com.luck.picture.lib.entity.LocalMedia
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.feedback.FeedbackAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J31: feedback is sent only once its attachments are up; it carries the chosen type, the text, the uploaded image and the user. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aRefusedUploadSendsNothingElseTheFeedbackCarriesTypeTextImageAndUser() {
        val server = api.server
        val user = AppServices.signedIn(server, "13900000031").userInfo.value!!
        val koin = GlobalContext.get()
        val app = RuntimeEnvironment.getApplication()
        val vm = FeedbackViewModel(UploadFileInteractor(app, koin.get()), koin.get(), koin.get(), koin.get())
        vm.loadFeedbackItems()
        vm.selectItem(vm.feedbackItems.value!![1])
        assertEquals(listOf(false, true), vm.feedbackItems.value!!.take(2).map { it.isChecked })
        val shot = File(app.cacheDir, "shot.gif").apply { writeBytes(byteArrayOf(71, 73, 70, 56)) }
        vm.onAttachmentSelected(listOf(FeedbackAttachment(LocalMedia().apply { path = shot.path })))
        val sentBefore = FeedbackRoutes.submitted.size

        server.route("GET", "oss/v1/ali/signature/query") { server.fail(500, "签名失败") }
        vm.submitFeedback(app, vm.selectedFeedbackTypeItem.value!!.title, "进不去游戏", "qq:1", null)
        AppServices.await { vm.feedbackSubmitResult.value?.takeIf { it.status == DataResult.Status.ERROR } }
        assertEquals(sentBefore, FeedbackRoutes.submitted.size)

        OssRoutes.register(server) // the signature service is back
        vm.submitFeedback(app, vm.selectedFeedbackTypeItem.value!!.title, "进不去游戏", "qq:1", null, 7L, "游戏7")
        AppServices.await { vm.feedbackSubmitResult.value?.takeIf { it.status == DataResult.Status.SUCCESS } }
        val sent = FeedbackRoutes.submitted.last()
        assertEquals("游戏玩不了", sent.getAsJsonArray("problemType")[0].asString)
        assertEquals("进不去游戏", sent.get("problemDes").asString)
        assertEquals(user.uuid, sent.get("uuid").asString)
        assertEquals("1", sent.get("origin").asString)
        assertTrue(sent.getAsJsonArray("images")[0].asString.endsWith(".gif"))
    }
}
