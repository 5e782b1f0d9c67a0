/*
 * List adapter for DevAction items that inflates one row binding for each view holder and shows
 * each action's name in its title.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperActionItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.devtools.DevAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter extends BaseAdapter<DevAction, AdapterDeveloperActionItemBinding> {
    public ActionAdapter() {
        // No initial list is passed here, so rows appear only once data is given to the base
        // adapter.
        super(null, 1, null);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterDeveloperActionItemBinding> baseVBViewHolder, DevAction devAction) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(devAction, "item");
        // Only the name is bound; no click handling is set up here.
        baseVBViewHolder.getBinding().tvTitle.setText(devAction.name);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterDeveloperActionItemBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself, and attaching it
        // here as well would make RecyclerView throw.
        AdapterDeveloperActionItemBinding inflate = AdapterDeveloperActionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
