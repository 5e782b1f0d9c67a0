package com.meta.router.interfaces.business.login;

import android.content.Context;

import com.meta.router.interfaces.business.home.IModuleApi;

/** 登录模块: opens the login page, for a game when its package name is given. */
public interface ILoginModule extends IModuleApi {
    void gotoLogin(Context context, String fromGamePackageName);
}
