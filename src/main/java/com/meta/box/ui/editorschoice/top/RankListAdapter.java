/*
 * Binds ranked game entries to list rows with load-more support. Each row shows a rounded icon
 * loaded through the injected Glide RequestManager, the name, a one-decimal score, up to three
 * tags, a two-digit rank and a marker for the top three. DIFF_CALLBACK lets the base differ
 * adapter decide which rows changed and which payload to send. viewBinding gets every row binding
 * from RankItemBindingInflater.instance.
 */
package com.meta.box.ui.editorschoice.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.rank.RankGameInfo;
import com.meta.box.databinding.ItemRankChildGameInfoLayoutBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import viewbinding.ViewBindingUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one ranked game row. Rows are matched by id and redrawn when name, icon, image, tags,
 * rank or rating change.
 */
public final class RankListAdapter extends BaseDifferAdapter<RankGameInfo, ItemRankChildGameInfoLayoutBinding> implements LoadMoreModule {
    /**
     * Has the same text as the image key that getChangePayload adds as a literal.
     */
    private static final String CHANGED_IMAGE = "CHANGED_IMAGE";
    public static final RankListCompanion Companion = new RankListCompanion(null);
    private static final DiffUtil.ItemCallback<RankGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<RankGameInfo>() {
        @Override
        public boolean areContentsTheSame(RankGameInfo oldItem, RankGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rating is compared too, so a change in rating alone rebinds the row.
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())
                    && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())
                    && Intrinsics.areEqual(oldItem.getImage(), newItem.getImage())
                    && Intrinsics.areEqual(oldItem.getTagList(), newItem.getTagList()) && oldItem.getRank() == newItem.getRank()
                    && Float.compare(oldItem.getRating(), newItem.getRating()) == 0;
        }

        @Override
        public boolean areItemsTheSame(RankGameInfo oldItem, RankGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only the ids are compared, so two entries with the same id count as one row even
            // when every other field differs. areContentsTheSame then decides whether that row is
            // rebound.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public Object getChangePayload(RankGameInfo oldItem, RankGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ArrayList<String> list = new ArrayList<>();
            if (!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                list.add("CHANGED_DISPLAY_NAME");
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                list.add("CHANGED_ICON");
            }
            if (!Intrinsics.areEqual(oldItem.getImage(), newItem.getImage())) {
                list.add("CHANGED_IMAGE");
            }
            // Returning null rather than an empty list means the change carries no payload.
            return list.isEmpty() ? null : list;
        }
    };
    /**
     * Glide request manager supplied by the caller, so icon loads follow that caller's lifecycle.
     */
    private final RequestManager requestManager;

    public static final class RankListCompanion {
        public RankListCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public RankListAdapter(RequestManager requestManager) {
        // Handing DIFF_CALLBACK to the base adapter is what routes list updates through the diff
        // rules above.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.requestManager = requestManager;
    }

    public final RequestManager getRequestManager() {
        return this.requestManager;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseVBViewHolder<ItemRankChildGameInfoLayoutBinding> baseVBViewHolder, RankGameInfo rankGameInfo) {
        String gameDesc;
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(rankGameInfo, "item");
        ItemRankChildGameInfoLayoutBinding binding = baseVBViewHolder.getBinding();
        // The corner placeholder shows until the icon arrives.
        RequestBuilder iconRequest = (RequestBuilder) this.requestManager.load(rankGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_13);
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Density scales dp to pixels. At density 2.75 the radius is (int)(35.75 + 0.5) = 36.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // 13dp converted to pixels
        int cornerRadius = (int) (displayMetrics.density * 13.0F + 0.5F);
        ((RequestBuilder) iconRequest.transform(new RoundedCorners(cornerRadius))).into(binding.imgGameIcon);
        TextView tvGameName = binding.tvGameName;
        String displayName = rankGameInfo.getDisplayName();
        // A null name shows as empty text rather than the word null.
        if (displayName == null) {
            displayName = "";
        }
        tvGameName.setText(displayName);
        TextView tvScore = binding.tvScore;
        Object[] formatArgs = new Object[1];
        Float rating = rankGameInfo.getRating();
        formatArgs[0] = rating;
        // Uses one decimal place, so a rating of 4.25 shows as 4.3. The decimal mark follows the
        // default locale.
        String score = String.format("%.1f", Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(score, "format(this, *args)");
        tvScore.setText(score);
        binding.ratingbar.setRating(1.0f);
        List<String> tagList = rankGameInfo.getTagList();
        // Only the first three tags are joined, so tags A, B, C, D, E show as "A · B · C". A null
        // list gives an empty description.
        if (tagList != null) {
            gameDesc = TextUtils.join(" · ", tagList.size() > 3 ? tagList.subList(0, 3) : tagList);
        } else {
            gameDesc = "";
        }
        binding.tvGameDesc.setText(gameDesc);
        TextView tvRank = binding.tvRank;
        // Pads the rank with zeros to two digits: 7 becomes 07, 12 stays 12, and 105 prints in
        // full.
        String rank = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(rankGameInfo.getRank())}, 1));
        Intrinsics.checkNotNullExpressionValue(rank, "format(this, *args)");
        tvRank.setText(rank);
        // The description line disappears when the tag text
        // is empty.
        binding.tvGameDesc.setVisibility(TextUtils.isEmpty(gameDesc) ? View.GONE : View.VISIBLE);
        // The marker shows for any rank up to 3, including zero or negative values.
        binding.rankShape.setVisibility(rankGameInfo.getRank() <= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ItemRankChildGameInfoLayoutBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return (ItemRankChildGameInfoLayoutBinding) ViewBindingUtil.createViewBinding(viewGroup, RankItemBindingInflater.instance);
    }
}
