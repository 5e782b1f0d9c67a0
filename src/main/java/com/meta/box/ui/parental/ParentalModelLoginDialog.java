/*
 * Shows a centered parental-mode login prompt that cannot be dismissed by a back press or an
 * outside tap, so the user has to pick one of its buttons. init logs a dialog_show event, reads
 * the user profile from the fragment arguments to show its nickname, and wires the controls. The
 * left button finishes the host activity, the right one opens the login screen with the
 * parental-login source, and the icon does nothing. Both text-button paths dismiss the dialog and
 * then log their own status under the same event.
 */
package com.meta.box.ui.parental;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meta.box.data.model.LoginSource;
import com.meta.box.data.model.parental.ParentalModelUserProfile;
import com.meta.box.databinding.DialogParentalModelLoginBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.hotfix2.HotfixUtils;
import app.ui.handlers.CommonUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.view.Gravity;

/**
 * 青少年模式登录弹框
 */
public final class ParentalModelLoginDialog extends BaseDialogFragment {
    public static final ParentalModelLoginDialogCompanion Companion = new ParentalModelLoginDialogCompanion(null);
    /**
     * Filled once by the static initializer with a single entry that describes the binding getter.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Creates the dialog's binding from the host's layout inflater. getBinding reads it with
     * $$delegatedProperties[0] as the property key.
     */
    private final LifecycleViewBindingProperty bindingProperty;
    /**
     * Profile read from the arguments in init. If the arguments carry none, it stays null and
     * tvPhone keeps its layout text.
     */
    private ParentalModelUserProfile mUserProfile;

    public static final class ParentalModelLoginDialogCompanion {
        public ParentalModelLoginDialogCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ParentalModelLoginDialog() {
        this.bindingProperty = new LifecycleViewBindingProperty(() -> DialogParentalModelLoginBinding.inflate(viewBindingLayoutInflater()));
    }

    /**
     * Returning false here and in isClickOutsideDismiss keeps the dialog open until a button
     * handler dismisses it.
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
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void init() {
        EventNames eventNames = EventNames.instance;
        EventDescriptor event = EventNames.eventParentalLoginDialog;
        // The status value is what tells this event apart from the two click events, which reuse
        // eventParentalLoginDialog.
        Pair[] pairArr = new Pair[]{new Pair("status", "dialog_show")};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
        // Each pair becomes one property on the event before send. On an empty array the check
        // only skips a loop that would do nothing anyway.
        if (pairArr.length != 0) {
            for (Pair pair : pairArr) {
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
        }
        eventBuilder.send();
        ParentalModelLoginDialogArgs.Companion argsCompanion = ParentalModelLoginDialogArgs.Companion;
        // requireArguments throws IllegalStateException when the dialog has no arguments, so
        // whoever shows it must supply them.
        Bundle bundle = requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        ParentalModelLoginDialogArgs parentalModelLoginDialogArgs = argsCompanion.fromBundle(bundle);

        this.mUserProfile = parentalModelLoginDialogArgs.getUserInfo();
        ParentalModelUserProfile parentalModelUserProfile = this.mUserProfile;
        // Only the nickname is shown from the profile.
        if (parentalModelUserProfile != null) {
            getBinding().tvPhone.setText(parentalModelUserProfile.getNickname());
        }
        TextView textView = getBinding().tvLeft;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLeft");
        CommonUtils.setClickListenerDefault(textView, 0, new QuitClickAction(), 1);
        TextView textView2 = getBinding().tvRight;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvRight");
        CommonUtils.setClickListenerDefault(textView2, 0, new GoLoginClickAction(), 1);
        ImageView image = getBinding().icon;
        Intrinsics.checkNotNullExpressionValue(image, "binding.icon");
        CommonUtils.setClickListenerDefault(image, 0, new IconClickAction(this), 1);
    }

    /**
     * Icon handler: it checks that its view argument is not null and returns Unit with no other
     * effect.
     */
    static final class IconClickAction extends Lambda implements Function1 {
        IconClickAction(ParentalModelLoginDialog parentalModelLoginDialog) {
            super(1);
        }

        Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((View) obj);
        }
    }

    /**
     * Starts login navigation while the dialog is still attached, and only then dismisses it and
     * logs go_login_click.
     */
    final class GoLoginClickAction extends Lambda implements Function1 {
        GoLoginClickAction() {
            super(1);
        }

        Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            HotfixUtils.navigateToLogin(ParentalModelLoginDialog.this, LoginSource.PARENTAL_LOGIN_DIALOG);
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
            // has saved its state.
            ParentalModelLoginDialog.this.dismissAllowingStateLoss();
            EventNames eventNames = EventNames.instance;
            EventDescriptor event = EventNames.eventParentalLoginDialog;
            Pair[] pairArr = new Pair[]{new Pair("status", "go_login_click")};
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
            for (Pair pair : pairArr) {
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            eventBuilder.send();
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((View) obj);
        }
    }

    /**
     * Finishes the whole host activity, not just the dialog, and then dismisses and logs
     * quit_game_click. If the dialog is already detached, getActivity returns null and only the
     * dismiss and the log run.
     */
    final class QuitClickAction extends Lambda implements Function1 {
        QuitClickAction() {
            super(1);
        }

        Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Activity activity = ParentalModelLoginDialog.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            ParentalModelLoginDialog.this.dismissAllowingStateLoss();
            EventNames eventNames = EventNames.instance;
            EventDescriptor event = EventNames.eventParentalLoginDialog;
            Pair[] pairArr = new Pair[]{new Pair("status", "quit_game_click")};
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
            for (Pair pair : pairArr) {
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            eventBuilder.send();
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((View) obj);
        }
    }

    /**
     * The passed tag is ignored, and the dialog is always added under ParentalModelLogin.
     * commitAllowingStateLoss lets it show even after the manager has saved state, where the
     * default show, which uses commit, would throw.
     */
    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "manager.beginTransaction()");
        beginTransaction.add(this, "ParentalModelLogin");
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Nothing to load: all the content comes from the arguments read in init.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public DialogParentalModelLoginBinding getBinding() {
        // The lambda given in the constructor does the inflating; this only casts what the
        // property returns for the binding key.
        return (DialogParentalModelLoginBinding) bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    static {
        // Describes the Kotlin property named binding, with the getBinding JVM signature, so the
        // property delegate can use it as its key.
        KProperty[] kPropertyArr = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ParentalModelLoginDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogParentalModelLoginBinding;", 0))};
        $$delegatedProperties = kPropertyArr;
    }
}
