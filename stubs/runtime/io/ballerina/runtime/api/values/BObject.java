// Stand-in for the language runtime: an object value, its fields, native data and methods.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.RefValue;

public interface BObject extends RefValue {
    /**
     * Calls the method by name. Its arguments come in (value, supplied) pairs.
     */
    Object call(Strand strand, String funcName, Object... args);

    Object get(BString fieldName);

    void set(BString fieldName, Object value);

    Object getNativeData(String key);

    void addNativeData(String key, Object data);
}
