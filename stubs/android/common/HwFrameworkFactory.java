// Stand-in for the Huawei EMUI framework factory (android.common.HwFrameworkFactory), present only on
// Huawei ROMs. Answers as a device without the Huawei framework: there is no API cache manager.
package android.common;

public class HwFrameworkFactory {
    public static IHwApiCacheManagerEx getHwApiCacheManagerEx() {
        return null;
    }
}
