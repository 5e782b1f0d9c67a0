package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.developer.DeveloperSelectDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The developer select dialog's item clicks (kind 0, the only kind the app builds; the screen
 * record and search history lists click through their own lambdas).
 */
public final class ItemClickListener implements OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DeveloperSelectDialog.dispatchItemClick((DeveloperSelectDialog) target, adapter, view, position);
    }
}
