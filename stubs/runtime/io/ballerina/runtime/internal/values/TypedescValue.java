// Stand-in for the language runtime: a type descriptor value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;

public interface TypedescValue {
    Type getDescribingType();
}
