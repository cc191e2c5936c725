// Stand-in for the language runtime: the built-in types.
package io.ballerina.runtime.api;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BType;

/**
 * Each built-in type is one shared BType made from a display name and a BType tag; the private
 * constructor stops instances.
 */
public class PredefinedTypes {
    public static final Type TYPE_NULL = new BType("()", BType.NULL);
    public static final Type TYPE_BOOLEAN = new BType("boolean", BType.BOOLEAN);
    public static final Type TYPE_INT = new BType("int", BType.INT);
    public static final Type TYPE_BYTE = new BType("byte", BType.BYTE);
    public static final Type TYPE_FLOAT = new BType("float", BType.FLOAT);
    public static final Type TYPE_STRING = new BType("string", BType.STRING);
    public static final Type TYPE_ANY = new BType("any", BType.ANY);
    public static final Type TYPE_ANYDATA = new BType("anydata", BType.ANYDATA);
    public static final Type TYPE_READONLY = new BType("readonly", BType.READONLY);
    public static final Type TYPE_ERROR = new BType("error", BType.ERROR);
    public static final Type TYPE_ANY_SERVICE = new BType("service", BType.SERVICE);
    public static final Type TYPE_HANDLE = new BType("handle", BType.HANDLE);

    private PredefinedTypes() {
    }
}
