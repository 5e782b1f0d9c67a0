package home;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.meta.box.data.model.MyPlayedGame;

import java.util.List;

/**
 * Played-game lists, update flags and download progress as LiveData, with onCleared from
 * Clearable.
 */
public interface PlayedGameSource extends Clearable {
    LiveData<mn.f_2<Integer, Float>> getGameDownloadLiveData();

    LiveData<Boolean> getHasCanUpdateData();

    LiveData<List<MyPlayedGame>> getPlayedGameLiveDataEntity();

    ho.i1_2 getPlayedGames(int apk);

    ho.i1_2 getVirtualSpaceCanUpdate(Context context);
}
