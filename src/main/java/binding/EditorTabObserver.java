/*
 * Routes a LiveData change to one of two screens, picked by kind. Kind 0 hands the value, a Pair,
 * to EditorBuildTabFragment.onLaunchResult and ignores argument. Any other kind passes the
 * HomeFragment held in argument, together with the new MultiSourceDrawable, to
 * HomeFragmentHeaderViews.onHeaderBackgroundChanged.
 */
package binding;

import androidx.lifecycle.Observer;

import app.editor.EditorLiveData;

import com.meta.box.data.model.MultiSourceDrawable;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.home.HomeFragmentHeaderViews;

import kotlin.Pair;

public final class EditorTabObserver implements Observer {
    // Selects which callback onChanged forwards to.
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * owner and argument must be the types their kind casts to, or onChanged throws
     * ClassCastException.
     */
    public EditorTabObserver(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ((EditorBuildTabFragment) owner).onLaunchResult((Pair) obj);
                return;
            default:
                ((HomeFragmentHeaderViews) owner).onHeaderBackgroundChanged((HomeFragment) argument, (MultiSourceDrawable) obj);
                return;
        }
    }
}
