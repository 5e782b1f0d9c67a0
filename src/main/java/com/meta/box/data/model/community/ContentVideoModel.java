/*
 * An article layout item whose item type is fixed at TYPE_VIDEO (4); a null content bean is
 * rejected.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentVideoModel extends ArticleContentLayoutBean {
    public ContentVideoModel(ArticleContentBean articleContentBean) {
        super(4, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
