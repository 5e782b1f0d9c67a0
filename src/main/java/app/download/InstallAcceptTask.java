/*
 * Runs one attempt of accepting a downloaded package into the virtual app service, called with the
 * attempt number. It passes the package name and the signature from the shared holder to
 * acceptPackage and returns that call's Boolean result. A throw on the last attempt also marks the
 * shared result and rollback refs for InstallCompleteCallback before propagating.
 */
package app.download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import timber.log.Timber;

import app.lifecycle.InstallService;
import app.lifecycle.VirtualCore;

public final class InstallAcceptTask extends Lambda implements Function1 {
    public final String packageName;
    public final VirtualDownloader.Holder<VirtualDownloader.SignatureSupplier> sigGetter;
    public final LongRef result;
    public final BooleanRef rollbackFlag;

    public InstallAcceptTask(String packageName,
                      VirtualDownloader.Holder<VirtualDownloader.SignatureSupplier> sigGetter,
                      LongRef result,
                      BooleanRef rollbackFlag) {
        super(1);
        this.packageName = packageName;
        this.sigGetter = sigGetter;
        this.result = result;
        this.rollbackFlag = rollbackFlag;
    }

    @Override
    public Object invoke(Object object) {
        int attempt = ((Number)object).intValue();
        long startTime = System.currentTimeMillis();
        boolean accepted = false;
        try {
            InstallService service = VirtualCore.INSTANCE.getAppService();
            String packageName = this.packageName;
            VirtualDownloader.SignatureSupplier supplier = this.sigGetter.value;
            // An empty signature holder sends null as the signature.
            boolean acceptResult = service.acceptPackage(packageName, supplier != null ? supplier.get() : null);
            String message = "<h4xd6d> accept succeed cost:" + (System.currentTimeMillis() - startTime);
            Timber.Forest.d(message, new Object[0]);
            // A false result is not an error here; it is returned like any other result.
            accepted = acceptResult;
        } catch (Throwable throwable) {
            String message = new StringBuilder("<h4xd6d> accept failed cost:")
                    .append(System.currentTimeMillis() - startTime).toString();
            Timber.Forest.d(message, new Object[0]);
            // The failure is only propagated on the last attempt.
            if (attempt == 2) {
                // -21 marks an accept that threw, as opposed to the -20 that
                // InstallCompleteCallback sets when accept keeps returning false; the callback
                // keys its failure detail on these two codes.
                this.result.element = -21L;
                this.rollbackFlag.element = true;
                throw throwable;
            }
        }
        return accepted;
    }
}
