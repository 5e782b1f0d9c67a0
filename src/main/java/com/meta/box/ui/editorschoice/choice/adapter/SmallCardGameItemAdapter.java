/*
 * Binds each game of an editor's-choice card to a small item view. The icon is loaded with rounded
 * corners, and the title and description views change depending on whether the game has a
 * description. The base adapter supplies the list, getContext and the holder. viewBinding inflates
 * a fresh layout for each holder, and convert fills it from one ChoiceGameInfo each time a row is
 * bound.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardSmallGameItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.List;

public final class SmallCardGameItemAdapter extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardSmallGameItemBinding> {
    /**
     * Image-request object passed in by the caller and used for every icon this adapter loads.
     */
    private final RequestManager glide;

    public SmallCardGameItemAdapter(List<ChoiceGameInfo> list, RequestManager glide) {
        super(list);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoiceCardSmallGameItemBinding> baseVBViewHolder, ChoiceGameInfo choiceGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(choiceGameInfo, "item");
        AdapterChoiceCardSmallGameItemBinding adapterChoiceCardSmallGameItemBinding = baseVBViewHolder.getBinding();
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // 10dp in pixels, rounded to the nearest whole pixel
        int cornerRadius = (int) (displayMetrics.density * 10.0f + 0.5f);
        ((RequestBuilder) ((RequestBuilder) this.glide.load(choiceGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_10)).transform(new RoundedCorners(cornerRadius))).into(adapterChoiceCardSmallGameItemBinding.ivGameIcon);
        TextView tvGameTitle = adapterChoiceCardSmallGameItemBinding.tvGameTitle;
        // With no description the title may wrap to two lines. With a description the title is
        // held to a single line, so both fit.
        boolean hasDescription = true;
        int maxLines = 2;
        if (choiceGameInfo.getDescription().length() == 0) {
            tvGameTitle.setSingleLine(false);
        } else {
            maxLines = 1;
            tvGameTitle.setSingleLine(true);
        }
        tvGameTitle.setMaxLines(maxLines);
        String displayName = choiceGameInfo.getDisplayName();
        // A null display name shows as empty text; otherwise leading and trailing blanks are
        // trimmed before display.
        tvGameTitle.setText(displayName != null ? StringsKt.trim(displayName).toString() : "");
        TextView tvGameDesc = adapterChoiceCardSmallGameItemBinding.tvGameDesc;
        if (choiceGameInfo.getDescription().length() == 0) {
            hasDescription = false;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty description removes the view from
        // layout. Its text is still set either way.
        tvGameDesc.setVisibility(!hasDescription ? View.GONE : View.VISIBLE);
        tvGameDesc.setText(choiceGameInfo.getDescription());
    }

    @Override
    public AdapterChoiceCardSmallGameItemBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterChoiceCardSmallGameItemBinding inflate = AdapterChoiceCardSmallGameItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
