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

fun toastSuccess(fragment: Fragment, @StringRes resId: Int) = fragment.toast(resId)

fun toastError(fragment: Fragment, text: String?) = fragment.toast(text)
