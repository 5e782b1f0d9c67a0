/*
 * Shows emoji cells in an AdapterView: each EmojiInfo becomes either a delete icon or a text glyph
 * built from its code point. getView inflates a cell only when no recycled view is passed, and
 * keeps its image and text views in a ViewHolder stored as the view's tag, so recycled cells skip
 * the view lookups.
 */
package emoticon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.emoji.EmojiInfo
import com.ly123.tes.mgs.im.R

class EmojiAdapter(val items: List<EmojiInfo>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Every item reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        if (convertView == null) {
            // 对ViewHolder的属性进行赋值
            val newHolder = ViewHolder()
            convertView = LayoutInflater.from(parent?.context).inflate(R.layout.item_rc_ext_emoji, null, false)
            newHolder.image = convertView?.findViewById<ImageView>(R.id.rc_img_emoji_item)
            newHolder.text = convertView?.findViewById<TextView>(R.id.rc_ext_emoji_item)
            convertView?.tag = newHolder
        }
        // The cast expects every recycled view to have been inflated here with a ViewHolder tag;
        // any other convertView would throw.
        val viewHolder = convertView?.tag as ViewHolder
        if (items[position].isDelete) {
            viewHolder.image?.visibility = View.VISIBLE
            viewHolder.text?.visibility = View.GONE
        } else {
            viewHolder.image?.visibility = View.GONE
            viewHolder.text?.visibility = View.VISIBLE
            // code is a Unicode code point: one above U+FFFF, such as 0x1F600, becomes a two-char
            // surrogate pair that still shows as one emoji.
            viewHolder.text?.text = String(Character.toChars(items[position].code))
        }
        return convertView
    }

    class ViewHolder {
        var image: ImageView? = null
        var text: TextView? = null
    }
}
