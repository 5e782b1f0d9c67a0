/*
 * Callbacks for editor game launches: one while a game is starting, and one with the final status
 * and a success flag.
 */
package app.editor;

import com.meta.box.data.model.game.MetaAppInfoEntity;

public interface EditorLaunchListener {
    void onLaunchingGame(MetaAppInfoEntity appInfo, Long time, String message);

    void onLaunchGame(MetaAppInfoEntity appInfo, Long time, String status, String message, boolean success);
}
