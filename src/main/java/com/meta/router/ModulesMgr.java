/*
 * Singleton that maps a requested module interface class to an implementation, building a new home
 * or login implementation object on every call.
 */
package com.meta.router;

import com.meta.router.impl.HomeModuleImpl;
import com.meta.router.impl.LoginModuleImpl;
import com.meta.router.interfaces.business.home.IHomeModule;
import com.meta.router.interfaces.business.home.IModuleApi;
import com.meta.router.interfaces.business.login.ILoginModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * 业务模块能力获取
 */
public final class ModulesMgr {
    public static final ModulesMgr INSTANCE = new ModulesMgr();

    private ModulesMgr(){}

    /**
     * Checks home before login, so a class assignable to both gets the home implementation; any
     * other class gets null.
     */
    public final <T extends IModuleApi> IModuleApi get(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        if (IHomeModule.class.isAssignableFrom(clazz)) {
            return new HomeModuleImpl();
        }
        if (ILoginModule.class.isAssignableFrom(clazz)) {
            return new LoginModuleImpl();
        }
        return null;
    }

}
