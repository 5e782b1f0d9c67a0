/*
 * An article layout item whose item type is fixed at TYPE_LINK (2); a null content bean is
 * rejected.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLinkModel extends ArticleContentLayoutBean {
    public ContentLinkModel(ArticleContentBean articleContentBean) {
        super(2, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
