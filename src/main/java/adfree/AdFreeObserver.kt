/*
 * Shows a small floating overlay window over a game activity and takes it down again; the overlay
 * is either an invite-user entrance or an ad-free entrance. The constructor inflates the view,
 * works out the window position and size from display metrics, and attaches the view at once only
 * for channel "8". It then registers an activity lifecycle callback object built from this
 * observer. addSkipView checks the activity against an exclusion list, records the first activity
 * in pendingActivity, sends a show event, adds the view and schedules its removal after ten
 * seconds. removeSkipView detaches the view from the given activity's window.
 */
package adfree

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.event.InviteVideoEvents
import app.anim.AdClickDispatcher
import app.analytics.event.MembershipEvents
import app.analytics.Pandora
import app.event.EventDescriptor
import com.bumptech.glide.Glide
import com.meta.box.ad.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

class AdFreeObserver(
    @JvmField val activityRef: WeakReference<AppCompatActivity>,
    @JvmField val gamePackageName: String,
    isVertical: Boolean,
    @JvmField val channel: String,
    private val inviteUserMode: Boolean,
) {

    /**
     * Resolved from the global Koin container during construction, so Koin must already be started
     * and must provide an AdFreeManager, or creating this object throws.
     */
    @JvmField val adFreeService: AdFreeManager = GlobalContext.get().get()
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Holds the first non-null activity passed to addSkipView and is not overwritten while set;
     * the invite-mode click handler removes the view from this activity.
     */
    @JvmField var pendingActivity: Activity? = null
    private var skipView: View? = null
    /**
     * addSkipView sets this to true once a view exists and the activity passes the check; nothing
     * in this class sets it back to false.
     */
    @JvmField var viewShown = false
    @JvmField var purchaseCallback: PurchaseCallbacks? = null
    /**
     * Names are compared exactly with the activity's runtime class name, so subclasses of these
     * activities are not excluded.
     */
    private val excludedActivityNames = arrayListOf(
        "com.meta.box.ui.main.MainActivity",
        "com.meta.box.ui.web.WebActivity",
        "com.meta.box.ui.splash.HotSplashActivity",
        "com.meta.box.wxapi.WXEntryActivity",
        "com.tencent.tauth.AuthActivity",
        "com.meta.box.wxapi.WXPayEntryActivity",
        "com.meta.box.qqapi.QQPayCallbackActivity"
    )
    @JvmField var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    init {
        if (inviteUserMode) {
            val it = activityRef.get()
            skipView = LayoutInflater.from(it?.application).inflate(R.layout.view_invite_user, null)
            skipView?.setOnClickListener {
                removeSkipView(pendingActivity)
            }
            val imgInviteUser = skipView?.findViewById<ImageView>(R.id.img_invite_user)
            // A missing key and a stored empty string both fall back to the bundled invite icon.
            val imgUrl =
                adFreeService.privilegeKv.metaAppMmkv.getString("key_invite_user_for_no_ad_image_url", "") ?: ""
            if (imgUrl.isEmpty()) {
                imgInviteUser?.setBackgroundResource(R.mipmap.ic_invite_user)
            } else if (imgInviteUser != null) {
                Glide.with(imgInviteUser)

                    .asDrawable()
                    .load(imgUrl)
                    .placeholder(R.mipmap.ic_invite_user)
                    .into(imgInviteUser)
            }
        } else {
            val it = activityRef.get()
            skipView = LayoutInflater.from(it?.application).inflate(R.layout.view_ad_free, null)
            skipView?.setOnClickListener(AdClickDispatcher(this, 5))
        }
        layoutParams = WindowManager.LayoutParams().apply {
            // 横屏时以屏幕宽度作为纵向位置的基准
            var landscape = false
            // Landscape is detected from the real display size, system bars included, as width
            // greater than height; with no display or a failing getRealMetrics the layout stays
            // portrait.
            activityRef.get()?.let {
                val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = if (display != null) {
                    try {
                        DisplayMetrics().also { dm -> display.getRealMetrics(dm) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val point = metrics?.let { dm -> intArrayOf(dm.widthPixels, dm.heightPixels) }
                if (point != null && point[0] > point[1]) {
                    landscape = true
                }
            }
            // This is the screen extent along which y is measured: the width in landscape and the
            // height otherwise.
            val value = activityRef.get()?.let {
                val dm = it.resources.displayMetrics
                val width = dm.widthPixels
                val height = dm.heightPixels
                if (landscape) {
                    width
                } else {
                    height
                }
            }
            val bottomOffset = activityRef.get()?.let {
                val dm = it.resources.displayMetrics
                val density = dm.density
                // This converts 140 dp to pixels, rounded to nearest; at density 3.0, 140 × 3 +
                // 0.5 = 420.5 becomes 420.
                val px = 140.0f * density + 0.5f
                px.toInt()
            } ?: 210
            // With TOP gravity, y counts from the top edge, so subtracting the offset places the
            // window 140 dp above the far edge; a 2340 px height at density 3.0 gives y = 1920.
            // Without an activity, y falls back to the raw 210 px from the top.
            y = if (value == null) bottomOffset else value - bottomOffset
            x = activityRef.get()?.let {
                val dm = it.resources.displayMetrics
                val density = dm.density
                val px = 14.0f * density + 0.5f
                px.toInt()
            } ?: 30
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.RGBA_8888
            gravity = Gravity.LEFT or Gravity.TOP
            // The window is 81 × 72 dp; the fixed pixel values apply only when the activity is
            // gone.
            width = activityRef.get()?.let {
                val dm = it.resources.displayMetrics
                val density = dm.density
                val px = 81.0f * density + 0.5f
                px.toInt()
            } ?: 170
            height = activityRef.get()?.let {
                val dm = it.resources.displayMetrics
                val density = dm.density
                val px = 72.0f * density + 0.5f
                px.toInt()
            } ?: 150
            // NOT_FOCUSABLE leaves key input with the game, and NOT_TOUCH_MODAL passes touches
            // outside the small window to the windows behind it.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR

        }

        // For any other channel the view stays unattached after construction.
        when (channel) {
            "8" -> {
                addSkipView(activityRef.get())
            }
            else -> {

            }
        }
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = AdRemoveLifecycleCallbacks(this)
            // If the activity reference is already cleared, the callback object is still created
            // but never registered.
            activityRef.get()?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    //添加视图
    fun addSkipView(activity: Activity?) {
        val view = skipView
        // A null activity passes this check, so the state change and the event below still happen
        // while no view is added.
        if (!isActivityAllowed(activity)) {
            return
        }
        if (view != null) {
            if (pendingActivity == null && activityRef != activity) {
                pendingActivity = activity
            }

            viewShown = true
            if (inviteUserMode) {
                trackEvent(InviteVideoEvents.inviteUserVideoEntranceShow, gameId = gamePackageName)
            } else {
                trackEvent(MembershipEvents.adFreePrivilegeViewShow, gameId = gamePackageName)
            }

            activity?.let {
                runCatching {
                    // runCatching swallows addView failures, such as a view already attached to
                    // another window; viewShown and the event have already been recorded by then.
                    it.windowManager?.addView(view, layoutParams)
                }
            }
            //10s后移除弹窗
            GlobalScope.launch(Dispatchers.IO) {
                Timber.d("ad_free_延时处理")
                delay(10000)
                Timber.d("ad_free_延时处理结束")
                // Removal is switched to the main thread because views may only be detached on
                // their UI thread. The same activity passed in is used even if it has since
                // finished.
                withContext(Dispatchers.Main) {
                    removeSkipView(activity)
                }
            }
        }
    }

    //判断当前activity是否需要添加免广弹窗
    fun isActivityAllowed(activity: Activity?): Boolean {
        return if (activity == null) {
            true
        } else {
            !excludedActivityNames.contains(activity.javaClass.name)
        }
    }

    //移除视图
    fun removeSkipView(activity: Activity?) {
        if (skipView == null) {
            return
        }
        activity?.let {
            runCatching {
                // removeViewImmediate detaches synchronously. runCatching swallows the failure
                // when the view is not attached to this activity's window, so a click followed by
                // the ten-second timer does not crash.
                it.windowManager?.removeViewImmediate(skipView)
            }
        }
    }

    fun trackEvent(event: EventDescriptor, gameId: String) {
        // The game's package name is sent as the gameid parameter of the analytics event.
        Pandora.instance.event(event).putParams(mapOf("gameid" to gameId)).send()
    }
}
