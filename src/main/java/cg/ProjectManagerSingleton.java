/*
 * Static, mutable slot for a shared ProjectManager, null until assigned.
 */
package cg;

public final class ProjectManagerSingleton {
     public static ProjectManager instance;

}
