/*
 * Shows a full-screen video ad at position 2 while a game downloads, and floats a card over the
 * current page. The card tracks that game's download and lets the user launch the game once it
 * finishes. All setup runs at construction: when the network is up and AdPolicy allows it, the
 * controller registers for lifecycle events, adds the card, may attach an AdFreeObserver,
 * subscribes to download callbacks and loads the ad. Download callbacks, filtered by package name,
 * drive the card's progress ring; onSucceed sets downloadSuccess, which startLaunchGame requires,
 * and then launches the game at once. Ad callbacks write show timestamps and counters to key-value
 * stores and send analytics events, and ON_DESTROY removes the card and clears the binding so that
 * later callbacks change nothing.
 */
package com.meta.box.function.ad.download

import adfree.AdFreeManager
import adfree.AdFreeObserver
import app.ad.AdPolicy
import app.ad.AdInitializer
import app.analytics.Pandora
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import ad.bridge.CallbackSender
import ad.callback.AdEventCallback
import com.bumptech.glide.Glide
import com.meta.android.bobtail.BobtailSdkParam
import com.meta.box.BuildConfig
import com.meta.box.ad.entrance.activity.BrandVideoActivity
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.ViewDownloadAdBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.view.CircleProgressBar
import coroutine.CoroutineScopes
import app.analytics2.EventNames
import app.ui.handlers.setOnClickListenerDefault
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ad.fullscreen.FullscreenVideoAd
import app.interactor.LaunchGameInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import game.GameHelper
import org.koin.core.context.GlobalContext
import app.util2.DateTimeUtils
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import timber.log.Timber
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap

/**
 * activityWeakRef may be null or already cleared; then no card or ad is set up, although init
 * still bumps the trigger counters when the network is available.
 */
