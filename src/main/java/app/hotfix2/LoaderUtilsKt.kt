/*
 * Shared helpers for file I/O, HTTP, ZIP inspection, sampled hashing, cross-process locking and
 * background execution. Stream writes go through writeToFile, which first ensures the parent
 * directory, and text reads go through readString. Background work goes either to the cached
 * thread pool through executeAsync or to the lazily built IO coroutine scope through runDelayed,
 * and both wrap it in runSafely, which rethrows only when HotfixConfig.isDebug is set. Header maps
 * and the coroutine scope are built once, on first access, by lazy delegates over the provider
 * objects.
 */
@file:JvmName("LoaderUtilsKt")

package app.hotfix2

import app.lifecycle.VirtualCore
import com.meta.p4n.tags.enums.initialize.ProcessType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/**
 * Cached pool behind executeAsync: it starts a new thread whenever none is idle, so submitted
 * tasks do not wait in a queue.
 */
@JvmField
val executor: ExecutorService = Executors.newCachedThreadPool()

/**
 * lazy invokes ClientProvider once, so every runDelayed launch shares this single scope.
 */
internal val clientProvider by lazy(ClientProvider)

// Release builds log nothing
internal val silentLogger = object : Logger2 {
    override fun logInfo(vararg values: Any?) {}
    override fun logError(vararg values: Any?) {}
    override fun logWithCost(duration: Long, vararg values: Any?) {}
}

/**
 * Built once and then shared; the map is mutable, so a change made by any caller is seen by later
 * openGet calls that use the default.
 */
internal val defaultHeaders by lazy(DefaultHeaders)

internal val jsonHeaders by lazy(JsonHeaders)

/**
 * Always returns true; a failed write surfaces as an exception from writeString instead.
 */
internal fun writeJson(json: JSONObject, file: File): Boolean {
    writeString(json.toString(), file)
    return true
}

internal fun writeString(text: String, file: File): Boolean {
    ByteArrayInputStream(text.toByteArray(Charsets.UTF_8)).saveToFile(file)
    return true
}

/**
 * Copies through a 16 KiB buffer; with closeInput set to false the caller keeps the input open,
 * while the output file is still closed.
 */
internal fun InputStream.saveToFile(file: File, closeInput: Boolean = true): Boolean {
    writeToFile(file, ByteArray(16384), closeInput)
    return true
}

/**
 * Throws IOException before the output is opened when the parent directory cannot be ensured, so
 * an existing file is not truncated in that case.
 */
internal fun InputStream.writeToFile(outFile: File, buff: ByteArray, closeInput: Boolean) {
    if (!ensureParentDir(outFile)) {
        throw IOException("preFolder failed: $outFile")
    }
    // The output is always closed; the input is closed only when closeInput is set.
    FileOutputStream(outFile).useIf(true) { output ->
        useIf(closeInput) { input ->
            var read = input.read(buff)
            // Only the bytes read in this pass are written, because the tail of the buffer may
            // still hold data from an earlier pass.
            while (read != -1) {
                output.write(buff, 0, read)
                read = input.read(buff)
            }
        }
    }
}

// Closes the resource after the block only when asked to
internal fun <T : AutoCloseable, R> T.useIf(close: Boolean, block: (T) -> R): R =
    if (close) use(block) else block(this)

/**
 * The file stream is closed by readString's default; malformed content makes the JSONObject
 * constructor throw.
 */
internal fun File.readJson(): JSONObject = JSONObject(FileInputStream(this).readString())

internal fun InputStream.readString(close: Boolean = true): String = useIf(close) {
    bufferedReader(Charsets.UTF_8).readText()
}

fun readJsonFile(file: File): JSONObject = file.readJson()

fun readText(file: File): String = FileInputStream(file).readString()

fun readZipComment(file: File): String = file.readZipComment()

// The stream's text, or [default] when it cannot be read
fun InputStream.readTextOrDefault(default: String = ""): String = runCatching { readString() }.getOrDefault(default)

/**
 * In release mode (the default when HotfixConfig.isDebug is false) the tag is ignored and the
 * shared no-op logger is returned.
 */
@JvmOverloads
fun createLogger(tag: String, isRelease: Boolean = !HotfixConfig.isDebug): Logger2 =
    if (isRelease) silentLogger else ConsoleLogger(tag)

/**
 * Finds the end-of-central-directory record in the last 1024 bytes and returns its comment as
 * UTF-8 text; the record is 22 fixed bytes, with the comment length at offset 20, followed by the
 * comment.
 */
