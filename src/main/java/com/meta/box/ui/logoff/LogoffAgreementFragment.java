/*
 * Shows the account-logoff explanation page and gates the logoff request behind an agreement
 * checkbox. init fills two text views with strings that take the app name and wires the back arrow
 * to pop the navigation stack. It also links the checkbox to the agree button and to a mask view
 * whose own click shows a reminder toast. Tapping agree sends an analytics event, then reads the
 * current user info from the lazily resolved account interactor. A user with a bound phone gets a
 * final confirm dialog; anyone else, including a null user, gets a dialog offering to bind a
 * phone. onResume reports a page-show event.
 */
package com.meta.box.ui.logoff;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.FragmentLogoffAgreementBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import app.event.EventDescriptor;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.jvm.functions.Function1;

import app.ui.handlers.ToastExtKt;

import app.interactor.AccountInteractor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui.handlers.CommonUtils;

import java.util.Arrays;

public final class LogoffAgreementFragment extends BaseFragment {

    /**
     * Holds the KProperty for the binding, filled in the static block; getBinding passes slot 0 to
     * the delegate as the property being read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion = new Companion(null);
    private static final String TYPE_CANCEL = "cancel";
    private static final String TYPE_CONFIRM = "confirm";
    // Account interactor resolved lazily from the dependency container
    private final Lazy accountInteractor$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new AccountInteractorFactory(this, null, null));
    /**
     * BindingInflater sees this host is not the time-count page, so it inflates
     * FragmentLogoffAgreementBinding.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // Describes the binding getter by name and JVM signature so the delegate receives a
        // property object matching getBinding.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LogoffAgreementFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffAgreementBinding;", 0);
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    /**
     * The first call runs AccountInteractorFactory under a synchronized lazy, so concurrent first
     * reads share one instance; later calls return the cached value.
     */
    public final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) accountInteractor$delegate.getValue();
    }

    @Override
    public FragmentLogoffAgreementBinding getBinding() {
        return (FragmentLogoffAgreementBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "账号注销-说明界面";
    }

    @Override
    public void init() {
        // The warning resource is a format string whose placeholder is filled with the app name.
        // The result is parsed as HTML, so markup in the resource is rendered rather than shown as
        // tags.
        TextView textView = getBinding().tvApplyDestroyWarn;
        String firstText = getResources().getString(R.string.account_logoff_destroy_apply_warn);
        Object[] warnArgs = new Object[]{getResources().getString(R.string.app_name)};
        String secondText = String.format(firstText, Arrays.copyOf(warnArgs, warnArgs.length));
        textView.setText(Html.fromHtml(secondText));
        // The content text gets the same app-name substitution but is set as plain text, with no
        // HTML parsing.
        textView = getBinding().tvApplyDestroyContent;
        secondText = getResources().getString(R.string.account_logoff_destroy_apply_content);
        Object[] contentArgs = new Object[]{getResources().getString(R.string.app_name)};
        firstText = String.format(secondText, Arrays.copyOf(contentArgs, contentArgs.length));
        textView.setText(firstText);
        ImageView backView = getBinding().ivLogoffAgreementBack;
        final class BackClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                // Back leaves this page by popping the navigation stack rather than finishing the
                // activity.
                FragmentKt.findNavController(LogoffAgreementFragment.this).popBackStack();
                return Unit.INSTANCE;
            }

            public BackClickListener() {
                super(1);
            }
        }
        // The trailing int is the mask of arguments left at their defaults
        CommonUtils.setClickListenerDefault(backView, 0, new BackClickListener(), 1);
        // Ticking the checkbox enables the agree button and hides the mask. Unticking reverses both.
        getBinding().cbLogoffAgreementAgree.setOnCheckedChangeListener((button, isChecked) -> {
            LogoffAgreementFragment.this.getBinding().tvLogoffAgreementAgree.setEnabled(isChecked);
            View agreeMask = LogoffAgreementFragment.this.getBinding().viewLogoffAgreementAgree;
            int visibility;
            // GONE takes the mask out of layout once the box is ticked. VISIBLE brings it back
            // together with its reminder listener.
            if (isChecked) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            agreeMask.setVisibility(visibility);
        });
        // The mask's listener shows the uncheck reminder toast. It can only fire while the mask is
        // visible, which means while the box is unticked.
        View agreeView = getBinding().viewLogoffAgreementAgree;
        final class UncheckToastListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                ToastExtKt.toast(LogoffAgreementFragment.this, R.string.logoff_agreement_uncheck);
                return Unit.INSTANCE;
            }

            public UncheckToastListener() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault(agreeView, 0, new UncheckToastListener(), 1);
        TextView agreeButton = getBinding().tvLogoffAgreementAgree;
        final class LogoffClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                // The click event is sent before the branch, so every tap on agree is counted
                // whatever dialog follows.
                EventDescriptor agreeEvent = EventNames.logoffAskClick;
                Pandora pandora = Pandora.INSTANCE;
                pandora.newEvent(agreeEvent).send();
                // This reads the current value held by the user-info holder, not a fresh fetch. A
                // null value fails the check and falls to the bind-phone dialog, the same as a
                // user whose phone is unbound.
                MetaUserInfo userInfo = LogoffAgreementFragment.this.getAccountInteractor().getUserInfo().getValue();
                if (userInfo != null && userInfo.getBindPhone()) {
                    // Final confirmation dialog: the right button is confirm, tinted red, and its
                    // click runs LogoffPhoneNavAction.
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(LogoffAgreementFragment.this);
                    builder.setTitle(
                            LogoffAgreementFragment.this.getResources().getString(R.string.account_logoff_really), true);
                    // The confirm dialog has a title and buttons but no body text.
                    builder.setContent(null, true);
                    builder.setLeftBtn(
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_cancel), true,
                            false, 0);
                    // The confirm button takes the red color resource; the cancel button passes 0
                    // for its color.
                    builder.setRightBtn(
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_confirm), true,
                            true, R.color.color_FE3B31);
                    builder.setOnLeftClick(NoOpAction.instance);
                    builder.setOnRightClick(new LogoffPhoneNavAction(LogoffAgreementFragment.this));
                    builder.navigate2(null);
                } else {
                    // In this dialog the left button is bind phone and the right is cancel. Only
                    // the left click gets a handler, and the dialog result goes to
                    // ClickEventTracker.
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(LogoffAgreementFragment.this);
                    builder.setTitle(
                            LogoffAgreementFragment.this.getResources().getString(R.string.account_logoff_dialog_title),
                            true);
                    builder.setContent(
                            LogoffAgreementFragment.this.getResources()
                            .getString(R.string.account_logoff_need_bind_phone), true);
                    builder.setLeftBtn(
                            LogoffAgreementFragment.this.getResources().getString(R.string.bind_phone), true, true,
                            0);
                    builder.setRightBtn(
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_cancel), true,
                            false, 0);
                    builder.setOnLeftClick(new BindPhoneNavAction(LogoffAgreementFragment.this));
                    builder.setOnResult(ClickEventTracker.instance);
                    builder.navigate2(null);
                    // The bind-phone show event is sent only on this branch, right after the
                    // dialog is requested.
                    EventDescriptor bindPhoneEvent = EventNames.logoffBindPhoneShow;
                    pandora.newEvent(bindPhoneEvent).send();
                }
                return Unit.INSTANCE;
            }

            public LogoffClickListener() {
                super(1);
            }
        }
        // The agree button's handler is reached only by taps that land on the button itself.
        CommonUtils.setClickListenerDefault(agreeButton, 0, new LogoffClickListener(), 1);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show event is sent on every resume, not just when the fragment is first created.
        EventDescriptor showEvent = EventNames.logoffAskShow;
        Pandora.INSTANCE.newEvent(showEvent).send();
    }
}
