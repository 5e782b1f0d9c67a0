package com.meta.box.data.interactor

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.domain.DomainEnvironment
import app.domain.DomainInteractor
import app.interactor.NetworkStatusMonitor
import app.ipc.IpcFuncProvider
import com.meta.box.StartProgram
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.NetType
import com.meta.box.data.model.domain.DomainNameResult
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import ipc.client.IpcClient
import ipc.proxy.FunctionProvider
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.TimeUnit

/** J35, J83, J80 from the app's later start: a game the system installs is downloaded from its page, the system's package broadcasts reach the app and 开始游戏 opens it; a network change reaches its monitor, and the start keeps the served domain table; the host's IPC functions answer through the IPC server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.data.interactor"]) // a later start, in its own sandbox
class DeviceStartTest {
    companion object {
        @JvmField @ClassRule val api = AppServices.ServerBeforeStart {
            games[0] = games[0].copy(installEnvStatus = "ANDROID_SYSTEM") // 游戏1 is installed by the system
            domains = DomainNameResult(2, hashMapOf("https://static.example/" to arrayListOf("https://static-b.example/"))) // the config server's domain table
        }
    }

    @Test
    fun theSystemsBroadcastsTheNetworkAndTheIpcServerReachTheStartedApp() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        (0 until feed.childCount).map { feed.getChildAt(it) }.first { StartProgram.find(listOf(it), "游戏1") != null }.performClick()
        val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? GameDetailFragment }
        AppServices.await { page.getCurrentGameInfo().apkUrl }
        val button = page.binding.dpnGameDetailStartGame
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
        button.performClick()
        // J35: the downloaded APK goes to the system's installer
        AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" } }
        val game = page.getCurrentGameInfo()
        val apk = GlobalContext.get().get<GameDownloaderInteractor>().getInstallFile(game)
        assertTrue(apk.exists())
        // the system installs it: its APK is deleted. The system hands its package broadcasts to the receivers the manifest names for them
        // (Robolectric registers those without their data scheme, so it would drop a package: broadcast)
        fun systemSends(intent: Intent) = app.packageManager.queryBroadcastReceivers(intent, 0)
            .forEach { (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent) }
        val launcher = ComponentName(game.packageName, game.packageName + ".MainActivity")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = game.packageName; applicationInfo = ApplicationInfo().apply { packageName = game.packageName } })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.packageName),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = launcher.packageName; name = launcher.className } })
        systemSends(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game.packageName)))
        AppServices.await { apk.takeIf { !it.exists() } }
        // J26: a while later 开始游戏 opens the system's game
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        button.performClick()
        AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component == launcher } }
        // the user uninstalls it from the phone: my games count it as not downloaded
        systemSends(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + game.packageName)))
        val db = GlobalContext.get().get<AppDatabase>()
        AppServices.await { runBlocking { db.metaMyGameDao().findGameById(game.id) }?.takeIf { it.loadPercent == 0f } }

        // J83: the phone moves from Wi-Fi to a 4G network: the monitor the start registered reads it
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, lte)
        connectivity.setActiveNetworkInfo(lte)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val monitor = GlobalContext.get().get<NetworkStatusMonitor>()
        AppServices.await { monitor.takeIf { it.netType == NetType.M4G } }
        // and the start fetched the domain table the config server serves, for the hosts' backups
        AppServices.await { DomainInteractor.domainStorage.getDomainNameResult(DomainEnvironment.ONLINE)?.takeIf { it.versionCode == 2L } }

        // J80: a game's process asks the host's functions through the IPC server the manifest names; the start registered them
        assertTrue(IpcClient.INSTANCE.isServerAlive())
        val host: FunctionProvider = IpcClient.INSTANCE.getFunctionProvider("mw_ipc_func_provider")
        (host as IpcFuncProvider).joinRoom(game.id.toString(), "room-1", "open-1", 0, game.packageName)
    }
}
