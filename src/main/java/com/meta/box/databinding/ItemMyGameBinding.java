/*
 * Holds typed references to the nine required children of a game row laid out in a
 * ConstraintLayout: a DownloadProgressButton, three image views, two text views and three plain
 * views. Callers inflate through either inflate overload, which hands the new root to bind. bind
 * looks up every child in a fixed order and either returns a binding whose fields are all non-null
 * or throws, naming the first child it could not find. A binding never re-queries the tree, so its
 * final fields stay tied to the root it was built from.
 */
package com.meta.box.databinding;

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

import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressButton dptPlay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewMask;

  private ItemMyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressButton dptPlay, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelect, @NonNull View line,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull View viewClick,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.dptPlay = dptPlay;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewClick = viewClick;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, so the row has no resolved layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so whichever check breaks out, id names the missing view.
    // For example, if iv_more is absent, the break leaves id at R.id.iv_more after dpt_play and
    // iv_icon were already found and then discarded.
    int id;
    missingId: {
      id = R.id.dpt_play;
      DownloadProgressButton dptPlay = ViewBindings.findChildViewById(rootView, id);
      if (dptPlay == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed and assumes the layout's root is a
      // ConstraintLayout. A different root type fails here with a ClassCastException rather than
      // the missing-view message.
      return new ItemMyGameBinding((ConstraintLayout) rootView, dptPlay, ivIcon, ivMore, ivSelect,
          line, tvInfo, tvName, viewClick, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
