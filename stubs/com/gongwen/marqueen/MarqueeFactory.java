// Stand-in for the marquee library's item factory (com.gongwen:marqueelibrary, not served here):
// turns each data item into a child view of the MarqueeView it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context context;
    /** The items shown, in order; a child's index in the view is its item's index here. */
    public List<E> data = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    public abstract T generateItemView(E item);

    public void setData(List<E> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (marqueeView != null) {
            marqueeView.onDataChanged();
        }
    }

    void attachTo(MarqueeView<T, E> view) {
        this.marqueeView = view;
    }
}
