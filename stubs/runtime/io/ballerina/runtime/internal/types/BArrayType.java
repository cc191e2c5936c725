// Stand-in for the language runtime: an array type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BArrayType extends BType {
    private final Type elementType;

    /**
     * size and readonly are dropped here, while the real type keeps both.
     */
    public BArrayType(Type elementType, int size, boolean readonly) {
        super(null, COMPOSITE);
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }

    @Override
    public String getName() {
        return elementType + "[]";
    }
}
