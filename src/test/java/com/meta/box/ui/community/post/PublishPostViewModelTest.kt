package com.meta.box.ui.community.post

import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.CommunityRoutes
import app.di.ApplicationServiceDefinition2
import app.di.PublishPostViewModelDefinition
import app.interactor.PostPublisher
import app.interactor.UploadFileInteractor
import article.ArticleActionListener
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * J53: the draft of a post is kept for the circle and the user and restored when the page opens
 * again; a text-only post is published at once and the listeners hear the new article.
 */
@RunWith(RobolectricTestRunner::class)
class PublishPostViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun draftIsRestoredAndATextPostIsPublished() {
        AppServices.signedIn(api.server, "13900000053")
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module {
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            factory { PublishPostViewModelDefinition.INSTANCE.invoke(this, it) }
        }))
        val vm = koin.get<PublishPostViewModel>()
        val text = RichEditorBlock().apply { blockType = "block_normal_text"; this.text = "第一篇帖子" }

        vm.saveDraft("c53", "圈子", listOf(text))
        vm.handleRestoreDraft(PublishPostFragmentArgs(gameCircleId = "c53", resId = null))
        val draft = await { vm.draftLiveData.value }
        assertEquals("第一篇帖子", draft.draftEditData!!.single().text)

        var published: ArticleDetailBean? = null
        koin.get<PostPublisher>().callback.add(object : ArticleActionListener {
            override fun onItemClicked(articleId: String?, recommendId: String?, position: Int) {}
            override fun onItemShared(articleId: String?, recommendId: String?, position: Int) {}
            override fun onArticleLoaded(articleId: String?, detail: ArticleDetailBean?) { published = detail }
            override fun onItemDeleted(articleId: String?, recommendId: String?) {}
        })
        vm.publishPost("b1", 53L, "c53", "圈子", null, "标题", listOf(text))
        assertEquals("标题", await { published }.title)
        val sent = CommunityRoutes.posts.last()
        assertEquals("c53", sent.get("gameCircleId").asString)
        assertTrue(sent.get("content").asString.contains("第一篇帖子"))
        assertTrue(koin.get<PostPublisher>().pendingPosts.isEmpty())
    }
}
