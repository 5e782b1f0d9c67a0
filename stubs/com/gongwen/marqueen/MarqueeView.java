// Stand-in for the marquee library's view (com.gongwen:marqueelibrary, not served here): a
// ViewFlipper whose children come from a MarqueeFactory, flipping when it holds more than one.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    public interface OnItemClickListener<T extends View, E> {
        void onItemClick(T view, E item, int position);
    }

    public MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attachTo(this);
        onDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.onItemClickListener = listener;
    }

    /** Rebuilds the children from the factory's items. */
    public void onDataChanged() {
        stopFlipping();
        removeAllViews();
        if (factory == null) {
            return;
        }
        for (int i = 0; i < factory.data.size(); i++) {
            final int position = i;
            final E item = factory.data.get(i);
            final T view = factory.generateItemView(item);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, item, position);
                }
            });
            addView(view);
        }
        if (factory.data.size() > 1) {
            startFlipping();
        }
    }
}
