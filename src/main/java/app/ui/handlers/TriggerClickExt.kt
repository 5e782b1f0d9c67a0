package app.ui.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** Clicks that fire once per interval (a quick second tap is dropped), and a height setter. */

fun View.clickWithTrigger(interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) =
    setClickListenerDefault(interval, block)

fun BaseQuickAdapter<*, *>.itemClickWithTrigger(
    interval: Long = CommonUtils.DEFAULT_CLICK_INTERVAL,
    handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) = setItemClickHandler(interval, handler)

/** Sets the view's layout height in pixels; a view without layout params is left as it is. */
fun View.updateHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
