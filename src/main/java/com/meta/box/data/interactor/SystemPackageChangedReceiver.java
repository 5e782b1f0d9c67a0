/*
 * Broadcast receiver for package add, remove and replace events. It resolves
 * PackageChangedInteractor from the root Koin scope and reads the package name from the intent's
 * data URI. It posts the action and package name to the interactor's lifecycle callback on the
 * main thread, then does per-action follow-up. After an add matching the interactor's pending
 * added package, it launches removal of the installed APK and resets. After removal of a package
 * other than the interactor's removed one, it launches uninstall cleanup, and a replace just
 * resets.
 */
package com.meta.box.data.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.util.extension.LifecycleCallback;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

import app.interactor.PackageChangedInteractor;
import app.interactor.StringPairDispatchLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SystemPackageChangedReceiver
  extends BroadcastReceiver
{
  public void onReceive(Context context, Intent intent)
  {
    if (intent != null)
    {
      String action = intent.getAction();
      if (action != null)
      {
        Koin injector = GlobalContext.INSTANCE.getOrNull();
        // Koin must be started before these broadcasts arrive; otherwise this throws
        // IllegalStateException instead of dropping the event.
        if (injector == null) {
          throw new IllegalStateException("KoinApplication has not been started");
        }
        PackageChangedInteractor interactor = (PackageChangedInteractor)injector.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PackageChangedInteractor.class), null, null);
        Uri data = intent.getData();
        String packageName;
        if (data != null) {
          // Package broadcasts carry a package: URI, so the scheme-specific part is the package
          // name.
          packageName = data.getSchemeSpecificPart();
        } else {
          packageName = null;
        }
        Timber.Forest tree = Timber.Forest;
        Object[] logArgs = { action, packageName };
        tree.d("handlePackageChanged action:%s, pkgName:%s", logArgs);
        // A missing or empty package name is logged and ignored, before any dispatch or cleanup.
        if ((packageName == null) || (packageName.length() == 0))
        {
          tree.d("unknow");
          return;
        }
        ((LifecycleCallback)interactor.lifecycleCallbackHolder.getValue()).runOnMainThread(new StringPairDispatchLambda(action, packageName));
        // Branches by the action's hash; each case then checks equals, so a different string with
        // the same hash does nothing.
        switch (action.hashCode())
        {
        case 1544582882: 
          if ((action.equals("android.intent.action.PACKAGE_ADDED")) && (Intrinsics.areEqual(interactor.addedPackageName, packageName)))
          {
            ResIdBean resIdBean = interactor.resIdBean;
            PackageCleanupLauncher.launchDeleteInstalledApk(packageName, resIdBean);
            // Reset comes after the launch, so resIdBean is read while it still belongs to the
            // pending install.
            interactor.reset();
          }
          break;
        case 1391118077: 
          action.equals("android.intent.action.PACKAGE_INSTALL");
          break;
        case 525384130: 
          // Cleanup runs only when the removed package differs from the interactor's
          // removedPackageName.
          if ((action.equals("android.intent.action.PACKAGE_REMOVED")) && (!Intrinsics.areEqual(interactor.removedPackageName, packageName))) {
            PackageCleanupLauncher.launchDeleteUninstalled(packageName);
          }
          break;
        case -810471698: 
          if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
            interactor.reset();
          }
          break;
        default:
          break;
        }
      }
    }
  }
}
