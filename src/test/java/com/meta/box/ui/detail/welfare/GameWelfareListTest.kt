package com.meta.box.ui.detail.welfare

import apiserver.AppServices
import com.meta.box.data.model.game.GameDetailTabInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.ActStatus
import com.meta.box.data.model.welfare.AwardInfo
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.ui.detail.openDetailPage
import com.meta.box.ui.detail.origin.GameDetailFragment
import android.widget.TextView
import com.meta.box.party.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J30 welfare list: with the welfare entrance on, a game whose detail has a welfare tab lists its
 * activities under that tab as rows laid out on the page; a gift code of limited count shows what is left and used.
 * Own sandbox: the toggles are read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.welfare"])
class GameWelfareListTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun welfareTabShowsTheActivitiesAsRows() {
        api.server.state.games += MetaAppInfoEntity(id = 31, packageName = "com.example.game31", displayName = "福利游戏", tabs = listOf(GameDetailTabInfo("福利", 15)))
        api.server.state.welfare[31L] = listOf(WelfareGroupInfo("礼包", listOf(WelfareInfo(
            actDesc = null, actType = "cdkey", activityId = "w31", activityStatus = ActStatus.NOT_GET.status, gameId = 31, icon = null, jumpUrl = null,
            name = "新手礼包", awardList = listOf(AwardInfo(brieflyDescOne = "金币x100", brieflyDescTwo = null, description = null, goodsCode = null,
                goodsId = null, goodsValue = "CODE-31", iconUrl = null, subTitle = null, title = null, unLimited = true))), WelfareInfo(
            actDesc = null, actType = "cdkey", activityId = "w32", activityStatus = ActStatus.NOT_GET.status, gameId = 31, icon = null, jumpUrl = null,
            name = "限量礼包", awardList = listOf(AwardInfo(brieflyDescOne = "钻石x10", brieflyDescTwo = null, description = null, goodsCode = null,
                goodsId = null, goodsValue = "CODE-32", iconUrl = null, leftLimit = 7, subTitle = null, title = null, totalLimit = 10))))))
        val (_, page) = openDetailPage<GameDetailFragment>(31L, "com.example.game31", mapOf("control_welfare_entrance" to "true"))
        AppServices.await { page.binding.llGameDetailTabLayout.gameDetailTabLayout.getTabAt(1) }.select()
        val rows = page.binding.welfareLayout.binding.recyclerView
        AppServices.await { rows.childCount.takeIf { it > 2 } }
        // the limited gift code's row shows its counts (left 7 in colour, 3 used)
        val limited = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_get_status)?.text?.toString() }
        assertTrue(limited.toString(), "73" in limited)
    }
}
