/*
 * Decides when ad-free perks, the skip view, brand videos and membership exposure popups apply to
 * a game, and shows the matching floating notices. Most checks combine remote A/B switches read
 * through Pandora.instance.getAbValue with per-user counters in two MMKV stores, reached through a
 * lazily built AdFreeStore. Several "should show" methods also write a show time or count, so each
 * true answer counts as a display. recordAdFreeUse bumps the daily counter and posts an
 * AdFreeEvent on the Hermes bus this instance joins at construction. The onEvent handlers then
 * draw overlays over the activity last passed to setCurrentActivity, but only when the event's
 * package equals that activity's package.
 */
package adfree

import app.analytics.Pandora
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.ad.R
import com.meta.box.ad.entrance.adfree.view.FloatNoticeView
import com.meta.box.ad.entrance.adfree.view.MemberExposureView
import com.tencent.mmkv.MMKV
import app.analytics.event.AdFreeEvent
import app.analytics.event.MemberExposureEvent
import app.analytics.event.MembershipEvents
import app.dallavel.NoticeShowAction
import game.GameHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe
import app.adfree.AdFreeStore
import app.activity.GsonHolder
import xiaofei.library.hermes.eventbus.HermesEventBus
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet

class AdFreeManager(metaApp: Application) {
    val metaApplication = metaApp
    val commonKv = MMKV.mmkvWithID("id_common", 2)
    val metaAppKv = MMKV.mmkvWithID("id_meta_app", 2)
    /**
     * Weak so the held activity can still be collected; every reader calls get() and does nothing
     * when it returns null.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * True when the real display width exceeds its height, as measured in setCurrentActivity; it
     * moves the member exposure popup from the center to the right edge.
     */
    var landscape: Boolean = false
    /**
     * Built on first read of privilegeKv, so the store wraps both MMKV instances above without
     * doing work at construction.
     */
    val privilegeLazy = lazy { AdFreeStore(commonKv, metaAppKv) }

    init {
        HermesEventBus.getDefault().register(this)
    }

    /**
     * The A/B switch defaults to false, so the invite path stays off unless the remote config
     * enables it.
     */
    fun isInviteUserNoAdPrivilege(): Boolean {
        return Pandora.instance.getAbValue(
            "control_video_invite_user_for_no_ad_privilege",
            false
        )
    }

    val privilegeKv: AdFreeStore get() = privilegeLazy.value

    /**
     * Opens the web-jump activity with the stored ad_recharge_url, or the fixed fallback when that
     * is null or empty, followed by source, an ampersand and type. With the defaults and no stored
     * value, this yields the fallback plus ?source=ad&type=1. A caller passing its own source must
     * include the leading question mark.
     */
    fun openRechargePage(
        activity: Activity, source: String = "?source=ad",
        type: String = "type=1", gamePackageName: String? = null
    ) {
        activity.startActivity(Intent("com.meta.box.ui.web.jump").apply {
            putExtras(Bundle().apply {
                val url = privilegeKv.metaAppMmkv.getString(
                    "ad_recharge_url",
                    ""
                )
                val urlString = StringBuilder(
                    url.takeIf {
                        !it.isNullOrEmpty()
                    } ?: "https://recharge.example/home/freeadsecond"
                )
                putString("url", "$urlString$source&$type")

                putString("statusBarColor", "#FF8938")
                putBoolean("showTitle", false)
                putString("gamePackageName", gamePackageName)
            })
        })
    }

    /**
     * Returns true only when the ad-remove switch is on, the user holds ad privilege, and the
     * package is in the stored remove-ad list. A null list counts as not listed.
     */
    fun isAdFreeVipForGame(gamePackageName: String): Boolean {
        var ss = false
        if (!isAdRemoveFunOpen()) {
        } else {
            val isAdPrivilege = privilegeKv.isAdPrivilege()
            var isHasRemoveAd = false
            Timber.d("ad_free_isRemoveAdSet")
            val set = privilegeKv.getRemoveAdList()
            if (set?.contains(gamePackageName) == true) {
                isHasRemoveAd = true
            }
            Timber.d(
                "ad_free_isAdFreeVip isAdPrivilege=%s  isAdRemove=%s",
                isAdPrivilege, isHasRemoveAd
            )
            ss = isAdPrivilege && isHasRemoveAd
        }
        return ss
    }

    /**
     * A true is_lock_entrance flag (default false) blocks both the skip view and the member
     * exposure checks below.
     */
    fun isLockEntrance(): Boolean {
        val kv = privilegeKv.metaAppMmkv
        val isHit = kv.getBoolean("is_lock_entrance", false)
        Timber.d("ad_free_isHit %s", isHit)
        return kv.getBoolean("is_lock_entrance", false)
    }

