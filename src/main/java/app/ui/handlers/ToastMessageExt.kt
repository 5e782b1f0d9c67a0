package app.ui.handlers

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util2.ToastUtils

/** Toasts the account screens show: a server's message, a long notice, a success or an error; null or empty text shows nothing. */

fun Fragment.toastMessage(text: String?) = toast(text)

fun Fragment.toastOnce(@StringRes resId: Int) = toast(resId)

fun Fragment.toastLong(text: String?) {
    context?.let { ToastUtils.showLongToast(it, text) }
}

fun Fragment.toastLong(@StringRes resId: Int) {
    context?.let { ToastUtils.showLongResToast(it, resId) }
}

/** Closes the soft keyboard of [view] (the screen's input field). */
fun Fragment.hideSoftInput(view: android.view.View) = view.hideKeyboard()

/** Focuses [view] and opens the soft keyboard for it. */
fun Fragment.showSoftInput(view: android.view.View) = view.showKeyboard()

fun toastSuccess(fragment: Fragment, @StringRes resId: Int) = fragment.toast(resId)

fun toastError(fragment: Fragment, text: String?) = fragment.toast(text)
