/*
 * Lists editor's-choice games in a diffing adapter. Each row shows a rounded icon, the name, an
 * optional description, and one line that joins the rating with up to three tags. DIFF_CALLBACK
 * lets the base adapter match rows by game id and decide when a matched row needs rebinding.
 * convert then fills the row's views from one ChoiceGameInfo.
 */
package com.meta.box.ui.editorschoice.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.ItemListEditorsChoiceMoreBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.ui.handlers.CommonUtils;

import app.ui.handlers.ViewExtKt;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditorsChoiceGameAdapter extends BaseDifferAdapter<ChoiceGameInfo, ItemListEditorsChoiceMoreBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance. Two items are the same game when their ids match, and their
     * contents are equal when name, icon URL, description, label, rating and tag list all match.
     */
    private static final DiffUtil.ItemCallback<ChoiceGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChoiceGameInfo>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(ChoiceGameInfo choiceGameInfo, ChoiceGameInfo choiceGameInfo2) {
            Intrinsics.checkNotNullParameter(choiceGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(choiceGameInfo2, "newItem");
            // Rating and tag list are compared too, so an item that differs only there is rebound
            // by the diff.
            return Intrinsics.areEqual(choiceGameInfo.getDisplayName(), choiceGameInfo2.getDisplayName())
                    && Intrinsics.areEqual(choiceGameInfo.getIconUrl(), choiceGameInfo2.getIconUrl())
                    && Intrinsics.areEqual(choiceGameInfo.getDescription(), choiceGameInfo2.getDescription())
                    && Intrinsics.areEqual(choiceGameInfo.getLabel(), choiceGameInfo2.getLabel())
                    && Float.compare(choiceGameInfo.getRating(), choiceGameInfo2.getRating()) == 0
                    && Intrinsics.areEqual(choiceGameInfo.getTagList(), choiceGameInfo2.getTagList());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(ChoiceGameInfo choiceGameInfo, ChoiceGameInfo choiceGameInfo2) {
            Intrinsics.checkNotNullParameter(choiceGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(choiceGameInfo2, "newItem");
            return choiceGameInfo.getId() == choiceGameInfo2.getId();
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public EditorsChoiceGameAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemListEditorsChoiceMoreBinding> baseVBViewHolder, ChoiceGameInfo choiceGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(choiceGameInfo, "item");
        ItemListEditorsChoiceMoreBinding binding = baseVBViewHolder.getBinding();
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(binding.ivGameIcon).load(choiceGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_12)).transform(new RoundedCorners(ViewExtKt.getDp(12.0f)))).into(binding.ivGameIcon);
        binding.tvGameName.setText(choiceGameInfo.getDisplayName());
        CharSequence description = choiceGameInfo.getDescription();
        // A null or empty description hides tvGameDesc and leaves its earlier text in the hidden
        // view. A non-empty description is shown and replaces the text.
        if (description == null || description.length() == 0) {
            TextView tvGameDesc = binding.tvGameDesc;
            Intrinsics.checkNotNullExpressionValue(tvGameDesc, "it.tvGameDesc");
            CommonUtils.setVisibleAnimatedDefault(tvGameDesc, false, false);
        } else {
            TextView tvGameDesc = binding.tvGameDesc;
            Intrinsics.checkNotNullExpressionValue(tvGameDesc, "it.tvGameDesc");
            CommonUtils.setVisibleAnimatedDefault(tvGameDesc, true, false);
            binding.tvGameDesc.setText(choiceGameInfo.getDescription());
        }
        ArrayList arrayList = new ArrayList();
        // The rating is shown with one decimal, formatted in the default locale, so 4.0f becomes
        // "4.0" on an English locale.
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(choiceGameInfo.getRating())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        arrayList.add(format);
        List<String> tagList = choiceGameInfo.getTagList();
        if (tagList != null) {
            // Only the first three tags are kept. A missing tag list leaves just the rating.
            arrayList.addAll(CollectionsKt.take(tagList, 3));
        }
        // Example: rating 4.5f and tags a, b, c, d give "4.5 · a · b · c".
        binding.tvGameScore.setText(CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null));
    }

    @Override
    public ItemListEditorsChoiceMoreBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemListEditorsChoiceMoreBinding inflate = ItemListEditorsChoiceMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
