package com.meta.box.ad.entrance.activity;

import ad.bridge.AdCloser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the AdCloser for the activity's lazy delegate. Each invoke builds a new one.
 */
public final class GameBackTraceFactory extends Lambda implements Function0 {
   public static final GameBackTraceFactory INSTANCE = new GameBackTraceFactory();

   @Override
   public Object invoke() {
       return new AdCloser();
   }

   public GameBackTraceFactory() {
       super(0);
   }
}
