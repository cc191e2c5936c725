// Stand-in for the language runtime: the base of every type, and the built-in types by tag.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

/**
 * Unlike the runtime's BType, which is abstract, this class is concrete and can be built directly
 * for the built-in types.
 */
public class BType implements Type {
    public static final int COMPOSITE = 0;
    public static final int NULL = 1;
    public static final int BOOLEAN = 2;
    public static final int INT = 3;
    public static final int BYTE = 4;
    public static final int FLOAT = 5;
    public static final int STRING = 6;
    public static final int ANY = 7;
    public static final int ANYDATA = 8;
    public static final int READONLY = 9;
    public static final int ERROR = 10;
    public static final int SERVICE = 11;
    public static final int HANDLE = 12;

    protected final String name;
    public final int tag;

    public BType(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
