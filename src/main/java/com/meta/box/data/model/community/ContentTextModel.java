/*
 * An article layout item whose item type is fixed at TYPE_TEXT (0); a null content bean is
 * rejected.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTextModel extends ArticleContentLayoutBean {
    public ContentTextModel(ArticleContentBean articleContentBean) {
        super(0, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
