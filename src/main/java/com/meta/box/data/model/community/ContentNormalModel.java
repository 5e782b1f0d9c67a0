/*
 * An article layout item whose item type is fixed at TYPE_NORMAL (5), the same value the
 * default-mask constructor uses.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentNormalModel extends ArticleContentLayoutBean {
    public ContentNormalModel(ArticleContentBean articleContentBean) {
        super(5, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
