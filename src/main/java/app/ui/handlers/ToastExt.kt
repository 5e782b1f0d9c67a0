package app.ui.handlers

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util2.ToastUtils

/** Short toasts from a screen, shown on the main thread by ToastUtils; null or empty text shows nothing. */

fun Context.toast(text: String?) = ToastUtils.showShortToast(this, text)

fun Context.toast(@StringRes resId: Int) = ToastUtils.showShortResToast(this, resId)

fun Fragment.toast(text: String?) {
    context?.toast(text)
}

fun Fragment.toast(@StringRes resId: Int) {
    context?.toast(resId)
}
