/*
 * Runs submitted work on one shared background thread named POSLinkPeripheriesSingleThread.
 * getInstance builds the pool lazily under the class lock. runInSingleThread queues each runnable
 * on a single-thread executor, so tasks run one at a time in submission order.
 */
package com.pax.poslinkperipheries;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread pool
 */
public class PeripheriesThreadPool {

    public ExecutorService executor;

    public static PeripheriesThreadPool sharedInstance;

    public synchronized static PeripheriesThreadPool getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PeripheriesThreadPool();
        }
        return sharedInstance;
    }

    public PeripheriesThreadPool() {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName("POSLinkPeripheriesSingleThread");
                return t;
            }
        });
    }

    public void runInSingleThread(Runnable runnable) {
        // Returns at once; an exception thrown inside the runnable does not reach this caller.
        executor.execute(runnable);
    }

}
