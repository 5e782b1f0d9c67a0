package app.download;

import android.app.Application;

import androidx.room.y_2;

import base.Lazy;
import container.KoinHolder;
import app.mgs.gesture.InjectionApp;
import internal.Reflection;
import app.util2.PackageUtils;

import java.io.File;

/**
 * All paths are fixed when the class loads, and loading fails with IllegalStateException if Koin
 * has not been started.
 */
public final class DownloadPaths {
    public static final DownloadPaths instance = new DownloadPaths();
    public static final Application application;
    public static final Lazy primaryDownloadDirLazy;
    public static final Lazy fallbackDownloadDirLazy;
    public static final Lazy filesDownloadDirLazy;
    public static final File newApkFile;
    public static final File localProjectDir;
    public static final File zipTemplateDir;
    public static final File unzipTemplateDir;

    public final File getPrimaryDownloadDir() {
        return (File) primaryDownloadDirLazy.getValue();
    }

    public final File getFilesDownloadDir() {
        return (File) filesDownloadDirLazy.getValue();
    }

    static {
        // Must come first, because every directory below is derived from the application.
        InjectionApp koinApp = KoinHolder.app;
        if (koinApp == null) {
            String message = "KoinApplication has not been started".toString();
            throw new IllegalStateException(message);
        }
        application = (Application) koinApp.core.rootScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        // The three lazies must be assigned before getPrimaryDownloadDir is read below. The
        // primary factory reads the fallback and files lazies, and the fallback reads the files
        // lazy.
        primaryDownloadDirLazy = PackageUtils.createLazy((kotlin.jvm.functions.Function0) PrimaryDownloadDirFactory.instance);
        fallbackDownloadDirLazy = PackageUtils.createLazy((kotlin.jvm.functions.Function0) FallbackDownloadDirFactory.instance);
        filesDownloadDirLazy = PackageUtils.createLazy((kotlin.jvm.functions.Function0) FilesDownloadDirFactory.instance);
        File primaryDir = instance.getPrimaryDownloadDir();
        StringBuilder updatePath = new StringBuilder("update");
        String separator = File.separator;
        String apkPath = android.support.v4.media.d_2.a(updatePath, separator, "new233.apk");
        // The update APK always sits under the primary download directory, whichever root that
        // turns out to be.
        newApkFile = new File(primaryDir, apkPath);
        File filesDownloadDir = instance.getFilesDownloadDir();
        // The editor and template directories are based on the internal files download directory,
        // not on the primary one.
        File editorDir = new File(filesDownloadDir, "editor");
        File filesDir = application.getFilesDir();
        StringBuilder projectsPath = androidx.appcompat.graphics.drawable.a.b("UE4Game", separator, "MetaWorldMobile",
                separator, "MetaWorldMobile");
        y_2.a(projectsPath, separator, "Saved", separator, "MetaWorld");
        String projectsRelative = android.support.v4.media.d_2.a(projectsPath, separator, "Projects");
        // The project and data directories are resolved under getFilesDir(), so they do not follow
        // the download-root choice.
        File projectsDir = new File(filesDir, projectsRelative);
        new File(projectsDir, "local");
        localProjectDir = new File(projectsDir, "local");
        File dataFilesDir = application.getFilesDir();
        StringBuilder dataPath = androidx.appcompat.graphics.drawable.a.b("UE4Game", separator, "MetaWorldMobile",
                separator, "MetaWorldMobile");
        y_2.a(dataPath, separator, "Saved", separator, "MetaWorld");
        String dataRelative = android.support.v4.media.d_2.a(dataPath, separator, "Data");
        new File(dataFilesDir, dataRelative);
        File templateDir = new File(editorDir, "template");
        zipTemplateDir = new File(templateDir, "zip");
        unzipTemplateDir = new File(templateDir, "unzip");
    }
}
