/*
 * Password page of the youths limit, opened by ToggleYouthsLimitFragment with a type code: "0"
 * sets a password (then asks for it again) and turns the limit on, "2" checks the stored password
 * and turns the limit off, "3" checks it and then sets a new one. The password and the on/off flag
 * live in DataStores' YouthsLimitStore, which the toggle page reads when it is shown again.
 */
package com.meta.box.ui.youthslimit;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentYouthsPasswordBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.interactor.YouthLimitManager;
import app.kv.DataStores;
import app.kv.YouthsLimitStore;
import app.ui.handlers.CommonUtils;
import app.util2.ToastUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class YouthsPasswordFragment extends BaseFragment {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(YouthsPasswordFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentYouthsPasswordBinding;", 0)};
    private static final int STEP_SET = 0, STEP_AGAIN = 1, STEP_CLOSE = 2, STEP_OLD = 3;
    private final Lazy metaKVDelegate = LazyKt.lazy(KoinMetaKvProvider.INSTANCE);
    private final Lazy youthLimitManagerDelegate = LazyKt.lazy(() -> (YouthLimitManager) org.koin.core.context.GlobalContext.INSTANCE.get()
            .getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(YouthLimitManager.class), null, null));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(() -> FragmentYouthsPasswordBinding.inflate(viewBindingLayoutInflater()));
    private String type;
    private int step;
    /** The first entry of a new password, compared with the second. */
    private String newPassword = "";

    private YouthsLimitStore getStore() {
        return ((DataStores) this.metaKVDelegate.getValue()).getYouthsLimitStore();
    }

    private void showStep(int step) {
        this.step = step;
        int title, des, submit;
        if (step == STEP_SET) {
            boolean change = "3".equals(type);
            title = change ? R.string.youths_new_password_title : R.string.youths_password_title;
            des = change ? R.string.youths_new_password_des : R.string.youths_password_des;
            submit = R.string.youths_password_next;
        } else if (step == STEP_AGAIN) {
            title = R.string.youths_new_password_again_title;
            des = R.string.youths_new_password_again_des;
            submit = "3".equals(type) ? R.string.youths_change_assword_set : R.string.youths_password_set;
        } else if (step == STEP_CLOSE) {
            title = R.string.youths_close_password_title;
            des = R.string.youths_close_password_des;
            submit = R.string.youths_close_password_next;
        } else {
            title = R.string.youths_change_password_title;
            des = R.string.youths_change_password_des;
            submit = R.string.youths_password_next;
        }
        getBinding().tvTitle.setText(getString(title));
        getBinding().subTitle.setText(getString(des));
        getBinding().tvSubmit.setText(getString(submit));
        getBinding().tvSubmit.setEnabled(false);
        getBinding().passwordLayout.clear();
        getBinding().passwordLayout.showSoftKeyBoard();
    }

    private Unit onSubmit(View it) {
        String password = getBinding().passwordLayout.getPassword();
        YouthsLimitStore store = getStore();
        if (step == STEP_SET) {
            newPassword = password;
            showStep(STEP_AGAIN);
        } else if (step == STEP_AGAIN) {
            if (!password.equals(newPassword)) {
                ToastUtils.showShortResToast(requireContext(), R.string.youths_password_diff);
                showStep(STEP_SET);
                return Unit.INSTANCE;
            }
            store.mmkv.putString(store.passwordKey, password);
            if (!"3".equals(type)) {
                store.mmkv.putBoolean(store.limitOpenedKey, true);
                store.mmkv.putBoolean(store.experimentKey, true); // the youth mode the next start reads
                ((YouthLimitManager) youthLimitManagerDelegate.getValue()).applyYouthLimit(true);
            }
            ToastUtils.showShortResToast(requireContext(), R.string.youths_change_success);
            getBinding().passwordLayout.hideSoft();
            FragmentKt.findNavController(this).navigateUp();
        } else if (!password.equals(store.mmkv.getString(store.passwordKey, ""))) {
            ToastUtils.showShortResToast(requireContext(), R.string.youths_password_error);
            getBinding().passwordLayout.clear();
        } else if (step == STEP_OLD) {
            showStep(STEP_SET);
        } else {
            store.mmkv.putBoolean(store.limitOpenedKey, false);
            store.mmkv.putBoolean(store.experimentKey, false);
            ((YouthLimitManager) youthLimitManagerDelegate.getValue()).applyYouthLimit(false);
            getBinding().passwordLayout.hideSoft();
            FragmentKt.findNavController(this).navigateUp();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void init() {
        type = YouthsPasswordFragmentArgs.fromBundle(requireArguments()).getType();
        getBinding().passwordLayout.setInputChangedCallback(text -> {
            getBinding().tvSubmit.setEnabled(text.length() == 4);
            return Unit.INSTANCE;
        });
        CommonUtils.setClickListenerDefault$default(getBinding().tvSubmit, 0, this::onSubmit, 1);
        CommonUtils.setClickListenerDefault$default(getBinding().imgBack, 0, it -> {
            getBinding().passwordLayout.hideSoft();
            FragmentKt.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        }, 1);
        showStep("2".equals(type) ? STEP_CLOSE : "3".equals(type) ? STEP_OLD : STEP_SET);
    }

    @Override
    public FragmentYouthsPasswordBinding getBinding() {
        return (FragmentYouthsPasswordBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "青少年模式密码页面";
    }

    @Override
    public void loadFirstData() {
    }
}
