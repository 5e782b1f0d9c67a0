package com.meta.box.ui.parental;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentParentalModelPasswordBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics.Pandora;

import app.util2.PackageUtils;
import app.util2.ToastUtils;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.analytics2.EventNames;

import app.community.nav.WebNavigator;

import kotlin.jvm.functions.Function0;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.CommonUtils;

import app.kv.DataStores;
import app.kv.ParentalModelPrefs;


public final class ParentalModelPasswordFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = "Parental-Model-Pswd";

    /**
     * Resolved on first use, not at construction, so the lookup waits until the store is first
     * needed.
     */
    private final kotlin.Lazy metaKVDelegate = PackageUtils.createLazyWithMode(1, new Function0<DataStores>() {
        public final DataStores invoke() {
            return (DataStores) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ParentalModelPasswordFragment.this).get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
    });

    private final kotlin.Lazy parentalViewModelDelegate;

    private final kotlin.Lazy h5PageConfigInteractorDelegate;
    /**
     * The binding is inflated lazily and tied to the lifecycle, so getBinding must not be called
     * before the view exists.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new Function0<FragmentParentalModelPasswordBinding>() {
        public FragmentParentalModelPasswordBinding invoke() {
            return FragmentParentalModelPasswordBinding.inflate(viewBindingLayoutInflater());
        }
    });

    /**
     * Holds the first entry between the OPEN_NEW_PSWD and OPEN_VERIFY_PSWD steps. It stays empty
     * in the close and change-limit flows.
     */
    private String password = "";

    private PswdStatus currentPageType;

    private boolean isAcceptLiveData;

    static {
        // Index 0 is the binding property. getBinding passes $$delegatedProperties[0] to the
        // delegate, so this array must keep that order.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(ParentalModelPasswordFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentParentalModelPasswordBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    public ParentalModelPasswordFragment() {
        // The fragment itself is the ViewModelStoreOwner, so ParentalViewModel is scoped to this
        // fragment and is not shared with other parental screens.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            public Fragment invoke() {
                return ParentalModelPasswordFragment.this;
            }
        };
        // The scope is resolved once here and captured by the factory, rather than looked up each
        // time a factory is created.
        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            public ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
                return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ParentalViewModel.class), koinScope, null, null);
            }
        };
        this.parentalViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ParentalViewModel.class), new Function0<ViewModelStore>() {
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, factoryProducer);
        // Resolved lazily like metaKVDelegate. It is only needed when the forgot-password page is
        // opened.
        this.h5PageConfigInteractorDelegate = PackageUtils.createLazyWithMode(1, new Function0<H5PageConfigManager>() {
            public final H5PageConfigManager invoke() {
                return (H5PageConfigManager) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ParentalModelPasswordFragment.this).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
            }
        });
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractorDelegate.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKVDelegate.getValue();
    }

    private final ParentalViewModel getParentalViewModel() {
        return (ParentalViewModel) this.parentalViewModelDelegate.getValue();
    }

    private final void initView() {
        getBinding().titleBar.tvTitle.setText(getString(com.meta.box.party.R.string.parental_set_parental_model));

        PswdStatus pswdStatus = this.currentPageType;
        if (pswdStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }

        // Every case clears the input and disables its action button. This matches the 4-character
        // rule, because the input starts empty. initView is run again on the switch to
        // OPEN_VERIFY_PSWD, so that step also starts with an empty field.
        switch (pswdStatus) {
            case OPEN_NEW_PSWD:
                getBinding().tvSetPswd.setText(getString(com.meta.box.party.R.string.parental_set_password));
                getBinding().tvSetZhuanyongPswd.setText(getString(com.meta.box.party.R.string.parental_set_zhuanyong_password));
                getBinding().btnNextStep.setText(getString(com.meta.box.party.R.string.parental_next_step));
                getBinding().btnNextStep.setEnabled(false);
                getBinding().btnNextStep.setVisibility(View.VISIBLE);
                getBinding().passwordLayout.clear();
                getBinding().passwordLayout.showSoftKeyBoard();
                getBinding().btnClose.setVisibility(View.GONE);
                getBinding().tvForgetpswd.setVisibility(View.GONE);
                break;

            case OPEN_VERIFY_PSWD:
                getBinding().tvSetPswd.setText(getString(com.meta.box.party.R.string.parental_verify_password));
                getBinding().tvSetZhuanyongPswd.setText(getString(com.meta.box.party.R.string.parental_set_zhuanyong_password));
                getBinding().btnNextStep.setText(getString(com.meta.box.party.R.string.parental_next_step));
                getBinding().btnNextStep.setEnabled(false);
                getBinding().btnNextStep.setVisibility(View.VISIBLE);
                getBinding().passwordLayout.clear();
                getBinding().passwordLayout.showSoftKeyBoard();
                getBinding().btnClose.setVisibility(View.GONE);
                getBinding().tvForgetpswd.setVisibility(View.GONE);
                break;

            // The close flow submits through btnClose, and only the close and change-limit pages
            // show the forgot-password link.
            case CLOSE_PSWD:
                getBinding().tvSetPswd.setText(getString(com.meta.box.party.R.string.parental_close_parental_model));
                getBinding().tvSetZhuanyongPswd.setText(getString(com.meta.box.party.R.string.parental_close_parental_model_pswd));
                getBinding().btnNextStep.setText(getString(com.meta.box.party.R.string.parental_close_parental_model));
                getBinding().btnNextStep.setEnabled(false);
                getBinding().btnNextStep.setVisibility(View.GONE);
                getBinding().passwordLayout.clear();
                getBinding().passwordLayout.showSoftKeyBoard();
                getBinding().btnClose.setVisibility(View.VISIBLE);
                getBinding().btnClose.setEnabled(false);
                getBinding().tvForgetpswd.setVisibility(View.VISIBLE);
                break;

            // Unlike the other cases, this one leaves btnNextStep text unset, since the button
            // stays hidden. Submitting goes through btnClose, whose text is replaced here.
            case CHANGE_GAME_LIMIT:
                getBinding().tvSetPswd.setText(getString(com.meta.box.party.R.string.parental_update_time_and_recharge));
                getBinding().tvSetZhuanyongPswd.setText(getString(com.meta.box.party.R.string.parental_input_psd_and_change_limit));
                getBinding().btnNextStep.setEnabled(false);
                getBinding().btnNextStep.setVisibility(View.GONE);
                getBinding().passwordLayout.clear();
                getBinding().passwordLayout.showSoftKeyBoard();
                getBinding().btnClose.setVisibility(View.VISIBLE);
                getBinding().btnClose.setEnabled(false);
                getBinding().btnClose.setText(getString(com.meta.box.party.R.string.parental_update_time_and_recharge));
                getBinding().tvForgetpswd.setVisibility(View.VISIBLE);
                break;
        }
    }

    private final void initObserver() {
        // The observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and attached again on the next init.
        getParentalViewModel().getCheckPasswordLiveData().observe(getViewLifecycleOwner(), result -> dispatchCheckPasswordResult(this, result));
        getParentalViewModel().getOpenLiveData().observe(getViewLifecycleOwner(), result -> dispatchOpenResult(this, result));
        getParentalViewModel().getCloseLiveData().observe(getViewLifecycleOwner(), result -> dispatchCloseResult(this, result));
    }

    private final void initEvent() {
        ImageView imgBack = this.getBinding().titleBar.imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, "binding.titleBar.imgBack");
        BackClickListener backClickListener = new BackClickListener();
        CommonUtils.setOnClick(imgBack, 0, backClickListener, 1);

        ImageView ivKefu = this.getBinding().titleBar.ivKefu;
        Intrinsics.checkNotNullExpressionValue(ivKefu, "binding.titleBar.ivKefu");
        KefuClickListener kefuClickListener = new KefuClickListener();
        CommonUtils.setOnClick(ivKefu, 0, kefuClickListener, 1);
        getBinding().passwordLayout.setInputChangedCallback(new PasswordChangedListener());
        TextView btnNextStep = getBinding().btnNextStep;
        Intrinsics.checkNotNullExpressionValue(btnNextStep, "binding.btnNextStep");
        NextStepClickListener textViewNextStep = new NextStepClickListener();
        CommonUtils.setOnClick(btnNextStep, 0, textViewNextStep, 1);
        TextView btnClose = getBinding().btnClose;
        Intrinsics.checkNotNullExpressionValue(btnClose, "binding.btnClose");
        CloseClickListener btnCloseListener = new CloseClickListener();
        CommonUtils.setOnClick(btnClose, 0, btnCloseListener, 1);
        TextView tvForgetpswd = getBinding().tvForgetpswd;
        Intrinsics.checkNotNullExpressionValue(tvForgetpswd, "binding.tvForgetpswd");
        ForgetPasswordClickListener forgetPasswordTextListener = new ForgetPasswordClickListener();
        CommonUtils.setOnClick(tvForgetpswd, 0, forgetPasswordTextListener, 1);
    }

    private final class KefuClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        KefuClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            ParentalModelFragment.Companion launcher = ParentalModelFragment.Companion;
            FragmentActivity activity = ParentalModelPasswordFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The "pswd" tag identifies this screen as the source of the support request.
            launcher.openKefu(activity, "pswd");
            return Unit.INSTANCE;
        }
    }

    private final class PasswordChangedListener extends Lambda implements kotlin.jvm.functions.Function1 {
        PasswordChangedListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String it = (String) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // Both buttons are enabled only when exactly 4 characters are entered. Shorter and
            // longer input, including an empty string after clear(), disables them.
            boolean success = it.length() == 4;
            // Both buttons are updated whatever the page type. initView decides which of them is
            // visible.
            ParentalModelPasswordFragment.this.getBinding().btnNextStep.setEnabled(success);
            ParentalModelPasswordFragment.this.getBinding().btnClose.setEnabled(success);
            return Unit.INSTANCE;
        }
    }

    private final class BackClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        BackClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // The back arrow only pops one destination. An OPEN_VERIFY_PSWD step does not return
            // to OPEN_NEW_PSWD in place.
            FragmentKt.findNavController(ParentalModelPasswordFragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    }

    private final class NextStepClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        NextStepClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // The keyboard is hidden before any branch runs. The mismatch path shows it again
            // after clearing.
            ParentalModelPasswordFragment.this.getBinding().passwordLayout.hideSoft();
            PswdStatus status = ParentalModelPasswordFragment.this.currentPageType;
            if (status == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
                throw null;
            } else {
                switch (status) {
                    case OPEN_NEW_PSWD: {
                        // The first entry is read into password before initView runs, because
                        // initView clears passwordLayout. Swapping these two steps would store an
                        // empty string.
                        ParentalModelPasswordFragment.this.currentPageType = PswdStatus.OPEN_VERIFY_PSWD;
                        ParentalModelPasswordFragment fragment = ParentalModelPasswordFragment.this;
                        fragment.password = fragment.getBinding().passwordLayout.getPassword();
                        ParentalModelPasswordFragment.this.initView();

                        EventNames eventNames = EventNames.instance;
                        EventDescriptor descriptor = EventNames.eventParentalOpenInputPswdClick;
                        Pair[] params = new Pair[] {new Pair<>("step", "new")};
                        Intrinsics.checkNotNullParameter(descriptor, "event");
                        EventBuilder eb = Pandora.instance.newEvent(descriptor);
                        for (Pair pair : params) {
                            eb.putParam((String) pair.getFirst(), pair.getSecond());
                        }
                        eb.send();
                        break;
                    }
                    case OPEN_VERIFY_PSWD: {
                        EventNames eventNames = EventNames.instance;
                        EventDescriptor descriptor = EventNames.eventParentalOpenInputPswdClick;
                        Pair[] params = new Pair[] {new Pair<>("step", "verify")};
                        Intrinsics.checkNotNullParameter(descriptor, "event");
                        EventBuilder eb = Pandora.instance.newEvent(descriptor);
                        for (Pair pair : params) {
                            eb.putParam((String) pair.getFirst(), pair.getSecond());
                        }
                        eb.send();
                        // The second entry is compared with the one saved in the OPEN_NEW_PSWD
                        // step. On a mismatch the page stays in OPEN_VERIFY_PSWD with the saved
                        // password kept, so the user only retypes the confirmation.
                        if (!Intrinsics.areEqual(ParentalModelPasswordFragment.this.password, ParentalModelPasswordFragment.this.getBinding().passwordLayout.getPassword())) {
                            Context context = ParentalModelPasswordFragment.this.getContext();
                            if (context != null) {
                                Fragment t = ParentalModelPasswordFragment.this;
                                ToastUtils toastUtils = ToastUtils.INSTANCE;
                                ToastUtils.showCenteredToast(context, t.getString(com.meta.box.party.R.string.youths_password_diff));
                            }
                            // The input is cleared without calling initView, so the title and
                            // state stay on the verify step.
                            ParentalModelPasswordFragment.this.getBinding().passwordLayout.clear();
                            ParentalModelPasswordFragment.this.getBinding().passwordLayout.showSoftKeyBoard();
                            EventDescriptor event = EventNames.eventParentalOpenPswdDiffShow;
                            Intrinsics.checkNotNullParameter(event, "event");
                            Pandora.instance.newEvent(event).send();
                        } else {
                            // The value passed on is the saved first entry. On this branch it
                            // equals the current input.
                            ParentalModelPasswordFragment.this.getParentalViewModel().openParentalModel(ParentalModelPasswordFragment.this.password);
                        }
                        break;
                    }
                    // In this state btnNextStep is hidden, so this branch is reached only through
                    // performClick. It hands the action to the close handler. CHANGE_GAME_LIMIT
                    // has no case here, so a click in that state does nothing.
                    case CLOSE_PSWD:
                        ParentalModelPasswordFragment.this.getBinding().btnClose.performClick();
                        break;
                }

                return Unit.INSTANCE;
            }
        }
    }

    private final class CloseClickListener extends Lambda implements kotlin.jvm.functions.Function1 {

        CloseClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            PswdStatus status = ParentalModelPasswordFragment.this.currentPageType;
            if (status == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
                throw null;
            } else {
                switch (status) {
                    case CLOSE_PSWD: {
                        EventNames eventNames = EventNames.instance;
                        EventDescriptor descriptor = EventNames.eventParentalCloseInputPswdClick;
                        Intrinsics.checkNotNullParameter(descriptor, "event");
                        Pandora.instance.newEvent(descriptor).send();
                        // The current input is sent directly. Unlike the open flow, there is no
                        // confirmation step.
                        ParentalModelPasswordFragment.this.getParentalViewModel().closeParentalModel(ParentalModelPasswordFragment.this.getBinding().passwordLayout.getPassword());
                        break;
                    }
                    case CHANGE_GAME_LIMIT: {
                        EventNames eventNames = EventNames.instance;
                        EventDescriptor descriptor = EventNames.eventParentalManagerInputPswdClick;
                        Intrinsics.checkNotNullParameter(descriptor, "event");
                        Pandora.instance.newEvent(descriptor).send();
                        // Must be set before checkParentalModelPswd is called, or a result
                        // delivered right away would still be ignored by onCheckPasswordResult.
                        ParentalModelPasswordFragment.this.isAcceptLiveData = true;
                        ParentalModelPasswordFragment.this.getParentalViewModel().checkParentalModelPswd(ParentalModelPasswordFragment.this.getBinding().passwordLayout.getPassword());
                        break;
                    }
                    // OPEN_NEW_PSWD and OPEN_VERIFY_PSWD are forwarded to the next-step handler.
                    // Each state is handled in exactly one of the two listeners, so the forwarding
                    // between them ends after one hop.
                    default:
                        ParentalModelPasswordFragment.this.getBinding().btnNextStep.performClick();
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }

    private final class ForgetPasswordClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        ForgetPasswordClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor = EventNames.eventParentalForgetPswdClick;
            Intrinsics.checkNotNullParameter(descriptor, "event");
            Pandora.instance.newEvent(descriptor).send();
            WebNavigator webNavigator = WebNavigator.instance;
            ParentalModelPasswordFragment t = ParentalModelPasswordFragment.this;
            // The page config is looked up by a fixed id each time the link is clicked.
            webNavigator.openH5Page(t, t.getH5PageConfigInteractor().getPageConfig(19L));
            return Unit.INSTANCE;
        }
    }

    private static final void onCheckPasswordResult(ParentalModelPasswordFragment this$0, Pair result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Results are dropped until the user has actually submitted a password on this page. This
        // flag is reset to false in init and set to true only by the CHANGE_GAME_LIMIT submit, so
        // a value the LiveData already held when the observer attached cannot trigger navigation
        // on entry.
        if (!this$0.isAcceptLiveData) {
            return;
        }
        if (((Boolean) result.getFirst()).booleanValue()) {
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor = EventNames.eventParentalManagerInputPswdResult;
            Pair[] params = new Pair[]{new Pair<>("result", "success")};
            Intrinsics.checkNotNullParameter(descriptor, "event");
            EventBuilder eb = Pandora.instance.newEvent(descriptor);
            for (Pair pair : params) {
                eb.putParam((String) pair.getFirst(), pair.getSecond());
            }
            eb.send();
            // Same pop behaviour as after opening: the password page is removed and
            // parentalModelHome stays beneath the settings page.
            NavOptions options = (new NavOptions.Builder()).setPopUpTo(com.meta.box.party.R.id.parentalModelHome, false).build();
            NavController navController = FragmentKt.findNavController(this$0);
            navController.navigate(com.meta.box.party.R.id.parentalModelGameSettingHome, null, options);
        } else {
            EventNames eventNames2 = EventNames.instance;
            EventDescriptor descriptor2 = EventNames.eventParentalManagerInputPswdResult;

            Pair[] failedParams = new Pair[]{new Pair<>("result", "failed")};
            Intrinsics.checkNotNullParameter(descriptor2, "event");
            EventBuilder eb = Pandora.instance.newEvent(descriptor2);
            for (Pair pair : failedParams) {
                eb.putParam((String) pair.getFirst(), pair.getSecond());
            }
            eb.send();
            Context context = this$0.getContext();
            if (context != null) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                String message = (String) result.getSecond();
                ToastUtils.showCenteredToast(context, message != null ? message : this$0.getString(com.meta.box.party.R.string.youths_password_diff));
            }
            // On failure isAcceptLiveData stays true, so the next submit on this page is still
            // handled.
            this$0.getBinding().passwordLayout.clear();
            this$0.getBinding().btnClose.setEnabled(false);
        }
    }

    private static final void onOpenResult(ParentalModelPasswordFragment this$0, Pair result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // result.getFirst() is the success Boolean. result.getSecond() is an optional message; when it is
        // null a fixed text is shown instead.
        if (((Boolean) result.getFirst()).booleanValue()) {
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor = EventNames.eventParentalOpenInputPswdResult;
            Pair[] params = new Pair[]{new Pair<>("result", "success")};
            Intrinsics.checkNotNullParameter(descriptor, "event");
            EventBuilder b = Pandora.instance.newEvent(descriptor);
            for (Pair pair : params) {
                b.putParam((String) pair.getFirst(), pair.getSecond());
            }

            b.send();
            // The open flag is stored even if the fragment is no longer resumed, so the saved
            // state follows the server result whether or not navigation happens.
            ParentalModelPrefs prefs = this$0.getMetaKV().getParentalModelPrefs();
            prefs.mmkv.putBoolean(prefs.parentalModelKey, true);
            // Navigation happens only while resumed, so a result arriving while the page is in the
            // background changes the flag but does not move the back stack.
            if (this$0.isResumed()) {
                // parentalModelHome is popped to but not removed (inclusive = false), so going
                // back from the game settings lands on the parental home rather than on this
                // password page.
                NavOptions options = (new NavOptions.Builder()).setPopUpTo(com.meta.box.party.R.id.parentalModelHome, false).build();
                NavController navController = FragmentKt.findNavController(this$0);
                navController.navigate(com.meta.box.party.R.id.parentalModelGameSettingHome, null, options);
            }
        } else {
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor = EventNames.eventParentalOpenInputPswdResult;
            Pair[] failedParams = new Pair[]{new Pair<>("result", "failed")};
            Intrinsics.checkNotNullParameter(descriptor, "event");
            EventBuilder eb = Pandora.instance.newEvent(descriptor);
            for (Pair pair : failedParams) {
                eb.putParam((String) pair.getFirst(), pair.getSecond());
            }

            eb.send();
            Context context = this$0.getContext();
            if (context != null) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                String message = (String) result.getSecond();
                // A fixed fallback text is shown when no message is returned.
                ToastUtils.showCenteredToast(context, message == null ? "开启家长守护模式失败" : message);
            }
        }
    }

    private static final void onCloseResult(ParentalModelPasswordFragment this$0, Pair result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (((Boolean) result.getFirst()).booleanValue()) {
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor = EventNames.eventParentalCloseInputPswdResult;
            Pair[] params = new Pair[]{new Pair<>("result", "success")};
            Intrinsics.checkNotNullParameter(descriptor, "event");
            EventBuilder eb = Pandora.instance.newEvent(descriptor);
            for (Pair pair : params) {
                eb.putParam((String) pair.getFirst(), pair.getSecond());
            }
            eb.send();
            Context context = this$0.getContext();

            if (context != null) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                ToastUtils.showCenteredToast(context, this$0.getString(com.meta.box.party.R.string.parental_close_parental_model_success));
            }

            // The flag is cleared only on success. On failure the stored state is left as it was.
            ParentalModelPrefs prefs = this$0.getMetaKV().getParentalModelPrefs();
            prefs.mmkv.putBoolean(prefs.parentalModelKey, false);
            // As in onOpenResult, navigating up is skipped while the fragment is not resumed.
            if (this$0.isResumed()) {
                FragmentKt.findNavController(this$0).navigateUp();
            }
        } else {
            EventNames eventNames = EventNames.instance;
            EventDescriptor descriptor2 = EventNames.eventParentalCloseInputPswdResult;
            Pair[] failedParams = new Pair[]{new Pair<>("result", "failed")};
            Intrinsics.checkNotNullParameter(descriptor2, "event");
            EventBuilder eb = Pandora.instance.newEvent(descriptor2);
            for (Pair pair : failedParams) {
                eb.putParam((String) pair.getFirst(), pair.getSecond());
            }
            eb.send();
            Context context = this$0.getContext();
            if (context != null) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                String message = (String) result.getSecond();
                ToastUtils.showCenteredToast(context, message != null ? message : this$0.getString(com.meta.box.party.R.string.youths_password_diff));
            }
            // After a failed attempt the input is emptied and btnClose is disabled, matching what
            // PasswordChangedListener would set for empty input.
            this$0.getBinding().passwordLayout.clear();
            this$0.getBinding().btnClose.setEnabled(false);
        }
    }

    /**
     * The dispatch methods give the observer classes access to the private result handlers, one
     * per LiveData.
     */
    public static void dispatchCloseResult(ParentalModelPasswordFragment fragment, Pair result) {
        onCloseResult(fragment, result);
    }

    public static void dispatchOpenResult(ParentalModelPasswordFragment fragment, Pair result) {
        onOpenResult(fragment, result);
    }

    public static void dispatchCheckPasswordResult(ParentalModelPasswordFragment fragment, Pair result) {
        onCheckPasswordResult(fragment, result);
    }

    @Override
    public String getFragmentName() {
        // The name depends on the stored open flag, so the same fragment reports different names
        // for the open and close flows.
        DataStores store = getMetaKV();
        ParentalModelPrefs prefs = store.getParentalModelPrefs();
        return prefs.isParentalModelOpen() ? "家长中心-关闭-密码页" : "家长中心-开启-密码页";
    }

    @Override
    public void init() {
        // requireArguments throws if the fragment was created without arguments, and the page type
        // has no default.
        Bundle bundle = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        this.currentPageType = ParentalModelPasswordFragmentArgs.Companion.fromBundle(bundle).getPageType();

        StringBuilder builder = new StringBuilder("Parental-Model-Pswd init ");
        // currentPageType acts as a late-initialised property. Every reader checks it for null and
        // throws, and init sets it before any of them can run.
        PswdStatus status = this.currentPageType;
        if (status != null) {
            builder.append(status);
            timber.log.Timber.Forest.d(builder.toString(), new Object[0]);
            // initView runs before initEvent, so the first-step text and disabled buttons are in
            // place before any listener can fire.
            initView();
            initEvent();
            // The flag is reset before the observers are attached. This matters when the view is
            // recreated while the ViewModel, and any result it still holds, survives.
            this.isAcceptLiveData = false;
            initObserver();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public com.meta.box.databinding.FragmentParentalModelPasswordBinding getBinding() {
        return (FragmentParentalModelPasswordBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public static final class Companion { public Companion(DefaultConstructorMarker marker) {} }

    public static final KProperty<Object>[] $$delegatedProperties;
}
