package com.meta.box.ui.game

import android.os.Handler
import android.os.Looper
import android.os.Message
import apiserver.AppServices
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J41: starting a game the user is banned from hands the server's text to the ban dialog; other games start. */
@RunWith(RobolectricTestRunner::class)
class GameUserBannedViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun onlyTheBannedGameAnswersWithTheBanText() {
        val account = AppServices.account()
        val user = runBlocking { account.registerByAccount("player41", "pw4141").last() as SuccessLoginState }.userInfo
        api.server.state.bannedInGame[user.uuid!!] = mutableSetOf(41L)
        val texts = mutableListOf<Any?>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { texts += msg.obj }
        }
        val vm = GameUserBannedViewModel(GlobalContext.get().get())

        vm.queryUserBannedByGameId(handler, 7L)
        vm.queryUserBannedByGameId(handler, 41L)
        assertEquals("你已被禁止进入该游戏", AppServices.await { texts.firstOrNull() })
        assertEquals(1, texts.size)
    }
}
