// Stand-in for miuix.os.Build, the build facts of Xiaomi's MIUI SDK, which exists only on Xiaomi
// devices. Here the device is no international MIUI build.
package miuix.os;

public class Build {
    public static final boolean IS_INTERNATIONAL_BUILD = false;
}
