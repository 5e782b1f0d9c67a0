/*
 * Drives the account-logoff step where the user proves ownership of the bound phone by SMS code.
 * Tapping the obtain button disables it, starts a 60-second countdown and asks the view model for
 * a code. Tapping confirm sends the typed code for verification. The view model's LiveData results
 * then lead on: a verified code opens a confirmation dialog whose confirm button applies logoff,
 * and a successful logoff shows an info dialog that navigates to the logoff countdown screen. The
 * countdown timer lives with the view: it is created in `init` and cancelled and cleared in
 * `onDestroyView`.
 */
package com.meta.box.ui.logoff;

import android.os.CountDownTimer;
import android.text.Editable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentLogoffPhoneCodeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import app.event.EventDescriptor;

import account2.AccountEventReporter;

import kotlin.Lazy;
import kotlin.Unit;

import app.analytics2.EventNames;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.handlers.ToastExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.CommonUtils;

public final class LogoffPhoneCodeFragment extends BaseFragment {

    /**
     * Property metadata for the binding delegate; `getBinding` passes element 0 to it.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(LogoffPhoneCodeFragment.class, "binding",
                    "getBinding()Lcom/meta/box/databinding/FragmentLogoffPhoneCodeBinding;", 0)};

    private final LifecycleViewBindingProperty binding$delegate;
    private final Lazy viewModel$delegate;
    /**
     * Null before `init` and after `onDestroyView`, so every use checks for null first.
     */
    private CountDownTimer timer;

