/*
 * A singleton factory that builds a new GameDetailRecommendAdapter per call.
 */
package com.meta.box.ui.detail.origin

import com.meta.box.ui.detail.recommend.GameDetailRecommendAdapter

private object RecommendAdapterFactory : Function0<GameDetailRecommendAdapter> {
    override fun invoke(): GameDetailRecommendAdapter = GameDetailRecommendAdapter()
}
