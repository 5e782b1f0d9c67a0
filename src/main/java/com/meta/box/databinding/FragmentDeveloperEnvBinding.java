/*
 * Binds the fragment_developer_env layout to typed fields for its text input, RecyclerView and
 * title bar under a ConstraintLayout root. Both inflate overloads end in bind; bind resolves each
 * id under the root, stops at the first view not found and throws, and otherwise passes all three
 * to the private constructor. A caller either gets a complete binding or an exception, never one
 * with a null field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentDeveloperEnvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDevLock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Private so that only bind, after its checks, can build an instance.
   */
  private FragmentDeveloperEnvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDevLock, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.etDevLock = etDevLock;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_developer_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperEnvBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etDevLock;
      AppCompatEditText etDevLock = ViewBindings.findChildViewById(rootView, id);
      if (etDevLock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The generic lookup's result is cast on assignment, so a view of another class under this
      // id throws ClassCastException here rather than the missing-view exception.
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentDeveloperEnvBinding((ConstraintLayout) rootView, etDevLock, recyclerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
