// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: SDK constants (the debug switch).
package com.mbridge.msdk;

public class MBridgeConstans {
    public static boolean DEBUG = false;
}
