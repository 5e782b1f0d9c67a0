/*
 * Binds a played-game row whose RelativeLayout root holds an image, a divider view, an inner
 * RelativeLayout content container, and text views for the game name and article count. inflate
 * creates the row from item_played_game, and bind resolves the five children in a fixed order,
 * stopping at the first missing one. The resulting fields are final, so a binding always refers to
 * the views of the root it was built from.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemPlayedGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvGameName;

  private ItemPlayedGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull View line, @NonNull RelativeLayout rlContent, @NonNull TextView tvArticleCount,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.line = line;
    this.rlContent = rlContent;
    this.tvArticleCount = tvArticleCount;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below when
    // requested, so attachToParent true needs a non-null parent there.
    View root = inflater.inflate(R.layout.item_played_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayedGameBinding bind(@NonNull View rootView) {
    // Lookups run image_view, line, rl_content, tv_article_count, tv_game_name in that order. id
    // holds whichever one failed, so a row missing only rl_content reports rl_content after two
    // successful lookups.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemPlayedGameBinding((RelativeLayout) rootView, imageView, line, rlContent,
          tvArticleCount, tvGameName);
    }
    // The message is built only on failure, so getResources is never called on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
