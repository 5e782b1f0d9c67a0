/*
 * LinearLayout that adds only a non-null check on the context, and only the two-argument
 * constructor used when inflating from XML.
 */
package com.meta.box.ui.mgs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MgsExpandLinearLayout extends LinearLayout {
    public MgsExpandLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
