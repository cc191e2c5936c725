package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;

public class Commit {
    public static Object commit(Environment env, BObject consumer) {
        return null; // TODO
    }

    public static Object commitOffset(Environment env, BObject consumer, BArray offsets, long duration) {
        return null; // TODO
    }
}
