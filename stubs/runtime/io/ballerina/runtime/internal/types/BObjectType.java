// Stand-in for the language runtime: an object type, its fields and methods.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.AttachedFunctionType;

import java.util.LinkedHashMap;
import java.util.Map;

public class BObjectType extends BType {
    private final Module pkg;
    private Map<String, BField> fields = new LinkedHashMap<>();
    private AttachedFunctionType[] attachedFunctions = new AttachedFunctionType[0];
    private AttachedFunction generatedInitializer;
    private AttachedFunction initializer;

    /**
     * Drops flags, which the runtime's object type keeps.
     */
    public BObjectType(String name, Module pkg, long flags) {
        super(name, COMPOSITE);
        this.pkg = pkg;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setAttachedFunctions(AttachedFunctionType[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public AttachedFunctionType[] getAttachedFunctions() {
        return attachedFunctions;
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }
}
