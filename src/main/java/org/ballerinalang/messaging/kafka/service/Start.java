package org.ballerinalang.messaging.kafka.service;

import io.ballerina.runtime.api.values.BObject;

public class Start {
    public static Object start(BObject consumer) {
        return null; // TODO
    }
}
