/*
 * Produces non-daemon threads at a fixed priority, named from a process-wide pool number, the
 * caller's prefix and a per-factory count.
 */
package app.banner;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** A ThreadFactory that names its threads after the pool and a per-thread counter. */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory, so two factories made with the same prefix still produce distinct
     * names.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(String namePrefix, int threadPriority) {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // For example, the first factory made with "img" gets the prefix "Po1-img-", and its
        // threads are named "Po1-img-1", "Po1-img-2".
        this.namePrefix =  "Po" +poolNumber.getAndIncrement() +"-"+namePrefix+"-";
        this.priority = threadPriority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 means the default. Daemon status and priority inherited from the
        // creating thread are overridden below.
        Thread thread = new Thread(group, runnable, namePrefix+threadNumber.getAndIncrement(), 0L);
        if (thread.isDaemon())
            thread.setDaemon(false);
        if (thread.getPriority() != priority)
            thread.setPriority(priority);
        return thread;
    }

}
