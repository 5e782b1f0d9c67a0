package app.lifecycle;

import android.content.pm.Signature;

/**
 * Package acceptance, redirect registration and dex2oat control. InstallServiceImpl routes every
 * call through blockWaitInit.
 */
public interface InstallService {
    boolean acceptPackage(String str, Signature[] signatureArr);

    String appendRedirectPackage(String str, String str2);

    void disableDex2Oat();

    boolean dex2oat(String str, String str2, boolean z);
}
