/*
 * Acts as a record map whose four declared fields are kept in Java fields rather than in the
 * inherited map. location and password are required and always count as present. keyStoreType and
 * keyManagerAlgorithm are optional, and each has an $isPresent flag that putValue sets and remove
 * clears. Every map method switches on the key's string and sends declared names to the fields,
 * while any other key falls through to MapValueImpl. entrySet, values and getKeys list entries in
 * one shared order, and size agrees with their count.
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
 * Describes the TLS key store: its type, location, password and key manager algorithm.
 */
public class $value$KeyStore<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    @Override
    public V get(final Object key) {
        // Keys must be BString.
        // An optional field whose flag is clear reads as null.
        switch (((BString) key).getValue()) {
            case "keyStoreType":
                if (!this.keyStoreType$isPresent) {
                    return null;
                }
                return (V) this.keyStoreType;

            // A required field has no flag, so it is returned even if never put, and reads as null
            // until then.
            case "location":
                return (V) this.location;

            case "password":
                return (V) this.password;

            case "keyManagerAlgorithm":
                if (!this.keyManagerAlgorithm$isPresent) {
                    return null;
                }
                return (V) this.keyManagerAlgorithm;

            default:
                // Any other key is looked up in the inherited map.
                return super.get(key);
        }
    }

    /**
     * Returns the value being replaced. Storing an optional field also sets its presence flag.
     */
    @Override
    protected V putValue(final K key, final V value) {
        switch (((BString) key).getValue()) {
            case "keyStoreType":
                BString keyStoreType = this.keyStoreType;
                // A non-BString value fails here with a ClassCastException.
                this.keyStoreType = (BString) value;
                this.keyStoreType$isPresent = true;
                return (V) keyStoreType;

            case "location":
                BString location = this.location;
                this.location = (BString) value;
                // Required fields have no flag to set, so only the value changes.
                return (V) location;

            case "password":
                BString password = this.password;
                this.password = (BString) value;
                return (V) password;

            case "keyManagerAlgorithm":
                BString keyManagerAlgorithm = this.keyManagerAlgorithm;
                this.keyManagerAlgorithm = (BString) value;
                this.keyManagerAlgorithm$isPresent = true;
                return (V) keyManagerAlgorithm;

            default:
                // Keys that are not declared fields are stored in the inherited map.
                return super.putValue(key, value);
        }
    }

    /**
     * The order is keyStoreType, location, password, keyManagerAlgorithm, then the inherited
     * entries. Optional fields are listed only while their flag is set.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order. For example, with only keyManagerAlgorithm set the
        // entries are location, password, keyManagerAlgorithm, followed by any inherited entries.
        Set entrySet = new LinkedHashSet<>();
        if (this.keyStoreType$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("keyStoreType"), this.keyStoreType));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("location"), this.location));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("password"), this.password));
        if (this.keyManagerAlgorithm$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("keyManagerAlgorithm"), this.keyManagerAlgorithm));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Required fields always count as present. Optional fields report their presence flag.
     */
    @Override
    public boolean containsKey(final Object key) {
        // The key is cast to BString, so a key of another type throws ClassCastException.
        switch (((BString) key).getValue()) {
            case "keyStoreType":
                return this.keyStoreType$isPresent;

            case "location":
                return true;

            case "password":
                return true;

            case "keyManagerAlgorithm":
                return this.keyManagerAlgorithm$isPresent;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // The order matches entrySet and getKeys.
        List values = new ArrayList<>();
        if (this.keyStoreType$isPresent) {
            values.add(this.keyStoreType);
        }
        values.add(this.location);
        values.add(this.password);
        if (this.keyManagerAlgorithm$isPresent) {
            values.add(this.keyManagerAlgorithm);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two required fields are always counted; each optional field adds one while
        // its flag is set.
        int size = super.size();
        // Example: with keyStoreType set, keyManagerAlgorithm clear and an empty inherited map,
        // size is 0 + 1 + 2 = 3.
        if (this.keyStoreType$isPresent) {
            size++;
        }
        if (this.keyManagerAlgorithm$isPresent) {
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
        // The cast comes before the freeze check, so a non-BString key throws ClassCastException
        // even on a frozen record.
        String stringKey = ((BString) key).getValue();
        // The freeze check comes first, so a frozen record reports the freeze error before the
        // declared-field refusal.
        super.validateFreezeStatus();

        switch (stringKey) {
            case "keyStoreType":
                BString keyStoreType = this.keyStoreType;
                // Clearing the flag makes get return null and makes containsKey, entrySet, values,
                // getKeys and size leave the field out.
                this.keyStoreType$isPresent = false;
                this.keyStoreType = null;
                return (V) keyStoreType;

            case "location":
                // location and password are required, so removing either is refused.
                throw new UnsupportedOperationException();

            case "password":
                throw new UnsupportedOperationException();

            case "keyManagerAlgorithm":
                BString keyManagerAlgorithm = this.keyManagerAlgorithm;
                this.keyManagerAlgorithm$isPresent = false;
                this.keyManagerAlgorithm = null;
                return (V) keyManagerAlgorithm;

            default:
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and values, with inherited keys last.
     */
    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        if (this.keyStoreType$isPresent) {
            allKeys.add((K) StringUtils.fromString("keyStoreType"));
        }
        allKeys.add((K) StringUtils.fromString("location"));
        allKeys.add((K) StringUtils.fromString("password"));
        if (this.keyManagerAlgorithm$isPresent) {
            allKeys.add((K) StringUtils.fromString("keyManagerAlgorithm"));
        }
        allKeys.addAll(super.keySet());
        // The array is sized exactly to the keys, and its runtime element type is BString.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        // Only delegates, so initial values go through the inherited handling.
        super.populateInitialValues(initialValues);
    }

    // The file format of the key store.
    BString keyStoreType;
    /**
     * Defaults to false, so a new record lists neither optional field until one is put.
     */
    boolean keyStoreType$isPresent;

    // The location of the key store file.
    BString location;

    // The password of the key store file.
    BString password;

    // The algorithm used by the key manager factory.
    BString keyManagerAlgorithm;
    boolean keyManagerAlgorithm$isPresent;

    /**
     * Both constructors only hand the type over to MapValueImpl.
     */
    public $value$KeyStore(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$KeyStore(Type type) {
        super(type);
    }

    /**
     * Runs the record's init and discards its null result.
     */
    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        KeyStore$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    /**
     * There are no defaults to fill. After the cancellation check, the call returns null.
     */
    public static Object KeyStore$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand throws a cancelled-future error instead of finishing.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }

}
