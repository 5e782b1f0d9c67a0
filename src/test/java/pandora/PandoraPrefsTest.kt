package pandora

import app.kv.DataStores
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PandoraPrefsTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun developerValueIsParsedByTheDefaultsTypeAndFallsBackWhenItDoesNotParse() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val stores = DataStores()
        startKoin { modules(module { single { stores } }) }
        val mmkv = stores.getDevSettingsStore().mmkv
        mmkv.putString("toggle_count", "12")
        mmkv.putString("toggle_broken", "abc")
        assertEquals(12, PandoraPrefs.getPreference("toggle_count", 5))
        assertEquals(5, PandoraPrefs.getPreference("toggle_broken", 5))
    }
}
