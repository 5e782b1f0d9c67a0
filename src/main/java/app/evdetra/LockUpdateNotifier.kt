package app.evdetra

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

/**
 * Tells whoever watches the lock-area store that new lock switches were saved; the value is the
 * key that changed, empty when the whole list was replaced.
 */
object LockUpdateNotifier {

    private val _updates = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val updates: SharedFlow<String> = _updates

    fun onLockDataUpdated(key: String) {
        Timber.d("DALRARIA-LockUpdateNotifier onLockDataUpdated key:$key")
        _updates.tryEmit(key)
    }
}
