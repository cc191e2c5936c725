package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BFunctionPointer;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

public class SubscriptionHandler {
    public static Object subscribe(Environment env, BObject consumer, BArray topics) {
        return null; // TODO
    }

    public static Object subscribeToPattern(Environment env, BObject consumer, BString pattern) {
        return null; // TODO
    }

    public static Object subscribeWithPartitionRebalance(Environment env, BObject consumer, BArray topics, BFunctionPointer onPartitionsRevoked, BFunctionPointer onPartitionsAssigned) {
        return null; // TODO
    }

    public static Object unsubscribe(Environment env, BObject consumer) {
        return null; // TODO
    }
}
