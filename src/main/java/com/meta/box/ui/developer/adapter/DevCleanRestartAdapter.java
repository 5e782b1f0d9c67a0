/*
 * List adapter for the clear-and-restart screen; each item is a name paired with a two-string
 * value, and each row shows the name plus a text built from that value.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperClearRestartBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DevCleanRestartAdapter extends BaseAdapter<Pair<String, Pair<String, String>>, AdapterDeveloperClearRestartBinding> {
    public DevCleanRestartAdapter() {
        super(null, 1, null);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterDeveloperClearRestartBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself when it adds the
        // view holder.
        AdapterDeveloperClearRestartBinding inflate = AdapterDeveloperClearRestartBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterDeveloperClearRestartBinding> baseVBViewHolder, Pair<String, Pair<String, String>> pair) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(pair, "item");
        // The outer pair's first string is the row's name.
        baseVBViewHolder.getBinding().tvName.setText(pair.getFirst());
        // The inner pair's first string decides what is shown; the inner second string is only
        // used when the first is not empty.
        String str = pair.getSecond().getFirst();
        String value = "暂无配置";
        if (!(str.length() == 0)) {
            // Example: ("Env", ("test", "v2")) shows "test" and "v2" on two lines, while ("Env",
            // ("", "v2")) keeps the placeholder text.
            value = str + "\n" + pair.getSecond().getSecond();
        }
        baseVBViewHolder.getBinding().tvValue.setText(value);
    }
}
