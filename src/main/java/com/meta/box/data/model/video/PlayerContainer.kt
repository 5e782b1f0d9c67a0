/*
 * Groups a playable source record with the view group, cover image view and controller callback
 * that show it, as one data value.
 */
package com.meta.box.data.model.video

import android.view.ViewGroup
import android.widget.ImageView
import com.meta.box.data.model.game.BraroRiaInfoRec
import braroria.VideoControllerCallback

data class PlayerContainer(
    val playableSource: BraroRiaInfoRec,
    val vContainer: ViewGroup,
    val ivCover: ImageView,
    val controllerView: VideoControllerCallback
)
