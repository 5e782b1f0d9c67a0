package com.meta.router.interfaces.business.home;

import android.content.Context;

/** 首页模块: back to the app's main screen. */
public interface IHomeModule extends IModuleApi {
    void goHome(Context context);
}
