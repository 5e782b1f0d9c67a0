/*
 * Shows one WebView for a URL passed through navigation arguments, with an optional toolbar,
 * status bar placeholder and bottom share panel. On the first init it creates the WebView,
 * resolves the URL's domain, configures settings and the JS bridge, then loads the page. When the
 * view is recreated and the WebView field is already set, it reattaches that WebView without
 * reloading it. The page-load callback built in onCreate either reveals the page or, for certain
 * network and server errors, shows a retry view and swaps originWebUrl for a resolved domain. Back
 * presses walk WebView history first, then choose between finishing the activity, resuming a game
 * and navigating up.
 */
package com.meta.box.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Pandora as Analytics
import com.meta.box.BuildConfig
import com.meta.box.party.R
import com.meta.box.databinding.FragmentWebBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.web.jsinterfaces.JsBridgeHelper
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.umeng.umcrash.UMCrash
import app.domain.DomainInteractor
import app.analytics2.EventNames
import app.error.InvalidConfigException
import app.metaverse.MetaVerseLaunchGameInteractor
import jsapi.JsBridgeApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.context.GlobalContext
import app.ui.handlers.toast
import app.util2.NetworkMonitor
import app.ui.handlers.setClickListenerDefault as clickDefault
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault
import app.lifecycle.VirtualCore
import app.webview.FileChooserChromeClient
import app.webview.PageLoadWebViewClient

