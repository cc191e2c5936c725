/*
 * Keeps the six fields of a consumed record (key, value, offset, partition, timestamp and topic)
 * in Java fields, with offset, partition and timestamp as primitive longs; any further key goes to
 * the inherited MapValueImpl storage. Each map operation switches on the text of the BString key.
 * get, putValue, containsKey and remove handle the six names directly, boxing or converting the
 * longs. entrySet, values, getKeys and size list or count the six fields before the inherited
 * content. $init runs the init routine, which checks for cancellation, may restore a saved frame
 * from the strand and in state 0 returns null without setting any field.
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
 * Represents the available fields associated with a Kafka record.
 */
public class $value$ConsumerRecord<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    @Override
    public V get(final Object key) {
        // The three long fields are boxed on the way out; since a primitive field defaults to 0,
        // reading partition, offset or timestamp before any write gives 0L rather than null.
        switch (((BString) key).getValue()) {
            case "partition":
                return (V) (Long) this.partition;

            case "offset":
                return (V) (Long) this.offset;

            case "key":
                return (V) this.key;

            case "timestamp":
                return (V) (Long) this.timestamp;

            case "topic":
                return (V) this.topic;

            case "value":
                return (V) this.value;

            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(final K key, final V value) {
        // Returns the old value, boxed as a Long for the numeric fields, which take the new value
        // through TypeChecker.anyToInt. topic casts to BString before writing, and key and value
        // accept any Object.
        switch (((BString) key).getValue()) {
            case "partition":
                Long partition = this.partition;
                this.partition = TypeChecker.anyToInt(value);
                return (V) partition;

            case "offset":
                Long offset = this.offset;
                this.offset = TypeChecker.anyToInt(value);
                return (V) offset;

            case "key":
                Object previousKey = this.key;
                // The parameter named key shadows the field, so this. is what selects the record's
                // key field here.
                this.key = value;
                return (V) previousKey;

            case "timestamp":
                Long timestamp = this.timestamp;
                this.timestamp = TypeChecker.anyToInt(value);
                return (V) timestamp;

            case "topic":
                BString topic = this.topic;
                this.topic = (BString) value;
                return (V) topic;

            case "value":
                Object value1 = this.value;
                // The parameter value likewise shadows the field, so the old field value is kept
                // in value1 and this.value receives the parameter.
                this.value = value;
                return (V) value1;

            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Order is key, value, offset, partition, timestamp, topic, then inherited entries, which
        // differs from the order of the switch cases; the numeric fields are boxed.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("key"), this.key));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("value"), this.value));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("offset"), this.offset));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("partition"), this.partition));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("timestamp"), this.timestamp));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("topic"), this.topic));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(final Object key) {
        // All six names report present regardless of what their field holds.
        switch (((BString) key).getValue()) {
            case "partition":
                return true;

            case "offset":
                return true;

            case "key":
                return true;

            case "timestamp":
                return true;

            case "topic":
                return true;

            case "value":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // Same field order as entrySet, kept in a List so equal values are all retained.
        List values = new ArrayList<>();
        values.add(this.key);
        values.add(this.value);
        values.add(this.offset);
        values.add(this.partition);
        values.add(this.timestamp);
        values.add(this.topic);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Counts the six fields whatever they hold: a record with one extra key in the parent map
        // has size 1 + 6 = 7.
        size += 6;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(final Object key) {
        String stringKey = ((BString) key).getValue();
        // Runs before the key switch, so its check covers fixed and inherited keys alike.
        super.validateFreezeStatus();

        switch (stringKey) {
            case "partition":
                throw new UnsupportedOperationException();

            case "offset":
                throw new UnsupportedOperationException();

            case "key":
                throw new UnsupportedOperationException();

            case "timestamp":
                throw new UnsupportedOperationException();

            case "topic":
                throw new UnsupportedOperationException();

            case "value":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("key"));
        allKeys.add((K) StringUtils.fromString("value"));
        allKeys.add((K) StringUtils.fromString("offset"));
        allKeys.add((K) StringUtils.fromString("partition"));
        allKeys.add((K) StringUtils.fromString("timestamp"));
        allKeys.add((K) StringUtils.fromString("topic"));
        allKeys.addAll(super.keySet());
        // Every inherited key has to be a BString to fit this array, or toArray throws
        // ArrayStoreException.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    // The record key. This can be `()` if the record does not have a key.
    Object key;

    // The record value.
    Object value;

    // The partition offset.
    long offset;

    // The topic partition.
    long partition;

    // The timestamp of this record.
    long timestamp;

    // The topic this record is received from
    BString topic;

    public $value$ConsumerRecord(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$ConsumerRecord(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        ConsumerRecord$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    public static Object ConsumerRecord$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here, raising a cancelled-future error.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        // Restores the locals of a suspended call
        if ($ballerina_strand.resumeIndex > 0) {
            // Pops the top frame by pre-decrement: with resumeIndex 1 it reads frames[0] and
            // leaves the index at 0.
            ConsumerRecord$gen$$0046$0060init$0062Frame frame = (ConsumerRecord$gen$$0046$0060init$0062Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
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
                    ConsumerRecord$gen$$0046$0060init$0062Frame frame = new ConsumerRecord$gen$$0046$0060init$0062Frame();
                    frame._1 = returnValue;
                    frame.$__self = $ballerina_self;
                    frame.state = state;
                    // Post-increment push: with resumeIndex 0 the frame goes to frames[0] and the
                    // index becomes 1, which the restore step undoes.
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = frame;
                    return returnValue;
                }
        }
        return returnValue;
    }

}