class DownloadAdController(
    private val activityWeakRef: WeakReference<AppCompatActivity>?,
    private val lifecycleOwner: LifecycleOwner,
    private val metaAppInfo: MetaAppInfoEntity,
    private val resIdBean: ResIdBean = ResIdBean()
) : LifecycleObserver, GameDownloaderInteractor.DownloadCallback {

    /**
     * Binding for the floating card; it is null until initView runs and again after destroy, so
     * every later access goes through safe calls and does nothing.
     */
    private var adInflateView: ViewDownloadAdBinding? = null

    /**
     * Set only by onSucceed for this game and cleared on destroy; startLaunchGame returns early
     * while it is false, so taps on the card during the download are ignored.
     */
    private var downloadSuccess = false

    /**
     * Re-entry guard for startLaunchGame: set before the launch coroutine starts and cleared only
     * after the launch result comes back.
     */
    private var launchingGame: Boolean = false

    private val downloadInteractor by lazy { GlobalContext.get().get<GameDownloaderInteractor>() }
    private val adFreeInteractor: AdFreeManager = GlobalContext.get().get()
    private val metaKV by lazy { GlobalContext.get().get<DataStores>() }

    private val launchGameInteractor by lazy { GlobalContext.get().get<LaunchGameInteractor>() }

    /**
     * Wall-clock millis of the last onReport; it stays 0 until then, so if another callback fires
     * first, the elapsed time it sends equals the raw current time.
     */
    private var adShowTime = 0L

    init {
        // Without network nothing happens at all: no event, no ad and no counter change.
        if (NetworkMonitor.isNetworkAvailable()) {
            Pandora.track(EventNames.eventDownloadAdTrigger).send()
            val uuid = AdInitializer.adConfig.accountCache.userId

            Timber.Forest.d("uuid: (${uuid ?: ""})")
            if (AdPolicy.canShowDownloadAd()) {
                Timber.Forest.d("canPlayDownloadAd")
                // The observer is added only on this branch, so destroy is wired up only when the
                // ad is allowed.
                lifecycleOwner.lifecycle.addObserver(this)
                // Order matters: the card must exist before download callbacks arrive, because
                // they update it. If the activity has already been collected, none of these four
                // steps runs.
                activityWeakRef?.get()?.let {
                    initView(it)
                    initSkipView()
                    downloadInteractor.observe(lifecycleOwner, this)
                    playAd(it)
                }
            } else {
                Timber.Forest.d("canPlayDownloadAd false")
            }
            // Both counters grow on every networked trigger, whether or not the ad is allowed.
            // onReport resets only the last count, so it holds the triggers since the last shown
            // ad; for example, three triggers with no ad shown take it from 0 to 3.
            metaKV.getAdTimestampStore().run {
                mmkv.putInt("key_download_ad_total_count", mmkv.getInt("key_download_ad_total_count", 0) + 1)
                mmkv.putInt("key_download_ad_last_count", mmkv.getInt("key_download_ad_last_count", 0) + 1)
            }
        }
    }

    private fun initSkipView() {
        // The AdFreeObserver receives the weak reference itself rather than the activity, and it
        // is not kept in a field.
        if (adFreeInteractor.shouldShowSkipView()) {
            activityWeakRef?.let {
                AdFreeObserver(
                    it,
                    metaAppInfo.packageName,
                    false,
                    "1",
                    adFreeInteractor.isInviteUserNoAdPrivilege()
                )
            }
        }
    }

    private fun initView(activity: Activity) {
        adInflateView = ViewDownloadAdBinding.inflate(activity.layoutInflater)
        adInflateView?.run {
            // the card floats at the foot of the page the download started from
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            tvLoadGameName.text = metaAppInfo.appName

            // 16dp corner radius in pixels
            val context: Context = activity.applicationContext
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // Converts dp to px and rounds by adding 0.5 before truncating; for example, density
            // 2.75 gives 44 + 0.5 = 44.5, which becomes 44.
            val radius = (displayMetrics.density * 16f + 0.5f).toInt()

            // The same placeholder shows while loading and on failure, and RoundedCorners clips
            // the icon to the radius above.
            Glide.with(root)
                .load(metaAppInfo.iconUrl)
                .placeholder(R.drawable.placeholder_corner_16)
                .error(R.drawable.placeholder_corner_16)
                .transform(RoundedCorners(radius))
                .into(mivLoadGameLogo)

            cpbLoadGameLoading.status = CircleProgressBar.Status.Loading

            // The tap has an effect only after a successful download, because startLaunchGame
            // checks downloadSuccess.
            root.setOnClickListenerDefault {
                startLaunchGame()
            }
        }
    }

    private fun isCurrentGame(entity: MetaAppInfoEntity): Boolean {
        // Download callbacks may concern other games, so each one is filtered by comparing package
        // names.
        return entity.packageName == metaAppInfo.packageName
    }

    private fun playAd(activity: Activity) {
        // Records the day the download ad was last requested in the splash store, before the load
        // is even attempted.
        metaKV.getSplashAdStore().mmkv.putLong("game_download_ad_day", DateTimeUtils.getTodayMillis())
        Pandora.track(EventNames.eventDownloadAdLoad).send()
        AdInitializer.refreshBrandVideo()
        // The ad SDK and the Bobtail parameters receive the host app's id, not the game's.
        val packageName = BuildConfig.APPLICATION_ID
        val callback = object : AdEventCallback {

            override fun onReport(params: MutableMap<String, String>) {
                Timber.Forest.d("onShow")
                // onReport is treated as the moment of showing: it stamps adShowTime and the
                // last-shown timestamp, and it resets the count of triggers since the last show.
                adShowTime = System.currentTimeMillis()
                metaKV.getAdTimestampStore().run {
                    mmkv.putLong("key_download_ad_last_timestamp", Calendar.getInstance().timeInMillis)
                    mmkv.putInt("key_download_ad_last_count", 0)
                }
                Pandora.track(EventNames.eventDownloadAdPlaySuccess).send()
            }

            override fun onShowSkip() {
                Timber.Forest.d("onShowSkip")
                val params = HashMap<String, Any>()
                // least_time comes from AdPolicy, and qp_ad_show_time is the milliseconds since
                // onReport; for example, a show at 1000 and a skip at 6500 give 5500.
                params["least_time"] = AdPolicy.getDownloadAdLastTime()
                params["qp_ad_show_time"] = System.currentTimeMillis() - adShowTime
                Pandora.track(EventNames.eventDownloadAdSkip).apply {
                    params(params)
                    send()
                }
            }

            // Reports under the click event name, with the same two timing parameters.
            override fun onClose() {
                Timber.Forest.d("onShowClick")
                val params = HashMap<String, Any>()
                params["least_time"] = AdPolicy.getDownloadAdLastTime()
                params["qp_ad_show_time"] = System.currentTimeMillis() - adShowTime
                Pandora.track(EventNames.eventDownloadAdClick).apply {
                    params(params)
                    send()
                }
            }

            // Reports under the close event name, with the same two timing parameters.
            override fun onLoaded() {
                Timber.Forest.d("onShowClose")
                val params = HashMap<String, Any>()
                params["least_time"] = AdPolicy.getDownloadAdLastTime()
                params["qp_ad_show_time"] = System.currentTimeMillis() - adShowTime
                Pandora.track(EventNames.eventDownloadAdClose).apply {
                    params(params)
                    send()
                }
            }

            override fun onError(msg: String) {
                // Fallback chain on failure: brand video first, then the relive ad. The failure is
                // reported through CallbackSender and analytics only when neither of them starts.
                if (adFreeInteractor.shouldShowBrandVideo()) {
                    // 触发品牌广告
                    Timber.Forest.d(" onBrandVideoShow:$msg, pos: $POS, 触发品牌视频")
                    BrandVideoActivity.start(
                        activity,
                        metaAppInfo.packageName
                    )
                } else {
                    // Relive needs the position enabled, the game not excluded and a config
                    // present; a missing config falls through to the failure report.
                    if (ReliveManager.isPositionEnabled(POS) && !ReliveManager.isGameExcluded(metaAppInfo.packageName)) {
                        // 触发激活广告
                        val info = ReliveManager.getAdConfigInfo()
                        if (info != null) {
                            ReliveManager.startRelive(
                                activity,
                                metaAppInfo.packageName,
                                "gameKey",
                                POS,
                                info
                            )
                            // Returning here skips the failure report, as the brand-video branch
                            // also does.
                            return
                        }
                    }
                    CallbackSender.GameAdEvents.INSTANCE.onShowError(metaAppInfo.packageName)
                    Pandora.track(EventNames.eventDownloadAdPlayFailed).send()
                    Timber.Forest.d("onShowError $msg")
                }
            }

            // Reports the finish event, with the same timing parameters as a skip.
            override fun onComplete() {
                Timber.Forest.d("onShowReward")
                val params = HashMap<String, Any>()
                params["least_time"] = AdPolicy.getDownloadAdLastTime()
                params["qp_ad_show_time"] = System.currentTimeMillis() - adShowTime
                Pandora.track(EventNames.eventDownloadAdFinish).apply {
                    params(params)
                    send()
                }
            }
        }

        val extraInfo = HashMap<String, Any>()
        extraInfo["pos"] = POS
        // These global Bobtail fields are written just before the load starts.
        BobtailSdkParam.gamePackageName = packageName
        BobtailSdkParam.ExtraInfo = extraInfo
        GameHelper.getInterstitialSlot(POS).apply {
            // The slot for POS drives the load. The fourth argument is 2 in GameHelper test mode
            // and 2101 otherwise, and the empty string is passed as is.
            val ad = FullscreenVideoAd(
                this,
                WeakReference(activity),
                POS,
                if (GameHelper.isTestMode) 2 else 2101,
                packageName,
                "",
                callback
            )
            // The ad is wired in as both the slot's listener and its loader's callback before
            // loadAd, so load callbacks reach it.
            listener = ad
            loader.callback = ad
            loadAd(activity, POS)
        }
    }

    private fun startLaunchGame() {
        // If a launch is already in flight, or no download has finished, the call does nothing.
        if (launchingGame || !downloadSuccess) return
        launchingGame = true
        activityWeakRef?.get()?.let { activity ->
            lifecycleOwner.lifecycleScope.launch {
                // Changes the shared resIdBean so that the report carries the game's resource
                // type.
                resIdBean.gameType = metaAppInfo.resType
                val isLaunchGame = launchGameInteractor.reportResIdEvent(
                    activity,
                    metaAppInfo.packageName,
                    metaAppInfo.id,
                    metaAppInfo.installEnvStatus,
                    resIdBean
                )
                // The flag reset runs in the scope from appScope rather than lifecycleScope. On
                // success the flag stays set for 3 seconds, so taps in that window are ignored; on
                // failure a toast shows and the flag clears at once.
                CoroutineScopes.appScope().launch {
                    if (isLaunchGame) {
                        delay(3_000)
                    } else {
                        ToastUtils.showShortResToast(activity, R.string.launching_game_failed)
                    }
                    launchingGame = false
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // With the flag cleared and the card removed from its parent, any late download callback
        // or tap finds a null binding and does nothing.
        downloadSuccess = false
        adInflateView?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adInflateView = null
    }

    override fun onFailed(infoEntity: MetaAppInfoEntity, time: Long, code: Int) {
        if (isCurrentGame(infoEntity)) {
            adInflateView?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Error
        }
    }

    override fun onIntercept(infoEntity: MetaAppInfoEntity, code: Int) {
        if (isCurrentGame(infoEntity)) {
            // An intercepted download shows as paused on the ring.
            adInflateView?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Pause
        }
    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, code: Int) {
        if (isCurrentGame(infoEntity)) {
            adInflateView?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Loading
            // Progress arrives as a fraction; for example, 0.375 becomes 37 because toInt
            // truncates.
            adInflateView?.cpbLoadGameLoading?.progress = (progress * 100).toInt()
        }
    }

    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, code: Int) {
        if (isCurrentGame(infoEntity)) {
            downloadSuccess = true
            adInflateView?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Finish
            adInflateView?.cpbLoadGameLoading?.progress = 100
            adInflateView?.tvLoadGameLoading?.setText(R.string.game_download_finish)
            // Sets the same click action that initView set.
            adInflateView?.root?.setOnClickListenerDefault {
                startLaunchGame()
            }
            // With these arguments the card first grows to 1.1, then pulses down to 0.9 four
            // times, while rotating ±10° over 3 seconds.
            startShakeByPropertyAnim(adInflateView?.root, 0.9f, 1.1f, 10f, 3000)
            // Launches at once on success without waiting for a tap; if the launch is reported as
            // started, the guard then blocks taps for the next 3 seconds.
            startLaunchGame()
        }
    }

    /**
     * @param peakScale  震动时候的最大放大倍数
     * @param dipScale   震动时候的最小放大倍数
     * @param angle      震动时候的旋转角度
     * @param duration   持续时间
     */
    private fun startShakeByPropertyAnim(
        view: View?,
        peakScale: Float, dipScale: Float, angle: Float, duration: Long
    ) {
        // A null view, for example after destroy, skips the animation.
        if (null == view) {
            return
        }

        //放大缩小动画
        val scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, dipScale),
            Keyframe.ofFloat(.2f, 1f),
            Keyframe.ofFloat(.3f, peakScale),
            Keyframe.ofFloat(.4f, 1f),
            Keyframe.ofFloat(.5f, peakScale),
            Keyframe.ofFloat(.6f, 1f),
            Keyframe.ofFloat(.7f, peakScale),
            Keyframe.ofFloat(.8f, 1f),
            Keyframe.ofFloat(.9f, peakScale),
            Keyframe.ofFloat(1f, 1f)
        )
        // Y uses the same keyframes as X so the card scales evenly; rotation swings between -angle
        // and +angle at each tenth and returns to 0 at the end.
        val scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, dipScale),
            Keyframe.ofFloat(.2f, 1f),
            Keyframe.ofFloat(.3f, peakScale),
            Keyframe.ofFloat(.4f, 1f),
            Keyframe.ofFloat(.5f, peakScale),
            Keyframe.ofFloat(.6f, 1f),
            Keyframe.ofFloat(.7f, peakScale),
            Keyframe.ofFloat(.8f, 1f),
            Keyframe.ofFloat(.9f, peakScale),
            Keyframe.ofFloat(1f, 1f)
        )
        //旋转动画
        val rotateValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -angle),
            Keyframe.ofFloat(.2f, angle),
            Keyframe.ofFloat(.3f, -angle),
            Keyframe.ofFloat(.4f, angle),
            Keyframe.ofFloat(.5f, -angle),
            Keyframe.ofFloat(.6f, angle),
            Keyframe.ofFloat(.7f, -angle),
            Keyframe.ofFloat(.8f, angle),
            Keyframe.ofFloat(.9f, -angle),
            Keyframe.ofFloat(1f, 0f)
        )

        //设置组合动画
        val animatorSet = ObjectAnimator.ofPropertyValuesHolder(
            view,
            scaleXValuesHolder,
            scaleYValuesHolder,
            rotateValuesHolder
        )
        // With 11 keyframes at tenths, each step lasts a tenth of the duration: 300 ms for the
        // 3000 ms shake. Scale and rotation both end at rest, at 1 and 0°.
        animatorSet.duration = duration
        // A single ObjectAnimator drives all three properties together.
        animatorSet.start()
    }

    companion object {

        /**
         * Position id shared by the interstitial slot, the ad, the Bobtail extra info and the
         * relive checks.
         */
        private const val POS = 2
    }
}
