package app.util2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's one shared Gson.
 */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()

    @JvmField
    val GSON: Gson = gson

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses [json] as T, generic collections included; null when absent or not valid. */
    inline fun <reified T> gsonSafeParseCollection(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return runCatching { gson.fromJson<T>(json, object : TypeToken<T>() {}.type) }.getOrNull()
    }
}
