/*
 * Looks up a value by string key through HotfixConfig.valueGet and returns it cast to the caller's
 * expected type, logging the pair when DEBUG is on.
 */
package com.meta.p4n.delegate;

import app.hotfix2.HotfixConfig;

import timber.log.Timber;

/**
 * 按 key 取值
 */
public class ValueGet {
    // 是否打印debug
    public static volatile boolean DEBUG = false;

    /**
     * 根据 key 获取对应的值
     */
    public static <T> T invoke(String stubKey, Object... paramContext) {
        Object value = HotfixConfig.valueGet.invoke(stubKey);
        if (DEBUG) {
            Timber.Forest.d("get result %s for %s", value, stubKey);
        }
        return (T) value;
    }

}
