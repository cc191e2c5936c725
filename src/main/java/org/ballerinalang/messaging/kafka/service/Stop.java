/*
 * Stops a listening consumer, waiting for its polling thread to end before closing it, so two
 * threads never use the client at once.
 */
package org.ballerinalang.messaging.kafka.service;

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.BrokerConnection;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Stops the Consumer as a listener: ends its polling thread, then closes the consumer.
 */
public class Stop {
    private Stop() {
    }

    public static Object stop(BObject consumer) {
        Start.Listener listener = (Start.Listener) consumer.getNativeData(Start.NATIVE_LISTENER);
        // When start was never called there is no listener, and the consumer is closed directly.
        if (listener != null) {
            try {
                listener.finish();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // When interrupted while waiting, the flag is restored and an error is returned
                // without closing the consumer.
                return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
            }
        }
        return BrokerConnection.close(new Environment(new Strand(null, null, null, null, null), $_init.$moduleName),
                consumer, -1);
    }
}
