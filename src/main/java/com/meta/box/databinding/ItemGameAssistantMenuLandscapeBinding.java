/*
 * Binds item_game_assistant_menu_landscape, a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout, two TextViews and three plain Views. The root itself fills rlItemRoot, so
 * rootView and rlItemRoot are the same object. inflate creates the tree and passes its root to
 * bind. bind resolves the seven looked-up children one at a time and throws on the first missing
 * ID. The finished binding keeps all nine references as final fields.
 */
package com.meta.box.databinding;

public final class ItemGameAssistantMenuLandscapeBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMenuIcon;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlItemParent;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlItemRoot;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  /**
   * viewLineBottom, viewLineLeft and viewLineTop are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View viewLineBottom;

  @androidx.annotation.NonNull
  public final android.view.View viewLineLeft;

  @androidx.annotation.NonNull
  public final android.view.View viewLineTop;

  private ItemGameAssistantMenuLandscapeBinding(
    @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
    @androidx.annotation.NonNull android.widget.ImageView ivMenuIcon,
    @androidx.annotation.NonNull android.widget.RelativeLayout rlItemParent,
    @androidx.annotation.NonNull android.widget.RelativeLayout rlItemRoot,
    @androidx.annotation.NonNull android.widget.TextView tvDesc,
    @androidx.annotation.NonNull android.widget.TextView tvTitle,
    @androidx.annotation.NonNull android.view.View viewLineBottom,
    @androidx.annotation.NonNull android.view.View viewLineLeft,
    @androidx.annotation.NonNull android.view.View viewLineTop
  ) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.rlItemParent = rlItemParent;
    this.rlItemRoot = rlItemRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
    this.viewLineLeft = viewLineLeft;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuLandscapeBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuLandscapeBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root rather than parent.
    // That root is what bind casts and searches.
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_game_assistant_menu_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantMenuLandscapeBinding bind(
      @androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break, id names the child that
      // could not be found.
      id = com.meta.box.party.R.id.iv_menu_icon;
      android.widget.ImageView ivMenuIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.rl_item_parent;
      android.widget.RelativeLayout rlItemParent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlItemParent == null) {
        break missingId;
      }

      // The root layout itself is the rlItemRoot view.
      android.widget.RelativeLayout rlItemRoot = (android.widget.RelativeLayout) rootView;

      // rlItemRoot is set just before this lookup without changing id. A failure from here on
      // therefore still reports the child's ID, never the root's.
      id = com.meta.box.party.R.id.tv_desc;
      android.widget.TextView tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.tv_title;
      android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.view_line_bottom;
      android.view.View viewLineBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The resource name view_line_Left has an uppercase L, and the R.id field must match it
      // exactly.
      id = com.meta.box.party.R.id.view_line_Left;
      android.view.View viewLineLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.view_line_top;
      android.view.View viewLineTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and rlItemRoot are passed as
      // the same object under two names.
      return new ItemGameAssistantMenuLandscapeBinding((android.widget.RelativeLayout) rootView,
          ivMenuIcon, rlItemParent, rlItemRoot, tvDesc, tvTitle, viewLineBottom, viewLineLeft,
          viewLineTop);
    }
    // Example: if tv_title is missing, the break happens after id was set to R.id.tv_title. That
    // name is resolved and reported, and the three line views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
