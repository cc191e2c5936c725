// Stand-in for the language runtime: a map type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BMapType extends BType {
    private final Type constraint;

    /**
     * Drops readonly, which the runtime keeps.
     */
    public BMapType(Type constraint, boolean readonly) {
        super(null, COMPOSITE);
        this.constraint = constraint;
    }

    public Type getConstrainedType() {
        return constraint;
    }

    @Override
    public String getName() {
        return "map<" + constraint + ">";
    }
}
