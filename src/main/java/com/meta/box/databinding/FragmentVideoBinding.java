/*
 * Binds the views of the fragment_video layout, whose root is a ConstraintLayout, to typed final
 * fields, so callers reach each child without calling findViewById themselves. Callers enter
 * through either inflate overload, which inflates the layout and passes the root to bind, or they
 * call bind directly on a root they already hold. bind looks up all thirty child IDs in a fixed
 * order and builds an instance only once every lookup has succeeded. The first absent ID ends the
 * search with a NullPointerException that names it. The resulting object holds view references and
 * no other state.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.RatingView;
import com.meta.box.ui.view.VideoBufferingView;
import com.meta.box.ui.view.VideoFeedMultiStateSeekBar;
import com.meta.box.ui.view.likeview.LikeButton;
import com.meta.box.ui.view.likeview.LikeView;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * instance has already passed a null check.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that it is typed as ConstraintLayout; bind casts
   * the given root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is not drawn itself, and its visibility and elevation changes carry
   * over to the views it references; the same holds for elementsIds.
   */
  @NonNull
  public final Group backgroundInfoIds;

  @NonNull
  public final VideoBufferingView bufferingView;

  @NonNull
  public final DownloadProgressButton dpnCardStartGame;

  @NonNull
  public final Group elementsIds;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCardClose;

  @NonNull
  public final ShapeableImageView ivCardGameIcon;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LikeButton likeBtn;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final VideoFeedMultiStateSeekBar pbProgressBar;

  @NonNull
  public final TextView tvCardGameName;

  @NonNull
  public final TextView tvCardGameTag1;

  @NonNull
  public final TextView tvCardGameTag2;

  @NonNull
  public final AppCompatTextView tvCardRattingCount;

  @NonNull
  public final TextView tvDebugText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGameDetailInfo;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vCardGameInfo;

  @NonNull
  public final RatingView vCardRatting;

  @NonNull
  public final View vContentAreaShadowBg;

  @NonNull
  public final ConstraintLayout vTagContainer;

  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated it removes itself from its
   * parent, so this field then points at the detached stub rather than the inflated layout, and
   * the same goes for vsVideoFeedTitleBig.
   */
  @NonNull
  public final ViewStub vsVideoFeedTitle;

  @NonNull
  public final ViewStub vsVideoFeedTitleBig;

  /**
   * Stores each looked-up view without checks of its own, since bind is the only caller and has
   * already rejected nulls. Several parameters share the TextView type, so a swapped argument
   * order would still compile and bind the wrong views.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group backgroundInfoIds, @NonNull VideoBufferingView bufferingView,
      @NonNull DownloadProgressButton dpnCardStartGame, @NonNull Group elementsIds,
      @NonNull FrameLayout flPlayerContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCardClose, @NonNull ShapeableImageView ivCardGameIcon,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivPlay,
      @NonNull LikeButton likeBtn, @NonNull LikeView likeView,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull VideoFeedMultiStateSeekBar pbProgressBar, @NonNull TextView tvCardGameName,
      @NonNull TextView tvCardGameTag1, @NonNull TextView tvCardGameTag2,
      @NonNull AppCompatTextView tvCardRattingCount, @NonNull TextView tvDebugText,
      @NonNull TextView tvDesc, @NonNull AppCompatTextView tvGameDetailInfo,
      @NonNull TextView tvLikeCount, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout vCardGameInfo, @NonNull RatingView vCardRatting,
      @NonNull View vContentAreaShadowBg, @NonNull ConstraintLayout vTagContainer,
      @NonNull ViewStub vsVideoFeedTitle, @NonNull ViewStub vsVideoFeedTitleBig) {
    this.rootView = rootView;
    this.backgroundInfoIds = backgroundInfoIds;
    this.bufferingView = bufferingView;
    this.dpnCardStartGame = dpnCardStartGame;
    this.elementsIds = elementsIds;
    this.flPlayerContainer = flPlayerContainer;
    this.ivAvatar = ivAvatar;
    this.ivCardClose = ivCardClose;
    this.ivCardGameIcon = ivCardGameIcon;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.likeBtn = likeBtn;
    this.likeView = likeView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.pbProgressBar = pbProgressBar;
    this.tvCardGameName = tvCardGameName;
    this.tvCardGameTag1 = tvCardGameTag1;
    this.tvCardGameTag2 = tvCardGameTag2;
    this.tvCardRattingCount = tvCardRattingCount;
    this.tvDebugText = tvDebugText;
    this.tvDesc = tvDesc;
    this.tvGameDetailInfo = tvGameDetailInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vCardGameInfo = vCardGameInfo;
    this.vCardRatting = vCardRatting;
    this.vContentAreaShadowBg = vContentAreaShadowBg;
    this.vTagContainer = vTagContainer;
    this.vsVideoFeedTitle = vsVideoFeedTitle;
    this.vsVideoFeedTitleBig = vsVideoFeedTitleBig;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout instead of the plain View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is not attached; the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView is called on
   * it; with attachToParent false the parent may be null.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, which still lets a non-null parent supply layout parameters
    // for the root. It also makes the call return this layout's own root instead of the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Attaching after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each ID through ViewBindings.findChildViewById, which
   * does not match rootView itself. rootView is then cast to ConstraintLayout, so a root of
   * another type fails with ClassCastException only after all lookups pass.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // id always holds the ID of the lookup in progress, so after any break it names the view that
    // was not found, and all failed checks share the single error path below.
    missingId: {
      // Lookups run in this order and stop at the first failure; if both background_info_ids and
      // iv_avatar were absent, only background_info_ids would be reported.
      id = R.id.background_info_ids;
      Group backgroundInfoIds = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInfoIds == null) {
        break missingId;
      }

      id = R.id.bufferingView;
      VideoBufferingView bufferingView = ViewBindings.findChildViewById(rootView, id);
      if (bufferingView == null) {
        break missingId;
      }

      id = R.id.dpn_card_start_game;
      DownloadProgressButton dpnCardStartGame = ViewBindings.findChildViewById(rootView, id);
      if (dpnCardStartGame == null) {
        break missingId;
      }

      id = R.id.elements_ids;
      Group elementsIds = ViewBindings.findChildViewById(rootView, id);
      if (elementsIds == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_close;
      ImageView ivCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCardClose == null) {
        break missingId;
      }

      id = R.id.iv_card_game_icon;
      ShapeableImageView ivCardGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      LikeButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      VideoFeedMultiStateSeekBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_card_game_name;
      TextView tvCardGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGameName == null) {
        break missingId;
      }

      id = R.id.tv_card_game_tag1;
      TextView tvCardGameTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGameTag1 == null) {
        break missingId;
      }

      id = R.id.tv_card_game_tag2;
      TextView tvCardGameTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGameTag2 == null) {
        break missingId;
      }

      id = R.id.tv_card_ratting_count;
      AppCompatTextView tvCardRattingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRattingCount == null) {
        break missingId;
      }

      id = R.id.tv_debug_text;
      TextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_info;
      AppCompatTextView tvGameDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailInfo == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_card_game_info;
      ConstraintLayout vCardGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (vCardGameInfo == null) {
        break missingId;
      }

      id = R.id.v_card_ratting;
      RatingView vCardRatting = ViewBindings.findChildViewById(rootView, id);
      if (vCardRatting == null) {
        break missingId;
      }

      id = R.id.v_content_area_shadow_bg;
      View vContentAreaShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentAreaShadowBg == null) {
        break missingId;
      }

      id = R.id.v_tag_container;
      ConstraintLayout vTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTagContainer == null) {
        break missingId;
      }

      id = R.id.vs_video_feed_title;
      ViewStub vsVideoFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoFeedTitle == null) {
        break missingId;
      }

      id = R.id.vs_video_feed_title_big;
      ViewStub vsVideoFeedTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoFeedTitleBig == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the cast to ConstraintLayout is not
      // checked before this point.
      return new FragmentVideoBinding((ConstraintLayout) rootView, backgroundInfoIds, bufferingView,
          dpnCardStartGame, elementsIds, flPlayerContainer, ivAvatar, ivCardClose, ivCardGameIcon,
          ivCover, ivPlay, likeBtn, likeView, linearLayoutCompat, pbProgressBar, tvCardGameName,
          tvCardGameTag1, tvCardGameTag2, tvCardRattingCount, tvDebugText, tvDesc, tvGameDetailInfo,
          tvLikeCount, tvProgress, tvTitle, vCardGameInfo, vCardRatting, vContentAreaShadowBg,
          vTagContainer, vsVideoFeedTitle, vsVideoFeedTitleBig);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, for example
    // ending in id/iv_avatar when that lookup failed; it throws Resources.NotFoundException if the
    // ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
