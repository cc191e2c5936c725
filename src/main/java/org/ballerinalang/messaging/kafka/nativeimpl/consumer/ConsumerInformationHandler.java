package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

public class ConsumerInformationHandler {
    public static Object assign(Environment env, BObject consumer, BArray partitions) {
        return null; // TODO
    }

    public static Object getAssignment(Environment env, BObject consumer) {
        return null; // TODO
    }

    public static Object getAvailableTopics(Environment env, BObject consumer, long duration) {
        return null; // TODO
    }

    public static Object getPausedPartitions(Environment env, BObject consumer) {
        return null; // TODO
    }

    public static Object getTopicPartitions(Environment env, BObject consumer, BString topic, long duration) {
        return null; // TODO
    }

    public static Object getSubscription(Environment env, BObject consumer) {
        return null; // TODO
    }
}
