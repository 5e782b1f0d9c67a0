/*
 * Binds the web assistant layout: a FrameLayout root that holds a FrameLayout container and a
 * LoadingView. inflate builds the view tree without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind looks up both children by id and throws if either is absent,
 * so both public fields are non-null on any instance.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class ViewGameAssistantWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final LoadingView vLoading;

  private ViewGameAssistantWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull LoadingView vLoading) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameAssistantWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameAssistantWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_assistant_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameAssistantWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      // Looked up second, so if both children are absent the error names fl_web_container.
      id = R.id.v_loading;
      LoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and a root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewGameAssistantWebBinding((FrameLayout) rootView, flWebContainer, vLoading);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
