package scoping;

import scope.KoinScope;

/**
 * Implemented by types that expose a KoinScope through getScope.
 */
public interface ScopeOwner {

  public KoinScope getScope();
}
