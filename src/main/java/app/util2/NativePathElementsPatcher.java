/*
 * Prepends a directory to a class loader's native library search path where the loader keeps those
 * directories in a List. It edits the list in place. It then rebuilds nativeLibraryPathElements
 * from the app and system directories through the loader's own makePathElements method, so the
 * element array follows the list. Reflection failures reach the caller as thrown exceptions.
 */
package app.util2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativePathElementsPatcher {
    public static void prependNativeLibraryPath(
            ClassLoader pathClassLoader,
            File nativeLibraryPath
    ) throws Throwable {
        Field pathListField = ReflectUtil.findFieldUpwards(pathClassLoader, "pathList");
        Object dexPathList = pathListField.get(pathClassLoader);
        Field nativeLibraryDirectory = ReflectUtil.findFieldUpwards(dexPathList, "nativeLibraryDirectories");
        List<File> nativeLibraryDirectories = (List<File>)nativeLibraryDirectory.get(dexPathList);
        // When the field is null a new list is used. That list is not written back to the field,
        // but its contents still reach the rebuilt elements.
        if (nativeLibraryDirectories == null) {
            nativeLibraryDirectories = new ArrayList<>(2);
        }
        // Only the first equal entry is removed before the path goes in at index 0, so a path
        // listed at most once before ends up first exactly once.
        for (Iterator<File> i = nativeLibraryDirectories.iterator(); i.hasNext(); ) {
            File directory = i.next();
            if (nativeLibraryPath.equals(directory)) {
                i.remove();
                break;
            }
        }
        nativeLibraryDirectories.add(0, nativeLibraryPath);
        Field systemNativeLibDir = ReflectUtil.findFieldUpwards(dexPathList, "systemNativeLibraryDirectories");
        List<File> libraryPathElements = (List<File>) systemNativeLibDir.get(dexPathList);
        if (libraryPathElements == null) {
            libraryPathElements = new ArrayList<>(2);
        }
        // App directories come first, then system directories, so the new path comes before both;
        // the extra 1 in the capacity is spare room.
        List<File> allNativeLibraryDirectories = new ArrayList<>(
                nativeLibraryDirectories.size() +
                        libraryPathElements.size() +
                        1
        );
        allNativeLibraryDirectories.addAll(nativeLibraryDirectories);
        allNativeLibraryDirectories.addAll(libraryPathElements);
        Method makePathElements = ReflectUtil.findMethodUpwards(dexPathList, "makePathElements", List.class);
        // The returned array replaces nativeLibraryPathElements as a whole; editing the directory
        // list alone does not change that field.
        Object[] newLibraryPathElements = (Object[]) makePathElements.invoke(dexPathList, allNativeLibraryDirectories);
        Field nativeLibraryPathElements = ReflectUtil.findFieldUpwards(dexPathList, "nativeLibraryPathElements");
        nativeLibraryPathElements.set(dexPathList, newLibraryPathElements);
    }
}
