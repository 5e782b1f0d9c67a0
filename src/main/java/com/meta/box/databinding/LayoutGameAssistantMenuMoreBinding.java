/*
 * Wraps the layout_game_assistant_menu_more layout and exposes only its RelativeLayout root, with
 * no child fields. inflate builds the tree and optionally adds it to a parent, then bind wraps the
 * root after a null check.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class LayoutGameAssistantMenuMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutGameAssistantMenuMoreBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameAssistantMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameAssistantMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_game_assistant_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameAssistantMenuMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout. There are no children
    // to check, so this cast is the only type check.
    return new LayoutGameAssistantMenuMoreBinding((RelativeLayout) rootView);
  }
}
