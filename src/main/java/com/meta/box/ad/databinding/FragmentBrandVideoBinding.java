package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.R;

/** Typed handle onto fragment_brand_video: the player and the buttons over it. */
public final class FragmentBrandVideoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivClose;
   @NonNull
   public final ImageView ivVideoShow;
   @NonNull
   public final StyledPlayerView playerView;
   @NonNull
   public final TextView tvCountDown;
   @NonNull
   public final TextView tvShare;
   @NonNull
   public final TextView tvTo233Web;

   private FragmentBrandVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivVideoShow, @NonNull StyledPlayerView playerView, @NonNull TextView tvCountDown, @NonNull TextView tvShare, @NonNull TextView tvTo233Web) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.ivVideoShow = ivVideoShow;
      this.playerView = playerView;
      this.tvCountDown = tvCountDown;
      this.tvShare = tvShare;
      this.tvTo233Web = tvTo233Web;
   }

   @NonNull
   public static FragmentBrandVideoBinding bind(@NonNull View view) {
      int id = R.id.iv_close;
      ImageView ivClose = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivClose != null) {
         id = R.id.iv_video_show;
         ImageView ivVideoShow = (ImageView)ViewBindings.findChildViewById(view, id);
         if (ivVideoShow != null) {
            id = R.id.player_view;
            StyledPlayerView playerView = (StyledPlayerView)ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
               id = R.id.tv_count_down;
               TextView tvCountDown = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvCountDown != null) {
                  id = R.id.tv_share;
                  TextView tvShare = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvShare != null) {
                     id = R.id.tv_to233_web;
                     TextView tvTo233Web = (TextView)ViewBindings.findChildViewById(view, id);
                     if (tvTo233Web != null) {
                        return new FragmentBrandVideoBinding((ConstraintLayout)view, ivClose, ivVideoShow, playerView, tvCountDown, tvShare, tvTo233Web);
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static FragmentBrandVideoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentBrandVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_brand_video, parent, false);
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
