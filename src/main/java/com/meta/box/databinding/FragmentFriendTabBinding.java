package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Binds fragment_friend_tab: the stub of the tab pager (logged in) and the stub of the
 * logged-out prompt.
 */
public final class FragmentFriendTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub vsFriendTab;

  @NonNull
  public final ViewStub vsUnloginState;

  private FragmentFriendTabBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsFriendTab,
      @NonNull ViewStub vsUnloginState) {
    this.rootView = rootView;
    this.vsFriendTab = vsFriendTab;
    this.vsUnloginState = vsUnloginState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vsFriendTab;
      ViewStub vsFriendTab = ViewBindings.findChildViewById(rootView, id);
      if (vsFriendTab == null) {
        break missingId;
      }

      id = R.id.vsUnloginState;
      ViewStub vsUnloginState = ViewBindings.findChildViewById(rootView, id);
      if (vsUnloginState == null) {
        break missingId;
      }

      return new FragmentFriendTabBinding((FrameLayout) rootView, vsFriendTab, vsUnloginState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
