package com.meta.analytics.preivew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.event.EventData

/**
 * Debug overlay that lists the latest events sent, while it is open.
 */
object EventPreview {
    private const val MAX_EVENTS = 20
    private val mainHandler = Handler(Looper.getMainLooper())
    private val events = ArrayDeque<String>()
    private var windowManager: WindowManager? = null
    private var textView: TextView? = null
    var closeListener: (() -> Unit)? = null

    /** Calls back true when the app may draw over other apps, else opens that setting and calls back false. */
    fun requestPermission(activity: Activity, callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            callback(true)
            return
        }
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        callback(false)
    }

    fun open(context: Context) = mainHandler.post {
        if (textView != null) return@post
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = TextView(context.applicationContext).apply {
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            setTextColor(Color.WHITE)
            textSize = 10f
            setOnLongClickListener { close(); true }
        }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP }
        runCatching { wm.addView(view, params) }.onSuccess {
            windowManager = wm
            textView = view
            view.text = synchronized(events) { events.joinToString("\n") }
        }
    }

    private fun close() {
        mainHandler.post {
            val view = textView ?: return@post
            runCatching { windowManager?.removeView(view) }
            textView = null
            windowManager = null
            closeListener?.invoke()
        }
    }

    fun show(eventData: EventData) {
        val text = synchronized(events) {
            events.addFirst(eventData.toString())
            if (events.size > MAX_EVENTS) events.removeLast()
            events.joinToString("\n")
        }
        mainHandler.post { textView?.text = text }
    }
}
