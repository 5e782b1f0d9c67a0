// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: the SDK's start-up settings (the log level).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }

    public int getLogLevel() { return logLevel; }
}
