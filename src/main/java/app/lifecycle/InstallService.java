package app.lifecycle;

import android.content.pm.Signature;

/**
 * Package acceptance, redirect registration and dex2oat control. InstallServiceImpl routes every
 * call through blockWaitInit.
 */
public interface InstallService {
    boolean acceptPackage(String packageName, Signature[] signatures);

    String appendRedirectPackage(String packageName, String redirectPath);

    void disableDex2Oat();

    boolean dex2oat(String str, String str2, boolean z);
}
