// Stand-in for the language runtime: an array value that holds its elements. Bytes are held as
// ints from 0 to 255.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;

import java.util.Arrays;

public class ArrayValueImpl implements ArrayValue {
    private final BArrayType type;
    private final Object[] values;

    public ArrayValueImpl(Object[] values, BArrayType type) {
        this.values = values;
        this.type = type;
    }

    public ArrayValueImpl(byte[] bytes) {
        this.type = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);
        this.values = new Object[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xff;
        }
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object get(long index) {
        // An index out of range throws Java's ArrayIndexOutOfBoundsException here, where the
        // runtime raises its own index-out-of-range error.
        return values[(int) index];
    }

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = ((Number) values[i]).byteValue();
        }
        return bytes;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
