/*
 * Supplies a fresh IO-dispatcher coroutine scope each time it is invoked.
 */
package app.hotfix2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object ClientProvider :
    () -> CoroutineScope by {
        CoroutineScope(Dispatchers.IO)
    }
