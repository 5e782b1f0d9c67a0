/*
 * Maps a game tag to its tag text, serving as the transform when tags are joined into one string.
 * It holds no state, so the single shared INSTANCE serves every call.
 */
package com.meta.box.ui.videofeed;

import com.meta.box.data.model.video.GameTag;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameTagNameMapper extends Lambda<CharSequence> implements Function1<GameTag, CharSequence> {
    public static final GameTagNameMapper INSTANCE = new GameTagNameMapper();

    public GameTagNameMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(GameTag gameTag) {
        GameTag gameTag2 = gameTag;
        // A null tag fails here, reported under the parameter name "it".
        Intrinsics.checkNotNullParameter(gameTag2, "it");
        return gameTag2.getTag();
    }
}
