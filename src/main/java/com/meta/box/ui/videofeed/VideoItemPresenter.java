/*
 * Fills the title area of one video feed item with its game's name and icon, and wires taps on the
 * game to the fragment's game detail screen. The presenter holds the item, its position and the
 * view models. One of two inner binders, big or small, does the view work in init, reading that
 * state through the outer instance. When the item has no game, both binders take the game
 * container out of the layout's two Groups and hide it. Only the big binder also shows tags and
 * drives a download button, observing download state and setting the button's first look from the
 * current state.
 */
package com.meta.box.ui.videofeed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.GameDownloadState;
import com.meta.box.data.model.GameDownloadStatus;
import com.meta.box.data.model.video.GameInfo;
import com.meta.box.data.model.video.GameTag;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.databinding.FragmentVideoBinding;
import com.meta.box.databinding.ViewVideoFeedTitleBigBinding;
import com.meta.box.databinding.ViewVideoFeedTitleBinding;
import com.meta.box.ui.view.DownloadProgressButton;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemPresenter {
    public TitleBinder activeBinder;
    public final VideoFragment fragment;
    public final GameLaunchHelper gameVisitHelper;
    public final int position;
    public final VideoItem videoItem;
    public final VideoFeedViewModel viewModel;
    public final GameDownloadViewModel gameDownloadViewModel;

    /**
     * Binder for the big title layout: it shows name, icon and up to two tags, plus a download
     * button whose look follows this game's download state.
     */
    public final class BigTitleBinder implements TitleBinder {
        public final FragmentVideoBinding parent;
        public final ViewVideoFeedTitleBigBinding titleBinding;

        /**
         * parent is the whole item binding, whose Groups the game container may be removed from;
         * titleBinding holds the title views themselves.
         */
        public BigTitleBinder(FragmentVideoBinding fragmentVideoBinding, ViewVideoFeedTitleBigBinding viewVideoFeedTitleBigBinding) {
            this.parent = fragmentVideoBinding;
            this.titleBinding = viewVideoFeedTitleBigBinding;
        }

        @Override
        public void init() {
            // The game is read once into a local here; a null game hides the whole container
            // instead of leaving empty fields.
            GameInfo gameInfo = VideoItemPresenter.this.videoItem.getGame();
            if (gameInfo != null) {
                FrameLayout frameLayout = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flGameContainer");
                CommonUtils.setVisibleAnimatedDefault(frameLayout, true, false, 2);
                List<GameTag> tags = gameInfo.getTags();
                // A null list and an empty list both hide the tag view.
                if (!(tags == null || tags.isEmpty())) {
                    int size = tags.size();
                    // Show at most the first two tags
                    List<GameTag> subList = tags.subList(0, size > 2 ? 2 : size);
                    TextView textView = this.titleBinding.tvGameTag;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvGameTag");
                    CommonUtils.setVisibleAnimatedDefault(textView, true, false, 2);
                    // Tags are joined by single spaces with no prefix or suffix; a limit of -1
                    // means no limit, so "..." is never appended. Example: tags A, B, C give "A
                    // B".
                    this.titleBinding.tvGameTag.setText(CollectionsKt.joinToString(subList, " ", "", "", -1, "...", GameTagNameMapper.INSTANCE));
                } else {
                    TextView textView2 = this.titleBinding.tvGameTag;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvGameTag");
                    CommonUtils.setVisibleAnimatedDefault(textView2, false, false, 2);
                }
                this.titleBinding.tvGameName.setText(gameInfo.getDisplayName());
                // Glide ties the icon load to the fragment's lifecycle.
                Glide.with(VideoItemPresenter.this.fragment).load(gameInfo.getIconUrl()).into(this.titleBinding.ivGameIcon);
                FrameLayout frameLayout2 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flGameContainer");
                // Tapping the container opens game detail through GameDetailClickAction.
                CommonUtils.setClickListenerDefault(frameLayout2, 0, new GameDetailClickAction(VideoItemPresenter.this), 1);
            } else {
                // The container leaves both Groups before it is hidden, because a ConstraintLayout
                // Group sets the visibility of its member views and would otherwise override the
                // hide below.
                Group group = this.parent.elementsIds;
                Intrinsics.checkNotNullExpressionValue(group, "parent.elementsIds");
                FrameLayout frameLayout3 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.flGameContainer");
                group.removeView(frameLayout3);
                Group group2 = this.parent.backgroundInfoIds;
                Intrinsics.checkNotNullExpressionValue(group2, "parent.backgroundInfoIds");
                FrameLayout frameLayout4 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.flGameContainer");
                group2.removeView(frameLayout4);
                FrameLayout frameLayout5 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.flGameContainer");
                CommonUtils.setVisibleAnimatedDefault(frameLayout5, false, false, 2);
            }
            // The download button gets its click listener even when the game is null; each click
            // builds a new BigTitleClickLambda and calls launch.
            DownloadProgressButton downloadProgressButton = this.titleBinding.dpbStartGame;
            final VideoItemPresenter videoItemPresenter = VideoItemPresenter.this;
            downloadProgressButton.setOnClickListener(view -> new BigTitleClickLambda(videoItemPresenter).launch());
            LiveData liveData = VideoItemPresenter.this.gameDownloadViewModel.getDownloadStateLiveData();
            LifecycleOwner viewLifecycleOwner = VideoItemPresenter.this.fragment.getViewLifecycleOwner();
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // Each init call adds another observer, so call init once per view.
            // Only the download of the game shown in this item updates its button.
            liveData.observe(viewLifecycleOwner, new binding.VideoDownloadObserver(videoItemPresenter, this, 1));
            // The game is read again here; with no game, the button's look is left as it was.
            GameInfo game = VideoItemPresenter.this.videoItem.getGame();
            if (game != null) {
                VideoItemPresenter presenter = VideoItemPresenter.this;
                GameDownloadState gameDownloadState = presenter.gameDownloadViewModel.getGameDownloadState(game.getId());
                VideoFragment videoFragment = presenter.fragment;
                DownloadProgressButton downloadProgressButton2 = this.titleBinding.dpbStartGame;
                Intrinsics.checkNotNullExpressionValue(downloadProgressButton2, "binding.dpbStartGame");
                // When the view model has no state for this game id, a new STATE_NORMAL state for
                // that id is passed, so the button always receives a state.
                videoFragment.updateDownloadButtonByState(downloadProgressButton2, gameDownloadState == null ? new GameDownloadState(game.getId(), GameDownloadStatus.STATE_NORMAL, null) : gameDownloadState);
            }
        }
    }

    /**
     * Common contract of the two title layouts; init does all of the view setup for one item.
     */
    public interface TitleBinder {
        void init();
    }

    /**
     * Only vm and gameDownloadViewModel are checked for null; the fragment, helper and item are
     * stored as given.
     */
    public VideoItemPresenter(VideoFragment videoFragment, VideoFeedViewModel videoFeedViewModel, GameDownloadViewModel gameDownloadViewModel, GameLaunchHelper gameVisitHelper, VideoItem videoItem, int i10) {
        Intrinsics.checkNotNullParameter(videoFeedViewModel, "vm");
        Intrinsics.checkNotNullParameter(gameDownloadViewModel, "gameDownloadViewModel");
        this.fragment = videoFragment;
        this.viewModel = videoFeedViewModel;
        this.gameDownloadViewModel = gameDownloadViewModel;
        this.gameVisitHelper = gameVisitHelper;
        this.videoItem = videoItem;
        this.position = i10;
    }

    /**
     * Binder for the small title layout: it shows name and icon and wires the detail click, with
     * no tags and no download button.
     */
    public final class SmallTitleBinder implements TitleBinder {
        public final FragmentVideoBinding parent;
        public final ViewVideoFeedTitleBinding titleBinding;

        public SmallTitleBinder(FragmentVideoBinding fragmentVideoBinding, ViewVideoFeedTitleBinding viewVideoFeedTitleBinding) {
            this.parent = fragmentVideoBinding;
            this.titleBinding = viewVideoFeedTitleBinding;
        }

        @Override
        public void init() {
            // Unlike the big binder, this reads getGame afresh on each use below instead of
            // keeping a local.
            if (VideoItemPresenter.this.videoItem.getGame() != null) {
                FrameLayout frameLayout = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flGameContainer");
                CommonUtils.setVisibleAnimatedDefault(frameLayout, true, false, 2);
                this.titleBinding.tvGameName.setText(VideoItemPresenter.this.videoItem.getGame().getDisplayName());
                Glide.with(VideoItemPresenter.this.fragment).load(VideoItemPresenter.this.videoItem.getGame().getIconUrl()).into(this.titleBinding.ivGameIcon);
                FrameLayout frameLayout2 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flGameContainer");
                // The click goes through this binder's own SmallTitleClickAction, which opens game
                // detail with argument 1, as GameDetailClickAction does.
                CommonUtils.setClickListenerDefault(frameLayout2, 0, new SmallTitleClickAction(VideoItemPresenter.this), 1);
            } else {
                // With no game, the container is taken out of both Groups before hiding, so Group
                // visibility cannot show it again.
                Group group = this.parent.elementsIds;
                Intrinsics.checkNotNullExpressionValue(group, "parent.elementsIds");
                FrameLayout frameLayout3 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.flGameContainer");
                group.removeView(frameLayout3);
                Group group2 = this.parent.backgroundInfoIds;
                Intrinsics.checkNotNullExpressionValue(group2, "parent.backgroundInfoIds");
                FrameLayout frameLayout4 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.flGameContainer");
                group2.removeView(frameLayout4);
                FrameLayout frameLayout5 = this.titleBinding.flGameContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.flGameContainer");
                CommonUtils.setVisibleAnimatedDefault(frameLayout5, false, false, 2);
            }
        }

        /**
         * Click callback for the small title; it requires a non-null view, calls toGameDetail(1)
         * on the presenter's fragment and returns Unit.
         */
        public final class SmallTitleClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public final VideoItemPresenter presenter;

            public SmallTitleClickAction(VideoItemPresenter videoItemPresenter) {
                super(1);
                this.presenter = videoItemPresenter;
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                this.presenter.fragment.toGameDetail(1);
                return Unit.INSTANCE;
            }
        }
    }
}
