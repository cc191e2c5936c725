package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

public class ProducerActions {
    public static Object init(BObject producer) {
        return null; // TODO
    }

    public static Object close(Environment env, BObject producer) {
        return null; // TODO
    }

    public static Object commitConsumer(Environment env, BObject producer, BObject consumer) {
        return null; // TODO
    }

    public static Object commitConsumerOffsets(Environment env, BObject producer, BArray offsets, BString groupId) {
        return null; // TODO
    }

    public static Object flushRecords(Environment env, BObject producer) {
        return null; // TODO
    }

    public static Object getTopicPartitions(Environment env, BObject producer, BString topic) {
        return null; // TODO
    }
}
