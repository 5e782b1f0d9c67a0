package com.meta.router.interfaces.business.home;

/** A business module that ModulesMgr hands out by its interface. */
public interface IModuleApi {
}
