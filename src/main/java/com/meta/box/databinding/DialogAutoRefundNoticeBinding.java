/*
 * Binds the dialog_auto_refund_notice layout, whose root is a ConstraintLayout, to four TextViews
 * and four plain View fields (hLine, vLine, viewBg, viewSpace). inflate creates the tree and
 * delegates to bind. bind requires all eight ids to be present and builds the binding only when
 * they are. On the first missing id it throws rather than leaving any field null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogAutoRefundNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever class the layout uses for h_line is accepted, and callers
   * get only base View methods.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvAgree;

  /**
   * tvCancle is spelled as in the id R.id.tvCancle. Renaming the field does not change the id that
   * bind looks it up by.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  private DialogAutoRefundNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull TextView tvAgree, @NonNull TextView tvCancle, @NonNull TextView tvNotice,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View viewBg,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.tvAgree = tvAgree;
    this.tvCancle = tvCancle;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRefundNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRefundNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_refund_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRefundNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids mix snake_case (h_line, v_line, view_bg) with camelCase (tvAgree, viewSpace). Each
      // lookup must use the exact id from the layout, or the check fails and bind throws.
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new DialogAutoRefundNoticeBinding((ConstraintLayout) rootView, hLine, tvAgree, tvCancle,
          tvNotice, tvTitle, vLine, viewBg, viewSpace);
    }
    // For example, if every view exists except viewSpace, id is R.id.viewSpace when the block is
    // left, and the message ends with the resource name of viewSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
