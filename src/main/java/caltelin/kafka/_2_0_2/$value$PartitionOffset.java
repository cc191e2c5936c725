/*
 * Acts as a record map with two required fields, partition and offset, kept in Java fields instead
 * of the inherited map. Every map method switches on the key's string, so both names always count
 * as present and cannot be removed, while other keys go to MapValueImpl. offset is a primitive
 * long: it reads back as a boxed Long and is written through TypeChecker.anyToInt. entrySet,
 * values and getKeys share one order.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds a topic partition together with an offset in it.
 */
public class $value$PartitionOffset<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    @Override
    public V get(final Object key) {
        // Keys must be BString. The long field is boxed to Long on the way out.
        switch (((BString) key).getValue()) {
            case "partition":
                return (V) this.partition;

            case "offset":
                // Because offset is a primitive, a record that was never assigned reads back 0L
                // here, never null.
                return (V) (Long) this.offset;

            default:
                return super.get(key);
        }
    }

    /**
     * Returns the value being replaced, whether it is a declared field or an inherited entry.
     */
    @Override
    protected V putValue(final K key, final V value) {
        switch (((BString) key).getValue()) {
            case "partition":
                // The old partition is kept so that it can be returned, and it is null before the
                // first put.
                MapValue partition = this.partition;
                // A value that is not a MapValue fails here with a ClassCastException.
                this.partition = (MapValue) value;
                return (V) partition;

            case "offset":
                // The old value is boxed before it is overwritten. Example: with offset 5, putting
                // 7 returns 5.
                Long offset = this.offset;
                // The field is a primitive long, so the value is converted with anyToInt.
                this.offset = TypeChecker.anyToInt(value);
                return (V) offset;

            default:
                // Keys other than the two fields are stored in the inherited map.
                return super.putValue(key, value);
        }
    }

    /**
     * The order is partition, offset, then the inherited entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("partition"), this.partition));
        // offset is boxed to a Long in the entry. A new record gives a null partition and 0L.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("offset"), this.offset));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * All declared fields always count as present, even before any assignment.
     */
    @Override
    public boolean containsKey(final Object key) {
        switch (((BString) key).getValue()) {
            case "partition":
                return true;

            case "offset":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // The order matches entrySet and getKeys.
        List values = new ArrayList<>();
        values.add(this.partition);
        // offset is boxed here as well, and partition may be null before it is assigned.
        values.add(this.offset);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two declared fields are always counted, so an empty inherited map gives 2.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Declared fields cannot be emptied, so clearing is refused.
        throw new UnsupportedOperationException();
    }

    /**
     * Declared fields cannot be removed. Any other key is removed from the inherited map.
     */
    @Override
    public V remove(final Object key) {
        // The cast comes before the freeze check, so a non-BString key throws ClassCastException
        // even on a frozen record.
        String stringKey = ((BString) key).getValue();
        // The freeze check comes first, so a frozen record reports the freeze error before the
        // declared-field refusal.
        super.validateFreezeStatus();

        switch (stringKey) {
            case "partition":
                throw new UnsupportedOperationException();

            case "offset":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and values, with inherited keys last.
     */
    public K[] getKeys() {
        // LinkedHashSet keeps partition and offset first, ahead of the inherited keys, whatever
        // order they were put in.
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("partition"));
        allKeys.add((K) StringUtils.fromString("offset"));
        allKeys.addAll(super.keySet());
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        // Only delegates, so initial values go through the inherited handling.
        super.populateInitialValues(initialValues);
    }

    // The topic and partition.
    MapValue partition;

    // The offset.
    long offset;

    /**
     * Both constructors only hand the type over to MapValueImpl.
     */
    public $value$PartitionOffset(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$PartitionOffset(Type type) {
        super(type);
    }

    /**
     * Runs the record's init and discards its null result.
     */
    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        PartitionOffset$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    /**
     * There are no defaults to fill. After the cancellation check, the call returns null.
     */
    public static Object PartitionOffset$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand throws a cancelled-future error instead of finishing.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }

}
