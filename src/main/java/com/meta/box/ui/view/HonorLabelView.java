/*
 * Linear layout that inflates a shared honor item layout into itself and carries styling values
 * for it: icon size, icon margins, name text size and name color. Each value is a public field
 * with a matching getter and setter, so both routes reach the same storage.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meta.box.databinding.ItemCommonHonorViewBinding;

import app.ui.handlers.ViewExtKt;

public final class HonorLabelView extends LinearLayout {
    /**
     * The pixel sizes come from ViewExtKt.dpToPxInt when the view is constructed, before the
     * layout is inflated.
     */
    public int honorImageSize = ViewExtKt.dpToPxInt(20);
    /**
     * Unlike the other sizes, this is stored as the plain number 12 with no conversion.
     */
    public int honorNameSize = 12;
    /**
     * Held as a hex color string, not a parsed color int.
     */
    public String honorNameColor = "#FF7210";
    public int honorImgLeftMargin = ViewExtKt.dpToPxInt(6);
    public int honorImgRightMargin = ViewExtKt.dpToPxInt(3);

    public HonorLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The only constructor takes an attribute set, matching inflation from XML, and the
        // inflated children are attached to this view.
        ItemCommonHonorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public final int getHonorImageSize() {
        return this.honorImageSize;
    }

    public final int getHonorImgLeftMargin() {
        return this.honorImgLeftMargin;
    }

    public final int getHonorImgRightMargin() {
        return this.honorImgRightMargin;
    }

    public final String getHonorNameColor() {
        return this.honorNameColor;
    }

    public final int getHonorNameSize() {
        return this.honorNameSize;
    }

    /**
     * Setters only store the value and trigger no layout or redraw.
     */
    public final void setHonorImageSize(int honorImageSize) {
        this.honorImageSize = honorImageSize;
    }

    public final void setHonorImgLeftMargin(int honorImgLeftMargin) {
        this.honorImgLeftMargin = honorImgLeftMargin;
    }

    public final void setHonorImgRightMargin(int honorImgRightMargin) {
        this.honorImgRightMargin = honorImgRightMargin;
    }

    public final void setHonorNameColor(String honorNameColor) {
        this.honorNameColor = honorNameColor;
    }

    public final void setHonorNameSize(int honorNameSize) {
        this.honorNameSize = honorNameSize;
    }
}
