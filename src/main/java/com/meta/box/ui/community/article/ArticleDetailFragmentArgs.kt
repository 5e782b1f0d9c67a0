/*
 * Converts the article detail screen's navigation arguments to and from a Bundle, using each
 * property name as its key. fromBundle reads every key in turn: the four string values fall back
 * to an empty string when absent, while gameId and categoryId have no fallback and make the call
 * throw. A key that is present but holds null still yields null for the nullable strings.
 */
package com.meta.box.ui.community.article

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * gameId and categoryId have no defaults, so code building this directly must pass both.
 */
data class ArticleDetailFragmentArgs(
        val resId: String? = "",
        val gameId: Long,
        val content : String? = "",
        val commentId : String? = "",
        val replyId : String? = "",
        val categoryId : Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("resId", this.resId)
        result.putLong("gameId", this.gameId)
        result.putString("content", this.content)
        result.putString("commentId", this.commentId)
        result.putString("replyId", this.replyId)
        result.putInt("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.meta.box.ui.community.article.ArticleDetailFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = com.meta.box.ui.community.article.ArticleDetailFragmentArgs::class.java.classLoader
             val __resId : String?
            if (bundle.containsKey("resId")) {
                __resId = bundle.getString("resId")
            } else {
                __resId = ""
            }
             val __gameId : Long
            // A missing gameId is an error rather than 0, so a screen opened without it fails here
            // instead of loading with a wrong id.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
             val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
            } else {
                __content = ""
            }
             val __commentId : String?
            if (bundle.containsKey("commentId")) {
                __commentId = bundle.getString("commentId")
            } else {
                __commentId = ""
            }
             val __replyId : String?
            if (bundle.containsKey("replyId")) {
                __replyId = bundle.getString("replyId")
            } else {
                __replyId = ""
            }
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in declaration order; adding a property means updating
            // this call and toBundle together.
            return com.meta.box.ui.community.article.ArticleDetailFragmentArgs(__resId, __gameId, __content, __commentId, __replyId,__categoryId)
        }
    }
}
