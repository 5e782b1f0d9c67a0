/*
 * Binds each MineActionItem to a row of the list, filling the name from a string resource and the
 * icon from a drawable resource. The update label shows only for an update item that can update,
 * or for any item with a positive description id.
 */
package com.meta.box.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.MineActionItem;
import com.meta.box.data.model.UpdateActionItem;
import com.meta.box.databinding.AdapterMineActionListBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

//“我的”页面-功能列表
public final class MineActionListAdapter extends BaseAdapter<MineActionItem, AdapterMineActionListBinding> {

    public MineActionListAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterMineActionListBinding> baseVBViewHolder, MineActionItem mineActionItem) {
        // Both arguments must be non-null, or the Kotlin check throws before binding.
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mineActionItem, "item");
        baseVBViewHolder.getBinding().tvName.setText(getContext().getString(mineActionItem.getDisplayNameResId()));
        baseVBViewHolder.getBinding().ivIcon.setImageResource(mineActionItem.getIconResId());
        View textView = baseVBViewHolder.getBinding().tvUpdate;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvUpdate");
        UpdateActionItem updateActionItem;
        // Only UpdateActionItem has getCanUpdate; other items take the null branch and rely on the
        // description id alone.
        if (mineActionItem instanceof UpdateActionItem) {
            updateActionItem = (UpdateActionItem) mineActionItem;
        } else {
            updateActionItem = null;
        }
        // 可更新或有描述文字时显示
        boolean visible = (updateActionItem != null && updateActionItem.getCanUpdate()) || mineActionItem.getDesTextId() > 0;
        CommonUtils.setVisibleAnimatedDefault(textView, visible, false, 2);
    }

    @Override
    public AdapterMineActionListBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        AdapterMineActionListBinding inflate = AdapterMineActionListBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return inflate;
    }
}
