package app.ad

import ad.callback.AdEventCallback
import ad.callback.InitCallback
import ads.load.AdSource
import ads2.AdSdkManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import cg.ProjectManager
import cg.ProjectManagerSingleton
import game.GameHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Starts the ad SDK as the host process does, on [adConfig] cached as the last ad config fetched, and waits until its start is done. */
fun startAdSdkWith(app: Application, adConfig: String, extra: Module = module { }): AdSdkManager {
    startAppKoin(app, extra)
    java.io.File(app.filesDir, "meta_ad_config.json").writeText(adConfig)
    ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
    AdInitializer.init(app, false, object : InitCallback {
        override fun onInitSuccess() {}
        override fun onError(code: Int, msg: String) {}
    })
    val manager = AdSdkManager.Holder.INSTANCE
    val deadline = System.currentTimeMillis() + 5000
    while ((manager.initState.get() != 2 || manager.secondaryInitState.get() != 2) && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return manager
}

/**
 * Starts the ad SDK on a config whose rewarded-video placement 7 is served by [provider] alone (unit [unitId], app
 * key [appKey]) and has a game ask for a rewarded video there: the video covers the game, and after its 5 seconds
 * the reward (onComplete) and then the close (which the app hands on as onLoaded) come back and it goes.
 * Returns the ad source the SDK registered under [provider].
 */
fun assertGameRewardAdPlays(provider: String, unitId: String, appKey: String): AdSource? {
    val manager = startAdSdkWith(RuntimeEnvironment.getApplication(), """
        {"lastTimestamp":1,
         "adPlacementList":[{"pos":7,"adLibType":1,"videoType":1,
            "parallelList":[{"unitId":"$unitId","type":1,"provider":"$provider","price":100}]}],
         "globalParameter":{"adProviderList":[{"provider":"$provider","appUniqueKey":"$appKey","expireTime":30}]}}
    """.trimIndent())
    val looper = shadowOf(Looper.getMainLooper())
    val events = mutableListOf<String>()
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    GameHelper.showRewardAd(activity, "com.game.demo", "reward", 7, object : AdEventCallback {
        override fun onLoaded() { events += "onLoaded" }
        override fun onShowSkip() { events += "onShowSkip" }
        override fun onComplete() { events += "onComplete" }
        override fun onClose() { events += "onClose" }
        override fun onReport(params: Map<String, String>) { events += "onReport" }
        override fun onError(msg: String) { events += "onError $msg" }
    }, 0)
    looper.idle()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    assertEquals(1, content.childCount)
    assertTrue(events.none { it.startsWith("onError") || it == "onComplete" })

    looper.idleFor(5, TimeUnit.SECONDS)
    assertEquals(listOf("onComplete", "onLoaded"), events.filter { it != "onReport" })
    assertEquals(0, content.childCount)
    return manager.adConfigData.adaptersByName[provider]
}
