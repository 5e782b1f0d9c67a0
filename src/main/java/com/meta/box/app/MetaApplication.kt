package com.meta.box.app

import android.app.Application
import android.content.Context
import app.startup2.AppLifecycleImpl
import app.startup2.StartupCallback

/**
 * The app's Application: it hands its attach, create and exit to AppLifecycleImpl, which runs the
 * startup projects (attachContext while the context is attached, onCreate on create; the
 * onAgreeProtocol project runs once the user has agreed to the protocol).
 */
open class MetaApplication : Application() {

    private val lifecycle: StartupCallback by lazy { AppLifecycleImpl(this) }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        lifecycle.initStartup()
    }

    override fun onCreate() {
        super.onCreate()
        lifecycle.onCreate()
    }

    override fun onTerminate() {
        lifecycle.onExit()
        super.onTerminate()
    }
}
