// Stand-in for the language runtime: a mapping value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMap;

public interface MapValue<K, V> extends BMap<K, V>, RefValue {
    /**
     * Sets a field while the value is being constructed.
     */
    void populateInitialValue(K key, V value);
}
