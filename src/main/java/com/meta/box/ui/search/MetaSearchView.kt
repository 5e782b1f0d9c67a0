/*
 * Provides a search bar view that inflates search_input_view and routes back, clear, search-button
 * and keyboard-search events to lambdas stored through setCallBack. A TextWatcher shows or hides
 * the clear icon and forwards the trimmed text on each edit. setText can detach that watcher for a
 * moment, so text set from code does not reach the change callback. clear detaches the watcher and
 * the editor action listener and nulls every callback. After that, only setText with removeWatcher
 * true re-attaches the watcher.
 */
package com.meta.box.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meta.box.party.R
import app.ui.handlers.setClickListenerDefault as clickDebounce
import app.ui.handlers.setClickListenerDefault as clickDefault
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault

class MetaSearchView : ConstraintLayout {

    /**
     * Receives the trimmed query. immediate is false when the search text is tapped and true when
     * the keyboard search action fires.
     */
    private var searchListens: ((content: String, immediate: Boolean) -> Unit)? = null
    private var backListens: (() -> Unit)? = null
    private var clearListens: (() -> Unit)? = null
    private var inputContentChange: ((String) -> Unit)? = null
    private var editQueryClickListens: (() -> Unit)? = null

    private val queryTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Reads and trims the field's current text instead of using s. Whitespace-only input
        // therefore counts as empty: the clear icon hides and inputContentChange gets "".
        override fun afterTextChanged(s: Editable?) {
            val content = editQuery?.text.toString().trim()
            if (content.isEmpty()) {
                imgClear?.hide()
                inputContentChange?.invoke(content)
            } else {
                imgClear?.setVisibleAnimatedDefault()
                inputContentChange?.invoke(content)
            }
        }
    }

    private lateinit var imgBack: View
    private var editQuery: EditText? = null
    private var imgClear: ImageView? = null
    private lateinit var tvSearch: TextView

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    /**
     * Inflates the layout into this view before looking up children. requireViewById throws if
     * img_back or tv_search is absent, while edit_query and img_clear stay nullable.
     */
    init {
        View.inflate(context, R.layout.search_input_view, this)
        imgBack = requireViewById(R.id.img_back)
        editQuery = findViewById(R.id.edit_query)
        imgClear = findViewById(R.id.img_clear)
        tvSearch = requireViewById(R.id.tv_search)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility") //onTouch return false
    private fun initView() {
        // Only notifies clearListens and does not empty the field itself; clearText does that.
        imgClear?.setOnClickListener {
            clearListens?.invoke()
        }
        // Sends the trimmed query with immediate false, passing 1000 to the click helper.
        tvSearch.clickDebounce(1000) {
            val query = editQuery?.text.toString().trim()
            searchListens?.invoke(query, false)
        }
        imgBack.clickDefault { backListens?.invoke() }
        // Fires editQueryClickListens only on ACTION_DOWN, so a tap reports once. Returning false
        // lets the EditText still handle the touch for focus and the cursor.
        editQuery?.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                editQueryClickListens?.invoke()
            }
            false
        }
        editQuery?.addTextChangedListener(queryTextWatcher)
        // Consumes only IME_ACTION_SEARCH, reporting the trimmed query with immediate true. Other
        // actions return false and keep their default handling.
        editQuery?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = editQuery?.text.toString().trim()
                searchListens?.invoke(query, true)
                true
            } else false
        }
    }

    private fun setTextImpl(text: String?) {
        editQuery?.setText(text)
        // Puts the cursor after the new text, or at 0 when text is null.
        editQuery?.setSelection(text?.length ?: 0)
    }

    fun clear() {
        // Leaves the click and touch listeners in place, but with every callback nulled by
        // setCallBack() they no longer reach a caller.
        editQuery?.setOnEditorActionListener(null)
        editQuery?.removeTextChangedListener(queryTextWatcher)
        setCallBack( )
    }

    /**
     * Goes through the removeWatcher path, so emptying the field does not call inputContentChange
     * and the clear icon is set to GONE directly.
     */
    fun clearText() {
        setText("",true)
    }

    fun getEditQueryView() = editQuery

    fun hideClearBtn() {
        imgClear?.hide()
    }

    fun setCallBack(
        searchListens: ((content: String, immediate: Boolean) -> Unit)? = null,
        backListens: (() -> Unit)? = null,
        clearListens: (() -> Unit)? = null,
        inputContentChange: ((String) -> Unit)? = null,
        editQueryClickListens: (() -> Unit)? = null
    ) {
        this.searchListens = searchListens
        this.backListens = backListens
        this.clearListens = clearListens
        this.editQueryClickListens = editQueryClickListens
        this.inputContentChange = inputContentChange
    }

    /**
    * removeWatcher 如果需要使用setText的话 看一下需不需要移除watcher
    * */
    fun setText(text: String?, removeWatcher: Boolean = false) {
        // Detaches the watcher around the write so no change callback fires, then sets the clear
        // icon by hand from the untrimmed text. "  " shows the icon here, while the watcher would
        // hide it.
        if (removeWatcher) {
            editQuery?.removeTextChangedListener(queryTextWatcher)
            setTextImpl(text)
            imgClear?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            editQuery?.addTextChangedListener(queryTextWatcher)
        } else {
            // Here the watcher stays attached, so it runs and passes the trimmed text to
            // inputContentChange.
            setTextImpl(text)
        }

    }
}
