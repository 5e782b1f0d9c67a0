/*
 * Binds the views of the item_feedback_attachment_add layout, an ImageView and a TextView under a
 * ConstraintLayout root, to typed fields. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each required child by ID and builds the binding, or throws when one
 * is absent. Callers then read the public view fields or call getRoot.
 */
package com.meta.box.databinding;

import com.meta.box.party.R;

public final class ItemFeedbackAttachmentAddBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView tvPlusSymbol;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvUploadImg;

  private ItemFeedbackAttachmentAddBinding(
    @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
    @androidx.annotation.NonNull android.widget.ImageView tvPlusSymbol,
    @androidx.annotation.NonNull android.widget.TextView tvUploadImg
  ) {
    this.rootView = rootView;
    this.tvPlusSymbol = tvPlusSymbol;
    this.tvUploadImg = tvUploadImg;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentAddBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentAddBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is always the layout
    // root that bind expects. Attachment is done explicitly below instead. parent must be non-null
    // when attachToParent is true.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_feedback_attachment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentAddBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed and
      // the error can name it.
      id = R.id.tv_plus_symbol;
      android.widget.ImageView tvPlusSymbol = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPlusSymbol == null) {
        break missingId;
      }

      id = R.id.tv_upload_img;
      android.widget.TextView tvUploadImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      return new ItemFeedbackAttachmentAddBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tvPlusSymbol, tvUploadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
