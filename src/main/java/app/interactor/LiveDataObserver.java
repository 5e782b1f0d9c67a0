/*
 * Forwards each LiveData value to a static handler that receives the stored target, choosing the
 * handler by the integer observerType fixed at construction.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.im.FriendTabFragment;

// one observer class shared by several LiveData observers, selected by observerType
public final class LiveDataObserver implements Observer {
    public final int observerType;
    public final Object target;

    public LiveDataObserver(Object target, int observerType) {
        this.observerType = observerType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object oObj) {
        // Any other type is ignored.
        switch (this.observerType) {
            case 5:
                // Target and value are cast directly, so a target or value of another class throws
                // ClassCastException here.
                GameDetailInOutFragment.onPairChanged((GameDetailInOutFragment) this.target, (kotlin.Pair) oObj);
                return;
            case 12:
                FriendTabFragment.onFlagChanged((FriendTabFragment) this.target, (Boolean) oObj);
                return;
        }
    }
}
