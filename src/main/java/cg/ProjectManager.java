/*
 * Holds the startup configuration for the current process: an enabled flag, process name,
 * application, process type, a function mapping names to ProcessType2, and the set of
 * StartupProject entries. Both lookups either return a value or throw, never returning null.
 */
package cg;

import android.app.Application;

import app.startup.StartupProject;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectManager {

   public boolean enabled;
   public String processName;
   public Application application;
   public ProcessType2 processType;
   public Function1<? super String, ProcessType2> processNameMapper;

   public final HashSet<StartupProject> projects = new HashSet<>();

   /**
    * Throws UninitializedPropertyAccessException if processType was never assigned.
    */
   public final ProcessType2 getProcessType() {
      ProcessType2 processType = this.processType;
      if (processType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("processType");
         throw null;
      }
      return processType;
   }

   /**
    * Linear scan of the set by name. If several projects share a name, the one returned depends on
    * HashSet iteration order, and no match throws IllegalStateException.
    */
   public final StartupProject findProject(String targetProjectName) {
      Iterator<StartupProject> iterator = this.projects.iterator();

      Object candidate;
      while (true) {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
         if (Intrinsics.areEqual(((StartupProject) candidate).name, targetProjectName)) {
            break;
         }
      }

      StartupProject project = (StartupProject) candidate;
      if (project == null) {
         throw new IllegalStateException(("not found " + targetProjectName + " project").toString());
      } else {
         return project;
      }
   }
}
