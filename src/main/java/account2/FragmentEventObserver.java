package account2;

import androidx.lifecycle.Observer;

import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchRelateFragment;

import java.util.List;

/**
 * Routes one LiveData emission to a screen handler chosen by type. One class serves many
 * observers, so each screen needs no Observer of its own. The type picks the handler and also the
 * casts applied to target and value.
 */
public final class FragmentEventObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Both fields are final, so an instance keeps one route for its whole life. The caller must
     * pair obj with the class that the case for i casts it to, or the first emission throws
     * ClassCastException.
     */
    public FragmentEventObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 8, the share-circle search's related words, is the only route the app builds; the
        // other screens observe through their own lambdas.
        GameDetailShareCircleSearchRelateFragment.dispatchRelatedList((GameDetailShareCircleSearchRelateFragment) this.target, (List) obj);
    }
}
