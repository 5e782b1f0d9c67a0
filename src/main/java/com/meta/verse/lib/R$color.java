/*
 * Holds generated integer resource ids for the library's colors; the private constructor prevents
 * instances.
 */
package com.meta.verse.lib;

public final class R$color {
    public static final int black = 2131099690;
    public static final int purple_200 = 2131100327;
    public static final int purple_500 = 2131100328;
    public static final int purple_700 = 2131100329;
    public static final int teal_200 = 2131100355;
    public static final int teal_700 = 2131100356;
    public static final int white = 2131100411;
    private R$color() {
    }
}
