package com.meta.box.ui.parental

import apiserver.AppServices
import app.di.GameManagerModelDefinition
import app.di.GameManagerSearchViewModelDefinition
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** J62 game manager: a parent locks a category and a game; the category list and the search mark them locked; an unlocked game shows unlocked again. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class GameManagerModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun locksShowInCategoriesAndSearch() {
        AppServices.signedIn(api.server, "13900000162")
        val scope = GlobalContext.get().scopeRegistry.rootScope
        val manager = GameManagerModelDefinition.INSTANCE.invoke(scope, parametersOf())
        manager.lockTag(2)
        assertEquals(true, AppServices.await { manager.tagLockLiveData.value?.takeIf { it } })
        manager.getGameCategoryData()
        assertEquals(listOf(2L), AppServices.await { manager.categoryGameLiveData.value }.filter { it.lock }.map { it.tagId })

        val search = GameManagerSearchViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        search.lockGame(1012)
        assertEquals(true, AppServices.await { search.gameLockLiveData.value })
        search.keyWord = "游戏1"
        search.search(true)
        val found = AppServices.await { search.searchData.value?.second }
        assertEquals(listOf(1012L), found.filter { it.gameInfo.isLock }.map { it.gameInfo.id })

        search.unLockGame(1012)
        assertEquals(true, AppServices.await { search.gameUnLockLiveData.value })
        search.search(true)
        assertEquals(emptyList<Long>(), AppServices.await { search.searchData.value?.second }.filter { it.gameInfo.isLock }.map { it.gameInfo.id })
    }
}
