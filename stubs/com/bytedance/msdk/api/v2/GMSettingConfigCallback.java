// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: told once the mediation config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
