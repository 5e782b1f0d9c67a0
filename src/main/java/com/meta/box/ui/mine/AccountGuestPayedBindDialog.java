/*
 * Shows a centred dialog asking a guest account that has paid to bind more login methods, and
 * records when and from where it was shown. Companion.show builds the dialog, puts the source
 * string in its arguments, keeps an optional callback and shows it in the host fragment's child
 * manager. init reads the source back, sends a show event tagged with it, and stores the show time
 * under the current user's uuid in a slot picked by the source. It then builds the two-colour
 * description and wires the switch and close buttons. Both buttons send a click event with
 * button_type and source, then dismiss; only switch runs the callback.
 */
package com.meta.box.ui.mine;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.ui.handlers.CommonUtils;
import app.interactor.AccountInteractor;
import app.kv.DataStores;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.kv.LocalAccountKV;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogAccountGuestPayBindBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import android.view.Gravity;
import android.text.Spanned;

/**
 * 游客登录后充值 引导绑定对话框
 */
public final class AccountGuestPayedBindDialog extends BaseDialogFragment {

    /**
     * Bundle key that Companion.show writes the source under and init reads it back from.
     */
    private static final String SOURCE_FROM = "SOURCE_FROM";
    public static final String SOURCE_MINE = "1";//"我的"页面
    public static final String SOURCE_HOME = "2";//"主页"页面
    /**
     * Holds the reflected binding property that getBinding passes to the delegate at index 0; it
     * is filled in the static initializer before any instance exists.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Created once in the static block; its show method is the way callers open this dialog.
     */
    public static final Companion Companion;

    /**
     * Resolves AccountInteractor from this fragment's Koin scope on first use of
     * getAccountInteractor, not at construction.
     */
    private final Lazy accountInteractor = PackageUtils.createLazyWithMode(1, new Function0() {
        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(AccountGuestPayedBindDialog.this).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
    });
    /**
     * Resolves DataStores the same way; init uses it to reach the local account store.
     */
    private final Lazy metaKV = PackageUtils.createLazyWithMode(1, new Function0() {
        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(AccountGuestPayedBindDialog.this).get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
    });

