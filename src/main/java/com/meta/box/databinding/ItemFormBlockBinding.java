/*
 * Binds item_form_block, where the RelativeLayout root doubles as the rlBlock field and a single
 * TextView, tvBlock, is looked up beneath it. inflate produces the root and delegates to bind.
 * bind either returns the binding or throws, naming the missing ID.
 */
package com.meta.box.databinding;

public final class ItemFormBlockBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * This is the same object as rootView. It is exposed publicly, while rootView stays private
   * behind getRoot.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlBlock;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBlock;

  private ItemFormBlockBinding(
    @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
    @androidx.annotation.NonNull android.widget.RelativeLayout rlBlock,
    @androidx.annotation.NonNull android.widget.TextView tvBlock
  ) {
    this.rootView = rootView;
    this.rlBlock = rlBlock;
    this.tvBlock = tvBlock;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFormBlockBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFormBlockBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_form_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFormBlockBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // The root layout itself is the rlBlock view.
    android.widget.RelativeLayout rlBlock = (android.widget.RelativeLayout) rootView;

    // With only one lookup, id can only hold tv_block when the error path is reached.
    int id;
    missingId: {
      id = com.meta.box.party.R.id.tv_block;
      android.widget.TextView tvBlock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so rlBlock and
      // getRoot return identical views.
      return new ItemFormBlockBinding((android.widget.RelativeLayout) rootView, rlBlock, tvBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
