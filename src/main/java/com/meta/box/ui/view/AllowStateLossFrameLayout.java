/*
 * FrameLayout that keeps running when restoring its children's saved state throws. Any Exception
 * from the restore is caught and wrapped in an IllegalStateException naming this view. That
 * exception is sent to UMCrash as a custom log tagged "StateLoss" instead of propagating.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.umeng.umcrash.UMCrash;

import kotlin.jvm.internal.Intrinsics;

public class AllowStateLossFrameLayout extends FrameLayout {
    /**
     * defaultsMask bits pick defaults: bit 2 drops the attribute set and bit 4 replaces
     * defStyleAttr with 0. Example: mask 6 calls super(context, null, 0).
     */
    public AllowStateLossFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> sparseArray) {
        try {
            super.dispatchRestoreInstanceState(sparseArray);
        } catch (Exception e10) {
            IllegalStateException illegalStateException = new IllegalStateException("State restore failed " + this, e10);
            UMCrash.generateCustomLog(illegalStateException, "StateLoss");
        }
    }

    /**
     * Two-argument form used when inflating from XML, with no default style attribute.
     */
    public AllowStateLossFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
