/*
 * Binds view type 3 as an auto-looping image banner over the card's game list. It is one of
 * several providers that a multi-type adapter picks between by getItemViewType and getLayoutId.
 * Each bind attaches a fresh banner adapter and two listeners. The page-change listener reads
 * gameClickListener from this provider when a page settles, so reassigning the public field also
 * changes banners that are already bound.
 */
package choicecard;

import app.callback.BannerClickListener;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.party.R;
import com.meta.box.ui.editorschoice.choice.adapter.ImageBannerAdapter;
import com.youth.banner.Banner;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BannerCardItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener;
    /**
     * Read only by the page-change listener, which passes the game and its list index each time a
     * banner page comes to rest; a null value skips the call.
     */
    public Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameClickListener;
    public final int viewType = 3;

    public BannerCardItemProvider(com.bumptech.glide.RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> cardClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> gameClickListener) {
        this.cardClickListener = cardClickListener;
        this.gameClickListener = gameClickListener;
    }

    // Item view type handled by this provider
    @Override
    public int getItemViewType() {
        return this.viewType;
    }

    // Layout inflated for this card type
    @Override
    public int getLayoutId() {
        return R.layout.adapter_choice_card_banner;
    }

    // Binds the banner card to its view holder
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ChoiceCardInfo choiceCardInfo = (ChoiceCardInfo) item;
        // A null item passes the cast above and is rejected here. The banner is then set to loop
        // every 5000 ms.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choiceCardInfo, "item");
        ((Banner) baseViewHolder.getView(R.id.banner)).setAdapter(new ImageBannerAdapter(choiceCardInfo.getGameList())).setLoopTime(5000).setBannerGalleryEffect(12, 8, 0.9f).setOnBannerListener(new BannerClickListener(this, baseViewHolder, choiceCardInfo)).addOnPageChangeListener(new BannerPageChangeListener(choiceCardInfo, this));
    }
}
