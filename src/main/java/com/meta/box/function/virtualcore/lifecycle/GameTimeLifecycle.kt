/*
 * Measures how long a game stays in the foreground by running a five-second loop on the main
 * looper and adding each tick to stored play-time counters. Once the application is created in the
 * game's main process, startLoopr posts a message, and the handler runs dealLooperStatus and then
 * posts the next one. Each tick checks whether the app and its current activity are resumed. It
 * then feeds a single-session counter, sent through publishComment every minute, and a play-time
 * counter, sent as an analytics event every 30 minutes. Both counters are flushed early when the
 * app is not resumed. A non-null interceptor replaces the host application as the source of the
 * package name, app name and game id.
 */
package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics.Pandora
import app.analytics2.EventNames
import app.bridge.MVCore
import app.di.DeviceInfo2
import app.kv.DataStores
import app.session.AppEnvironment
import app.util2.DeviceUtils
import api.MetaApiService
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GameTimeLifecycle(private val mApplication: Application) : VirtualLifecycle() {

    /**
     * WHAT_LOOP tags the loop message; DELAY_TIME is both the tick interval and the amount added
     * to the counters per resumed tick.
     */
    val WHAT_LOOP = 1
    val DELAY_TIME = 5 * 1000L

    /**
     * Set only in onAfterApplicationCreated for the main game process; sendGametimeAnalys reads it
     * when there is no interceptor, so it must be set before the first flush.
     */
    lateinit var appName: String

    /**
     * Resolved lazily from the Koin global context, so Koin must be started before the first tick
     * uses them.
     */
    private val commonParamsProvider: DeviceInfo2 by lazy { GlobalContext.get().get<DeviceInfo2>() }
    private val metaRepository: MetaApiService by lazy { GlobalContext.get().get<MetaApiService>() }
    private val metaKV: DataStores by lazy { GlobalContext.get().get<DataStores>() }


    /**
     * Returning false lets the Handler's own handleMessage run as well; each WHAT_LOOP message
     * runs one tick and schedules the next one.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            if (it.what == WHAT_LOOP) {
                dealLooperStatus()
                startLoopr()
            }
            false
        }
    }

    //游戏 单次游戏时长
    private var singlePlayedTime = 0L

    //游戏 游玩游戏总时长
    private var gamePlayedTime = 0L

    /**
     * The last resumed activity, read by isApplicationResume through its mResumed field.
     */
    private var mCurrentAct: Activity? = null

    //单次游戏时长上报服务器间隔时间
    private var singleTimerTime = 60 * 1000L

    //游戏时长上报数据埋点间隔
    private var gameTimerTime = 30 * 60 * 1000L

    /**
     * When non-null, names and ids come from it and isTsGame returns true.
     */
    var interceptor: AppEnvironment? = null


    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        mCurrentAct = activity
    }

    /**
     * Converts milliseconds to seconds (65000 becomes 65) and uses "0" when no game id is stored.
     * On success it writes the in-memory singlePlayedTime back to storage, which holds only the
     * time counted since the flush.
     */
    private fun updateSingleGametime(storeSingleTime: Long) = GlobalScope.launch {
        val pkg = getPackageName()
        val resIdBean = metaKV.getAnalyticKV().getShownResIdBean(pkg) ?: ResIdBean()
        val duration = storeSingleTime / 1000

        metaRepository.publishComment(commonParamsProvider.sessionKey,
            resIdBean.gameId ?: "0",
            duration,
            pkg,
            commonParamsProvider.getMacAddress(),
            commonParamsProvider.versionCode
        ).collect{
            if (it.isSuccess) {
                metaKV.getAnalyticKV().setSingleGameTime(pkg, singlePlayedTime)
            }
        }

    }

    /**
     * 处理定时信息
     */
    fun dealLooperStatus() {
        val appResume = isApplicationResume()
        dealSingleGameTime(appResume)
        dealPlayedGameTime(appResume)
    }

    /**
     * Each resumed tick adds 5000, so twelve ticks reach 60000 and trigger a flush. A non-resumed
     * tick flushes any non-zero pending time, and zero time sends nothing. The value sent is the
     * stored total, not the in-memory counter.
     */
    private fun dealSingleGameTime(isResume: Boolean) {
        if (isResume) {
            singlePlayedTime += DELAY_TIME
            updateSinglePlayedTimeCache(DELAY_TIME)
        }

        if ((!isResume || singlePlayedTime >= singleTimerTime) && singlePlayedTime > 0) {
            val storeSingleTime: Long =
                metaKV.getAnalyticKV().getSingleGameTime(getPackageName())
            // Reset before the asynchronous send, so the next tick starts counting again at once.
            singlePlayedTime = 0
            updateSingleGametime(storeSingleTime)
        }
    }

    /**
     * Works the same way with a 30-minute threshold, which is 360 resumed ticks.
     */
    private fun dealPlayedGameTime(isResume: Boolean) {
        if (isResume) {
            gamePlayedTime += DELAY_TIME
            updatePlayedTimeCache(DELAY_TIME)
        }

        if ((!isResume || gamePlayedTime >= gameTimerTime) && gamePlayedTime > 0) {
            val storePlayedTime: Long =
                metaKV.getAnalyticKV()
                    .getPlayTimeLastDurationOfPackage(getPackageName())
            gamePlayedTime = 0

            // Cleared before sending; the event uses the value already read into storePlayedTime.
            clearPlayedTimeCache()

            sendGametimeAnalys(storePlayedTime)
        }
    }

    /**
     * Removing first keeps at most one pending message, so repeated calls never speed up the loop.
     */
    fun startLoopr() {
        handler.removeMessages(WHAT_LOOP)
        handler.sendEmptyMessageDelayed(WHAT_LOOP, DELAY_TIME)
    }

    /**
     * 判断是否是游戏主进程
     */
    private fun isGameMainProcess(context: Context, processPid: Int): Boolean {
        // Finds the running process whose pid matches. With an interceptor it asks hasPermission
        // about that process name; without one the name must equal the package name exactly, so
        // secondary processes named like "pkg:remote" fail. Returns false when the list is null or
        // the pid is absent.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = am.runningAppProcesses ?: return false
        var isGameProcess = false
        for (procInfo in appProcesses) {
            if (procInfo.pid == processPid) {
                val packageName = procInfo.processName
                isGameProcess = if (interceptor != null) {
                    interceptor!!.hasPermission(packageName)
                } else {
                    mApplication.packageName == packageName
                }
                break
            }
        }
        return isGameProcess
    }

    /**
     * 获取 create 的游戏的 appName
     */
    private fun getCurAppName(): String {
        // Prefers the interceptor's name. Otherwise it uses the package manager label, and any
        // failure, including a label that is not a String, yields "name not found".
        return if (interceptor != null) {
            interceptor?.getAppName() ?: let {
                runCatching {
                    mApplication.packageManager.getApplicationLabel(
                        mApplication.packageManager.getApplicationInfo(
                            mApplication.packageName,
                            0
                        )
                    ) as String
                }.getOrDefault("name not found")
            }
        } else {
            runCatching {
                mApplication.packageManager.getApplicationLabel(
                    mApplication.packageManager.getApplicationInfo(
                        mApplication.packageName,
                        0
                    )
                ) as String
            }.getOrDefault("name not found")
        }
    }

    private fun getPackageName(): String {
        return if (interceptor != null) {
            interceptor?.getPackageName() ?: let {
                mApplication.packageName
            }
        } else {
            mApplication.packageName
        }
    }

    /**
     * 游戏进程是否就绪 应用程序是否在运行
     */
    private fun isApplicationResume(): Boolean {
        // An empty package name counts as not resumed.
        if (getPackageName().isEmpty() || getPackageName().isNotEmpty() && getPackageName().length <= 0) {
            return false
        }
        // Foreground state alone is not enough; the current activity's mResumed field is also read
        // by reflection.
        val isAppForeground = DeviceUtils.isAppInForeground(mApplication)
        var mResumed: Boolean? = null
        if (mCurrentAct != null) {
            try {
                //反射查找该字段，沿父类逐级查找
                var clazz: Class<*>? = mCurrentAct!!.javaClass
                var field: Field? = null
                // Climbs the superclass chain until a class declares mResumed; if none does, the
                // field stays null.
                while (clazz != null) {
                    try {
                        field = clazz.getDeclaredField("mResumed")
                        break
                    } catch (e: Exception) {
                        clazz = clazz.superclass
                        DeviceUtils.findDeclaredField(clazz, "mResumed")
                    }
                }
                field?.isAccessible = true
                val mResumedField = field?.get(mCurrentAct)
                if (mResumedField is Boolean) {
                    mResumed = mResumedField
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Falls back to foreground state alone when there is no activity, no field, a non-Boolean
        // value or a reflection error.
        return if (mResumed == null) {
            isAppForeground
        } else isAppForeground && mResumed
    }

    /**
     * Adds the tick to four counters: pending time for this package, today's total for all apps,
     * today's total for this package, and the all-time total. The day keys use yyyy-MM-dd in the
     * device time zone, so a tick at 23:59:58 counts toward that day.
     */
    private fun updatePlayedTimeCache(delayTime: Long) {
        val pkg: String = getPackageName()

        val lastDur = metaKV.getAnalyticKV().getPlayTimeLastDurationOfPackage(pkg)
        metaKV.getAnalyticKV().setPlayTimeLastDuration(pkg, lastDur + delayTime)

        //  当日游玩时长--所有应用
        val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))
        val oneDayAllPlayTime = metaKV.getAnalyticKV().getPlayTimeLastDuration(yyyy_MM_dd)
        metaKV.getAnalyticKV().mmkv.putLong("key_play_time_last_duration_" + yyyy_MM_dd, oneDayAllPlayTime + delayTime)

        //当日该游戏游玩时长
        val onceAllDayGame = metaKV.getAnalyticKV().mmkv.getLong("key_play_time_last_duration_" + yyyy_MM_dd + pkg, 0L)
        metaKV.getAnalyticKV().mmkv.putLong("key_play_time_last_duration_" + yyyy_MM_dd + pkg, onceAllDayGame + delayTime)

        //游玩总时长
        val allTimeAllGame = metaKV.getAnalyticKV().getPlayTimeAllDuration()
        metaKV.getAnalyticKV().mmkv.putLong("key_play_time_all_duration_", allTimeAllGame + delayTime)
    }

    //清理游玩时长轮询数据
    private fun clearPlayedTimeCache() {
        metaKV.getAnalyticKV()
            .setPlayTimeLastDuration(getPackageName(), 0)
    }

    /**
     * Keeps the pending single-session total in storage so it accumulates across ticks until a
     * flush reads it.
     */
    private fun updateSinglePlayedTimeCache(delayTime: Long) {
        val pkg = getPackageName()
        val storeSingleTime: Long =
            metaKV.getAnalyticKV().getSingleGameTime(pkg)
        metaKV.getAnalyticKV()
            .setSingleGameTime(pkg, storeSingleTime + delayTime)
    }

    /**
     * With an interceptor, the game id and app name come from MVCore.provider and game_type is
     * sent empty. isfirstplay is read first and then key_is_first_<pkg> is set to false.
     */
    private fun sendGametimeAnalys(playTime: Long) {
        val pkg = getPackageName()
        val resId = metaKV.getAnalyticKV().getShownResIdBean(pkg) ?: ResIdBean()
        val downloadResId: ResIdBean = metaKV.getAnalyticKV().getDownloadResIdBean(pkg) ?: ResIdBean()
        val isMWGame = isTsGame()
        val gameId = if (!isMWGame) resId.gameId ?: "0" else MVCore.provider.getGameId()
        val reqId = resId.reqId ?: ""
        val paramsExtra = resId.paramExtra ?: ""
        val gameType = resId.getGameType()
        val isFirstPlay0 = metaKV.getAnalyticKV().isFirstLaunch(pkg)
        metaKV.getAnalyticKV().analyticsGameMmkv.putBoolean("key_is_first_$pkg", false)

        val launchType = metaKV.getAnalyticKV().getLaunchRecordType(pkg)

        val appName = if (!isTsGame()) this.appName else MVCore.provider.getAppName()
        Pandora.instance.newEvent(EventNames.playGame).putParams(
            mapOf(
                Pair("gameid", gameId),
                Pair("packagename", pkg),
                Pair("appname", appName),
                Pair("playtime", playTime),
                Pair("launchtype", launchType),
                Pair("isfirstplay", if (isFirstPlay0) "yes" else ""),
                Pair("show_categoryid", resId.categoryId),
                Pair("download_categoryid", downloadResId.categoryId),
                Pair("reqid", reqId),
                Pair("show_paramextra", paramsExtra),
                Pair("show_param1", resId.param1),
                Pair("show_param2", resId.param2),
                Pair("game_type", if (isTsGame()) "" else gameType)
            )
        ).send()
    }

    /**
     * 触发手动点击事件 ，不需要走轮询
     */
    fun dealMWPlayGameTime(call: () -> Unit) {
        // Runs only with a logged-in interceptor; it forces both counters to flush and then calls
        // call, which is skipped otherwise.
        val inter = interceptor
        if (inter != null && inter.isLoggedIn()) {
            dealSingleGameTime(false)
            dealPlayedGameTime(false)
            call()
        }
    }

    private fun isTsGame() : Boolean {
        return interceptor!=null
    }

    /**
     * Only the main game process starts the loop; any other process clears pending messages.
     */
    override fun onAfterApplicationCreated(app: Application) {
        super.onAfterApplicationCreated(app)
        val myPid = android.os.Process.myPid()
        if (isGameMainProcess(app, myPid)) {
            appName = getCurAppName()
            startLoopr()
        } else {
            handler.removeMessages(WHAT_LOOP)
            handler.removeCallbacksAndMessages(null)
        }
    }

}
