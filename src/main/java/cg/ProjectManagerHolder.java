/*
 * Each holder creates its own ProjectManager on construction and keeps it.
 */
package cg;

public final class ProjectManagerHolder {

      public final ProjectManager manager  = new ProjectManager();
}
