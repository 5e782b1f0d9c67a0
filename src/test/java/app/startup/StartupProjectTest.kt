package app.startup

import app.cleanup.ProcessKind
import app.cleanup.ProcessKindResolver
import cg.ProcessGroups
import cg.ProjectManager
import cg.successorProcesses
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupProjectTest {

    private fun managerFor(processName: String) = ProjectManager().apply {
        this.processName = processName
        processNameMapper = ProcessKindResolver("com.meta.box.party")
        processType = processNameMapper(processName)
    }

    @Test
    fun tasksRunOnlyInTheProcessesOfTheirGroupAndAProjectStartsOnce() {
        val ran = mutableListOf<String>()
        val project = createProject("onCreate") {
            traceSync("main", ProcessGroups.MAIN) { ran += "main" }
            traceSync("game", ProcessGroups.GAME) { ran += "game" }
            traceSync("mainOrGame", successorProcesses(ProcessGroups.MAIN, ProcessGroups.GAME)) { ran += "mainOrGame" }
            traceSync("all", ProcessGroups.ALL) { ran += "all" }
            val async = traceAsync("async", ProcessGroups.ALL) { ran += "async" }
            assertEquals(1, async.loadValue())
            assertEquals(0, traceAsync("verse", ProcessGroups.VERSE) { ran += "verse" }.loadValue())
        }
        project.startup = managerFor("com.meta.box.party:p12")
        project.startup.projects.add(project)
        runBlocking {
            project.startup.findProject("onCreate").startRunBlocking()
            project.startRunBlocking()
        }
        assertEquals(listOf("game", "mainOrGame", "all", "async"), ran)
        assertThrows(IllegalStateException::class.java) { project.startup.findProject("attachContext") }
    }

    @Test
    fun processNamesMapToTheirKinds() {
        val resolver = ProcessKindResolver("a.b")
        assertEquals(ProcessKind.hostType, resolver("a.b"))
        assertEquals(ProcessKind.metaVerseType, resolver("a.b:m"))
        assertEquals(ProcessKind.vaPType, resolver("a.b:p3"))
        assertEquals(ProcessKind.otherType, resolver("a.b:p"))
    }
}
