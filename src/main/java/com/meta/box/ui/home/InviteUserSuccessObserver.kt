/*
 * Shows a banner telling the user an invite succeeded, drawn in its own panel window over the
 * activity, and takes it down after ten seconds, on a tap of its close icon, or when the activity
 * pauses. Building the object inflates the view and adds it at once, but only if the activity is
 * still alive. The fields `inviteView` and `isAdd` are shared by the add, remove and timer paths.
 * Removing the banner sets `inviteView` to null, so this instance never shows the banner again,
 * and it also records in the invite prefs that the banner was seen.
 */
package com.meta.box.ui.home

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import com.meta.box.party.R
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.kv.DataStores
import home.ClickCallback
import timber.log.Timber as DefaultLog
import app.ui.handlers.dpToPxInt
import java.lang.ref.WeakReference

class InviteUserSuccessObserver(
    private val activityWeakRef: WeakReference<AppCompatActivity>,
    private val lifecycleOwner: LifecycleOwner,
    private val metaKV: DataStores
) : LifecycleObserver {

    private val TAG = "InviteUserSuccessObserver"
    /**
     * Stays true from a successful add until a remove, so the same view is never added to the
     * window twice.
     */
    private var isAdd = false
    var inviteView: View? = null
    /**
     * Read only when the banner is tapped, so taps made before `setViewListener` runs do nothing.
     */
    private var listener: ClickCallback? = null

    init {
        activityWeakRef.get()?.let {
            initView(it)
        }
    }

    private fun addView(activity: Activity) {
        if (inviteView == null) return
        if (isAdd) return

        // Any failure while adding is swallowed; in that case `isAdd` stays false and no show
        // event is sent.
        runCatching {
            DefaultLog.d("$TAG add")
            val manager = activity.windowManager
            manager?.addView(inviteView, getLayoutParams())
            Pandora.instance.newEvent(EventNames.inviteUserSuccessShow)
                .send()
            isAdd = true
        }
        // The ten-second timer starts after every add attempt that gets past the guards, even one
        // that failed. It runs on lifecycleScope, so it is cancelled if the owner is destroyed
        // first.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            DefaultLog.d("$TAG 倒计时开始")
            delay(10000)

            DefaultLog.d("$TAG 10s 倒计时结束")
            withContext(Dispatchers.Main) {
                // The view is already null if the user closed the banner or the activity paused
                // first, so no second remove and no auto-close event happen.
                if (inviteView == null) return@withContext
                removeView(activity)
                Pandora.instance.newEvent(EventNames.inviteUserSuccessClose)
                    .putParam("source", "auto")
                    .send()
            }
        }
    }

    private fun initView(activity: Activity) {
        inviteView = LayoutInflater.from(activity)
            .inflate(R.layout.view_invite_user_success, null)

        // A tap anywhere on the banner goes to the listener, if one is set; a tap on the close
        // icon is handled separately below.
        inviteView?.setClickListenerDefault {
            listener?.let { click ->
                click.onClick()
            }
        }
        inviteView?.apply {
            findViewById<ImageView>(R.id.iv_invite_close)?.let {
                it.setClickListenerDefault {
                    Pandora.instance.newEvent(EventNames.inviteUserSuccessClose)
                        .putParam("source", "hand")
                        .send()
                    removeView(activity)
                }
            }

        }
        addView(activity)
    }

    fun removeView(activity: Activity) {
        // The add and timer paths use this null check to tell that the banner has already been
        // taken down.
        if (inviteView == null) return
        runCatching {
            DefaultLog.d("$TAG remove")
            val manager = activity.windowManager
            // If this call throws, none of the following lines run, so `inviteView` and the
            // "showed" flag are left unchanged.
            manager?.removeViewImmediate(inviteView)
            inviteView = null
            isAdd = false
            val guideShowed = metaKV.getInvitePrefs()
            guideShowed.mmkv.putBoolean(guideShowed.viewShowedKey, true)
        }
    }


    fun getLayoutParams() = WindowManager.LayoutParams().apply {
        // Places the banner 28dp below the top, across the full width. FLAG_NOT_TOUCH_MODAL lets
        // touches outside the banner reach the windows behind it.
        y = 28.dpToPxInt()
        gravity = Gravity.TOP
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.RGBA_8888
        windowAnimations = R.style.LoadGameAnimation
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }

    /**
     * This fires only if the object has been registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        DefaultLog.d("$TAG onPause")
        activityWeakRef.get()?.let {
            removeView(it)
        }
    }

    fun setViewListener(listener: ClickCallback) {
        this.listener = listener
    }

}
