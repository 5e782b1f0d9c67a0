/*
 * Binds item_game_assistant_menu_portrait, whose root is a LinearLayout rather than the
 * RelativeLayout of the landscape item. It binds four child views: two ImageViews, a
 * RelativeLayout and a TextView. inflate builds the tree and forwards the root to bind. bind
 * checks the children by ID in a fixed order and either constructs the binding or throws, naming
 * the first missing ID.
 */
package com.meta.box.databinding;

public final class ItemGameAssistantMenuPortraitBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrow;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuIcon;

  /**
   * A RelativeLayout found by ID beneath the root, not the root itself.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlParentIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  private ItemGameAssistantMenuPortraitBinding(
    @androidx.annotation.NonNull android.widget.LinearLayout rootView,
    @androidx.annotation.NonNull android.widget.ImageView ivArrow,
    @androidx.annotation.NonNull android.widget.ImageView ivMenuIcon,
    @androidx.annotation.NonNull android.widget.RelativeLayout rlParentIcon,
    @androidx.annotation.NonNull android.widget.TextView tvTitle
  ) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.rlParentIcon = rlParentIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuPortraitBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuPortraitBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately so the inflater always returns the layout root. With
    // true and a null parent, the addView call below would throw.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_game_assistant_menu_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuPortraitBinding bind(
      @androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null decides the reported ID. ivArrow is checked before
      // ivMenuIcon, rlParentIcon and tvTitle.
      id = com.meta.box.party.R.id.iv_arrow;
      android.widget.ImageView ivArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.iv_menu_icon;
      android.widget.ImageView ivMenuIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.rl_parent_icon;
      android.widget.RelativeLayout rlParentIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlParentIcon == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.tv_title;
      android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes bind is given this layout's root. A view of
      // another type throws ClassCastException here.
      return new ItemGameAssistantMenuPortraitBinding((android.widget.LinearLayout) rootView,
          ivArrow, ivMenuIcon, rlParentIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
