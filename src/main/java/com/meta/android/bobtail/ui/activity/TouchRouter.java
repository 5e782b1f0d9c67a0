package com.meta.android.bobtail.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meta.box.ui.community.post.PublishPostFragment;

/**
 * Index 0 routes to the reward video activity, and any other index to the publish post fragment.
 */
public final class TouchRouter implements View.OnTouchListener {
public final int index;
public final Object target;
public TouchRouter(Object target, int i) {
super();
this.index = i;
this.target = target;
}

@Override
public final boolean onTouch(View v, MotionEvent event) {
switch (index) {
  case 0:
    // The handler's return value decides whether the touch event is consumed.
    return BobRewardVideoActivity.handleTouch((BobRewardVideoActivity)target, v, event);
  default:
    return PublishPostFragment.handleEditTextTouch((PublishPostFragment)target, v, event);
}
}
}
