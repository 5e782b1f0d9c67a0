/*
 * Shows a floating dialog with a title, a message, an optional state image and stacked top and
 * bottom buttons, all driven by a mutable VirtualSimple2Builder. createView inflates and stores
 * the binding; onBindView must follow, copying each builder field onto its view and wiring the
 * buttons. A button click runs that button's builder callback, if any, then removes the window.
 * Button text colors go through resolveButtonColor, which treats a non-positive color as unset.
 */
package app.realname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meta.box.databinding.DialogVirtualSimple2Binding;
import com.meta.box.party.R;

import java.util.Objects;

import app.ui.handlers.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualSimple2Dialog extends FloatingWindow {
    /**
     * The click handlers read callbacks from this builder at click time, so callbacks changed
     * after binding still decide what runs.
     */
    public final VirtualSimple2Builder builder;
    public DialogVirtualSimple2Binding binding;

    /**
     * The marker argument is ignored; only the builder is kept.
     */
    public VirtualSimple2Dialog(VirtualSimple2Builder builder, DefaultConstructorMarker marker) {
        this.builder = builder;
    }

    @Override
    public void removeView() {
        super.removeView();
        // After the window is removed, this only checks builder, throwing NullPointerException if
        // it is null.
        Objects.requireNonNull(builder);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the window's context instead of the supplied inflater; onBindView depends on
        // binding being stored here.
        DialogVirtualSimple2Binding inflated = DialogVirtualSimple2Binding.inflate(LayoutInflater.from(this.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(getContext()))");
        this.binding = inflated;
        FrameLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * A null title or content shows as empty, and a null
     * top or bottom text falls back to a fixed label.
     */
    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        VirtualSimple2Builder builder = this.builder;
        DialogVirtualSimple2Binding binding = this.binding;
        // Each block rereads binding and throws Kotlin's uninitialized-property exception if
        // createView has not run; every visibility flag maps to VISIBLE or GONE.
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
        View btnTopView = binding.btnTop;
        Intrinsics.checkNotNullExpressionValue(btnTopView, "binding.btnTop");
        btnTopView.setVisibility(builder.topVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnTop = binding.btnTop;
        String topText = builder.topText;
        btnTop.setText(topText == null ? "确定" : topText);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // topColor starts at 0, so unless set it resolves from topRed, which starts false.
        binding.btnTop.setTextColor(this.resolveButtonColor(this.getContext(), builder.topColor, builder.topRed));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View btnBottomView = binding.btnBottom;
        Intrinsics.checkNotNullExpressionValue(btnBottomView, "binding.btnBottom");
        btnBottomView.setVisibility(builder.bottomVisible ? View.VISIBLE : View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnBottom = binding.btnBottom;
        String bottomText = builder.bottomText;
        btnBottom.setText(bottomText == null ? "取消" : bottomText);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // bottomRed starts true, so an unset bottom button resolves to color_F8781B.
        binding.btnBottom.setTextColor(this.resolveButtonColor(this.getContext(), builder.bottomColor, builder.bottomRed));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnTopClickable = binding.btnTop;
        Intrinsics.checkNotNullExpressionValue(btnTopClickable, "binding.btnTop");
        // Both handlers get the builder and this dialog, so they can run the callback and then
        // remove the window.
        CommonUtils.setClickListenerDefault$default(btnTopClickable, 0, new VirtualSimple2TopClick(builder, this), 1);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnBottomClickable = binding.btnBottom;
        Intrinsics.checkNotNullExpressionValue(btnBottomClickable, "binding.btnBottom");
        CommonUtils.setClickListenerDefault$default(btnBottomClickable, 0, new VirtualSimple2BottomClick(builder, this), 1);

        int imageRes = builder.imageRes;
        // Only a positive resource id is loaded; with 0 the image keeps its layout default and is
        // hidden just below.
        if (imageRes > 0) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivState.setImageResource(imageRes);
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivState = binding.ivState;
        Intrinsics.checkNotNullExpressionValue(ivState, "binding.ivState");
        // Visibility uses the same imageRes > 0 test as the load above.
        CommonUtils.setVisibleAnimatedDefault$default(ivState, builder.imageRes > 0, false, 2);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivClose = binding.ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        CommonUtils.setVisibleAnimatedDefault$default(ivClose, false, false, 2);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivCloseClickable = binding.ivClose;
        Intrinsics.checkNotNullExpressionValue(ivCloseClickable, "binding.ivClose");
        // The close icon is hidden on every bind above, yet it still gets HostDismissListener as
        // its click handler.
        CommonUtils.setClickListenerDefault$default(ivCloseClickable, 0, new HostDismissListener(this), 1);
    }

    /**
     * Returns a resolved color int from a color resource id. A value of 0 or below counts as
     * unset: it becomes color_F8781B when isRed holds, otherwise color_080D2D. Example:
     * defaultColor 0 with isRed true gives color_F8781B, while a positive id goes to
     * ContextCompat.getColor unchanged.
     */
    public final int resolveButtonColor(Context context, int defaultColor, boolean isRed) {
        // Logs the incoming id at debug level through Timber before any fallback.
        timber.log.Timber.Forest.d("defaultColor=" + defaultColor, new Object[0]);
        if (defaultColor <= 0) {
            if (isRed) {
                defaultColor = R.color.color_F8781B;
            } else {
                defaultColor = R.color.color_080D2D;
            }
        }

        return ContextCompat.getColor(context, defaultColor);
    }

    /**
     * Plain mutable holder read by onBindView and the click handlers, with no validation. Unset
     * strings stay null and fall back at bind time. Unset ints stay 0, which resolveButtonColor
     * and the imageRes check both treat as unset.
     */
    public static final class VirtualSimple2Builder {
        public String title;
        public String content;
        public String topText;
        public boolean topRed;
        public int topColor;
        public String bottomText;
        public int bottomColor;
        public int imageRes;
        /**
         * Either callback may stay null; the handler then only removes the window.
         */
        public Function0<Unit> topCallback;
        public Function0<Unit> bottomCallback;
        /**
         * All four parts start visible, and the bottom button starts red while the top one does
         * not.
         */
        public boolean titleVisible = true;
        public boolean contentVisible = true;
        public boolean topVisible = true;
        public boolean bottomVisible = true;
        public boolean bottomRed = true;
    }
}
