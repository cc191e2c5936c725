// Stand-in for the language runtime: a simple value (a string here).
package io.ballerina.runtime.internal.values;

public interface SimpleValue {
}
