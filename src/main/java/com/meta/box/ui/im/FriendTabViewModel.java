/*
 * Holds the tab setup and the selected tab as LiveData. configFragments publishes the
 * conversation-list factory and then the friend-list factory. The selection starts at 1, the
 * second tab. setValue must be called on the main thread.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FriendTabViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<Function0<Fragment>>> _friendTabItems = new MutableLiveData<>();
    /**
     * Defaults to 1, so the friend-list tab is selected until something else is chosen.
     */
    private final MutableLiveData<Integer> _selectItemLiveData = new MutableLiveData<Integer>(1);

    public final void configFragments() {
        final ArrayList<Function0<Fragment>> items = new ArrayList<Function0<Fragment>>();
        items.add(ConversationListCreator.INSTANCE);
        items.add(FriendListCreator.INSTANCE);
        this._friendTabItems.setValue(items);
    }

    public final LiveData<ArrayList<Function0<Fragment>>> getFriendTabItems() {
        return this._friendTabItems;
    }

    public final LiveData<Integer> getSelectItemLiveData() {
        return this._selectItemLiveData;
    }

    public final void setSelectedItemPosition(int position) {
        Integer n = this._selectItemLiveData.getValue();
        // Skips setValue when the position is unchanged, so observers are not notified of repeat
        // selections.
        if (!(n != null && n == position)) {
            this._selectItemLiveData.setValue(position);
        }
    }
}
