/*
 * Holds the generated integer resource id for one drawable.
 */
package com.meta.verse.lib;

public final class R$drawable {
    public static final int mwpageframe = 2131232285;
    private R$drawable() {
    }
}
