/*
 * Runs a Kafka consumer as a listener. start reads the stored service and the polling settings and
 * builds a Listener thread, which it keeps in native data for stop. The thread polls, passes
 * non-empty batches to the service and waits on a latch between polls. finish counts that latch
 * down, wakes the blocked poll and joins, so the consumer is no longer in use when it is closed.
 */
package org.ballerinalang.messaging.kafka.service;

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.BrokerConnection;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Poll;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the Consumer as a listener: a thread that polls and hands each non-empty batch of records
 * to the attached service's onConsumerRecord.
 */
public class Start {
    // Native data key of the polling thread.
    static final String NATIVE_LISTENER = "KafkaListener";
    /**
     * Used when the configuration leaves out a field: a poll waits up to 1000 ms for records, then
     * the thread pauses 100 ms.
     */
    private static final long DEFAULT_POLLING_TIMEOUT = 1000;
    private static final long DEFAULT_POLLING_INTERVAL = 100;
    private static final Logger LOG = LoggerFactory.getLogger(Start.class);

    private Start() {
    }

    /**
     * Starts the polling thread, with the poll timeout and the pause between polls of the
     * configuration (pollingTimeoutInMillis, pollingIntervalInMillis).
     */
    public static Object start(BObject consumer) {
        BMap config = BrokerConnection.getConfig(consumer);
        Listener listener = new Listener(consumer, (BObject) consumer.getNativeData(Register.NATIVE_SERVICE),
                getMillis(config, "pollingTimeoutInMillis", DEFAULT_POLLING_TIMEOUT),
                getMillis(config, "pollingIntervalInMillis", DEFAULT_POLLING_INTERVAL));
        consumer.addNativeData(NATIVE_LISTENER, listener);
        listener.start();
        return null;
    }

    private static long getMillis(BMap config, String field, long defaultValue) {
        Object value = config.get(StringUtils.fromString(field));
        // A present field must hold a Ballerina int, which arrives as Long; when
        // pollingIntervalInMillis is absent, for example, the result is 100.
        return value == null ? defaultValue : (Long) value;
    }

    /**
     * The polling thread. While it runs, it is the only user of the Kafka consumer, which is not
     * thread-safe; stop ends it with the consumer's wakeup, the one call that is safe from another
     * thread.
     */
    static class Listener extends Thread {
        private final BObject consumer;
        private final BObject service;
        private final long pollingTimeout;
        private final long pollingInterval;
        // Counted down by stop; also cuts short the pause between polls.
        private final CountDownLatch stopping = new CountDownLatch(1);

        Listener(BObject consumer, BObject service, long pollingTimeout, long pollingInterval) {
            super("kafka-listener");
            this.consumer = consumer;
            this.service = service;
            this.pollingTimeout = pollingTimeout;
            this.pollingInterval = pollingInterval;
        }

        @Override
        public void run() {
            // Poll.poll needs an Environment, and this thread runs outside any Ballerina strand,
            // so one is built here with a fresh Strand.
            Environment env = new Environment(new Strand(null, null, null, null, null), $_init.$moduleName);
            try {
                // After each poll the thread waits up to pollingInterval on the latch, and await
                // returns true as soon as finish counts it down. With the defaults, an idle
                // consumer goes round about every 1.1 s (1000 ms poll plus 100 ms pause).
                do {
                    Object records = Poll.poll(env, consumer, pollingTimeout);
                    if (records instanceof BError) {
                        // The wakeup of stop ends the poll with an error; any other failure is
                        // reported and polling goes on.
                        if (stopping.getCount() > 0) {
                            LOG.error("Polling the Kafka consumer failed: {}", ((BError) records).getMessage());
                        }
                    } else if (((BArray) records).size() > 0) {
                        // A batch polled while stop was called is still delivered: its offsets
                        // may be committed when the consumer closes. A panic of the service is
                        // reported and polling goes on.
                        try {
                            // The call runs on this thread, so the next poll waits until
                            // onConsumerRecord returns.
                            service.call(new Strand(null, null, null, null, null), "onConsumerRecord", consumer,
                                    true, records, true);
                        } catch (RuntimeException e) {
                            LOG.error("onConsumerRecord failed: {}", KafkaUtils.getMessage(e));
                        }
                    }
                } while (!stopping.await(pollingInterval, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                // Only the end of the program interrupts this thread; polling ends with it.
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Ends the polling and waits for the thread to finish.
         */
        void finish() throws InterruptedException {
            // The latch goes down before wakeup, so when the woken poll returns its error the loop
            // already sees a zero count: it skips the log and does not poll again.
            stopping.countDown();
            BrokerConnection.getKafkaConsumer(consumer).wakeup();
            // join also waits for a running onConsumerRecord call to return.
            join();
        }
    }
}
