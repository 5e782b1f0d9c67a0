/*
 * Shows a bottom-anchored dialog confirming that an account password was set, with a close button
 * and an acknowledge button. show reports an exposure event, and init attaches the two click
 * handlers. Closing posts a true result under TAG, dismisses, and then reports the close event.
 * Acknowledging navigates to the phone-binding screen and reports its own click event; this class
 * neither posts a result nor dismisses on that path.
 */
package com.meta.box.ui.pswd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.Pandora;
import app.crash.CrashReporter;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.analytics2.EventNames;

import com.meta.box.databinding.DialogPasswordSetSuccessBinding;
import com.meta.box.party.R;
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class PasswordSetSuccessDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Serves as both the request key and the bundle key of the result posted on close.
     */
    public static final String TAG = "account_password_set_success_dialog";
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(PasswordSetSuccessDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogPasswordSetSuccessBinding;", 0)};
    /**
     * The delegate gets its binding from BindingFactory and is looked up with the property
     * reference at index 0 of $$delegatedProperties.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingFactory(this));

    /**
     * Both dismiss hooks return false; in this class the dialog is dismissed only by the close
     * handler.
     */
    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The exposure event is sent only after super.show returns normally.
        super.show(fragmentManager, tag);
        EventNames eventNames = EventNames.instance;
        EventDescriptor eventDescriptor = EventNames.eventAccountSetPwdSuccessShow;
        Pandora.instance.newEvent(eventDescriptor).send();
    }

    @Override
    public DialogPasswordSetSuccessBinding getBinding() {
        return (DialogPasswordSetSuccessBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        TextView textView = getBinding().tvIKnow;
        CommonUtils.setClickListenerDefault$default(textView, 0, new KnowClick(), 1);
        ImageView imageView = getBinding().ivClose;
        CommonUtils.setClickListenerDefault$default(imageView, 0, new CloseClick(), 1);
    }

    /**
     * Called with no arguments by the binding delegate; each call inflates a new binding with the
     * host's view-binding inflater.
     */
    public static final class BindingFactory extends Lambda<DialogPasswordSetSuccessBinding> implements Function0<DialogPasswordSetSuccessBinding> {
        public final ViewBindingHost $host;

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.$host = viewBindingHost;
        }

        @Override
        public final DialogPasswordSetSuccessBinding invoke() {
            return DialogPasswordSetSuccessBinding.inflate(this.$host.viewBindingLayoutInflater());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Close handler: it posts TAG -> true, dismisses, and then reports the close event.
     */
    public final class CloseClick extends Lambda<Unit> implements Function1<View, Unit> {
        public CloseClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            androidx.fragment.app.FragmentKt.setFragmentResult(PasswordSetSuccessDialogFragment.this, PasswordSetSuccessDialogFragment.TAG, BundleKt.bundleOf(new Pair(PasswordSetSuccessDialogFragment.TAG, Boolean.TRUE)));
            PasswordSetSuccessDialogFragment passwordSetSuccessDialogFragment = PasswordSetSuccessDialogFragment.this;
            // Any throwable from the dismiss is passed to CrashReporter, so the close event below
            // is still sent when dismissing fails.
            try {
                passwordSetSuccessDialogFragment.dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CrashReporter.createFailure(throwable);
            }
            EventNames eventNames = EventNames.instance;
            EventDescriptor eventDescriptor = EventNames.eventAccountSetPwdSuccessCloseClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            return Unit.INSTANCE;
        }
    }

    /**
     * Acknowledge handler: it moves on to phone binding instead of only closing the dialog.
     */
    public final class KnowClick extends Lambda<Unit> implements Function1<View, Unit> {
        public KnowClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Opens bind_phone_fragment with arguments built from "bind" and null, first popping
            // back to account_setting_fragment. The false flag keeps account_setting_fragment on
            // the stack, so pressing back from the phone screen returns to it when it is present.
            FragmentKt.findNavController(PasswordSetSuccessDialogFragment.this).navigate(R.id.bind_phone_fragment, new BindPhoneFragmentArgs("bind", null).toBundle(), new NavOptions.Builder().setPopUpTo(R.id.account_setting_fragment, false).build());
            EventNames eventNames = EventNames.instance;
            // The click event is sent after navigate returns, so if navigation throws, no event is
            // sent.
            EventDescriptor eventDescriptor = EventNames.eventAccountSetPwdSuccessClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            return Unit.INSTANCE;
        }
    }
}
