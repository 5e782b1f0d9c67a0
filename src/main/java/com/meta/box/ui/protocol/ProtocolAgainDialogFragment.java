/*
 * Centered follow-up dialog that cannot be cancelled. Companion.show stores three callbacks and an
 * isThird flag on a new instance, then shows it under a fixed tag. init sets the title from a
 * format string filled with the app name. When isThird is set, it switches to the third-round
 * title and a different decline label. It then sets up the agree, decline and check-protocol
 * buttons. Each button runs its callback if one is present and then dismisses the dialog.
 * onDestroyView drops all three callbacks.
 */
package com.meta.box.ui.protocol;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.databinding.DialogProtocolAgainBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class ProtocolAgainDialogFragment extends BaseDialogFragment {
    public static final Companion Companion;
    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new AgainBindingFactory(this));
    /**
     * The callbacks and isThird live only in fields, not in the arguments bundle. An instance the
     * framework recreates therefore starts with null callbacks and false, and a null callback is
     * skipped on click.
     */
    private Function0<Unit> check;
    private boolean isThird;
    private Function0<Unit> agree;
    private Function0<Unit> nope;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * agree and check are null-checked here, but nope may be null. The fields are assigned
         * before show, so they are in place before the dialog builds its view.
         */
        public final void show(FragmentManager fm, Function0<Unit> agree, Function0<Unit> nope, Function0<Unit> check, boolean isThird) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(agree, "agree");
            Intrinsics.checkNotNullParameter(check, "check");
            ProtocolAgainDialogFragment dialogFragment = new ProtocolAgainDialogFragment();
            dialogFragment.agree = agree;
            dialogFragment.nope = nope;
            dialogFragment.check = check;
            dialogFragment.isThird = isThird;
            // The tag lets the FragmentManager find this dialog by name; each call adds a new
            // instance, so calling show twice adds two dialogs.
            dialogFragment.show(fm, "ProtocolAgainDialogFragment");
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(ProtocolAgainDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolAgainBinding;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    @Override
    public DialogProtocolAgainBinding getBinding() {
        return (DialogProtocolAgainBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void init() {
        // Back presses and outside taps cannot close the dialog, so the user can close it only
        // with one of the three buttons.
        setCancelable(false);
        DialogProtocolAgainBinding binding = getBinding();
        String string = getString(com.meta.box.party.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        TextView textView = binding.tvTitle;
        String string2 = getString(com.meta.box.party.R.string.protocol_title_second);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.protocol_title_second)");
        // Arrays.copyOf wraps the app name as the single varargs argument, and it fills the first
        // format specifier of the second-round title.
        String protocolTitle = String.format(string2, Arrays.copyOf(new Object[]{string}, 1));
        Intrinsics.checkNotNullExpressionValue(protocolTitle, "format(format, *args)");
        textView.setText(protocolTitle);
        // The third-round title replaces the text set just above, so the second-round title stays
        // only when isThird is false.
        if (this.isThird) {
            binding.tvTitle.setText(String.format(getString(com.meta.box.party.R.string.protocol_title_third), Arrays.copyOf(new Object[]{string}, 1)));
            binding.tvNope.setText("退出应用");
        }
        TextView textView2 = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvAgree");
        CommonUtils.setClickListenerDefault(textView2, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback runs before dismissal, while the dialog is still shown.
                Function0<Unit> function0 = ProtocolAgainDialogFragment.this.agree;
                if (function0 != null) {
                    function0.invoke();
                }
                ProtocolAgainDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView3 = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvNope");
        CommonUtils.setClickListenerDefault(textView3, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                Function0<Unit> function0 = ProtocolAgainDialogFragment.this.nope;
                if (function0 != null) {
                    function0.invoke();
                }
                ProtocolAgainDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView4 = binding.tvCheckProtocol;
        Intrinsics.checkNotNullExpressionValue(textView4, "tvCheckProtocol");
        CommonUtils.setClickListenerDefault(textView4, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                // Checking the protocol also dismisses this dialog, after its callback has run.
                Function0<Unit> function0 = ProtocolAgainDialogFragment.this.check;
                if (function0 != null) {
                    function0.invoke();
                }
                ProtocolAgainDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callbacks drops references to the caller's lambdas once the view is gone;
        // any later view for this instance gets buttons that only dismiss.
        this.agree = null;
        this.nope = null;
        this.check = null;
    }
}
