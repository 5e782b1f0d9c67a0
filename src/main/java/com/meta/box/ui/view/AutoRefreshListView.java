package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import widgets.ScrollDispatcher;

/**
 * The chat's message list: a ListView whose scroll events go, through a ScrollDispatcher, to every
 * listener added with addOnScrollListener.
 */
public class AutoRefreshListView extends ListView {

    public final List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();
    public Iterator<AbsListView.OnScrollListener> scrollIterator;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new ScrollDispatcher(this));
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListeners.add(listener);
    }
}
