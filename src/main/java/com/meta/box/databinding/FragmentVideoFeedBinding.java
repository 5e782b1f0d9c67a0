/*
 * Binds the seven child views of the fragment_video_feed layout to typed fields under a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks each ID up in turn and returns a filled instance only when all are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;
import com.meta.box.ui.view.SmallBallLoadingView;
import com.meta.box.ui.view.VideoLoadMoreLayout;
import com.meta.box.ui.view.WrapFrameLayout;

/**
 * Built only by bind through the private constructor, so no field of an instance is ever null.
 */
public final class FragmentVideoFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapFrameLayout frPlayerView;

  @NonNull
  public final SmallBallLoadingView smallBallView;

  /**
   * An ExoPlayer StyledPlayerView found inside the layout; the binding only holds the reference
   * and attaches no player to it.
   */
  @NonNull
  public final StyledPlayerView spvPlayer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final VideoLoadMoreLayout videoLoadMore;

  @NonNull
  public final ViewPager2 vpVideoList;

  /**
   * Refers to the stub as it was at bind time; after inflation the stub leaves the hierarchy, and
   * this field no longer points into the visible layout.
   */
  @NonNull
  public final ViewStub vsYouthsLimit;

  private FragmentVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapFrameLayout frPlayerView, @NonNull SmallBallLoadingView smallBallView,
      @NonNull StyledPlayerView spvPlayer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull VideoLoadMoreLayout videoLoadMore, @NonNull ViewPager2 vpVideoList,
      @NonNull ViewStub vsYouthsLimit) {
    this.rootView = rootView;
    this.frPlayerView = frPlayerView;
    this.smallBallView = smallBallView;
    this.spvPlayer = spvPlayer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.videoLoadMore = videoLoadMore;
    this.vpVideoList = vpVideoList;
    this.vsYouthsLimit = vsYouthsLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns this layout's root, not parent; a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_video_feed, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // For example, if swipe_refresh_layout is absent, id still holds R.id.swipe_refresh_layout at
    // the break, and the lookups for videoLoadMore, vp_video_list and vsYouthsLimit are never
    // made.
    missingId: {
      id = R.id.frPlayerView;
      WrapFrameLayout frPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (frPlayerView == null) {
        break missingId;
      }

      id = R.id.smallBallView;
      SmallBallLoadingView smallBallView = ViewBindings.findChildViewById(rootView, id);
      if (smallBallView == null) {
        break missingId;
      }

      id = R.id.spv_player;
      StyledPlayerView spvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (spvPlayer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.videoLoadMore;
      VideoLoadMoreLayout videoLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadMore == null) {
        break missingId;
      }

      id = R.id.vp_video_list;
      ViewPager2 vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      id = R.id.vsYouthsLimit;
      ViewStub vsYouthsLimit = ViewBindings.findChildViewById(rootView, id);
      if (vsYouthsLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentVideoFeedBinding((ConstraintLayout) rootView, frPlayerView, smallBallView,
          spvPlayer, swipeRefreshLayout, videoLoadMore, vpVideoList, vsYouthsLimit);
    }
    // The numeric ID is turned into its package:type/entry resource name so that the message reads
    // as a layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