    /**
     * Each true result is also recorded: the show-day counter goes up by one and today's midnight
     * is stored as the last show day. Example: with a stored count of 1, GameHelper.needShowDay at
     * 3 and privilegeKv.shouldShowBrandVideo() false, the result is true and the count becomes 2.
     * Once the count reaches 3, the result is false.
     */
    fun shouldShowBrandVideo(): Boolean {
        val metaAppKv = privilegeKv.metaAppMmkv
        val localShowDay = metaAppKv.getInt("brand_video_show_day", 0)
        Timber.d(
            "onBrandVideoShow: " +
                    "localShowDay:$localShowDay, needShowDay:${GameHelper.needShowDay}, " +
                    "isTodayShowedBrandVideo:${privilegeKv.shouldShowBrandVideo()}"
        )
        val shouldShow =
            localShowDay < GameHelper.needShowDay && !privilegeKv.shouldShowBrandVideo()
        if (shouldShow) {
            metaAppKv.putInt("brand_video_show_day", localShowDay + 1)
            privilegeKv.metaAppMmkv.putLong("last_show_brand_video_day", getTodayTime())
        }
        return shouldShow
    }


    /**
     * Defaults to true, so the ad-remove feature counts as on when the remote config has no value.
     */
    fun isAdRemoveFunOpen(): Boolean {
        Timber.d(
            "ad_free_isOpenAdFreeToggle =%s",
            Pandora.instance.getAbValue("control_ad_remove_fun", true)
        )
        return Pandora.instance.getAbValue("control_ad_remove_fun", true)
    }

