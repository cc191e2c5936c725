// Stand-in for the language runtime: the value creators that modules register at init, by module.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.util.exceptions.BLangRuntimeException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ValueCreator {
    private static final Map<String, ValueCreator> valueCreators = new ConcurrentHashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
            ValueCreator valueCreator) {
        valueCreators.put(orgName + "/" + moduleName + ":" + moduleVersion, valueCreator);
    }

    /**
     * The key is the module as Module.toString gives it: org/name:version.
     */
    public static ValueCreator getValueCreator(String key) {
        ValueCreator valueCreator = valueCreators.get(key);
        if (valueCreator == null) {
            throw new BLangRuntimeException("no value creator for module " + key);
        }
        return valueCreator;
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract BObject createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
            Map properties, Object[] args);
}
