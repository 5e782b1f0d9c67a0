/*
 * Implements a chat input bar as a vertical LinearLayout: an edit text with send, emoticon, image
 * and video buttons, an emoji tab bar filled by registered plugins, and a plugin panel whose
 * visibility is held in pluginPanelState. Opening the keyboard or one of the panels generally
 * hides the others. keyboardActive records whether the keyboard was last shown, and while it is
 * true, opening a panel is deferred 200 ms so the keyboard can close first. A global layout
 * listener detects the keyboard from the visible window frame, and onLayout reports to
 * extensionClickListener how far the bar has risen.
 */
package com.ly123.tes.mgs.im.panel

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.ly123.tes.mgs.im.R
import emoticon.EmoticonTabBar
import extension.DefaultExtensionState
import extension.DelayedEmoticonToggle
import extension.DelayedKeyboardShow
import extension.ExtensionClickListener
import extension.ExtensionPlugin
import extension.ExtensionState
import extension.ImageClickListener
import extension.InputKeyListener
import extension.InputTextWatcher
import extension.PluginPanelState
import extension.PluginRegistry
import extension.SendClickListener
import extension.VideoClickListener
import java.util.Locale

open class RongExtension : LinearLayout, View.OnClickListener, View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Created lazily by getRongExtensionState and only ever a DefaultExtensionState, so the casts
     * to that type below succeed.
     */
    private var extensionState: ExtensionState? = null
    var fragment: Fragment? = null

    val inputEditText: EditText
        get() = editText
    lateinit var editText: EditText

    var extensionClickListener: ExtensionClickListener? = null

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Only acts while the input has text and focus and no keyboard has been detected yet. The
        // calls below run once, on the layout pass that first detects the keyboard.
        override fun onGlobalLayout() {
            if (editText != null && editText.text.isNotEmpty() && editText.isFocused) {
                if (!keyboardShown) {
                    val rect = Rect()
                    editText.getWindowVisibleDisplayFrame(rect)
                    val screenHeight = editText.rootView.height
                    val minKeyboardHeight = editText.context.resources.getDimension(R.dimen.dp_50).toInt()
                    // The keyboard height is estimated as the root height minus the visible
                    // frame's bottom, and it must exceed twice dp_50. For example, if dp_50 is 150
                    // px, a 2400 px root with a visible bottom of 1500 gives 900 > 300, so the
                    // keyboard counts as shown.
                    if (screenHeight - rect.bottom > minKeyboardHeight * 2) {
                        keyboardShown = true

                        extensionClickListener?.onEditTextClick(editText)
                        showKeyboard()
                        hidePluginPanel()
                        updateEmoticonIcon()
                    }
                }
            }
        }
    }


    private var keyboardShown = false //监听软键盘是否已经弹出过
    /**
     * Public; it starts at 1, and onTouch sets it to 2.
     */
    var triggerMode = 1

    /**
     * Set true by showKeyboard and false by hideKeyboard; onClick reads it to decide whether a
     * panel must wait 200 ms.
     */
    private var keyboardActive = false
    /**
     * True while the next upward move of the bar should fire onExtensionExpanded. onLayout clears
     * it after one notification and sets it again once the top is back at or below its baseline.
     */
    private var expandedNotified = true

    /**
     * Top and bottom taken from the first layout whose top is not zero; later layouts are compared
     * against them.
     */
    private var baseTop = 0
    private var baseBottom = 0

    lateinit var emoticonPanel: EmoticonTabBar
    private lateinit var pluginList: List<ExtensionPlugin>

    lateinit var pluginPanelState: PluginPanelState
    lateinit var extensionBar: ViewGroup
    lateinit var inputEditView: View

    lateinit var sendButton: ImageView
    lateinit var emoticonToggle: ImageView
    lateinit var imageToggle: ImageView

    constructor(context: Context,attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RongExtension)
        typedArray.recycle()
        pluginList = PluginRegistry.plugins
        emoticonPanel = EmoticonTabBar()
        pluginPanelState = PluginPanelState()

        orientation = VERTICAL
        setBackgroundColor(context.resources.getColor(R.color.color_f4f4f6))

        //输入框区域以及表情、拓展按钮
        extensionBar = LayoutInflater.from(context).inflate(R.layout.view_rc_ext_extension_bar, null, false) as ViewGroup
        inputEditView = LayoutInflater.from(context).inflate(R.layout.view_rc_ext_input_edit_text, null, false)

        // The !! calls make construction fail at once if the bar layout lacks any of these ids.
        editText = extensionBar.findViewById<EditText>(R.id.rc_edit_text)!!
        sendButton = extensionBar.findViewById<ImageView>(R.id.rc_send_toggle)!!
        editText.setOnTouchListener(this)
        editText.addTextChangedListener(InputTextWatcher(this))
        editText.setOnKeyListener(InputKeyListener(this))
        editText.addOnAttachStateChangeListener(this)
        editText.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        sendButton.setOnClickListener(SendClickListener(this))

        emoticonToggle = extensionBar.findViewById<ImageView>(R.id.rc_emoticon_toggle)!!
        imageToggle = extensionBar.findViewById<ImageView>(R.id.img_chat_img)!!
        extensionBar.findViewById<ImageView>(R.id.img_chat_video)!!.setOnClickListener(VideoClickListener(this))
        imageToggle.setOnClickListener(ImageClickListener(this))
        emoticonToggle.setOnClickListener(this)


        addView(extensionBar)

        for (plugin in pluginList) {
            plugin.attachTo(editText);
        }
        for (plugin in pluginList) {
            val factories = plugin.getEmojiViewFactories()
            // Tabs are grouped under the plugin's canonical class name, which Java returns as null
            // for anonymous or local classes.
            emoticonPanel.putTabs(factories, plugin.javaClass.canonicalName)
        }

        inputEditView.visibility = View.GONE
        // Starts with the unselected send icon to match the empty input; toggleEmoticonPanel
        // switches it later according to the text.
        sendButton.setImageResource(R.drawable.imrongyun_icon_send_unsel)
    }

    /**
     * 重置相关的状态
     *
     */
    fun resetState(){
        // Closes the plugin panel and the emoji tabs before dropping the keyboard, so all three
        // end up closed.
        hidePluginPanel()
        updateEmoticonIcon()
        hideKeyboard()
    }

    /**
     * 更新表情按钮的图标
     *
     */
    fun updateEmoticonIcon() {
        val extensionState = getRongExtensionState() as DefaultExtensionState
        val toggle: ImageView = emoticonToggle;
        // Whatever the current state, this hides the emoji tab bar and restores the toggle's
        // default icon.
        emoticonPanel.setTabBarVisible(View.GONE)
        toggle.setImageResource(R.drawable.rc_emotion_toggle_selector)
    }

    /**
     * 隐藏键盘
     *
     */
    fun hideKeyboard() {
        if (editText != null) {
            val imm = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // After the hide request, focus is cleared and keyboardActive drops to false, so later
            // panel clicks open without delay.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        editText.clearFocus()
        keyboardActive = false
    }

    /**
     *
     * 隐藏插件面板
     */
    fun hidePluginPanel() {
        if (pluginPanelState != null) {
            // Only the visibility changes and isShown stays true, so the next plugin toggle reuses
            // the inflated view instead of inflating a new one.
            pluginPanelState.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.rc_plugin_toggle || view.id == R.id.rc_emoticon_toggle) {
            val extensionState = getRongExtensionState() as DefaultExtensionState
            val id = view.id
            //点击更多
            if (id == R.id.rc_plugin_toggle) {
                if (extensionClickListener != null) {
                    extensionClickListener?.onGameCardToggleClick(view, this)
                }
                // There are three cases. If the panel was never shown, it is inflated and opened;
                // if it is shown and visible, it closes and the keyboard opens; if it is shown but
                // hidden, it reopens.
                if (pluginPanelState.isShown) {
                    //插件面板已显示
                    var visibility = View.GONE
                    if (pluginPanelState.view != null) {
                        visibility = pluginPanelState.view!!.visibility
                    }
                    if (visibility == View.VISIBLE) {
                        //如果插件面板已经展开,则隐藏插件面板并打开键盘
                        pluginPanelState.visibility = View.GONE
                        showKeyboard()
                    } else {
                        emoticonToggle.setImageResource(R.drawable.rc_emotion_toggle_selector)
                        // keyboardActive must be read before hideKeyboard below resets it; when
                        // true, DelayedKeyboardShow runs on the view's handler 200 ms after the
                        // hide request.
                        if (keyboardActive) {
                            //代表键盘此时可见，延迟200ms等待键盘关闭再弹出的面板
                            handler.postDelayed(DelayedKeyboardShow(this), 200)
                        } else {
                            //代表键盘此时不可见
                            pluginPanelState.setVisibility(View.VISIBLE)
                        }
                        hideKeyboard()
                        updateEmoticonIcon()
                    }
                } else {
                    //如果插件面板未显示
                    emoticonToggle.setImageResource(R.drawable.rc_emotion_toggle_selector)

                    pluginPanelState.isShown = true
                    pluginPanelState.view = LayoutInflater.from(context)
                        .inflate(R.layout.view_rc_ext_plugin_pager, null)

                    // The height of 282 is in raw pixels, because LayoutParams takes sizes in
                    // pixels.
                    pluginPanelState.view?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 282)
                    pluginPanelState.setVisibility(View.VISIBLE)

                    //隐藏软键盘
                    hideKeyboard()
                    updateEmoticonIcon()
                }
                inputEditView.visibility = View.VISIBLE
            } else if (id == R.id.rc_emoticon_toggle) {
                if (extensionClickListener != null) extensionClickListener?.onEmoticonToggleClick(
                    view,
                    this
                )
                // Without an active keyboard the emoji panel toggles at once; in both branches the
                // plugin panel is hidden afterwards.
                if (keyboardActive) {
                    //当键盘为激活时关闭键盘
                    hideKeyboard()

                    //目前的做法是，当键盘显示的情况下，延迟200毫秒，弹出emoji plan。
                    val runnable = DelayedEmoticonToggle(extensionState, this)
                    handler.postDelayed(runnable, 200)
                } else {
                    toggleEmoticonPanel()
                }
                //隐藏扩展板块
                hidePluginPanel()
            }
        }
    }

    fun toggleEmoticonPanel() {
        // initView builds the tab bar only on the first open. Later calls alternate between
        // showing it with the keyboard icon and hiding it while reopening the keyboard.
        if (emoticonPanel.initialized) {
            if (emoticonPanel.getTabVisibility() == View.VISIBLE) {//显示表情高度，弹出键盘
                emoticonPanel.setTabBarVisible(View.GONE)
                emoticonToggle.isSelected = false
                emoticonToggle.setImageResource(R.drawable.rc_emotion_toggle_selector)
                //关闭表情栏后，直接弹起键盘
                showKeyboard()
            } else { //开启表情面板
                emoticonPanel.setTabBarVisible(View.VISIBLE)
                emoticonToggle.isSelected = true
                emoticonToggle.setImageResource(R.drawable.imrongyun_rc_keyboard_selector)
            }
        } else {//进入表情并第一次打开表情
            emoticonPanel.initView(this)
            emoticonPanel.setTabBarVisible(View.VISIBLE)
            emoticonToggle.isSelected = true
            emoticonToggle.setImageResource(R.drawable.imrongyun_rc_keyboard_selector)
        }

        //如果输入框有内容，显示高亮，否则灰度显示
        if (!TextUtils.isEmpty(editText.text)) {
            sendButton.setImageResource(R.drawable.imrongyun_icon_send_sel)
        } else {
            sendButton.setImageResource(R.drawable.imrongyun_icon_send_unsel)
        }
    }

    fun showKeyboard() {
        // The edit text gets focus before showSoftInput, which needs a focused view. The emoji
        // toggle is then deselected and keyboardActive is set, so onClick knows to delay panels.
        editText.requestFocus()
        if (editText != null) {
            val context = editText.context
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.requestFocus()
            imm.showSoftInput(editText, 0)
        }
        emoticonToggle.isSelected = false
        keyboardActive = true
    }

    fun setKeyBoardActive(keyBoardActive: Boolean) {
        // Lets other code correct keyboardActive when the keyboard changes without going through
        // showKeyboard or hideKeyboard.
        keyboardActive = keyBoardActive
    }


    fun getRongExtensionState(): ExtensionState {
        if (extensionState == null) {
            extensionState = DefaultExtensionState()
        }
        return extensionState as ExtensionState
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The first layout with a nonzero top only records the baseline below, so comparison
        // starts from the next layout.
        if (0 != baseTop) {
            if (baseTop > t) {
                //布局从无到出现的过程 OR 键盘的弹起过程
                val baseB = baseBottom
                // Once the top rises, the bar reports its height one time. If the bottom also
                // rose, it reports baseBottom - t: a baseline of 2000..2150 laid out at 1200..1350
                // gives 950. If the bottom stayed, for example at 1700..2150, it reports b - t =
                // 450.
                if (baseB > b && extensionClickListener != null && expandedNotified) {
                    //键盘未消失
                    expandedNotified = false
                    extensionClickListener?.onExtensionExpanded(baseB - t)
                } else if (expandedNotified && extensionClickListener != null) {
                    //布局出现时已进行onLayout
                    expandedNotified = false
                    extensionClickListener?.onExtensionExpanded(b - t)
                }
            } else if (!expandedNotified && extensionClickListener != null) {
                //键盘的收起过程
                expandedNotified = true
            }
        }

        // A top of zero is never stored, so the baseline keeps being retried until a layout starts
        // below the parent's top.
        if (0 == baseTop) {
            baseTop = t
            baseBottom = b
        }
    }

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing the listener stops keyboard detection once the edit text is detached.
        if (v === editText) {
            editText.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (triggerMode != 2) {
            triggerMode = 2
        }
        val extensionState = getRongExtensionState() as DefaultExtensionState
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            val _editText = editText
            if (extensionClickListener != null) {
                extensionClickListener?.onEditTextClick(_editText)
            }
            // On devices whose brand contains meizu, the touch only focuses the input and sets
            // keyboardActive, with no explicit showSoftInput call; other devices go through
            // showKeyboard.
            if (Build.BRAND.lowercase(Locale.getDefault()).contains("meizu")){
                _editText.requestFocus()
                emoticonToggle.isSelected = false
                keyboardActive = true
            } else {
                showKeyboard()
            }
            hidePluginPanel()
            updateEmoticonIcon()
        }
        // Returning false lets the edit text still handle the touch itself, for example to place
        // the cursor.
        return false
    }
}
