/*
 * Binds the fragment_search_history layout, a CoordinatorLayout root, to eight child views found
 * by id. inflate creates the layout and passes its root to bind. bind walks the ids in a fixed
 * order inside a labeled block and returns the binding once all eight are found. The first null
 * breaks out of the block to the code that throws, naming that id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LabelsView;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  /**
   * This is the inflated CoordinatorLayout itself, not a child lookup, and it is what getRoot
   * returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LabelsView history;

  @NonNull
  public final NestedScrollView historyParent;

  @NonNull
  public final RecyclerView hotSearchListview;

  @NonNull
  public final LabelsView hotTag;

  @NonNull
  public final RelativeLayout rlHistoryHint;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHotSearchWordHint;

  @NonNull
  public final TextView tvHotTagHint;

  /**
   * Private, so instances come only from bind, after every one of the eight views has been found
   * non-null.
   */
  private FragmentSearchHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LabelsView history, @NonNull NestedScrollView historyParent,
      @NonNull RecyclerView hotSearchListview, @NonNull LabelsView hotTag,
      @NonNull RelativeLayout rlHistoryHint, @NonNull TextView tvClear,
      @NonNull TextView tvHotSearchWordHint, @NonNull TextView tvHotTagHint) {
    this.rootView = rootView;
    this.history = history;
    this.historyParent = historyParent;
    this.hotSearchListview = hotSearchListview;
    this.hotTag = hotTag;
    this.rlHistoryHint = rlHistoryHint;
    this.tvClear = tvClear;
    this.tvHotSearchWordHint = tvHotSearchWordHint;
    this.tvHotTagHint = tvHotTagHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CoordinatorLayout root, which bind needs,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup and is left unchanged when a lookup fails, so after a break it
    // names the view that was missing.
    int id;
    // Each lookup breaks out of the labeled block on null, so code after the block runs only on
    // failure, and the return inside it runs only on full success.
    missingId: {
      // history is checked first. If history and hot_tag are both absent, the error names history,
      // because the break happens before hot_tag is tried.
      id = R.id.history;
      LabelsView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_parent;
      NestedScrollView historyParent = ViewBindings.findChildViewById(rootView, id);
      if (historyParent == null) {
        break missingId;
      }

      id = R.id.hot_search_listview;
      RecyclerView hotSearchListview = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchListview == null) {
        break missingId;
      }

      id = R.id.hot_tag;
      LabelsView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.rl_history_hint;
      RelativeLayout rlHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_word_hint;
      TextView tvHotSearchWordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearchWordHint == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag_hint;
      TextView tvHotTagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTagHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentSearchHistoryBinding((CoordinatorLayout) rootView, history, historyParent,
          hotSearchListview, hotTag, rlHistoryHint, tvClear, tvHotSearchWordHint, tvHotTagHint);
    }
    // getResourceName expands the int id to its "package:id/name" form; for example, a missing
    // tv_clear yields a name ending in ":id/tv_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
