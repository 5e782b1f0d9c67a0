package com.meta.android.bobtail.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Index 0 routes to the reward video activity; the publish post kind, whose handler exists nowhere,
 * was cut, so other indexes leave the touch unconsumed.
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
    return ((BobRewardVideoActivity)target).trackTouch(v, event);
  default:
    return false;
}
}
}
