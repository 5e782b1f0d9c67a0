package com.meta.box.ui.view.richeditor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import com.meta.box.party.R
import com.meta.box.ui.view.richeditor.model.BlockImageSpanVm
import com.meta.box.ui.view.richeditor.model.IBlockImageSpanObtainObject
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import com.meta.box.ui.view.richeditor.span.CenterImageSpan
import kotlin.math.abs

/**
 * The post editor: plain text with image, video and game blocks in between, each block one object
 * character on a line of its own, drawn by a [CenterImageSpan]. [content] reads the text back as
 * the editor's blocks in order.
 */
class RichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** The fewest characters a post's title and body must have together (attribute minLength). */
    val getMinLength: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RichEditText)
        getMinLength = a.getInt(R.styleable.RichEditText_minLength, 0)
        a.recycle()
    }

    /** Marks a block's character with what it stands for and what a tap on it does. */
    private class BlockSpan(val vm: BlockImageSpanVm, val onClick: () -> Unit)

    /** The editor's blocks in order: the text between blocks (blank text left out) and each block. */
    val content: List<RichEditorBlock>
        get() {
            val editable = text ?: return emptyList()
            val blocks = mutableListOf<RichEditorBlock>()
            var start = 0
            editable.getSpans(0, editable.length, BlockSpan::class.java)
                .sortedBy { editable.getSpanStart(it) }
                .forEach { span ->
                    addTextBlock(blocks, editable.subSequence(start, editable.getSpanStart(span)))
                    blocks += RichEditorBlock().apply {
                        blockType = span.vm.spanObject.getType()
                        blockImageSpanObtainObject = span.vm.spanObject
                    }
                    start = editable.getSpanEnd(span)
                }
            addTextBlock(blocks, editable.subSequence(start, editable.length))
            return blocks
        }

    private fun addTextBlock(blocks: MutableList<RichEditorBlock>, part: CharSequence) {
        val blockText = part.toString().trim('\n')
        if (blockText.isNotBlank()) {
            blocks += RichEditorBlock().apply {
                blockType = "block_normal_text"
                text = blockText
            }
        }
    }

    /** Appends text as a text block at the end of the editor (a draft being restored). */
    fun insertBlockText(blockText: String) {
        append(blockText)
    }

    /** Inserts a game card (icon, name, size and download count) of width x height at the cursor. */
    fun insertGameCard(
        iconUrl: String?,
        appName: String?,
        size: String,
        downloadCount: String,
        height: Int,
        width: Int,
        spanVm: BlockImageSpanVm,
        onClick: () -> Unit
    ) {
        val span = CenterImageSpan(iconUrl.orEmpty(), appName.orEmpty(), size, downloadCount, this, placeholder(width, height), "game")
        insertSpan(span, spanVm, onClick)
    }

    /**
     * Inserts a picture or video block at the cursor, drawn across the editor's width with the
     * picture's own aspect ratio (width x height as the picture has them).
     */
    fun insertNetBlockImage(
        path: String,
        imgObj: IBlockImageSpanObtainObject,
        width: Int,
        height: Int,
        isFromDraft: Boolean,
        onClick: () -> Unit
    ) {
        val shownWidth = (this.width - paddingLeft - paddingRight).takeIf { it > 0 } ?: width
        val shownHeight = if (width > 0) (height.toLong() * shownWidth / width).toInt() else height
        val vm = BlockImageSpanVm(imgObj, shownWidth, shownHeight).also { it.isFromDraft = isFromDraft }
        insertSpan(CenterImageSpan(path, this, placeholder(shownWidth, shownHeight), imgObj.getType()), vm, onClick)
    }

    private fun placeholder(width: Int, height: Int): Drawable = GradientDrawable().apply {
        setColor(Color.LTGRAY)
        setSize(maxOf(width, 1), maxOf(height, 1))
        setBounds(0, 0, maxOf(width, 1), maxOf(height, 1))
    }

    private fun insertSpan(image: CenterImageSpan, vm: BlockImageSpanVm, onClick: () -> Unit) {
        val editable = text ?: return
        val at = if (selectionEnd in 0..editable.length) selectionEnd else editable.length
        val piece = SpannableStringBuilder()
        // a block stands on a line of its own
        if (at > 0 && editable[at - 1] != '\n') piece.append('\n')
        val spanAt = piece.length
        piece.append(OBJECT_CHAR)
        piece.setSpan(image, spanAt, spanAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        piece.setSpan(BlockSpan(vm, onClick), spanAt, spanAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        piece.append('\n')
        editable.insert(at, piece)
        setSelection(at + piece.length)
    }

    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // a tap on a block opens it (the picture's preview, the video's player)
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        if (event.action == MotionEvent.ACTION_UP && layout != null &&
            abs(event.x - downX) <= slop && abs(event.y - downY) <= slop) {
            val offset = getOffsetForPosition(event.x, event.y)
            text?.getSpans(offset, offset, BlockSpan::class.java)?.firstOrNull()?.onClick?.invoke()
        }
        return super.onTouchEvent(event)
    }

    companion object {
        const val OBJECT_CHAR = '\uFFFC'
    }
}
