/*
 * Wraps one looping ExoPlayer that starts muted and exposes its playing, first-frame and volume
 * state as StateFlows for views to collect. Commands such as play, pause and the volume setters
 * only write those flows. Collectors launched in init on the main thread push the values into the
 * player. The player's own listener callbacks write back into the same flows, so changes from
 * either side meet in one place. While playWhenReady is true, a loop publishes position, duration
 * and buffered position into the progress store every 150 ms. attachPlayerRenderView moves the
 * single player between views.
 */
package braroria

import android.content.Context
import app.interactor.VideoCacheInteractor
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.game.VideoPlaybackProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

class SharedVideoPlayerController(
    val context: Context
) : Player.Listener {

    /**
     * Resolved through Koin's global context, so Koin must be started before this controller is
     * constructed, since the player builder reads the value immediately.
     */
    private val repositoryLazy = GlobalContext.get().inject<VideoCacheInteractor>()

    // 播放器实例
    @JvmField val player: ExoPlayer = SimpleExoPlayer.Builder(context).let { builder ->
        builder.setMediaSourceFactory(repositoryLazy.value.getMediaSourceFactory())
        builder.build()
    }

    // 协程
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 播放器进度
    val progressCollector = ProgressStore(scope, player)

    // 是否播放中
    private val _playing = MutableStateFlow(false)
    val playingState: StateFlow<Boolean> = _playing

    // 首帧显示
    private val _firstFrameShown = MutableStateFlow(false)
    val firstFrameShownState: StateFlow<Boolean> = _firstFrameShown

    // 音量大小
    private val _volume = MutableStateFlow(0f)
    val volumeState: StateFlow<Float> = _volume

    // 初始化控制器
    init {
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.volume = _volume.value
        player.addListener(this)

        scope.launch {
            volumeState.collect {
                player.volume = it
            }
        }

        scope.launch {
            playingState.collect {
                player.playWhenReady = it
            }
        }
    }

    /**
     * 绑定到某一个播放器视图
     */
    fun attachPlayerRenderView(view: StyledPlayerView) {
        // Cleared so that listeners such as the cover collector keep the cover shown until this
        // new view renders a frame.
        _firstFrameShown.value = false
        // StyledPlayerView skips setPlayer when given the player it already holds, so clearing it
        // first makes the view re-attach its surface.
        view.player = null // force player set
        view.player = player
        Timber.d("SharedVideoPlayerController attachPlayerRenderView %s", view)
    }

    fun isPlaying(): Boolean {
        return _playing.value
    }

    /**
     * 停止播放
     */
    fun pause() {
        Timber.d("SharedVideoPlayerController pause")
        _playing.value = false
    }

    /**
     * 开始播放
     */
    fun play() {
        Timber.d("SharedVideoPlayerController play")
        _playing.value = true
    }

    /**
     * 设置音量
     */
    fun toggleVolume() {
        // Only an exact 0f unmutes to full volume, so any partial level such as 0.5f mutes
        // instead.
        if (_volume.value == 0f) {
            _volume.value = 1f
        } else {
            _volume.value = 0f
        }
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlaybackState() {
        _playing.value = !_playing.value
        Timber.d("SharedVideoPlayerController togglePlaybackState %s", _playing.value)
    }

    /**
     * The player echoes playWhenReady changes made by the playingState collector, and StateFlow
     * drops the equal value, so this cannot loop. Changes the player makes on its own still reach
     * playingState.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        _playing.value = playWhenReady
        if (playWhenReady) {
            // 播放期间每 150ms 刷新一次播放进度
            progressCollector.scope.launch {
                progressCollector.isRunning.set(true)
                while (progressCollector.isRunning.get()) {
                    progressCollector.progressState.value = VideoPlaybackProgress(
                        progressCollector.player.currentPosition,
                        progressCollector.player.duration,
                        progressCollector.player.bufferedPosition
                    )
                    delay(150)
                }
            }
        } else {
            // Stops the polling loop at its next check, at most 150 ms later, leaving the last
            // published progress in place.
            progressCollector.isRunning.compareAndSet(true, false)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.d("SharedVideoPlayerController playbackState $playbackState")
    }

    override fun onRenderedFirstFrame() {
        Timber.d("SharedVideoPlayerController onRenderedFirstFrame")
        _firstFrameShown.value = true
    }

    /** Sets the volume (0f mutes); the volume collector hands it to the player. */
    fun setVolume(volume: Float) {
        _volume.value = volume
    }

    /** Play started from a control the user touched (true) or by the screen itself (false). */
    fun play(isByUser: Boolean) {
        Timber.d("SharedVideoPlayerController play isByUser:%s", isByUser)
        // isByUser is only logged, so both overloads behave the same.
        play()
    }

    fun pause(isByUser: Boolean) {
        Timber.d("SharedVideoPlayerController pause isByUser:%s", isByUser)
        pause()
    }

    fun getDuration(): Long = player.duration

    /**
     * Keeps volumeState in step with volume changes from the player, and the collector writing the
     * same value back is ignored because it is equal.
     */
    override fun onVolumeChanged(volume: Float) {
        _volume.value = volume
    }
}
