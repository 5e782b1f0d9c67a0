package com.meta.box.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import apiserver.AppServices
import app.download.DownloadPaths
import com.meta.box.BuildConfig
import com.meta.box.StartProgram
import com.meta.box.data.model.UpdateInfo
import com.meta.box.party.R
import com.meta.box.ui.crash.CrashActivity
import com.meta.box.ui.idcard.IDCardScanFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.shouzhong.scanner.Callback
import com.shouzhong.scanner.Result
import com.shouzhong.scanner.ScannerView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** J03, J08, J17, J09, J04 from the app's start: the cold splash ad, the update dialog on 首页, 首页's real-name tip to the ID-card scan page and its read back on 实名认证, a crash's screen, the hot splash on coming back from the background. */
@RunWith(RobolectricTestRunner::class)
class LaunchStartTest {
    companion object {
        private val apk = ByteArray(20_000) { it.toByte() } // the new version's package

        // the cold (5) and hot (6) splash positions filled by Kuaishou, both splashes switched on; a newer version offered
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            adSdkConfig = """{"lastTimestamp":1,"adPlacementList":[
                {"pos":5,"adLibType":0,"biddingList":[{"unitId":"9005","type":0,"provider":"kuaishou","price":100}]},
                {"pos":6,"adLibType":0,"biddingList":[{"unitId":"9006","type":0,"provider":"kuaishou","price":100}]}],
                "globalParameter":{"adProviderList":[{"provider":"kuaishou","appUniqueKey":"ks-app","expireTime":30}]}}"""
            pandoraToggles["control_toutiao_splash_ad"] = "true"
            pandoraToggles["control_splash_ad"] = "true"
            pandoraToggles["control_splash_ad_home_times"] = "0"
            files["apk/update.apk"] = apk
            appRelease = UpdateInfo(title = "发现新版本", updateDescription = "修复问题", updateStrategy = 0, versionCode = BuildConfig.META_VERSION_CODE + 1L,
                apkUrl = BuildConfig.BASE_URL + "apk/update.apk", apkMd5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) })
        }
    }

    /** A later start after the consent launch, whose cold splash scene skipped its ad and cleared the skip flag, and which kept the remote config's splash switches (read once a process, at its start). */
    class AfterTheConsentLaunch : MainActivityStartTest.AgreedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE).putBoolean("key_splash_times", false)
            MMKV.mmkvWithID("pandora_cache", MMKV.MULTI_PROCESS_MODE).putString("key_ab_config_json", """{"control_toutiao_splash_ad":{"val":"true"},"control_splash_ad":{"val":"true"},"control_splash_ad_home_times":{"val":"0"}}""")
        }
    }

    private fun shown(text: String): View? = StartProgram.find(StartProgram.windows(), text)

    @Test
    @Config(application = AfterTheConsentLaunch::class, instrumentedPackages = ["com.meta.box.ui.splash"]) // own sandbox: the start-up runs once a process
    fun theLaunchShowsItsSplashAdTheUpdateTheScanPageACrashScreenAndTheHotSplash() {
        val application = RuntimeEnvironment.getApplication()
        // the earlier start downloaded the offered version quietly (UpdateCheckerTest); the start-up's ad config has come
        DownloadPaths.newApkFile.apply { parentFile!!.mkdirs() }.writeBytes(apk)
        AppServices.await { ads2.AdSdkManager.Holder.INSTANCE.adConfigData.getPlacement(5) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()

        // J03: the cold splash ad covers the start, then 首页 shows
        AppServices.await { StartProgram.find(listOf(activity.window.decorView), "广告") }
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        AppServices.await { activity.findViewById<View?>(R.id.tv_to_real_name) }

        // J08: the update dialog offers the new version; 立即更新 hands the downloaded APK to the installer
        AppServices.await { shown("发现新版本") }
        shown("立即更新")!!.performClick()
        val install = AppServices.await { shadowOf(application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        shown("取消更新")!!.performClick()

        // J17: 首页's real-name tip -> 实名认证 -> 扫描身份证 opens the scan page (the camera behind it is the device's)
        activity.findViewById<View>(R.id.tv_to_real_name)!!.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.tvScanIdCard)?.takeIf { it.isShown } }.performClick()
        val scan = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? IDCardScanFragment }
        // the camera reads the card's front: back on 实名认证 with its name and number filled
        (ScannerView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scan.binding.scannerView) as Callback)
            .result(Result().apply { type = 1; data = "{\"name\":\"张三\",\"cardNumber\":\"110101200001011234\"}" })
        val number = AppServices.await { activity.findViewById<EditText>(R.id.etIdentifyNumber)?.takeIf { it.isShown } }
        assertEquals("张三 110101200001011234", "${activity.findViewById<EditText>(R.id.etIdentifyRealName)!!.text} ${number.text}")
        activity.onBackPressedDispatcher.onBackPressed()

        // J09: a crash on a thread of the app opens the crash screen with its message
        Thread { throw IllegalStateException("启动后崩溃") }.apply { start(); join() }
        val crash = AppServices.await { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == CrashActivity::class.java.name } }
        val screen = Robolectric.buildActivity(CrashActivity::class.java, crash).setup()
        assertEquals("java.lang.IllegalStateException: 启动后崩溃", screen.get().binding.tvErrorMessage.text.toString())
        screen.pause().stop()

        // J04: the app goes to the background and comes back: the hot splash shows its ad
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        main.start()
        val hot = AppServices.await { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == HotSplashActivity::class.java.name } }
        val splash = Robolectric.buildActivity(HotSplashActivity::class.java, hot).setup().get()
        AppServices.await { StartProgram.find(listOf(splash.window.decorView), "广告") }
        main.resume()
    }
}
