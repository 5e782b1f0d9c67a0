package com.meta.box.ui.community.article

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.CommunityRoutes
import apiserver.rootGraphAt
import app.community.nav.CommunityNavigator
import app.di.ApplicationServiceDefinition2
import app.di.ArticleDetailViewModelDefinition
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.interactor.GameCircleInteractor
import app.interactor.PostPublisher
import app.interactor.TTaiInteractor
import app.interactor.UploadFileInteractor
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J52: the article page, opened by the community navigator, shows the article's title and its comments; a reported reply goes to the report page as the reader's report of that reply. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theArticleIsShownWithItsComments() {
        CommunityRoutes.articles["a152"] = mapOf("resId" to "a152", "title" to "新版本攻略", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"先做主线"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 2)
        CommunityRoutes.comments["a152"] = (1..2).map {
            mapOf("commentId" to "c$it", "content" to "说得好$it", "username" to "玩家$it", "uuid" to "p$it", "ups" to 0, "replyCount" to 0)
        }
        AppServices.start().loadModules(listOf(module {
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
            factory { ArticleDetailViewModelDefinition.INSTANCE.invoke(this, it) }
        }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        val start = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = android.view.View.generateViewId(); className = Fragment::class.java.name }
        graph.addDestination(start)
        graph.startDestination = start.id
        host.navController.graph = graph

        CommunityNavigator.INSTANCE.navigateToArticleDetail(host, "a152", 152L, null, null, null, 4802)
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()

        assertEquals("新版本攻略", await { page.binding.tvTitle.text?.toString()?.takeIf { it.isNotEmpty() } })
        val comments = page.binding.ryArticleComment.adapter as ArticleDetailCommentAdapter
        assertEquals(listOf("说得好1", "说得好2"), await { comments.data.map { it.content }.takeIf { it.size >= 2 } })
    }

    @Test
    fun aLongPressedReplyIsReportedByTheSignedInReader() {
        CommunityRoutes.articles["a153"] = mapOf("resId" to "a153", "title" to "求组队", "uid" to "u1", "gameCircleName" to "圈子",
            "content" to """[{"blockType":"block_normal_text","text":"来人"}]""", "likeCount" to 0, "isLike" to 0, "commentCount" to 1)
        CommunityRoutes.comments["a153"] = listOf(mapOf("commentId" to "c1", "content" to "我来", "username" to "玩家1", "uuid" to "p1",
            "ups" to 0, "replyCount" to 1, "reply" to listOf(mapOf("replyId" to "r1", "uuid" to "p9", "username" to "玩家9", "content" to "广告回复", "replyTime" to 0))))
        val reader = AppServices.signedIn(api.server, "13900000152").userInfo.value!!.uuid
        GlobalContext.get().loadModules(listOf(module {
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
            factory { ArticleDetailViewModelDefinition.INSTANCE.invoke(this, it) }
        }))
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
    }
}
