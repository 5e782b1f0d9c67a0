package com.meta.box.ui.virtualspace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.interactor.AccountInteractor
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.DiscoverStartTest.Companion.rows
import com.meta.box.ui.editorschoice.DiscoverStartTest.Companion.shown
import com.meta.box.ui.editorschoice.DiscoverStartTest.Companion.tap
import com.meta.box.ui.editorschoice.DiscoverStartTest.Companion.texts
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J33: with the virtual space switched on by the server, 首页's download button opens it; its history tab lists the games the server has as played. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.virtualspace.mygame"]) // a later start, in its own sandbox
class VirtualSpaceStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { pandoraToggles["control_open_virtual_space"] = "true" }
    }

    @Test
    fun theDownloadButtonOpensTheVirtualSpaceWithThePlayedGames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value }
        val played = api.server.state.games[2]
        api.server.state.playedGames[user.uuid!!] = mutableListOf(MyGameInfoEntity(played.id, name = played.displayName, packageName = played.packageName, iconUrl = played.iconUrl))

        shown<View>(activity, R.id.iv_home_download).performClick()
        // its installed games: none yet, the row that adds one
        assertEquals("添加游戏", rows(activity, R.id.recycler_view).first())
        tap(activity.getString(R.string.history_played))
        shown<RecyclerView>(activity, R.id.recycler_view) { it.childCount > 0 && texts(it).firstOrNull() == played.displayName }
    }
}
