/*
 * A LinearLayout whose three constructors each check the context for null and then call initView,
 * so every construction path ends with one child view added.
 */
package com.meta.box.floatball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class QuitGameFloatView extends LinearLayout {

    public QuitGameFloatView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    /**
     * Adds one bare View with default layout parameters and no content; only the constructors call
     * it, so each instance gets exactly one such child.
     */
    private final void initView(Context context) {
        View leftIconView = new View(context);
        addView(leftIconView);
    }

    public QuitGameFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public QuitGameFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }
}