class WebFragment : BaseFragment() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_URL = "KEY_URL"
    }

    override fun getFragmentName(): String = "Web页"

    private val args by navArgs<WebFragmentArgs>()

    /********* 会改变的ui效果 **********/
    //是否显示标题栏
    private var isShowTitle = true

    // 启动应用的包名
    var gamePackageName: String?  = null

    override val binding: FragmentWebBinding by LifecycleViewBindingProperty {
        FragmentWebBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Created once per fragment instance in init and kept across view recreation; whether it is
     * initialized is what init uses to detect a cached WebView.
     */
    private lateinit var mWebView: WebView
    /**
     * The URL that is loaded and retried: empty until init sets it from args.url after domain
     * resolution, and rewritten by onLoadingError.
     */
    private var originWebUrl = ""
    private var statusBarColor: String? = null
    private var isShowMetaAppShare: Boolean = false
    private lateinit var bottomShareView: View
    private var isShowStatusBar = true

    /**
     * ensureWebView runs before ensureBottomShareView so the share panel is added to the same
     * FrameLayout after the WebView and draws on top of it.
     */
    private fun setupViews() {
        binding.tvTitle.text = args.title
        setToolbarVisible(isShowTitle)
        timber.log.Timber.Forest.i("init fragment: url=%s", originWebUrl)
        ensureWebView()
        ensureBottomShareView()
        this.setStatusBar()
        /***********非调试模式***************/
        WebView.setWebContentsDebuggingEnabled(false)
    }

    @SuppressLint("JavascriptInterface")
    private fun setupWebView(webView: WebView) {
        val webViewSettings = webView.settings
        // The bridge is registered under "MetaX", and onDestroy removes it under that same name.
        webView.addJavascriptInterface(JsBridgeApi(JsBridgeHelper(this, webView)), "MetaX")
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webViewSettings.javaScriptEnabled = true
        /**打开本地缓存提供JS调用*/
        webViewSettings.domStorageEnabled = true
        webViewSettings.databaseEnabled = true
        webViewSettings.databasePath = "/data/data"
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        webViewSettings.setSupportMultipleWindows(true)
        webViewSettings.allowFileAccess = true // 设置允许访问文件数据
        webViewSettings.allowFileAccessFromFileURLs = false
        webViewSettings.mediaPlaybackRequiresUserGesture = false
        //设置默认的文本编码名称
        webViewSettings.defaultTextEncodingName = "UTF-8"
        // 禁止app自动保存密码
        webViewSettings.savePassword = false
        // 如果当前页面是https 打开http的图片
        webViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webViewSettings.safeBrowsingEnabled = true
        }
        // Appends to whatever agent string is already set, so calling this twice would add the
        // suffix twice; ensureWebView only calls it for a freshly created WebView.
        webViewSettings.userAgentString =
            webViewSettings.userAgentString + " MetaApp3" + "/" + BuildConfig.META_VERSION_CODE
    }


    private var defaultWebChromeClient: FileChooserChromeClient? = null

    private fun ensureWebView() {
        // onDestroyView detached the WebView from its old parent, which lets this addView succeed
        // after the view is recreated.
        binding.flWebContainer.addView(mWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mWebView.webChromeClient = defaultWebChromeClient
        // Relies on onCreate having created the client, so it must not run after onDestroy has
        // cleared it.
        mWebView.webViewClient = defaultWebViewClient!!
        // Retry loads originWebUrl, which onLoadingError may already have replaced with a URL on a
        // resolved domain.
        binding.vLoading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                mWebView.loadUrl(originWebUrl)
            }
        }
        // A cached WebView keeps its settings and its loaded page, so it is neither set up again
        // nor reloaded.
        if (!isWebViewCache) {
            this.setupWebView(mWebView)
            timber.log.Timber.Forest.i("will load url = %s", originWebUrl)
            mWebView.loadUrl(originWebUrl)
        }
    }

    private var isWebViewCache = false

    private fun onLoadingError(webView: WebView) {
        webView.hide()
        binding.vLoading.setVisibleAnimatedDefault()
        binding.vLoading.showNetError()
        // The failing host is reported before originWebUrl is replaced, so the report names the
        // domain that actually failed.
        reportErrorHost(originWebUrl)
        originWebUrl = replaceToAvailableWebUrl(originWebUrl)
    }

    private fun registerListeners() {
        binding.toolbar.setNavigationOnClickListener {
            goBack()
        }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and registered
        // again on each init.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBack()
        }
    }

    fun goBack() {
        if (mWebView.canGoBack()) {
            // In share mode, going back from a page on the share site shows the bottom panel
            // again, undoing the skip button that hid it.
            if (isShowMetaAppShare) {
                val url = mWebView.url.orEmpty()
                if (url.startsWith("https://m.webshare.example/")) {
                    bottomShareView.setVisibility(View.VISIBLE)
                }
            }
            mWebView.goBack()
        } else {
            // The returns inside this inline lambda exit goBack. Any exception thrown by the
            // navigation logic ends in finishing the activity.
            runCatching {
                if (args.isCommunity) {
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).checkClickBackPressed()
                    } else {
                        requireActivity().finish()
                    }
                    return
                }
                // A missing "from" argument counts as "inner".
                val from = args.from ?: "inner"
                val packageName = args.gamePackageName
                // Inner play with a game package resumes or launches that game before leaving this
                // screen.
                if (!packageName.isNullOrBlank() && from == "inner") {
                        // 内玩：返回游戏
                    VirtualCore.resumeOrLaunchApp(packageName)
                    findNavController().navigateUp()
                    return
                }
                // The "ts" case only updates the room info and then falls through to the ordinary
                // navigateUp below.
                if (!packageName.isNullOrBlank() && from == "ts") {
                    GlobalContext.get().get<MetaVerseLaunchGameInteractor>().updateRoomInfo(args.gamePackageName!!)
                }
                findNavController().navigateUp()
            }.onFailure {
                requireActivity().finish()
            }
        }
    }

    private var defaultWebViewClient: PageLoadWebViewClient? = null

    /** The page now shown: the one last started, or before that the one asked for. */
    val pageUrl: String get() = defaultWebViewClient?.pageUrl ?: originWebUrl

    /**
     * 默认走正式地址，报错时重新获取地址
     */
    private fun replaceToAvailableWebUrl(oldUrl: String): String {
        // Declared outside the try block so the failure log can include the resolved value.
        var newUrl = ""
        try {
            val httpUrl = oldUrl.toHttpUrl()
            val domainUrl = "${httpUrl.scheme}://${httpUrl.host}/"
            newUrl = DomainInteractor.resolveDomain(domainUrl)
            // When the resolver returns the same domain, the original URL is kept untouched.
            if (domainUrl == newUrl) return oldUrl
            val domainHttpUrl = newUrl.toHttpUrl()
            return httpUrl.newBuilder()
                .scheme(domainHttpUrl.scheme)
                .host(domainHttpUrl.host)
                .build()
                .toString()
        } catch (e: Exception) {
            // When either URL cannot be parsed, the failure is logged and the old URL is returned
            // unchanged.
            UMCrash.generateCustomLog(InvalidConfigException("old:$oldUrl--new:$newUrl"), "HttpScheme")
        }
        return oldUrl
    }

    /**
     * Reports only the scheme and host of the failing URL; a parse failure is logged and otherwise
     * ignored.
     */
    private fun reportErrorHost(url: String) {
        runCatching {
            val httpUrl = url.toHttpUrl()
            val domainUrl = "${httpUrl.scheme}://${httpUrl.host}/"
            DomainInteractor.logDomain(domainUrl)
        }.onFailure {
            timber.log.Timber.e(it, "Failed to report error host url:%s", url)
        }
    }

    /**
     * The color is applied only while the placeholder is shown and a color string was given.
     */
    private fun setStatusBar() {
        binding.statusPlacedHolder.setVisibleAnimatedDefault(isShowStatusBar)
        if (isShowStatusBar) {
            statusBarColor?.let {
                setStatusBarColor(it)
            }
        }
    }

    /**
     * Stores the flag as well, so a later view recreation restores this choice instead of the
     * argument value.
     */
    fun setToolbarVisible(isShowTitle: Boolean) {
        this.isShowTitle = isShowTitle
        binding.toolbar.isVisible = this.isShowTitle
    }

    fun isToolbarVisible() = binding.toolbar.isVisible

    override fun init() {
        // The fragment instance outlives its view, so on a second init the WebView exists and the
        // arguments are not read again.
        if (::mWebView.isInitialized) {
            isWebViewCache = true
        } else {
            mWebView = WebView(requireContext())
            originWebUrl = replaceToAvailableWebUrl(args.url)
            isShowTitle = args.showTitle
            statusBarColor = args.statusBarColor
            isShowMetaAppShare = args.isMetaAppShare
            isShowStatusBar = args.showStatusBar
            gamePackageName = args.gamePackageName
        }
        setupViews()
        registerListeners()
    }

    private fun ensureBottomShareView() {

        // When share mode is off, bottomShareView stays uninitialized; goBack touches it only when
        // share mode is on.
        if (!isShowMetaAppShare) return
        bottomShareView =
            View.inflate(context, R.layout.view_web_bottom_share, null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.BOTTOM
        binding.flWebContainer.addView(
            bottomShareView, lp
        )
        val tvShare = bottomShareView.findViewById<View>(R.id.tv_web_share)!!
        tvShare.clickDefault {
            Analytics.instance.createEvent(EventNames.brandVideoButtonShare).send()
            //分享链接
            runCatching {
                val shareLink =
                    "https://m.webshare.example/${getString(R.string.web_meta_app_share_content)}"
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, shareLink.toString())
                share.type = "text/plain"
                startActivity(Intent.createChooser(share, "分享到"))
            }.exceptionOrNull()?.let {
                timber.log.Timber.Forest.d(it.message)
            }
        }
        val tvSkip = bottomShareView.findViewById<View>(R.id.tv_web_skip)!!
        // Loads the share site's home page and hides the panel until goBack shows it again.
        tvSkip.clickDefault {
            Analytics.instance.createEvent(EventNames.brandVideoButtonJump).send()
            //跳转首页
            mWebView.loadUrl("https://m.webshare.example/")
            bottomShareView.setVisibility(View.GONE)
        }
    }

    override fun loadFirstData() {
    }

    /**
     * Both clients are created once per fragment instance, so they survive view recreation and
     * ensureWebView can reattach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultWebChromeClient = FileChooserChromeClient(this) {
            timber.log.Timber.Forest.e("android 6.0 below error")
            if (::mWebView.isInitialized) {
                onLoadingError(mWebView)
            }
        }
        // The callback can fire when no WebView exists, so every branch checks initialization
        // first.
        defaultWebViewClient = PageLoadWebViewClient(this) { isSuccess, errorCode ->
            if (::mWebView.isInitialized) {
                if (isSuccess) {
                    //内容页开启
                    mWebView.setVisibleAnimatedDefault()
                    binding.vLoading.hide()
                } else {
                    timber.log.Timber.Forest.e("errorCode = %s", errorCode)
                    // Only host lookup, connect and timeout errors, code 409 and codes of 500 or
                    // more show the error view: 503 triggers onLoadingError, while 404 is only
                    // logged.
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT ||
                        errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == 409 || errorCode >= 500) {
                        onLoadingError(mWebView)
                    }
                }
            }
        }
    }

    /**
     * Tears the WebView down in order: blank the page, drop pending handler messages, detach it,
     * remove the bridge, reset the clients, then destroy it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mWebView.isInitialized) {
            // 释放WebView资源
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.handler?.removeCallbacksAndMessages(null)
            if (mWebView.parent != null) {
                (mWebView.parent as ViewGroup).removeView(mWebView)
            }
            mWebView.removeAllViews()
            mWebView.removeJavascriptInterface("MetaX")
            mWebView.webChromeClient = null
            mWebView.webViewClient = WebViewClient()
            mWebView.destroy()
        }
        defaultWebChromeClient = null
        defaultWebViewClient = null
        timber.log.Timber.Forest.i("-onDestroy-")
        // Reset so that a later init sets up and loads the WebView again instead of treating it as
        // cached.
        isWebViewCache = false
    }

    /**
     * Detaches the WebView without destroying it so the next view can reattach it; the clients are
     * reset so callbacks cannot reach the old view, and ensureWebView restores them.
     */
    override fun onDestroyView() {
        if (::mWebView.isInitialized) {
            mWebView.webChromeClient = null
            mWebView.webViewClient = WebViewClient()
            if (mWebView.parent != null) {
                (mWebView.parent as ViewGroup).removeView(mWebView)
            }
        }
        timber.log.Timber.Forest.i("-onDestroyView-")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        // pauseTimers is process-wide in the WebView API, so it pauses JavaScript timers in every
        // WebView, not just this one.
        mWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
        mWebView.resumeTimers()
    }

    /**
     * Returns false when Color.parseColor throws on a string it cannot parse, leaving the
     * background unchanged; "#FF0000" succeeds.
     */
    fun setStatusBarColor(colorStr: String): Boolean {
        return runCatching {
            binding.statusPlacedHolder.setBackgroundColor(Color.parseColor(colorStr))
        }.isSuccess
    }
}
