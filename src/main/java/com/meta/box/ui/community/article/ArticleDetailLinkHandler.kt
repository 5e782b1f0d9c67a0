package com.meta.box.ui.community.article

import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import inlinelink.LinkClickListener

/**
 * The links of an article's text: a link to another post (no kind, its resId) opens that post's
 * page; a web or download link opens its address in the web page.
 */
class ArticleDetailLinkHandler(private val fragment: ArticleDetailFragment) : LinkClickListener {
    override fun onLinkClick(type: String?, url: String) {
        if (type == null) {
            CommunityNavigator.INSTANCE.navigateToArticleDetail(fragment, url, fragment.args.gameId, null, null, null, fragment.args.categoryId)
        } else {
            WebNavigator.openWebPage(WebNavigator.instance, fragment, null, url, false, null, null, false, false, null, 496)
        }
    }
}
