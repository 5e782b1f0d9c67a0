/*
 * Gives callers the single shared AdConfigProviderImpl through its AdConfigProvider interface.
 */
package com.meta.android.bobtail.config.ad;

public class AdConfigManager {

    /**
     * 获取唯一广告配置Provider（加载时机自动管理）。
     */
    public static AdConfigProvider getInstance() {
        return AdConfigProviderImpl.getInstance();
    }
}
