package org.ballerinalang.messaging.kafka.service;

import io.ballerina.runtime.api.values.BObject;

public class Stop {
    public static Object stop(BObject consumer) {
        return null; // TODO
    }
}
