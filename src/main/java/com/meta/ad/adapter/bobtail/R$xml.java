/*
 * Holds the one int identifier for the bobtail_path XML resource.
 */
package com.meta.ad.adapter.bobtail;

public final class R$xml {
    public static final int bobtail_path = 2132148224;
    private R$xml() {
    }
}
