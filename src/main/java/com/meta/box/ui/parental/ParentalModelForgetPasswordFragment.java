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

import eo.i_2;

import java.util.Objects;

import mn.n_2;

import xn.l_2;

import yn.j_2;
import yn.t_2;
import yn.z_2;

/**
 * Forget-password page of the parental settings. Only the title bar is wired here: the back button
 * navigates up, and the customer-service icon opens support with a fixed source tag.
 */
public final class ParentalModelForgetPasswordFragment extends BaseFragment {
    public static final i_2<Object>[] delegatedProperties;
    private final LifecycleViewBindingProperty bindingProperty;

    static {
        // Descriptor for the "binding" property, passed as delegatedProperties[0] to
        // bindingProperty.getValue.
        i_2[] properties = new i_2[1];
        t_2 property = new t_2(ParentalModelForgetPasswordFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentParentalModelForgetPasswordBinding;", 0);
        Objects.requireNonNull(z_2.a);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public ParentalModelForgetPasswordFragment() {
        this.bindingProperty = new LifecycleViewBindingProperty<>(new ForgetPasswordBindingFactory(this));
    }

    @Override
    public void init() {
        TextView tvTitle = getBinding().titleBar.tvTitle;
        // The title is set on every init, because the view is rebuilt each time.
        tvTitle.setText(getString(com.meta.box.party.R.string.parental_set_parental_model));

        ImageView imgBack = getBinding().titleBar.imgBack;
        yn.i_2.e(imgBack, "binding.titleBar.imgBack");

        final class ForgetPasswordBackListener extends j_2 implements l_2 {
            public ForgetPasswordBackListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                yn.i_2.f((View) o, "it");
                NavController navController = FragmentKt.findNavController(ParentalModelForgetPasswordFragment.this);
                // Pops only this destination off the navigation stack.
                navController.navigateUp();
                return n_2.a;
            }
        }

        CommonUtils.setClickListenerDefault(imgBack, 0, new ForgetPasswordBackListener(), 1);
        ImageView ivKefu = getBinding().titleBar.ivKefu;
        yn.i_2.e(ivKefu, "binding.titleBar.ivKefu");

        // 客服点击监听
        final class CustomerServiceClickListener extends j_2 implements l_2 {
            public CustomerServiceClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                yn.i_2.f((View) o, "it");
                ParentalModelFragment.ParentalKefuLauncher launcher = ParentalModelFragment.Companion;
                // requireActivity throws when the fragment is detached. A click only reaches this
                // while the view is shown.
                FragmentActivity activity = ParentalModelForgetPasswordFragment.this.requireActivity();
                yn.i_2.e(activity, "requireActivity()");
                // The "forget_pswd" tag marks this page as the entry point.
                launcher.openKefu(activity, "forget_pswd");
                return n_2.a;
            }
        }

        CommonUtils.setClickListenerDefault(ivKefu, 0, new CustomerServiceClickListener(), 1);
    }

    @Override
    public FragmentParentalModelForgetPasswordBinding getBinding() {
        return (FragmentParentalModelForgetPasswordBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        // A fixed display name, unlike GameManagerFragment, which returns its class name.
        return "家长中心-忘记密码页";
    }

    @Override
    public void loadFirstData() {
    }
}
