/*
 * Two-argument task that prepares a plugin application hosted by the main application and returns
 * a new VirtualLifecycleRegistry for it. On first use in a process, while AppEnvHolder.processName
 * is empty, it reads the stored startup info for the plugin's package and fills AppEnvHolder's
 * fields from it. It then records which package runs under the current pid and logs a summary. On
 * Android M and lower it also installs a view factory on the host's layout inflater.
 */
package app.startup2;

import android.app.Application;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.meta.box.data.model.StartupInfo;
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycleRegistry;

import app.inflate.AppEnvHolder;
import app.inflate.ClassViewFactory;
import app.kv.DataStores;
import app.kv.StartupKvStore;

import java.util.Objects;

import kotlin.Lazy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VirtualLifecycleInitTask extends Lambda implements Function2 {
   public static final VirtualLifecycleInitTask INSTANCE = new VirtualLifecycleInitTask();

   public VirtualLifecycleInitTask() {
      super(2);
   }

   @Override
   public Object invoke(Object host, Object pluginApp) {
      Application hostApplication = (Application) host;
      Application plugin = (Application) pluginApp;
      Intrinsics.checkNotNullParameter(hostApplication, "hostApplication");
      Intrinsics.checkNotNullParameter(plugin, "plugin");
      Objects.requireNonNull(VirtualLifecycleRegistry.Companion);
      // Runs only while processName is empty; once it is set, later calls go straight to building
      // the registry.
      if (AppEnvHolder.processName.length() == 0) {
         String packageName = plugin.getPackageName();
         Lazy hostServiceLazy = AppEnvHolder.hostServiceLazy;
         StartupKvStore startupStore = ((DataStores) hostServiceLazy.getValue()).getMetaGameRepo();
         Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
         StartupInfo startupInfo = startupStore.getStartupInfo(packageName);
         // Without stored startup info, the plugin's own package name becomes processName, and
         // lastStartTime and hostVersion keep their earlier values.
         if (startupInfo == null) {
            String message = "initStartupParams startupInfo is null packageName:" + packageName;
            Object[] logArgs = new Object[0];
            timber.log.Timber.Forest.w(message, logArgs);
            AppEnvHolder.processName = packageName;
         } else {
            String message = "startupInfo:" + startupInfo;
            Object[] logArgs = new Object[0];
            timber.log.Timber.Forest.d(message, logArgs);
            // lastStartTime takes the info's id and hostVersion takes its params.
            AppEnvHolder.processName = startupInfo.getPackageName();
            AppEnvHolder.lastStartTime = startupInfo.getId();
            AppEnvHolder.hostVersion = startupInfo.getParams();
         }

         StartupKvStore pidStore = ((DataStores) hostServiceLazy.getValue()).getMetaGameRepo();
         int myPid = android.os.Process.myPid();
         Objects.requireNonNull(pidStore);
         // Remember which game package runs in this process
         if (packageName.length() != 0) {
            // Example: pid 1234 and package "a.b" store "a.b" under
            // "key_game_process_pid_pkg_prefix_1234"; an empty package name stores nothing.
            pidStore.mmkv.putString("key_game_process_pid_pkg_prefix_" + myPid, packageName);
         }

         StringBuilder summary = new StringBuilder();
         summary.append("packageName:");
         summary.append(packageName);
         summary.append(", id:");
         summary.append(AppEnvHolder.lastStartTime);
         summary.append(", startupExtension:");
         summary.append(AppEnvHolder.hostVersion);
         Object[] logArgs = new Object[0];
         timber.log.Timber.Forest.d(summary.toString(), logArgs);
      }

      VirtualLifecycleRegistry registry = new VirtualLifecycleRegistry(plugin, hostApplication, null);
      // Applies to API 23 and below only.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
         LayoutInflater inflater = LayoutInflater.from(hostApplication);
         inflater.setFactory(new ClassViewFactory());
      }

      new View(plugin);
      return registry;
   }
}
