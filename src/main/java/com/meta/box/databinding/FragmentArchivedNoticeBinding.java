/*
 * Binds the fragment_archived_notice layout, a RelativeLayout root with a LoadingView, a
 * status-bar placeholder, a RecyclerView and a TitleBarLayout. Either inflate overload produces
 * the tree and passes it to bind. bind looks up the four ids in order and either returns a binding
 * holding all of them or throws, naming the first one it did not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentArchivedNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingNotice;

  @NonNull
  public final StatusBarPlaceHolderView placeHolderView;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TitleBarLayout titleNotice;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private FragmentArchivedNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingNotice, @NonNull StatusBarPlaceHolderView placeHolderView,
      @NonNull RecyclerView rvNotice, @NonNull TitleBarLayout titleNotice) {
    this.rootView = rootView;
    this.loadingNotice = loadingNotice;
    this.placeHolderView = placeHolderView;
    this.rvNotice = rvNotice;
    this.titleNotice = titleNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are discarded during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivedNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached separately below, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_archived_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks here with id set to the view just sought, so the later lookups are
    // skipped.
    missingId: {
      id = R.id.loadingNotice;
      LoadingView loadingNotice = ViewBindings.findChildViewById(rootView, id);
      if (loadingNotice == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.titleNotice;
      TitleBarLayout titleNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleNotice == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here.
      return new FragmentArchivedNoticeBinding((RelativeLayout) rootView, loadingNotice,
          placeHolderView, rvNotice, titleNotice);
    }
    // For example, a missing rvNotice yields a message ending with that id's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
