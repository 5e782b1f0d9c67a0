/*
 * Processes a loaded list of played games. It passes the result data through GameController.filter
 * with PlayedGameMapper, copies the outcome into a mutable list and tells the owner's update
 * checker to remove those games. When that list exists, each game gets its saved download
 * progress, a copy is posted to the owner's played-games LiveData, and the list itself goes on to
 * findOutUpdate.
 */
package home;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MyPlayedGame;

import gamecontroller.GameController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

public final class PlayedGamesLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final DataResult<ArrayList<MyPlayedGame>> result;
    public final GameDownloadViewModelDelegate owner;

    public PlayedGamesLoader(DataResult<? extends ArrayList<MyPlayedGame>> result, GameDownloadViewModelDelegate owner) {
        super(0);
        this.result = (DataResult<ArrayList<MyPlayedGame>>) (DataResult) result;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        List filteredGames = GameController.INSTANCE.filter(this.result.getData(), PlayedGameMapper.INSTANCE);
        List playedGames = null;
        if (filteredGames != null) {
            playedGames = kotlin.collections.CollectionsKt.toMutableList(filteredGames);
        }
        // Runs even when the filter returned null, so removePlayedGames receives null in that
        // case.
        this.owner.getUpdateChecker().removePlayedGames(playedGames);
        if (playedGames != null) {
            GameDownloadViewModelDelegate delegate = this.owner;
            Objects.requireNonNull(delegate);
            for (MyPlayedGame item : (List<MyPlayedGame>) playedGames) {
                // Progress is restored before posting, so observers see the saved percentages.
                item.setLoadPercent(delegate.getInteractor().getSavedProgress(item.getPackageName()));
            }
            // A fresh ArrayList is posted; the update check below receives the list itself.
            delegate.getPlayedGamesMutable().setValue(new ArrayList<>(playedGames));
            delegate.findOutUpdate(playedGames);
        }
        return kotlin.Unit.INSTANCE;
    }
}
