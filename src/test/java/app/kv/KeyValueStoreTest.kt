package app.kv

import org.robolectric.RuntimeEnvironment
import app.util2.DateTimeUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    @Test
    fun delegateWithoutKeyNameStoresUnderTheStoreAndPropertyName() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val mmkv = MMKV.mmkvWithID("test_settings", MMKV.MULTI_PROCESS_MODE)
        val store = SettingsStore(mmkv)
        assertFalse(store.isPreDownloadWithMobileNet2())
        store.isPreDownloadWithMobileNet.setValue(store, SettingsStore.`$$delegatedProperties`[2], true)
        assertTrue(mmkv.getBoolean("key_meta_isPreDownloadWithMobileNet", false))
        assertTrue(SettingsStore(mmkv).isPreDownloadWithMobileNet2())
    }

    @Test
    fun timeAgoPicksTheBucketOfTheElapsedTime() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        assertEquals("刚刚", DateTimeUtils.formatTimeAgo(context, now))
        assertEquals("2小时前", DateTimeUtils.formatTimeAgo(context, now - 2 * 3_600_000L - 1000))
        assertEquals("3天前", DateTimeUtils.formatTimeAgo(context, now - 3 * 86_400_000L - 1000))
    }
}
