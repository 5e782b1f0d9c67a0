package com.meta.android.bobtail.manager.bean;

/**
 * Splash ad style from the SDK's business config: the standard style takes clicks only on the
 * jump tip and asks before a download.
 */
public class SplashAdConfigBean {

    private boolean standard = true;

    public boolean isStandard() {
        return standard;
    }
}
