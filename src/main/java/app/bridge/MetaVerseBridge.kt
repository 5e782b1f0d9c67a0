/*
 * Implements the SDK facade over the core library. Its status queries avoid the core in the main
 * process until the dex loads, except version when MVCore.logTag is empty. Listener setters defer
 * their work through MVCore until the dex loads, then hand the core reflective proxies that route
 * its calls into the caller's lambdas. Lifecycle events are registered with the core once and
 * fanned out to a lazily built set of dispatchers bound to this bridge. Every listener set the
 * caller configures is kept in a list that getCallbackList exposes.
 */
package app.bridge

import android.app.Activity
import android.util.Log
import app.util2.PackageUtils
import com.meta.verse.lib.Callbacks
import com.meta.verse.lib.MVConstant
import com.meta.verse.lib.MetaVerseCore
import org.json.JSONObject
import java.lang.reflect.Proxy

class MetaVerseBridge : MetaVerseSdk {
    /**
     * This is set by the first setEventListener call, so later calls only append to the list.
     */
    private var lifecycleRegistered = false
    /**
     * The list is created on first access through ListSupplier and holds every caller-configured
     * set; copy-on-write lets it be iterated while sets are being added.
     */
    private val callbackListLazy = lazy(ListSupplier)
    /**
     * This dispatcher set is separate from the caller-supplied sets and is built on the first
     * lifecycle event; each of its handlers receives this bridge.
     */
    private val configLazy = lazy({
        ActivityEventListeners().apply {
            primaryHandler = PrimaryEventDispatcher(this@MetaVerseBridge)
            secondaryHandler = SecondaryEventDispatcher(this@MetaVerseBridge)
            tertiaryHandler = TertiaryEventDispatcher(this@MetaVerseBridge)
            quaternaryHandler = QuaternaryEventDispatcher(this@MetaVerseBridge)
            quinaryHandler = QuinaryEventDispatcher(this@MetaVerseBridge)
            senaryHandler = SenaryEventDispatcher(this@MetaVerseBridge)
            septenaryHandler = SeptenaryEventDispatcher(this@MetaVerseBridge)
        }
    })

    /**
     * In the main process before the dex loads, this logs a stack trace and returns a non-empty
     * logTag. If logTag is empty, it still falls through to the core.
     */
    override fun version(): String {
        if (MVCore.isMainProcess() && !MVCore.sDexLoaded) {
            timber.log.Timber.Forest.d("MVCore version() ${MVCore.logTag} \n ${Log.getStackTraceString(RuntimeException())}")
            if (MVCore.logTag.isNotEmpty()) {
                return MVCore.logTag
            }
        }
        return MetaVerseCore.get().version()
    }

    /**
     * In the main process before the dex loads, this returns "" without querying the core;
     * available() likewise returns false in that case.
     */
    override fun sdkName(): String {
        if (MVCore.isMainProcess() && !MVCore.sDexLoaded) {
            return ""
        }
        return MetaVerseCore.get().engineVersion()
    }

    override fun available(): Boolean {
        if (MVCore.isMainProcess() && !MVCore.sDexLoaded) {
            return false
        }
        return MetaVerseCore.get().available()
    }

    override fun setInitListener(listener: (ValueListeners) -> Unit) {
        MVCore.runOnDexLoaded(OutBridgeRegistrar(listener))
    }

    override fun setLoginListener(listener: (ConfigDefaults) -> Unit) {
        MVCore.runOnDexLoaded(InBridgeRegistrar(listener))
    }

    /**
     * This and the next two setters share one pattern: once the dex loads, the lambda is wrapped
     * in an InvocationHandler and the core receives a proxy of the matching Callbacks interface.
     */
    override fun setMessageListener(callback: (String, String, Map<String, Any>) -> Unit) {
        MVCore.runOnDexLoaded {
            MetaVerseCore.get().analytics(
                Proxy.newProxyInstance(
                    CallbackProxies::class.java.classLoader,
                    arrayOf(Callbacks.OnAnalyticsInvoker::class.java),
                    AnalyticsHandler(this@MetaVerseBridge, callback)
                ) as Callbacks.OnAnalyticsInvoker
            )
        }
    }

