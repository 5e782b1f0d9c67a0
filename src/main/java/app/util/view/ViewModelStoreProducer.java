package app.util.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import yn.i_2;
import yn.j_2;

/**
 * Calls ownerProducer on every invoke.
 */
public final class ViewModelStoreProducer extends j_2 implements xn.a {

    public final xn.a ownerProducer;

    public ViewModelStoreProducer(xn.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // If the produced object is not a ViewModelStoreOwner, the cast throws ClassCastException.
        ViewModelStore vmStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        i_2.e(vmStore, "ownerProducer().viewModelStore");
        return vmStore;
    }
}
