/*
 * Dispatches pass-through command messages arriving as JSON strings. Each message's string "type"
 * field selects a parser registered under that name. The parser's result is delivered to the
 * listeners stored under the parser's Type. Parsing runs in a GlobalScope coroutine and listeners
 * are called one after another on the main dispatcher. A message is dropped with a log line when
 * its type is missing, no parser exists, parsing fails, or no listener exists.
 */
package quavonia.command

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ly123.tes.mgs.quavonia.ICommandMessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

object CommandMessageRegistry : ICommandMessageListener {

    val gson = Gson()

    // 消息类型 -> 解析器
    @JvmField val parsers = mutableMapOf<String, MessageParser<*>>()

    // Type -> 消息监听器
    val listeners = mutableMapOf<Type, MutableList<suspend (Any) -> Unit>>()

    // 注册消息解析器
    fun registerParser(type: String, parser: MessageParser<*>) {
        // A later registration for the same type string replaces the earlier parser.
        parsers[type] = parser
    }

    // 添加监听器
    fun <T : Any> addListener(type: Type, listener: suspend (T) -> Unit) {
        synchronized(listeners) {
            // The cast is unchecked, so T must match what the parser registered for this Type
            // produces.
            listeners.getOrPut(type) { mutableListOf() }.add(listener as suspend (Any) -> Unit)
        }
    }

    override fun onReceived(message: String) {
        GlobalScope.launch {
            timber.log.Timber.Forest.i("DispatchCMDMessage:%s", message)
            val messageJsonObject = kotlin.runCatching {
                // Invalid JSON or a non-object root yields null instead of throwing.
                gson.fromJson(message, JsonElement::class.java)?.asJsonObject
            }.getOrNull()

            // 默认使用 type 作为类型
            val type = messageJsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            if (type.isNullOrBlank()) {
                timber.log.Timber.d("透传消息类型为空")
                return@launch
            }

            val parser = parsers[type]
            if(parser == null){
                timber.log.Timber.d("没有为消息类型：%s 注册消息解析器", type)
                return@launch
            }
            val parsedMessage = kotlin.runCatching {
                parser.parse(message)
            }.getOrNull()
            if(parsedMessage == null){
                timber.log.Timber.d("消息解析失败：%s",message)
                return@launch
            }
            // The list is copied under the lock, so listeners run outside it and additions during
            // dispatch do not affect this message.
            val listeners = synchronized(listeners) {
                listeners[parser.getMessageType()]?.toList()
            }
            if(listeners == null){
                timber.log.Timber.d("无消息监听器：%s",parsedMessage)
                return@launch
            }
            withContext(Dispatchers.Main){
                listeners.forEach {
                    it(parsedMessage)
                }
            }
        }
    }

    interface MessageParser<T> {
        fun getMessageType(): Type

        @Throws(Exception::class)
        fun parse(message: String): T?
    }

    open class GsonMessageParser<T>(val type: Type) : MessageParser<T> {
        override fun getMessageType(): Type {
            return type
        }

        /**
         * A null result from Gson counts as a parse failure and the message is dropped.
         */
        override fun parse(message: String): T? {
            return gson.fromJson(message, type)
        }
    }
}
