package ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The parental settings' manage-list item clicks (kind 2, the only kind the app builds; the add-game
 * and developer-env lists click through their own lambdas).
 */
public final class SettingsItemClickListener implements OnItemClickListener {
    public final int kind;
    public final Object fragment;

    public SettingsItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ParentalModelSettingFragment.onItemClick((ParentalModelSettingFragment) this.fragment, adapter, view, position);
    }
}
