package app.floatingball

import apiserver.startAppKoin
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ttai.TTaiConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J36: the floating ball's day and game-time limits are the TTai configs 501/502 the config request stored. */
@RunWith(RobolectricTestRunner::class)
class FloatingBallLimitsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun limitsReadWhatTheTTaiConfigsStored() {
        startAppKoin(RuntimeEnvironment.getApplication())
        runBlocking {
            TTaiConfigCollector.emit(DataResult.success(listOf(TTaiConfig(501, 0, "5"), TTaiConfig(502, 0, "45"))))
        }
        assertEquals(5, ShowDayLimitProvider.instance.invoke())
        assertEquals(45L, GameTimeLimitProvider.instance.invoke())
    }
}
