/*
 * Runs a two-step phone screen that binds a first number or changes an existing one, chosen by the
 * type navigation argument read in onCreate. On step one, a phone length that matches a resource
 * value enables the get-code button. getPhoneCode then checks format, network and sameness, and
 * asks BindPhoneViewModel for a code. The view model's LiveData answers through onBindPhoneResult,
 * which moves to step two via switchPage. switchPage also toggles focus and starts or cancels the
 * shared 60-second resend timer. Typing a code of the configured length calls bindPhone at once,
 * and success pops the screen and may open real-name verification.
 */
package com.meta.box.ui.accountsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.LoginType;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.FragmentBindPhoneBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import kotlin.text.StringsKt;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import app.util2.NetworkMonitor;
import app.util2.PackageUtils;

import java.util.Arrays;
import java.util.regex.Pattern;

import account2.AccountBindHelper;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import app.analytics2.EventNames;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.handlers.CommonUtils;
import app.ui.handlers.ToastExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import app.interactor.AccountInteractor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.ViewExtKt;
import android.text.Spanned;

/**
 * The mutable state is currentPage and type; every listener and the countdown read them through
 * the fragment instance.
 */
public final class BindPhoneFragment extends BaseFragment {

    /**
     * Holds the reflected binding property that getBinding passes to bindingProperty as its key;
     * the static block fills it before any instance exists.
     */
    private static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * currentPage takes one of the two PAGE values. A type that matches neither TYPE value gets
     * the change title in getPageName and getFragmentName but the bind description and events
     * elsewhere, and bindPhone then calls neither view model method.
     */
    public static final String PAGE_BIND_PHONE = "bind_phone_page";
    public static final String PAGE_GET_CODE = "get_code_page";
    public static final String TYPE_BIND = "bind";
    public static final String TYPE_CHANGE = "change";

    private final NavArgsLazy argsLazy;
    private final Lazy bindPhoneViewModelLazy;
    private final LifecycleViewBindingProperty bindingProperty;
    private final TextWatcher codeInputListener;
    /**
     * Starts as PAGE_GET_CODE; only switchPage writes it, and goBack reads it to choose between
     * stepping back a page and leaving.
     */
    private String currentPage;
    private final Lazy countDownTimerLazy;
    private final TextWatcher phoneInputListener;
    private final Lazy accountInteractorLazy;
    /**
     * Null until onCreate copies it from the navigation arguments.
     */
    private String type;

    @Override
    public void onCreate(Bundle bundle) {
        // Reading getArgs resolves argsLazy, which throws IllegalStateException when the fragment
        // has no arguments bundle.
        type = getArgs().getType();
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further onTick and onFinish calls, which write into the binding; if the
        // timer was never used, getCountDownTimer creates it just to cancel it.
        getCountDownTimer().cancel();
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public FragmentBindPhoneBinding getBinding() {
        // Delegates to bindingProperty, keyed by the reflected property from the static block; the
        // constructor supplies the inflate function.
        return (FragmentBindPhoneBinding) bindingProperty.getValue(this,delegatedProperties[0]);
    }

    static {
        // Builds the one-element property array used by getBinding and creates the Companion
        // instance.
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(BindPhoneFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentBindPhoneBinding;", 0);
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public BindPhoneFragment() {
        super();
        // Supplies this fragment as the ViewModelStoreOwner, so the view model lives in this
        // fragment's store, not the activity's.
        final Function0 fragmentProvider = new Function0() {
            public Object invoke() {
                return BindPhoneFragment.this;
            }
        };
        final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The view model is created on the first getBindPhoneViewModel call, from this fragment's
        // store, using a Koin factory built on the fragment's scope.
        bindPhoneViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BindPhoneViewModel.class), new Function0() {
            public ViewModelStore invoke() {
                return ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
            }
        }, new Function0() {
            public Object invoke() {
                ViewModelStoreOwner fragment = (ViewModelStoreOwner) fragmentProvider.invoke();
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BindPhoneViewModel.class), koinScope, null, null);
            }
        });

