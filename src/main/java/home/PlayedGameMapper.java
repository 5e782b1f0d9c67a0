package home;

import com.meta.box.data.model.MyPlayedGame;

import xn.l_2;

import yn.j_2;

/**
 * Turns a played game into a (gameId, packageName) pair for GameController.filter in
 * PlayedGamesLoader.
 */
public final class PlayedGameMapper extends j_2 implements l_2 {
    public static final PlayedGameMapper INSTANCE = new PlayedGameMapper();

    @Override
    public Object invoke(Object obj) {
        MyPlayedGame $this$filter = (MyPlayedGame) obj;
        yn.i_2.f($this$filter, "$this$filter");
        return new mn.f_2<>($this$filter.getGameId(), $this$filter.getPackageName());
    }

    public PlayedGameMapper() {
        super(1);
    }
}
