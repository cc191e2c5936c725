// Stand-in for the language runtime: a union of types.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BUnionType extends BType {
    private final Type[] memberTypes;

    /**
     * Drops typeFlags and readonly, which the runtime keeps.
     */
    public BUnionType(Type[] memberTypes, int typeFlags, boolean readonly) {
        super(null, COMPOSITE);
        this.memberTypes = memberTypes;
    }

    public Type[] getMemberTypes() {
        return memberTypes;
    }

    @Override
    public String getName() {
        return Arrays.stream(memberTypes).map(String::valueOf).collect(Collectors.joining("|"));
    }
}
