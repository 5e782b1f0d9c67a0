/*
 * Named process kind whose identity is its desc string alone: equals and hashCode ignore children,
 * so two instances with the same desc are equal whatever their children hold.
 */
package cg;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessType2 {

   public final String desc;
   public final HashSet<ProcessType2> children = new HashSet();

   @Override
   public String toString() {
      return desc;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessType2)) {
         return false;
      } else {
         ProcessType2 processType = (ProcessType2) other;
         if (!Intrinsics.areEqual(this.desc, processType.desc)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.desc.hashCode();
   }

   public ProcessType2(String desc) {
      // Rejecting null here keeps hashCode from throwing.
      Intrinsics.checkNotNullParameter(desc, "desc");
      this.desc = desc;
   }

}
