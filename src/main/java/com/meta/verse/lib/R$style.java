/*
 * Holds the generated integer resource id for one theme style.
 */
package com.meta.verse.lib;

public final class R$style {
    public static final int MWTheme = 2132017441;
    private R$style() {
    }
}
