package com.meta.box.ui.community.article

import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.CommunityRoutes
import app.di.ArticleDetailViewModelDefinition
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.ArticleContentLayoutBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * J52: an article opens with its body split into blocks and its comments paged by cursor until
 * the total is reached; a like counts at once and reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun articleOpensWithBlocksAndPagedCommentsAndALikeIsCountedAndSent() {
        val body = """[{"blockType":"block_normal_text","text":"开服攻略"},{"blockType":"img","img":{"url":"http://x/1.png","width":10,"height":10}}]"""
        CommunityRoutes.articles["a52"] = mapOf("resId" to "a52", "title" to "攻略", "content" to body, "uid" to "u1", "gameCircleName" to "圈子",
            "likeCount" to 10, "isLike" to 0, "isFollow" to 0, "commentCount" to 0)
        CommunityRoutes.comments["a52"] = (1..25).map {
            mapOf("commentId" to "c$it", "content" to "评论$it", "username" to "玩家$it", "uuid" to "p$it", "ups" to 0, "replyCount" to 0)
        }
        val koin = AppServices.start()
        koin.loadModules(listOf(module { factory { ArticleDetailViewModelDefinition.INSTANCE.invoke(this, it) } }))
        val vm = koin.get<ArticleDetailViewModel>()

        vm.getArticleDetailById("a52")
        val detail = await { vm.articleDetailLiveData.value }
        assertEquals(listOf(ArticleContentLayoutBean.TYPE_TEXT, ArticleContentLayoutBean.TYPE_IMG), vm.articleContentLiveData.value!!.map { it.itemType })

        vm.loadMoreComment("a52")
        val first = await { vm.articleCommentLiveData.value }
        assertEquals(20, first.second.size)
        assertEquals(LoadType.LoadMore, first.first.loadType)
        vm.loadMoreComment("a52")
        val all = await { vm.articleCommentLiveData.value?.takeIf { it.second.size > 20 } }
        assertEquals("c25", all.second.last().commentId)
        assertEquals(LoadType.End, all.first.loadType)
        assertEquals(25L, detail.commentCount)

        vm.gameCircleLike("a52", ArticleDetailViewModel.TYPE_LIKE)
        assertEquals(11L, detail.likeCount)
        assertEquals("1", await { CommunityRoutes.likes["a52"] })
    }
}
