/*
 * Supplies the unselected evaluation text color, parsed from a fixed hex string on each
 * invocation, for CircleBlockAdapter's lazy delegate.
 */
package com.meta.box.ui.community.block;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnselectColorProvider extends Lambda<Integer> implements Function0<Integer> {
   public static final UnselectColorProvider INSTANCE = new UnselectColorProvider();

   public UnselectColorProvider() {
      super(0);
   }

   @Override
   public final Integer invoke() {
      return Color.parseColor("#1C1C1C");
   }
}
