/*
 * Fixed-size thread pool whose workers block in beforeExecute on a condition of pauseLock while
 * the paused flag is set. Its size comes from counting CPU entries under sysfs, with the runtime's
 * processor count as a fallback.
 */
package app.concurrent;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * A {@link ThreadPoolExecutor} whose default size is derived from the number of CPUs.
 * While the pool is paused, worker threads wait before running their next task.
 */
public class PausableThreadPool extends ThreadPoolExecutor {

    /**
     * Example: four cpuN entries give 1 + 4 * 2 = 9 threads. When the directory yields no matches,
     * Runtime.availableProcessors() is used instead.
     */
    private static final int defaultPoolSize() {
        int cpuNum = countMatchingEntries("/sys/devices/system/cpu/", "cpu[0-9]+");
        if(cpuNum <=0)
            cpuNum = Runtime.getRuntime().availableProcessors();
        if(cpuNum > 0)
            return 1 + (cpuNum * 2);
        else
            return 1;

    }

    private static int countMatchingEntries( String path, String patternString ) {
        final Pattern pattern = Pattern.compile(patternString);
        int count = 0;
        try {
            final File dir = new File(path);
            final File[] entries = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    String eName = pathname.getName();
                    return pattern.matcher(eName).matches();
                }
            });
            // listFiles returns null when the path is missing or is not a directory, which leaves
            // the count at 0 and triggers the fallback.
            if (entries != null) {
                count = entries.length;
            }
        }catch(SecurityException s){
            // directory not readable: count stays 0
        }
        return count;
    }

    /**
     * Computed once when the class loads, so every CPU pool shares this size.
     */
    private static final int CORE_POOL_SIZE = defaultPoolSize();

    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();

    private PausableThreadPool(int corePoolSize, int maximumPoolSize) {
        // Keep-alive is zero and the queue is bounded at 100. Because core equals maximum, no
        // extra threads are ever added, and once 100 tasks are waiting the default policy rejects
        // further submissions.
        super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(100));
    }

    public static PausableThreadPool newCpuPool () {
        return new PausableThreadPool(CORE_POOL_SIZE, CORE_POOL_SIZE);
    }

    public static PausableThreadPool newSinglePool () {
        return new PausableThreadPool(1, 1);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        // The loop guards against spurious wake-ups. On interruption the flag is restored on the
        // worker, and the task then runs even if the pool is still paused.
        try {
            while (paused) unpaused.await();
        } catch (InterruptedException ie) {
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

}
