package app.renrarel

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.GameRepositoryDefinition
import app.di.PayInteractorDefinition
import app.interactor.H5PageConfigManager
import app.interactor.TTaiInteractor
import org.koin.dsl.module
import org.koin.core.context.GlobalContext
import app.kv.DataStores
import xiaofei.library.hermes.eventbus.HermesEventBus
import com.meta.box.function.virtualcore.lifecycle.IntermodalLifecycle
import com.meta.box.party.R
import com.meta.box.ui.web.WebActivity
import meta.intermodal.MetaSdkBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.renrarel", "app.pay", "meta.intermodal", "com.meta.box.function.pandora"]) // the pay singletons, flags and toggles of its own
class GamePayRequestTest {
    @get:Rule
    val api = AppServices.Server()

    private val app = RuntimeEnvironment.getApplication()

    /** The app signed in with [phone], its SDK bridge listening, and a game's activity resumed. */
    private fun startGame(phone: String): Activity {
        startAppKoin(app, module {
            single { PayInteractorDefinition(this, it) }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { H5PageConfigManager(app, get(), get()) }
        })
        AppServices.signedIn(api.server, phone)
        HermesEventBus.getDefault().unregister(MetaSdkBridge.INSTANCE)
        MetaSdkBridge.INSTANCE.init(app, app)
        return Robolectric.buildActivity(Activity::class.java).setup().get().also { IntermodalLifecycle(app).onActivityResumed(it) }
    }

    /** J67: with coupons on, the pay panel asks for the user's coupons of the paying game by its id (read from the game's stored row by package) and shows the one that applies. */
    @Test
    fun thePanelShowsTheGamesCouponAskedByItsId() {
        val game = startGame("13800000069")
        val devSettings = GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv
        devSettings.putBoolean("pandora_toggle_developer_enable", true) // coupons are on (the developer's toggle value)
        devSettings.putString("control_coupon", "1")
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<com.meta.box.data.repository.MetaRepository>().saveAppInfo(com.meta.box.data.model.game.MetaAppInfoEntity(id = 4242L, packageName = game.packageName, displayName = "示例游戏")) }
        val coupon = com.meta.box.data.model.pay.CouponInfo(couponId = "c-1", couponType = 1, deductionAmount = 100, discount = 0f, displayName = "满减券", endValidTime = -1L, limitAmount = 0, startValidTime = 0L, status = 0, weight = 0, baseCouponId = "b-1")
        api.server.route("POST", "coupon/v1/my/coupon/by/gid/query") { call ->
            api.server.ok(com.meta.box.data.model.pay.CouponList(if (call.param("gameCode") == "4242") arrayListOf(coupon) else arrayListOf()))
        }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager)
        try {
            val order = """{"packageName":"com.game.demo","productCode":"gem-60","productName":"60钻石","price":600,"cpOrderId":"cp-3","source":"MPG_PAY_SDK"}"""
            app.sendBroadcast(Intent(MetaSdkBridge.payInitAction).setPackage(app.packageName).putExtra("extra_pay_json_data", order))
            val panel = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_product_name) != null } }
            val tip = AppServices.await { panel.findViewById<TextView>(R.id.tv_pay_coupon)!!.text?.toString()?.takeIf { it.isNotEmpty() } }
            assertEquals("已优惠1元", tip)
            panel.findViewById<android.view.View>(R.id.ll_coupon)!!.performClick() // the coupon list: the coupon is a row on screen
            val coupons = AppServices.await { windows.views.lastOrNull { it.findViewById<android.view.View>(R.id.ry_coupon) != null } }
            AppServices.await { coupons.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ry_coupon)!!.childCount.takeIf { it == 1 } }
            panel.findViewById<TextView>(R.id.cancel_button)!!.performClick()
            AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_keep_pay) != null } }.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        } finally {
            devSettings.putBoolean("pandora_toggle_developer_enable", false)
        }
    }

    /** J67: paying on the simulated channel takes the order and asks the server after it; once the server has it paid, the game is told it succeeded. */
    @Test
    fun aPurchasePaidOnTheServerIsToldToTheGame() {
        val game = startGame("13800000068")
        val windows = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager)

        val order = """{"packageName":"com.game.demo","productCode":"gem-6","productName":"6钻石","price":600,"cpOrderId":"cp-2","source":"MPG_PAY_SDK"}"""
        app.sendBroadcast(Intent(MetaSdkBridge.payInitAction).setPackage(app.packageName).putExtra("extra_pay_json_data", order))
        val panel = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_product_name) != null } }
        panel.findViewById<android.view.View>(R.id.tv_game_pay)!!.performClick() // the simulated channel, the only one installed
        val orderCode = AppServices.await { RenraRelController2.instance?.payParams?.orderCode }
        api.server.state.paidOrders += orderCode

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val answer = AppServices.await { shadowOf(app).broadcastIntents.lastOrNull { it.action == MetaSdkBridge.payFinishNotifyAction } }
        val result = answer.getStringExtra("extra_pay_result")!!
        assertTrue(result, result.contains("\"result\":true") && result.contains("cp-2"))
    }

    /** J67: a game's item bought with coins (the game's purchase SDK gives product id, name and price): the pay dialog names the product; short of coins, paying opens the top-up page. */
    @Test
    fun aGameItemPurchaseShowsTheProductsName() {
        val game = startGame("13800000066")
        val devSettings = GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv
        devSettings.putBoolean("pandora_toggle_developer_enable", true) // item exchange is on (the developer's toggle value)
        devSettings.putString("control_game_items_exchange", "0")
        val windows = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager)
        try {
            com.meta.box.purchase.PurchaseReflectionStub.pay(mapOf("productId" to "gem-60", "productName" to "60钻石", "originPrice" to 600, "discountPrice" to null))
            val dialog = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_discount) != null } }
            assertEquals("60钻石", dialog.findViewById<TextView>(R.id.tv_product_name)!!.text.toString())

            // too few coins: paying opens the top-up page (the app's web screen) over the game
            dialog.findViewById<TextView>(R.id.tv_pay)!!.performClick()
            val topUp = shadowOf(game).nextStartedActivity
            assertEquals(WebActivity::class.java.name, app.packageManager.resolveActivity(topUp, 0)?.activityInfo?.name)
        } finally {
            devSettings.putBoolean("pandora_toggle_developer_enable", false)
        }
    }
}
