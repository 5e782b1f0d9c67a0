/*
 * Shows the parental model forget-password screen, which only sets up its title bar. It sets a
 * title, a back button that navigates up, and a button that passes control to
 * ParentalModelFragment's openKefu. The binding is inflated lazily through a lifecycle-bound
 * property keyed by the static property reference. Because init reads that binding, init must run
 * once the view exists.
 */
package com.meta.box.ui.parental;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.FragmentParentalModelForgetPasswordBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ParentalModelForgetPasswordFragment extends BaseFragment {
    /**
     * Holds the property reference used as the key in getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;
    private final LifecycleViewBindingProperty bindingProperty;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(ParentalModelForgetPasswordFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentParentalModelForgetPasswordBinding;", 0);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public ParentalModelForgetPasswordFragment() {
        // The binding factory inflates with this fragment's own layout inflater.
        this.bindingProperty = new LifecycleViewBindingProperty<>(new ForgetPasswordBindingFactory(this));
    }

    @Override
    public void init() {
        // The title comes from the parental model string resource, not from the layout.
        TextView tvTitle = getBinding().titleBar.tvTitle;
        tvTitle.setText(getString(com.meta.box.party.R.string.parental_set_parental_model));

        ImageView imgBack = getBinding().titleBar.imgBack;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgBack, "binding.titleBar.imgBack");

        final class ForgetPasswordBackListener extends Lambda implements Function1 {
            public ForgetPasswordBackListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
                // Going back pops to the previous destination in this fragment's navigation graph.
                NavController navController = FragmentKt.findNavController(ParentalModelForgetPasswordFragment.this);
                navController.navigateUp();
                return Unit.INSTANCE;
            }
        }

        // Registered through the same click helper as the other title bar button.
        CommonUtils.setClickListenerDefault(imgBack, 0, new ForgetPasswordBackListener(), 1);
        ImageView ivKefu = getBinding().titleBar.ivKefu;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivKefu, "binding.titleBar.ivKefu");

        // 客服点击监听
        final class CustomerServiceClickListener extends Lambda implements Function1 {
            public CustomerServiceClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
                // Passes the host activity and the literal "forget_pswd" to
                // ParentalModelFragment's companion; requireActivity throws if the fragment is not
                // attached.
                ParentalModelFragment.Companion launcher = ParentalModelFragment.Companion;
                FragmentActivity activity = ParentalModelForgetPasswordFragment.this.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                launcher.openKefu(activity, "forget_pswd");
                return Unit.INSTANCE;
            }
        }

        CommonUtils.setClickListenerDefault(ivKefu, 0, new CustomerServiceClickListener(), 1);
    }

    @Override
    public FragmentParentalModelForgetPasswordBinding getBinding() {
        // Reads the binding through the property delegate keyed by delegatedProperties[0].
        return (FragmentParentalModelForgetPasswordBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        // Returns a fixed Chinese display name, unlike GameManagerFragment, which reports its
        // class name.
        return "家长中心-忘记密码页";
    }

    @Override
    public void loadFirstData() {
    }
}
