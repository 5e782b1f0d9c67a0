/*
 * Holds int IDs for two XML resources as compile-time constants in a non-instantiable class.
 */
package com.meta.ad.adapter.mobvista;

/* Resource ID constants for package: com.meta.ad.adapter.mobvista */
public final class R$xml {
  private R$xml() {}

  public static final int mb_provider_paths = 2132148236;
  public static final int network_security_config = 2132148238;
}
