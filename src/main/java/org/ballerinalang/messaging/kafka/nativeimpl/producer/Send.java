package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

public class Send {
    public static Object send(Environment env, BObject producer, Object value, BString topic, Object key, Object partition, Object timestamp) {
        return null; // TODO
    }
}
