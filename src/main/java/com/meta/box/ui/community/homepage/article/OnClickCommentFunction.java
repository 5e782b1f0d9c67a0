/*
 * Adapts HomepageArticleFragment.onClickComment to a three-argument Kotlin function whose shape
 * matches the comment-click parameter of HomepageArticleAdapter. invoke unboxes the position,
 * casts the top comment and the article info, calls the fragment and returns Unit.
 */
package com.meta.box.ui.community.homepage.article;

import com.meta.box.data.model.community.CircleArticleFeedInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnClickCommentFunction extends FunctionReferenceImpl implements Function3 {
    public OnClickCommentFunction(Object target) {
        super(3, target, HomepageArticleFragment.class, "onClickComment", "onClickComment(ILcom/meta/box/data/model/community/CircleArticleFeedInfo$TopComment;Lcom/meta/box/data/model/community/CircleArticleFeedInfo;)V", 0);
    }

    @Override
    public Object invoke(Object rawPosition, Object rawComment, Object rawInfo) {
        // The position arrives boxed, and unboxing it through Number throws NullPointerException
        // if it is null.
        int position = ((Number) rawPosition).intValue();
        CircleArticleFeedInfo.TopComment topComment = (CircleArticleFeedInfo.TopComment) rawComment;
        CircleArticleFeedInfo info = (CircleArticleFeedInfo) rawInfo;
        ((HomepageArticleFragment) this.receiver).onClickComment(position, topComment, info);
        return Unit.INSTANCE;
    }
}
