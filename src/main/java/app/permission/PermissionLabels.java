/*
 * Maps Android permission names to Chinese display labels through a lazily created singleton.
 */
package app.permission;

import android.Manifest;

import java.util.HashMap;

public class PermissionLabels {

    public static synchronized PermissionLabels getInstance() {
        if (instance == null) {
            synchronized (PermissionLabels.class) {
                if (instance == null) {
                    instance = new PermissionLabels();
                }
            }
        }
        return instance;
    }

    public static PermissionLabels instance;

    /**
     * Static, yet filled by an instance initializer, so it stays empty until getInstance() first
     * creates an instance.
     */
    public static HashMap<String, String> labels = new HashMap<>();

    {
        labels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        labels.put(Manifest.permission.CAMERA, "相机");
        labels.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        labels.put(Manifest.permission.READ_PHONE_STATE, "读取设备状态");
    }

    public String getLabel(String permission) {
        // Returns null for any permission other than the four entries.
        return labels.get(permission);
    }
}
