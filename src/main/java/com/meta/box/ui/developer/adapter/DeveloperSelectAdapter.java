/*
 * List adapter for the strings offered in a developer select dialog; it inflates one row binding
 * for each view holder and shows each string as the row's text.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperDialogSelectItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperSelectAdapter extends BaseAdapter<String, AdapterDeveloperDialogSelectItemBinding> {
    public DeveloperSelectAdapter() {
        // No initial list is passed here; the options are supplied later through the base adapter.
        super(null, 1, null);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterDeveloperDialogSelectItemBinding> baseVBViewHolder, String str) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        // The string is shown as it stands, so its position in the list is the only thing that
        // tells one option from another.
        baseVBViewHolder.getBinding().tvSelectItem.setText(str);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterDeveloperDialogSelectItemBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        AdapterDeveloperDialogSelectItemBinding inflate = AdapterDeveloperDialogSelectItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
