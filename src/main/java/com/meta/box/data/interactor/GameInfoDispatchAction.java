package com.meta.box.data.interactor;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import core.VoidResult;

import functions.TernaryFunction;
import functions.UnaryFunction;

import runtime.ArityLambda;
import runtime.Checks;

/**
 * Calls each three-argument listener with the captured entity, then TRUE and FALSE, when
 * dispatched on the main thread.
 */
public final class GameInfoDispatchAction
  extends ArityLambda
  implements UnaryFunction
{
  public final MetaAppInfoEntity entity;
  
  public GameInfoDispatchAction(MetaAppInfoEntity entity)
  {
    super(1);
    this.entity = entity;
  }
  
  public Object invoke(Object obj)
  {
    TernaryFunction listener = (TernaryFunction)obj;
    Checks.checkParameter(listener, "$this$dispatchOnMainThread");
    listener.call(this.entity, Boolean.TRUE, Boolean.FALSE);
    // The listener's own result is discarded; the unit result is returned instead.
    return VoidResult.INSTANCE;
  }
}
