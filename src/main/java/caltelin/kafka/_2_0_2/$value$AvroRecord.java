/*
 * Holds a map-shaped record with two fixed fields, schemaString as a BString and dataRecord as any
 * Object, kept in Java fields while other keys go to the inherited MapValueImpl storage. Map
 * operations switch on the text of the BString key. get, putValue, containsKey and remove serve
 * the two names directly. entrySet, values, getKeys and size list or count them ahead of the
 * inherited content. $init runs the init routine, which checks for cancellation, may restore a
 * saved frame from the strand and in state 0 returns null without setting either field.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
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

public class $value$AvroRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(final Object key) {
        switch (((BString) key).getValue()) {
            case "schemaString":
                return (V) this.schemaString;

            case "dataRecord":
                return (V) this.dataRecord;

            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(final K key, final V value) {
        // Returns the previous value. schemaString is cast to BString before the write, so a
        // non-string value throws and the old value stays; dataRecord accepts any Object.
        switch (((BString) key).getValue()) {
            case "schemaString":
                BString schemaString = this.schemaString;
                this.schemaString = (BString) value;
                return (V) schemaString;

            case "dataRecord":
                Object dataRecord = this.dataRecord;
                this.dataRecord = value;
                return (V) dataRecord;

            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entrySet = new LinkedHashSet<>();
        // Order is schemaString, dataRecord, then inherited entries; an unwritten field appears
        // with a null value.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("schemaString"), this.schemaString));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("dataRecord"), this.dataRecord));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(final Object key) {
        // Both fixed names report present even while their field is null.
        switch (((BString) key).getValue()) {
            case "schemaString":
                return true;

            case "dataRecord":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(this.schemaString);
        values.add(this.dataRecord);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // With one extra key stored in the parent map, size is 1 + 2 = 3, whether or not the two
        // fields were ever set.
        size += 2;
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
            // The two fixed fields cannot be removed; only parent-held keys can.
            case "schemaString":
                throw new UnsupportedOperationException();

            case "dataRecord":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("schemaString"));
        allKeys.add((K) StringUtils.fromString("dataRecord"));
        allKeys.addAll(super.keySet());
        // Every inherited key has to be a BString to fit this array, or toArray throws
        // ArrayStoreException.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    BString schemaString;

    Object dataRecord;

    public $value$AvroRecord(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$AvroRecord(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        AvroRecord$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    public static Object AvroRecord$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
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
            AvroRecord$gen$$0046$0060init$0062Frame frame = (AvroRecord$gen$$0046$0060init$0062Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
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
                    AvroRecord$gen$$0046$0060init$0062Frame frame = new AvroRecord$gen$$0046$0060init$0062Frame();
                    frame._1 = returnValue;
                    frame.$__self = $ballerina_self;
                    frame.state = state;
                    // Post-increment push: with resumeIndex 0 the frame goes to frames[0] and the
                    // index becomes 1.
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = frame;
                    return returnValue;
                }
        }
        return returnValue;
    }

}
