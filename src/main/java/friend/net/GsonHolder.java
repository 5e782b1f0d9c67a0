/*
 * Holds one shared Gson instance, created at class initialization.
 */
package friend.net;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Gson gson = new Gson();
    public static final GsonHolder INSTANCE = null;
}
