/*
 * Builds a search box from an inflated layout holding a text field, a clear icon and a search
 * button, and passes user actions to optional callbacks. Callers register the callbacks with
 * setCallBack. The search button and the keyboard search action both send the trimmed query. A
 * text watcher shows or hides the clear icon and reports each edit. setText with silent set to
 * true changes the text without the watcher firing, and clear detaches the listeners and drops
 * every callback.
 */
package com.meta.box.ui.parental

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.meta.box.party.R
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimatedDefault

/**
 * desc   : 游戏搜索框
 */
class MetaGameSearchView : ConstraintLayout {

    /**
     * Property initializers run before this body, so the views found here are not reset to null
     * afterwards, and queryTextWatcher already exists when initView runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.game_search_input_view, this)

        editQuery = findViewById(R.id.edit_query)
        imgClear = findViewById(R.id.img_clear)
        // Throws during construction if the layout has no tv_search view.
        tvSearch = findViewById<TextView>(R.id.tv_search)!!

        initView()
    }

    private var editQuery: EditText? = null
    private var imgClear: ImageView? = null
    private lateinit var tvSearch: TextView

    private var searchListens: ((String) -> Unit)? = null
    private var clearListens: (() -> Unit)? = null
    private var inputContentChange: ((String) -> Unit)? = null
    private var editQueryClickListens: (() -> Unit)? = null

    private val queryTextWatcher = QueryTextWatcher()

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The icon only notifies the caller; the text is not cleared here.
        imgClear?.setOnClickListener {
            clearListens?.invoke()
        }
        tvSearch.setClickListenerDefault(1000) {
            val query = editQuery?.text.toString().trim()
            searchListens?.invoke(query)
        }
        editQuery?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                editQueryClickListens?.invoke()
            }
            // Returning false lets the EditText still handle the touch, so focus and the cursor
            // behave as usual.
            return@setOnTouchListener false
        }
        editQuery?.addTextChangedListener(queryTextWatcher)
        // Returning true for the search action consumes it; other IME actions fall through to
        // default handling.
        editQuery?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = editQuery?.text.toString().trim()
                searchListens?.invoke(query)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Any argument left out resets that callback to null, so each call replaces all four
     * callbacks.
     */
    fun setCallBack(
        searchListens: ((String) -> Unit)? = null,
        clearListens: (() -> Unit)? = null,
        inputContentChange: ((String) -> Unit)? = null,
        editQueryClickListens: (() -> Unit)? = null
    ) {
        this.searchListens = searchListens
        this.clearListens = clearListens
        this.editQueryClickListens = editQueryClickListens
        this.inputContentChange = inputContentChange
    }

    private inner class QueryTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Reads the field rather than s and trims it, so text of only spaces hides the icon
            // and is reported as empty.
            val content = editQuery?.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                imgClear?.let {
                    it.hide()
                }
                inputContentChange?.invoke(content)
            } else {
                imgClear?.let {
                    it.setVisibleAnimatedDefault()
                }
                inputContentChange?.invoke(content)
            }
        }
    }

    private fun setTextImpl(text: String?) {
        editQuery?.setText(text)
        // Puts the cursor after the new text; null text puts it at position 0.
        editQuery?.setSelection(text?.length ?: 0)
    }

    fun clear() {
        editQuery?.setOnEditorActionListener(null)
        editQuery?.removeTextChangedListener(queryTextWatcher)
        // With no arguments, this sets all four callbacks to null.
        setCallBack()
    }

    fun clearText() {
        setText("", silent = true)
    }

    fun getEditQueryView(): EditText? {
        return editQuery
    }

    fun hideClearBtn() {
        imgClear?.hide()
    }

    fun setText(text: String?, silent: Boolean = false) {
        if (silent) {
            editQuery?.removeTextChangedListener(queryTextWatcher)

            setTextImpl(text)

            // Sets visibility directly without animation and checks the untrimmed text, so "  "
            // shows the icon here.
            imgClear?.isVisible = text.isNullOrEmpty() == false

            editQuery?.addTextChangedListener(queryTextWatcher)
        } else {
            setTextImpl(text)
        }
    }
}
