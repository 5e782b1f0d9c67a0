/*
 * Holds typed references to the add-friend screen's views: a card, a copy icon and its view, a
 * title bar, four text views and a search background. inflate builds the tree and passes its root
 * to bind, which looks up each child by id before constructing the binding. Callers may also call
 * bind directly on a tree they inflated themselves. All fields are final once bind succeeds.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentAddFriendBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot. It is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tv233Count;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  /**
   * This field is typed only as View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewCopy;

  @NonNull
  public final View viewSearchBg;

  private FragmentAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivCopy, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tv233Count, @NonNull TextView tvQrCode, @NonNull TextView tvScan,
      @NonNull TextView tvSearch, @NonNull View viewCopy, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCopy = ivCopy;
    this.titleBar = titleBar;
    this.tv233Count = tv233Count;
    this.tvQrCode = tvQrCode;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
    this.viewCopy = viewCopy;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every search, so breaking out leaves it set to the first absent view in
    // this order. No later view is searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv233Count;
      // If the view with this id is not a TextView, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      TextView tv233Count = ViewBindings.findChildViewById(rootView, id);
      if (tv233Count == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      View viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewSearchBg;
      View viewSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentAddFriendBinding((ConstraintLayout) rootView, cardView, ivCopy, titleBar,
          tv233Count, tvQrCode, tvScan, tvSearch, viewCopy, viewSearchBg);
    }
    // For example, if tvScan is absent, id holds R.id.tvScan and the NullPointerException message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
