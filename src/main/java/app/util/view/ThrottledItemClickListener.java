/*
 * Item-click listener for BaseQuickAdapter that runs its action only when more than intervalMillis
 * has passed since the last accepted click. The static lastClickTime is shared by every instance,
 * so clicks in different lists throttle each other.
 */
package app.util.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottledItemClickListener<T, VH extends BaseViewHolder> implements OnItemClickListener {
    public final int intervalMillis;

    public final Function3<BaseQuickAdapter<T, VH>, View, Integer, Unit> action;

    // -12345678910L means no click has been recorded yet
    public static long lastClickTime = -12345678910L;

    public ThrottledItemClickListener(Function3<? super BaseQuickAdapter<T, VH>, ? super View, ? super Integer, Unit> action, int intervalMillis) {
        this.action = (Function3<BaseQuickAdapter<T, VH>, View, Integer, Unit>) (Function3) action;
        this.intervalMillis = intervalMillis;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // adapter and view must be non-null; position is passed on unchanged.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        long currentTimeMillis = System.currentTimeMillis();
        if (lastClickTime == -12345678910L) {
            lastClickTime = currentTimeMillis;
            action.invoke((BaseQuickAdapter<T, VH>) adapter, view, position);
        } else if (currentTimeMillis - lastClickTime < 0L || currentTimeMillis - lastClickTime > (long) intervalMillis) {
            lastClickTime = System.currentTimeMillis();
            action.invoke((BaseQuickAdapter<T, VH>) adapter, view, position);
        }
    }
}
