package com.meta.box.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import app.startup.AppStartupTracker
import app.util2.StatusBarUtil
import com.meta.box.function.analytics.observer.LifecycleObserver
import com.meta.box.util.property.ViewBindingHost
import com.meta.box.util.property.ViewBindingLifecycleOwner

/**
 * Base for fragments whose view is the root of binding. The binding lifecycle owner exists
 * only between onCreateView and onDestroyView.
 */
abstract class BaseFragment : Fragment(), ViewBindingHost {

    open fun hasChildFragment(): Boolean {
        return false
    }

    /**
     * 生命周期对象
     */
    private var viewBindingLifecycleOwner: ViewBindingLifecycleOwner? = null
    private var isLoadFirstData = false

    /**
     * binding 是否存在没有异常
     */
    fun isBindingAvailable(): Boolean {
        return viewBindingLifecycleOwner != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that returns true gets no page LifecycleObserver. No reference to the
        // observer is kept here.
        if (!hasChildFragment()) {
            LifecycleObserver(this, getFragmentName())
        }
    }

    /**
     * 获取页面名称，当开启页面生命周期埋点，优先调用
     */
    abstract fun getFragmentName(): String

    /**
     * 获取ViewBinding
     */
    abstract val binding: ViewBinding

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tag = "Base " + getFragmentName()
        AppStartupTracker.begin(tag, "onCreateView")
        // Must be set before binding is read, because viewBindingLifecycleOwner() throws while
        // this field is null.
        viewBindingLifecycleOwner = ViewBindingLifecycleOwner()
        AppStartupTracker.end(tag, "onCreateView")
        // super.onCreateView is not called; the binding root becomes the fragment view.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The owner is told first and then cleared. After that, viewBindingLifecycleOwner() throws
        // and isBindingAvailable() returns false.
        viewBindingLifecycleOwner?.onDestroyView()
        viewBindingLifecycleOwner = null
    }

    override fun onDetach() {
        super.onDetach()
        // Reset only on detach. Recreating the view while attached skips loadFirstData, but a
        // fresh attach runs it again.
        isLoadFirstData = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (ColdLaunchTimer.trackingEnabled) {
            // Compares exact classes (by name: MainFragment builds on this class), so a subclass of
            // MainFragment also sets the value to 3.
            if (javaClass.name != "com.meta.box.ui.main.MainFragment") {
                ColdLaunchTimer.adShowStatus = 3
            }
        }

        // Reapplied on every resume, not only the first one.
        if (checkStatusBar()) {
            val isTextDark = isStatusBarTextDark()
            setStatusBarTextColor(isTextDark)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = "Base " + getFragmentName()
        AppStartupTracker.begin(tag, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        AppStartupTracker.step(tag, "onViewCreated", "super")
        // init always runs before loadFirstData, and each step is timed under the same tag.
        init()
        AppStartupTracker.step(tag, "onViewCreated", "init")
        if (!isLoadFirstData) {
            isLoadFirstData = true
            loadFirstData()
            AppStartupTracker.step(tag, "onViewCreated", "loadFirstData")
        }
        AppStartupTracker.end(tag, "onViewCreated")
    }

    /**
     * Fragment需要设置状态栏字体色的调用此方法
     */
    fun setStatusBarTextColor(isDark: Boolean) {
        // The names cross over: dark text maps to setLightStatusIcon. requireActivity() throws if
        // the fragment is not attached.
        if (isDark) {
            // 深色文字
            StatusBarUtil.setLightStatusIcon(requireActivity())
        } else {
            // 浅色文字
            StatusBarUtil.setDarkStatusIcon(requireActivity())
        }
    }

    /**
     * 是否需要改变状态栏字体色
     * 默认需要改变，如果不需要改变则重写此方法返回false即可
     */
    open fun checkStatusBar(): Boolean {
        return true
    }

    /**
     * 状态栏文字是否为深色，true为深色，false为浅色
     * 仅在checkStatusBar为true时生效
     */
    open fun isStatusBarTextDark(): Boolean {
        return true
    }

    /**
     * 加载数据，仅首次在onViewCreated中init之后执行
     */
    abstract fun loadFirstData()

    /**
     * 视图初始化
     */
    abstract fun init()

    override fun viewBindingLayoutInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun viewBindingLifecycleOwner(): ViewBindingLifecycleOwner {
        // Valid only between onCreateView and onDestroyView; outside that window this throws.
        return viewBindingLifecycleOwner ?: throw IllegalStateException("view not create or destroy")
    }
}
