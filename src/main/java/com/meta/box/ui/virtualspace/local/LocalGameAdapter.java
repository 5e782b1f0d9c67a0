/*
 * Shows ApkInfo entries in a list, each row with a name, an icon and a selection marker. One
 * shared DiffUtil callback decides which items are the same and, when contents differ, builds a
 * list of payload keys. The payload overload of convert then refreshes only the views those keys
 * name. The plain convert refreshes all three. Both overloads write to the row views through the
 * same three update helpers.
 */
package com.meta.box.ui.virtualspace.local;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.data.model.ApkInfo;
import com.meta.box.databinding.ItemLocalGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalGameAdapter extends BaseDifferAdapter<ApkInfo, ItemLocalGameBinding> {
    public static final LocalGameAdapter.Companion Companion = new LocalGameAdapter.Companion(null);
    /**
     * Built once in the static block and handed to the base adapter by every instance's
     * constructor.
     */
    private static final DiffUtil.ItemCallback<ApkInfo> DIFF_CALLBACK;
    /**
     * The three payload keys are written by getChangePayload and matched by the payload overload
     * of convert, so they must stay identical in both places.
     */
    private static final String PAYLOAD_GAME_NAME = "PAYLOAD_GAME_NAME";
    private static final String PAYLOAD_GAME_ICON = "PAYLOAD_GAME_ICON";
    private static final String PAYLOAD_GAME_SELECTED = "PAYLOAD_GAME_SELECTED";

    static {
        DiffUtil.ItemCallback<ApkInfo> itemCallback = new DiffUtil.ItemCallback<ApkInfo>() {

            @Override
            public boolean areItemsTheSame(ApkInfo oldItem, ApkInfo newItem) {
                // Identity needs both the package name and the version code to match. A package
                // that moves from version 5 to version 6 therefore counts as a removed item plus
                // an inserted one, not as a changed item.
                return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()) && oldItem.getVersionCode() == newItem.getVersionCode();
            }

            @Override
            @SuppressLint("DiffUtilEquals")
            public boolean areContentsTheSame(ApkInfo oldItem, ApkInfo newItem) {
                // Icons are compared by reference. A newly loaded Drawable for the same app counts
                // as a change even if it draws the same image.
                return Intrinsics.areEqual(oldItem.getAppName(), newItem.getAppName()) && oldItem.isSelected() == newItem.isSelected() && newItem.getIcon() == oldItem.getIcon();
            }

            @Override
            public Object getChangePayload(ApkInfo oldItem, ApkInfo newItem) {
                // An ArrayList is returned because the payload overload of convert reads only
                // payloads that are ArrayList instances.
                ArrayList<String> list = new ArrayList<>();
                if (!Intrinsics.areEqual(oldItem.getAppName(), newItem.getAppName())) {
                    list.add(LocalGameAdapter.PAYLOAD_GAME_NAME);
                }
                // The icon is always refreshed
                list.add(LocalGameAdapter.PAYLOAD_GAME_ICON);
                if (oldItem.isSelected() != newItem.isSelected()) {
                    list.add(LocalGameAdapter.PAYLOAD_GAME_SELECTED);
                }
                return list;
            }
        };
        DIFF_CALLBACK = itemCallback;
    }

    public LocalGameAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public ItemLocalGameBinding viewBinding(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the XML root's layout parameters are not
        // resolved against the RecyclerView.
        return ItemLocalGameBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
    }

    @Override
    public void convert(BaseVBViewHolder<ItemLocalGameBinding> holder, ApkInfo item) {
        updateGameName(holder, item);
        updateGameIcon(holder, item);
        updateGameSelected(holder, item);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemLocalGameBinding> holder, ApkInfo item, List<? extends Object> payloads) {
        // With no payloads this overload binds nothing.
        if (payloads.isEmpty()) {
            return;
        }
        // Only the first payload is read, and it is skipped unless it is an ArrayList. For
        // example, if the name changed and the row became selected, the payload is [NAME, ICON,
        // SELECTED], so all three helpers run.
        if (payloads.get(0) instanceof ArrayList) {
            Iterable<String> iterable = (Iterable) payloads.get(0);
            if (CollectionsKt.contains(iterable, PAYLOAD_GAME_NAME)) {
                updateGameName(holder, item);
            }
            if (CollectionsKt.contains(iterable, PAYLOAD_GAME_ICON)) {
                updateGameIcon(holder, item);
            }
            if (CollectionsKt.contains(iterable, PAYLOAD_GAME_SELECTED)) {
                updateGameSelected(holder, item);
            }
        }
    }

    private final void updateGameIcon(BaseVBViewHolder<ItemLocalGameBinding> baseVBViewHolder, ApkInfo apkInfo) {
        Drawable icon = apkInfo.getIcon();
        // A null icon shows the layout's placeholder, so a reused holder does not keep another
        // item's icon.
        if (icon != null) {
            baseVBViewHolder.getBinding().ivGameIcon.setImageDrawable(icon);
        } else {
            baseVBViewHolder.getBinding().ivGameIcon.setImageResource(R.drawable.shape_games_placeholder);
        }
    }

    private final void updateGameName(BaseVBViewHolder<ItemLocalGameBinding> baseVBViewHolder, ApkInfo apkInfo) {
        baseVBViewHolder.getBinding().tvGameName.setText(apkInfo.getAppName());
    }

    private final void updateGameSelected(BaseVBViewHolder<ItemLocalGameBinding> baseVBViewHolder, ApkInfo apkInfo) {
        // The selected state lets the ivSelect view's state-based drawable show whether the row is
        // picked.
        baseVBViewHolder.getBinding().ivSelect.setSelected(apkInfo.isSelected());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
