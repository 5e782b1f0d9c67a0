/*
 * A TabLayout that, right after the superclass constructor runs, sets the TabLayout field named u
 * on itself to 10 through reflection.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class MinWidthTabLayout extends TabLayout {

    public MinWidthTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // 通过反射将TabLayout内部字段u设为10
        try {
            Field u = TabLayout.class.getDeclaredField("u");
            u.setAccessible(true);
            u.set(this, 10);
        } catch (Exception e) {
            // If the field is missing or cannot be set, the stack trace is printed and the tab
            // layout keeps the value its constructor gave.
            e.printStackTrace();
        }
    }
}
