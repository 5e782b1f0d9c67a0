/*
 * Binds a four-grid card by setting its title and filling the card's inner RecyclerView with a new
 * grid adapter on each bind, capped at four games. Clicks in the grid go to a handler built with
 * this provider and the bound card, and item shows go straight to the show listener.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;

import java.util.List;

import kotlin.Unit;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import choicecard.FourGridCardClickHandler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.handlers.CommonUtils;

/**
 * Provider for the four-grid card (card type 6, kept in spanCount). It lays out its own games in a
 * two-column grid.
 */
public final class FourGridCardItemProvider extends BaseItemProvider {
    public final RequestManager glide;
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener;
    public Function2<? super ChoiceGameInfo, ? super Integer, Unit> itemShowListener;
    public final int spanCount = 6;
    /**
     * One decoration instance is shared by every card this provider binds.
     */
    public final RecyclerView.ItemDecoration itemDecoration = new FourGridCardItemProvider$itemDecoration$1();

    public FourGridCardItemProvider(RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> itemShowListener) {
        this.glide = glide;
        this.itemClickListener = itemClickListener;
        this.itemShowListener = itemShowListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        ChoiceCardInfo choiceCardInfo = (ChoiceCardInfo) obj;
        ((TextView) baseViewHolder.getView(R.id.tv_card_title)).setText(choiceCardInfo.getCardName());
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_choice_item_list);
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new NoScrollGridLayoutManager(context, 2));
        // Removing the decoration before adding it keeps a recycled card view from stacking a
        // second copy, which would double the gaps.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
        // At most four games are shown in the grid
        List<ChoiceGameInfo> gameList = choiceCardInfo.getGameList();
        if (gameList != null && gameList.size() > 4) {
            // subList is a view of the card's own list, not a copy; a null list passes to the
            // adapter unchanged.
            gameList = gameList.subList(0, 4);
        }
        // A new adapter is built on every bind, so the grid shows the games of the card just
        // bound.
        final FourGridCardItemAdapter fourGridCardItemAdapter = new FourGridCardItemAdapter(gameList, this.glide);
        CommonUtils.setItemClickHandler(fourGridCardItemAdapter, 0, new FourGridCardClickHandler(this, choiceCardInfo), 1);
        fourGridCardItemAdapter.setOnItemShowListener(this.itemShowListener);
        recyclerView.setAdapter(fourGridCardItemAdapter);
    }

    @Override
    public int getLayoutId() {
        // Reuses the small card layout, which holds the title and the inner list that convert
        // looks up.
        return R.layout.adapter_choice_card_small;
    }

    @Override
    public int getItemViewType() {
        return this.spanCount;
    }
}
