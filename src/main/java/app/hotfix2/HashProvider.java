/*
 * Wraps a String supplier in a zero-argument Lambda whose invoke just calls it. PatchLoader hands
 * it to PackageUtils.createLazy to build its hotfix key.
 */
package app.hotfix2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashProvider extends Lambda implements Function0 {
  public final Function0<String> supplier;

  @Override
  public Object invoke() {
    return (String) this.supplier.invoke();
  }

  public HashProvider(Function0<String> supplier) {
    super(0);
    this.supplier = supplier;
  }
}
