/*
 * Right-button action of the parental block dialog. It navigates the fragment's NavController to
 * the parental-model home destination, passing an argument bundle built from
 * ParentalModelFragmentArgs.
 */
package account2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.parental.ParentalModelFragmentArgs;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToParentalModel extends Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseFragment fragment;

    @Override
    public Object invoke() {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ParentalModelFragmentArgs parentalModelFragmentArgs = new ParentalModelFragmentArgs("");
        // Throws IllegalStateException if the fragment is not inside a navigation host, so the
        // dialog must be opened from a hosted fragment.
        NavController navController = FragmentKt.findNavController(fragment);
        int destinationId = R.id.parentalModelHome;
        Bundle bundle = parentalModelFragmentArgs.toBundle();
        // Null NavOptions means the destination's default animations and back-stack behaviour
        // apply.
        navController.navigate(destinationId, bundle, (NavOptions) null);
        return Unit.INSTANCE;
    }

    public NavigateToParentalModel(BaseFragment baseFragment) {
        super(0);
        this.fragment = baseFragment;
    }
}
