/*
 * Shows a screen for editing a friend's remark, prefilled from the navigation args, and saves the
 * new text through RemarkViewModel. The constructor sets up lazy navigation args, a Koin-backed
 * view model and a lifecycle-bound view binding. init wires the back button, the commit button and
 * an observer of the view model's remark callback. A commit must pass a network check and a blank
 * check before the view model is asked to save. On success, the remark is posted as a fragment
 * result under the key chosen by the caller, and the screen navigates up.
 */
package com.meta.box.ui.im.chatsetting;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentRemarkAlertBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.util2.NetworkMonitor;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.ui.handlers.ToastExtKt;

public final class RemarkAlertFragment extends BaseFragment {

    private final Lazy viewmodelDelegate;

    private final NavArgsLazy argsDelegate;
    private final LifecycleViewBindingProperty bindingDelegate;

    public RemarkAlertFragment() {
        super();
        // The args are parsed lazily from the fragment's arguments on the first getArgs call; a
        // null Bundle at that point throws.
        this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RemarkAlertFragmentArgs.class), new ArgumentsProvider(this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelCreator viewModelCreator = new ViewModelCreator(fragmentProvider, null, null, AndroidKoinScopeExtKt.getKoinScope(this));
        // The view model is created on the first getViewmodel call, using the store from
        // ViewModelStoreProvider and the factory built by ViewModelCreator.
        this.viewmodelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RemarkViewModel.class), new ViewModelStoreProvider(fragmentProvider), viewModelCreator);
        this.bindingDelegate = new LifecycleViewBindingProperty<>(new RemarkBindingInflater(this));
    }

    @Override  // com.meta.box.ui.base.BaseFragment
    public void init() {
        FragmentRemarkAlertBinding binding = this.getBinding();
        binding.titleBar.setOnBackClickedListener(o -> {
            popup();
            return Unit.INSTANCE;
        });
        TextView nameTv = this.getBinding().titleBar.getTitleView();
        nameTv.setText(this.getString(R.string.friend_remark_page));
        // A blank remark falls back to the user name; for example, remark "  " with userName "abc"
        // fills the field with "abc".
        String remark = StringsKt.isBlank(this.getArgs().getRemark()) ? this.getArgs().getUserName() : this.getArgs().getRemark();
        EditText editText = this.getBinding().etRemarlk;
        editText.setText(remark);
        AppCompatTextView commitIv = this.getBinding().tvCommit;
        CommonUtils.setClickListenerDefault$default(commitIv, 0, o -> {
            this.addFriendRemark();
            return Unit.INSTANCE;
        }, 1);
        this.getViewmodel().getRemarkCallback().observe(this.getViewLifecycleOwner(), o -> {
            LoadingView lvEvent = this.getBinding().lv;
            // Hides the loading view on every emission, before the branch for the specific state
            // runs.
            CommonUtils.setVisibleAnimatedDefault$default(lvEvent, false, false, 2);
            // Branches on the state's enum ordinal, so reordering that enum's constants changes
            // which branch runs.
            switch(o.ordinal()) {
                // loading
                case 0: {
                    LoadingView lvEvent2 = this.getBinding().lv;
                    CommonUtils.setVisibleAnimatedDefault$default(lvEvent2, false, false, 3);
                    this.getBinding().lv.showLoading(false);
                    break;
                }
                // failure
                case 1: {
                    ToastExtKt.toast(this, o.message);
                    break;
                }
                // success: hand the new remark back to the caller
                case 2: {
                    ToastExtKt.toast(this, "成功");
                    RemarkAlertFragment fragment = this;
                    Bundle bundle = new Bundle();
                    // The remark is stored under the fixed key remark.result inside the Bundle,
                    // but the result itself is keyed by getRemarkResultKey from the args, so the
                    // caller must listen on that key.
                    bundle.putString("remark.result", o.remark);
                    androidx.fragment.app.FragmentKt.setFragmentResult(fragment, fragment.getArgs().getRemarkResultKey(), bundle);
                    // The result is set before navigating up, so the previous screen can read it
                    // when it comes back.
                    this.popup();
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override  // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
    }

    private final RemarkAlertFragmentArgs getArgs() {
        return (RemarkAlertFragmentArgs)this.argsDelegate.getValue();
    }

    private final RemarkViewModel getViewmodel() {
        return (RemarkViewModel)this.viewmodelDelegate.getValue();
    }

    @Override  // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return "好友备注页面";
    }

    @Override  // com.meta.box.ui.base.BaseFragment
    public FragmentRemarkAlertBinding getBinding()  {
        // $$delegatedProperties[0] describes the binding property; it is filled in the static
        // initializer, so it exists before any instance does.
        return (FragmentRemarkAlertBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void popup() {
        NavController navController = FragmentKt.findNavController(this);
        navController.navigateUp();
    }

    private final void addFriendRemark() {
        // When offline, a commit stops here with a toast and never reaches the view model.
        if(!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);
            return;
        }
        Editable editable = this.getBinding().etRemarlk.getText();
        // Null or whitespace-only text shows the empty-remark toast instead; otherwise the text is
        // sent unchanged, surrounding spaces included.
        if(!(editable == null ? true : StringsKt.isBlank(editable))) {
            this.getViewmodel().addFriendRemark(this.getArgs().getUuid(), String.valueOf(this.getBinding().etRemarlk.getText()));
            return;
        }
        ToastExtKt.toast(this, R.string.friend_remark_empty);
    }

    static {
        Companion = new Companion(null);
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(RemarkAlertFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentRemarkAlertBinding;", 0)};
    }

    /**
     * Bundle key for the new remark inside the fragment result; it matches the literal used in
     * init.
     */
    public static final String KEY_REMARK_RESULT = "remark.result";
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