@JvmName("readZipCommentOf")
internal fun File.readZipComment(): String = RandomAccessFile(this, "r").use { raFile ->
    val fileSize = length()
    // A file under 1024 bytes is read whole; a 3000-byte file is read from offset 1976.
    val beginOfTail = maxOf(0L, fileSize - 1024L)
    raFile.seek(beginOfTail)
    val tailSize = (fileSize - beginOfTail).toInt()
    val bytes = ByteArray(tailSize)
    raFile.read(bytes, 0, tailSize)

    // Without a comment the end-of-central-directory record ends the file
    var commentSize = 0
    // A signature exactly 22 bytes before the end means the comment is empty, so no scan is
    // needed.
    if (ByteUtils.readUnsignedInt(bytes, (tailSize - 22L).toInt()) != 0x06054b50L) {
        var found = false
        // Scans backward; 0x06 is the last stored byte of the little-endian signature, so the full
        // four-byte value is read at lastIndex - 3 only when that byte matches.
        var lastIndex = tailSize - 17
        while (--lastIndex >= 3) {
            if (bytes[lastIndex].toInt() != 6) continue
            val locationOfEndFlag = lastIndex - 3
            if (ByteUtils.readUnsignedInt(bytes, locationOfEndFlag) == 0x06054b50L) {
                val size = ByteUtils.readUnsignedShort(bytes, locationOfEndFlag + 20)
                // A candidate is accepted only if its declared comment length reaches exactly to
                // the end of the tail, which skips signature bytes that appear inside the comment;
                // for example, a record at 990 with length 12 gives 990 + 22 + 12 = 1024.
                if (locationOfEndFlag + 22 + size == tailSize) {
                    commentSize = size
                    found = true
                    break
                }
            }
        }
        // No consistent record within the tail, so the exception propagates to the caller.
        if (!found) {
            throw Exception("check zip end failed")
        }
    }

    // Reads the record and comment again from the file; with a 12-byte comment in a 3000-byte file
    // that is 34 bytes from offset 2966.
    val beginOfEndRecord = fileSize - (commentSize + 22L)
    val endRecord = ByteArray((fileSize - beginOfEndRecord).toInt())
    raFile.seek(beginOfEndRecord)
    raFile.read(endRecord)
    val size = ByteUtils.readUnsignedShort(endRecord, 20)
    val commentBytes = ByteArray(size)
    System.arraycopy(endRecord, 22, commentBytes, 0, size)
    commentBytes
}.toString(Charsets.UTF_8)

/**
 * Makes at most retry GET attempts by recursion; a non-200 response tries again at once, while an
 * exception from connecting or saving propagates without further attempts. For example, retry = 3
 * allows three requests before returning false.
 */
internal fun String.download(file: File, retry: Int): Boolean {
    if (retry <= 0) {
        return false
    }
    val conn = URL(this).openConnection() as HttpURLConnection
    conn.useCaches = false
    conn.requestMethod = "GET"
    conn.connectTimeout = 30000
    conn.readTimeout = 30000
    try {
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            conn.inputStream.saveToFile(file)
            return true
        }
        // errorStream may be null when there is no error body, hence the safe call.
        conn.errorStream?.close()
    } finally {
        conn.disconnect()
    }
    return download(file, retry - 1)
}

/**
 * Appends args to the URL as a query and hands the configured connection to HttpResponseReader;
 * openConnection does not connect, so no request has been sent at this point.
 */
internal fun String.openGet(headers: Map<String, String> = defaultHeaders, args: String = ""): HttpResponseReader {
    val builder = StringBuilder(length + args.length + 10)
    builder.append(this)
    var query = args
    if (query.isNotEmpty()) {
        if (query[0] == '&' || query[0] == '?') {
            query = query.substring(1)
        }
        if (indexOf('?') > 0) {
            builder.append("&")
            builder.append(query)
        } else {
            builder.append("?")
            builder.append(query)
        }
    }
    val conn = URL(builder.toString()).openConnection() as HttpURLConnection
    conn.useCaches = false
    conn.requestMethod = "GET"
    conn.connectTimeout = 30000
    conn.readTimeout = 30000
    // Request properties can be set only before the connection opens, so they are applied before
    // the connection is handed off.
    for ((key, value) in headers) {
        conn.setRequestProperty(key, value)
    }
    return HttpResponseReader(conn)
}

/**
 * Runs call when the current process type matches, or regardless of it when ProcessType.A is
 * passed; failures go through runSafely.
 */
internal fun runInProcess(processType: ProcessType, call: () -> Unit) {
    if (VirtualCore.processType == processType || processType == ProcessType.A) {
        runSafely(call)
    }
}

