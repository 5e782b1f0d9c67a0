package app.renrarel

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.GameRepositoryDefinition
import app.di.PayInteractorDefinition
import app.interactor.TTaiInteractor
import org.koin.dsl.module
import com.meta.box.function.virtualcore.lifecycle.IntermodalLifecycle
import com.meta.box.party.R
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
@Config(instrumentedPackages = ["app.renrarel", "app.pay", "meta.intermodal"]) // the pay singletons and flags of its own
class GamePayRequestTest {
    @get:Rule
    val api = AppServices.Server()

    /**
     * J67: a game's pay SDK asks by broadcast for a V2 purchase: the pay panel shows the product and the
     * channels served; closing it (and the keep-paying popup) tells the game the purchase failed.
     */
    @Test
    fun aGamesPurchaseShowsThePanelAndClosingItTellsTheGame() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { PayInteractorDefinition(this, it) }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
        })
        AppServices.signedIn(api.server, "13800000067")
        MetaSdkBridge.INSTANCE.init(app, app)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntermodalLifecycle(app).onActivityResumed(game)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager)

        val order = """{"packageName":"com.game.demo","productCode":"gem-60","productName":"60钻石","price":600,"cpOrderId":"cp-1","source":"MPG_PAY_SDK"}"""
        app.sendBroadcast(Intent(MetaSdkBridge.payInitAction).setPackage(app.packageName).putExtra("extra_pay_json_data", order))
        val panel = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_product_name) != null } }
        assertEquals("60钻石", panel.findViewById<TextView>(R.id.tv_product_name)!!.text.toString())

        panel.findViewById<TextView>(R.id.cancel_button)!!.performClick()
        val keep = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_keep_pay) != null } }
        keep.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        val answer = AppServices.await { shadowOf(app).broadcastIntents.lastOrNull { it.action == MetaSdkBridge.payFinishNotifyAction } }
        assertTrue(windows.views.none { it.findViewById<TextView>(R.id.tv_product_name) != null || it.findViewById<TextView>(R.id.tv_keep_pay) != null })
        val result = answer.getStringExtra("extra_pay_result")!!
        assertTrue(result, result.contains("\"result\":false") && result.contains("cp-1"))
    }
}
