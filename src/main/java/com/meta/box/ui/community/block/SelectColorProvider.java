/*
 * Supplies the selected evaluation text color, parsed from a fixed hex string each time it is
 * invoked, for CircleBlockAdapter's lazy delegate.
 */
package com.meta.box.ui.community.block;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectColorProvider extends Lambda<Integer> implements Function0<Integer> {
   public static final SelectColorProvider INSTANCE = new SelectColorProvider();

   public SelectColorProvider() {
      super(0);
   }

   @Override
   public final Integer invoke() {
      return Color.parseColor("#FF5000");
   }
}
