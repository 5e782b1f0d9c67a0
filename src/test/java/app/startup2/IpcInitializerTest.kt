package app.startup2

import app.cleanup.ProcessKind
import app.editor.EditorGameManager
import app.metaverse.GameIpcLauncher
import app.startup.StartupProject
import app.util2.GsonHolder
import cg.ProjectManager
import com.meta.box.function.metaverse.bean.NewStartGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up's IPC step offers the host's functions to the game process: a game's new start reaches the editor's status listener with the status in its game parameters. */
@RunWith(RobolectricTestRunner::class)
class IpcInitializerTest {
    @Test
    fun aGamesNewStartReachesTheHostOverIpc() {
        val app = RuntimeEnvironment.getApplication()
        val project = StartupProject("attachContext")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }
        IpcInitializer(project).invoke()

        val statuses = mutableListOf<String>()
        EditorGameManager.gameId = "7"
        EditorGameManager.onStatusResult = { statuses += it }
        try {
            for (status in listOf("1", "2")) {
                val start = GsonHolder.gson.fromJson("""{"currentGameId":"7","gameId":"7","gameType":2,"gamePkg":"p","gameParams":"{\"status\":\"$status\"}"}""", NewStartGame::class.java)
                GameIpcLauncher(app, start).invoke()
            }
        } finally {
            EditorGameManager.gameId = ""
            EditorGameManager.onStatusResult = null
        }
        assertEquals(listOf("1", "2"), statuses)
    }
}
