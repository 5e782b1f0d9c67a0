/*
 * Runs a disk-space check as screens come up, using the one DiskStorageCheck passed in. When the
 * main activity is created, fragment callbacks are hooked onto its fragment manager, so its
 * screens are checked per resumed fragment. Any other BaseActivity is checked directly each time
 * it resumes. Both paths call checkStorage only after canCheckStorage agrees.
 */
package com.meta.box.app.initialize;

import android.app.Activity;
import android.os.Bundle;

import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.main.MainActivity;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import app.cleanup.DiskStorageCheck;

import app.util2.ActivityLifecycleAdapter;

public final class DiskStorageActivityCallbacks
  extends ActivityLifecycleAdapter
{
  public final DiskStorageCheck diskStorageCheck;
  
  public DiskStorageActivityCallbacks(DiskStorageCheck diskStorageCheck)
  {
    this.diskStorageCheck = diskStorageCheck;
  }
  
  public void onActivityCreated(Activity activity, Bundle bundle)
  {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if ((activity instanceof MainActivity)) {
      ((MainActivity)activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new DiskStorageFragmentCallbacks(this.diskStorageCheck, activity), true);
    }
  }
  
  public void onActivityResumed(Activity activity)
  {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // MainActivity is left to its fragment callbacks, and activities outside BaseActivity are
    // skipped so the cast below cannot fail.
    if (((activity instanceof MainActivity)) || (!(activity instanceof BaseActivity))) {
      return;
    }
    DiskStorageCheck check = this.diskStorageCheck;
    BaseActivity baseActivity = (BaseActivity)activity;
    Timber.Forest.d("checkStorageEnough activity:" + baseActivity.getClass().getSimpleName(), new Object[0]);
    if (check.canCheckStorage()) {
      check.checkStorage(baseActivity);
    }
  }
}
