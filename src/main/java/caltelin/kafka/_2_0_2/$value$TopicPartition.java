/*
 * Stores a topic-and-partition record with a string topic and a primitive long partition in their
 * own fields, and passes any other key to the inherited map storage. Each map operation switches
 * on the key text, handles the two declared names itself and delegates the rest. The listing
 * methods put topic and partition first, in one fixed order. Because partition is a primitive, it
 * is boxed to Long on every read or listing and converted with TypeChecker.anyToInt on every
 * write.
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
 * Identifies a partition of a topic.
 */
public class $value$TopicPartition<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    /**
     * Before any assignment, topic reads as null but partition reads as 0, because a primitive
     * long starts at zero.
     */
    @Override
    public V get(final Object key) {
        // Keys must be BString. The long field is boxed to Long on the way out.
        switch (((BString) key).getValue()) {
            case "topic":
                return (V) this.topic;

            case "partition":
                return (V) (Long) this.partition;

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
            case "topic":
                BString topic = this.topic;
                // A non-BString value fails here with a ClassCastException.
                this.topic = (BString) value;
                return (V) topic;

            case "partition":
                // The old primitive value is boxed here so it can be returned as V, so the first
                // put returns 0, not null.
                Long partition = this.partition;
                // The field is a primitive long, so the value is converted with anyToInt.
                this.partition = TypeChecker.anyToInt(value);
                return (V) partition;

            default:
                // Other keys keep their values as given, in the inherited storage.
                return super.putValue(key, value);
        }
    }

    /**
     * The order is topic, partition, then the inherited entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entries are standalone copies; setValue on one changes neither topic nor partition.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("topic"), this.topic));
        // partition is autoboxed to Long for the entry, so the entry holds 0 until a value is put.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("partition"), this.partition));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * All declared fields always count as present, even before any assignment.
     */
    @Override
    public boolean containsKey(final Object key) {
        switch (((BString) key).getValue()) {
            case "topic":
                return true;

            case "partition":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // The order matches entrySet and getKeys.
        List values = new ArrayList<>();
        values.add(this.topic);
        // partition is boxed to Long here too, so the list's second element is never null.
        values.add(this.partition);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two declared fields are always counted, so an empty inherited map gives 2.
        int size = super.size();
        // Example: with one inherited entry, the result is 1 + 2 = 3.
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
        // The cast runs before the freeze check, so a non-BString key throws ClassCastException
        // even on a frozen record.
        String stringKey = ((BString) key).getValue();
        // The freeze check comes first, so a frozen record reports the freeze error before the
        // declared-field refusal.
        super.validateFreezeStatus();

        switch (stringKey) {
            case "topic":
                throw new UnsupportedOperationException();

            case "partition":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and values, with inherited keys last.
     */
    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("topic"));
        allKeys.add((K) StringUtils.fromString("partition"));
        allKeys.addAll(super.keySet());
        // Keys are fresh BString values, and the array's runtime type is BString[] whatever K is.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged; no extra handling of initial entries is added here.
        super.populateInitialValues(initialValues);
    }

    // The topic name.
    BString topic;

    // The partition number.
    long partition;

    /**
     * Both constructors only pass the type information on. topic starts as null and partition
     * starts at 0.
     */
    public $value$TopicPartition(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$TopicPartition(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        // The called method's result is discarded, and $ballerina_self is not read there.
        TopicPartition$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    /**
     * There are no defaults to fill. After the cancellation check, the call returns null.
     */
    public static Object TopicPartition$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here with a cancelled-future error; otherwise no field is set.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }

}
