// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: global settings (personalised ads on/off).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static volatile int personalizedState;

    /** 0 personalised ads on, 1 off. */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
