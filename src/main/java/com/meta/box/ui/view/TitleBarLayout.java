/*
 * A title bar built from an inflated binding that holds a back button, a title text, a right icon
 * and a divider. The constructor reads the XML styleable attributes once and routes each value
 * through the same setters that callers use later. Every setter writes straight to a binding view,
 * so the binding must exist before any of them runs. Back-button visibility can be changed by two
 * setters, and whichever is called last wins.
 */
package com.meta.box.ui.view;

import app.listener.DispatchClickListener;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.ViewTitleBarBinding;
import com.meta.box.party.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TitleBarLayout extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public ViewTitleBarBinding binding;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        // Inflating with attach set to true makes the layout's views children of this FrameLayout.
        // The binding is assigned before the attribute block because every setter dereferences it.
        ViewTitleBarBinding inflate = ViewTitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;
        // With null attrs nothing below runs, so every view keeps what the inflated layout gives
        // it.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
            setTitle(typedArray.getString(9));
            // The back button defaults to visible and the right icon to hidden when their
            // attributes are absent.
            setLeftIconVisibility(typedArray.getBoolean(5, true));
            setRightIconVisibility(typedArray.getBoolean(7, false));
            Drawable iconDrawable = typedArray.getDrawable(8);
            // The right icon is replaced only when a drawable is given; otherwise the layout's own
            // image stays.
            if (iconDrawable != null) {
                setRightIconDrawable(iconDrawable);
            }
            // The divider colour falls back to the color_333333_13 resource when index 3 is unset.
            int v = typedArray.getColor(3, ContextCompat.getColor(context, R.color.color_333333_13));
            boolean isShowDivider = typedArray.getBoolean(4, true);
            View view = binding.viewTitleDivider;
            CommonUtils.setVisibleAnimatedDefault(view, isShowDivider, false, 2);
            binding.viewTitleDivider.setBackgroundColor(v);
            // The hasValue checks leave the layout's defaults in place for attributes that are not
            // set.
            if (typedArray.hasValue(2)) {
                setBarBackgroundColor(typedArray.getDrawable(2));
            }
            if (typedArray.hasValue(0)) {
                setBackIcon(typedArray.getDrawable(0));
            }
            if (typedArray.hasValue(1)) {
                setBackIconTint(typedArray.getColor(1, -1));
            }
            // Index 6 drives the same back button as index 5 and is applied after it, so it
            // overrides index 5 when present.
            if (typedArray.hasValue(6)) {
                setNavigationUpIconVisibility(
                        typedArray.getBoolean(6, true));
            }
            if (typedArray.hasValue(10)) {
                setTitleTextColor(
                        typedArray.getColor(10, Color.BLACK));
            }
            // The TypedArray must not be read after recycle, so every read comes before this call.
            typedArray.recycle();
        }
    }

    private final void setBackIcon(final Drawable drawable) {
        binding.ibBack.setImageDrawable(drawable);
    }

    private final void setBackIconTint(int color) {
        ImageViewCompat.setImageTintList(binding.ibBack,
                ColorStateList.valueOf(color));
    }

    private final void setBarBackgroundColor(Drawable drawable) {
        // If the drawable is null, the background falls back to the white colour resource.
        binding.getRoot().setBackground(drawable == null ?
                ContextCompat.getDrawable(getContext(), R.color.white) : drawable);
    }

    public final TextView getTitleView() {
        return binding.tvTitle;
    }

    public final void setLeftIconVisibility(boolean z) {
        ImageButton ibBack = binding.ibBack;
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        ibBack.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setNavigationUpIconVisibility(boolean z) {
        binding.ibBack.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setOnBackClickedListener(final Function1<? super View, Unit> clickCallback) {
        // The Kotlin callback is wrapped in DispatchClickListener. Like the OnClickListener
        // overload, this replaces any earlier back listener, because a view holds only one click
        // listener.
        binding.ibBack.setOnClickListener(new DispatchClickListener(clickCallback, 12));
    }

    public final void setOnRightIconClickedListener(final Function1<? super View, Unit> clickCallback) {
        // The method reference adapts the Function1 to an OnClickListener and drops its Unit
        // result.
        binding.ibRightIcon.setOnClickListener(clickCallback::invoke);
    }

    public final void setRightIconDrawable(final Drawable drawable) {
        binding.ibRightIcon.setImageDrawable(drawable);
    }

    public final void setRightIconVisibility(boolean z) {
        ImageButton ibRightIcon = binding.ibRightIcon;
        CommonUtils.setVisibleAnimatedDefault(ibRightIcon, z, false, 2);
    }

    public final void setTitle(String str) {
        binding.tvTitle.setText(str);
    }

    public final void setTitleTextColor(int i) {
        binding.tvTitle.setTextColor(i);
    }

    public final void setOnBackClickedListener(final OnClickListener listener) {
        binding.ibBack.setOnClickListener(listener);
    }

    public final void setOnRightIconClickedListener(final OnClickListener listener) {
        binding.ibRightIcon.setOnClickListener(listener);
    }
}