    /**
     * The same owner producer feeds both the store provider and the factory provider, so the view
     * model is kept in this fragment's own ViewModelStore. It is created lazily on the first
     * `getViewModel` call.
     */
    public LogoffPhoneCodeFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        KoinViewModelProvider factoryProducer = new KoinViewModelProvider(ownerProducer, null, null, scope);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LogoffViewModel.class),
                new ViewModelStoreProvider(ownerProducer), factoryProducer);
        // The binding is inflated on first access through ViewBindingInflater.
        binding$delegate = new LifecycleViewBindingProperty<>(new ViewBindingInflater(this));
    }

    private final LogoffViewModel getViewModel() {
        return (LogoffViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The timer is only created here; it does not start until the obtain button is tapped.
     */
    private final void initView() {
        FragmentLogoffPhoneCodeBinding binding = getBinding();
        binding.tvLogoffPhoneCodePhone.setText(getViewModel().getBindPhoneNumber());
        TextView tvLogoffPhoneCodeObtain = binding.tvLogoffPhoneCodeObtain;
        CommonUtils.setClickListenerDefault(tvLogoffPhoneCodeObtain, 0, new ObtainCodeClickListener(), 1);
        TextView tvLogoffPhoneCodeConfirm = binding.tvLogoffPhoneCodeConfirm;
        CommonUtils.setClickListenerDefault(tvLogoffPhoneCodeConfirm, 0, new ConfirmCodeClickListener(), 1);
        ImageView ivLogoffPhoneCodeBack = binding.ivLogoffPhoneCodeBack;
        CommonUtils.setClickListenerDefault(ivLogoffPhoneCodeBack, 0, new BackClickListener(), 1);
        initCodeTimer();
    }

    /**
     * Observers are tied to the view lifecycle, so they stop delivering results once the view is
     * destroyed.
     */
    private final void initData() {
        LogoffViewModel viewModel = getViewModel();
        viewModel.getFetchCodeResultLiveData().observe(getViewLifecycleOwner(), this::onFetchCodeResult);
        viewModel.getVerifySmsCodeResultLiveData().observe(getViewLifecycleOwner(), this::onVerifySmsCodeResult);
        viewModel.getLogoffResultLiveData().observe(getViewLifecycleOwner(), this::onLogoffResult);
    }

    /**
     * A successful fetch needs no handling, because the countdown already running keeps the button
     * disabled until it ends.
     */
    private void onFetchCodeResult(Boolean isSuccess) {
        if (!isSuccess) {
            ToastExtKt.toast(this, R.string.account_logoff_fetch_code_failed);
            // Cancelling first stops further `onTick` calls, which would otherwise overwrite the
            // reset text.
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Reset the obtain button right away instead of waiting for the countdown
            CountDownTimer resetTimer = this.timer;
            if (resetTimer != null) {
                resetTimer.onFinish();
            }
        }
    }

    private void onVerifySmsCodeResult(Boolean isSuccess) {
        if (isSuccess) {
            showConfirmLogoffDialog();
        } else {
            showSmsCodeWrongDialog();
        }
    }

    /**
     * The status event carries an empty reason on success and the localized failure message on
     * failure.
     */
    private void onLogoffResult(Boolean isSuccess) {
        if (isSuccess) {
            AccountEventReporter.reportStatusEvent("success", "");
            showApplyLogoffSuccessDialog();
        } else {
            AccountEventReporter.reportStatusEvent("failed", getString(R.string.account_logoff_apply_failed));
            ToastExtKt.toast(this, R.string.account_logoff_apply_failed);
        }
    }

    /**
     * Null text counts as empty. An empty code shows a toast and never reaches the view model.
     */
    private final void verifyPhoneSmsCode() {
        Editable text = getBinding().etLogoffPhoneCodeCode.getText();
        String code = text != null ? text.toString() : "";
        if (code.length() == 0) {
            ToastExtKt.toast(this, R.string.account_logoff_verify_code_empty);
            return;
        }
        getViewModel().verifyPhoneSmsCode(code);
    }

    /**
     * Ticks every 1000 ms. The same instance is reused, and each `start()` restarts it from the
     * full minute.
     */
    private final void initCodeTimer() {
        // One minute countdown before the code can be requested again
        this.timer = new CodeCountDownTimer(this, 60000L, 1000L);
    }

    /**
     * The button is disabled before the request goes out, so repeated taps cannot send more
     * requests while the countdown runs. Only the timer's `onFinish` enables it again.
     */
    private final void fetchPhoneSmsCode() {
        getBinding().tvLogoffPhoneCodeObtain.setEnabled(false);
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        getViewModel().fetchPhoneSmsCode();
    }

    /**
     * The confirm button, tinted red, runs ApplyLogoffAction. Cancel only closes the dialog. The
     * logoffFinishShow analytics event is sent each time the dialog is shown.
     */
    private final void showConfirmLogoffDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(this);
        builder.setTitle(getResources().getString(R.string.account_logoff_really), true);
        builder.stateImgRes = 0;
        builder.setLeftBtn(getResources().getString(R.string.dialog_cancel), true, false, 0);
        builder.setRightBtn(getResources().getString(R.string.dialog_confirm), true, true, R.color.color_FE3B31);
        builder.setOnRightClick(new ApplyLogoffAction());
        builder.navigate2(null);
        EventDescriptor event = EventNames.logoffFinishShow;
        Pandora.INSTANCE.newEvent(event).send();
    }

    /**
     * Single-button dialog: the left button is hidden by passing null text and false. Confirm just
     * dismisses it, so the user can correct the code and try again.
     */
    private final void showSmsCodeWrongDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(this);
        builder.setTitle(getResources().getString(R.string.account_logoff_verify_code_failed), true);
        builder.stateImgRes = 0;
        builder.setLeftBtn(null, false, false, 0);
        builder.setRightBtn(getResources().getString(R.string.dialog_confirm), true, true, 0);
        builder.navigate2(null);
    }

    /**
     * Whatever result the dialog returns, its callback moves on to the logoff countdown screen.
     */
    private final void showApplyLogoffSuccessDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(this);
        builder.setContent(getResources().getString(R.string.account_logoff_apply_info), true);
        builder.stateImgRes = 0;
        builder.setLeftBtn(null, false, false, 0);
        builder.setRightBtn(getResources().getString(R.string.dialog_confirm), true, true, 0);
        builder.setOnResult(new OpenLogoffTimeCountAction());
        builder.navigate2(null);
    }

    @Override
    public FragmentLogoffPhoneCodeBinding getBinding() {
        return (FragmentLogoffPhoneCodeBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "账号注销-验证手机号界面";
    }

    /**
     * Views and listeners are wired before the observers are attached.
     */
    @Override
    public void init() {
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
    }

    /**
     * Cancelling here keeps `onTick` and `onFinish` from touching the binding after the view is
     * gone. Clearing the field lets the next `init` create a fresh timer.
     */
    @Override
    public void onDestroyView() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
        super.onDestroyView();
    }

    /**
     * Runs when the confirmation dialog's confirm button is clicked, and asks the view model to
     * apply logoff.
     */
    private final class ApplyLogoffAction extends Lambda implements Function0 {
        ApplyLogoffAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            LogoffPhoneCodeFragment.this.getViewModel().applyLogoff();
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the fragment directly and updates the obtain button through its binding. The button is
     * disabled by `fetchPhoneSmsCode`, and its label is restored at the end of the countdown or on
     * a failed fetch.
     */
    static final class CodeCountDownTimer extends CountDownTimer {
        private final LogoffPhoneCodeFragment fragment;

        CodeCountDownTimer(LogoffPhoneCodeFragment fragment, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.fragment = fragment;
        }

        @Override
        public void onFinish() {
            this.fragment.getBinding().tvLogoffPhoneCodeObtain.setEnabled(true);
            this.fragment.getBinding().tvLogoffPhoneCodeObtain.setText(R.string.account_logoff_obtain_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds. For example, 59,500 ms left shows 59, and the
            // last tick may show 0 before `onFinish` runs.
            this.fragment.getBinding().tvLogoffPhoneCodeObtain.setText(
                    this.fragment.getString(R.string.account_logoff_obtain_again, Long.valueOf(millisUntilFinished / 1000)));
        }
    }

    private final class ObtainCodeClickListener extends Lambda implements Function1 {
        ObtainCodeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            LogoffPhoneCodeFragment.this.fetchPhoneSmsCode();
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores the dialog result. Popping up to account_setting_fragment, non-inclusively, keeps
     * the settings screen but removes everything above it, including this fragment, before
     * logoff_time_count is pushed. Back from there therefore returns to settings.
     */
    private final class OpenLogoffTimeCountAction extends Lambda implements Function1 {
        OpenLogoffTimeCountAction() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            LogoffPhoneCodeFragment logoffPhoneCodeFragment = LogoffPhoneCodeFragment.this;
            NavOptions build = new NavOptions.Builder().setPopUpTo(R.id.account_setting_fragment, false).build();
            FragmentKt.findNavController(logoffPhoneCodeFragment).navigate(R.id.logoff_time_count, null, build);
            return Unit.INSTANCE;
        }
    }

    /**
     * Pops one back-stack entry, returning to the previous logoff screen.
     */
    private final class BackClickListener extends Lambda implements Function1 {
        BackClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            FragmentKt.findNavController(LogoffPhoneCodeFragment.this).popBackStack();
            return Unit.INSTANCE;
        }
    }

    private final class ConfirmCodeClickListener extends Lambda implements Function1 {
        ConfirmCodeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            LogoffPhoneCodeFragment.this.verifyPhoneSmsCode();
            return Unit.INSTANCE;
        }
    }
}
