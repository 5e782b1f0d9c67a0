/*
 * Lets a LayoutInflater build a view by loading the tag name as a class through this factory's own
 * class loader and calling its public (Context, AttributeSet) constructor by reflection.
 * Constructors that are found are cached by name. Names that fail to load, are ViewStub, or come
 * from another class loader go into a failure set, so later calls return null at once and the
 * inflater creates those views itself.
 */
package app.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import java.lang.reflect.Constructor

class ClassViewFactory : LayoutInflater.Factory {

    private val constructorCache = HashMap<String, Constructor<*>>()
    /**
     * Once a name is here it is never retried, for as long as this factory instance lives.
     */
    private val failedClassNames = HashSet<String>()
    private val classLoaderLazy = lazy {
        javaClass.classLoader
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        if (name.isEmpty() || failedClassNames.contains(name)) {
            return null
        }
        var constructor = constructorCache[name]
        if (constructor == null) {
            val clazz = runCatching {
                classLoaderLazy.value?.loadClass(name)
            }.getOrNull()
            if (clazz == null) {
                failedClassNames.add(name)
                return null
            }
            if (clazz == ViewStub::class.java) {
                failedClassNames.add(name)
                return null
            }
            // Only classes defined by this same loader are built here; framework or other-loader
            // classes return null.
            if (clazz.classLoader != classLoaderLazy.value) {
                failedClassNames.add(name)
                return null
            }
            // A class that loads but lacks the two-argument constructor does not return null: it
            // throws InflateException.
            constructor = runCatching {
                clazz.getConstructor(Context::class.java, AttributeSet::class.java)
            }.onFailure {
                throw InflateException("${attrs.positionDescription}: Error inflating mobilesafe class $name", it)
            }.getOrThrow()
            constructorCache[name] = constructor
        }
        if (constructor == null) {
            failedClassNames.add(name)
            return null
        }
        return runCatching {
            constructor.newInstance(context, attrs)!! as View
        }.onFailure {
            throw InflateException("${attrs.positionDescription}: Error inflating mobilesafe class $name", it)
        }.getOrNull()
    }




}