        // AccountInteractor is resolved from the fragment's Koin scope only when
        // getAccountInteractor is first called.
        accountInteractorLazy = PackageUtils.createLazyWithMode(1, new Function0() {
            public final Object invoke() {
                return AndroidKoinScopeExtKt.getKoinScope(BindPhoneFragment.this).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
            }
        });
        bindingProperty = new LifecycleViewBindingProperty(new Function0() {
            public FragmentBindPhoneBinding invoke() {
                return FragmentBindPhoneBinding.inflate(viewBindingLayoutInflater());
            }
        });
        // The timer is built once on first use; switchPage then cancels and starts this same
        // instance on every page change.
        countDownTimerLazy = PackageUtils.createLazy(new Function0() {
            public final CountDownTimer invoke() {
                return createCountDownTimer();
            }
        });
        // The screen always opens on the number step.
        currentPage = PAGE_GET_CODE;

        // Arguments are parsed into BindPhoneFragmentArgs on the first getArgs call; a missing
        // bundle throws with the fragment in the message.
        argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BindPhoneFragmentArgs.class), new Function0() {
            public Bundle invoke() {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + BindPhoneFragment.this + " has null arguments");
                }
                return bundle;
            }
        });

        // Each change in the phone field updates the clear icon and the get-code button through
        // inputForPhoneChange.
        phoneInputListener = new TextWatcher() {
            public void afterTextChanged(android.text.Editable arg) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputForPhoneChange(s != null ? s.toString() : null);
            }
        };

        // Each change in the code field checks its length, and a complete code is submitted at
        // once without a confirm button.
        codeInputListener = new TextWatcher() {
            public void afterTextChanged(android.text.Editable arg) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputForPhoneCodeChange(s != null ? s.toString() : null);
            }
        };
    }

    @Override
    public void init() {
        // initView runs before initData, so the page and listeners exist before observe delivers
        // any stored LiveData value to onBindPhoneResult.
        initView();
        initData();
    }

    private  void initData() {
        // Observing with the view lifecycle owner stops deliveries once the view is destroyed, and
        // a recreated view registers again through init.
        getBindPhoneViewModel().getBindPhoneLiveData().observe(getViewLifecycleOwner(), result -> handleBindPhoneResult(this, result));

    }

    /**
     * Hides the loader first, then switches on the status ordinal, so the branches follow the
     * declaration order of BindPhoneStatus; reordering that enum sends each status to a different
     * branch. Ordinals not listed do nothing beyond hiding the loader.
     */
    private void onBindPhoneResult(Pair<BindPhoneViewModel.BindPhoneStatus, String> pair) {
        LoadingView vLoading = getBinding().vLoading;
        ViewExtKt.gone(vLoading);

        switch (pair.getFirst().ordinal()) {
            case 0:
                // loading
                LoadingView vLoading3 = getBinding().vLoading;
                CommonUtils.setVisible(vLoading3, false, false, 3);

                getBinding().vLoading.showLoading(false);
                return;
            case 3:
                // bind or change failed
                EventDescriptor eventBindPhoneFailed = EventNames.eventBindPhoneFailed;
                // The failure event is sent for every failure, before the message is inspected.
                Pandora.instance.newEvent(eventBindPhoneFailed).send();
                LoadingView vLoading2 = getBinding().vLoading;

                ViewExtKt.gone(vLoading2);
                String message = pair.getSecond();
                boolean isBaund = false;
                if (message != null) {
                    // The account_bound_text_regex text is matched as a case-sensitive plain
                    // substring, not as a regex. A match opens the already-bound dialog; any other
                    // message, including null, goes to the toast.
                    if (StringsKt.contains(message, getString(R.string.account_bound_text_regex), false)) {
                        isBaund = true;
                    }
                }
                if (isBaund) {
                    AccountBindHelper helper = AccountBindHelper.INSTANCE;
                    Object phone = pair.getSecond();
                    helper.showSimpleBoundDialog(this, (String) phone, "setting", LoginType.Phone);

                } else {
                    ToastExtKt.toast(this, pair.getSecond());

                    return;

                }

                return;
            case 1:
                // bind or change succeeded
                ToastExtKt.toast(this, "绑定成功");

                // Pops this screen before sending the event and before deciding on real-name
                // navigation, so the real-name page is pushed onto the previous destination.
                FragmentKt.findNavController(this).popBackStack();

                EventDescriptor eventBindSuccess = EventNames.eventBindPhoneSuccess;

                Pair[] params = new Pair[1];
                String source = getArgs().getSource();
                // A null source becomes an empty string, so the event always carries the source
                // key.
                params[0] = new Pair<>("source", source == null ? "" : source);

                EventBuilder builder = Pandora.instance.newEvent(eventBindSuccess);
                int length = params.length;

                if (!(length == 0)) {
                    for (Pair param : params) {

                        builder.putParam((String) param.getFirst(), param.getSecond());

                    }
                }

                builder.send();


                // Users with an ID card already bound stop here; the rest go to the real-name page
                // with the fixed RealNameFragmentArgs values shown.
                if (getAccountInteractor().isIdCardBound()) {

                    return;

                }

                Bundle bundle = new RealNameFragmentArgs(null, 0, -1, true).toBundle();
                FragmentKt.findNavController(this).navigate(R.id.realName, bundle,null);

                return;
            case 2:
                // verification code sent
                switchPage(BindPhoneFragment.PAGE_BIND_PHONE);

                ToastExtKt.toast(this, "验证码已发送");

                return;
            case 4:
                // binding cancelled
                LoadingView vLoading4 = getBinding().vLoading;
                ViewExtKt.gone(vLoading4);
                ToastExtKt.toast(this, "取消绑定");

                return;
            default:
        }
    }


    private void initView() {

        FragmentBindPhoneBinding binding = getBinding();

        // Starting on the get-code step sets focus, visibility and the timer to match currentPage
        // from the first frame.
        switchPage(PAGE_GET_CODE);

        binding.tvTitle.setText(getPageName());

        // getBindPageDesc returns different text for change and for bind.
        binding.tvGetCodeDesc.setText(getBindPageDesc());
        binding.vToolbar.setNavigationOnClickListener(view -> onToolbarNavigate(this, view));

        TextView tvGetCode = binding.tvGetCode;

        // Get-code and resend both send the same click event, picked by type and carrying the
        // source, then run getPhoneCode, so a resend goes through the same validation.
        CommonUtils.setClickListenerDefault$default(tvGetCode, 0, new Function1() {
            public Object invoke(Object o) {

                EventDescriptor event;

                if (Intrinsics.areEqual(type, TYPE_CHANGE)) {
                    event = EventNames.eventClickChangePhoneGetCode;
                } else {
                    event = EventNames.eventClickBindPhoneGetCode;
                }

                Pair[] params = new Pair[1];
                String source = getArgs().getSource();
                params[0] = new Pair<>("source", source == null ? "" : source);

                EventBuilder builder = Pandora.instance.newEvent(event);

                int length = params.length;

                if ((length == 0)) {
                } else {


                    for (Pair param : params) {

                        builder.putParam((String) param.getFirst(), param.getSecond());

                    }
                }

                builder.send();

                getPhoneCode();

                return Unit.INSTANCE;

            }
        },1);

        AppCompatImageView ivGetCodeClear = binding.ivGetCodeClear;

        CommonUtils.setClickListenerDefault$default(ivGetCodeClear, 0, new Function1() {
            public Object invoke(Object o) {

                // Clearing the text fires phoneInputListener, which hides this icon and disables
                // the get-code button again.
                binding.inputPhone.setText(null);

                return Unit.INSTANCE;
            }
        },1);

        TextView tvResend = binding.tvResend;
        // onTick disables this button every second and onFinish enables it, so resend only works
        // once the countdown ends.
        CommonUtils.setClickListenerDefault$default(tvResend, 0, new Function1() {
            public Object invoke(Object o) {

                EventDescriptor event;

                if (Intrinsics.areEqual(type, TYPE_CHANGE)) {
                    event = EventNames.eventClickChangePhoneGetCode;
                } else {
                    event = EventNames.eventClickBindPhoneGetCode;
                }

                Pair[] params = new Pair[1];
                String source = getArgs().getSource();
                params[0] = new Pair<>("source", source == null ? "" : source);

                EventBuilder builder = Pandora.instance.newEvent(event);

                int length = params.length;

                if (!(length == 0)) {


                    for (Pair param : params) {

                        builder.putParam((String) param.getFirst(), param.getSecond());

                    }

                }

                builder.send();
                getPhoneCode();

                return Unit.INSTANCE;

            }
        },1);
        // With this watcher attached, a code pasted in full triggers bindPhone in one event.
        binding.inputCode.addTextChangedListener(codeInputListener);


        binding.inputPhone.addTextChangedListener(phoneInputListener);

    }

    private final BindPhoneViewModel getBindPhoneViewModel() {
        return (BindPhoneViewModel) bindPhoneViewModelLazy.getValue();
    }

    private final BindPhoneFragmentArgs getArgs() {
        return (BindPhoneFragmentArgs) argsLazy.getValue();
    }

    private final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) countDownTimerLazy.getValue();
    }


    /**
     * For change, formats change_phone_desc with the current number from the user info LiveData,
     * or with null when no user info is loaded. Every other type gets the fixed bind prompt.
     */
    private final String getBindPageDesc() {

        if (Intrinsics.areEqual(type, TYPE_CHANGE)) {

            String string = getString(R.string.change_phone_desc);
            Object[] objArr = new Object[1];
            MetaUserInfo value = this.getAccountInteractor().getUserInfo().getValue();
            objArr[0] = value != null ? value.getPhoneNumber() : null;

            return String.format(string, Arrays.copyOf(objArr, 1));
        }

        return "为了你的帐号安全，请绑定手机号";
    }

    private final CountDownTimer createCountDownTimer() {

        return new Countdown();
    }




    /**
     * On the code step, the toolbar returns to the number step, which also cancels the countdown.
     * On the number step it leaves the screen, sending a close event only for change.
     */
    private final void goBack() {

        if (Intrinsics.areEqual(currentPage, PAGE_BIND_PHONE)) {
            //控制toolbar向哪页返回
            switchPage(PAGE_GET_CODE);
        } else {


            if (Intrinsics.areEqual(type, TYPE_CHANGE)) {
                EventDescriptor eventClose = EventNames.eventClickChangePhoneClose;
                Pandora.instance.newEvent(eventClose).send();
            }

            FragmentKt.findNavController(this).popBackStack();

        }


    }

    private final void getPhoneCode() {

        boolean phoneRegulary;
        //判断手机号是否可用
        String phoneText = getBinding().inputPhone.getPhoneText();

        // Accepts exactly 11 digits starting with 1, for example 12345678901; any space, plus sign
        // or other separator in the text from getPhoneText fails the check.
        if (phoneText == null || phoneText.length() <= 0 || !Pattern.matches("^[1]\\d{10}$",phoneText)) {

            phoneRegulary = false;
        } else {
            phoneRegulary = true;
        }

        if (!phoneRegulary) {
            ToastExtKt.toast(this, R.string.phone_login_toast_phone_again);

            return;
        }

        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);

            return;
        }

        // Only change compares against the current number; bind sends even the same number on to
        // the view model.
        MetaUserInfo value = this.getAccountInteractor().getUserInfo().getValue();
        String numberPhone = null;
        if(value != null){
            numberPhone = value.getPhoneNumber();
        }else{
            numberPhone = null;
        }

        if (Intrinsics.areEqual(numberPhone,phoneText) && Intrinsics.areEqual(type, TYPE_CHANGE)) {
            ToastExtKt.toast(this, R.string.account_change_phone_same_error);

            return;
        }

        LoadingView vLoading = getBinding().vLoading;
        // Shows the loader before the request; onBindPhoneResult hides it when any status arrives.
        CommonUtils.setVisible(vLoading, false, false, 3);

        getBindPhoneViewModel().getCode(phoneText);

    }

    public final String getPageName() {
        String string;
        String str2;

        // Only the exact bind type gets the bind title; anything else, including a null type, gets
        // the change title.
        if (Intrinsics.areEqual(type, TYPE_BIND)) {
            string = getString(R.string.bind_phone);
            str2 = "getString(R.string.bind_phone)";
        } else {
            string = getString(R.string.change_phone_title);
            str2 = "getString(R.string.change_phone_title)";
        }

        return string;
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorLazy.getValue();
    }


    private final void inputForPhoneChange(String str) {
        FragmentBindPhoneBinding binding = getBinding();

        AppCompatImageView ivGetCodeClear = binding.ivGetCodeClear;
        CommonUtils.setVisible(ivGetCodeClear, !TextUtils.isEmpty(str), false, 2);

        // Compares the text length, as a decimal string, with the phone_login_length_contain_space
        // resource, so the button is enabled only at that exact length. A null input becomes the
        // string null and never matches.
        if (Intrinsics.areEqual(String.valueOf(str != null ? Integer.valueOf(str.length()) : null),
                getString(R.string.phone_login_length_contain_space))
        ) {
            binding.tvGetCode.setEnabled(true);

            binding.tvGetCode.setBackgroundResource(R.drawable.shape_get_verifacation_able);

        } else {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setBackgroundResource(R.drawable.shape_get_verifacation_unable);

        }

    }

    /**
     * Checks the network first, then sends the phone text and the code, or an empty string when
     * the field text is null, to bindPhone or changePhone by type.
     */
    private final void bindPhone() {
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {

            ToastExtKt.toast(this, R.string.net_unavailable);

            return;
        }

        String str = "";

        Editable text = getBinding().inputCode.getText();

        if (text != null) {
            str =  text.toString();
        }

        if (Intrinsics.areEqual(type, TYPE_BIND)) {


            getBindPhoneViewModel().bindPhone(getBinding().inputPhone.getPhoneText(), str);


        } else if (Intrinsics.areEqual(type, TYPE_CHANGE)) {

            getBindPhoneViewModel().changePhone(getBinding().inputPhone.getPhoneText(), str);

        }
    }


    private void inputForPhoneCodeChange(String str) {
        // isAdded guards getString, which needs an attached context, because text events can
        // arrive while the fragment is detached.
        if (isAdded()) {


            boolean regulary = false;
            if (str != null){

                int phoneCodelength = str.length();

                String string = getString(R.string.phone_login_phone_code_length);

                // Integer.parseInt throws NumberFormatException if the resource is not a plain
                // integer. With a value of 6, typing the sixth digit submits, and any later edit
                // that leaves six characters submits again.
                regulary = phoneCodelength == Integer.parseInt(string);
            }


            if (regulary) {

               bindPhone();
            }
        }
    }


    /**
     * Sets currentPage and then applies all step state together: title, visible container, which
     * input can take focus, the reminder text and the countdown. Changing pages any other way
     * would leave these out of step.
     */
    private final void switchPage(String str) {

        currentPage =  str;

        boolean isGetCodePage = Intrinsics.areEqual(str, PAGE_GET_CODE);

        FragmentBindPhoneBinding binding = getBinding();

        TextView textView = binding.tvTitle;

        String pageName;

        if (isGetCodePage) {
            //true 展示绑定手机号  false 展示输入验证码

            pageName = getPageName();
        } else {
            pageName = getString(R.string.phone_code_title);
        }

        textView.setText(pageName);

        ConstraintLayout vGetCode = binding.vGetCode;
        CommonUtils.setVisible(vGetCode, isGetCodePage, false, 2);

        ConstraintLayout vBindPhone = binding.vBindPhone;
        CommonUtils.setVisible(vBindPhone, !isGetCodePage, false, 2);


        EditText inputPhone = binding.inputPhone;
        // Making the hidden field unfocusable keeps focus and the keyboard on the visible step.
        inputPhone.setFocusable(isGetCodePage);
        inputPhone.setFocusableInTouchMode(isGetCodePage);

        if (isGetCodePage) {
            inputPhone.requestFocus();
        } else {
            inputPhone.clearFocus();
        }



        EditText inputCode = binding.inputCode;
        inputCode.setFocusable(!isGetCodePage);
        inputCode.setFocusableInTouchMode(!isGetCodePage);



        if (!isGetCodePage) {
            inputCode.requestFocus();
        } else {
            inputCode.clearFocus();
        }


        // Builds the reminder from the verification text followed by the entered phone, each with
        // its own colour span. When the fragment has no context, the reminder keeps its previous
        // text.
        if (!isGetCodePage) {
            Context context = getContext();
            if(context != null) {
                TextView tvBindDesc = binding.tvBindDesc;
                SpannableStringBuilder builder = new SpannableStringBuilder();

                CharSequence text = getString(R.string.phone_code_verifaction_remind);
                int length;
                // An empty reminder resource or empty phone text throws NullPointerException, so
                // this branch relies on the non-empty phone that getPhoneCode checked before the
                // code was requested.
                if (TextUtils.isEmpty(text)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                if(text != null){
                    length = text.length();
                }
                else{
                    length = 0;
                }
                int length2 = builder.length();
                builder.append(text);

                ForegroundColorSpan foreground = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666));
                // The spans cover [start, start + length). For a 10-character reminder and an
                // 11-digit phone, they are 0..10 and 10..21. SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text appended later does not inherit the colour.
                builder.setSpan(foreground, length2, length + length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence phoneText = binding.inputPhone.getPhoneText();

                if (TextUtils.isEmpty(phoneText)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                int lengthOfPhone ;

                if(phoneText != null){

                    lengthOfPhone =phoneText.length();
                }else{
                    lengthOfPhone = 0;
                }
                // length4 is where the reminder ends, so the phone span begins right after it.
                int length4 = builder.length();
                builder.append(phoneText);
                ForegroundColorSpan blodLabel = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333));
                builder.setSpan(blodLabel, length4, lengthOfPhone + length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBindDesc.setText(builder);
            }

        }

        if (isGetCodePage) {
            //展示获取验证码 取消倒计时
            getCountDownTimer().cancel();
        } else {
            //展示验证码 开始倒计时
            getCountDownTimer().start();

        }

    }

    @Override
    public String getFragmentName() {
        // Returns the bind page name only for the exact bind type; any other value gives the
        // change page name.
        boolean equals1 = Intrinsics.areEqual(type, TYPE_BIND);
        return equals1 ? "绑定手机号页面" : "更换手机号页面";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker){

        }
    }

    /**
     * Static bridge for the toolbar lambda; it only forwards to goBack.
     */
    private static void onToolbarNavigate(BindPhoneFragment fragment, View view) {


        fragment.goBack();

    }

    /**
     * Static bridge for the LiveData observer; it only forwards to onBindPhoneResult.
     */
    private static final void handleBindPhoneResult(BindPhoneFragment fragment, Pair<BindPhoneViewModel.BindPhoneStatus, String> result) {

        fragment.onBindPhoneResult(result);
    }



    /**
     * Counts down 60 seconds in 1-second ticks and drives tvResend; as an inner class it reaches
     * the owning fragment's getBinding.
     */
    private final class Countdown extends CountDownTimer {

        Countdown() {

            super(60000L, 1000L);
        }

        public void onFinish() {

            // When the 60 seconds run out, resend is enabled again with the send-again text and
            // the enabled background.
            getBinding().tvResend.setEnabled(true);
            getBinding().tvResend.setText(getString(R.string.phone_login_get_send_again));
            getBinding().tvResend.setBackgroundResource(R.drawable.shape_get_verifacation_able);

        }

        public void onTick(long millisUntilFinished) {

            // Integer division rounds the remaining time down: 59999 ms gives 59. A last tick
            // under 1000 ms gives 0, which shows the send-again text instead of a zero count while
            // the button stays disabled until onFinish.
            long j = millisUntilFinished / 1000;

            getBinding().tvResend.setEnabled(false);
            TextView textView = getBinding().tvResend;

            String message ;
            if(j > 0L){
                message = getString(R.string.phone_login_get_send_time_count_down, j);

            }else{
                message = getString(R.string.phone_login_get_send_again);
            }

            textView.setText(message);
            getBinding().tvResend.setBackgroundResource(R.drawable.shape_get_verifacation_unable);

        }
    }
}
