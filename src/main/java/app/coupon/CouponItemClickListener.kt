/*
 * Handles taps on a coupon row: a usable coupon is toggled as the single selection, the panel's
 * adapter is refreshed with the updated flags, and the panel closes once a coupon ends up
 * selected.
 */
package app.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meta.box.data.model.pay.CouponInfo

class CouponItemClickListener(private val price: Int, private val panel: CouponPanel) : OnItemClickListener {
    public override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
val item = adapter.getItem(position) as CouponInfo
        val currentTime = System.currentTimeMillis()
        // Taps act only when price reaches limitAmount, status is 1 and now is inside the validity
        // window, where endValidTime -1 means no end; price 500 against limitAmount 600 is
        // ignored.
        if (item.limitAmount <= price && item.status == 1 && item.startValidTime <= currentTime && (item.endValidTime == -1L || item.endValidTime >= currentTime)) {
            panel.unUsed = false
            panel.setSelectedIcon(false)
            var selected = false
            val list = ArrayList<CouponInfo>()
            adapter.data.forEachIndexed { index, model ->
val couponInfo = model as CouponInfo
                if (index == position) {
                    // Tapping the selected coupon again clears it, so the panel stays open.
                    couponInfo.isSel = !couponInfo.isSel
                    panel.onCouponSelected(couponInfo)
                    selected = couponInfo.isSel
                } else {
                    couponInfo.isSel = false
                }
                list.add(couponInfo)
            }
            panel.adapter?.setList(list)
            if (selected) {
                panel.dismiss()
            }
        }
    }
}
