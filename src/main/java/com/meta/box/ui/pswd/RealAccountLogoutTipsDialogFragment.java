/*
 * Shows a bottom-anchored logout confirmation for an account that has a password, with the current
 * nickname and account number, and reports how it is used to analytics. The AccountInteractor is
 * resolved lazily from Koin the first time init reads account data. init fills the two labels from
 * the current user info and attaches the buttons. Both handlers report a click event, post a
 * result under TAG and dismiss. Logout posts true and close posts false, so a listener registered
 * under TAG can tell the two choices apart.
 */
package com.meta.box.ui.pswd;

import android.content.ComponentCallbacks;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.crash.CrashReporter;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.interactor.AccountInteractor;
import app.analytics2.EventNames;
import app.util2.PackageUtils;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogRealAccountLogoutTipsBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class RealAccountLogoutTipsDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Used both as the request key of the posted result and as the key of its single boolean
     * entry.
     */
    public static final String TAG = "real_account_logout_tips_dialog";
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(RealAccountLogoutTipsDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogRealAccountLogoutTipsBinding;", 0)};
    /**
     * The binding delegate uses BindingFactory and is looked up with the property reference at
     * index 0 of $$delegatedProperties.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingFactory(this));
    /**
     * The lazy runs InteractorFactory on the first getValue, so Koin is queried only when
     * getAccountInteractor is first called, which happens in init. The mode argument is passed to
     * createLazyWithMode as it is.
     */
    private final Lazy accountInteractor$delegate = PackageUtils.createLazyWithMode(1, new InteractorFactory(this, null, null));

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    /**
     * Both dismiss hooks return false; here the dialog is dismissed only by the two button
     * handlers.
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
        EventDescriptor eventDescriptor = EventNames.eventLogoutPwdDialogShow;
        Pandora.instance.newEvent(eventDescriptor).send();
    }

    @Override
    public DialogRealAccountLogoutTipsBinding getBinding() {
        return (DialogRealAccountLogoutTipsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        TextView tvNickName = getBinding().tvNickName;
        StringBuilder nickNameBuilder = new StringBuilder("昵称：");
        // The user info is read once here, at init time, so later changes to it do not refresh the
        // labels through this method.
        MetaUserInfo userInfo = getAccountInteractor().getUserInfo().getValue();
        // text starts empty and is the fallback for both labels. It is only overwritten with the
        // account number after the nickname has been appended, so the nickname fallback stays
        // empty.
        String text = "";
        String nickname;
        // A null user info and a null nickname lead to the same result: the label shows the prefix
        // with nothing after it.
        if (userInfo == null || (nickname = userInfo.getNickname()) == null) {
            nickname = text;
        }
        nickNameBuilder.append(nickname);
        tvNickName.setText(nickNameBuilder.toString());
        TextView tvMetaNumber = getBinding().tvMetaNumber;
        StringBuilder metaNumberBuilder = new StringBuilder("账号：");
        MetaUserInfo userInfo2 = getAccountInteractor().getUserInfo().getValue();
        String metaNumber;
        // The negated check copies the account number into text only when both the user info and
        // its account number are non-null; otherwise the second label also shows just its prefix.
        if (!(userInfo2 == null || (metaNumber = userInfo2.getMetaNumber()) == null)) {
            text = metaNumber;
        }
        metaNumberBuilder.append(text);
        tvMetaNumber.setText(metaNumberBuilder.toString());
        TextView tvLogout = getBinding().tvLogout;
        // The logout and close handlers differ only in their event and the boolean they post.
        CommonUtils.setClickListenerDefault$default(tvLogout, 0, new LogoutClick(), 1);
        ImageView imageView = getBinding().ivClose;
        CommonUtils.setClickListenerDefault$default(imageView, 0, new CloseClick(), 1);
    }

    /**
     * Called with no arguments by the binding delegate; each call inflates a new binding from the
     * host's view-binding inflater.
     */
    public static final class BindingFactory extends Lambda<DialogRealAccountLogoutTipsBinding> implements Function0<DialogRealAccountLogoutTipsBinding> {
        public final ViewBindingHost $host;

        public BindingFactory(ViewBindingHost viewBindingHost) {
            super(0);
            this.$host = viewBindingHost;
        }

        @Override
        public final DialogRealAccountLogoutTipsBinding invoke() {
            return DialogRealAccountLogoutTipsBinding.inflate(this.$host.viewBindingLayoutInflater());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Resolves AccountInteractor by type from the Koin scope of the given component, passing null
     * for qualifier and parameters. The qualifier and parameter function given to the constructor
     * are not stored.
     */
    public static final class InteractorFactory extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
        public final ComponentCallbacks componentCallbacks;

        public InteractorFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0) {
            super(0);
            this.componentCallbacks = componentCallbacks;
        }

        @Override
        public final AccountInteractor invoke() {
            ComponentCallbacks componentCallbacks = this.componentCallbacks;
            return (AccountInteractor) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
    }

    /**
     * Close handler: it reports the close event, posts TAG -> false, then dismisses.
     */
    public final class CloseClick extends Lambda<Unit> implements Function1<View, Unit> {
        public CloseClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            EventDescriptor eventDescriptor = EventNames.eventLogoutPwdDialogCloseClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            // The false value is what lets a TAG listener tell closing apart from the logout
            // button, which posts true under the same key.
            androidx.fragment.app.FragmentKt.setFragmentResult(RealAccountLogoutTipsDialogFragment.this, RealAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair(RealAccountLogoutTipsDialogFragment.TAG, Boolean.FALSE)));
            RealAccountLogoutTipsDialogFragment realAccountLogoutTipsDialogFragment = RealAccountLogoutTipsDialogFragment.this;
            try {
                // Any throwable from dismissing is passed to CrashReporter, so a failed dismiss
                // does not escape the click handler; the result has already been posted by then.
                realAccountLogoutTipsDialogFragment.dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CrashReporter.createFailure(throwable);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Logout handler: it sends its click event, posts TAG -> true, then dismisses. The order
     * matches CloseClick, so the result is delivered even if dismissing fails.
     */
    public final class LogoutClick extends Lambda<Unit> implements Function1<View, Unit> {
        public LogoutClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            EventDescriptor eventDescriptor = EventNames.eventLogoutPwdDialogClick;
            Pandora.instance.newEvent(eventDescriptor).send();
            androidx.fragment.app.FragmentKt.setFragmentResult(RealAccountLogoutTipsDialogFragment.this, RealAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair(RealAccountLogoutTipsDialogFragment.TAG, Boolean.TRUE)));
            RealAccountLogoutTipsDialogFragment realAccountLogoutTipsDialogFragment = RealAccountLogoutTipsDialogFragment.this;
            try {
                realAccountLogoutTipsDialogFragment.dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                CrashReporter.createFailure(throwable);
            }
            return Unit.INSTANCE;
        }
    }
}
