package com.ly123.tes.mgs.im.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * The chat's image view: loads a message's picture with Glide, rounded by the corner radius set
 * before. A local file that still exists is shown before the remote address.
 */
class AsyncImageViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var cornerRadius = 0

    /** The radius in dp of the corners the next load rounds. */
    fun setCornerRadius(radiusDp: Int) {
        cornerRadius = radiusDp
    }

    fun setResource(context: Context, uri: Uri?, localUri: Uri?) {
        val local = localUri?.path?.let { File(it) }?.takeIf { it.exists() }
        val request = Glide.with(context).load(local ?: uri)
        val radiusPx = (cornerRadius * context.resources.displayMetrics.density + 0.5f).toInt()
        (if (radiusPx > 0) request.transform(RoundedCorners(radiusPx)) else request).into(this)
    }
}
