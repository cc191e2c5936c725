/*
 * Stores the service in the consumer's native data under NATIVE_SERVICE, where start reads it when
 * it builds the polling thread, so register must run before start.
 */
package org.ballerinalang.messaging.kafka.service;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BObject;

/**
 * Attaches a service to the Consumer as a listener; the polling thread that start begins hands it
 * the records.
 */
public class Register {
    // Native data key of the attached service.
    static final String NATIVE_SERVICE = "KafkaService";

    private Register() {
    }

    /**
     * Keeps the service on the consumer. The name a service is attached with plays no part.
     */
    public static Object register(Environment env, BObject consumer, BObject service, Object name) {
        consumer.addNativeData(NATIVE_SERVICE, service);
        return null;
    }
}
