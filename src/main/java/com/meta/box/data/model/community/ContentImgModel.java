/*
 * An article layout item whose item type is fixed at TYPE_IMG (3); a null content bean is
 * rejected.
 */
package com.meta.box.data.model.community;

import kotlin.jvm.internal.Intrinsics;

public final class ContentImgModel extends ArticleContentLayoutBean {
    public ContentImgModel(ArticleContentBean articleContentBean) {
        super(3, articleContentBean);
        Intrinsics.checkNotNullParameter(articleContentBean, "item");
    }
}
