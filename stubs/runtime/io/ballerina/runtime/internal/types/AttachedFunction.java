// Stand-in for the language runtime: a method of an object type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.AttachedFunctionType;

public class AttachedFunction implements AttachedFunctionType {
    private final String funcName;
    private final BObjectType parent;
    private final BFunctionType type;

    /**
     * flags is dropped here, while the real class keeps it.
     */
    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, long flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
    }

    @Override
    public String getName() {
        return funcName;
    }
}
