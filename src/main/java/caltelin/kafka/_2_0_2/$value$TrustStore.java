/*
 * Stores a trust store record with two required string fields, location and password, and two
 * optional ones, trustStoreType and trustManagerAlgorithm, each optional field paired with a
 * presence flag. Each map operation switches on the key text, serves these four names from their
 * fields and hands any other key to the inherited map storage. putValue sets a flag, and remove
 * clears it and nulls the field. get, containsKey, entrySet, values, size and getKeys all read the
 * flags. The listings share one order, in which the optional trustStoreType comes before the
 * required fields and inherited entries come last.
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

/**
 * Describes the TLS trust store: its type, location, password and trust manager algorithm.
 */
public class $value$TrustStore<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    /**
     * A null key fails with a NullPointerException. location and password are returned as stored,
     * even while they are still null.
     */
    @Override
    public V get(final Object key) {
        // Keys must be BString.
        // An optional field whose flag is clear reads as null.
        switch (((BString) key).getValue()) {
            case "trustStoreType":
                // The flag decides, not the value. A put of null sets the flag, so the field is
                // then present yet still reads as null.
                if (!this.trustStoreType$isPresent) {
                    return null;
                }
                return (V) this.trustStoreType;

            case "location":
                return (V) this.location;

            case "password":
                return (V) this.password;

            case "trustManagerAlgorithm":
                if (!this.trustManagerAlgorithm$isPresent) {
                    return null;
                }
                return (V) this.trustManagerAlgorithm;

            default:
                return super.get(key);
        }
    }

    /**
     * Returns the value being replaced. Storing an optional field also sets its presence flag.
     */
    @Override
    protected V putValue(final K key, final V value) {
        // A declared name stored here goes only into its field, not into the inherited entries,
        // which keeps entrySet and getKeys from listing it twice.
        switch (((BString) key).getValue()) {
            case "trustStoreType":
                BString trustStoreType = this.trustStoreType;
                // A non-BString value fails here with a ClassCastException.
                this.trustStoreType = (BString) value;
                // The flag is set even when value is null.
                this.trustStoreType$isPresent = true;
                return (V) trustStoreType;

            case "location":
                BString location = this.location;
                this.location = (BString) value;
                return (V) location;

            case "password":
                BString password = this.password;
                this.password = (BString) value;
                return (V) password;

            case "trustManagerAlgorithm":
                BString trustManagerAlgorithm = this.trustManagerAlgorithm;
                this.trustManagerAlgorithm = (BString) value;
                this.trustManagerAlgorithm$isPresent = true;
                return (V) trustManagerAlgorithm;

            default:
                // Other keys are stored through the inherited putValue and are listed after the
                // declared fields.
                return super.putValue(key, value);
        }
    }

    /**
     * The order is trustStoreType, location, password, trustManagerAlgorithm, then the inherited
     * entries. Optional fields are listed only while their flag is set.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entries are standalone SimpleEntry copies; setValue on one does not write back to a
        // field.
        Set entrySet = new LinkedHashSet<>();
        if (this.trustStoreType$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("trustStoreType"), this.trustStoreType));
        }
        // Example: with neither optional flag set, the declared part is location, then password.
        // Setting trustStoreType puts it ahead of both.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("location"), this.location));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("password"), this.password));
        if (this.trustManagerAlgorithm$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("trustManagerAlgorithm"), this.trustManagerAlgorithm));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Required fields always count as present. Optional fields report their presence flag.
     */
    @Override
    public boolean containsKey(final Object key) {
        switch (((BString) key).getValue()) {
            case "trustStoreType":
                // Unlike get, this reports true whenever the flag is set, even when the stored
                // value is null.
                return this.trustStoreType$isPresent;

            case "location":
                return true;

            case "password":
                return true;

            case "trustManagerAlgorithm":
                return this.trustManagerAlgorithm$isPresent;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // The order matches entrySet and getKeys.
        List values = new ArrayList<>();
        if (this.trustStoreType$isPresent) {
            values.add(this.trustStoreType);
        }
        // Required fields are added even when null. The list is a fresh copy, detached from the
        // record.
        values.add(this.location);
        values.add(this.password);
        if (this.trustManagerAlgorithm$isPresent) {
            values.add(this.trustManagerAlgorithm);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two required fields are always counted; each optional field adds one while
        // its flag is set.
        int size = super.size();
        // Example: with two inherited entries and only trustManagerAlgorithm set, the result is 2
        // + 1 + 2 = 5.
        if (this.trustStoreType$isPresent) {
            size++;
        }
        if (this.trustManagerAlgorithm$isPresent) {
            size++;
        }
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Declared fields cannot be emptied, so clearing is refused.
        throw new UnsupportedOperationException();
    }

    /**
     * Required fields cannot be removed. An optional field has its flag cleared and its old
     * value returned. Any other key is removed from the inherited map.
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
            case "trustStoreType":
                // The flag and the field are cleared together, so a clear flag always goes with a
                // null field, and removing an absent optional field returns null.
                BString trustStoreType = this.trustStoreType;
                this.trustStoreType$isPresent = false;
                this.trustStoreType = null;
                return (V) trustStoreType;

            case "location":
                // The refusal throws without changing any field.
                throw new UnsupportedOperationException();

            case "password":
                throw new UnsupportedOperationException();

            case "trustManagerAlgorithm":
                BString trustManagerAlgorithm = this.trustManagerAlgorithm;
                this.trustManagerAlgorithm$isPresent = false;
                this.trustManagerAlgorithm = null;
                return (V) trustManagerAlgorithm;

            default:
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and values, with inherited keys last.
     */
    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        if (this.trustStoreType$isPresent) {
            allKeys.add((K) StringUtils.fromString("trustStoreType"));
        }
        allKeys.add((K) StringUtils.fromString("location"));
        allKeys.add((K) StringUtils.fromString("password"));
        if (this.trustManagerAlgorithm$isPresent) {
            allKeys.add((K) StringUtils.fromString("trustManagerAlgorithm"));
        }
        allKeys.addAll(super.keySet());
        // Keys are fresh BString values, and the array's runtime type is BString[] whatever K is.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged; no extra handling of initial entries is added here.
        super.populateInitialValues(initialValues);
    }

    // The file format of the trust store.
    BString trustStoreType;
    /**
     * Set only by putValue and cleared by remove; while it is false, trustStoreType is null. The
     * trustManagerAlgorithm flag below follows the same rule.
     */
    boolean trustStoreType$isPresent;

    // The location of the trust store file.
    BString location;

    // The password of the trust store file.
    BString password;

    // The algorithm used by the trust manager factory.
    BString trustManagerAlgorithm;
    boolean trustManagerAlgorithm$isPresent;

    /**
     * Both constructors only pass the type information on. All fields start as null and both flags
     * start as false.
     */
    public $value$TrustStore(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$TrustStore(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        // The called method's result is discarded, and $ballerina_self is not read there.
        TrustStore$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    /**
     * There are no defaults to fill. After the cancellation check, the call returns null.
     */
    public static Object TrustStore$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here with a cancelled-future error. Otherwise nothing is set,
        // so both optional fields stay absent.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }

}
