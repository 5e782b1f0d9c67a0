/*
 * Maps a MyPlayedGame to a Pair of its game id and package name; PlayedGamesLoader passes it, with
 * the loaded games, to GameController.filter.
 */
package home;

import com.meta.box.data.model.MyPlayedGame;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PlayedGameMapper extends Lambda implements Function1 {
    public static final PlayedGameMapper INSTANCE = new PlayedGameMapper();

    @Override
    public Object invoke(Object obj) {
        MyPlayedGame $this$filter = (MyPlayedGame) obj;
        // A null element fails this Kotlin check instead of producing a Pair.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$filter, "$this$filter");
        return new kotlin.Pair<>($this$filter.getGameId(), $this$filter.getPackageName());
    }

    public PlayedGameMapper() {
        super(1);
    }
}
