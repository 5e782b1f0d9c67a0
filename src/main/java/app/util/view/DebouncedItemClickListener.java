/*
 * Item-child click listener for BaseQuickAdapter that runs its action only when more than
 * intervalMillis has passed since the last accepted click. lastClickTime is static, so it is
 * shared by every instance of this class but kept apart from the other listeners' timers.
 */
package app.util.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.functions.Function3;

public final class DebouncedItemClickListener<T, VH extends BaseViewHolder> implements OnItemChildClickListener {

    public final int intervalMillis;

    public final Function3<BaseQuickAdapter<T, VH>, View, Integer, Unit> action;

    // -12345678910L means no click has been recorded yet
    public static long lastClickTime = -12345678910L;

    public DebouncedItemClickListener(Function3<? super BaseQuickAdapter<T, VH>, ? super View, ? super Integer, Unit> action, int intervalMillis) {
        this.action = (Function3<BaseQuickAdapter<T, VH>, View, Integer, Unit>) (Function3) action;
        this.intervalMillis = intervalMillis;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long currentTimeMillis = System.currentTimeMillis();

        // The first click after the class loads is accepted. After that, with interval 500 and the
        // last accepted click at 2000, a click at 2500 is dropped and one at 2501 runs.
        if (lastClickTime == -12345678910L) {
            lastClickTime = currentTimeMillis;
            // This cast is unchecked, so a mismatched T or VH only fails later, inside the action.
            action.invoke((BaseQuickAdapter<T, VH>) adapter, view, position);
        } else {
            long interval = currentTimeMillis - lastClickTime;
            if (interval < 0 || interval > intervalMillis) {
                lastClickTime = System.currentTimeMillis();
                action.invoke((BaseQuickAdapter<T, VH>) adapter, view, position);
            }
        }
    }
}
