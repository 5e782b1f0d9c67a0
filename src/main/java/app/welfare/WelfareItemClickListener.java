/*
 * Handles a tap on a whole welfare list row. For an in-range entry that is a WelfareInfo and not a
 * coupon, it passes the entry and its position to the layout's action callback; rows that are not
 * WelfareInfo do nothing.
 */
package app.welfare;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.ui.detail.welfare.GameWelfareLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelfareItemClickListener extends Lambda<Unit> implements Function3<BaseQuickAdapter<?, ?>, View, Integer, Unit> {
    public final GameWelfareLayout layout;

    public WelfareItemClickListener(GameWelfareLayout gameWelfareLayout) {
        super(3);
        this.layout = gameWelfareLayout;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, Integer num) {
        int i = num.intValue();
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The position is checked against the adapter's current data, so a position of 3 with 3
        // items returns early instead of throwing in get.
        if (i < 0 || i >= GameWelfareLayout.adapterOf(this.layout).getData().size()) {
            return Unit.INSTANCE;
        }
        MultiItemEntity item = GameWelfareLayout.adapterOf(this.layout).getData().get(i);
        if (item instanceof WelfareInfo) {
            WelfareInfo welfareInfo = (WelfareInfo) item;
            // Coupon entries give no item click, even when a callback is set.
            if (welfareInfo.isCouponType()) {
                return Unit.INSTANCE;
            }
            GameWelfareLayout.WelfareActionCallback callback = this.layout.getActionCallback();
            if (callback != null) {
                callback.onItemClick(welfareInfo, i);
            }
        }
        return Unit.INSTANCE;
    }
}
