/*
 * Holds typed references to the views of the fragment_my_screen_record layout: a ConstraintLayout
 * root containing a TitleBarLayout, a StatusBarPlaceHolderView, a RecyclerView, a LinearLayout, a
 * RelativeLayout and two TextViews. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * seven children before it calls the private constructor. If a child is absent, bind throws an
 * exception that names the first missing id, so a returned binding has no null view field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentMyScreenRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llParentEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlParentPrompt;

  @NonNull
  public final TitleBarLayout tblTitleBar;

  @NonNull
  public final TextView tvBackToGame;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final StatusBarPlaceHolderView vStatusBarHolder;

  private FragmentMyScreenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llParentEmpty, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlParentPrompt, @NonNull TitleBarLayout tblTitleBar,
      @NonNull TextView tvBackToGame, @NonNull TextView tvDesc,
      @NonNull StatusBarPlaceHolderView vStatusBarHolder) {
    this.rootView = rootView;
    this.llParentEmpty = llParentEmpty;
    this.recyclerView = recyclerView;
    this.rlParentPrompt = rlParentPrompt;
    this.tblTitleBar = tblTitleBar;
    this.tvBackToGame = tvBackToGame;
    this.tvDesc = tvDesc;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind can cast it; the parent only supplies layout params. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_screen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyScreenRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_parent_empty;
      // findChildViewById searches rootView's descendants by id; a null result skips every later
      // lookup and goes straight to the throw.
      LinearLayout llParentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llParentEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_parent_prompt;
      RelativeLayout rlParentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rlParentPrompt == null) {
        break missingId;
      }

      id = R.id.tbl_title_bar;
      TitleBarLayout tblTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tblTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_to_game;
      TextView tvBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToGame == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_status_bar_holder;
      StatusBarPlaceHolderView vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new FragmentMyScreenRecordBinding((ConstraintLayout) rootView, llParentEmpty,
          recyclerView, rlParentPrompt, tblTitleBar, tvBackToGame, tvDesc, vStatusBarHolder);
    }
    // id still holds the last id assigned, which is the first one not found; for example, if only
    // recycler_view is absent, the message ends in id/recycler_view and never names a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
