/*
 * Provides a map-shaped record with no fixed fields. Every key is a BString, and get, putValue,
 * containsKey and remove switch on its text, but with only a default branch they hand each key to
 * the inherited MapValueImpl storage. entrySet, values and getKeys copy the inherited contents
 * into new collections, and size adds nothing. $init runs the init routine, which checks for
 * cancellation, can restore a saved frame from the strand and in state 0 just returns null.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$AvroGenericRecord<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    @Override
    public V get(final Object key) {
        // The cast still matters: a non-BString key throws ClassCastException here before reaching
        // super, and a null key throws NullPointerException from getValue.
        switch (((BString) key).getValue()) {
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(final K key, final V value) {
        switch (((BString) key).getValue()) {
            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh LinkedHashSet in the parent's iteration order, so adding to or removing
        // from the returned set leaves the record unchanged.
        Set entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(final Object key) {
        switch (((BString) key).getValue()) {
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds zero because no field is held outside the parent map; three stored keys give a size
        // of 3.
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(final Object key) {
        String stringKey = ((BString) key).getValue();
        // Runs before delegating, so its check applies to every key.
        super.validateFreezeStatus();

        switch (stringKey) {
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.addAll(super.keySet());
        // Every key must be a BString to fit this array, or toArray throws ArrayStoreException;
        // the array length equals the set size.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$AvroGenericRecord(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$AvroGenericRecord(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        AvroGenericRecord$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    public static Object AvroGenericRecord$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here, raising a cancelled-future error.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        // Restores the locals of a suspended call
        if ($ballerina_strand.resumeIndex > 0) {
            AvroGenericRecord$gen$$0046$0060init$0062Frame frame = (AvroGenericRecord$gen$$0046$0060init$0062Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            returnValue = frame._1;
            $ballerina_self = frame.$__self;
            state = frame.state;
        }
        // A fresh call has state 0, sets the result to null and falls through to the break of case
        // 1; states 1 to 3 return the value restored from the frame.
        switch (state) {
            case 0:
                {
                    returnValue = null;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Saves the locals so the call can be resumed later
                    AvroGenericRecord$gen$$0046$0060init$0062Frame frame = new AvroGenericRecord$gen$$0046$0060init$0062Frame();
                    frame._1 = returnValue;
                    frame.$__self = $ballerina_self;
                    frame.state = state;
                    // Post-increment push: with resumeIndex 0 the frame goes to frames[0] and the
                    // index becomes 1, which the restore step undoes on the next call.
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = frame;
                    return returnValue;
                }
        }
        return returnValue;
    }

}
