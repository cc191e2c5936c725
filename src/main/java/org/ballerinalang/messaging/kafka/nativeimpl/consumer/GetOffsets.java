package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;

public class GetOffsets {
    public static Object getBeginningOffsets(Environment env, BObject consumer, BArray partitions, long duration) {
        return null; // TODO
    }

    public static Object getCommittedOffset(Environment env, BObject consumer, BMap partition, long duration) {
        return null; // TODO
    }

    public static Object getEndOffsets(Environment env, BObject consumer, BArray partitions, long duration) {
        return null; // TODO
    }

    public static Object getPositionOffset(Environment env, BObject consumer, BMap partition, long duration) {
        return null; // TODO
    }
}
