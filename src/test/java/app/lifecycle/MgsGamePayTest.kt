package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.BundleCompat
import adfree.AdFreeManager
import apiserver.AppServices
import apiserver.startAppKoin
import app.config.ConfigProvider
import app.di.CoreServiceDefinition
import app.di.GameRepositoryDefinition
import app.di.PayInteractorDefinition
import app.di.ViewModelModules
import app.interactor.H5PageConfigManager
import app.kv.DataStores
import app.notice.GameNoticeReceiver
import com.meta.box.data.model.mgs.MgsGameConfigData
import app.interactor.MgsInteractor
import app.interactor.TTaiInteractor
import app.startup2.VirtualLifecycleInitTask
import bridge.base.BridgeCallback
import com.meta.biz.mgs.ipc.provider.CpInvokeProvider
import com.meta.box.party.R
import com.meta.mgsipclib.IMGSProviderCallback
import core.client.MetaCore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * J44/J67: an MGS game in the container asks to pay through its MGS calls: the container's lifecycle calls reach the game
 * process's lifecycles (VirtualCore's component delegate), so the pay panel shows over the game's resumed activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.lifecycle", "app.renrarel", "app.pay", "meta.intermodal", "app.notice", "com.meta.box.function.pandora"])
class MgsGamePayTest {
    @get:Rule
    val api = AppServices.Server()

    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game17"
    private val callback = object : IMGSProviderCallback.Stub() {
        override fun onResult(sessionId: String, result: String) {}
    }

    @Test
    fun anMgsGamesPayShowsThePanelOverTheGame() {
        startAppKoin(app, module {
            single { PayInteractorDefinition(this, it) }
            single { GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor }
            single { H5PageConfigManager(app, get(), get()) }
            single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor }
            single { AdFreeManager(app) }
            includes(ViewModelModules.viewModelModule)
        })
        AppServices.signedIn(api.server, "13800000167")
        GlobalContext.get().get<DataStores>().getMgsKV().saveMgsGameConfig(MgsGameConfigData("1017"), app.packageName) // an MGS game (its launch saves this)
        // the game process's start (ProcessInit, VirtualCore.init), then the container creates the game's app and resumes its activity
        @Suppress("UNCHECKED_CAST")
        VirtualCore.appFactory = VirtualLifecycleInitTask.INSTANCE as (Application, Application) -> VirtualCore.LifecycleListener
        VirtualCore.hostApplication = app
        VirtualCore.registerComponentDelegate()
        val delegate = MetaCore::class.java.getDeclaredField("componentDelegates").apply { isAccessible = true }
            .get(MetaCore.get()).let { (it as List<*>).single() as BridgeCallback }
        delegate.onApplicationCreate(app, VirtualCore.InitTiming.BEFORE_CREATED.code)
        delegate.onApplicationCreate(app, VirtualCore.InitTiming.AFTER_CREATED.code)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        delegate.onActivity(activity, VirtualCore.ActivityEvent.RESUME.code)

        // the game's MGS session, then its pay call
        val mgs = GlobalContext.get().get<MgsInteractor>()
        ConfigProvider.saveGamePath("1017", game)
        mgs.init(app, "", true)
        val provider = Robolectric.setupContentProvider(CpInvokeProvider::class.java)
        fun feature(name: String, json: String) = provider.call(name, json, Bundle().apply { BundleCompat.putBinder(this, "callback", callback) })
        feature("initConfig", """{"initGameId":"1017","initPackageName":"$game","initApiKey":"key-17"}""")
        AppServices.await { GameNoticeReceiver.handlers["1017"] } // the session hears the game's notices
        feature("pay", """{"packageName":"$game","productCode":"gem-60","productName":"60钻石","price":600,"cpOrderId":"cp-67","source":"MGS_SDK"}""")

        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        val panel = AppServices.await { windows.views.lastOrNull { it.findViewById<TextView>(R.id.tv_product_name) != null } }
        assertEquals("60钻石", panel.findViewById<TextView>(R.id.tv_product_name)!!.text.toString())
    }
}
