/*
 * Adapts HomepageArticleFragment.onClickImg to a two-argument Kotlin function that takes a
 * position and the article info, matching the adapter's image-click callback. invoke returns Unit.
 */
package com.meta.box.ui.community.homepage.article;

import com.meta.box.data.model.community.CircleArticleFeedInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnClickImgFunction extends FunctionReferenceImpl implements Function2 {
    public OnClickImgFunction(Object target) {
        super(2, target, HomepageArticleFragment.class, "onClickImg", "onClickImg(ILcom/meta/box/data/model/community/CircleArticleFeedInfo;)V", 0);
    }

    @Override
    public Object invoke(Object rawPosition, Object rawInfo) {
        // The boxed position is unboxed through Number.intValue, so a null position throws.
        int position = ((Number) rawPosition).intValue();
        CircleArticleFeedInfo info = (CircleArticleFeedInfo) rawInfo;
        ((HomepageArticleFragment) this.receiver).onClickImg(position, info);
        return Unit.INSTANCE;
    }
}
