package account2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.parental.ParentalModelFragmentArgs;

import mn.n_2;

import yn.i_2;
import yn.j_2;

/**
 * Right-button action of the parental block dialog. It opens parentalModelHome with an
 * empty-string argument and no NavOptions, so default navigation applies.
 */
public final class NavigateToParentalModel extends j_2 implements xn.a {
    public final BaseFragment fragment;

    @Override
    public Object invoke() {
        BaseFragment fragment = this.fragment;
        i_2.f(fragment, "fragment");
        ParentalModelFragmentArgs parentalModelFragmentArgs = new ParentalModelFragmentArgs("");
        NavController navController = FragmentKt.findNavController(fragment);
        int destinationId = R.id.parentalModelHome;
        Bundle bundle = parentalModelFragmentArgs.toBundle();
        navController.navigate(destinationId, bundle, (NavOptions) null);
        return n_2.a;
    }

    public NavigateToParentalModel(BaseFragment baseFragment) {
        super(0);
        this.fragment = baseFragment;
    }
}
