/*
 * Models one content block: an optional block type and text, plus nullable image, link, game,
 * video and inline-style parts, each a data class nested below.
 */
package com.meta.box.data.model.community

data class ArticleContentInfo(
    val img: ImgBean?,
    val blockType: String?,
    val text: String?,
    val link: LinkBean?,
    val game: GameBean?,
    val video: VideoBean?,
    val inlineStyleEntities: ArrayList<InlineStyleEntitiesBean>?
) {
    data class ImgBean(
        val url: String?,
        val width: Int,
        val height: Int,
    )

    data class LinkBean(
        val url: String?,
        val title: String?,
        val iconUrl: String?,
        val desc: String?,
    )

    data class GameBean(
        val size: String?,
        val popularity: String?,
        val appName: String?,
        val desc: String?,
        val iconUrl: String?,
        val gameId: Int,
    )

    /**
     * Each entry holds an integer offset and length alongside nullable type, color, size, href and
     * resource id strings.
     */
    data class InlineStyleEntitiesBean(
        val inlineType: String?,
        val length: Int,
        val offset: Int,
        val color: String?,
        val size: String?,
        val href: String?,
        val resId: String?,
    )

    /**
     * Width and height are non-null Ints, unlike the nullable url and cover strings.
     */
    data class VideoBean(
        val url: String?,
        val cover: String?,
        val width: Int,
        val height: Int,
    )
}
