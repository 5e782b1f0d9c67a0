package app.ui.click2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapDialog;
import com.meta.box.ui.editor.local.EditorLocalFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Routes adapter item clicks by type. Type 0 goes to GameDetailShareBitmapDialog, and any other
 * value goes to EditorLocalFragment.
 */
public final class ItemClickDispatcher implements OnItemClickListener {
    public final int type;
    public final Object target;

    public ItemClickDispatcher(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // If the target does not match the type, the cast throws ClassCastException.
        switch (type) {
            case 0:
                GameDetailShareBitmapDialog.onPlatformItemClicked((GameDetailShareBitmapDialog) target, adapter, view, position);
                break;
            default:
                EditorLocalFragment.forwardItemClick((EditorLocalFragment) target, adapter, view, position);
                break;
        }
    }
}
