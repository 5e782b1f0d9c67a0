package core.client

import android.app.ActivityManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.PayRoutes
import app.talnonia.QuitGameDialog
import app.interactor.AccountInteractor
import app.lifecycle.VirtualCore
import com.meta.box.StartProgram
import com.meta.box.ad.entrance.activity.InterModalAdActivity
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.gameassistant.GameAssistantActivity
import com.meta.box.ui.gameassistant.main.GameAssistantMainPortraitFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.splash.GameSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.util.concurrent.TimeUnit

/** J26, J73, J69, J67, J38, J42, J41 from the app's start: the home feed's 游戏1, downloaded and started from its detail page, shows the launch splash and runs in the container and asks the app, as its SDKs do, for a rewarded video, the login and a purchase (and an item bought with coins); its float ball opens the assistant, its recommended games first, whose 退出 asks before it goes back to the app and ends the game; started anew, a ban shows over it, whose 退出游戏 ends it. */
@RunWith(RobolectricTestRunner::class)
class InGameStartTest {
    companion object {
        const val GAME = "com.example.game1"

        // the launch ad a splash, for this user; the rewarded-video position 73 filled by Kuaishou; plain games get the assistant's float ball, 游戏1's menu its recommended games and a guide
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            adSdkConfig = """{"lastTimestamp":1,"adPlacementList":[{"pos":73,"adLibType":1,"videoType":1,"parallelList":[{"unitId":"9001","type":1,"provider":"kuaishou","price":100}]}],
                "globalParameter":{"adProviderList":[{"provider":"kuaishou","appUniqueKey":"ks-app","expireTime":30}]}}"""
            pandoraToggles["control_is_game_assistant_floating_ball"] = "true"
            pandoraToggles["control_game_splash_ad3"] = "2"
            pandoraToggles["control_game_items_exchange"] = "0" // a game's items can be bought with coins
            pandoraToggles["control_game_user_banned_expired_time"] = "1" // a ban answer kept a minute, a not-banned one (a fifth) not kept
            launchAdUser = true
            assistantMenus[1001L] = listOf(FloatingMenuInfo(type = "GAME_LIST", title = "推荐", shelfId = "s1"), FloatingMenuInfo(type = "H5", title = "攻略", url = "about:blank"))
            assistantShelves["s1"] = listOf(1001L, 1002L) // less the game being played
        }
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["meta.intermodal"]) // own sandbox: the start-up runs once a process
    fun aRunningGamesRequestsReachTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        (0 until feed.childCount).map { feed.getChildAt(it) }.first { StartProgram.find(listOf(it), "游戏1") != null }.performClick()
        val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? GameDetailFragment }
        val button = page.binding.dpnGameDetailStartGame
        AppServices.await { page.getCurrentGameInfo().apkUrl }
        button.performClick()
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
        // the container runs the game in a process named after its package
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(GAME, Process.myPid(), null)))
        // J26: the launch splash comes first; with no splash ad to show it goes on into the game
        fun play(): GameActivity {
            button.performClick()
            val splash = AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GameSplashActivity::class.java.name } }
            Robolectric.buildActivity(GameSplashActivity::class.java, splash).setup()
            val intent = AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GameActivity::class.java.name } }
            return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        }
        val game = play()

        // J73: the game's rewarded video covers the screen; when it ends the game is told: shown, rewarded, closed
        game.startActivity(Intent(game, InterModalAdActivity::class.java)
            .putExtra(Intent.EXTRA_INTENT, Intent().putExtra("mpg_cm_pkg", GAME).putExtra("mpg_cm_key", "key73").putExtra("mpg_cm_pos", 73)))
        val adScreen = Robolectric.buildActivity(InterModalAdActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        AppServices.await { StartProgram.find(listOf(adScreen.window.decorView), "广告") }
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf(1, 4, 5), shadowOf(app).broadcastIntents.filter { it.action == "$GAME.mpg.cm.callback" }.map { it.getIntExtra("callback_event", 0) })
        assertTrue(adScreen.isFinishing)

        // J69: the game's SDK asks for the login and gets the user signed in (the start's guest)
        game.sendBroadcast(Intent("${GAME}_META_LOGIN_REQ"))
        val login = AppServices.await { shadowOf(app).broadcastIntents.lastOrNull { it.action == "${GAME}_META_LOGIN_RESP" } }
        val me = GlobalContext.get().get<AccountInteractor>().userInfo.value!!
        assertEquals(listOf(me.uuid, me.nickname, true),
            listOf(login.getStringExtra("extra_cpuid"), login.getStringExtra("extra_username"), login.getBooleanExtra("extra_user_guest", false)))

        // J67: the game's purchase shows the pay panel with the product; closing it (and the keep-paying popup) tells the game it failed
        val order = """{"packageName":"$GAME","productCode":"gem-60","productName":"60钻石","price":600,"cpOrderId":"cp-67","source":"MPG_PAY_SDK"}"""
        game.sendBroadcast(Intent("${GAME}_META_PAY_INIT").putExtra("extra_pay_json_data", order))
        val panel = AppServices.await { StartProgram.windows().lastOrNull { it.findViewById<TextView>(R.id.tv_product_name) != null } }
        assertEquals("60钻石", panel.findViewById<TextView>(R.id.tv_product_name)!!.text.toString())
        panel.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        AppServices.await { StartProgram.windows().lastOrNull { it.findViewById<TextView>(R.id.tv_keep_pay) != null } }.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        val paid = AppServices.await { shadowOf(app).broadcastIntents.lastOrNull { it.action == "${GAME}_META_PAY_FINISH_NOTIFY" } }.getStringExtra("extra_pay_result")!!
        assertTrue(paid, paid.contains("\"result\":false") && paid.contains("cp-67"))
        // J67: a game item bought with coins (the game's purchase SDK): the order is taken and paid with the user's coins, and the game is told it succeeded
        PayRoutes.leCoins = 1000L
        com.meta.box.purchase.PurchaseReflectionStub.pay(mapOf("productId" to "gem-6", "productName" to "6钻石", "originPrice" to 600, "discountPrice" to null))
        AppServices.await { StartProgram.windows().lastOrNull { it.findViewById<TextView>(R.id.tv_discount) != null } }.findViewById<TextView>(R.id.tv_pay)!!.performClick()
        AppServices.await { shadowOf(app).broadcastIntents.lastOrNull { it.action == "core.meta.metaapp.GAME_PAY" } }
        assertEquals(400L, PayRoutes.leCoins)

        // J38: a tap on the float ball opens the assistant panel with the game's menu
        val ball = AppServices.await { StartProgram.windows().firstOrNull { it.findViewById<android.view.View>(R.id.icon233) != null } }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val opened = AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GameAssistantActivity::class.java.name } }
        val assistant = Robolectric.buildActivity(GameAssistantActivity::class.java, opened).setup().get()
        val host = assistant.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val assistantPage = host.childFragmentManager.fragments.single() as GameAssistantMainPortraitFragment
        val menu = assistantPage.binding.recyclerView
        AppServices.await { menu.takeIf { it.childCount == 2 } }
        assertEquals(listOf("推荐", "攻略"), (0..1).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        // its first entry, 推荐, shows the shelf's games
        AppServices.await { StartProgram.find(listOf(assistantPage.requireView()), "游戏2") }
        // its 退出 asks first; the prompt's confirm closes the assistant and goes back to the app
        assistantPage.exitBtnLayout.performClick()
        val prompt = ShadowDialog.getLatestDialog() as QuitGameDialog
        assertTrue(prompt.normalLayout && prompt.activity === assistant && !assistant.isFinishing)
        prompt.findViewById<android.view.View>(R.id.tv_quit_game_confirm)!!.performClick()
        assertTrue(assistant.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(assistant).nextStartedActivity.component!!.className)
        // the container ends the game
        AppServices.await { game.takeIf { it.isDestroyed && !VirtualCore.isAppActive(GAME) } }

        // J41: banned from the game, the user sees the ban over it when it runs anew; its 退出游戏 goes back to the app and ends the game
        api.server.state.bannedInGame[me.uuid!!] = mutableSetOf(1001L)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the disk cache that keeps the answers writes only to mounted storage
        val again = play()
        AppServices.await { StartProgram.find(StartProgram.windows(), "你已被禁止进入该游戏") }
        StartProgram.find(StartProgram.windows(), "退出游戏")!!.performClick()
        AppServices.await { again.takeIf { it.isDestroyed && StartProgram.find(StartProgram.windows(), "你已被禁止进入该游戏") == null } }
        // the ban answer is kept: the game started within the minute shows it without asking the server, which has lifted the ban
        api.server.state.bannedInGame.clear()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // past the button's repeat guard
        play()
        AppServices.await { StartProgram.find(StartProgram.windows(), "你已被禁止进入该游戏") }
    }
}
