package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BObject;

public class Poll {
    public static Object poll(Environment env, BObject consumer, long timeout) {
        return null; // TODO
    }
}
