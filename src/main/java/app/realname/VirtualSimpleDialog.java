/*
 * Shows a floating dialog with a title, a message and side-by-side left and right buttons,
 * configured through VirtualSimpleBuilder, whose setters chain and whose build creates the dialog.
 * createView inflates and stores the binding, and onBindView must follow to copy each builder
 * field onto its view. A button color of 0 or below is replaced by one of two color resources
 * chosen by that button's red flag. Clicking either button runs its callback, if set, then removes
 * the window; the state image is hidden on every bind.
 */
package app.realname;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meta.box.databinding.DialogVirtualSimpleBinding;
import com.meta.box.party.R;

import java.util.Objects;

import app.ui.handlers.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualSimpleDialog extends FloatingWindow {
    /**
     * The handlers read callbacks from it again at click time, so callbacks set after binding
     * still take effect.
     */
    public final VirtualSimpleBuilder builder;
    public DialogVirtualSimpleBinding binding;

    /**
     * The marker argument is ignored; build passes null for it.
     */
    public VirtualSimpleDialog(VirtualSimpleBuilder builder, DefaultConstructorMarker marker) {
        this.builder = builder;
    }

    @Override
    public void removeView() {
        // After removal this only checks builder, throwing NullPointerException if it is null.
        super.removeView();
        Objects.requireNonNull(builder);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the window's context instead of the supplied inflater; binding must be stored
        // before onBindView reads it.
        DialogVirtualSimpleBinding inflated = DialogVirtualSimpleBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(getContext()))");
        binding = inflated;
        FrameLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Copies the builder state onto the views. A hidden view is View.GONE, so
     * a hidden title or button takes no layout space. A null title or content shows as an empty
     * string, and a null button text falls back to a fixed label.
     */
    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        VirtualSimpleBuilder builder = this.builder;
        DialogVirtualSimpleBinding binding = this.binding;
        // Each block rereads binding and throws Kotlin's uninitialized-property exception if
        // createView has not run first.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View titleView = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
        titleView.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView title = binding.title;
        String titleText = builder.title;
        title.setText(titleText == null ? "" : titleText);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View contentView = binding.content;
        Intrinsics.checkNotNullExpressionValue(contentView, "binding.content");
        contentView.setVisibility(builder.contentVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView content = binding.content;
        String contentText = builder.content;
        content.setText(contentText != null ? contentText : "");

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View btnLeftView = binding.btnLeft;
        Intrinsics.checkNotNullExpressionValue(btnLeftView, "binding.btnLeft");
        btnLeftView.setVisibility(builder.leftVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnLeft = binding.btnLeft;
        String leftText = builder.leftText;
        btnLeft.setText(leftText == null ? "取消" : leftText);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnLeftColored = binding.btnLeft;
        Application context = getContext();
        int leftColor = builder.leftColor;
        // Same fallback as VirtualSimple2Dialog.resolveButtonColor, written inline: a color of 0
        // or below means unset. Example: leftColor -1 with leftTextRed false picks color_080D2D.
        if (leftColor <= 0) {
            if (builder.leftTextRed) {
                leftColor = R.color.color_F8781B;
            } else {
                leftColor = R.color.color_080D2D;
            }
        }
        btnLeftColored.setTextColor(ContextCompat.getColor(context, leftColor));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View btnRightView = binding.btnRight;
        Intrinsics.checkNotNullExpressionValue(btnRightView, "binding.btnRight");
        btnRightView.setVisibility(builder.rightVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnRight = binding.btnRight;
        String rightText = builder.rightText;
        btnRight.setText(rightText == null ? "确定" : rightText);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnRightColored = binding.btnRight;
        Application rightContext = getContext();
        int rightColor = builder.rightColor;
        // rightTextRed starts true, so an unset right button resolves to color_F8781B.
        if (rightColor <= 0) {
            if (builder.rightTextRed) {
                rightColor = R.color.color_F8781B;
            } else {
                rightColor = R.color.color_080D2D;
            }
        }
        btnRightColored.setTextColor(ContextCompat.getColor(rightContext, rightColor));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnLeftClickable = binding.btnLeft;
        Intrinsics.checkNotNullExpressionValue(btnLeftClickable, "binding.btnLeft");
        // Both handlers get the builder and this dialog so they can run the callback and then
        // remove the window.
        CommonUtils.setClickListenerDefault$default(btnLeftClickable, 0, new VirtualSimpleLeftClick(builder, this), 1);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnRightClickable = binding.btnRight;
        Intrinsics.checkNotNullExpressionValue(btnRightClickable, "binding.btnRight");
        CommonUtils.setClickListenerDefault$default(btnRightClickable, 0, new VirtualSimpleRightClick(builder, this), 1);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivState = binding.ivState;
        Intrinsics.checkNotNullExpressionValue(ivState, "binding.ivState");
        // The builder has no image setting, so the state image is hidden on every bind.
        CommonUtils.setVisibleAnimatedDefault$default(ivState, false, false, 2);
    }

    /**
     * Mutable holder with chaining setters. In each $default setter, every set bit of mask
     * replaces that argument with its default before the fields are written.
     */
    public static final class VirtualSimpleBuilder {
        public String title;
        public String content;
        public String leftText;
        public boolean leftTextRed;
        public int leftColor;
        public String rightText;
        public int rightColor;
        public Function0<Unit> leftCallback;
        public Function0<Unit> rightCallback;
        /**
         * Everything starts visible and only the right button starts red; both colors start at 0,
         * which counts as unset.
         */
        public boolean titleVisible = true;
        public boolean contentVisible = true;
        public boolean leftVisible = true;
        public boolean rightVisible = true;
        public boolean rightTextRed = true;

        /**
         * A null callback is rejected by Kotlin's parameter check; a later call replaces an
         * earlier callback.
         */
        public final VirtualSimpleBuilder setLeftCallback(Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.leftCallback = callback;
            return this;
        }

        public final VirtualSimpleBuilder setRightCallback(Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.rightCallback = callback;
            return this;
        }

        // Bits of mask select the default for each argument: 1 = title, 2 = visible.
        public static VirtualSimpleBuilder setTitle$default(VirtualSimpleBuilder builder, String title, boolean titleVisible, int mask) {
            boolean visible = titleVisible;
            if ((mask & 2) != 0) {
                visible = true;
            }

            // Mask bit 1 stores null, which onBindView shows as an empty string.
            builder.title = (mask & 1) != 0 ? null : title;
            builder.titleVisible = visible;
            return builder;
        }

        // Bits of mask select the default for each argument: 1 = content, 2 = visible.
        public static VirtualSimpleBuilder setContent$default(VirtualSimpleBuilder builder, String content, boolean contentVisible, int mask) {
            boolean visible = contentVisible;
            if ((mask & 2) != 0) {
                visible = true;
            }

            builder.content = (mask & 1) != 0 ? null : content;
            builder.contentVisible = visible;
            return builder;
        }

        // Bits of mask select the default for each argument: 1 = text, 2 = visible, 4 = red, 8 = color.
        public static VirtualSimpleBuilder setLeftButton$default(VirtualSimpleBuilder builder, String leftText, boolean leftVisible, boolean leftTextRed, int leftColor, int mask) {
            // Example: mask 14 (bits 2, 4 and 8) with text "OK" keeps "OK" and stores visible
            // true, red false and color -1. onBindView then resolves that color to color_080D2D.
            boolean visible = leftVisible;
            if ((mask & 2) != 0) {
                visible = true;
            }

            boolean red = leftTextRed;
            // The left button's red default is false, while the right button's is true.
            if ((mask & 4) != 0) {
                red = false;
            }

            int color = leftColor;
            if ((mask & 8) != 0) {
                // -1 marks the color as unset, just like the initial 0.
                color = -1;
            }

            builder.leftText = (mask & 1) != 0 ? null : leftText;
            builder.leftVisible = visible;
            builder.leftTextRed = red;
            builder.leftColor = color;
            return builder;
        }

        // Bits of mask select the default for each argument: 1 = text, 2 = visible, 4 = red, 8 = color.
        public static VirtualSimpleBuilder setRightButton$default(VirtualSimpleBuilder builder, String rightText, boolean rightVisible, boolean rightTextRed, int rightColor, int mask) {
            // Same mask layout as setLeftButton$default, differing only in the red default.
            boolean visible = rightVisible;
            if ((mask & 2) != 0) {
                visible = true;
            }

            boolean red = rightTextRed;
            if ((mask & 4) != 0) {
                red = true;
            }

            int color = rightColor;
            if ((mask & 8) != 0) {
                color = -1;
            }

            builder.rightText = (mask & 1) != 0 ? null : rightText;
            builder.rightVisible = visible;
            builder.rightTextRed = red;
            builder.rightColor = color;
            return builder;
        }

        /**
         * Each call makes a new dialog that shares this builder, so later builder changes reach
         * every dialog built from it at bind or click time.
         */
        public final VirtualSimpleDialog build() {
            return new VirtualSimpleDialog(this, null);
        }
    }
}
