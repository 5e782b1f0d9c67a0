/*
 * Starts a game either as a normal device app or inside the VirtualCore environment, and stops
 * first when a guest login is required or an interceptor blocks the launch. `launchGame` and
 * `reportResIdEvent` both go through `launchGameInternal`. For virtual games, that method hands
 * off to `handleLaunchGame2`, which either opens an ad screen or calls `startGameProcess`.
 * `startGameProcess` kills and cold-starts a running game when its startup parameters changed, and
 * otherwise resumes it. Every attempt that passes the login check then writes a launch timestamp,
 * a played flag and a package-to-id JSON map into the `metaKV` stores, which also hold the pid
 * records and startup info that the other methods read.
 */
package app.interactor

import com.meta.box.ui.main.MainActivity
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.ad.entrance.activity.InterstitialAdActivity
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.StartupInfo
import com.meta.box.data.model.event.ExitProcessEvent
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.splash.GameSplashActivity
import com.meta.box.ui.splash.GameSplashActivityArgs
import com.meta.box.ui.splash.BraroRiaAdActivity
import com.meta.box.ui.splash.BraroRiaAdActivityArgs
import java.io.Serializable
import xiaofei.library.hermes.eventbus.HermesEventBus
import api.MetaApiService
import app.kv.DataStores
import app.ad.AdInitializer
import app.analytics.Pandora
import app.analytics2.AnalyticsTracker
import app.analytics2.EventNames
import app.interceptor.InterceptorController
import app.lifecycle.VirtualCore
import app.dalraria.LockController
import app.dalraria.onGameStart
import app.util2.ToastUtils
import app.community.nav.UserServiceProvider
import app.community.nav.GameCircleServiceProvider
import app.community.nav.ChatServiceProvider
import app.activity.GsonHolder
import app.crash2.CrashInfoStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LaunchGameInteractor(
    private val metaRepository: MetaApiService,
    private val metaKV: DataStores,
    private var userPrivilegeInteractor: UserPrivilegeInteractor,
    private val accountInteractor: AccountInteractor
) : EventReporter {

    /**
     * Always reports a failed check with no message.
     */
    override fun getCheckResult(): Pair<Boolean, String?> {
        return Pair(false, null)
    }

    /**
     * Runs the VirtualCore install lookup on the IO dispatcher, and any exception from it becomes
     * false instead of being thrown.
     */
    override suspend fun checkAccess(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            runCatching { VirtualCore.checkAppInstalled(packageName) }.getOrDefault(false)
        }
    }

    override suspend fun reportSimpleEvent(
        context: Context,
        packageName: String,
        gameId: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // The literal "ANDROID_SYSTEM" in gameId sends the lookup to the device package
            // manager, and any other value sends it to the virtual environment; the method returns
            // true only when the package is found.
            if (gameId == "ANDROID_SYSTEM") {
                // Only packages that are currently installed pass this check.
                packageName.isNotEmpty() && runCatching {
                    context.packageManager.getApplicationInfo(packageName, 0)
                }.isSuccess
            } else {
                // 使用VC服务的isAppInstalled检查应用是否已安装
                runCatching { VirtualCore.checkAppInstalled(packageName) }.getOrDefault(false)
            }
        }
    }

    override suspend fun reportResIdEvent(
        context: Context,
        packageName: String,
        gameId: Long,
        packageType: String?,
        gameResIdInfo: ResIdBean,
        exts: String?,
        data: Map<String, Any>,
    ): Boolean {
        // Forwards with isParallel true, so launch ads may be shown; the data map is not passed
        // on.
        return launchGameInternal(context, packageName, gameId, packageType, gameResIdInfo, exts, isParallel = true)
    }

    /** Launches a game by its install environment ("ANDROID_SYSTEM" or virtual), ads allowed. */
    suspend fun launchGame(
        context: Context,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean
    ): Boolean = launchGameInternal(context, packageName, gameId, installEnvStatus, resIdBean, null, isParallel = true)

    // Resumes the game, or launches it when it is not running: after a screen it opened (login,
    // ID card, share) closes, and when an MGS room starts an installed game.
    fun cleanupPackage(pkg: String) {
        VirtualCore.delegate.resumeOrLaunchApp(pkg)
    }

    /**
     * Matches the pids of running processes against pid-to-package records kept in MMKV under
     * "key_game_process_pid_pkg_prefix_" plus the pid. For example, if pid 4321 is running and its
     * record holds "com.x", then "com.x" counts as running. When the service lookup or the process
     * iteration throws, the error is printed and the result stays false.
     */
    @Suppress("DEPRECATION")
    fun isGameRunning(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        var isRunning = false
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // 获取正在运行的进程
            val runningProcesses = activityManager.runningAppProcesses
            // Name and pid pairs are copied first, so the matching loop only works on this list.
            val runningProcessesInfo: MutableList<Pair<String?, Int>> = ArrayList()
            // 获取正在运行的进程信息
            for (processInfo in runningProcesses) {
                val runningProcessInfo: Pair<String?, Int> = Pair(processInfo.processName, processInfo.pid)
                runningProcessesInfo.add(runningProcessInfo)
            }
            // The loop does not stop at the first match: every pid is checked and logged.
            for (processInfo in runningProcessesInfo) {
                if (metaKV.metaGameRepo.mmkv.getString("key_game_process_pid_pkg_prefix_" + processInfo.second, null) == packageName) {
                    isRunning = true
                }
                Timber.d("isRunning pid:${processInfo.second}, processName:${processInfo.first}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isRunning
    }

    suspend fun launchGameInternal(
        context: Context,
        packageName: String,
        gameId: Long,
        packageType: String?,
        gameResIdInfo: ResIdBean,
        exts: String?,
        isParallel: Boolean
    ): Boolean {
        // 游客账号需先登录，提示后跳转登录页并返回
        if (PandoraToggle.accountGuestShow && !accountInteractor.isLoggedInUser()) {
            // The login gate applies only when the guest toggle is on and the user is not logged
            // in. It returns false before any launch or record keeping.
            ToastUtils.showShortToast(context, context.getString(R.string.launching_game_login_first))
            val loginIntent = Intent(context, MainActivity::class.java)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            if (context !is Activity) {
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            loginIntent.putExtra("KEY_JUMP_ACTION", 2)
            loginIntent.putExtra("KEY_LOGIN_SOURCE", LoginSource.ACCOUNT_LOGOUT_PLAY_GAME)
            // The casts make the null values resolve to the String and Serializable putExtra
            // overloads.
            loginIntent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", null as String?)
            loginIntent.putExtra("KEY_FROM_GAME_ID", null as Serializable?)
            loginIntent.putExtra("KEY_IS_TS", false)
            context.startActivity(loginIntent)
            return false
        }
        // Runs on the caller's dispatcher, and only after the login gate has passed.
        onGameStart()

        return withContext(Dispatchers.IO) {
            var launched = false
            // Launch failures are logged here, while cancellation is rethrown so that cancelling
            // the coroutine still propagates.
            runCatching {
                if (packageType == "ANDROID_SYSTEM") {
                    if (packageName.isNotEmpty() && runCatching {
                            // Unlike reportSimpleEvent, this lookup passes
                            // MATCH_UNINSTALLED_PACKAGES, which also matches packages that were
                            // removed but kept their data.
                            context.packageManager.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
                        }.isSuccess) {
                        // A package with no launcher activity returns null here and is not
                        // launched, so launched stays false.
                        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                        if (launchIntent != null) {
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(launchIntent)
                            launched = true
                            // The event is only sent after startActivity returned without
                            // throwing.
                            reportLaunchGameEvent(packageName)
                        }
                    }
                } else {
                    val gameIdStr = gameId.toString()
                    // 启动拦截检查：返回是否拦截以及拦截提示文案
                    val (isInterceptGame, interceptorGame) = InterceptorController.instance.onPlayGameIntercepted(
                        pkg = packageName,
                        gameId = gameIdStr,
                        ext = hashMapOf()
                    )
                    // An intercepted launch yields false. The toast is switched to the main thread
                    // and shown only when the interceptor gave a non-empty message.
                    launched = if (isInterceptGame) {
                        if (!interceptorGame.isNullOrEmpty()) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShortToast(context, interceptorGame)
                            }
                        }
                        false
                    } else {
                        // Also true when an ad screen was opened in place of the game, because
                        // handleLaunchGame2 returns true in that case.
                        handleLaunchGame2(context, packageName, gameId, gameResIdInfo, exts, isParallel)
                    }
                }
            }.onFailure { if (it is CancellationException) throw it; Timber.e(it) }

            // These records run even when the launch failed or was intercepted. Exceptions from
            // the launch, other than cancellation, are logged above, and launched keeps its last assigned value.
            metaKV.metaGameRepo.recordLaunchTimestamp(gameId, packageName)
            metaKV.accountCache.markGamePlayed(gameId)

            // 记录游戏包名到ID的映射关系
            val adFreeKV = metaKV.getAdFreeStore()
            val gamePackageName = packageName
            val gameIdStr = gameId.toString()

            // 获取现有的映射
            val existingData = adFreeKV.metaAppMmkv.getString("key_all_play_game_info", null) ?: ""
            // A parse that yields null or throws falls back to a fresh map, so an unreadable
            // stored value is replaced rather than merged.
            val gameMap = try {
                Gson().fromJson<HashMap<String, String>>(existingData, object : TypeToken<HashMap<String, String>>() {}.type)
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: hashMapOf()

            // 更新映射
            gameMap[gamePackageName] = gameIdStr
            adFreeKV.metaAppMmkv.putString("key_all_play_game_info", GsonHolder.gson.toJson(gameMap))

            // Becomes the value of the withContext block, which is the method's result.
            launched
        }
    }

    /**
     * Used only for the system-app path, and sends one pkgName parameter with the event.
     */
    private fun reportLaunchGameEvent(packageName: String) {
        val params = arrayOf("pkgName" to packageName)
        val builder = Pandora.instance.newEvent(EventNames.outsideDownloadPlay)
        for (param in params) {
            builder.putParam(param.first, param.second)
        }
        builder.send()
    }

    /**
     * 处理游戏启动前置检查（插屏广告、权益等）并执行游戏进程拉起。
     *
     * @param context 上下文
     * @param packageName 游戏包名
     * @param gameId 游戏ID
     * @param resIdInfo 数据埋点
     * @param exts 启动参数
     * @param isParallel 为 false 时不展示启动广告
     * @return 是否成功启动
     */
    private fun handleLaunchGame2(
        context: Context,
        packageName: String,
        gameId: Long,
        resIdInfo: ResIdBean,
        exts: String?,
        isParallel: Boolean,
    ): Boolean {
        Timber.d("game_splash handleLaunchGame() 启动游戏 ")

        // This store supplies the ad eligibility checks, the last-play timestamp and
        // recordSplashPlay.
        val adDownload = metaKV.getSplashAdStore()
        Timber.d("game_splash isOpend:%s isGameSplashAdUser:%s",
            PandoraToggle.gameLaunchIsShowAd,
            adDownload.isSplashAdUser(),
        )
        // 1. 检查是否全局开启并且开屏广告操作
        val isOpend: Boolean = if (PandoraToggle.gameLaunchIsShowAd && adDownload.isSplashAdUser() && adDownload.canShowSplashAd()) {
            //时间间隔是否满足
            val currentTimeMillis = System.currentTimeMillis()
            // Ads need the global toggle, a splash-ad user, canShowSplashAd, more than
            // gameSplashTimeSpace ms since the stored last play, and no download ad today. For
            // example, last play 1,000,000 and now 1,600,000 with a space of 300,000 gives 600,000
            // > 300,000, so the interval check passes; a missing timestamp reads as 0.
            val isTimeOut = (currentTimeMillis - adDownload.mmkv.getLong("game_splash_ad_last_play_time", 0L) > PandoraToggle.gameSplashTimeSpace)
            Timber.d("game_splash isTimeOut:%s %s gameSplashTimeSpace%s ",
                currentTimeMillis,
                adDownload.mmkv.getLong("game_splash_ad_last_play_time", 0L),
                PandoraToggle.gameSplashTimeSpace
            )
            Timber.d("game_splash isTimeOut:%s", isTimeOut)
            // 时间间隔满足，且不是今日下载广告
            isTimeOut && !adDownload.isDownloadAdToday()
        } else false
        // Stays true when an ad screen is opened, so the caller sees success even though the game
        // process is not started here; the ad screen receives the package name.
        var startGame2 = true
        // With isParallel false, no ad is ever shown and the game starts directly.
        if (isOpend && isParallel) {
            Timber.d("game_splash 广告类型：" + PandoraToggle + ".gameSplashAd2")
            // gameLaunchAdType 1 opens the interstitial, 3 and 4 open video screens, and any other
            // value opens the splash screen. Each branch asks checkSplashAdSkip with its own
            // position code (10, 20, 21 or 7), and a skip starts the game at once.
            if (PandoraToggle.gameLaunchAdType == 1) {
                // 启动插屏广告
                val canSkip = userPrivilegeInteractor.checkSplashAdSkip(10)
                if (canSkip){
                    // 权益免除插屏广告
                    Timber.d("ad_free_启动插屏广告免除")
                    startGame2 = startGameProcess(context, packageName, gameId, resIdInfo, exts)
                }else{
                    // 无权益，显示插屏广告
                    adDownload.recordSplashPlay()
                    val intent = Intent(context, InterstitialAdActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra("mpg_cm_pkg", packageName)
                    intent.putExtra("mpg_cm_pos", 10)
                    // Passes 4000 ms to the interstitial screen under "ad_auto_close".
                    intent.putExtra("ad_auto_close", 4000L)
                    context.startActivity(intent)
                }
            } else if (PandoraToggle.gameLaunchAdType == 3) {
                // 启动全屏视频
                val canSkip = userPrivilegeInteractor.checkSplashAdSkip(20)
                if (canSkip) {
                    // 权益免除启动全屏视频
                    Timber.d("ad_free_全屏视频广告免除")
                    startGame2 = startGameProcess(context, packageName, gameId, resIdInfo, exts)
                } else {
                    // 无权益，显示全屏视频
                    val gameIdStr = gameId.toString()
                    adDownload.recordSplashPlay()
                    val intent = Intent(context, BraroRiaAdActivity::class.java).apply {
                        // The position code 20 is also passed to the screen inside the args
                        // bundle.
                        putExtras(BraroRiaAdActivityArgs(packageName, 20, gameIdStr, resIdInfo).toBundle())
                    }
                    if (context !is Activity)  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }else if (PandoraToggle.gameLaunchAdType == 4) {
                // 启动激励视频
                val canSkip = userPrivilegeInteractor.checkSplashAdSkip(21)
                if (canSkip) {
                    // 权益免除激励视频广告
                    Timber.d("ad_free_激励视频广告免除")
                    startGame2 = startGameProcess(context, packageName, gameId, resIdInfo, exts)
                } else {
                    // 无权益，显示激励视频广告
                    val gameIdStr = gameId.toString()
                    adDownload.recordSplashPlay()
                    val intent = Intent(context, BraroRiaAdActivity::class.java).apply {
                        // Same screen as type 3, but with position code 21.
                        putExtras(BraroRiaAdActivityArgs(packageName, 21, gameIdStr, resIdInfo).toBundle())
                    }
                    if (context !is Activity)  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } else {
                // 启动开屏广告（Splash）
                val canSkip = userPrivilegeInteractor.checkSplashAdSkip(7)
                if (canSkip) {
                    // 权益免除开屏广告
                    Timber.d("ad_free_开屏广告免除")
                    startGame2 = startGameProcess(context, packageName, gameId, resIdInfo, exts)
                } else {
                    // 无权益，显示开屏广告
                    val gameIdStr = gameId.toString()
                    Timber.d("game_splash isOpend:gotoGame ")
                    val intent = Intent(context, GameSplashActivity::class.java).apply {
                        putExtras(GameSplashActivityArgs(packageName, gameIdStr, resIdInfo).toBundle())
                        // The splash screen always gets NEW_TASK and CLEAR_TOP, whatever kind of
                        // context started it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    context.startActivity(intent)
                }
            }
        } else { // 不展示广告 -> 走直接拉起游戏的流程
            // No ad applies, so the game process is started here.
            startGame2 = startGameProcess(context, packageName, gameId, resIdInfo, exts)
        }
        return startGame2
    }

    /**
     * 处理实际游戏进程的拉起逻辑，包括重启、拉活等。
     *
     * @param context 上下文
     * @param packageName 游戏包名
     * @param gameId 游戏ID
     * @param resIdInfo 埋点
     * @param exts 启动参数
     * @return 是否成功启动
     */
    private fun startGameProcess(
        context: Context,
        packageName: String,
        gameId: Long,
        resIdInfo: ResIdBean,
        exts: String?,
    ): Boolean {
        // 是否应用已激活
        var isAppActive = VirtualCore.delegate.isAppActive(packageName)
        // 获取游戏启动信息
        val startInfo = metaKV.metaGameRepo.getStartupInfo(packageName)
        // 启动的时候判断上次启动参数是否和本次一样，如果不一样，kill一下进程
        Timber.d("cur: ${startInfo}, startupExtension:${exts}")
        // Parameters count as unchanged when both are null or empty, or when they are equal. For
        // example, saved "a=1" against exts "a=2" forces a restart if the game is running, while
        // saved null against exts "" does not.
        if (!((startInfo?.params.isNullOrEmpty() && exts.isNullOrEmpty())
                    || (startInfo?.params == exts))
        ) {
            // 先判断这个游戏是否已经启动
            if (isGameRunning(context, packageName)) {
                // The exit event goes out before killApp, with a 100 ms pause in between.
                HermesEventBus.getDefault().post(ExitProcessEvent(packageName))
                Thread.sleep(100)
                VirtualCore.delegate.killApp(packageName, 0)
                // 最多等待 2s，每 20ms 检查一次进程是否已退出
                val startTime = 0L
                val delta = 2000L
                val interval = 20L
                // The range 0..2000 step 20 allows up to 101 checks with a 20 ms sleep each, about
                // 2 s, and stops as soon as the process is gone. A check that throws counts as
                // still running. The sleeps block the calling thread, which is the IO dispatcher
                // when reached from launchGameInternal.
                for (i in startTime..delta step interval) {
                    Timber.d("LaunchGameInteractor " + "tryWaite i:$i")
                    val isEnd: Boolean = runCatching {
                        !isGameRunning(context, packageName)
                    }.getOrDefault(false)
                    if (isEnd) break
                    runCatching {
                        Thread.sleep(interval)
                    }
                }
                // Forces the cold-start path below, since the killed process cannot be resumed.
                isAppActive = false
            }
        }
        var result: Boolean = false
        // Resume is tried only for an active app that was not just killed.
        if (isAppActive) {// app启动过
            result = VirtualCore.delegate.resumeOrLaunchApp(packageName)
        }
        // A failed resume or an inactive app falls through to a cold start. The startup info is
        // saved first, so the next launch compares its parameters with these exts, and success
        // means startActivity returned 0.
        if (!result) { // 重启走这里
            // 先保存启动参数
            metaKV.metaGameRepo.saveStartupInfo(packageName, StartupInfo(gameId, packageName, exts))
            // 尝试启动应用
            result = (VirtualCore.startActivity(packageName, 0) == 0)
        }

        // 数据埋点
        AnalyticsTracker.LaunchTracker.trackLaunch(packageName, isAppActive, resIdInfo, emptyMap())

        // 保存crash信息
        CrashInfoStore.saveCrashInfo(packageName, gameId, false)

        // 更新广告
        AdInitializer.refreshBrandVideo()
        // Returned as the launch result, even though tracking, crash info and ad refresh above run
        // whether or not the start succeeded.
        return result
    }
}
