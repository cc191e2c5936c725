/*
 * A Thread that, when started, calls $_init.$moduleStop with the listener registry passed to its
 * constructor, running that call on its own thread.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.internal.scheduling.Scheduler;

class $_init$SignalListener extends Thread {
    private Scheduler.ListenerRegistry listenerRegistry;
    public $_init$SignalListener(Scheduler.ListenerRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }

    public void run() {
        $_init.$moduleStop(this.listenerRegistry);
    }
}
