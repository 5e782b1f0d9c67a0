// Stand-in for the Huawei EMUI framework's API cache manager (android.common.IHwApiCacheManagerEx),
// present only on Huawei ROMs. Declares the call the app makes.
package android.common;

public interface IHwApiCacheManagerEx {
    void disableCache();
}
