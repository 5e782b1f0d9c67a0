/*
 * Binds view type 4: the card title plus the card's games in a StackLayoutManager list. It reuses
 * the small card's layout and adjusts the list's height and item offset on each bind. It adds no
 * divider decoration, so it keeps no shared state across binds beyond its listeners and image
 * loader. Clicks go through StackCardClickHandler to cardClickListener, and show events go
 * straight to gameShowListener.
 */
package choicecard;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;
import com.meta.box.ui.editorschoice.choice.adapter.StackCardItemAdapter;
import com.meta.box.ui.view.WrapRecyclerView;
import com.meta.box.ui.view.stacklayoutmanager.StackLayoutManager;

import app.ui.handlers.ViewExtKt;
import app.ui.handlers.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StackCardItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener;
    public Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener;
    public final com.bumptech.glide.RequestManager glide;
    public final int viewType = 4;

    public StackCardItemProvider(com.bumptech.glide.RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameShowListener) {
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
        // The same layout as the small card, so the list height set in convert is what makes this
        // card differ in size.
        return R.layout.adapter_choice_card_small;
    }

    // Binds the card title and its stacked game list to the view holder
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ChoiceCardInfo choiceCardInfo = (ChoiceCardInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choiceCardInfo, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_card_title)).setText(choiceCardInfo.getCardName());
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) baseViewHolder.getView(R.id.rv_choice_item_list);
        wrapRecyclerView.setDisallowParentInterceptTouchEvent(true);
        // The height is written into the list's existing layout params on every bind. Because the
        // layout is shared with other card types, it is set here rather than in the layout file.
        wrapRecyclerView.getLayoutParams().height = ViewExtKt.dpToPxInt(100);
        wrapRecyclerView.setHasFixedSize(true);
        // A new layout manager is created on every bind, so a recycled holder does not keep the
        // stack state of its earlier card.
        StackLayoutManager stackLayoutManager = new StackLayoutManager();
        wrapRecyclerView.setLayoutManager(stackLayoutManager);
        // The offset is set after the manager is attached but before the adapter, so it is in
        // place when the first items are laid out.
        stackLayoutManager.setItemOffset(ViewExtKt.dpToPxInt(9));
        // A new adapter is built on every bind over the card's game list. A null or empty list is
        // left to the adapter to handle.
        StackCardItemAdapter stackCardItemAdapter = new StackCardItemAdapter(choiceCardInfo.getGameList(), this.glide);
        CommonUtils.setItemClickHandler(stackCardItemAdapter, 0, new StackCardClickHandler(this, choiceCardInfo), 1);
        stackCardItemAdapter.setOnItemShowListener(this.gameShowListener);
        wrapRecyclerView.setAdapter(stackCardItemAdapter);
    }
}
