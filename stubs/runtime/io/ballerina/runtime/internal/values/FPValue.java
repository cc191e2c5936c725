// Stand-in for the language runtime: a function value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BFunctionPointer;

import java.util.function.Function;

public class FPValue implements BFunctionPointer, RefValue {
    private final Function<Object[], Object> function;
    private final Type type;
    private final String name;

    /**
     * Drops isConcurrent, which the runtime keeps.
     */
    public FPValue(Function<Object[], Object> function, Type type, String name, boolean isConcurrent) {
        this.function = function;
        this.type = type;
        this.name = name;
    }

    @Override
    public Object call(Object[] args) {
        return function.apply(args);
    }

    @Override
    public Type getType() {
        return type;
    }
}
