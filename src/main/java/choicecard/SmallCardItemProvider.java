/*
 * Binds view type 2: the card title plus a horizontal inner list of the card's games nested in the
 * outer list. Each bind sets the title and replaces the inner list's layout manager, divider and
 * adapter, so a recycled holder keeps nothing from its earlier card. One divider decoration is
 * built on the first bind and shared by every inner list this provider binds. Clicks reach
 * cardClickListener through SmallCardClickHandler, and show events go straight to
 * gameShowListener.
 */
package choicecard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;
import com.meta.box.ui.editorschoice.choice.adapter.SmallCardGameItemAdapter;
import com.meta.box.ui.view.WrapRecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SmallCardItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener;
    /**
     * A single instance is added to every inner list bound here, so convert removes it before
     * adding it to avoid stacking copies.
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
    /**
     * Handed to every inner adapter built in convert; the provider makes no image requests itself.
     */
    public final com.bumptech.glide.RequestManager glide;
    public final int viewType = 2;

    public SmallCardItemProvider(com.bumptech.glide.RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener) {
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
        // The stack and two-column providers inflate this same layout, so the ids used below must
        // exist in it for all three.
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
            // Uses the provider's context, not one list's context, because the decoration is
            // shared across lists.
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
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) baseViewHolder.getView(R.id.rv_choice_item_list);
        wrapRecyclerView.setDisallowParentInterceptTouchEvent(true);
        // Tells the RecyclerView that adapter changes will not alter its own size, letting it skip
        // a full relayout on item updates.
        wrapRecyclerView.setHasFixedSize(true);
        // 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so games run left to
        // right, in the same direction as the HORIZONTAL divider.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(wrapRecyclerView.getContext(), 0, false);
        // Because this list is nested, the outer list's prefetch can create the first 4 game views
        // before the row scrolls into view.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        wrapRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decorationToRemove = this.decoration;
        if (decorationToRemove == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToRemove = null;
        }
        // addItemDecoration does not skip duplicates, so removing first keeps a rebound holder
        // from gaining an extra divider copy, and an extra gap, on each bind. Removing an absent
        // decoration does nothing.
        wrapRecyclerView.removeItemDecoration(decorationToRemove);
        DividerItemDecoration decorationToAdd = this.decoration;
        if (decorationToAdd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToAdd = null;
        }
        wrapRecyclerView.addItemDecoration(decorationToAdd);
        // A new adapter is built on every bind over the card's game list. A null or empty list is
        // left to the adapter to handle.
        SmallCardGameItemAdapter smallCardGameItemAdapter = new SmallCardGameItemAdapter(choiceCardInfo.getGameList(), this.glide);
        CommonUtils.setItemClickHandler(smallCardGameItemAdapter, 0, new SmallCardClickHandler(this, choiceCardInfo), 1);
        smallCardGameItemAdapter.setOnItemShowListener(this.gameShowListener);
        // The adapter is attached last so its click and show listeners are already set when the
        // list first lays out.
        wrapRecyclerView.setAdapter(smallCardGameItemAdapter);
    }
}
