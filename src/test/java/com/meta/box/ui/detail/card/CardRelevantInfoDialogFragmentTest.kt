package com.meta.box.ui.detail.card

import apiserver.AppServices
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.detail.openGameDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24 card layout: the relevant-info sheet (its root.xml destination, as the card page opens it) shows the game it is given (name, version). */
@RunWith(RobolectricTestRunner::class)
class CardRelevantInfoDialogFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun sheetShowsTheGamesNameAndVersion() {
        val game = MetaAppInfoEntity(id = 24, packageName = "com.example.game24", displayName = "卡片游戏", appVersionName = "2.3.0")
        api.server.state.games += game
        val (host, _) = openGameDetail(24L, "com.example.game24")
        host.navController.navigate(R.id.dialog_card_relevant_info, CardRelevantInfoDialogFragmentArgs(game).toBundle())
        val sheet = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<CardRelevantInfoDialogFragment>().singleOrNull() }
        assertEquals("卡片游戏", sheet.binding.tvGameDetailGameName.text.toString())
        assertEquals("2.3.0", sheet.binding.tvVersion.text.toString())
    }
}
