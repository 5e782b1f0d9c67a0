/*
 * Extends SimpleMarqueeView to report which data item is shown each time the displayed child
 * changes. It listens to its own layout changes while attached to a window, compares
 * getDisplayedChild with the last index it reported, and on a difference passes the position, the
 * matching entry of factory.data and the current view to the ItemChangedListener.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMarqueeView;

import kotlin.jvm.internal.Intrinsics;

public final class MetaSimpleMarqueeView<E> extends SimpleMarqueeView<E> implements View.OnLayoutChangeListener {

    public ItemChangedListener<E> itemChangedListener;

    /**
     * -1 never matches a child index, so the first layout that has data and children reports its
     * item.
     */
    public int lastDisplayedChild = -1;

    public MetaSimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDataChanged() {
        // Resetting before super.onDataChanged() makes the next layout change report the displayed item even
        // if its index is unchanged.
        lastDisplayedChild = -1;
        super.onDataChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed again on detach, so layouts of a detached view are not reported.
        addOnLayoutChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(
            View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        com.gongwen.marqueen.MarqueeFactory<TextView, E> mAdapter = factory;
        if (mAdapter == null) return;
        if (mAdapter.data == null || mAdapter.data.size() == 0) return;

        if (getChildCount() == 0) return;
        // Layouts that keep the same child report nothing; the new index is stored even when no
        // listener is set, so a listener added later hears only the next change.
        if (lastDisplayedChild == getDisplayedChild()) return;
        lastDisplayedChild = getDisplayedChild();

        int displayedItemPosition = getDisplayedChild();

        // The displayed child index is used directly as the index into factory.data.
        E item = factory.data.get(displayedItemPosition);
        if (itemChangedListener != null) {
            View currentView = getCurrentView();
            Intrinsics.checkNotNullExpressionValue(currentView, "currentView");
            itemChangedListener.onItemChanged(displayedItemPosition, item, currentView);
        }
    }

    public final void setItemChangedListener(ItemChangedListener<E> listener) {
        itemChangedListener = listener;
    }

    public static interface ItemChangedListener<E> {
        void onItemChanged(int position, E item, View view);
    }
}
