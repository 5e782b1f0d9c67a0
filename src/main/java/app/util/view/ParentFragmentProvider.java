package app.util.view;

import androidx.fragment.app.Fragment;

import yn.i_2;
import yn.j_2;

public final class ParentFragmentProvider extends j_2 implements xn.a {

    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment has no parent fragment.
        Fragment vmStore = fragment.requireParentFragment();
        i_2.e(vmStore, "requireParentFragment()");
        return vmStore;
    }
}
