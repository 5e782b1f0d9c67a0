/*
 * Binds the home header container layout: a LinearLayout root holding an ImageView, a
 * RelativeLayout and a RecyclerView. inflate builds the tree unattached, adds it to the parent
 * when asked, and passes it to bind. bind resolves the three children in order and returns a
 * binding only when every one is found. The first id that fails is reported in the thrown
 * exception.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewHomeHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHomeSpace;

  @NonNull
  public final RelativeLayout llRecommendBg;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvHeaderList;

  /**
   * Private; only bind creates instances, after all three children are found.
   */
  private ViewHomeHeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHomeSpace, @NonNull RelativeLayout llRecommendBg,
      @NonNull RecyclerView rvHeaderList) {
    this.rootView = rootView;
    this.imgHomeSpace = imgHomeSpace;
    this.llRecommendBg = llRecommendBg;
    this.rvHeaderList = rvHeaderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.view_home_header_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderContainerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block before the return, carrying the failing id to the error
    // code below.
    missingId: {
      id = R.id.img_home_space;
      ImageView imgHomeSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeSpace == null) {
        break missingId;
      }

      id = R.id.ll_recommend_bg;
      RelativeLayout llRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendBg == null) {
        break missingId;
      }

      // Example: with img_home_space and ll_recommend_bg present but rv_header_list absent, id
      // ends as R.id.rv_header_list and the message names it.
      id = R.id.rv_header_list;
      RecyclerView rvHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewHomeHeaderContainerBinding((LinearLayout) rootView, imgHomeSpace, llRecommendBg,
          rvHeaderList);
    }
    // Runs only on failure, converting the id into its resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
