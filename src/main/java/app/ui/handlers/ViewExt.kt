package app.ui.handlers

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter

/** Kotlin forms of the shared view helpers of CommonUtils, and dp and keyboard helpers. */

fun View.visible(visible: Boolean = true) = CommonUtils.setVisibleAnimated(this, visible, false)

fun View.gone() = CommonUtils.hide(this)

fun View.hide() = CommonUtils.hide(this)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleAnimatedDefault(visible: Boolean = true, animated: Boolean = false) =
    CommonUtils.setVisibleAnimated(this, visible, animated)

fun View.setVisibleAnimated(visible: Boolean = true, animated: Boolean = false) =
    CommonUtils.setVisibleAnimated(this, visible, animated)

fun View.visibleOrGone(visible: Boolean = true) = visible(visible)

fun visibleAnimatedDefault(view: View, animated: Boolean = false) =
    CommonUtils.setVisibleAnimated(view, true, animated)

fun hideAnimatedDefault(view: View, animated: Boolean = false) =
    CommonUtils.setVisibleAnimated(view, false, animated)

fun View.setOnClickListenerDefault(interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    setClickListenerDefault(interval, block)

fun View.clickNo1Debounce(interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    setClickListenerDefault(interval, block)

fun View.setClickListenerDefault(interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    CommonUtils.setClickListenerDefault(this, interval, block)

fun View.singleClick(interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    setClickListenerDefault(interval, block)

fun BaseQuickAdapter<*, *>.setItemClickHandler(
    interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL,
    handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) = CommonUtils.setItemClickHandler(this, interval, handler, 0)

fun BaseQuickAdapter<*, *>.setItemChildClickHandler(
    interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL,
    handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) = CommonUtils.setItemChildClickHandler(this, interval, handler, 0)

fun View.setSize(width: Int, height: Int) = CommonUtils.setSize(this, width, height)

/** Pixels of this many dp on the device's screen, rounded. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxInt(dp: Int): Int = dp.dp

@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = dp

val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Focuses this view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard opened for this view's window and drops the focus. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/** Sets the margins given and keeps the others as they are; does nothing without margin params. */
fun View.setMarginsOrDefault(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

/** A debounced click that runs [block] only when [condition] holds at the tap. */
fun View.setClickListenerIf(condition: () -> Boolean, block: (View) -> Unit) =
    setClickListenerDefault { if (condition()) block(it) }
