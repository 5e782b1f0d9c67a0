/*
 * Binds the fragment_circle_notice layout, a ConstraintLayout root with a loading view, a
 * RecyclerView, a status-bar placeholder and a title bar. The inflate overloads create the view
 * tree and route it into bind. bind finds the four children in declaration order and builds the
 * holder, or throws a NullPointerException carrying the resource name of the first ID that no
 * child has.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentCircleNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView rvCircleNotice;

  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final TitleBarLayout titleCircleNotice;

  private FragmentCircleNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull RecyclerView rvCircleNotice,
      @NonNull StatusBarPlaceHolderView statusBar, @NonNull TitleBarLayout titleCircleNotice) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvCircleNotice = rvCircleNotice;
    this.statusBar = statusBar;
    this.titleCircleNotice = titleCircleNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params still come from parent; addView attaches the root only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order of checks is loading, rvCircleNotice, status_bar, titleCircleNotice. If rvCircleNotice
    // is absent, id stays R.id.rvCircleNotice, and status_bar and the title are never looked up.
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvCircleNotice;
      RecyclerView rvCircleNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleNotice == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarPlaceHolderView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleCircleNotice;
      TitleBarLayout titleCircleNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleCircleNotice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all four views were found.
      return new FragmentCircleNoticeBinding((ConstraintLayout) rootView, loading, rvCircleNotice,
          statusBar, titleCircleNotice);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
