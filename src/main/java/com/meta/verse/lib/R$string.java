/*
 * Holds the generated integer resource id for the app name.
 */
package com.meta.verse.lib;

public final class R$string {
    public static final int app_name = 2131951713;
    private R$string() {
    }
}
