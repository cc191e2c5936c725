package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;

public class BrokerConnection {
    public static Object close(Environment env, BObject consumer, long duration) {
        return null; // TODO
    }

    public static Object connect(BObject consumer) {
        return null; // TODO
    }

    public static Object pause(Environment env, BObject consumer, BArray partitions) {
        return null; // TODO
    }

    public static Object resume(Environment env, BObject consumer, BArray partitions) {
        return null; // TODO
    }
}
