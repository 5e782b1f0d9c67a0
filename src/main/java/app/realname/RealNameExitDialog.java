/*
 * Shows a floating real-name exit prompt built from a RealNameDisplayBean and reports its display
 * and button taps as analytics events. The host calls createView first, which inflates and stores
 * the binding, then onBindView, which installs DefaultRealNameAction and wires the title, an
 * animated state image, the message, a clickable detail link and two buttons. The left and right
 * buttons get RealNameLeftClick and RealNameRightClick, which read mAction and then call
 * reportClick with positions 1 and 2; the detail link uses RealNameDetailClick with position 3.
 * show sends a separate show event after the window is shown.
 */
package app.realname;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.realname.RealNameDisplayBean;
import com.meta.box.databinding.DialogRealNameExitBinding;
import com.meta.box.party.R;

import java.util.Objects;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RealNameExitDialog extends FloatingWindow {
    public final RealNameDisplayBean bean;
    /**
     * Assigned only by createView; onBindView throws Kotlin's uninitialized-property exception if
     * it runs first.
     */
    public DialogRealNameExitBinding binding;
    /**
     * Set at the start of onBindView; the button handlers read it and throw the same exception if
     * a click arrives before binding.
     */
    public RealNameAction mAction;
    /**
     * Resolved through RealNameServiceLookup at the first getValue, which RealNameDetailClick
     * performs on a tap, not in the constructor.
     */
    public final Lazy serviceLazy;

    public RealNameExitDialog(RealNameDisplayBean bean) {
        super();
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.bean = bean;
        this.serviceLazy = kotlin.LazyKt.lazy(RealNameServiceLookup.INSTANCE);
    }

    /**
     * Sends the close-dialog button event with four parameters. type is the bean's source plus 9,
     * so source 1 reports type 10. message is a parameter rather than read from the bean, so a
     * caller can pass another value, as RealNameLeftClick does with "later".
     */
    public static final void reportClick(RealNameExitDialog dialog, int btnPos, String message) {
        // A null dialog fails here with NullPointerException before any event is built.
        Objects.requireNonNull(dialog);
        EventDescriptor event = EventNames.eventRealNameCloseDialogBtnClick;
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("type", Integer.valueOf(dialog.bean.getSource() + 9));
        pairs[1] = new Pair<>("btnpos", Integer.valueOf(btnPos));
        pairs[2] = new Pair<>("message", message);
        pairs[3] = new Pair<>("pkgname", dialog.getPackageName());
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(event);
        // Every pair is put into the builder in array order, then the event is sent once.
        for (int i = 0; i < 4; i++) {
            Pair pair = pairs[i];
            eventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
        }
        eventBuilder.send();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The passed inflater is not used; inflation uses the window's own context, and the
        // binding is kept for onBindView.
        DialogRealNameExitBinding inflated = DialogRealNameExitBinding.inflate(LayoutInflater.from(this.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(getContext()))");
        this.binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh DefaultRealNameAction is made on every bind, before either button reads its
        // label.
        this.mAction = new DefaultRealNameAction();
        DialogRealNameExitBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatTextView tvRealNameTitle = binding.tvRealNameTitle;
        Intrinsics.checkNotNullExpressionValue(tvRealNameTitle, "tvRealNameTitle");
        // The title is hidden and the state image made visible before Glide loads an animated GIF
        // into it.
        CommonUtils.setVisibleAnimatedDefault$default(tvRealNameTitle, false, false, 2);
        ImageView ivRealNameState = binding.ivRealNameState;
        Intrinsics.checkNotNullExpressionValue(ivRealNameState, "");
        CommonUtils.setVisibleAnimatedDefault$default(ivRealNameState, true, false, 2);
        Glide.with(ivRealNameState.getContext()).asGif().load("https://cdn.app.example/1654049503900_919.gif")
                .into(ivRealNameState);
        binding.tvRealNameContent.setText(this.bean.getMessage());
        // Two string resources are combined into text with a clickable part whose tap runs
        // RealNameDetailClick.
        binding.tvRealNameDetail.setText(SpanUtils.buildClickableText$default(SpanUtils.instance, this.getString(R.string.real_name_show_detail),
                this.getString(R.string.real_name_dialog_notice), null, 0, new RealNameDetailClick(this), 12));
        // LinkMovementMethod lets the TextView pass taps to the clickable span; without it the
        // detail link would not respond.
        binding.tvRealNameDetail.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvRealNameLeft = binding.tvRealNameLeft;
        RealNameAction action = this.mAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAction");
            throw null;
        }

        tvRealNameLeft.setText(action.getLeftText());
        // Both labels come from mAction; each button's handler runs the action first and reports
        // the click afterwards.
        CommonUtils.setClickListenerDefault$default(tvRealNameLeft, 0, new RealNameLeftClick(this), 1);
        TextView tvRealNameRight = binding.tvRealNameRight;
        action = this.mAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAction");
            throw null;
        }

        tvRealNameRight.setText(action.getRightText());
        CommonUtils.setClickListenerDefault$default(tvRealNameRight, 0, new RealNameRightClick(this), 1);
    }

    @Override
    public void show() {
        super.show();
        // The show event is sent only after super.show returns, so an exception while showing
        // sends nothing.
        EventDescriptor event = EventNames.eventRealNameCloseDialogShow;
        Intrinsics.checkNotNullParameter(event, "event");
        Pandora.INSTANCE.newEvent(event).send();
    }

    /**
     * Supplies both button labels and their click behavior; onBindView and the click handlers go
     * only through this interface.
     */
    public interface RealNameAction {
        void onLeftClick();

        void onRightClick();

        String getLeftText();

        String getRightText();
    }

    /**
     * Inner class, so it reads the enclosing dialog's bean and string resources.
     */
    public final class DefaultRealNameAction implements RealNameAction {
        @Override
        public String getLeftText() {
            // Source 1 gives the later label while SpanUtils.instance is locked and the quit label
            // otherwise; any other source gives the quit-pay label.
            return bean.getSource() == 1
                    ? SpanUtils.instance.isLocked() ? getString(R.string.real_name_btn_later) : getString(R.string.real_name_btn_quit)
                    : getString(R.string.real_name_btn_quit_pay);
        }

        @Override
        public String getRightText() {
            return getString(R.string.real_name_btn_continue_auth);
        }

        @Override
        public void onLeftClick() {
            // Every branch dismisses pending dialogs; only source 1 while unlocked also calls
            // checkAndLaunchRealName, after the dismissal.
            if (bean.getSource() == 1) {
                if (SpanUtils.instance.isLocked()) {
                    RealNameDialogManager.INSTANCE.dismissPendingDialogs();
                } else {
                    RealNameDialogManager manager = RealNameDialogManager.INSTANCE;
                    manager.dismissPendingDialogs();
                    manager.checkAndLaunchRealName();
                }
            } else {
                RealNameDialogManager.INSTANCE.dismissPendingDialogs();
            }

        }

        @Override
        public void onRightClick() {
            // Continuing only removes this dialog's window.
            removeView();
        }
    }
}
