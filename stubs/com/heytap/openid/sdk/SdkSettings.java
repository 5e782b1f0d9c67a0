// Stand-in for the init state of the phone maker's OpenID (OUID) SDK (com.heytap.openid): the flag the
// app's OUID reader checks before reading; it stays false until the app initialises the SDK.
package com.heytap.openid.sdk;

public class SdkSettings {
    public static boolean debugLogging;
}
