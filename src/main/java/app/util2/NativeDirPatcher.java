/*
 * Puts a directory first in a class loader's native library directory array, reached by reflection
 * through its pathList object, so it is searched before the existing entries. Any existing entry
 * equal to the new directory is dropped so it is not listed twice. Reflection failures reach the
 * caller as thrown exceptions.
 */
package app.util2;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class NativeDirPatcher {
    public static void prependNativeLibraryDir(
            ClassLoader pathClassLoader,
            File newNativeLibraryDir
    ) throws Throwable {
        Field field = ReflectUtil.findFieldUpwards(pathClassLoader, "pathList");
        Object dexPathList = field.get(pathClassLoader);
        Field field1 = ReflectUtil.findFieldUpwards(dexPathList, "nativeLibraryDirectories");

        File[] dirs = (File[]) field1.get(dexPathList);
        List<File> newDirs = new ArrayList<>(dirs.length + 1);
        newDirs.add(newNativeLibraryDir); // 新目录优先

        for (File dir : dirs) {
            if (!newNativeLibraryDir.equals(dir)) {
                newDirs.add(dir);
            }
        }

        // A new array replaces the old one in the field; the original array is left unmodified.
        field1.set(dexPathList, newDirs.toArray(new File[0]));
    }
}
