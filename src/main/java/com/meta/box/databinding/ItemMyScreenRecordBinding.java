/*
 * Binds a screen recording row whose root is a FrameLayout, exposing a close icon, a
 * ShapeableImageView cover, a LinearLayout info container and four text views. Data flows one way:
 * inflate creates the hierarchy from the layout, bind resolves each child by id, and the private
 * constructor stores them as final fields. Nothing is cached statically, so each call builds a
 * fresh binding. Binding the same root twice gives two objects that refer to the same views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ItemMyScreenRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final LinearLayout llParentInfo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTime;

  private ItemMyScreenRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivVideoCover, @NonNull LinearLayout llParentInfo,
      @NonNull TextView tvShare, @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVideoCover = ivVideoCover;
    this.llParentInfo = llParentInfo;
    this.tvShare = tvShare;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoName = tvVideoName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout params matching its type. Attaching is
    // left to the explicit addView, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_my_screen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyScreenRecordBinding bind(@NonNull View rootView) {
    // Seven lookups run in order inside the labeled block. The first null breaks out with id still
    // set to that view's id, so later lookups never run and each call reports only one missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_parent_info;
      LinearLayout llParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llParentInfo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemMyScreenRecordBinding((FrameLayout) rootView, ivClose, ivVideoCover,
          llParentInfo, tvShare, tvVideoInfo, tvVideoName, tvVideoTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id has no resource name, it throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
