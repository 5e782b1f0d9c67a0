/*
 * Provides a shared base for home-feed adapters of RecommendGameInfo rows that reports when a
 * row's view enters or leaves the window. Subclasses supply the diff callback and the row
 * bindings. Callers register optional show and hide callbacks. The attach and detach overrides
 * turn the holder's layout position into a data index before calling them.
 */
package com.meta.box.ui.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseHomeAdapter<T extends ViewBinding> extends BaseDifferAdapter<RecommendGameInfo, T> implements LoadMoreModule {
    /**
     * Payload keys for partial rebinds; they are the same strings that ThreeRowHomeAdapter's diff
     * callback puts in its change payload.
     */
    public static final String CHANGED_DISPLAY_NAME = "CHANGED_DISPLAY_NAME";
    public static final String CHANGED_ICON = "CHANGED_ICON";
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until setItemHideListener is called, and while it is null, detaches report
     * nothing.
     */
    private Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> itemHide;
    private Function2<? super RecommendGameInfo, ? super Integer, Unit> itemShow;

    public BaseHomeAdapter(DiffUtil.ItemCallback<RecommendGameInfo> itemCallback) {
        super(itemCallback);
        Intrinsics.checkNotNullParameter(itemCallback, "diffCallback");
    }

    /**
     * A null listener fails the Kotlin null check with an exception, so a registered listener can
     * be replaced but not cleared.
     */
    public final void setItemHideListener(Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemHide = listener;
    }

    public final void setItemShowListener(Function2<? super RecommendGameInfo, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemShow = listener;
    }

    @Override
    public void onViewDetachedFromWindow(BaseVBViewHolder<T> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Header views are subtracted so the index addresses the data list; with one header,
        // layout position 3 maps to item 2. Header and footer rows fall outside the list, so
        // getItemOrNull gives null and nothing is reported.
        int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        RecommendGameInfo recommendGameInfo = getItemOrNull(layoutPosition);
        if (recommendGameInfo == null) {
            return;
        }
        Function3<? super RecommendGameInfo, ? super View, ? super Integer, Unit> function3 = this.itemHide;
        if (function3 != null) {
            function3.invoke(recommendGameInfo, holder.getView(), Integer.valueOf(layoutPosition));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseVBViewHolder<T> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Uses the same index mapping as detach, but the show callback receives only the item and
        // its data index, not the view.
        int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        RecommendGameInfo recommendGameInfo = getItemOrNull(layoutPosition);
        if (recommendGameInfo == null) {
            return;
        }
        Function2<? super RecommendGameInfo, ? super Integer, Unit> function2 = this.itemShow;
        if (function2 != null) {
            function2.invoke(recommendGameInfo, Integer.valueOf(layoutPosition));
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
