// Stand-in for the language runtime: a mapping value that keeps insertion order and refuses
// changes once frozen. Record value classes extend it and keep their declared fields themselves.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;

import java.util.LinkedHashMap;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    private boolean frozen;

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    public MapValueImpl(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public V get(Object key) {
        return super.get(key);
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        for (BMapInitialValueEntry entry : initialValues) {
            populateInitialValue((K) entry.getKey(), (V) entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        validateFreezeStatus();
        return super.remove(key);
    }

    @Override
    public void clear() {
        validateFreezeStatus();
        super.clear();
    }

    @Override
    public K[] getKeys() {
        return (K[]) super.keySet().toArray(new BString[0]);
    }

    /**
     * Only sets this map's own flag, so the values it holds stay mutable; the runtime's
     * freezeDirect also freezes each value in the map.
     */
    public void freezeDirect() {
        frozen = true;
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw ErrorUtils.createError("modification not allowed on readonly value", null);
        }
    }
}
