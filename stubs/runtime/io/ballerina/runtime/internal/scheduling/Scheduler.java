// Stand-in for the language runtime: runs scheduled functions, one after another, on the thread
// that calls start.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;

import java.util.ArrayDeque;
import java.util.Queue;

public class Scheduler {
    private final Queue<Runnable> runQueue = new ArrayDeque<>();
    private final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public Scheduler(boolean immortal) {
    }

    /**
     * numThreads and immortal are ignored here, and one queue runs on the thread that calls start,
     * while the real scheduler runs strands on worker threads.
     */
    public Scheduler(int numThreads, boolean immortal) {
    }

    /**
     * Queues the function on a new strand, which is placed in params[0]. It runs at the next start.
     */
    public FutureValue scheduleFunction(Object[] params, FPValue fp, Strand parent, Type returnType, String name,
            StrandMetadata metadata) {
        Strand strand = new Strand(name, metadata, this, parent, null);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        runQueue.add(() -> {
            try {
                future.result = fp.call(params);
            } catch (Throwable e) {
                future.panic = e;
            }
            future.isDone = true;
        });
        return future;
    }

    public void start() {
        Runnable next;
        while ((next = runQueue.poll()) != null) {
            next.run();
        }
    }

    public ListenerRegistry getListenerRegistry() {
        return listenerRegistry;
    }

    /**
     * The listeners that module init registers, to be stopped at shutdown. No module here registers
     * one.
     */
    public static class ListenerRegistry {
        public void stopListeners(Strand strand) {
        }
    }
}
