package ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.developer.DeveloperEnvFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;

import listener.ItemClickListener;

/**
 * Shares one class across three fragments. kind decides which fragment type fragment is cast to.
 */
public final class SettingsItemClickListener implements ItemClickListener {
    public final int kind;
    public final Object fragment;

    public SettingsItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any kind other than 0 or 1 is treated as ParentalModelSettingFragment. A mismatched
        // fragment throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                AddGameFragment.onRelevancyItemClick((AddGameFragment) this.fragment, adapter, view, position);
                return;
            case 1:
                DeveloperEnvFragment.onDeveloperItemClick((DeveloperEnvFragment) this.fragment, adapter, view, position);
                return;
            default:
                ParentalModelSettingFragment.onManageItemClick((ParentalModelSettingFragment) this.fragment, adapter, view, position);
                return;
        }
    }
}
