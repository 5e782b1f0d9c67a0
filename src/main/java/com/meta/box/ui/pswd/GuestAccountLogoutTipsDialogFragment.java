/*
 * Shows a bottom-anchored dialog that offers a guest account the chance to set a password before
 * logging out, and reports how it is used to analytics. show reports an exposure event carrying
 * the login status, and init attaches the two button handlers. Each handler sends its own click
 * event and then dismisses the dialog. Only the set-password handler posts a fragment result keyed
 * by TAG, so a listener registered under TAG hears about that choice and gets nothing when the
 * dialog is closed.
 */
package com.meta.box.ui.pswd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import account.LoginStatus;
import app.analytics.Pandora;
import app.crash.CrashReporter;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.analytics2.EventNames;

import com.meta.box.databinding.DialogGuestAccountLogoutTipsBinding;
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

public final class GuestAccountLogoutTipsDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Used both as the fragment-result request key and as the only key inside the result bundle.
     */
    public static final String TAG = "guest_account_logout_tips_dialog";
    /**
     * Holds the property reference that getBinding hands to the delegate, which is why getBinding
     * reads index 0.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(GuestAccountLogoutTipsDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogGuestAccountLogoutTipsBinding;", 0)};
    /**
     * The binding comes from BindingFactory, which inflates the layout with the host's
     * view-binding inflater.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingFactory(this));

    /**
     * Both dismiss hooks below return false; in this class the dialog is dismissed only by the two
     * button handlers attached in init.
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
        // The exposure event is built after super.show returns, so a show call that throws sends
        // nothing.
        super.show(fragmentManager, tag);
        LoginStatus loginStatus = LoginStatus.INSTANCE;
        EventDescriptor eventDescriptor = EventNames.eventLogoutNoPwdDialogShow;
        // Report the dialog exposure together with the current account status
        Pair[] params = {new Pair("status", LoginStatus.getStatus())};
        // Each pair in params becomes one event property; with the single pair here the event
        // carries status set to the value of LoginStatus.getStatus().
        EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
        for (Pair param : params) {
            eventBuilder.put((String) param.getFirst(), param.getSecond());
        }
        eventBuilder.send();
    }

    @Override
    public DialogGuestAccountLogoutTipsBinding getBinding() {
        return (DialogGuestAccountLogoutTipsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        TextView textView = getBinding().tvSetPswd;
        CommonUtils.setClickListenerDefault$default(textView, 0, new SetPwdClick(), 1);
        ImageView imageView = getBinding().ivClose;
        CommonUtils.setClickListenerDefault$default(imageView, 0, new CloseClick(), 1);
    }

    /**
     * Called with no arguments by the binding delegate; each call inflates a new binding from the
     * host's view-binding inflater.
     */
    public static final class BindingFactory extends Lambda<DialogGuestAccountLogoutTipsBinding> implements Function0<DialogGuestAccountLogoutTipsBinding> {
        public final ViewBindingHost $host;

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.$host = viewBindingHost;
        }

        @Override
        public final DialogGuestAccountLogoutTipsBinding invoke() {
            return DialogGuestAccountLogoutTipsBinding.inflate(this.$host.viewBindingLayoutInflater());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Close button handler: it reports the close event and dismisses, and it posts no fragment
     * result.
     */
    public final class CloseClick extends Lambda<Unit> implements Function1<View, Unit> {
        public CloseClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            EventDescriptor eventDescriptor = EventNames.eventLogoutNoPwdDialogCloseClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            GuestAccountLogoutTipsDialogFragment guestAccountLogoutTipsDialogFragment = GuestAccountLogoutTipsDialogFragment.this;
            // dismissAllowingStateLoss lets the dismiss go ahead even after state has been saved;
            // any throwable is passed to CrashReporter rather than escaping the click handler.
            try {
                guestAccountLogoutTipsDialogFragment.dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CrashReporter.createFailure(throwable);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Set-password button handler: it sends the click event, posts the result, then dismisses, in
     * that order.
     */
    public final class SetPwdClick extends Lambda<Unit> implements Function1<View, Unit> {
        public SetPwdClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            EventDescriptor eventDescriptor = EventNames.eventLogoutNoPwdDialogClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            // Listeners registered under TAG receive a bundle whose TAG entry is true; this is the
            // only fragment result this dialog sends.
            androidx.fragment.app.FragmentKt.setFragmentResult(GuestAccountLogoutTipsDialogFragment.this, GuestAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair(GuestAccountLogoutTipsDialogFragment.TAG, Boolean.TRUE)));
            GuestAccountLogoutTipsDialogFragment guestAccountLogoutTipsDialogFragment = GuestAccountLogoutTipsDialogFragment.this;
            try {
                // Failures are handled the same way as in CloseClick, so the result above has
                // already been posted even if dismissing throws.
                guestAccountLogoutTipsDialogFragment.dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CrashReporter.createFailure(throwable);
            }
            return Unit.INSTANCE;
        }
    }
}