    /**
     * Inflates the dialog layout with viewBindingLayoutInflater the first time getBinding reads
     * this delegate.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new Function0<DialogAccountGuestPayBindBinding>() {
        @Override
        public DialogAccountGuestPayBindBinding invoke() {
            return DialogAccountGuestPayBindBinding.inflate(AccountGuestPayedBindDialog.this.viewBindingLayoutInflater());
        }
    });

    /**
     * Optional action that only Companion.show sets and only SwitchClick runs; when null, the
     * switch button just reports and dismisses. It is a plain field, not part of the arguments
     * Bundle.
     */
    Function0<Unit> callback;

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKV.getValue();
    }

    /**
     * With this and isClickOutsideDismiss both false, the two buttons are the only way this code
     * closes the dialog.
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
        // A missing arguments Bundle or missing key both leave source as an empty string, so the
        // show event still has a source value and neither timestamp branch below runs.
        String source = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString(SOURCE_FROM);
            if (string != null) {
                source = string;
            }
        }

        // 弹窗展示事件上报
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("source", source);
        EventDescriptor event = EventNames.eventGuestPayedBindDialogShow;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(event);
        if (!(pairs.length == 0)) {
            for (Pair pair : pairs) {
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
        }
        eventBuilder.send();

        // Stays null when no user info is loaded yet, and is passed to the store as it is.
        String accountId = null;

        MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
        if (value != null) {
            accountId = value.getUuid();
        }

        // Source "1" (SOURCE_MINE) passes the current time in the first time slot and source "2"
        // (SOURCE_HOME) in the second. Under Kotlin's $default mask convention, mask 4 in this
        // call and mask 2 in the next mark the slot given 0L as left to its default value.
        if (Intrinsics.areEqual(source, "1")) {
            LocalAccountKV.updatePayedDialogShowTime$default(getMetaKV().getLocalAccountKV(), accountId, System.currentTimeMillis(), 0L, 4);
        }

        if (Intrinsics.areEqual(source, "2")) {
            LocalAccountKV.updatePayedDialogShowTime$default(getMetaKV().getLocalAccountKV(), accountId, 0L, System.currentTimeMillis(), 2);
        }

        // The text is built from two appended runs, each coloured by its own span. A span starts
        // at the builder length before the append and ends at start plus run length, so the second
        // span starts exactly where the first ends.
        TextView textView = getBinding().tvDes;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = "你进行了充值，请尽快给账号绑定更多登录方式，例如：手机、微信、QQ等，";
        // Throws only for empty text, which neither literal is.
        if (TextUtils.isEmpty(str)) {
            throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
        }
        int length = spannableStringBuilder.length();
        int length2 = str.length();
        spannableStringBuilder.append(str);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the run from taking
        // on this colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.color_797979)), length, length2 + length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String str2 = "防止更换手机后账户无法登录，充值数据丢失！";
        if (TextUtils.isEmpty(str2)) {
            throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
        }
        int length3 = spannableStringBuilder.length();
        int length4 = str2.length();
        spannableStringBuilder.append(str2);
        // The second run takes the color_FF2222 resource, so it stands apart from the first run's
        // color_797979.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.color_FF2222)), length3, length4 + length3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        // Both handlers get the source captured here, so their click events carry the same source
        // as the show event.
        TextView tvSwitch = getBinding().tvSwitch;
        Intrinsics.checkNotNullExpressionValue(tvSwitch, "binding.tvSwitch");
        CommonUtils.setClickListenerDefault(tvSwitch, 0, new SwitchClick(source, this), 1);
        AppCompatImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        CommonUtils.setClickListenerDefault(ivClose, 0, new CloseClick(source, this), 1);

    }

    /**
     * Nothing to load; all setup happens in init.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public DialogAccountGuestPayBindBinding getBinding() {
        // Reads the lazily inflated binding through the delegate, keyed by the reflected property
        // at index 0.
        return (DialogAccountGuestPayBindBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Close handler: reports button_type "2" with the source, then dismisses without running
     * callback.
     */
    public static final class CloseClick extends Lambda implements Function1 {
        public final String source;
        public final AccountGuestPayedBindDialog dialog;

        public CloseClick(
                String str,
                AccountGuestPayedBindDialog accountGuestPayedBindDialog
        ) {
            super(1);
            this.source = str;
            this.dialog = accountGuestPayedBindDialog;
        }

        @Override
        public Object invoke(Object obj) {
            // The argument must be a View; any other type fails the cast before the event is sent.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // 弹窗-点击关闭事件上报
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("button_type", "2");
            pairs[1] = new Pair("source", this.source);
            EventDescriptor event = EventNames.eventGuestPayedBindDialogClick;
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(event);
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            eventBuilder.send();
            // dismissAllowingStateLoss lets the dialog close even if the host's state has already
            // been saved.
            this.dialog.dismissAllowingStateLoss();

            return Unit.INSTANCE;
        }
    }

    /**
     * Switch handler: reports button_type "1" with the source, runs callback if set, then
     * dismisses.
     */
    public static final class SwitchClick extends Lambda implements Function1 {
        public final String source;
        public final AccountGuestPayedBindDialog dialog;

        public SwitchClick(
                String str,
                AccountGuestPayedBindDialog accountGuestPayedBindDialog
        ) {
            super(1);
            this.source = str;
            this.dialog = accountGuestPayedBindDialog;
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // 弹窗-点击切换事件上报
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("button_type", "1");
            pairs[1] = new Pair("source", this.source);
            EventDescriptor event = EventNames.eventGuestPayedBindDialogClick;
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(event);
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            eventBuilder.send();


            // The callback runs before dismissal, so it runs while the dialog is still shown.
            Function0<Unit> function0 = this.dialog.callback;
            if (function0 != null) {
                function0.invoke();
            }

            this.dialog.dismissAllowingStateLoss();

            return Unit.INSTANCE;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * fragment must be non-null, while str and function0 may be null; a null str makes init
         * fall back to an empty source. Showing through the child manager ties the dialog to the
         * host fragment, under the tag "Account-GuestPayedBind".
         */
        public final void show(
                Fragment fragment,
                String str,
                Function0<Unit> function0
        ) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            AccountGuestPayedBindDialog accountGuestPayedBindDialog = new AccountGuestPayedBindDialog();
            accountGuestPayedBindDialog.callback = function0;
            Bundle bundle = new Bundle();
            bundle.putString(SOURCE_FROM, str);
            accountGuestPayedBindDialog.setArguments(bundle);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            accountGuestPayedBindDialog.show(childFragmentManager, "Account-GuestPayedBind");
        }
    }

    static {
        // The property array is built before Companion, and getBinding relies on the binding
        // reference sitting at index 0.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(
                AccountGuestPayedBindDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogAccountGuestPayBindBinding;", 0));
        $$delegatedProperties = kPropertyArr;
        Companion = new Companion(null);
    }
}
