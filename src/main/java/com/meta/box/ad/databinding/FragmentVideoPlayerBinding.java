package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.R;

/** Typed handle onto fragment_video_player: one player filling the screen. */
public final class FragmentVideoPlayerBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final StyledPlayerView playerView;

   private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView playerView) {
      this.rootView = rootView;
      this.playerView = playerView;
   }

   @NonNull
   public static FragmentVideoPlayerBinding bind(@NonNull View view) {
      int id = R.id.player_view;
      StyledPlayerView playerView = (StyledPlayerView)ViewBindings.findChildViewById(view, id);
      if (playerView != null) {
         return new FragmentVideoPlayerBinding((ConstraintLayout)view, playerView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
