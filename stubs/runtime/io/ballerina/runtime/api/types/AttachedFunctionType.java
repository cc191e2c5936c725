// Stand-in for the language runtime: a method of an object type.
package io.ballerina.runtime.api.types;

public interface AttachedFunctionType {
    String getName();
}
