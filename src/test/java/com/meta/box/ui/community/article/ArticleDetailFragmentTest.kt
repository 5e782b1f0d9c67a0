package com.meta.box.ui.community.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.CommunityRoutes
import apiserver.rootGraphAt
import app.di.ApplicationServiceDefinition2
import app.di.ArticleDetailViewModelDefinition
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.interactor.GameCircleInteractor
import app.interactor.PostPublisher
import app.interactor.TTaiInteractor
import app.interactor.UploadFileInteractor
import com.meta.box.party.R
import com.meta.box.ui.community.util.CommentReplayExpandView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J52: a reported reply goes to the report page as the reader's report of that reply (SocialStartTest reads an article and its comments from the start). */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** The article page's own Koin entries, beside the app's. */
    private fun loadArticleModules() = GlobalContext.get().loadModules(listOf(module {
        single { UploadFileInteractor(get(), get()) }
        single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
        single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
        single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
        factory { ArticleDetailViewModelDefinition.INSTANCE.invoke(this, it) }
    }))

    @Test
    fun aLongPressedReplyIsReportedByTheSignedInReader() {
        CommunityRoutes.articles["a153"] = mapOf("resId" to "a153", "title" to "求组队", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"来人"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 1)
        CommunityRoutes.comments["a153"] = listOf(mapOf("commentId" to "c1", "content" to "我来", "username" to "玩家1", "uuid" to "p1",
            "ups" to 0, "replyCount" to 1, "reply" to listOf(mapOf("replyId" to "r1", "uuid" to "p9", "username" to "玩家9", "content" to "广告回复", "replyTime" to 0))))
        val reader = AppServices.signedIn(api.server, "13900000152").userInfo.value!!.uuid
        loadArticleModules()
        val host = rootGraphAt(R.id.articleDetail, ArticleDetailFragmentArgs(resId = "a153", gameId = 153L, categoryId = 4802).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()
        val comments = page.binding.ryArticleComment.adapter as ArticleDetailCommentAdapter
        val reply = await { comments.data.firstOrNull()?.reply?.firstOrNull() }

        comments.onCommentClickListener.onReplyLongPress(reply)
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.fragments.filterIsInstance<ArticleReportDialogFragment>().single().binding.llReport.performClick()
        val url = await { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.web }?.arguments?.getString("url") }
        val query = url.toHttpUrl()
        assertEquals("r1", query.queryParameter("reportId"))
        assertEquals("广告回复", query.queryParameter("content"))
        assertEquals(reader, query.queryParameter("reporterId"))
        assertEquals("p9", query.queryParameter("belongsId"))
    }

    /** A comment like the server refuses is not kept: the comment is not marked liked and its count stays. */
    @Test
    fun aCommentLikeTheServerRefusesIsNotKept() {
        CommunityRoutes.articles["a155"] = mapOf("resId" to "a155", "title" to "求组队", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"来人"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 1)
        CommunityRoutes.comments["a155"] = listOf(mapOf("commentId" to "c1", "content" to "我来", "username" to "玩家1", "uuid" to "p1", "ups" to 0, "replyCount" to 0))
        api.server.route("POST", "community/v1/comment/like/set") { api.server.fail(500, "服务繁忙") }
        AppServices.signedIn(api.server, "13900000155")
        loadArticleModules()
        val host = rootGraphAt(R.id.articleDetail, ArticleDetailFragmentArgs(resId = "a155", gameId = 155L, categoryId = 4802).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()
        val comments = page.binding.ryArticleComment.adapter as ArticleDetailCommentAdapter

        AppServices.await { page.binding.ryArticleComment.findViewById<View>(R.id.ll_comment_like) }.performClick()
        AppServices.await { comments.likeSet.takeIf { "c1" !in it } }
        assertEquals(0L, comments.data.single().ups)
    }

    /** A comment whose replies the list does not carry, yet counts some, offers the row that loads them. */
    @Test
    fun aCommentWithUnloadedRepliesOffersToLoadThem() {
        CommunityRoutes.articles["a156"] = mapOf("resId" to "a156", "title" to "求组队", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"来人"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 1)
        CommunityRoutes.comments["a156"] = listOf(mapOf("commentId" to "c1", "content" to "我来", "username" to "玩家1", "uuid" to "p1", "ups" to 0, "replyCount" to 2))
        AppServices.signedIn(api.server, "13900000156")
        loadArticleModules()
        val host = rootGraphAt(R.id.articleDetail, ArticleDetailFragmentArgs(resId = "a156", gameId = 156L, categoryId = 4802).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()

        val replies = await { page.binding.ryArticleComment.findViewById<ViewGroup>(R.id.rv_comment_two) }
        assertTrue(replies.getChildAt(0) is CommentReplayExpandView)
    }

    /** An article whose text carries an underline opens and shows that text underlined. */
    @Test
    fun anUnderlinedTextIsShownUnderlined() {
        CommunityRoutes.articles["a154"] = mapOf("resId" to "a154", "title" to "攻略", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"重点在此","inlineStyleEntities":[{"inlineType":"underline","offset":0,"length":2}]}]""",
            "likeCount" to 0, "isLike" to 0, "commentCount" to 0)
        AppServices.signedIn(api.server, "13900000153")
        loadArticleModules()
        val host = rootGraphAt(R.id.articleDetail, ArticleDetailFragmentArgs(resId = "a154", gameId = 154L, categoryId = 4802).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()

        val text = await { page.binding.ryArticleContent.findViewById<TextView>(R.id.tv_text_content)?.takeIf { it.text.toString() == "重点在此" } }
        assertTrue(text.paint.isUnderlineText)
    }
}
