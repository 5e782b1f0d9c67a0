/*
 * Exposes CircleBlockFragment.onClickComment as a three-argument Kotlin function, bound to the
 * fragment given to the constructor, so an adapter can report a comment tap as a plain callback.
 */
package com.meta.box.ui.community.block;

import com.meta.box.data.model.community.CircleArticleFeedInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickCommentFunction extends FunctionReferenceImpl implements Function3 {
    public ClickCommentFunction(Object obj) {
        super(3, obj, CircleBlockFragment.class, "onClickComment", "onClickComment(ILcom/meta/box/data/model/community/CircleArticleFeedInfo$TopComment;Lcom/meta/box/data/model/community/CircleArticleFeedInfo;)V", 0);
    }

    @Override
    public Object invoke(Object num, Object topComment, Object circleArticleFeedInfo) {
        // Arguments keep the order position, comment, post; the position is unboxed from any
        // Number, and arguments in the wrong order make the casts throw.
        int position = ((Number) num).intValue();
        CircleArticleFeedInfo.TopComment comment = (CircleArticleFeedInfo.TopComment) topComment;
        CircleArticleFeedInfo info = (CircleArticleFeedInfo) circleArticleFeedInfo;
        ((CircleBlockFragment) this.receiver).onClickComment(position, comment, info);
        return Unit.INSTANCE;
    }
}
