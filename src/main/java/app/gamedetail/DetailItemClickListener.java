/*
 * Shared item-click listener that routes by which. A value of 0 sends the click to
 * CardGameDetailAdapter's static cover handler together with the owner and the inner cover
 * adapter. Any other value treats owner as a GameDetailShareDialogV2 and calls its platform item
 * handler. owner and innerAdapter are cast on every click, so they must match the chosen which.
 */
package app.gamedetail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.CardGameDetailCoverAdapter;
import com.meta.box.ui.detail.card.CardGameDetailAdapter;
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2;
import com.meta.box.ui.detail.sharev2.SharePlatformListAdapterV2;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DetailItemClickListener implements OnItemClickListener {

    /**
     * 0 selects cover clicks; every other value selects share-platform clicks.
     */
    public final int which;

    public final Object owner;

    public final Object innerAdapter;

    public DetailItemClickListener(Object owner, BaseQuickAdapter baseQuickAdapter, int which) {
        this.which = which;
        this.owner = owner;
        this.innerAdapter = baseQuickAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        switch (this.which) {
            case 0:
                CardGameDetailAdapter.onCoverItemClick((CardGameDetailAdapter) this.owner, (CardGameDetailCoverAdapter) this.innerAdapter, baseQuickAdapter, view, position);
                return;
            default:
                ((GameDetailShareDialogV2) this.owner).onPlatformItemClick((SharePlatformListAdapterV2) this.innerAdapter, baseQuickAdapter, view, position);
                return;
        }
    }
}
