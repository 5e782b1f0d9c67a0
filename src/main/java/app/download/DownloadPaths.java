/*
 * Resolves the app's download and editor file locations once, when the class is first loaded. The
 * static initializer fetches the Application from the running Koin container and sets up lazy
 * download directories whose factories read the Application and the other lazies back from this
 * class. It then derives fixed files from those directories, and the getters force the lazies.
 * Loading the class before Koin is started fails.
 */
package app.download;

import android.app.Application;

import kotlin.Lazy;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

import java.io.File;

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

    /**
     * The first call runs PrimaryDownloadDirFactory; later calls return the cached directory.
     */
    public final File getPrimaryDownloadDir() {
        return (File) primaryDownloadDirLazy.getValue();
    }

    public final File getFilesDownloadDir() {
        return (File) filesDownloadDirLazy.getValue();
    }

    static {
        Koin koinApp = GlobalContext.INSTANCE.getOrNull();
        if (koinApp == null) {
            String message = "KoinApplication has not been started".toString();
            throw new IllegalStateException(message);
        }
        // The Application must be assigned before any lazy is read, because each directory factory
        // reads DownloadPaths.application.
        application = (Application) koinApp.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        primaryDownloadDirLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) PrimaryDownloadDirFactory.instance);
        fallbackDownloadDirLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) FallbackDownloadDirFactory.instance);
        filesDownloadDirLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) FilesDownloadDirFactory.instance);
        // Reading the primary directory here runs its factory during this class's own
        // initialization. That works only because application and all three lazies are already
        // assigned above.
        File primaryDir = instance.getPrimaryDownloadDir();
        StringBuilder updatePath = new StringBuilder("update");
        String separator = File.separator;
        String apkPath = updatePath.append(separator).append("new233.apk").toString();
        // The update APK sits at <primary download dir>/update/new233.apk.
        newApkFile = new File(primaryDir, apkPath);
        File filesDownloadDir = instance.getFilesDownloadDir();
        File editorDir = new File(filesDownloadDir, "editor");
        File filesDir = application.getFilesDir();
        StringBuilder projectsPath = new StringBuilder("UE4Game").append(separator).append("MetaWorldMobile")
                .append(separator).append("MetaWorldMobile");
        projectsPath.append(separator).append("Saved").append(separator).append("MetaWorld");
        String projectsRelative = projectsPath.append(separator).append("Projects").toString();
        File projectsDir = new File(filesDir, projectsRelative);
        new File(projectsDir, "local");
        // The local project directory is built from the app's internal files directory plus a
        // fixed chain of subdirectories ending in Projects/local, not from a download directory.
        localProjectDir = new File(projectsDir, "local");
        File dataFilesDir = application.getFilesDir();
        StringBuilder dataPath = new StringBuilder("UE4Game").append(separator).append("MetaWorldMobile")
                .append(separator).append("MetaWorldMobile");
        dataPath.append(separator).append("Saved").append(separator).append("MetaWorld");
        String dataRelative = dataPath.append(separator).append("Data").toString();
        new File(dataFilesDir, dataRelative);
        File templateDir = new File(editorDir, "template");
        // Both template directories sit under <files download dir>/editor/template, independent of
        // the API-level choice made for the primary directory.
        zipTemplateDir = new File(templateDir, "zip");
        unzipTemplateDir = new File(templateDir, "unzip");
    }
}
