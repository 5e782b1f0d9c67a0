package com.meta.android.bobtail.ui.activity;

import android.view.View;

import com.meta.android.bobtail.ui.view.AppDownloadDialog;

/**
 * Maps an index to a click handler. The target must be of the type that index expects, or the cast
 * fails when the view is clicked.
 */
public final class ZenleLor implements View.OnClickListener {
public final int index;
public final Object target;
public ZenleLor(Object target, int i) {
super();
this.index = i;
this.target = target;
}

@Override
public final void onClick(View v) {
switch (index) {
  case 0:
    ((BobFullScreenActivity)target).onSoundClick(v);
    break;
  case 1:
    AppDownloadDialog.handlePrivacyClick((AppDownloadDialog)target, v);
    break;
  default:
    // The other kinds' static handlers exist nowhere (the screens keep their own lambdas): cut.
    break;
}
}
}
