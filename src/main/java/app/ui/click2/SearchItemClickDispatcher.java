package app.ui.click2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsListDialog;
import com.meta.box.ui.search.SearchRelateFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Routes adapter item clicks by type. Type 0 goes to GameDetailShareFriendsListDialog, and any
 * other value goes to SearchRelateFragment.
 */
public final class SearchItemClickDispatcher implements OnItemClickListener {
    public final int type;
    public final Object target;

    public SearchItemClickDispatcher(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // If the target does not match the type, the cast throws ClassCastException.
        switch (type) {
            case 0:
                GameDetailShareFriendsListDialog.handleItemClick((GameDetailShareFriendsListDialog) target, adapter, view, position);
                break;
            default:
                SearchRelateFragment.onRelatedItemClick((SearchRelateFragment) target, adapter, view, position);
                break;
        }
    }
}