    override fun setActionListener(callback: (String, String, String, String) -> Unit) {
        MVCore.runOnDexLoaded {
            MetaVerseCore.get().crash(
                Proxy.newProxyInstance(
                    CallbackProxies::class.java.classLoader,
                    arrayOf(Callbacks.OnCrashInvoker::class.java),
                    CrashHandler(this@MetaVerseBridge, callback)
                ) as Callbacks.OnCrashInvoker
            )
        }
    }

    override fun setRequestHandler(callback: (String, Map<String, Any>) -> String) {
        MVCore.runOnDexLoaded {
            MetaVerseCore.get().abTest(
                Proxy.newProxyInstance(
                    CallbackProxies::class.java.classLoader,
                    arrayOf(Callbacks.OnAbTestInvoker::class.java),
                    AbTestHandler(this@MetaVerseBridge, callback)
                ) as Callbacks.OnAbTestInvoker
            )
        }
    }

    /**
     * Each call appends its freshly filled set to the list before the one-time check, so later
     * calls still add their sets.
     */
    override fun setEventListener(listener: (ActivityEventListeners) -> Unit) {
        val listeners = ActivityEventListeners()
        listener.invoke(listeners)
        callbackListLazy.value.add(listeners)
        // The game activity callback is registered with the core only once.
        if (lifecycleRegistered) return
        lifecycleRegistered = true
        MetaVerseCore.get().registerGameActivity(
            CallbackProxies.gameActivityCallback { activity: Activity, lifecycle: String, step: String? ->
                if (lifecycle != MVConstant.ON_ANY && step == MVConstant.ON_AFTER) {
                    configLazy.value.senaryHandler.invoke(activity, lifecycle)
                }
                if (lifecycle == MVConstant.ON_CREATE && step == MVConstant.ON_AFTER) {
                    configLazy.value.quaternaryHandler.invoke(activity, lifecycle)
                } else if (lifecycle == MVConstant.ON_START && step == MVConstant.ON_AFTER) {
                    configLazy.value.quinaryHandler.invoke(activity, lifecycle)
                } else if (lifecycle == MVConstant.ON_RESUME && step == MVConstant.ON_AFTER) {
                    configLazy.value.primaryHandler.invoke(activity, lifecycle)
                } else if (lifecycle == MVConstant.ON_PAUSE && step == MVConstant.ON_AFTER) {
                    configLazy.value.secondaryHandler.invoke(activity, lifecycle)
                } else if (lifecycle == MVConstant.ON_STOP && step == MVConstant.ON_AFTER) {
                    configLazy.value.septenaryHandler.invoke(activity, lifecycle)
                } else if (lifecycle == MVConstant.ON_DESTROY && step == MVConstant.ON_AFTER) {
                    configLazy.value.tertiaryHandler.invoke(activity, lifecycle)
                }
            }
        )
    }

    /**
     * After the dex loads and the core is initialized, this sends {"action": OP_USE_VERSION,
     * "data": {"version": version}} as a string to OptionalCallAction together with the callback.
     */
    override fun requestOptional(version: String, callback: (String) -> Unit) {
        MVCore.runWhenDexLoaded {
            MVCore.runWhenInitialized(
                OptionalCallAction(
                    JSONObject().apply {
                        put("action", MVConstant.OP_USE_VERSION)
                        put("data", JSONObject().apply {
                            with(mapOf("version" to version)) {
                                forEach {
                                    put(it.key, it.value)
                                }
                            }
                        })
                    }.toString(),
                    callback
                )
            )
        }
    }

    companion object {
        /**
         * This creates the list on first access if setEventListener has not already done so.
         */
        @JvmStatic
        fun getCallbackList(bridge: MetaVerseBridge): List<ActivityEventListeners> = bridge.callbackListLazy.value
    }
}
