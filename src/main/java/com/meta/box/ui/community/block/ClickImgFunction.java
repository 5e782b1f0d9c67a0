/*
 * Exposes CircleBlockFragment.onClickImg as a two-argument Kotlin function, bound to the fragment
 * given to the constructor, for use as an image-tap callback.
 */
package com.meta.box.ui.community.block;

import com.meta.box.data.model.community.CircleArticleFeedInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickImgFunction extends FunctionReferenceImpl implements Function2 {
    public ClickImgFunction(Object obj) {
        super(2, obj, CircleBlockFragment.class, "onClickImg", "onClickImg(ILcom/meta/box/data/model/community/CircleArticleFeedInfo;)V", 0);
    }

    @Override
    public Object invoke(Object num, Object circleArticleFeedInfo) {
        // Position comes first and may arrive as any boxed Number; the post follows.
        int position = ((Number) num).intValue();
        CircleArticleFeedInfo info = (CircleArticleFeedInfo) circleArticleFeedInfo;
        ((CircleBlockFragment) this.receiver).onClickImg(position, info);
        return Unit.INSTANCE;
    }
}
