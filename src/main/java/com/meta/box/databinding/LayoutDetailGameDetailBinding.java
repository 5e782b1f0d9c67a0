/*
 * Binds the layout_detail_game_detail layout: a LinearLayout root holding nine children in all.
 * These are one FolderTextView, two LinearLayout containers, three RecyclerViews and three
 * TextViews. inflate builds the tree and passes its root to bind, which resolves the nine ids one
 * after another and constructs the binding only when each returns a view. A missing id stops the
 * lookup and raises a NullPointerException naming that id, so a binding never exists with some
 * fields unset.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.FolderTextView;

public final class LayoutDetailGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FolderTextView ftvGameDetailDesc;

  @NonNull
  public final LinearLayout llGameDetailDescPlaceholder;

  @NonNull
  public final LinearLayout llGameDetailRecommend;

  @NonNull
  public final RecyclerView rvCircleInfo;

  @NonNull
  public final RecyclerView rvGameDetailGameCover;

  @NonNull
  public final RecyclerView rvGameDetailRelatedRecommend;

  @NonNull
  public final TextView tvFeedbackGameQuestion;

  @NonNull
  public final TextView tvGameDetailRecommendTitle;

  @NonNull
  public final TextView tvRelevant;

  /**
   * Private so that bindings come only from bind, which makes sure all nine arguments are non-null
   * and the root is a LinearLayout.
   */
  private LayoutDetailGameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FolderTextView ftvGameDetailDesc,
      @NonNull LinearLayout llGameDetailDescPlaceholder,
      @NonNull LinearLayout llGameDetailRecommend, @NonNull RecyclerView rvCircleInfo,
      @NonNull RecyclerView rvGameDetailGameCover,
      @NonNull RecyclerView rvGameDetailRelatedRecommend,
      @NonNull TextView tvFeedbackGameQuestion,
      @NonNull TextView tvGameDetailRecommendTitle, @NonNull TextView tvRelevant) {
    this.rootView = rootView;
    this.ftvGameDetailDesc = ftvGameDetailDesc;
    this.llGameDetailDescPlaceholder = llGameDetailDescPlaceholder;
    this.llGameDetailRecommend = llGameDetailRecommend;
    this.rvCircleInfo = rvCircleInfo;
    this.rvGameDetailGameCover = rvGameDetailGameCover;
    this.rvGameDetailRelatedRecommend = rvGameDetailRelatedRecommend;
    this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
    this.tvGameDetailRecommendTitle = tvGameDetailRecommendTitle;
    this.tvRelevant = tvRelevant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor; no lookup happens on this call.
    return rootView;
  }

  @NonNull
  public static LayoutDetailGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added, so bind sees the layout root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_detail_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in field order. For example, with rv_game_detail_game_cover absent, the
    // first four views are found, the last four are never searched, and the message names
    // rv_game_detail_game_cover.
    missingId: {
      id = R.id.ftv_game_detail_desc;
      FolderTextView ftvGameDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvGameDetailDesc == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_desc_placeholder;
      LinearLayout llGameDetailDescPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetailDescPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_recommend;
      LinearLayout llGameDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetailRecommend == null) {
        break missingId;
      }

      id = R.id.rv_circle_info;
      RecyclerView rvCircleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleInfo == null) {
        break missingId;
      }

      id = R.id.rv_game_detail_game_cover;
      RecyclerView rvGameDetailGameCover = ViewBindings.findChildViewById(rootView, id);
      if (rvGameDetailGameCover == null) {
        break missingId;
      }

      id = R.id.rv_game_detail_related_recommend;
      RecyclerView rvGameDetailRelatedRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvGameDetailRelatedRecommend == null) {
        break missingId;
      }

      id = R.id.tv_feedback_game_question;
      TextView tvFeedbackGameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackGameQuestion == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_recommend_title;
      TextView tvGameDetailRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_relevant;
      TextView tvRelevant = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevant == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, which matches the rootView field type and getRoot's
      // return type.
      return new LayoutDetailGameDetailBinding((LinearLayout) rootView, ftvGameDetailDesc,
          llGameDetailDescPlaceholder, llGameDetailRecommend, rvCircleInfo, rvGameDetailGameCover,
          rvGameDetailRelatedRecommend, tvFeedbackGameQuestion, tvGameDetailRecommendTitle,
          tvRelevant);
    }
    // Resolves the id to its package:type/entry name so that the message identifies the view by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
