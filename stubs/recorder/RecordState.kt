// Stand-in for the screen-record SDK's recorder state (the "233RecordSDK" the app records with):
// it keeps the projection and screen size that ScreenRecorder hands it and records the screen to
// an MP4 file in saveDir with MediaRecorder through a virtual display.
package recorder

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import java.io.File

object RecordState {
    var saveDir: String = ""
    var label: String = ""
    var screenWidth = 1080
    var screenHeight = 720
    var screenDensity = 294
    var mediaProjection: MediaProjection? = null
    var mediaRecorder: MediaRecorder? = null
    var virtualDisplay: VirtualDisplay? = null

    /** 1 while idle, 2 while recording. */
    var recordStatus = 1
    var outputFilePath: String = ""

    fun isRecording(): Boolean = recordStatus > 1

    fun isProjectionSet(): Boolean = mediaProjection != null

    /** Returns false when no projection is set; the recorder then stays idle. */
    fun startRecording(withAudio: Boolean): Boolean {
        val projection = mediaProjection ?: return false
        val name = if (label.isEmpty()) "record" else label
        val path = File(saveDir, "${name}_${System.currentTimeMillis()}.mp4").absolutePath
        val recorder = MediaRecorder()
        if (withAudio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(path)
        recorder.setVideoSize(screenWidth, screenHeight)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        if (withAudio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setVideoEncodingBitRate(5 * screenWidth * screenHeight)
        recorder.setVideoFrameRate(30)
        recorder.prepare()
        mediaRecorder = recorder
        virtualDisplay = projection.createVirtualDisplay(
            name, screenWidth, screenHeight, screenDensity,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
        )
        recorder.start()
        outputFilePath = path
        recordStatus = 2
        return true
    }
}