/**
 * Depth-first walk that returns matching non-directory files; a missing root or an unlistable
 * directory contributes nothing, and a throwable ends the walk at that level, keeping what that
 * level had gathered.
 */
@JvmOverloads
internal fun collectFiles(root: File, isFileExpected: (File) -> Boolean = { true }): List<File> {
    val list = ArrayList<File>()
    try {
        if (!root.exists()) {
            return list
        }
        if (root.isDirectory) {
            root.listFiles()?.forEach { child ->
                list.addAll(collectFiles(child, isFileExpected))
            }
            return list
        }
        if (isFileExpected(root)) {
            list.add(root)
        }
    } catch (e: Throwable) {
    }
    return list
}

/**
 * Puts the delimiter only between elements, so [a, b, c] with ' ' appends "a b c"; an empty array
 * leaves the builder unchanged.
 */
internal fun <D, O> StringBuilder.joinInto(delimiter: D, objects: Array<O>): StringBuilder {
    if (objects.isEmpty()) {
        return this
    }
    append(objects[0])
    for (i in 1 until objects.size) {
        append(delimiter)
        append(objects[i])
    }
    return this
}

internal fun <O> joinWithSpace(objects: Array<O>): String =
    StringBuilder().joinInto(' ', objects).toString()

/**
 * True only when the path ends up as a directory; an existing regular file, a failed mkdirs or any
 * exception gives false.
 */
internal fun ensureDirectory(file: File): Boolean = try {
    if (file.exists()) {
        file.isDirectory
    } else {
        file.mkdirs()
    }
} catch (e: Throwable) {
    false
}

/**
 * Reads every entry to the end of its stream, so damage inside the entry data, and not only in the
 * directory, is thrown and mapped to false.
 */
internal fun File.isValidZip(): Boolean = try {
    ZipFile(this).use { zip ->
        zip.entries().let { entries ->
            val byteArray = ByteArray(64)
            while (entries.hasMoreElements()) {
                val zipEntry = entries.nextElement()
                zip.getInputStream(zipEntry).use { input ->
                    while (input.read(byteArray) != -1) {
                    }
                }
            }
        }
    }
    true
} catch (e: Throwable) {
    false
}

internal fun executeAsync(exec: () -> Unit) {
    executor.execute { runSafely(exec) }
}

/**
 * In debug builds the error is rethrown on the calling thread; otherwise its stack trace is
 * printed and execution continues.
 */
internal fun runSafely(call: () -> Unit) {
    try {
        call()
    } catch (th: Throwable) {
        if (HotfixConfig.isDebug) {
            throw th
        } else {
            th.printStackTrace()
        }
    }
}

/**
 * A negative delay counts as zero, and the wait suspends on the shared IO scope instead of
 * blocking a thread.
 */
internal fun runDelayed(time: Long, unit: TimeUnit, exec: () -> Unit) {
    clientProvider.launch {
        delay(unit.toMillis(time.takeIf { it >= 0 } ?: 0L))
        runSafely(exec)
    }
}

/**
 * Sampled digest, not a hash of the full content: files that differ only outside the three 32-byte
 * blocks produce equal results. Output is lowercase hex, 40 characters for SHA1.
 */
@Suppress("NewApi")
@JvmOverloads
fun File.fileHash(algorithm: String = "SHA1"): String =
    RandomAccessFile(this, "r").use { raFile ->
        digestFile(raFile, algorithm)
    }

// Hashes the first, middle and last 32 bytes of the file
private fun digestFile(file: RandomAccessFile, algorithm: String): String {
    val readBlockSize = 32
    val length = readBlockSize * 3
    val bytes = ByteArray(length)
    readRange(file, beginOfRange = 0, numberOfBytesToRead = 32, byteArrayBuffer = bytes, beginOfBuffer = 0)
    // The middle block is centred: a 1000-byte file samples bytes 0..31, 484..515 and 968..999.
    readRange(file, beginOfRange = (file.length() - 32) / 2, numberOfBytesToRead = 32, byteArrayBuffer = bytes, beginOfBuffer = 32)
    readRange(file, beginOfRange = file.length() - 32, numberOfBytesToRead = 32, byteArrayBuffer = bytes, beginOfBuffer = 64)
    val messageDigest = MessageDigest.getInstance(algorithm)
    messageDigest.update(bytes)
    val digest = messageDigest.digest()
    val hexDigits = ByteUtils.HEX_LOWER
    val chars = CharArray(digest.size * 2)
    for (i in digest.indices) {
        val index = i * 2
        // Writes the high nibble and then the low nibble, so the byte 0xAB becomes "ab".
        chars[index] = hexDigits[(digest[i].toInt() shr 4) and 0xf]
        chars[index + 1] = hexDigits[digest[i].toInt() and 0xf]
    }
    return String(chars)
}

