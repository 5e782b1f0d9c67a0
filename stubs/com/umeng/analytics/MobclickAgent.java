// Stand-in for the Umeng analytics agent (com.umeng.analytics.MobclickAgent), which can't be had
// here. It sends nothing; it keeps the signed-in profile.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private static volatile String profileId;

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String provider, String id) {
        profileId = id;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
