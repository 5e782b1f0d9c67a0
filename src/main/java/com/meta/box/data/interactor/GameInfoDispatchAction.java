/*
 * One-argument function that takes a three-argument listener and calls it with the stored app info
 * entity, TRUE and FALSE, then returns Unit. Its null check names the listener as the receiver of
 * dispatchOnMainThread.
 */
package com.meta.box.data.interactor;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GameInfoDispatchAction
  extends Lambda
  implements Function1
{
  public final MetaAppInfoEntity entity;
  
  public GameInfoDispatchAction(MetaAppInfoEntity entity)
  {
    super(1);
    this.entity = entity;
  }
  
  public Object invoke(Object obj)
  {
    // The cast throws ClassCastException if the argument is not a Function3.
    Function3 listener = (Function3)obj;
    Intrinsics.checkNotNullParameter(listener, "$this$dispatchOnMainThread");
    listener.invoke(this.entity, Boolean.TRUE, Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
