/*
 * Carries the eight navigation arguments for the article edit dialog and converts them to and from
 * a Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads
 * those same keys back, so a round trip yields an equal instance. A key missing from the bundle
 * falls back to the constructor's default, while a key present with a null string stays null.
 */
package com.meta.box.ui.community.article

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults are gameId 0, the five circle, resource and article strings empty, and the block id and
 * request key null.
 */
data class ArticleEditDialogFragmentArgs(
    val gameId: Long = 0L,
    val gameCircleId: String? = "",
    val gameCircleName: String? = "",
    val resId: String? = "",
    val articleContent: String? = "",
    val articleTitle: String? = "",
    val articleBlockId: String? = null,
    val articleReqKey: String? = null
) : NavArgs {
    /**
     * Null strings are written too, so all eight keys are present in the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gameId", this.gameId)
        result.putString("gameCircleId", this.gameCircleId)
        result.putString("gameCircleName", this.gameCircleName)
        result.putString("resId", this.resId)
        result.putString("articleContent", this.articleContent)
        result.putString("articleTitle", this.articleTitle)
        result.putString("articleBlockId", this.articleBlockId)
        result.putString("articleReqKey", this.articleReqKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleEditDialogFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(ArticleEditDialogFragmentArgs::class.java.classLoader)
            val gameId: Long = if (bundle.containsKey("gameId")) {
                bundle.getLong("gameId")
            } else {
                0L
            }
            // Example: a bundle holding gameCircleId as null gives null, while one without that
            // key gives the empty string.
            val gameCircleId: String? = if (bundle.containsKey("gameCircleId")) {
                bundle.getString("gameCircleId")
            } else {
                ""
            }
            val gameCircleName: String? = if (bundle.containsKey("gameCircleName")) {
                bundle.getString("gameCircleName")
            } else {
                ""
            }
            val resId: String? = if (bundle.containsKey("resId")) {
                bundle.getString("resId")
            } else {
                ""
            }
            val articleContent: String? = if (bundle.containsKey("articleContent")) {
                bundle.getString("articleContent")
            } else {
                ""
            }
            val articleTitle: String? = if (bundle.containsKey("articleTitle")) {
                bundle.getString("articleTitle")
            } else {
                ""
            }
            // Unlike the strings above, a missing block id or request key defaults to null,
            // matching the constructor.
            val articleBlockId: String? = if (bundle.containsKey("articleBlockId")) {
                bundle.getString("articleBlockId")
            } else {
                null
            }
            val articleReqKey: String? = if (bundle.containsKey("articleReqKey")) {
                bundle.getString("articleReqKey")
            } else {
                null
            }
            return ArticleEditDialogFragmentArgs(
                gameId = gameId,
                gameCircleId = gameCircleId,
                gameCircleName = gameCircleName,
                resId = resId,
                articleContent = articleContent,
                articleTitle = articleTitle,
                articleBlockId = articleBlockId,
                articleReqKey = articleReqKey
            )
        }
    }
}
