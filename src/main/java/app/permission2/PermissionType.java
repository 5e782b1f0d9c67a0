/*
 * Maps each permission group to the Android permission strings requested together and a display
 * label.
 */
package app.permission2;

public enum PermissionType {
    EXTERNAL_STORAGE(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "存储"),
    FINE_LOCATION(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "位置"),
    COARSE_LOCATION(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, "位置"),
    PHONE_STATE(new String[]{"android.permission.READ_PHONE_STATE"}, "设备信息"),
    CAMERA(new String[]{"android.permission.CAMERA"}, "相机"),
    RECORD_AUDIO(new String[]{"android.permission.RECORD_AUDIO"}, "录音或麦克风");

    /**
     * EXTERNAL_STORAGE is the only entry with two permissions; FINE_LOCATION and COARSE_LOCATION
     * share the same label.
     */
    public final String[] permissions;
    public final String label;

    private PermissionType(String[] permissions, String label) {
        this.label = label;
        this.permissions = permissions;
    }
}
