/*
 * Holds typed references to the add-game screen's views. These are a search box with its clear
 * button, an empty-state image, five LinearLayout sections, a title bar, three RecyclerViews, a
 * title and a cancel label. The inflate overloads inflate the layout and hand the root to bind;
 * bind may also be called on a tree built elsewhere. bind finds every child in a fixed order and
 * builds the binding only when all fourteen are present; otherwise it throws, naming the first
 * absent id. The binding only locates the lists; it sets no adapters or layout managers.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentAddGameBinding implements ViewBinding {
  /**
   * Unlike the other screens' roots, this root is a RelativeLayout. bind casts the passed view to
   * that class, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageButton ibDelSearchKey;

  @NonNull
  public final ImageView ivAddGameEmpty;

  @NonNull
  public final LinearLayout llPlayedList;

  @NonNull
  public final LinearLayout llRelevancy;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is one of three RecyclerViews, each found under its own id. bind only locates them, so
   * the caller must set up their content.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvRelevancy;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvAddGameTitle;

  @NonNull
  public final TextView tvCancel;

  private FragmentAddGameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageButton ibDelSearchKey,
      @NonNull ImageView ivAddGameEmpty, @NonNull LinearLayout llPlayedList,
      @NonNull LinearLayout llRelevancy, @NonNull LinearLayout llResult,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchEmpty,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvRelevancy, @NonNull RecyclerView rvResult,
      @NonNull TextView tvAddGameTitle, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ibDelSearchKey = ibDelSearchKey;
    this.ivAddGameEmpty = ivAddGameEmpty;
    this.llPlayedList = llPlayedList;
    this.llRelevancy = llRelevancy;
    this.llResult = llResult;
    this.llSearch = llSearch;
    this.llSearchEmpty = llSearchEmpty;
    this.rlTitle = rlTitle;
    this.rvRecommend = rvRecommend;
    this.rvRelevancy = rvRelevancy;
    this.rvResult = rvResult;
    this.tvAddGameTitle = tvAddGameTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below does the attaching. That means
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Before each search, id is set to the view being looked for. A break therefore leaves id at
    // the first absent view, and the views after it are never searched.
    missingId: {
      id = R.id.et_search_content;
      // The result is cast on assignment. A view under this id that is not an EditText throws
      // ClassCastException here rather than taking the missing-view path.
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ib_del_search_key;
      ImageButton ibDelSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (ibDelSearchKey == null) {
        break missingId;
      }

      id = R.id.ivAddGameEmpty;
      ImageView ivAddGameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGameEmpty == null) {
        break missingId;
      }

      id = R.id.ll_played_list;
      LinearLayout llPlayedList = ViewBindings.findChildViewById(rootView, id);
      if (llPlayedList == null) {
        break missingId;
      }

      id = R.id.ll_relevancy;
      LinearLayout llRelevancy = ViewBindings.findChildViewById(rootView, id);
      if (llRelevancy == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      // rlTitle is looked up like any other child under R.id.rl_title. Nothing in this step
      // concerns the root, whose RelativeLayout cast happens only at the end.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_relevancy;
      RecyclerView rvRelevancy = ViewBindings.findChildViewById(rootView, id);
      if (rvRelevancy == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_add_game_title;
      TextView tvAddGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed. A root that is not a
      // RelativeLayout fails the cast with ClassCastException.
      return new FragmentAddGameBinding((RelativeLayout) rootView, etSearchContent, ibDelSearchKey,
          ivAddGameEmpty, llPlayedList, llRelevancy, llResult, llSearch, llSearchEmpty, rlTitle,
          rvRecommend, rvRelevancy, rvResult, tvAddGameTitle, tvCancel);
    }
    // For example, if rv_relevancy is absent, the block breaks with id equal to R.id.rv_relevancy.
    // getResourceName then turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
