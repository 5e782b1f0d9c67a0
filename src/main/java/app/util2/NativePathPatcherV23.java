package app.util2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Android 6 and 7: puts the new path first in the loader's native directories and rebuilds the
 * element list it searches, whose builder there also takes an optimized directory and a list of
 * suppressed exceptions.
 */
public final class NativePathPatcherV23 {
    public static void prependNativeLibraryPath(ClassLoader pathClassLoader, File nativeLibraryPath) throws Throwable {
        Object dexPathList = ReflectUtil.findFieldUpwards(pathClassLoader, "pathList").get(pathClassLoader);
        List<File> appDirs = (List<File>) ReflectUtil.findFieldUpwards(dexPathList, "nativeLibraryDirectories").get(dexPathList);
        if (appDirs == null) appDirs = new ArrayList<>(2);
        appDirs.remove(nativeLibraryPath);
        appDirs.add(0, nativeLibraryPath);
        List<File> searched = new ArrayList<>(appDirs);
        List<File> systemDirs = (List<File>) ReflectUtil.findFieldUpwards(dexPathList, "systemNativeLibraryDirectories").get(dexPathList);
        if (systemDirs != null) searched.addAll(systemDirs);
        Method make = ReflectUtil.findMethodUpwards(dexPathList, "makePathElements", List.class, File.class, List.class);
        Object[] elements = (Object[]) make.invoke(dexPathList, searched, null, new ArrayList<IOException>());
        ReflectUtil.findFieldUpwards(dexPathList, "nativeLibraryPathElements").set(dexPathList, elements);
    }
}
