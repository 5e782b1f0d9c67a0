/*
 * Injects runtime values into static fields of classes listed in a JSON asset, using reflection,
 * as soon as the object is constructed. The init block opens "assets/api/e9t" from the given zip
 * and passes its "env" array of class names to injectEnvFields. For each static field marked with
 * Environment, the field's exact type picks a value from either the host side (HotfixConfig) or
 * the plugin side (the HotfixLoader), based on the annotation's env. A non-empty tag then assigns
 * the field again from the .so file list, the debug flag or a parameter lookup. Any exception
 * stops all later classes and fields and leaves the constructor.
 */
package app.hotfix2

import android.content.Context
import android.content.res.Resources
import app.lifecycle.VirtualCore
import com.meta.p4n.tags.Environment
import com.meta.p4n.tags.enums.initialize.EnvType
import com.meta.p4n.tags.enums.initialize.ProcessType
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.ZipFile
import org.json.JSONObject

class EnvInjector(val env: HotfixLoader, file: ZipFile)  {
    companion object {
        @JvmField
        val LOG = createLogger("@e9t")
    }

    init {
        // If the entry is missing, getEntry returns null and getInputStream throws, so
        // construction fails before any field is set.
        file.getInputStream(file.getEntry("assets/api/e9t")).use {
            val json = JSONObject(it.readString(false))
            injectEnvFields(json)
        }
    }

    fun injectEnvFields(json: JSONObject) {
        val fields = json.getJSONArray("env")
        LOG.logInfo("env:'${env.pluginFile}'", fields)
        for (i in 0 until fields.length()) {
            val classPath = fields.getString(i)
            // An unknown class name throws ClassNotFoundException, which stops every class listed
            // after it.
            val clazz = Class.forName(classPath)
            for (field in clazz.declaredFields) {
                // Only static fields are handled, because every assignment below passes null as
                // the receiver.
                if (!Modifier.isStatic(field.modifiers)) {
                    continue
                }
                // Accessibility is switched on before the annotation check, so fields without the
                // annotation are also made accessible.
                field.isAccessible = true
                // This local shadows the constructor property, which is why loader values below
                // are read through this.env.
                val env = field.getAnnotation(Environment::class.java) ?: continue

                // The match is on the exact declared type, so a field typed as a Context subclass
                // falls to the else branch.
                when (field.type) {
                    Context::class.java -> {
                        LOG.logInfo(env.env, "context to:", clazz, field.name)
                        when (env.env) {
                            EnvType.HOST -> field[null] = HotfixConfig.getContext()
                            EnvType.PLUGIN -> field[null] = this.env.context
                            else -> LOG.logError("@e9t handle Context must set value of 'env'")
                        }
                    }

                    Resources::class.java -> {
                        LOG.logInfo(env.env, "resources to:", clazz, field.name)
                        when (env.env) {
                            EnvType.HOST -> field[null] = HotfixConfig.getContext().resources
                            EnvType.PLUGIN -> field[null] = this.env.requireResources()
                            else -> LOG.logError("@e9t handle Resources must set value of 'env'")
                        }
                    }

                    // The process type is set whatever env says.
                    ProcessType::class.java -> {
                        LOG.logInfo(env.env, "process type to:", clazz, field.name)
                        field[null] = VirtualCore.processType
                    }

                    else -> {
                        // The apk flag is only checked for field types that matched none of the
                        // branches above.
                        if (env.apk) {
                            LOG.logInfo(env.env, "apk to:", clazz, field.name)
                            when (env.env) {
                                EnvType.HOST -> setApkValue(field, HotfixConfig.getHost())
                                EnvType.PLUGIN -> setApkValue(field, this.env.pluginFile)
                                else -> LOG.logError("@e9t handle apk must set value of 'env'")
                            }
                        }
                    }
                }

                // Tag handling runs after the type branch, so a tagged field can have the value
                // set above overwritten.
                if (env.tag.isNotEmpty()) {
                    LOG.logInfo(env.tag, "to:", clazz, field.name)
                    if (env.tag == "MY_SO") {
                        // Iteration order over the map's values is not fixed, so the array order
                        // can vary between runs.
                        val soFiles = this.env.store.files.values.mapTo(ConcurrentLinkedQueue<File>()) { it.file }
                        LOG.logInfo("so file", soFiles)
                        // The field must accept an Array<File>; otherwise the reflective set
                        // throws IllegalArgumentException.
                        field[null] = soFiles.toTypedArray()
                    } else if (env.tag == "IS_DEBUG_MODE") {
                        field[null] = HotfixConfig.isDebug
                    } else {
                        // paramGet is tried first, and extraConfig is used only when it returns
                        // null. Any exception from getString, for example a missing key, becomes
                        // null.
                        val value = HotfixConfig.paramGet.invoke(env.tag) ?: try {
                            HotfixConfig.extraConfig.getString(env.tag)
                        } catch (e: Throwable) {
                            null
                        }

                        if (value == null) {
                            LOG.logError("@e9t with " + env.tag + " get null")
                            // With nonNull set, a failed lookup leaves the field's previous value
                            // in place instead of clearing it to null.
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

    /**
     * Exact type comparison decides the form: File gets the file itself, while String and
     * CharSequence both get its canonical path. canonicalPath can throw IOException.
     */
    fun setApkValue(field: Field, pluginFile: File) {
        if (field.type == File::class.java) {
            field[null] = pluginFile
        } else if (field.type == String::class.java) {
            field[null] = pluginFile.canonicalPath
        } else if (field.type == CharSequence::class.java) {
            field[null] = pluginFile.canonicalPath
        } else {
            LOG.logError(field.name + " is not a File or a String")
        }
    }
}
