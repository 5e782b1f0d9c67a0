package app.cleanup;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.main.MainViewModel;

import xn.Function0;
import yn.Lambda;
import yn.Reflection;

/**
 * Resolves the MainViewModel for $owner through y.c_2.i. It passes null for the three middle
 * arguments and the stored $parameters value.
 */
public final class MainViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner $owner;
    public final op.b_2 $parameters;

    public MainViewModelFactory(ViewModelStoreOwner $owner, mp.a $qualifier, Function0 $parameters, op.b_2 $super) {
        super(0);
        this.$owner = $owner;
        this.$parameters = $super;
    }

    @Override
    public Object invoke() {
        return y.c_2.i(this.$owner, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, null, this.$parameters);
    }
}
