package screenrecord

import recorder.RecordState

// Sets the recording label from the game's display name, falling back to defaultName.
internal object AppNameLoader {
    suspend fun load() {
        // Null delayMillis or missing data falls back to defaultName.
        val result = ScreenRecorder.delayMillis?.let {
            ScreenRecorder.appInfoRepository.getAppInfoByVersion(it)?.data
        }
        val appName = when {
            result == null -> ScreenRecorder.defaultName
            else -> result.displayName ?: ScreenRecorder.defaultName
        }
        // The label stays unchanged when no name results.
        appName?.let {
            RecordState.label = it
        }
    }
}
