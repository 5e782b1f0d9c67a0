package app.lifecycle;

import android.content.pm.Signature;

/**
 * Every call goes through blockWaitInit. Boolean results are unboxed, so a null result would
 * throw.
 */
public final class InstallServiceImpl implements InstallService {
    @Override
    public boolean acceptPackage(String packageName, Signature[] signatures) {
        return VirtualCore.INSTANCE.blockWaitInit(new AcceptPackageTask(packageName, signatures)).booleanValue();
    }

    @Override
    public String appendRedirectPackage(String packageName, String redirectPath) {
        return VirtualCore.INSTANCE.blockWaitInit(new AppendRedirectTask(packageName, redirectPath));
    }

    @Override
    public void disableDex2Oat() {
        VirtualCore.INSTANCE.blockWaitInit(DisableDex2OatTask.INSTANCE);
    }

    /**
     * The arguments map by position onto Dex2OatTask(packageName, path, force).
     */
    @Override
    public boolean dex2oat(String packageName, String recompiler, boolean localDexDir) {
        return VirtualCore.INSTANCE.blockWaitInit(new Dex2OatTask(packageName, recompiler, localDexDir)).booleanValue();
    }
}
