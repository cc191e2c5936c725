// Stand-in for the language runtime: a value that is not a simple value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;

public interface RefValue {
    Type getType();
}
