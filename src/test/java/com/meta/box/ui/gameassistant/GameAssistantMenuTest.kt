package com.meta.box.ui.gameassistant

import apiserver.AppServices
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.gameassistant.FloatingMenuInfoResult
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J38: the assistant panel's menu is the server's menu list for the float ball's game, the first entry open; a failed request gives an empty menu. */
@RunWith(RobolectricTestRunner::class)
class GameAssistantMenuTest {
    @get:Rule val services = AppServices.Server()

    @Test
    fun menuIsTheGamesListWithTheFirstOpen() {
        val server = services.server
        server.route("GET", "game/v1/assistant/menu/list") { call ->
            server.ok(FloatingMenuInfoResult(listOf(FloatingMenuInfo(type = "GAME_LIST", title = "推荐-${call.param("gameId")}"), FloatingMenuInfo(type = "H5", title = "攻略", url = "about:blank"))))
        }
        val viewModel = GameAssistantFloatingBallViewModel(AppServices.repository())
        viewModel.loadData(7L)
        val menus = AppServices.await { viewModel.menuList.value }
        assertEquals(listOf("推荐-7" to true, "攻略" to false), menus.map { it.title to it.isSelected })

        server.route("GET", "game/v1/assistant/menu/list") { server.fail(500, "服务繁忙") }
        viewModel.loadData(7L)
        assertEquals(emptyList<FloatingMenuInfo>(), AppServices.await { viewModel.menuList.value?.takeIf { it !== menus } })
    }
}
