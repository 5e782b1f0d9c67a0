package app.util.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mn.n_2;

import n3.d_2;

import xn.q;

import yn.i_2;

/**
 * The static lastClickTime is shared by every instance of this class, and it is separate from the
 * timestamp in DebouncedItemClickListener.
 */
public final class ThrottledItemClickListener<T, VH extends BaseViewHolder> implements d_2 {
    public final int intervalMillis;

    public final q<BaseQuickAdapter<T, VH>, View, Integer, n_2> action;

    // -12345678910L means no click has been recorded yet
    public static long lastClickTime = -12345678910L;

    public ThrottledItemClickListener(q<? super BaseQuickAdapter<T, VH>, ? super View, ? super Integer, n_2> action, int intervalMillis) {
        this.action = (q<BaseQuickAdapter<T, VH>, View, Integer, n_2>) (q) action;
        this.intervalMillis = intervalMillis;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A null adapter or view fails here, before the timestamp is touched.
        i_2.f(adapter, "adapter");
        i_2.f(view, "view");
        long currentTimeMillis = System.currentTimeMillis();
        if (lastClickTime == -12345678910L) {
            lastClickTime = currentTimeMillis;
            action.m((BaseQuickAdapter<T, VH>) adapter, view, position);
        } else if (currentTimeMillis - lastClickTime < 0L || currentTimeMillis - lastClickTime > (long) intervalMillis) {
            lastClickTime = System.currentTimeMillis();
            action.m((BaseQuickAdapter<T, VH>) adapter, view, position);
        }
    }
}
