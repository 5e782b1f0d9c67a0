/*
 * Pairs an ArticleContentBean with an int item type for a multi-item list adapter, which reads
 * getItemType to decide how to lay out the row. The TYPE_* constants are the known item types. The
 * subclasses in the Content*Model files each fix one of them in their constructor.
 */
package com.meta.box.data.model.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ArticleContentLayoutBean implements MultiItemEntity {
    /**
     * An empty holder with no members, kept only so the static Companion reference exists.
     */
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_GAME = 1;
    public static final int TYPE_IMG = 3;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_NORMAL = 5;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_VIDEO = 4;
    private ArticleContentBean articleContentBean;
    private int itemType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * itemType is stored as given and is not checked against the TYPE_* constants. The content
     * bean must be non-null or the constructor throws.
     */
    public ArticleContentLayoutBean(int itemType, ArticleContentBean articleContentBean) {
        Intrinsics.checkNotNullParameter(articleContentBean, "articleContentBean");
        this.itemType = itemType;
        this.articleContentBean = articleContentBean;
    }

    public final ArticleContentBean getArticleContentBean() {
        return this.articleContentBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setArticleContentBean(ArticleContentBean articleContentBean) {
        // Null is rejected here as well, so the wrapped bean can never become null after
        // construction.
        Intrinsics.checkNotNullParameter(articleContentBean, "<set-?>");
        this.articleContentBean = articleContentBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    // Bit 1 of defaultMask makes the item type fall back to TYPE_NORMAL
    public ArticleContentLayoutBean(int itemType, ArticleContentBean articleContentBean, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits other than 1 are ignored, and articleContentBean is always passed through unchanged
        // and null-checked by the main constructor. For example, mask 0 keeps the given itemType.
        this((defaultMask & 1) != 0 ? 5 : itemType, articleContentBean);
    }
}
