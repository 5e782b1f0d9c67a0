package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.developer.DeveloperSelectDialog;
import com.meta.box.ui.screenrecord.MyScreenRecordListFragment;
import com.meta.box.ui.search.SearchHistoryFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Routes adapter item clicks by kind. The target must be the fragment type matching kind, or the
 * cast throws ClassCastException.
 */
public final class ItemClickListener implements OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 0:
                DeveloperSelectDialog.onSelectItemClick((DeveloperSelectDialog) target, adapter, view, position);
                break;
            case 1:
                MyScreenRecordListFragment.onRecordItemClick((MyScreenRecordListFragment) target, adapter, view, position);
                break;
            case 2:
            // Unknown kinds fall through to search history, so target must then be a
            // SearchHistoryFragment.
            default:
                SearchHistoryFragment.onHistoryItemClick((SearchHistoryFragment) target, adapter, view, position);
        }
    }
}
