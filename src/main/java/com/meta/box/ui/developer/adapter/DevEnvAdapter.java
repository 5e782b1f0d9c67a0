/*
 * Multi-type RecyclerView adapter for the developer settings list. Each DevItemType is mapped to a
 * layout when the adapter is built, and convert sends each DeveloperItem, by its class, to a
 * helper that fills that layout. Spacer rows get a height and background, group rows show a title,
 * and the rest show a name with a value text.
 */
package com.meta.box.ui.developer.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.ActionItem;
import com.meta.box.data.model.BooleanSelectConfigItem;
import com.meta.box.data.model.DevItemType;
import com.meta.box.data.model.DeveloperItem;
import com.meta.box.data.model.GroupItem;
import com.meta.box.data.model.JumpItem;
import com.meta.box.data.model.SelectEnvItem;
import com.meta.box.data.model.SingleSelectConfigItem;
import com.meta.box.data.model.SpaceItem;
import com.meta.box.party.R;

import app.crash.CrashReporter;

import app.ui.handlers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built on BaseMultiItemQuickAdapter, which picks each row's layout from the item type reported by
 * the item.
 */
public final class DevEnvAdapter extends BaseMultiItemQuickAdapter<DeveloperItem, BaseViewHolder> {
    public DevEnvAdapter() {
        // Starts with no data; items are supplied later.
        super(null);
        // Layouts are keyed by DevItemType ordinals, so an item must report the ordinal of its
        // type to get the matching layout; reordering the enum changes these keys, but the item
        // types and this registration both use the ordinals.
        addItemType(DevItemType.Space.ordinal(), R.layout.adapter_developer_space_item);
        addItemType(DevItemType.Group.ordinal(), R.layout.adapter_developer_group_item);
        // Jump, Env, ChangedGlobalEnv, SingleSelect and Action share this layout, so it must hold
        // tv_name, tv_value and iv_arrow for all of their binders.
        addItemType(DevItemType.Jump.ordinal(), R.layout.adapter_developer_conifg_item);
        addItemType(DevItemType.Env.ordinal(), R.layout.adapter_developer_conifg_item);
        addItemType(DevItemType.ChangedGlobalEnv.ordinal(), R.layout.adapter_developer_conifg_item);
        addItemType(DevItemType.BooleanSelect.ordinal(), R.layout.adapter_developer_boolean_select_item);
        addItemType(DevItemType.SingleSelect.ordinal(), R.layout.adapter_developer_conifg_item);
        addItemType(DevItemType.Action.ordinal(), R.layout.adapter_developer_conifg_item);
    }

    /**
     * Action rows have only a name; the value view is hidden, and because each item type has its
     * own view type, only Action rows reuse holders where it is hidden.
     */
    private final void convertActionItem(BaseViewHolder baseViewHolder, ActionItem actionItem) {
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(actionItem.getName());
        CommonUtils.hide(baseViewHolder.getView(R.id.tv_value));
    }

    /**
     * The value text shows one of two labels, depending on isTrue.
     */
    private final void convertBooleanSelectItem(BaseViewHolder baseViewHolder, BooleanSelectConfigItem booleanSelectConfigItem) {
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(booleanSelectConfigItem.getName());
        ((TextView) baseViewHolder.getView(R.id.tv_value)).setText(booleanSelectConfigItem.isTrue() ? "已开启" : "已关闭");
    }

    /**
     * Group rows use their own layout, in which only tv_group_name is set.
     */
    private final void convertGroupItem(BaseViewHolder baseViewHolder, GroupItem groupItem) {
        ((TextView) baseViewHolder.getView(R.id.tv_group_name)).setText(groupItem.getName());
    }

    /**
     * The value is set to an empty string rather than left alone, so a reused row shows no text
     * left over from before.
     */
    private final void convertJumpItem(BaseViewHolder baseViewHolder, JumpItem jumpItem) {
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(jumpItem.getName());
        ((TextView) baseViewHolder.getView(R.id.tv_value)).setText("");
    }

    /**
     * Serves both Env and ChangedGlobalEnv rows, which share this layout.
     */
    private final void convertSelectEnvItem(BaseViewHolder baseViewHolder, SelectEnvItem selectEnvItem) {
        // The arrow is shown only when the item's type is ChangedGlobalEnv and hidden for plain
        // Env rows; it is set on every bind, so reused rows do not keep the previous state.
        CommonUtils.setVisibleAnimatedDefault$default(baseViewHolder.getView(R.id.iv_arrow), selectEnvItem.getDevItemType() == DevItemType.ChangedGlobalEnv, false, 2);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(selectEnvItem.getName());
        ((TextView) baseViewHolder.getView(R.id.tv_value)).setText(selectEnvItem.getCurValue());
    }

    private final void convertSingleSelectItem(BaseViewHolder baseViewHolder, SingleSelectConfigItem singleSelectConfigItem) {
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(singleSelectConfigItem.getName());
        ((TextView) baseViewHolder.getView(R.id.tv_value)).setText(singleSelectConfigItem.getCurSelectTxt());
    }

    /**
     * Spacer rows have no child views; the whole row view is resized and coloured.
     */
    private final void convertSpaceItem(BaseViewHolder baseViewHolder, SpaceItem spaceItem) {
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // The height is given in dp and turned into pixels before it is applied; for example, 8 dp
        // becomes 24 px on a screen with a density of 3.
        CommonUtils.setHeight(view, CrashReporter.dpToPx(spaceItem.getHeightDp()));
        // getColorRes must return a resource id that can be used as a background.
        baseViewHolder.itemView.setBackgroundResource(spaceItem.getColorRes());
    }

    /**
     * Branches on the item's class, not on its reported type; an item that matches none of these
     * classes is left as it was inflated, with any values from earlier binds still showing.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, DeveloperItem developerItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(developerItem, "item");
        if (developerItem instanceof SpaceItem) {
            convertSpaceItem(baseViewHolder, (SpaceItem) developerItem);
        } else if (developerItem instanceof GroupItem) {
            convertGroupItem(baseViewHolder, (GroupItem) developerItem);
        } else if (developerItem instanceof JumpItem) {
            convertJumpItem(baseViewHolder, (JumpItem) developerItem);
        } else if (developerItem instanceof SelectEnvItem) {
            convertSelectEnvItem(baseViewHolder, (SelectEnvItem) developerItem);
        } else if (developerItem instanceof BooleanSelectConfigItem) {
            convertBooleanSelectItem(baseViewHolder, (BooleanSelectConfigItem) developerItem);
        } else if (developerItem instanceof SingleSelectConfigItem) {
            convertSingleSelectItem(baseViewHolder, (SingleSelectConfigItem) developerItem);
        } else if (developerItem instanceof ActionItem) {
            convertActionItem(baseViewHolder, (ActionItem) developerItem);
        }
    }
}
