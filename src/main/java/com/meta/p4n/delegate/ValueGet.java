package com.meta.p4n.delegate;

import app.hotfix2.HotfixConfig;

import logging.Logger2;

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
        Object value = HotfixConfig.getValueGetter().invoke(stubKey);
        if (DEBUG) {
            Logger2.appLog.debug("get result %s for %s", value, stubKey);
        }
        return (T) value;
    }

}
