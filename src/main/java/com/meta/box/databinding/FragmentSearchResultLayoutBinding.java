/*
 * Binds the fragment_search_result_layout layout, a ConstraintLayout root, to three children found
 * by id. inflate creates the layout and passes its root to bind. bind checks the children in a
 * fixed order inside a labeled block and returns the binding only when all three are present. The
 * first missing one ends the checks and causes an exception naming its id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentSearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * Referenced as a child of this root, so it belongs to this layout's hierarchy alongside
   * resultListview.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView resultListview;

  private FragmentSearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull LoadingView loading,
      @NonNull RecyclerView resultListview) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.loading = loading;
    this.resultListview = resultListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root itself, with parent used only for its
    // layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_search_result_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and not after, so when a null triggers the break, id still
    // identifies the view that was missing.
    missingId: {
      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result_listview;
      RecyclerView resultListview = ViewBindings.findChildViewById(rootView, id);
      if (resultListview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new FragmentSearchResultLayoutBinding((ConstraintLayout) rootView, llRecommend,
          loading, resultListview);
    }
    // Runs only after a break. If loading is the first missing view, for example, the message ends
    // with ":id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
