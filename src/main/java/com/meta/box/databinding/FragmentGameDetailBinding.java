/*
 * Wraps the inflated game detail screen, exposing its start and update buttons, animations, title
 * bar, scroll container, welfare section and three included sub-layouts as typed fields. A caller
 * inflates with either overload, or passes an existing root straight to bind. bind walks a fixed
 * list of ids under the root and turns each included view into a nested binding as soon as it is
 * found. It builds the instance only when nothing is missing, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;
import com.meta.box.ui.detail.welfare.GameWelfareLayout;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnContainer;

  @NonNull
  public final CardView cvStartGame;

  @NonNull
  public final CardView cvUpdateGame;

  @NonNull
  public final DownloadProgressButton dpnGameDetailStartGame;

  @NonNull
  public final DownloadProgressButton dpnGameDetailUpdateGame;

  @NonNull
  public final ImageView ivShareAnim;

  @NonNull
  public final LottieAnimationView lavDownload;

  @NonNull
  public final LottieAnimationView lavUpdate;

  /**
   * llGameDetailTabLayout, llTabDetail and rlParentGameInfo are nested binding objects, not views,
   * each built by its own bind from the view found under that id.
   */
  @NonNull
  public final LayoutTabGameDetailBinding llGameDetailTabLayout;

  @NonNull
  public final LayoutDetailGameDetailBinding llTabDetail;

  @NonNull
  public final NestedScrollView nsvGameDetailWhole;

  @NonNull
  public final LayoutGameDetailInfoBinding rlParentGameInfo;

  @NonNull
  public final Space spaceGameDetailPlaceholder;

  @NonNull
  public final TitleBarLayout tlGameDetailTitleBar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final GameWelfareLayout welfareLayout;

  /**
   * Only bind calls this, so each of the sixteen child references it stores has already been
   * checked as non-null.
   */
  private FragmentGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnContainer, @NonNull CardView cvStartGame,
      @NonNull CardView cvUpdateGame, @NonNull DownloadProgressButton dpnGameDetailStartGame,
      @NonNull DownloadProgressButton dpnGameDetailUpdateGame, @NonNull ImageView ivShareAnim,
      @NonNull LottieAnimationView lavDownload, @NonNull LottieAnimationView lavUpdate,
      @NonNull LayoutTabGameDetailBinding llGameDetailTabLayout,
      @NonNull LayoutDetailGameDetailBinding llTabDetail, @NonNull NestedScrollView nsvGameDetailWhole,
      @NonNull LayoutGameDetailInfoBinding rlParentGameInfo,
      @NonNull Space spaceGameDetailPlaceholder, @NonNull TitleBarLayout tlGameDetailTitleBar,
      @NonNull TextView tvShare, @NonNull GameWelfareLayout welfareLayout) {
    this.rootView = rootView;
    this.bottomBtnContainer = bottomBtnContainer;
    this.cvStartGame = cvStartGame;
    this.cvUpdateGame = cvUpdateGame;
    this.dpnGameDetailStartGame = dpnGameDetailStartGame;
    this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
    this.ivShareAnim = ivShareAnim;
    this.lavDownload = lavDownload;
    this.lavUpdate = lavUpdate;
    this.llGameDetailTabLayout = llGameDetailTabLayout;
    this.llTabDetail = llTabDetail;
    this.nsvGameDetailWhole = nsvGameDetailWhole;
    this.rlParentGameInfo = rlParentGameInfo;
    this.spaceGameDetailPlaceholder = spaceGameDetailPlaceholder;
    this.tlGameDetailTitleBar = tlGameDetailTitleBar;
    this.tvShare = tvShare;
    this.welfareLayout = welfareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below, and the parent only
    // influences the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in this listed order, so bottom_btn_container is the id reported when
      // several views are missing together.
      id = R.id.bottom_btn_container;
      ConstraintLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.cvStartGame;
      CardView cvStartGame = ViewBindings.findChildViewById(rootView, id);
      if (cvStartGame == null) {
        break missingId;
      }

      id = R.id.cvUpdateGame;
      CardView cvUpdateGame = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdateGame == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_start_game;
      DownloadProgressButton dpnGameDetailStartGame = ViewBindings.findChildViewById(rootView, id);
      if (dpnGameDetailStartGame == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_update_game;
      DownloadProgressButton dpnGameDetailUpdateGame = ViewBindings.findChildViewById(rootView, id);
      if (dpnGameDetailUpdateGame == null) {
        break missingId;
      }

      id = R.id.ivShareAnim;
      ImageView ivShareAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAnim == null) {
        break missingId;
      }

      id = R.id.lavDownload;
      LottieAnimationView lavDownload = ViewBindings.findChildViewById(rootView, id);
      if (lavDownload == null) {
        break missingId;
      }

      id = R.id.lavUpdate;
      LottieAnimationView lavUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lavUpdate == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_tab_layout;
      // Included layouts are found as plain Views here, and their typed children come from the
      // nested bind that follows the null check.
      View llGameDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetailTabLayout == null) {
        break missingId;
      }
      // Binding the include at this point means a missing view inside the tab layout throws from
      // the nested bind, before ll_tab_detail or any later id is checked.
      LayoutTabGameDetailBinding binding_llGameDetailTabLayout = LayoutTabGameDetailBinding.bind(llGameDetailTabLayout);

      id = R.id.ll_tab_detail;
      View llTabDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTabDetail == null) {
        break missingId;
      }
      LayoutDetailGameDetailBinding binding_llTabDetail = LayoutDetailGameDetailBinding.bind(llTabDetail);

      id = R.id.nsv_game_detail_whole;
      NestedScrollView nsvGameDetailWhole = ViewBindings.findChildViewById(rootView, id);
      if (nsvGameDetailWhole == null) {
        break missingId;
      }

      id = R.id.rl_parent_game_info;
      View rlParentGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlParentGameInfo == null) {
        break missingId;
      }
      // The game info include gets the same treatment, and the later lookups continue only after
      // this nested bind returns.
      LayoutGameDetailInfoBinding binding_rlParentGameInfo = LayoutGameDetailInfoBinding.bind(rlParentGameInfo);

      id = R.id.space_game_detail_placeholder;
      Space spaceGameDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (spaceGameDetailPlaceholder == null) {
        break missingId;
      }

      id = R.id.tl_game_detail_title_bar;
      TitleBarLayout tlGameDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tlGameDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.welfare_layout;
      GameWelfareLayout welfareLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is of any other type
      // fails here even when every child was found.
      return new FragmentGameDetailBinding((ConstraintLayout) rootView, bottomBtnContainer,
          cvStartGame, cvUpdateGame, dpnGameDetailStartGame, dpnGameDetailUpdateGame, ivShareAnim,
          lavDownload, lavUpdate, binding_llGameDetailTabLayout, binding_llTabDetail,
          nsvGameDetailWhole, binding_rlParentGameInfo, spaceGameDetailPlaceholder,
          tlGameDetailTitleBar, tvShare, welfareLayout);
    }
    // id keeps the value of the failed lookup because each step assigns it before searching.
    // getResourceName then gives a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the failure as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
