package org.ballerinalang.messaging.kafka.service;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BObject;

public class Register {
    public static Object register(Environment env, BObject consumer, BObject service, Object name) {
        return null; // TODO
    }
}
