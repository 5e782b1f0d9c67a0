package app.hotfix2

import android.content.Context
import android.content.res.Resources
import app.lifecycle.VirtualCore
import base.BasePlugin
import com.meta.p4n.tags.Environment
import com.meta.p4n.tags.enums.initialize.EnvType
import com.meta.p4n.tags.enums.initialize.ProcessType
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.ZipFile
import org.json.JSONObject

/**
 * Constructing this reads the "env" list from the zip and injects right away, so a missing entry,
 * class or key throws from the constructor.
 */
class EnvInjector(val env: HotfixLoader, file: ZipFile) : BasePlugin() {
    companion object {
        @JvmField
        val LOG = createLogger("@e9t")
    }

    init {
        file.getInputStream(file.getEntry("assets/api/e9t")).use {
            val json = JSONObject(it.readText(false))
            injectEnvFields(json)
        }
    }

    fun injectEnvFields(json: JSONObject) {
        val fields = json.getJSONArray("env")
        LOG.i("env:'${env.pluginFile}'", fields)
        for (i in 0 until fields.length()) {
            val classPath = fields.getString(i)
            // Class.forName initializes the class, so its static initializers run before these
            // fields are overwritten.
            val clazz = Class.forName(classPath)
            for (field in clazz.declaredFields) {
                // Only static fields qualify, since every write passes null as the receiver.
                if (!Modifier.isStatic(field.modifiers)) {
                    continue
                }
                field.isAccessible = true
                // From here `env` is the annotation and shadows the property; the loader is
                // reached as this.env.
                val env = field.getAnnotation(Environment::class.java) ?: continue

                // The type branch and the tag branch below are independent, so a field with both
                // is written twice and the tag value wins.
                when (field.type) {
                    Context::class.java -> {
                        LOG.i(env.env, "context to:", clazz, field.name)
                        when (env.env) {
                            EnvType.HOST -> field[null] = HotfixConfig.context
                            EnvType.PLUGIN -> field[null] = this.env.context
                            else -> logError("@e9t handle Context must set value of 'env'")
                        }
                    }

                    Resources::class.java -> {
                        LOG.i(env.env, "resources to:", clazz, field.name)
                        when (env.env) {
                            EnvType.HOST -> field[null] = HotfixConfig.context.resources
                            EnvType.PLUGIN -> field[null] = this.env.requireResources()
                            else -> logError("@e9t handle Resources must set value of 'env'")
                        }
                    }

                    ProcessType::class.java -> {
                        LOG.i(env.env, "process type to:", clazz, field.name)
                        // Process type ignores env.env.
                        field[null] = VirtualCore.getProcessType()
                    }

                    else -> {
                        if (env.apk) {
                            LOG.i(env.env, "apk to:", clazz, field.name)
                            when (env.env) {
                                EnvType.HOST -> setApkValue(field, HotfixConfig.hostDir)
                                EnvType.PLUGIN -> setApkValue(field, this.env.pluginFile)
                                else -> logError("@e9t handle apk must set value of 'env'")
                            }
                        }
                    }
                }

                if (env.tag.isNotEmpty()) {
                    LOG.i(env.tag, "to:", clazz, field.name)
                    if (env.tag == "MY_SO") {
                        // One File per registered .so entry, in the map's iteration order.
                        val soFiles = this.env.loader.files.values.mapTo(ConcurrentLinkedQueue<File>()) { it.file }
                        LOG.i("so file", soFiles)
                        field[null] = soFiles.toTypedArray()
                    } else if (env.tag == "IS_DEBUG_MODE") {
                        field[null] = HotfixConfig.isDebug
                    } else {
                        // onEnv takes precedence; any failure reading meta counts as null.
                        val value = HotfixConfig.onEnv(env.tag) ?: try {
                            HotfixConfig.meta.getString(env.tag)
                        } catch (e: Throwable) {
                            null
                        }

                        if (value == null) {
                            logError("@e9t with " + env.tag + " get null")
                            // With nonNull set, a missing value leaves the field's current value
                            // in place.
                            if (!env.nonNull) {
                                field[null] = value
                            }
                        } else {
                            field[null] = value
                        }
                    }
                }
            }
        }
    }

    fun setApkValue(field: Field, pluginFile: File) {
        if (field.type == File::class.java) {
            field[null] = pluginFile
        } else if (field.type == String::class.java) {
            field[null] = pluginFile.canonicalPath
        } else if (field.type == CharSequence::class.java) {
            field[null] = pluginFile.canonicalPath
        } else {
            logError(field.name + " is not a File or a String")
        }
    }
}
