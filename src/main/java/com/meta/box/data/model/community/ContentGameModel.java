/*
 * An article layout item whose item type is fixed at TYPE_GAME (1); a null content bean is
 * rejected.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentGameModel extends ArticleContentLayoutBean {
    public ContentGameModel(ArticleContentBean articleContentBean) {
        super(1, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
