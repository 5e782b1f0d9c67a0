package com.meta.box.ui.view.richeditor.model

import com.meta.box.data.model.community.ArticleContentBean

/** A saved post draft: its title and its content blocks. */
class DraftEditData {
    var title: String? = null
    var draftEditData: List<ArticleContentBean>? = null
}
