// Stand-in for the language runtime: a function value.
package io.ballerina.runtime.api.values;

public interface BFunctionPointer {
    /**
     * args[0] is the strand to run on; the function's arguments follow in (value, supplied) pairs.
     */
    Object call(Object[] args);
}
