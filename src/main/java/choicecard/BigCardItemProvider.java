/*
 * Binds view type 1: a horizontal inner list of the card's games nested in the outer list. Each
 * bind replaces the inner list's layout manager, divider and adapter, so a recycled view holder
 * keeps nothing from the card it showed before. One divider decoration is built on the first bind
 * and shared by every inner list this provider binds. Clicks reach cardClickListener through
 * BigCardClickHandler, and item show events go straight to gameShowListener.
 */
package choicecard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;
import com.meta.box.ui.editorschoice.choice.adapter.BigCardGameItemAdapter;
import com.meta.box.ui.editorschoice.choice.adapter.BigCardItemProvider$convert$2$linearLayoutManager$1;
import com.meta.box.ui.view.WrapRecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BigCardItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener;
    /**
     * A single instance is added to every inner list this provider binds, which is why convert
     * removes it before adding it again.
     */
    public DividerItemDecoration decoration;
    /**
     * Flipped to true by the first convert call and never reset, so the decoration is created once
     * per provider instance.
     */
    public final AtomicBoolean decorationInit = new AtomicBoolean(false);
    /**
     * Handed unchanged to each new inner adapter as its item show listener; the adapter decides
     * which game and index it reports.
     */
    public Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener;
    /**
     * Passed to every inner adapter built in convert; the provider itself makes no image requests.
     */
    public final com.bumptech.glide.RequestManager glide;
    public final int viewType = 1;

    public BigCardItemProvider(com.bumptech.glide.RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener) {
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
        return R.layout.adapter_choice_card_big;
    }

    // Binds the big card and its horizontal game list to the view holder
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ChoiceCardInfo choiceCardInfo = (ChoiceCardInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choiceCardInfo, "item");
        // getAndSet builds the decoration only on the first bind. This holds even if the drawable
        // lookup returns null, in which case the decoration keeps its default divider. Orientation
        if (!this.decorationInit.getAndSet(true)) {
            // Built from the provider's context rather than one inner list's context, because the
            // same decoration serves every list.
            this.decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            DividerItemDecoration dividerItemDecoration = null;
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.divider_transparent_8, null);
            if (drawable != null) {
                DividerItemDecoration currentDecoration = this.decoration;
                // The field was assigned just above, so this guard branch is not reached on this
                // path.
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
        // Tells the RecyclerView that adapter content changes will not change its own size, so it
        // can skip a full relayout on item updates.
        wrapRecyclerView.setHasFixedSize(true);
        Context context = wrapRecyclerView.getContext();
        // A new layout manager is built on every bind and receives the card itself, unlike the
        // plain LinearLayoutManager in the small and two-column providers.
        wrapRecyclerView.setLayoutManager(new BigCardItemProvider$convert$2$linearLayoutManager$1(choiceCardInfo, context));
        DividerItemDecoration decorationToRemove = this.decoration;
        if (decorationToRemove == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToRemove = null;
        }
        // RecyclerView does not check for duplicates in addItemDecoration, so without this removal
        // a rebound holder would gain one more copy of the divider, and one more gap, on each
        // bind. Removing a decoration the list does not hold does nothing.
        wrapRecyclerView.removeItemDecoration(decorationToRemove);
        DividerItemDecoration decorationToAdd = this.decoration;
        if (decorationToAdd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            decorationToAdd = null;
        }
        wrapRecyclerView.addItemDecoration(decorationToAdd);
        // A fresh adapter is built on every bind over the card's game list. How a null or empty
        // list is handled is left to the adapter.
        BigCardGameItemAdapter bigCardGameItemAdapter = new BigCardGameItemAdapter(choiceCardInfo.getGameList(), this.glide);
        // The handler captures this bind's card, so a click reports the card shown at the time of
        // that bind along with the clicked view and position.
        CommonUtils.setItemClickHandler(bigCardGameItemAdapter, 0, new BigCardClickHandler(this, choiceCardInfo), 1);
        bigCardGameItemAdapter.setOnItemShowListener(this.gameShowListener);
        // The adapter is set last so its click and show listeners are already in place when the
        // list first lays out its items.
        wrapRecyclerView.setAdapter(bigCardGameItemAdapter);
    }
}
