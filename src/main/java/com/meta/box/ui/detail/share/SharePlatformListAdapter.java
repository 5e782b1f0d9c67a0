/*
 * Binds each share platform entry to a cell showing its title and icon, both taken from resource
 * ids on the item.
 */
package com.meta.box.ui.detail.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.game.share.SharePlatformInfo;
import com.meta.box.databinding.AdapterGameDetailShareItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

public final class SharePlatformListAdapter extends BaseAdapter<SharePlatformInfo, AdapterGameDetailShareItemBinding> {
    public SharePlatformListAdapter() {
        super(null, 1, null);
    }

    @Override
    public AdapterGameDetailShareItemBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterGameDetailShareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterGameDetailShareItemBinding> holder, SharePlatformInfo item) {
        // An int passed to setText is read as a string resource id, not as literal text.
        holder.getBinding().tvTitle.setText(item.getTitleRes());
        // The icon comes from a drawable resource id rather than from a loaded image.
        holder.getBinding().ivIcon.setImageResource(item.getIconRes());
    }
}
