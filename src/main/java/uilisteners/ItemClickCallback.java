/*
 * Lets one ItemClickListener class serve two screens. The type chosen at construction decides
 * which static handler receives the adapter, view and position.
 */
package uilisteners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.archived.published.ArchivedPublishedFragment;
import com.meta.box.ui.detail.room.GameRoomDialog;

import listener.ItemClickListener;

/**
 * Forwards an item click to the fragment selected by type.
 */
public final class ItemClickCallback implements ItemClickListener {

    public final int type;
    public final Object target;

    /**
     * target must be an ArchivedPublishedFragment when type is 0 and a GameRoomDialog otherwise,
     * or the cast in onItemClick throws ClassCastException.
     */
    public ItemClickCallback(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch(type) {
            case 0:
                ArchivedPublishedFragment.onItemChildClicked((ArchivedPublishedFragment)target, adapter, view, position);
                break;
            // Every type other than 0, including negative ones, goes to GameRoomDialog.
            default:
                GameRoomDialog.onItemClicked((GameRoomDialog)target, adapter, view, position);
        }
    }
}