    /**
     * First requires isAdFreeVipForGame. The ad is kept when the package is a key in the
     * block_ad_game JSON map and type is in the block_ad_type set. Otherwise ads are removed only
     * while today's count is below the daily allowance: a count of 2 with an allowance of 3 gives
     * true, and a count of 3 gives false.
     */
    fun isRemoveAdByGame(gamePackageName: String, type: String): Boolean {
        Timber.d("ad_free_isRemoveAdByGame %s", type)
        val isAdFreeVip = isAdFreeVipForGame(gamePackageName)
        if (!isAdFreeVip) {
            return false
        }
        val gsonInstance = Gson()
        val str = privilegeKv.metaAppMmkv.getString("block_ad_game", "")
        // Malformed JSON is logged and treated as an empty map, so no game is blocked.
        val blockAdGameMap: HashMap<String, HashSet<String>>? = try {
            gsonInstance.fromJson(str, object : TypeToken<HashMap<String, HashSet<String>>>() {}.type)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val map = blockAdGameMap ?: HashMap()
        var blockAd = false
        if (map.containsKey(gamePackageName)) {
            @Suppress("UNCHECKED_CAST")
            blockAd =
                (privilegeKv.metaAppMmkv.getStringSet("block_ad_type", HashSet()) as HashSet<String>)
                    .contains(type)
        }
        return if (blockAd) {
            false
        } else {
            val isAdPrivilege = privilegeKv.isAdPrivilege()
            val adCountComplete =
                privilegeKv.getAdFreeCountToday() < privilegeKv.getAdFreeCountOneDay()
            return isAdPrivilege && adCountComplete
        }
    }

    /**
     * Checks run in order: a locked entrance or existing privilege, then the A/B list, then
     * today's limits. A true result records nothing; showing is recorded separately through
     * recordMemberExposure.
     */
    fun shouldShowMemberExposure(gamePackageName: String): Boolean {
        if (isLockEntrance() || privilegeKv.isAdPrivilege()) {
            return false
        }

        // The switch is a comma-separated list, and exposure continues only when one entry is
        // exactly 1. For example, "0,1" passes, while "0,2" or an empty value returns false.
        val openMemberExposure = !Pandora.instance.getAbValue(
            "control_member_exposure_show",
            ""
        ).split(",").contains("1")
        if (openMemberExposure) return false

        // 先判断今日是否展示过已经 该球达到展示次数了
        val hasExposureToday = getTodayTime() <= privilegeKv.metaAppMmkv.getLong(
            "show_member_exposure_time_last" + privilegeKv.getKeySuffix(),
            0L
        )
        // The stored time is a midnight from getTodayTime, so it reaches today's midnight only if
        // an exposure was recorded today. Otherwise the old per-game counts and time are cleared
        // and the popup is allowed.
        if (!hasExposureToday) {
            privilegeKv.metaAppMmkv.putString(
                "show_member_exposure_count" + privilegeKv.getKeySuffix(),
                null
            )
            privilegeKv.metaAppMmkv.putLong(
                "show_member_exposure_time_last" + privilegeKv.getKeySuffix(),
                0L
            )
        } else {
            // 今日已展示过该弹窗 判断是否超过最大展示弹窗数量
            val allCountJson = privilegeKv.metaAppMmkv.getString(
                "show_member_exposure_count" + privilegeKv.getKeySuffix(),
                null
            )
            val game: HashMap<String, Int>? = try {
                Gson().fromJson(allCountJson, object : TypeToken<HashMap<String, Int>>() {}.type)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // First limit: the number of distinct games shown today. With
            // key_member_exposure_game_count at 2 and two games already in the map, every game is
            // refused. An unset limit of 0 refuses every game once anything was shown today.
            if ((game?.keys?.size
                    ?: 0) >= privilegeKv.metaAppMmkv.getInt("key_member_exposure_game_count", 0)
            ) {
                return false
            }
            // 判断某个玩游戏是否超过每个游戏同一天最大的展示次数
            val countByGameJson = privilegeKv.metaAppMmkv.getString(
                "show_member_exposure_count" + privilegeKv.getKeySuffix(),
                null
            )
            val countByGame: HashMap<String, Int>? = try {
                Gson().fromJson(countByGameJson, object : TypeToken<HashMap<String, Int>>() {}.type)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // A game not shown today counts as 0. With a per-game limit of 2, it passes until
            // recordMemberExposure has run twice for it.
            val showCount = countByGame?.get(gamePackageName) ?: 0

            if (showCount >= privilegeKv.metaAppMmkv.getInt("key_member_exposure_count", 0)) {
                return false
            }
        }
        return true
    }

    /**
     * Formats the current time as a yyyy-MM-dd string in the default time zone and parses it back,
     * which drops the time of day. A call at 14:30 returns the millis of 00:00 that day. A parse
     * failure yields 0.
     */
    private fun getTodayTime(): Long {
        var todayTime: Long
        try {
            @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd")
            @SuppressLint("SimpleDateFormat") val toDay =
                simpleDateFormat.format(Calendar.getInstance().time)
            todayTime = simpleDateFormat.parse(toDay).time
        } catch (e: ParseException) {
            e.printStackTrace()
            todayTime = 0
        }

        return todayTime
    }

    /**
     * adRemoveControl picks the mode. Mode 0 always allows the view. Mode 1 allows it only when
     * more than ten minutes have passed since the stored show time, so a show 9 minutes ago gives
     * false. Any other value never allows it.
     */
    fun shouldShowSkipView(): Boolean {
        val adRemoveCongtrol = privilegeKv.adRemoveControl
        var isShowForNoAd = when (adRemoveCongtrol) {
            0 -> {
                true
            }

            1 -> {
                val lastShowTime = privilegeKv.metaAppMmkv.getLong(
                    "show_skip_view_time" + privilegeKv.getKeySuffix(),
                    0L
                )
                (System.currentTimeMillis() - lastShowTime) > (DateUtils.MINUTE_IN_MILLIS * 10)
            }

            else -> {
                false
            }
        }
        // The ad-free reason also needs the user to lack privilege and the feature switch to be
        // on. The invite switch alone is enough, and a locked entrance overrides both.
        isShowForNoAd = isShowForNoAd && !privilegeKv.isAdPrivilege() && isAdRemoveFunOpen()
        val isShowForInviteUser = isInviteUserNoAdPrivilege()
        val isShow = !isLockEntrance() && (isShowForNoAd || isShowForInviteUser)
        Timber
            .d(
                "ad_free_isShowSkipView " +
                        "isShowForNoAd=$isShowForNoAd " +
                        "isShowForInviteUser=$isShowForInviteUser %s", isShow
            )
        // The time stamped here is what the ten-minute check in mode 1 reads on the next call.
        if (isShow) {
            privilegeKv.metaAppMmkv.putLong(
                "show_skip_view_time" + privilegeKv.getKeySuffix(),
                System.currentTimeMillis()
            )
        }
        return isShow
    }

    /**
     * Adds one to the per-user count, stores today's midnight, then sends an analytics event. When
     * s is null, gameId comes from the key_all_play_game_info JSON map keyed by package, or is an
     * empty string if the entry is missing or unreadable.
     */
    fun recordAdFreeUse(
        gamePkg: String,
        position: Int,
        freeType: String = "normal",
        s: String? = null,
    ) {
        val myCount = privilegeKv.getAdFreeCountToday()
        privilegeKv.metaAppMmkv.putInt(
            "game_ad_free_count" + privilegeKv.getKeySuffix(),
            myCount + 1
        )
        val todayTime = getTodayTime()
        privilegeKv.metaAppMmkv.putLong(
            "game_last_ad_free_time" + privilegeKv.getKeySuffix(),
            todayTime
        )

        // 埋点
        val paramsMap = HashMap<String, Any>().apply {
            put("pos", position)
            put("gamepkg", gamePkg)
            put("free_type", freeType)
            put("gameId", s ?: run {
                val allPlayGameJson =
                    privilegeKv.metaAppMmkv.getString("key_all_play_game_info", null) ?: ""
                val allPlayGame: HashMap<String, String>? = try {
                    Gson().fromJson(
                        allPlayGameJson,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
                allPlayGame?.get(gamePkg) ?: ""
            })
        }
        val builder = Pandora.instance.event(MembershipEvents.membersAdRemove)
        builder.putParams(paramsMap)
        builder.send()

        // 免除广告的次数增加一次
        Timber.d("ad_free_免除广告的次数增加一次")
        // The bus delivers AdFreeEvent to this instance's own onEvent handler, which shows the
        // remaining count over the current activity.
        HermesEventBus.getDefault().post(AdFreeEvent(gamePkg))
    }

    /**
     * Also recomputes landscape from the real display size; if the size can't be read, landscape
     * is false. For example, 2340 by 1080 gives true.
     */
    fun setCurrentActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        val rotation = getRealWindowSizes(activity)
        landscape = rotation?.run { this[0] > this[1] } ?: false
        Timber.d("_member_exposure_showed_setCurrentActivity $activity    $landscape")
    }

    /**
     * getRealMetrics gives the full display size, including system bar areas. Returns null when
     * there is no default display or the call throws.
     */
    private fun getRealWindowSizes(activity: Activity): IntArray? {
        var sizes: IntArray? = null
        val defaultDisplay = activity.getSystemService(Context.WINDOW_SERVICE).let {
            (it as WindowManager).defaultDisplay
        }
        if (defaultDisplay != null) {
            try {
                val realMetrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(realMetrics)
                sizes = realMetrics.run {
                    intArrayOf(this.widthPixels, this.heightPixels)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sizes
    }

    /**
     * Stores today's midnight as the last exposure time and adds one to this game's entry in the
     * per-day count map. A missing or unreadable map starts fresh, so the first call for a game
     * writes a count of 1.
     */
    fun recordMemberExposure(gamePkg: String) {
        privilegeKv.metaAppMmkv.putLong(
            "show_member_exposure_time_last" + privilegeKv.getKeySuffix(),
            getTodayTime()
        )
        val countJson = privilegeKv.metaAppMmkv.getString(
            "show_member_exposure_count" + privilegeKv.getKeySuffix(),
            null
        )
        val countMap: HashMap<String, Int>? = try {
            Gson().fromJson(countJson, object : TypeToken<HashMap<String, Int>>() {}.type)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val map = countMap ?: HashMap()
        val showCountByGame = map[gamePkg] ?: 0
        map[gamePkg] = showCountByGame + 1
        privilegeKv.metaAppMmkv.putString(
            "show_member_exposure_count" + privilegeKv.getKeySuffix(),
            GsonHolder.gson.toJson(map)
        )
    }

    /**
     * Ignores events for other packages, or when no activity is held, since a null package never
     * matches. Remaining uses are the daily allowance minus today's count: an allowance of 3 with
     * a count of 1 shows 2.
     */
    @Subscribe
    fun onEvent(info: AdFreeEvent) {
        Timber.d("ad_free_AdFreeEvent%s", info.gamePkg)
        if (!info.gamePkg.equals(activityRef?.get()?.application?.packageName, ignoreCase = false)) return
        val myCount = privilegeKv.getAdFreeCountToday()
        val freeType = privilegeKv.getAdFreeCountOneDay() - myCount
        activityRef?.get()?.also { currentActivity ->
            showFreeAdNotification(currentActivity, freeType)
        }
    }

    /**
     * A negative remainder, which occurs when today's count exceeds the allowance, is shown as 0.
     */
    private fun showFreeAdNotification(activity: Activity, freeType: Int) {
        val fixType = if (freeType <= 0) 0 else freeType
        showDallaVel(metaApplication, activity, fixType)
    }

    /**
     * Hosts the notice in a new RelativeLayout added directly to the activity's window manager at
     * the top, then sets the count text. It then runs AttachDallaVelAction with the decor view and
     * posts a NoticeHideTask on the notice root, whose callback runs DallaVelRemover through
     * NoticeShowAction.
     */
    private fun showDallaVel(context: Context, activity: Activity, type: Int) {
        Timber.d("ad_free_showDallaVel ： type: $type")
        val dallaVelView = FloatNoticeView(context)
        val reference = WeakReference(dallaVelView)
        val decorView = activity.window?.decorView as ViewGroup?
        val noticeView = reference.get()
        Timber.d("onActivityResumed %s ", activity)
        // Nothing is shown when the activity window has no decor view.
        if (decorView != null && noticeView != null) {
            val container = RelativeLayout(context)
            container.addView(noticeView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val windowManager = activity.windowManager
            val params = WindowManager.LayoutParams()
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.flags = 201654568
            params.type = 99
            params.gravity = Gravity.TOP
            params.format = 1
            windowManager.addView(container, params)
            val countText = context.getString(R.string.ad_free_count, type)
            val showAction = AttachDallaVelAction(noticeView, decorView)
            val dismissAction = DallaVelRemover(noticeView, activity, container)
            dallaVelView.findViewById<TextView>(R.id.tv_notification_count)!!.text = countText
            showAction.invoke()
            val callback = NoticeShowAction(dismissAction)
            val rootLayout = dallaVelView.findViewById<LinearLayout>(R.id.float_notice_root_layout)!!
            rootLayout.post(NoticeHideTask(rootLayout) { callback.invoke() })
        } else {
            Timber.d("onActivityResumed $decorView  $noticeView")
        }
    }

    /**
     * Uses the same package filter as the ad-free handler. It sends the exposure-page analytics
     * event with source 0 before drawing, and passes the daily allowance as the text to show.
     */
    @Subscribe
    fun onEvent(info: MemberExposureEvent) {
        Timber.d("member_exposure_showed_showExposureView %s", info.gamePkg)
        if (!info.gamePkg.equals(activityRef?.get()?.application?.packageName, ignoreCase = false)) return
        val runner = Pandora.instance.event(MembershipEvents.memberExposurePageShow)
        runner.putParams(mapOf(Pair("source", 0)))
        runner.send()

        activityRef?.get()?.let { activity ->
            showMemberExposure(
                metaApplication
                , activity, privilegeKv.getAdFreeCountOneDay()
                    .toString(), landscape
            )
        }
    }

    /**
     * Places the exposure view inside a new container window sized to its content: centered in
     * portrait, or right-aligned and vertically centered in landscape.
     */
    private fun showMemberExposure(
        context: Context,
        activity: Activity,
        exposureTimeString: String,
        landscape: Boolean
    ) {
        Timber.d("member_exposure_showed %s", activity)
        val memberExposureView = MemberExposureView(context)
        val reference = WeakReference(memberExposureView)
        val decorView = activity.window?.decorView as ViewGroup?
        val exposureView = reference.get()
        Timber.d("onActivityResumed %s ", activity)
        if (decorView != null && exposureView != null) {
            val container = RelativeLayout(context)
            container.addView(exposureView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val windowManager = activity.windowManager
            val params = WindowManager.LayoutParams()
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.flags = 201654568
            params.type = 99
            params.format = 1
            if (landscape) {
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                val displayMetrics = activity.resources.displayMetrics
                // Converts 10 dp to pixels with rounding: a density of 3.0 gives 30.5, truncated
                // to 30 pixels from the right edge.
                params.x = (displayMetrics.density * 10.0f + 0.5f).toInt()
            } else {
                params.gravity = Gravity.CENTER
            }
            windowManager.addView(container, params)
            val content = context.getString(R.string.member_content, exposureTimeString)
            // The recharge button runs ReportSourceAction with true. The close button detaches
            // only the exposure view from its current parent.
            val rechargeAction = ReportSourceAction(activity)
            memberExposureView.findViewById<TextView>(R.id.tv_member_content)!!.text = content
            memberExposureView.findViewById<TextView>(R.id.tc_member_recharge)!!
                .setOnClickListener { rechargeAction.invoke(true) }
            memberExposureView.findViewById<ImageView>(R.id.img_member_close)!!
                .setOnClickListener { (exposureView.parent as? ViewGroup)?.removeView(exposureView) }
            // only attach to the decor view when not already attached elsewhere
            if (exposureView.parent == null) {
                decorView.addView(exposureView)
            }
            // Runs in GlobalScope, so the work is not cancelled along with the activity.
            // memberExposureCoroutine receives the view, the activity and the container window.
            GlobalScope.launch {
                memberExposureCoroutine(exposureView, activity, container)
            }
        } else {
            Timber.d("onActivityResumed $decorView  $exposureView")
        }
    }
}
