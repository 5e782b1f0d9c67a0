package app.ad

import ad.callback.AdEventCallback
import ad.callback.InitCallback
import ads2.AdSdkManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import cg.ProjectManager
import cg.ProjectManagerSingleton
import game.GameHelper
import org.robolectric.Shadows.shadowOf

/** Starts the ad SDK as the host process does, on [adConfig] stored as the last ad config, and waits until its start is done. */
fun startAdSdkWith(app: Application, adConfig: String): AdSdkManager {
    startAppKoin(app)
    app.getSharedPreferences("meta_ad_sdk", 0).edit().putString("ad_config", adConfig).commit()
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

/** A game's rewarded-video request at placement [pos] over [activity]; returns the events its callback hears, in order. */
fun requestGameRewardAd(activity: Activity, pos: Int): List<String> {
    val events = mutableListOf<String>()
    GameHelper.showRewardAd(activity, "com.game.demo", "reward", pos, object : AdEventCallback {
        override fun onLoaded() { events += "onLoaded" }
        override fun onShowSkip() { events += "onShowSkip" }
        override fun onComplete() { events += "onComplete" }
        override fun onClose() { events += "onClose" }
        override fun onReport(params: Map<String, String>) { events += "onReport" }
        override fun onError(msg: String) { events += "onError $msg" }
    }, 0)
    return events
}
