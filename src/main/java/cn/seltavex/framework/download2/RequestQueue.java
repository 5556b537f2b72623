/*
 * A process-wide queue created on first use, whose fixed pool of three threads runs the GET and
 * POST tasks, so at most three of them run at once.
 */
package cn.seltavex.framework.download2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class RequestQueue {
    private static RequestQueue instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private RequestQueue() {
    }

    static RequestQueue getInstance() {
        if (instance == null)
            instance = new RequestQueue();
        return instance;
    }

    final void enqueue(Runnable task) {
        executor.execute(task);
    }
}
