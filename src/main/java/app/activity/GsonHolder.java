/*
 * Shares one Gson instance through a static field for JSON conversion.
 */
package app.activity;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final GsonHolder INSTANCE = null;

    public static final Gson gson = new Gson();
}
