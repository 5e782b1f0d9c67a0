/*
 * Binds item_game_assistant_game, a RelativeLayout root with one ImageView and three TextViews.
 * The inflate overloads differ only in how they handle the parent, and both finish in bind. bind
 * resolves the four children by ID in the order icon, description, detail, name. The result holds
 * the views in final fields, so each is looked up once per bind. A missing child ends binding with
 * a NullPointerException.
 */
package com.meta.box.databinding;

public final class ItemGameAssistantGameBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGameIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGameDesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGameDetail;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGameName;

  private ItemGameAssistantGameBinding(
    @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
    @androidx.annotation.NonNull android.widget.ImageView ivGameIcon,
    @androidx.annotation.NonNull android.widget.TextView tvGameDesc,
    @androidx.annotation.NonNull android.widget.TextView tvGameDetail,
    @androidx.annotation.NonNull android.widget.TextView tvGameName
  ) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameDetail = tvGameDetail;
    this.tvGameName = tvGameName;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantGameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantGameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.meta.box.party.R.layout.item_game_assistant_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGameAssistantGameBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Order matters only for the error. The first null lookup breaks out and leaves id at that
    // child's ID, and later children are not searched.
    int id;
    missingId: {
      id = com.meta.box.party.R.id.iv_game_icon;
      android.widget.ImageView ivGameIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.tv_game_desc;
      android.widget.TextView tvGameDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.tv_game_detail;
      android.widget.TextView tvGameDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = com.meta.box.party.R.id.tv_game_name;
      android.widget.TextView tvGameName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root cast requires the
      // root of item_game_assistant_game to be a RelativeLayout.
      return new ItemGameAssistantGameBinding((android.widget.RelativeLayout) rootView, ivGameIcon,
          tvGameDesc, tvGameDetail, tvGameName);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
