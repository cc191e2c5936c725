// Stand-in for the language runtime: a record type, its fields and its rest field type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.LinkedHashMap;
import java.util.Map;

public class BRecordType extends BType {
    private final Module pkg;
    private Map<String, BField> fields = new LinkedHashMap<>();
    // The type of the fields that are not declared; null for a closed record.
    public Type restFieldType;

    /**
     * Drops flags and sealed, which the runtime keeps; here only restFieldType shows whether the
     * record is closed.
     */
    public BRecordType(String name, Module pkg, long flags, boolean sealed, int typeFlags) {
        super(name, COMPOSITE);
        this.pkg = pkg;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public Module getPackage() {
        return pkg;
    }
}
