package com.meta.box.data.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.util.extension.LifecycleCallback;

import coroutines.AppCoroutineScopes;
import coroutines.CoroutineDispatchers;
import kotlinx.coroutines.BuildersKt;

import app.mgs.gesture.KoinHolder;

import inject.AppInjector;

import logging.Logger;

import app.interactor.DeleteInstalledApkCoroutine;
import packageevents.DeleteUninstalledContinuation;
import app.interactor.PackageChangedInteractor;
import app.interactor.StringPairDispatchLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Handles system package broadcasts. Each one is logged and forwarded to listeners on the main
 * thread, then gets per-action cleanup.
 */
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
        // Fails fast when the injector has not started, instead of handling the broadcast without
        // an interactor.
        AppInjector injector = KoinHolder.application;
        if (injector == null) {
          throw new IllegalStateException("KoinApplication has not been started");
        }
        PackageChangedInteractor interactor = (PackageChangedInteractor)injector.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(PackageChangedInteractor.class), null, null);
        Uri data = intent.getData();
        String packageName;
        if (data != null) {
          // For package: URIs, the scheme-specific part is the package name.
          packageName = data.getSchemeSpecificPart();
        } else {
          packageName = null;
        }
        Logger.Tree tree = Logger.tree;
        Object[] logArgs = { action, packageName };
        tree.log("handlePackageChanged action:%s, pkgName:%s", logArgs);
        // Broadcasts without a package name are dropped before anything is dispatched.
        if ((packageName == null) || (packageName.length() == 0))
        {
          tree.log("unknow");
          return;
        }
        ((LifecycleCallback)interactor.lifecycleCallbackHolder.getValue()).runOnMainThread(new StringPairDispatchLambda(action, packageName));
        // Each case checks equals again because different strings can share a hash code.
        switch (action.hashCode())
        {
        case 1544582882: 
          // Only the install matching addedPackageName launches APK deletion. The tracked state is
          // then reset.
          if ((action.equals("android.intent.action.PACKAGE_ADDED")) && (Intrinsics.areEqual(interactor.addedPackageName, packageName)))
          {
            ResIdBean resIdBean = interactor.resIdBean;
            BuildersKt.launch(AppCoroutineScopes.GLOBAL, CoroutineDispatchers.BACKGROUND, 0, new DeleteInstalledApkCoroutine(packageName, resIdBean, null), 2, null);
            interactor.reset();
          }
          break;
        case 1391118077: 
          action.equals("android.intent.action.PACKAGE_INSTALL");
          break;
        case 525384130: 
          // A removal launches cleanup unless it matches the interactor's removedPackageName.
          if ((action.equals("android.intent.action.PACKAGE_REMOVED")) && (!Intrinsics.areEqual(interactor.removedPackageName, packageName))) {
            BuildersKt.launch(AppCoroutineScopes.GLOBAL, CoroutineDispatchers.BACKGROUND, 0, new DeleteUninstalledContinuation(packageName, null), 2, null);
          }
          break;
        case -810471698: 
          // A replace only resets the tracked state; no cleanup is launched.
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
