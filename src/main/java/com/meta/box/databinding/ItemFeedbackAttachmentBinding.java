/*
 * Binds the item_feedback_attachment layout, a FrameLayout root holding an ImageView and a
 * ShapeableImageView, to typed fields. inflate builds the view tree and hands its root to bind.
 * bind resolves both children by ID in a fixed order. It either returns a binding holding all
 * three views or throws, naming the first ID it did not find.
 */
package com.meta.box.databinding;

import com.meta.box.party.R;

public final class ItemFeedbackAttachmentBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivDelete;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivImg;

  private ItemFeedbackAttachmentBinding(
    @androidx.annotation.NonNull android.widget.FrameLayout rootView,
    @androidx.annotation.NonNull android.widget.ImageView ivDelete,
    @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView ivImg
  ) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but is never attached here.
    // Attachment only happens through addView when attachToParent is true.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_feedback_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFeedbackAttachmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      android.widget.ImageView ivDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The generic lookup takes its ShapeableImageView type from the assignment. A view of
      // another type under this ID would fail with a ClassCastException rather than return null.
      com.google.android.material.imageview.ShapeableImageView ivImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemFeedbackAttachmentBinding((android.widget.FrameLayout) rootView, ivDelete,
          ivImg);
    }
    // Reached only through a break. The resource name of the failing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
