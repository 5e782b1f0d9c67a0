/*
 * Binds the banned-user layout: a FrameLayout root containing a LinearLayout and two TextViews.
 * inflate builds the tree unattached, adds it to the parent only on request, and calls bind. bind
 * looks up the three children in a fixed order. It either returns a binding with all of them set
 * or throws, naming the first id it could not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewGameUserBannedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnQuitGame;

  @NonNull
  public final LinearLayout llDlgMain;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private ViewGameUserBannedBinding(@NonNull FrameLayout rootView, @NonNull TextView btnQuitGame,
      @NonNull LinearLayout llDlgMain, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnQuitGame = btnQuitGame;
    this.llDlgMain = llDlgMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameUserBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameUserBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.view_game_user_banned, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameUserBannedBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and falls to the error code, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.btn_quit_game;
      TextView btnQuitGame = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitGame == null) {
        break missingId;
      }

      id = R.id.ll_dlg_main;
      LinearLayout llDlgMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgMain == null) {
        break missingId;
      }

      // Example: if btn_quit_game and ll_dlg_main are found but tv_content is not, id is
      // R.id.tv_content when the block is left, and that name appears in the exception.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewGameUserBannedBinding((FrameLayout) rootView, btnQuitGame, llDlgMain,
          tvContent);
    }
    // Resolved only on failure, turning the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
