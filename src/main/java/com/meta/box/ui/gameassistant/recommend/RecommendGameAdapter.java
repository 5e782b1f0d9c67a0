/*
 * Diff-based adapter for recommended game rows that can rebind a single field instead of the whole
 * row. DIFF_ITEM_CALLBACK matches rows by game id and compares only the display name, icon URL and
 * brief intro. When one of those differs, it returns a list naming the changed fields. The payload
 * form of convert reads that list and runs only the matching update helpers. The plain form of
 * convert runs all three helpers. The adapter implements LoadMoreModule, so it supports the
 * library's load-more behavior.
 */
package com.meta.box.ui.gameassistant.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.databinding.ItemGameAssistantGameBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.crash.CrashReporter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendGameAdapter extends BaseDifferAdapter<GameInfo, ItemGameAssistantGameBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Changes to any GameInfo field other than name, icon URL and intro are not detected, so they
     * cause no rebind.
     */
    private static final DiffUtil.ItemCallback<GameInfo> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<GameInfo>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(GameInfo oldItem, GameInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(GameInfo oldItem, GameInfo newItem) {
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && Intrinsics.areEqual(oldItem.getBriefIntro(), newItem.getBriefIntro());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public Object getChangePayload(GameInfo oldItem, GameInfo newItem) {
            // Called only for rows whose contents differ, so at least one of the three fields
            // differs. For example, a changed name and icon give ["PAYLOAD_GAME_NAME",
            // "PAYLOAD_GAME_ICON"]. The literals match the constants below, which convert compares
            // against.
            ArrayList arrayList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                arrayList.add("PAYLOAD_GAME_NAME");
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                arrayList.add("PAYLOAD_GAME_ICON");
            }
            if (!Intrinsics.areEqual(oldItem.getBriefIntro(), newItem.getBriefIntro())) {
                arrayList.add("PAYLOAD_GAME_DESC");
            }
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
        }
    };
    private static final String PAYLOAD_GAME_DESC = "PAYLOAD_GAME_DESC";
    private static final String PAYLOAD_GAME_ICON = "PAYLOAD_GAME_ICON";
    private static final String PAYLOAD_GAME_NAME = "PAYLOAD_GAME_NAME";

    public RecommendGameAdapter() {
        super(DIFF_ITEM_CALLBACK);
    }

    /**
     * A null intro becomes an empty string, so a recycled row does not keep the previous game's
     * text.
     */
    private final void updateGameDesc(BaseVBViewHolder<ItemGameAssistantGameBinding> baseVBViewHolder, GameInfo gameInfo) {
        TextView textView = baseVBViewHolder.getBinding().tvGameDesc;
        String briefIntro = gameInfo.getBriefIntro();
        if (briefIntro == null) {
            briefIntro = "";
        }
        textView.setText(briefIntro);
    }

    /**
     * A null URL cancels any pending Glide load and clears the image. Without this, a recycled row
     * could show the previous game's icon. The corners are rounded at 10dp, converted to pixels.
     */
    private final void updateGameIcon(BaseVBViewHolder<ItemGameAssistantGameBinding> baseVBViewHolder, GameInfo gameInfo) {
        if (gameInfo.getIconUrl() != null) {
            // The current icon stays visible as placeholder while the new one loads.
            Glide.with(getContext()).load(gameInfo.getIconUrl()).transform(new RoundedCorners(CrashReporter.dpToPxInt(10))).placeholder(baseVBViewHolder.getBinding().ivGameIcon.getDrawable()).into(baseVBViewHolder.getBinding().ivGameIcon);
        } else {
            Glide.with(getContext()).clear(baseVBViewHolder.getBinding().ivGameIcon);
            baseVBViewHolder.getBinding().ivGameIcon.setImageDrawable(null);
        }
    }

    private final void updateGameName(BaseVBViewHolder<ItemGameAssistantGameBinding> baseVBViewHolder, GameInfo gameInfo) {
        baseVBViewHolder.getBinding().tvGameName.setText(gameInfo.getDisplayName());
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public ItemGameAssistantGameBinding viewBinding(ViewGroup viewGroup, int i) {
        return ItemGameAssistantGameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<ItemGameAssistantGameBinding> baseVBViewHolder, GameInfo gameInfo) {
        updateGameIcon(baseVBViewHolder, gameInfo);
        updateGameName(baseVBViewHolder, gameInfo);
        updateGameDesc(baseVBViewHolder, gameInfo);
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<ItemGameAssistantGameBinding> baseVBViewHolder, GameInfo gameInfo, List<? extends Object> list) {
        if (!list.isEmpty()) {
            Object obj = list.get(0);
            List list2 = obj instanceof List ? (List) obj : null;
            if (!(list2 == null || list2.isEmpty())) {
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (str.equals("PAYLOAD_GAME_NAME")) {
                        updateGameName(baseVBViewHolder, gameInfo);
                    } else if (str.equals(PAYLOAD_GAME_ICON)) {
                        updateGameIcon(baseVBViewHolder, gameInfo);
                    } else if (str.equals(PAYLOAD_GAME_DESC)) {
                        updateGameDesc(baseVBViewHolder, gameInfo);
                    }
                }
            }
        }
    }

    /**
     * Empty holder. Its constructor takes a marker argument and ignores it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
