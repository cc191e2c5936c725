// Stand-in for the language runtime: an array value.
package io.ballerina.runtime.api.values;

public interface BArray {
    int size();

    Object get(long index);

    byte[] getBytes();
}
