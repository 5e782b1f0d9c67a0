package app.welfare

import apiserver.AppServices
import apiserver.AppServices.await
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.ActStatus
import com.meta.box.data.model.welfare.AwardInfo
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: a game's welfare list shows a taken cd-key with its code; joining an open one gets its award, a taken one the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class GameWelfareViewModelDelegateTest {
    @get:Rule
    val api = AppServices.Server()

    private fun cdKey(id: String, status: Int, code: String) = WelfareInfo(
        actDesc = null, actType = "cdkey", activityId = id, activityStatus = status, gameId = 7, icon = null, jumpUrl = null,
        awardList = listOf(AwardInfo(brieflyDescOne = null, brieflyDescTwo = null, description = null, goodsCode = null,
            goodsId = null, goodsValue = code, iconUrl = null, subTitle = null, title = null)))

    @Test
    fun listShowsTakenCodeAndJoinGetsAwardOrRefusal() {
        api.server.state.welfare[7L] = listOf(WelfareGroupInfo("礼包", listOf(
            cdKey("a1", ActStatus.HAS_GET.status, "CODE-1"), cdKey("a2", ActStatus.NOT_GET.status, "CODE-2"))))
        val game = MetaAppInfoEntity(id = 7, packageName = "com.example.game7")
        val delegate = GameWelfareViewModelDelegate(AppServices.repository())

        delegate.getGameWelfareList(game)
        val list = await { delegate.getGameWelfareList().value }
        assertEquals(LoadType.Refresh, list.third)
        // The taken cd-key shows its code; the open one none yet
        assertEquals(listOf("CODE-1", null), list.second.single().activityList!!.map { it.goodsValue })

        val open = list.second.single().activityList!![1]
        delegate.joinWelfare(game, open)
        assertEquals("CODE-2", await { delegate.getWelfareJoinResultLiveData().value }.welfareJoinInfo?.goodsValue)
        delegate.joinWelfare(game, open)
        val refused = await { delegate.getWelfareJoinResultLiveData().value?.takeIf { it.welfareJoinInfo == null } }
        assertEquals("当前活动不可领取", refused.message)
        delegate.onCleared()
    }
}
