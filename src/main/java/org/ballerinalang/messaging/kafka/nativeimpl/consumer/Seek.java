package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;

public class Seek {
    public static Object seek(Environment env, BObject consumer, BMap offset) {
        return null; // TODO
    }

    public static Object seekToBeginning(Environment env, BObject consumer, BArray partitions) {
        return null; // TODO
    }

    public static Object seekToEnd(Environment env, BObject consumer, BArray partitions) {
        return null; // TODO
    }
}
