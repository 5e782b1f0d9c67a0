/*
 * Binds the item_circle_feed layout, a LinearLayout root with twenty-four required children found
 * by id plus the root itself exposed again as llRoot. Both inflate overloads end in bind, which
 * checks the ids one by one in a fixed order and builds the binding only when every lookup
 * succeeds. The tv_time child is not stored as a view: bind wraps it through
 * IncludeOneDotGrey99Binding.bind and keeps that nested binding. On the first missing id, bind
 * throws a NullPointerException carrying that id's resource name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.HonorLabelView;
import com.meta.box.ui.view.PageListView;

public final class ItemCircleFeedBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; llRoot below refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cImageView;

  @NonNull
  public final CardView cardPic;

  @NonNull
  public final HonorLabelView circleHonorLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView evaluteDizzy;

  @NonNull
  public final ImageView evaluteHate;

  @NonNull
  public final ImageView evaluteLike;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDizzy;

  @NonNull
  public final LinearLayout llHate;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Not found by lookup: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PageListView pageListView;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDizzy;

  @NonNull
  public final TextView tvHate;

  @NonNull
  public final TextView tvLike;

  /**
   * Holds a nested binding for the included layout under tv_time, not a view.
   */
  @NonNull
  public final IncludeOneDotGrey99Binding tvTime;

  @NonNull
  public final TextView tvUname;

  /**
   * Typed as plain View, so any view type carrying view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * in bind, since several neighbouring parameters share a type and a swap would still compile.
   */
  private ItemCircleFeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView cImageView,
      @NonNull CardView cardPic, @NonNull HonorLabelView circleHonorLabel,
      @NonNull TextView description, @NonNull ImageView evaluteDizzy,
      @NonNull ImageView evaluteHate, @NonNull ImageView evaluteLike, @NonNull ImageView ivComment,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDizzy, @NonNull LinearLayout llHate,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRoot,
      @NonNull PageListView pageListView, @NonNull RelativeLayout rlUser,
      @NonNull RelativeLayout rlUserName, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvPic, @NonNull TextView tvComment, @NonNull TextView tvDizzy,
      @NonNull TextView tvHate, @NonNull TextView tvLike, @NonNull IncludeOneDotGrey99Binding tvTime,
      @NonNull TextView tvUname, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cImageView = cImageView;
    this.cardPic = cardPic;
    this.circleHonorLabel = circleHonorLabel;
    this.description = description;
    this.evaluteDizzy = evaluteDizzy;
    this.evaluteHate = evaluteHate;
    this.evaluteLike = evaluteLike;
    this.ivComment = ivComment;
    this.llComment = llComment;
    this.llDizzy = llDizzy;
    this.llHate = llHate;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.pageListView = pageListView;
    this.rlUser = rlUser;
    this.rlUserName = rlUserName;
    this.rvComment = rvComment;
    this.rvPic = rvPic;
    this.tvComment = tvComment;
    this.tvDizzy = tvDizzy;
    this.tvHate = tvHate;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvUname = tvUname;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so inflate returns the layout root, which bind needs; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_circle_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the first missing child in this order;
    // with cImageView found but card_pic missing, the message names card_pic even if later ids are
    // missing too.
    missingId: {
      id = R.id.cImageView;
      ImageView cImageView = ViewBindings.findChildViewById(rootView, id);
      if (cImageView == null) {
        break missingId;
      }

      id = R.id.card_pic;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another type under this id fails with ClassCastException rather than the missing-id error.
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.circle_honor_label;
      HonorLabelView circleHonorLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleHonorLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.evalute_dizzy;
      ImageView evaluteDizzy = ViewBindings.findChildViewById(rootView, id);
      if (evaluteDizzy == null) {
        break missingId;
      }

      id = R.id.evalute_hate;
      ImageView evaluteHate = ViewBindings.findChildViewById(rootView, id);
      if (evaluteHate == null) {
        break missingId;
      }

      id = R.id.evalute_like;
      ImageView evaluteLike = ViewBindings.findChildViewById(rootView, id);
      if (evaluteLike == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_dizzy;
      LinearLayout llDizzy = ViewBindings.findChildViewById(rootView, id);
      if (llDizzy == null) {
        break missingId;
      }

      id = R.id.ll_hate;
      LinearLayout llHate = ViewBindings.findChildViewById(rootView, id);
      if (llHate == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // No lookup and no id change: the root is reused as llRoot, and a non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pageListView;
      PageListView pageListView = ViewBindings.findChildViewById(rootView, id);
      if (pageListView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_dizzy;
      TextView tvDizzy = ViewBindings.findChildViewById(rootView, id);
      if (tvDizzy == null) {
        break missingId;
      }

      id = R.id.tv_hate;
      TextView tvHate = ViewBindings.findChildViewById(rootView, id);
      if (tvHate == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Found as a plain View because it is the root of an included layout, bound separately
      // below.
      View tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // The found view is handed to IncludeOneDotGrey99Binding.bind and only the returned binding
      // is kept; any checks inside belong to that class.
      IncludeOneDotGrey99Binding binding_tvTime = IncludeOneDotGrey99Binding.bind(tvTime);

      id = R.id.tv_uname;
      TextView tvUname = ViewBindings.findChildViewById(rootView, id);
      if (tvUname == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view type passes this lookup because it is held as View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through llRoot, and the tv_time slot
      // takes the nested binding, not the raw view.
      return new ItemCircleFeedBinding((LinearLayout) rootView, cImageView, cardPic,
          circleHonorLabel, description, evaluteDizzy, evaluteHate, evaluteLike, ivComment,
          llComment, llDizzy, llHate, llLike, llRoot, pageListView, rlUser, rlUserName, rvComment,
          rvPic, tvComment, tvDizzy, tvHate, tvLike, binding_tvTime, tvUname, viewLine);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
