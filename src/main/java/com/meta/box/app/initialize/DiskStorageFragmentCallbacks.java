/*
 * Runs the disk-space check when a fragment of one activity resumes, always checking against that
 * activity rather than the fragment. DiskStorageActivityCallbacks registers it on the main
 * activity's fragment manager, including child fragments.
 */
package com.meta.box.app.initialize;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.base.BaseFragment;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import app.cleanup.DiskStorageCheck;

public final class DiskStorageFragmentCallbacks
  extends FragmentManager.FragmentLifecycleCallbacks
{
  public final DiskStorageCheck diskStorageCheck;
  /**
   * Activity whose fragment manager this is registered on; every check runs against it.
   */
  public final Activity activity;
  
  public DiskStorageFragmentCallbacks(DiskStorageCheck diskStorageCheck, Activity activity)
  {
    this.diskStorageCheck = diskStorageCheck;
    this.activity = activity;
  }
  
  public void onFragmentResumed(FragmentManager fm, Fragment fragment)
  {
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(fragment, "f");
    if ((fragment instanceof BaseFragment))
    {
      BaseFragment baseFragment = (BaseFragment)fragment;
      // A BaseFragment that holds child fragments is skipped, so only fragments without children
      // trigger the check, not each container in the stack.
      if (baseFragment.hasChildFragment()) {
        return;
      }
      DiskStorageCheck check = this.diskStorageCheck;
      // This cast throws ClassCastException if the activity given at construction is not a
      // BaseActivity.
      BaseActivity baseActivity = (BaseActivity)this.activity;
      Timber.Forest.d("checkStorageEnough fragment:" + baseFragment.getClass().getSimpleName(), new Object[0]);
      if (check.canCheckStorage()) {
        check.checkStorage(baseActivity);
      }
    }
  }
}
