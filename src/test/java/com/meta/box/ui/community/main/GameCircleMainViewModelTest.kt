package com.meta.box.ui.community.main

import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ApplicationServiceDefinition2
import app.di.GameRepositoryDefinition
import app.di.GameStateDefinition
import app.di.UploadFileInteractorDefinition
import app.interactor.GameCircleInteractor
import app.interactor.PostPublisher
import app.interactor.TTaiInteractor
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.GameCircleMainResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameCircleMainViewModelTest {

    @get:Rule
    val api = AppServices.Server()

    /** J51: a circle opened by game alone takes its id from the detail, then lists its blocks once each after "最新", selects the asked block and counts the unread notices. */
    @Test
    fun circleOpenedByGameListsItsBlocksAndSelectsTheAskedOne() {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String?>()
        api.server.route("GET", "community/v1/circle/detail") {
            api.server.ok(GameCircleMainResult(GameCircleMainResult.GameCircleMainInfo(7L, null, "像素圈", null, "c1", 0, null, null, 0), null))
        }
        api.server.route("POST", "community/v1/plate/list") { call ->
            asked.add(call.param("gameCircleId"))
            api.server.ok(listOf(Block("b1", "攻略"), Block("b2", "讨论"), Block("b1", "攻略"), Block(null, "无名")))
        }
        api.server.route("GET", "community/v1/message/unread/count/query") { api.server.ok(3) }
        startAppKoin(app, module {
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { GameStateDefinition.INSTANCE.invoke(this, it) as GameCircleInteractor }
            single { UploadFileInteractorDefinition(this, it) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
        })
        val viewModel = GameCircleMainViewModel()

        viewModel.refresh(7L, null, "b2")
        val tabs = AppServices.await { viewModel.blockTabs.value }

        assertEquals("像素圈", viewModel.visitCircleAnalytic.value)
        assertEquals(listOf("c1"), asked)
        assertEquals(listOf("最新", "攻略", "讨论"), tabs.map { it.title })
        assertEquals(listOf(false, false, true), tabs.map { it.selected })
        assertEquals(listOf(7L, 7L, 7L), tabs.map { it.gameId })
        assertEquals(3, AppServices.await { GlobalContext.get().get<GameCircleInteractor>().unreadCount.value?.takeIf { it > 0 } })
    }
}
