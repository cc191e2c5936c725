// Stand-in for the language runtime: a function type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BFunctionType extends BType {
    private final Type[] paramTypes;
    private final Type restType;
    private final Type retType;

    /**
     * Drops flags, which the runtime keeps.
     */
    public BFunctionType(Type[] paramTypes, Type restType, Type retType, long flags) {
        super(null, COMPOSITE);
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.retType = retType;
    }

    @Override
    public String getName() {
        return "function (" + Arrays.stream(paramTypes).map(String::valueOf).collect(Collectors.joining(","))
                + ") returns (" + retType + ")";
    }
}
