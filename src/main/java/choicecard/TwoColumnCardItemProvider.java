/*
 * Binds view type 5: the card title plus an inner RecyclerView of the card's games, laid out in
 * one horizontal row by a LinearLayoutManager. It reuses the small card's layout. Each bind
 * replaces the layout manager, divider and adapter, so a recycled holder keeps nothing from its
 * earlier card. One divider decoration, built on the first bind, is shared by every inner list
 * this provider binds. Clicks reach cardClickListener through TwoColumnCardClickHandler.
 */
package choicecard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;
import com.meta.box.ui.editorschoice.choice.adapter.TwoColumnCardItemAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TwoColumnCardItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener;
    /**
     * A single instance is added to every inner list bound here, which is why convert removes it
     * before adding it.
     */
    public DividerItemDecoration decoration;
    /**
     * Set to true by the first convert call and never reset, so the decoration is created once per
     * provider instance.
     */
    public final AtomicBoolean decorationInit = new AtomicBoolean(false);
    /**
     * Passed unchanged to each new inner adapter; the adapter decides when it fires and with which
     * game and index.
     */
    public Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener;
    public final com.bumptech.glide.RequestManager glide;
    public final int viewType = 5;

    public TwoColumnCardItemProvider(com.bumptech.glide.RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener) {
        this.glide = glide;
        this.cardClickListener = cardClickListener;
        this.gameShowListener = gameShowListener;
    }

    // Item view type handled by this provider
    @Override
    public int getItemViewType() {
        return this.viewType;
    }

    // Layout inflated for this card type
    @Override
    public int getLayoutId() {
        // Shared with the small and stack cards, so R.id.rv_choice_item_list and
        // R.id.tv_card_title must exist in it.
        return R.layout.adapter_choice_card_small;
    }

    // Binds the card title and its horizontal game list to the view holder
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ChoiceCardInfo choiceCardInfo = (ChoiceCardInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choiceCardInfo, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_card_title)).setText(choiceCardInfo.getCardName());
        // getAndSet builds the decoration only on the first bind. This holds even if the drawable
        // lookup returns null, in which case the decoration keeps its default divider. Orientation
        if (!this.decorationInit.getAndSet(true)) {
            // Uses the provider's context rather than one list's context, because the decoration
            // serves every list.
            this.decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            DividerItemDecoration dividerItemDecoration = null;
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.divider_transparent_8, null);
            if (drawable != null) {
                DividerItemDecoration currentDecoration = this.decoration;
                if (currentDecoration == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
                } else {
                    dividerItemDecoration = currentDecoration;
                }
                dividerItemDecoration.setDrawable(drawable);
            }
        }
        // The view is cast to a plain RecyclerView, so unlike the big and small cards no
        // WrapRecyclerView touch setting is applied here.
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_choice_item_list);
        // Tells the RecyclerView that adapter changes will not alter its own size, letting it skip
        // a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        // 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so games run left to
        // right in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        // Because this list is nested, the outer list's prefetch can create the first 4 game views
        // before the row scrolls into view.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decorationToRemove = this.decoration;
        if (decorationToRemove == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToRemove = null;
        }
        // addItemDecoration does not skip duplicates, so removing first stops a rebound holder
        // from gaining another divider copy, and another gap, on each bind. Removing an absent
        // decoration does nothing.
        recyclerView.removeItemDecoration(decorationToRemove);
        DividerItemDecoration decorationToAdd = this.decoration;
        if (decorationToAdd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToAdd = null;
        }
        recyclerView.addItemDecoration(decorationToAdd);
        // A new adapter is built on every bind over the card's game list. A null or empty list is
        // left to the adapter to handle.
        TwoColumnCardItemAdapter twoColumnCardItemAdapter = new TwoColumnCardItemAdapter(choiceCardInfo.getGameList(), this.glide);
        CommonUtils.setItemClickHandler(twoColumnCardItemAdapter, 0, new TwoColumnCardClickHandler(this, choiceCardInfo), 1);
        twoColumnCardItemAdapter.setOnItemShowListener(this.gameShowListener);
        // The adapter is attached last so its click and show listeners are already set when the
        // list first lays out.
        recyclerView.setAdapter(twoColumnCardItemAdapter);
    }
}
