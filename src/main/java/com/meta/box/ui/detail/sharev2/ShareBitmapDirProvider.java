/*
 * Resolves the directory where share images are saved, using the Application object from Koin's
 * global context. It returns the app-specific external files directory "shareBitmap", or a
 * "shareBitmap" folder under internal storage when the external one is unavailable. Both lookups
 * throw IllegalStateException if Koin has not been started.
 */
package com.meta.box.ui.detail.sharev2;

import android.app.Application;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ShareBitmapDirProvider extends Lambda<File> implements Function0<File> {
    static final ShareBitmapDirProvider INSTANCE = new ShareBitmapDirProvider();

    ShareBitmapDirProvider() {
        super(0);
    }

    @Override
    public File invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        File externalFilesDir = ((Application) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getExternalFilesDir("shareBitmap");
        // getExternalFilesDir returns null when shared storage is unavailable. This fallback File
        // is not created here; the save code creates it before writing.
        if (externalFilesDir == null) {
            org.koin.core.Koin fallbackKoinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (fallbackKoinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            File filesDir = ((Application) fallbackKoinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getFilesDir();
            return new File(filesDir, "shareBitmap");
        }
        return externalFilesDir;
    }
}
