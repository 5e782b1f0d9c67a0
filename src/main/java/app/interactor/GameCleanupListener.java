package app.interactor;

import selmetra.MgsEventListener;
import app.room.RoomEventRegistry;
import dd.GameDataCleaner;
import mgs.callback.SelmeTra;
import util.ParamChecks;
import mgs.command.MgsFriendInteractor;
import app.notice.GameInitReceiver;
import app.notice.GameNoticeReceiver;

/**
 * On an MGS event, clears the current room state and, if the game has a chat channel, leaves it
 * and releases what is tied to it.
 */
public final class GameCleanupListener implements MgsEventListener {
    public final MgsInteractor viewModel;

    public GameCleanupListener(MgsInteractor viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onMgsEvent(String packageName, String gameId, String apiKey) {
        ParamChecks.checkPairs(packageName, "packageName", gameId, "gameId", apiKey, "apiKey");

        MgsInteractor viewModel = this.viewModel;
        viewModel.roomInfoLiveData.setValue(null);

        for (SelmeTra selmeTra : viewModel.listeners) {
            selmeTra.updateSceneView(false);
            selmeTra.onRoomInfo(null);
        }

        // A null game id becomes "" so the channel lookup below still runs.
        String gameIdString = viewModel.getGameIdString();
        if (gameIdString == null) {
            gameIdString = "";
        }

        MgsFriendInteractor chatHelper = MgsFriendInteractor.instance;
        String channels = chatHelper.getRepository().channelStore.getChannel(gameIdString);
        // Handlers, the room registry entry and the init callback are released only when a channel
        // was found.
        if (channels != null) {
            chatHelper.getRepository().leaveChannel(channels);
            GameNoticeReceiver.handlers.remove(gameIdString);
            RoomEventRegistry.release(gameIdString);
            GameInitReceiver.callback = null;
        }

        // Uses the gameId passed with the event, not the interactor's gameIdString.
        GameDataCleaner.clear(gameId, packageName);
        kotlinx.coroutines.BuildersKt.f(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new MgsInitConfigCoroutine(viewModel, gameId, null), 3, null);
    }
}
