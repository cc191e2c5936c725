// Stand-in for the language runtime: annotation processing. This module's annotation map is
// empty, so there is nothing to attach to its types.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;

public class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static void processAnnotations(MapValue annotationMap, Type type) {
    }
}
