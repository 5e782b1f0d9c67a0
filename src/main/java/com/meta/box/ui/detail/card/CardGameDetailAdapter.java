/*
 * Binds a list of MetaAppInfoEntity games into cards, each showing icon, name, rating, file size,
 * first tag and a ViewPager2 of cover pages. convert fills a card. When the game has images, it
 * calls setImgs, which builds a CardGameDetailCoverAdapter for the pager and puts the game video
 * first when the detail-video toggle is on. The constructor creates one page-change callback that
 * every card's pager shares; it tells the video player controller whenever a cover page is
 * selected. Cover taps go to the listener given to setCoverClickListener, and
 * getActiveVideoPlayerView returns the video player view of the card at an adapter position.
 */
package com.meta.box.ui.detail.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameCoverInfo;
import com.meta.box.data.model.game.GameImageInfo;
import com.meta.box.data.model.game.GameTag;
import com.meta.box.data.model.game.BraroRiaInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterCardGameDetailBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.detail.CardGameDetailCoverAdapter;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.zhpan.indicator.IndicatorView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardGameDetailAdapter extends BaseDifferAdapter<MetaAppInfoEntity, AdapterCardGameDetailBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Receives the cover adapter and the tapped position. While it is null, cover taps do nothing.
     */
    private Function2<? super BaseQuickAdapter<GameCoverInfo, ?>, ? super Integer, Unit> coverClickListener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * The controller is captured by a single OnPageChangeCallback that is reused for every card's
     * cover pager, so selecting a page on any card calls onCoverPageSelected.
     */
    public CardGameDetailAdapter(GameDetailCoverVideoPlayerController videoPlayerController) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(videoPlayerController, "videoPlayerController");
        this.videoPlayerController = videoPlayerController;
        this.coverSelectedChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int i10) {
                videoPlayerController.postOnMainThread();
            }
        };
    }

    /**
     * Builds a new cover adapter on every bind. With the toggle on and a video present, the list
     * is the video followed by all images, so the video is page 0 and image n is page n+1.
     * Otherwise the list holds only the images.
     */
    private final void setImgs(BaseVBViewHolder<AdapterCardGameDetailBinding> baseVBViewHolder, MetaAppInfoEntity metaAppInfoEntity) {
        final CardGameDetailCoverAdapter cardGameDetailCoverAdapter = new CardGameDetailCoverAdapter(metaAppInfoEntity);
        if (!PandoraToggle.INSTANCE.isDetailShowVideo() || metaAppInfoEntity.getVideo() == null ) {
            cardGameDetailCoverAdapter.setList(metaAppInfoEntity.getImages());
        } else {
            List arrayList = new ArrayList();
            BraroRiaInfoRec video = metaAppInfoEntity.getVideo();
            if (video != null) {
                arrayList.add(video);
            }
            List<GameImageInfo> images = metaAppInfoEntity.getImages();
            if (images != null) {
                arrayList.addAll(images);
            }
            cardGameDetailCoverAdapter.setList(arrayList);
        }
        baseVBViewHolder.getBinding().vpGameDetailGameCover.setAdapter(cardGameDetailCoverAdapter);
        // The shared callback is removed before it is added so that a recycled pager never holds
        // it twice, which would call onCoverPageSelected twice per selection.
        baseVBViewHolder.getBinding().vpGameDetailGameCover.unregisterOnPageChangeCallback(this.coverSelectedChangeCallback);
        baseVBViewHolder.getBinding().vpGameDetailGameCover.registerOnPageChangeCallback(this.coverSelectedChangeCallback);
        cardGameDetailCoverAdapter.setOnItemClickListener(new app.gamedetail.DetailItemClickListener(this, cardGameDetailCoverAdapter, 0));
    }

    /**
     * Passes the cover adapter captured in setImgs and the tapped position to coverClickListener.
     * The BaseQuickAdapter argument is only null-checked.
     */
    public static final void onCoverItemClick(CardGameDetailAdapter cardGameDetailAdapter, CardGameDetailCoverAdapter cardGameDetailCoverAdapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(cardGameDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(cardGameDetailCoverAdapter, "$coverAdapter");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        Function2<? super BaseQuickAdapter<GameCoverInfo, ?>, ? super Integer, Unit> function2 = cardGameDetailAdapter.coverClickListener;
        if (function2 != null) {
            function2.invoke(cardGameDetailCoverAdapter, i10);
        }
    }

    /**
     * Returns null when no holder is bound at that position (for example, when the card is off
     * screen), when the holder is not a BaseVBViewHolder, or when its pager has no
     * CardGameDetailCoverAdapter. Otherwise it returns the cover adapter's active player view.
     */
    public final PlayerContainer getActiveVideoPlayerView(int position) {
        PlayerContainer playerContainer = null;
        RecyclerView.ViewHolder viewHolderForAdapterPosition = getRecyclerView().findViewHolderForAdapterPosition(position);
        BaseVBViewHolder baseVBViewHolder = viewHolderForAdapterPosition instanceof BaseVBViewHolder ? (BaseVBViewHolder) viewHolderForAdapterPosition : null;
        if (baseVBViewHolder == null) {
            return null;
        }
        RecyclerView.Adapter adapter = ((AdapterCardGameDetailBinding) baseVBViewHolder.getBinding()).vpGameDetailGameCover.getAdapter();
        CardGameDetailCoverAdapter cardGameDetailCoverAdapter = adapter instanceof CardGameDetailCoverAdapter ? (CardGameDetailCoverAdapter) adapter : null;
        if (cardGameDetailCoverAdapter == null) {
            return null;
        }
        playerContainer = cardGameDetailCoverAdapter.getActiveVideoPlayerView();
        return playerContainer;
    }

    public final void setCoverClickListener(Function2<? super BaseQuickAdapter<GameCoverInfo, ?>, ? super Integer, Unit> function2) {
        this.coverClickListener = function2;
    }

    /**
     * Pager visibility and the indicator are set last so that they see the adapter that setImgs
     * may have just attached.
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public void convert(BaseVBViewHolder<AdapterCardGameDetailBinding> baseVBViewHolder, MetaAppInfoEntity metaAppInfoEntity) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(metaAppInfoEntity, "item");

        ((RequestBuilder) Glide.with(baseVBViewHolder.getBinding().ivGameDetailGameIcon).load(metaAppInfoEntity.getIconUrl()).placeholder(baseVBViewHolder.getBinding().ivGameDetailGameIcon.getDrawable())).into(baseVBViewHolder.getBinding().ivGameDetailGameIcon);

        ViewPager2 viewPager2 = baseVBViewHolder.getBinding().vpGameDetailGameCover;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "holder.binding.vpGameDetailGameCover");
        // Keeps one page on each side of the current cover created, so a neighbouring video or
        // image page already exists before a swipe.
        viewPager2.setOffscreenPageLimit(1);

        baseVBViewHolder.getBinding().tvGameDetailGameName.setText(metaAppInfoEntity.getDisplayName());
        List<GameImageInfo> images = metaAppInfoEntity.getImages();
        int i10 = 0;
        // The pager starts hidden when there are no images, even if a video
        // exists.
        viewPager2.setVisibility((images == null || images.isEmpty()) ? View.GONE : View.VISIBLE);
        // The stars show half the rating, while the text shows the raw rating to one decimal in
        // the default locale. For example, a rating of 8.0 gives 4.0 stars and the text "8.0".
        baseVBViewHolder.getBinding().vGameDetailRatting.setRating((float) (metaAppInfoEntity.getRating() / ((double) 2)));

        baseVBViewHolder.getBinding().tvGameDetailGameRattingCount.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(metaAppInfoEntity.getRating())}, 1)));

        TextView textView = baseVBViewHolder.getBinding().tvGameDetailInfo;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvGameDetailInfo");
        long fileSize = metaAppInfoEntity.getFileSize();

        CharSequence charSequence = "";
        // The size is converted from bytes to megabytes and truncated, not rounded, to one
        // decimal. For example, 5,500,000 / 1,048,576 = 5.245…, ×10 = 52.45, cast to long gives
        // 52, /10 gives 5.2, so the text is "5.2 M". BigDecimal.toPlainString keeps large values
        // out of exponent notation. Sizes of 0 or 1 byte leave the text empty.
        if (fileSize > 1) {
            double d10 = (double) 1048576;
            double pow2 = Math.pow((double) 10, (double) 1);
            charSequence = new BigDecimal(String.valueOf(((long) ((((double) fileSize) / d10) * pow2)) / pow2)).toPlainString() + " M";
        }
        textView.setText(charSequence);
        TextView textView2 = textView;
        // The info line is hidden whenever the size text is empty.
        if (charSequence == null || charSequence.length() == 0) {
            i10 = 8;
        }
        textView2.setVisibility(i10);

        List<GameTag> tagVos = metaAppInfoEntity.getTagVos();
        // Only the first tag's name is shown. With no tags, the tag view is hidden.
        if (tagVos != null && !tagVos.isEmpty()) {
            TextView textView3 = baseVBViewHolder.getBinding().tvGameTag;
            Intrinsics.checkNotNullExpressionValue(textView3, "");
            CommonUtils.setVisibleAnimatedDefault(textView3, true, false, 2);
            textView3.setText(tagVos.get(0).getName());
        } else {
            TextView textView4 = baseVBViewHolder.getBinding().tvGameTag;
            Intrinsics.checkNotNullExpressionValue(textView4, "holder.binding.tvGameTag");
            CommonUtils.setVisibleAnimatedDefault(textView4, false, false, 2);
        }
        List<GameImageInfo> images2 = metaAppInfoEntity.getImages();
        // A game with a video but no images gets no cover adapter here, so its pager is emptied and
        // hidden rather than keeping the previous game's covers.
        if (!(images2 == null || images2.isEmpty())) {
            setImgs(baseVBViewHolder, metaAppInfoEntity);
        } else {
            baseVBViewHolder.getBinding().vpGameDetailGameCover.setAdapter(null);
        }
        ViewPager2 viewPager22 = baseVBViewHolder.getBinding().vpGameDetailGameCover;
        RecyclerView.Adapter adapter = viewPager22.getAdapter();
        // Visibility follows whatever adapter the pager holds now. A missing adapter counts as
        // zero items.
        if ((adapter != null ? adapter.getItemCount() : 0) <= 0) {
            CommonUtils.setVisibleAnimatedDefault(viewPager22, false, false, 2);
        } else {
            CommonUtils.setVisibleAnimatedDefault(viewPager22, true, false, 2);
        }
        baseVBViewHolder.getBinding().ivIndicator.setupWithViewPager(viewPager22);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     * The indicator is styled once per created view, not on every bind: two slider colors, a 6dp
     * by 6dp slider, and fixed slide mode and style values.
     */
    @Override
    public AdapterCardGameDetailBinding viewBinding(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        AdapterCardGameDetailBinding inflate = AdapterCardGameDetailBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        IndicatorView indicatorView = inflate.ivIndicator;
        Context context2 = indicatorView.getContext();
        int color = context2.getResources().getColor(R.color.color_7fffffff);
        Context context3 = indicatorView.getContext();
        indicatorView.setSliderColor(color, context3.getResources().getColor(R.color.white));
        indicatorView.setSliderWidth(indicatorView.getResources().getDimension(R.dimen.dp_6));
        indicatorView.setSliderHeight(indicatorView.getResources().getDimension(R.dimen.dp_6));
        indicatorView.setSlideMode(3);
        indicatorView.setIndicatorStyle(0);
        return inflate;
    }

    private final GameDetailCoverVideoPlayerController videoPlayerController;
    private final ViewPager2.OnPageChangeCallback coverSelectedChangeCallback;

    /**
     * Two items count as the same card when their getId() values compare equal with ==. Contents
     * are compared only by description, so a change to any other field alone does not rebind the
     * card.
     */
    private static final DiffUtil.ItemCallback<MetaAppInfoEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<MetaAppInfoEntity>() {
        @Override
        public boolean areItemsTheSame(MetaAppInfoEntity metaAppInfoEntity, MetaAppInfoEntity metaAppInfoEntity2) {
            Intrinsics.checkNotNullParameter(metaAppInfoEntity, "oldItem");
            Intrinsics.checkNotNullParameter(metaAppInfoEntity2, "newItem");
            return metaAppInfoEntity.getId() == metaAppInfoEntity2.getId();
        }

        @Override
        public boolean areContentsTheSame(MetaAppInfoEntity metaAppInfoEntity, MetaAppInfoEntity metaAppInfoEntity2) {
            Intrinsics.checkNotNullParameter(metaAppInfoEntity, "oldItem");
            Intrinsics.checkNotNullParameter(metaAppInfoEntity2, "newItem");
            return Intrinsics.areEqual(metaAppInfoEntity.getDescription(), metaAppInfoEntity2.getDescription());
        }
    };
}
