package app.ui.click2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.editor.local.EditorLocalFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The local editor works list's item clicks (type 1, the only type the app builds; the share
 * bitmap dialog's platforms click through its own lambda).
 */
public final class ItemClickDispatcher implements OnItemClickListener {
    public final int type;
    public final Object target;

    public ItemClickDispatcher(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EditorLocalFragment.forwardItemClick((EditorLocalFragment) target, adapter, view, position);
    }
}
