// Stand-in for the marquee library's text factory (com.gongwen:marqueelibrary, not served here):
// one single-line TextView per item, showing the item's text.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class SimpleMarqueeFactory<E> extends MarqueeFactory<TextView, E> {
    public SimpleMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    public TextView generateItemView(E item) {
        TextView view = new TextView(context);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(String.valueOf(item));
        return view;
    }
}
