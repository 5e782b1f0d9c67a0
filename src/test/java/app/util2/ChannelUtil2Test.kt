package app.util2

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
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ChannelUtil2Test {

    @After
    fun stop() {
        stopKoin()
    }

    /** An APK whose signing block holds [payload] under the channel id, before the central directory. */
    private fun apkWithChannel(payload: String): File {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(1) }
        }.toByteArray()
        val le = { n: Int -> ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN) }
        var eocd = zip.size - 22
        while (ByteBuffer.wrap(zip, eocd, 4).order(ByteOrder.LITTLE_ENDIAN).int != 0x06054b50) eocd--
        val cd = ByteBuffer.wrap(zip, eocd + 16, 4).order(ByteOrder.LITTLE_ENDIAN).int
        val value = payload.toByteArray()
        val pair = le(12 + value.size).putLong(4L + value.size).putInt(0x71777777).put(value).array()
        val size = pair.size + 24L
        val block = le(8).putLong(size).array() + pair + le(24).putLong(size).put("APK Sig Block 42".toByteArray()).array()
        val eocdPatched = zip.copyOfRange(eocd, zip.size).also {
            ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cd + block.size)
        }
        return File.createTempFile("app", ".apk").apply {
            writeBytes(zip.copyOfRange(0, cd) + block + zip.copyOfRange(cd, eocd) + eocdPatched)
        }
    }

    @Test
    fun channelComesFromTheApkAndTheRestAreExtras() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        startKoin { modules(module { single { DataStores() } }) }
        app.applicationInfo.sourceDir = File.createTempFile("plain", ".apk").path
        assertEquals("default", ChannelUtil2.INSTANCE.getChannelName(app))

        app.applicationInfo.sourceDir = apkWithChannel("""{"channel":"store_a","super_game_id":"42"}""").path
        assertEquals("store_a", ChannelUtil2.INSTANCE.getChannelName(app))
        assertEquals("42", ChannelUtil2.INSTANCE.getChannelExtra(app, "super_game_id", "0"))
        assertEquals("x", ChannelUtil2.INSTANCE.getChannelExtra(app, "channel", "x"))
    }
}
