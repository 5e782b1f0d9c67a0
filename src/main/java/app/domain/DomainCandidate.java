/*
 * Pairs a domain URL with the key it belongs to, and tests whether that domain's host answers a
 * ping.
 */
package app.domain;

import java.net.URL;

import kotlin.ResultKt;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class DomainCandidate {
    public final String key;
    public final String domain;

    public DomainCandidate(String key, String domain) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.key = key;
        this.domain = domain;
    }

    /**
     * The hash uses only domain, which matches equals: two candidates with different keys but the
     * same domain are equal.
     */
    @Override
    public int hashCode() {
        return this.domain.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof DomainCandidate) && Intrinsics.areEqual(((DomainCandidate) other).domain, this.domain);
    }

    // Pings the domain's host; any failure counts as unreachable
    public final boolean isReachable() {
        Object createFailure;
        try {
            // The host is parsed out of domain as a URL, so a malformed domain throws here, is
            // caught below and reads as unreachable. The ping sends three packets with a
            // ten-second deadline, and this thread blocks until the process exits.
            Process process = Runtime.getRuntime().exec("ping -c 3 -w 10 " + new URL(this.domain).getHost());
            int iWaitFor;
            try {
                iWaitFor = process.waitFor();
            } finally {
                // Destroying the process and closing its three streams in finally releases them
                // even if waitFor is interrupted.
                process.destroy();
                process.getInputStream().close();
                process.getErrorStream().close();
                process.getOutputStream().close();
            }
            // Only exit code 0 yields true; exit code 1 and any other code yield false.
            createFailure = iWaitFor == 0 ? Boolean.TRUE : iWaitFor == 1 ? Boolean.FALSE : Boolean.FALSE;
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        // A caught throwable was wrapped as a Result.Failure, and it is turned into false here so
        // the cast below never sees it.
        if (createFailure instanceof Result.Failure) {
            createFailure = Boolean.FALSE;
        }
        return ((Boolean) createFailure).booleanValue();
    }
}
