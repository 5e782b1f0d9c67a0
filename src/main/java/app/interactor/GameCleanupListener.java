package app.interactor;

import selmetra.MgsEventListener;
import app.room.RoomEventRegistry;
import mgs.callback.SelmeTra;
import util.ParamChecks;
import mgs.command.MgsFriendInteractor;
import app.notice.GameInitReceiver;
import app.notice.GameNoticeReceiver;

/**
 * On an MGS event, clears the current room state and, if the previous game's package is known
 * (MgsKv), removes it and releases what is tied to it, then loads the event's game.
 */
public final class GameCleanupListener implements MgsEventListener {
    public final MgsInteractor interactor;

    public GameCleanupListener(MgsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onMgsEvent(String packageName, String gameId, String apiKey) {
        ParamChecks.checkPairs(packageName, "packageName", gameId, "gameId", apiKey, "apiKey");

        MgsInteractor interactor = this.interactor;
        interactor.roomInfoLiveData.setValue(null);

        for (SelmeTra selmeTra : interactor.listeners) {
            selmeTra.updateSceneView(false);
            selmeTra.onRoomInfo(null);
        }

        // A null game id becomes "" so the channel lookup below still runs.
        String gameIdString = interactor.getGameIdString();
        if (gameIdString == null) {
            gameIdString = "";
        }

        MgsFriendInteractor chatHelper = MgsFriendInteractor.INSTANCE;
        String channels = chatHelper.getMgsRepository().getMgsKv().getPackageNameByGameId(gameIdString);
        // Handlers, the room registry entry and the init callback are released only when the package
        // was found.
        if (channels != null) {
            chatHelper.getMgsRepository().removePackage(channels);
            GameNoticeReceiver.handlers.remove(gameIdString);
            RoomEventRegistry.release(gameIdString);
            GameInitReceiver.callback = null;
        }

        // Uses the gameId passed with the event, not the interactor's gameIdString.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new MgsInitConfigCoroutine(interactor, gameId).invoke(continuation));
    }
}
