/*
 * Relays LiveData updates to a HomeFragment, with kind choosing the handler: kind 0 passes a
 * UserDressUpInfo to onDressUpInfo, and any other kind passes a ListResult to onHistoryGames. The
 * observed value must be the type its kind casts to.
 */
package home;

import androidx.lifecycle.Observer;

import app.data2.ListResult;

import com.meta.box.data.model.privilege.UserDressUpInfo;
import com.meta.box.ui.home.HomeFragment;

public final class HomeFragmentObserver implements Observer {
    public final HomeFragment fragment;
    // Selects which HomeFragment callback onChanged forwards to.
    public final int kind;

    public HomeFragmentObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.fragment.onDressUpInfo((UserDressUpInfo) obj);
                return;
            default:
                this.fragment.onHistoryGames((ListResult) obj);
                return;
        }
    }
}
