/*
 * Binds the dialog_article_report layout to two fields under a LinearLayout root: llEditCancel,
 * typed as a TextView, and llReport, a LinearLayout. inflate builds the tree, optionally attaches
 * it, and then calls bind. bind looks up ll_edit_cancel and then ll_report, and throws a
 * NullPointerException with the missing id's resource name on the first failure.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogArticleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llEditCancel;

  @NonNull
  public final LinearLayout llReport;

  private DialogArticleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llEditCancel, @NonNull LinearLayout llReport) {
    this.rootView = rootView;
    this.llEditCancel = llEditCancel;
    this.llReport = llReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. parent only supplies layout params, and addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_article_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_edit_cancel;
      // The result is assigned as a TextView, so a view of an incompatible class under this id
      // fails here with a ClassCastException rather than being reported as a missing id.
      TextView llEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (llEditCancel == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      return new DialogArticleReportBinding((LinearLayout) rootView, llEditCancel, llReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
