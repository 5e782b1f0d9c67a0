/*
 * Forwards all arguments unchanged to MgsGameLauncher.launchGame from a suspend function, adding
 * no logic of its own.
 */
package app.mgs

import android.content.Context
import androidx.fragment.app.Fragment
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo

suspend fun launchMgsGame(context: Context, fragment: Fragment, info: MgsBriefRoomInfo, gameId: String, roomId: String, source: String, token: String, fromCache: Boolean) {
    MgsGameLauncher.launchGame(context, fragment, info, gameId, roomId, source, token, fromCache)
}
