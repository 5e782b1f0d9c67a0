/*
 * Contract for a played-games source: LiveData for download progress as an Integer and Float pair,
 * an update flag and the played list, two methods that start coroutine Jobs, and onCleared.
 */
package home;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.meta.box.data.model.MyPlayedGame;

import java.util.List;

public interface PlayedGameSource extends Clearable {
    LiveData<kotlin.Pair<Integer, Float>> getGameDownloadLiveData();

    LiveData<Boolean> getHasCanUpdateData();

    LiveData<List<MyPlayedGame>> getPlayedGameLiveDataEntity();

    kotlinx.coroutines.Job getPlayedGames(int apk);

    kotlinx.coroutines.Job getVirtualSpaceCanUpdate(Context context);
}
