// Stand-in for the language runtime: the errors the runtime itself raises.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {
    private ErrorUtils() {
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled", null);
    }

    /**
     * Wraps a Java exception thrown by native code.
     */
    public static ErrorValue createInteropError(Throwable e) {
        return createError(e.getMessage() != null ? e.getMessage() : e.getClass().getName(), e);
    }

    public static ErrorValue createError(String message, Throwable cause) {
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, StringUtils.fromString(message), cause, null);
    }
}
