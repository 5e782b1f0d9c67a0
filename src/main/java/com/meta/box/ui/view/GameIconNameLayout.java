/*
 * Compound view that inflates an icon and a name label into itself and, when built from XML, sizes
 * them from three styled attributes: icon width, horizontal label padding and label text size. The
 * binding created in init is the view's only state. getIcon and setName reach the children through
 * it, so both rely on init running in every constructor.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.party.R;
import com.meta.box.databinding.MergeGameIconNameLayoutBinding;

import app.ui.handlers.CommonUtils;
import android.util.TypedValue;

public final class GameIconNameLayout extends ConstraintLayout {
    private MergeGameIconNameLayoutBinding binding;

    public GameIconNameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context, attributeSet);
    }

    private final void init(Context context, AttributeSet attributeSet) {
        // The merge layout's children are added straight into this ConstraintLayout.
        MergeGameIconNameLayoutBinding inflate = MergeGameIconNameLayoutBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;
        // Views built in code without attributes keep the sizes from the inflated layout.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.GameIconNameLayout);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Index 2 is the text size in pixels, defaulting to 12 scaled pixels plus 0.5; this
            // default is not truncated, so at scaledDensity 2 it is 24.5 px.
            float fDimension = obtainStyledAttributes.getDimension(2, (12 * displayMetrics.scaledDensity) + 0.5f);
            DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
            // Index 0 is the icon width, defaulting to 50 dp rounded to whole pixels: at density
            // 2, 100.5 becomes 100.
            float fDimension2 = obtainStyledAttributes.getDimension(0, (int) ((50 * displayMetrics2.density) + 0.5f));
            DisplayMetrics displayMetrics3 = context.getResources().getDisplayMetrics();
            // Index 1 is used as both the left and right label padding, defaulting to 5 dp, while
            // the top and bottom padding are kept.
            int dimension = (int) obtainStyledAttributes.getDimension(1, (int) ((5 * displayMetrics3.density) + 0.5f));
            ImageView imageView = this.binding.ivIcon;
            CommonUtils.setWidth(imageView, (int) fDimension2);
            TextView textView = this.binding.tvName;
            int paddingTop = textView.getPaddingTop();
            MergeGameIconNameLayoutBinding mergeGameIconNameLayoutBinding4 = this.binding;
            textView.setPadding(dimension, paddingTop, dimension, mergeGameIconNameLayoutBinding4.tvName.getPaddingBottom());
            MergeGameIconNameLayoutBinding mergeGameIconNameLayoutBinding5 = this.binding;
            // Pixels, so the already converted size is not scaled a second time.
            mergeGameIconNameLayoutBinding5.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fDimension);
            // Recycling must come last, after every value has been read from the array.
            obtainStyledAttributes.recycle();
        }
    }

    public final ImageView getIcon() {
        return this.binding.ivIcon;
    }

    public final void setName(String str) {
        MergeGameIconNameLayoutBinding mergeGameIconNameLayoutBinding = this.binding;
        // Null is shown as an empty label rather than passed to setText.
        mergeGameIconNameLayoutBinding.tvName.setText(str != null ? str : "");
    }
}
