/*
 * Waits two seconds, activates the blacklist for every process, and downloads it only in the host
 * process.
 */
package app.startup2

import app.cleanup.ProcessKind
import app.startup.StartupProject
import com.meta.p4n.a3.p4n_c2e_s4w.h4r.Blacklist
import kotlinx.coroutines.delay

/**黑名单检测*/
suspend fun blacklistCheckCoroutine(startup: StartupProject) {
    delay(2000)
    Blacklist.active(startup.application)
    if (startup.processType == ProcessKind.hostType) {
        Blacklist.download(startup.application)
    }
}
