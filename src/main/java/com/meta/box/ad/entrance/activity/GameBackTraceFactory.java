/*
 * Supplies the initializer for AdFreeAdActivity's lazy AdCloser. Kotlin's lazy runs it on first
 * access, and invoke returns a new AdCloser.
 */
package com.meta.box.ad.entrance.activity;

import ad.bridge.AdCloser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameBackTraceFactory extends Lambda implements Function0 {
   public static final GameBackTraceFactory INSTANCE = new GameBackTraceFactory();

   public GameBackTraceFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new AdCloser();
   }
}