/**
 * Clamps the start into the file and caps the count at length - beginOfRange; read may still
 * return fewer bytes, and buffer bytes left unread stay zero.
 */
private fun readRange(file: RandomAccessFile, beginOfRange: Long, numberOfBytesToRead: Long, byteArrayBuffer: ByteArray, beginOfBuffer: Int) {
    val range = 0L until file.length()
    file.seek(beginOfRange.coerceIn(range))
    val rangeForNumberOfBytes = 0L..maxOf(0L, file.length() - beginOfRange)
    val actualNumberOfBytesToRead =
        numberOfBytesToRead.coerceIn(rangeForNumberOfBytes)
    file.read(byteArrayBuffer, beginOfBuffer, actualNumberOfBytesToRead.toInt())
}

/**
 * Serialises onSync within this process by synchronising on the interned canonical path, and
 * across processes with an exclusive FileLock on the flag file, which is created first if needed;
 * the value returned by onSync is discarded.
 */
internal fun <T> syncSelf(flag: File, onSync: (File) -> T) {
    synchronized(flag.canonicalPath.intern()) {
        val isFile = flag.isFile
        val isParentDirExisted = try {
            val self = File(flag.canonicalPath)
            self.exists() || self.parentFile.let { it.exists() || it.mkdirs() }
        } catch (e: Throwable) {
            false
        }
        // The infix and does not short-circuit, so createNewFile runs even when the flag already
        // exists; it then returns false, which has no effect because !isFile is also false.
        if (!isFile and !(isParentDirExisted and flag.createNewFile())) {
            throw Exception("create file failed: $flag")
        }
        RandomAccessFile(flag, "rw").use { raFile ->
            raFile.channel.lockWithRetry().use {
                onSync(flag)
            }
        }
    }
}

/**
 * Retries a failed lock up to 32 times, sleeping 2, 4, … 64 ms (1056 ms in total), and then
 * rethrows the last error.
 */
private fun FileChannel.lockWithRetry(i: Int = 1): FileLock = try {
    lock()
} catch (e: Throwable) {
    if (i > 32) {
        throw e
    }
    Thread.sleep(i * 2L)
    lockWithRetry(i + 1)
}

/**
 * True when the file already exists or its parent exists or can be created; a path with no parent,
 * or an exception while resolving the canonical path, gives false.
 */
internal fun ensureParentDir(file: File) = try {
    val selfFile = File(file.canonicalPath)
    selfFile.parentFile?.let { parent ->
        selfFile.exists() || parent.exists() || parent.mkdirs()
    } ?: false
} catch (e: Throwable) {
    false
}

/**
 * Recursive copy that stops at the first failing entry and returns false, which can leave a
 * partial copy behind; a missing source gives false, and a source that cannot be listed counts as
 * copied.
 */
private fun copyDirectory(
    src: File,
    dst: File
): Boolean =
    try {
        src.exists().run {
            if (!this) return false
            if (dst.exists() || dst.mkdirs()) {
                src.list()?.let { files ->
                    files.forEach { file ->
                        val srcFile = File(src, file)
                        val dstFile = File(dst, file)
                        if (srcFile.isDirectory) {
                            if (!copyDirectory(srcFile, dstFile)) {
                                return false
                            }
                        } else {
                            if (!copyFile(srcFile, dstFile)) {
                                return false
                            }
                        }
                    }
                }
                true
            } else {
                false
            }
        }
    } catch (e: Throwable) {
        false
    }

private fun copyFile(src: File, dst: File) =
    if (!src.exists()) false else
        try {
            // The result is ignored; a parent that is still missing makes FileOutputStream throw,
            // and that maps to false.
            ensureParentDir(dst)
            FileInputStream(src).use { input ->
                FileOutputStream(dst).use { output ->
                    input.channel.use { channel ->
                        channel.transferTo(0, channel.size(), output.channel)
                    }
                }
            }
            true
        } catch (e: Throwable) {
            false
        }

/**
 * A missing src is not a directory, so it goes to copyFile, which returns false.
 */
internal fun copyFileOrDir(src: File, dst: File) = try {
    if (src.isDirectory) {
        copyDirectory(src, dst)
    } else {
        copyFile(src, dst)
    }
} catch (e: Throwable) {
    false
}
