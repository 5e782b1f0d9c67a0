/*
 * Picks the store package name once, by whether the build is international.
 */
package app.store;

import miuix.os.Build;

public interface StoreConstants {
    String storePackageName = Build.IS_INTERNATIONAL_BUILD ? "com.xiaomi.mipicks" : "com.xiaomi.market";
}
