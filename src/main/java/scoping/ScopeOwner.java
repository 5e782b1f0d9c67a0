/*
 * Marks a type that exposes a Koin Scope for resolving its dependencies.
 */
package scoping;

import org.koin.core.scope.Scope;

public interface ScopeOwner {

  public Scope getScope();
}
