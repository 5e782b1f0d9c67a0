package com.meta.box.ui.view.richeditor.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of an editing screen. */
object SoftKeyboardUtil {
    /** Hides the keyboard from the activity's focused view (or its window when nothing has focus). */
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
