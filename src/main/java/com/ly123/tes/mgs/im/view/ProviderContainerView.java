package com.ly123.tes.mgs.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.chat.list.MessageRenderer;

/**
 * The content slot of a chat row. Each renderer's view is created once per row and kept; inflate
 * shows the given renderer's view and hides the others, so a recycled row switches content type
 * without inflating again.
 */
public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> views = new HashMap<>();
    private View currentView;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View inflate(MessageRenderer<?> provider) {
        View view = views.get(provider.getClass());
        if (view == null) {
            view = provider.createView(getContext(), this);
            addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            views.put(provider.getClass(), view);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
        currentView = view;
        return view;
    }

    public View getCurrentView() {
        return currentView;
    }
}
