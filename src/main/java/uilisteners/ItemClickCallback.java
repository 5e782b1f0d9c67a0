package uilisteners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.room.GameRoomDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The game room dialog's room item clicks (type 1, the only type the app builds; the published
 * works list clicks through its own lambda).
 */
public final class ItemClickCallback implements OnItemClickListener {

    public final int type;
    public final Object target;

    public ItemClickCallback(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameRoomDialog.onRoomItemClick((GameRoomDialog) target, adapter, view, position);
    }
}
