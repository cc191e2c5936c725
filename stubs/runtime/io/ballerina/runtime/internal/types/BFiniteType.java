// Stand-in for the language runtime: a type whose values are listed.
package io.ballerina.runtime.internal.types;

import java.util.Set;
import java.util.stream.Collectors;

public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    /**
     * Drops typeFlags, which the runtime keeps.
     */
    public BFiniteType(String name, Set<Object> values, int typeFlags) {
        super(name, COMPOSITE);
        this.valueSpace = values;
    }

    public Set<Object> getValueSpace() {
        return valueSpace;
    }

    @Override
    public String getName() {
        return valueSpace.stream().map(v -> v instanceof Number ? v.toString() : "\"" + v + "\"")
                .collect(Collectors.joining("|"));
    }
}
