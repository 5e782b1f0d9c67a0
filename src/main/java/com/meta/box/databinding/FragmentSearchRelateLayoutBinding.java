/*
 * Binds the fragment_search_relate_layout layout, whose root is itself a RecyclerView, so no child
 * lookups are needed. inflate builds the layout and passes its root to bind. bind casts that root
 * and stores it both as the root and as relatedWordListview.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class FragmentSearchRelateLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This field is the same RecyclerView object as rootView, not a separate child, because bind
   * passes that one view in both slots.
   */
  @NonNull
  public final RecyclerView relatedWordListview;

  private FragmentSearchRelateLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView relatedWordListview) {
    this.rootView = rootView;
    this.relatedWordListview = relatedWordListview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the RecyclerView itself rather than
    // parent, which is the view bind casts.
    View root = inflater.inflate(R.layout.fragment_search_relate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRelateLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentSearchRelateLayoutBinding((RecyclerView) rootView, recyclerView);
  }
}
