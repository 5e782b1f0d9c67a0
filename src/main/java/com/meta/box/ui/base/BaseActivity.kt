/*
 * Base activity that inflates its layout from a subclass-supplied view binding, traces each
 * lifecycle stage, and relays new intents to lifecycle-bound callbacks. onCreate creates a
 * ViewBindingLifecycleOwner before asking getBinding() for the root view, and onDestroy tears it
 * down and clears it, so viewBindingLifecycleOwner() works only between those two calls and
 * isAvailable() reports that same window. Callbacks registered through observerOnNewIntentCallback
 * live in a lazily built LifecycleCallback; onNewIntent wraps the intent in IntentDispatchAction
 * and dispatches it to them before the framework handling runs.
 */
package com.meta.box.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.startup.AppStartupTracker
import com.efs.sdk.launch.LaunchManager
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.property.ViewBindingHost
import com.meta.box.util.property.ViewBindingLifecycleOwner

abstract class BaseActivity : AppCompatActivity(), ViewBindingHost {
    private var viewBindingLifecycleOwner: ViewBindingLifecycleOwner? = null

    /**
     * Built by NewIntentCallbackFactory on first use, so an activity that never observes or
     * receives a new intent creates no callback store.
     */
    private val onNewIntentCallback: LifecycleCallback<(Intent) -> Unit> by lazy(NewIntentCallbackFactory.instance)

    abstract val binding: ViewBinding

    fun isAvailable(): Boolean {
        return viewBindingLifecycleOwner != null
    }

    fun observerOnNewIntentCallback(callback: (Intent) -> Unit) {
        // Passes this activity along with the callback, tying the registration to the activity's
        // lifecycle.
        onNewIntentCallback.observe(this, callback)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // The start and end marks bracket the whole setup, including view inflation and
        // setContentView.
        AppStartupTracker.begin("BaseActivity", "onCreate")
        super.onCreate(savedInstanceState)
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // Must be set before binding is read below, since viewBindingLifecycleOwner() throws while
        // the field is null.
        viewBindingLifecycleOwner = ViewBindingLifecycleOwner()
        setContentView(binding.root)
        AppStartupTracker.end("BaseActivity", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because the field stays null if onCreate never reached its assignment.
        viewBindingLifecycleOwner?.onDestroyView()
        viewBindingLifecycleOwner = null
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        // Observers get the intent before super.onNewIntent runs; nothing here replaces the intent
        // returned by getIntent().
        onNewIntentCallback.runOnMainThread(IntentDispatchAction(intent))
        super.onNewIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
        LaunchManager.onTracePage(this, "page_onReStart", true)
    }

    override fun onResume() {
        super.onResume()
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        super.onStart()
        LaunchManager.onTracePage(this, "page_onStart", true)
    }

    override fun onStop() {
        super.onStop()
        LaunchManager.onTracePage(this, "page_onStop", true)
    }

    override fun viewBindingLayoutInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun viewBindingLifecycleOwner(): ViewBindingLifecycleOwner {
        // Thrown before onCreate or after onDestroy; callers unsure of timing can check
        // isAvailable() first.
        return viewBindingLifecycleOwner ?: throw IllegalStateException("view not create or destroy")
    }
}
