/*
 * Shows a centred prompt saying a third-party account was authorised and asking whether to switch
 * to it. Companion.show builds the dialog with a message, source, login type and callback, then
 * shows it on a fragment's child fragment manager. init logs a show event, fills the title and a
 * two-colour description, and wires three controls. Cancel and the close icon log a cancel choice
 * and dismiss. The switch control logs a switch choice, passes the platform read from the message
 * to the callback, then dismisses.
 */
package com.meta.box.ui.accountsetting;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.event.EventBuilder;
import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.LoginType;
import com.meta.box.databinding.DialogAccountBoundBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import android.view.Gravity;
import android.text.Spanned;

public final class AccountBoundDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * These keys are searched for in the message by getPlatform. The matched key becomes the title
     * prefix and the value passed to the callback.
     */
    public static final String KEY_TYPE_QQ = "QQ";
    public static final String KEY_TYPE_WX = "微信";
    public static final String KEY_TYPE_PHONE = "手机号";

    /**
     * Property reference for the binding delegate; getBinding passes element 0 to the delegate's
     * getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(AccountBoundDialog.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogAccountBoundBinding;", 0);
        $$delegatedProperties = properties;
    }

    /**
     * Created in the constructor with a BindingInflater over this dialog, so the binding is
     * inflated from this fragment's own layout inflater.
     */
    private final LifecycleViewBindingProperty bindingDelegate;
    private final String message;
    private final String source;
    private final LoginType loginType;
    /**
     * Set by Companion.show after construction and read only by the switch handler; it may be
     * null, in which case switching calls nothing.
     */
    private Function1<? super String, Unit> callback;
    /**
     * True only for the no-argument constructor, which tells init to close at once because
     * message, source and login type are all null.
     */
    private boolean recreated;

    /**
     * Used by the fragment manager when it re-creates the dialog; such an instance has no
     * arguments or callback and dismisses itself in init.
     */
    public AccountBoundDialog() {
        this(null, null, null, null);
        this.recreated = true;
    }

    /**
     * Stores the three display fields; the callback parameter is assigned by Companion.show
     * instead.
     */
    public AccountBoundDialog(String message, String source, LoginType loginType, Function1<? super String, Unit> callback) {
        this.message = message;
        this.source = source;
        this.loginType = loginType;

        this.bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    }

    public final String getMessage() {
        return message;
    }

    public final String getSource() {
        return source;
    }

    public final LoginType getLoginType() {
        return loginType;
    }

    /**
     * Picks the platform by case-sensitive substring search in the order 微信, QQ, 手机号, and the
     * first hit wins. A message containing both 微信 and QQ yields 微信, and one with only lowercase
     * qq yields an empty string. A null or empty message also yields an empty string.
     */
    private final String getPlatform(String message) {
        if (message == null || message.length() == 0) {
            return "";
        }
        if (StringsKt.contains(message, KEY_TYPE_WX, false)) {
            return KEY_TYPE_WX;
        } else if (StringsKt.contains(message, KEY_TYPE_QQ, false)) {
            return KEY_TYPE_QQ;
        } else if (StringsKt.contains(message, KEY_TYPE_PHONE, false)) {
            return KEY_TYPE_PHONE;
        } else {
            return "";
        }
    }

    @Override
    public void init() {
        // A restored instance has no source or login type, so it closes here before the null
        // checks below would throw.
        if (recreated) {
            dismissAllowingStateLoss();
            return;
        }
        String str = source;
        LoginType type = loginType;
        // Both must be non-null; a null source or login type throws here, before any event is sent
        // or any view is filled.
        Intrinsics.checkNotNullParameter(str, "source");
        Intrinsics.checkNotNullParameter(type, "login_type");
        EventDescriptor descriptor = EventNames.eventLoginSwitchPromptShow;
        // Each pair becomes one event parameter, in order: source, then the login type's value.
        Pair[] pairArr = {new Pair<>("source", str), new Pair<>("login_type", type.getValue())};
        Intrinsics.checkNotNullParameter(descriptor, "event");
        EventBuilder putParam = Pandora.INSTANCE.newEvent(descriptor);
        int length = pairArr.length;
        int index = 0;
        while (index < length) {
            Pair pair = pairArr[index];
            index++;
            putParam.putParam((String) pair.getFirst(), pair.getSecond());
        }
        putParam.send();

        // The title is the platform prefix plus the success text, for example QQ followed by the
        // resource text; when no platform is found, it is the resource text alone.
        getBinding().tvTitle.setText(getPlatform(message) + getString(R.string.third_account_auth_success));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        {
            // First segment: the message followed by the switch question. A null message is
            // appended as the text null.
            String sb = new StringBuilder().append(message).append("，是否切换该账号，").toString();
            if (TextUtils.isEmpty(sb)) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            // The start offset is taken before appending so the span covers exactly this segment.
            // With an empty builder and a 10-character segment, the span runs from 0 to 10.
            int length2 = builder.length();
            {
                builder.append(sb);
                int color = ContextCompat.getColor(requireContext(), R.color.color_ff7210);
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge does not
                // take this colour.
                builder.setSpan(new ForegroundColorSpan(color), length2, sb.length() + length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            String sb2 = "（切换账号后，当前账号可以在\"我的-账号设置-切换账号\"页面找到）";
            if (TextUtils.isEmpty(sb2)) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            // The second segment starts where the first ended, for example at 10. Its span runs
            // from 10 to 10 plus its own length, so the two colours never overlap.
            int length3 = builder.length();
            {
                builder.append(sb2);
                int color = ContextCompat.getColor(requireContext(), R.color.black_50);
                builder.setSpan(new ForegroundColorSpan(color), length3, sb2.length() + length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        getBinding().tvDes.setText(builder);

        TextView textView = getBinding().tvKnow;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvKnow");
        // Cancel button: logs the choice with value cancel and dismisses without calling the
        // callback.
        CommonUtils.setClickListenerDefault(textView, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                invoke2(view);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                String str2 = getSource();
                LoginType type2 = getLoginType();
                Intrinsics.checkNotNullParameter(str2, "source");
                Intrinsics.checkNotNullParameter(type2, "login_type");
                EventDescriptor choiceDescriptor = EventNames.eventLoginSwitchPromptChoice;
                Pair[] pairArr2 = {new Pair<>("source", str2), new Pair<>("login_type", type2.getValue()), new Pair<>("choice", "cancel")};
                Intrinsics.checkNotNullParameter(choiceDescriptor, "event");
                EventBuilder putParam2 = Pandora.INSTANCE.newEvent(choiceDescriptor);
                int length4 = pairArr2.length;
                int pairIndex = 0;
                while (pairIndex < length4) {
                    Pair pair2 = pairArr2[pairIndex];
                    pairIndex++;
                    putParam2.putParam((String) pair2.getFirst(), pair2.getSecond());
                }
                putParam2.send();

                dismissAllowingStateLoss();
            }
        }, 1);

        TextView textView2 = getBinding().tvSwitch;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSwitch");
        // Switch button: logs the choice with value switch, hands the platform to the callback if
        // one was set, then dismisses.
        CommonUtils.setClickListenerDefault(textView2, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                invoke2(view);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view) {
                Function1 function1;
                Intrinsics.checkNotNullParameter(view, "it");
                String str2 = getSource();
                LoginType type2 = getLoginType();
                Intrinsics.checkNotNullParameter(str2, "source");
                Intrinsics.checkNotNullParameter(type2, "login_type");
                EventDescriptor choiceDescriptor = EventNames.eventLoginSwitchPromptChoice;
                Pair[] pairArr2 = {new Pair<>("source", str2), new Pair<>("login_type", type2.getValue()), new Pair<>("choice", "switch")};
                Intrinsics.checkNotNullParameter(choiceDescriptor, "event");
                EventBuilder putParam2 = Pandora.INSTANCE.newEvent(choiceDescriptor);
                int length4 = pairArr2.length;
                int pairIndex = 0;
                while (pairIndex < length4) {
                    Pair pair2 = pairArr2[pairIndex];
                    pairIndex++;
                    putParam2.putParam((String) pair2.getFirst(), pair2.getSecond());
                }
                putParam2.send();

                if ((callback != null) && (function1 = callback) != null) {
                    // The platform is derived again from the message, so the callback receives 微信,
                    // QQ, 手机号 or an empty string.
                    function1.invoke(getPlatform(getMessage()));
                }

                dismissAllowingStateLoss();
            }
        }, 1);

        AppCompatImageView appCompatImageView = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivClose");
        // Close icon: sends the same cancel event as the cancel button and likewise dismisses
        // without calling the callback.
        CommonUtils.setClickListenerDefault(appCompatImageView, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                invoke2(view);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                String str2 = getSource();
                LoginType type2 = getLoginType();
                Intrinsics.checkNotNullParameter(str2, "source");
                Intrinsics.checkNotNullParameter(type2, "login_type");
                EventDescriptor choiceDescriptor = EventNames.eventLoginSwitchPromptChoice;
                Pair[] pairArr2 = {new Pair<>("source", str2), new Pair<>("login_type", type2.getValue()), new Pair<>("choice", "cancel")};
                Intrinsics.checkNotNullParameter(choiceDescriptor, "event");
                EventBuilder putParam2 = Pandora.INSTANCE.newEvent(choiceDescriptor);
                int length4 = pairArr2.length;
                int pairIndex = 0;
                while (pairIndex < length4) {
                    Pair pair3 = pairArr2[pairIndex];
                    pairIndex++;
                    putParam2.putParam((String) pair3.getFirst(), pair3.getSecond());
                }
                putParam2.send();

                dismissAllowingStateLoss();
            }
        }, 1);
    }

    /**
     * Outside taps and back presses are refused, so the dialog closes only through one of its
     * three controls or when a recreated instance closes itself.
     */
    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override
    public void loadFirstData() {

    }

    /**
     * Reads through the delegate built in the constructor, keyed by the property reference held in
     * $$delegatedProperties.
     */
    @Override
    public DialogAccountBoundBinding getBinding() {
        return (DialogAccountBoundBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Shows the dialog on the given fragment's child fragment manager under the tag
         * Account-Bound.
         */
        public final void show(Fragment fragment, String message, String source, LoginType loginType, Function1<? super String, Unit> callback) {
            AccountBoundDialog dialog = new AccountBoundDialog(message, source, loginType, callback);
            // Sets the callback field, which the constructor leaves unset; without this, the
            // switch handler would have nothing to call.
            dialog.callback = callback;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            dialog.show(childFragmentManager, "Account-Bound");
        }
    }
}
