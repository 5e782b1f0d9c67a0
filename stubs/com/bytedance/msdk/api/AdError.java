// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: an error of a load or show.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
