/*
 * Stores a TLS settings record made of three required map fields, keyStore, trustStore and
 * protocol, and five optional string fields, each paired with a boolean presence flag. Every map
 * operation switches on the key text, serves the eight declared names from their fields and passes
 * any other key to the inherited map storage. putValue sets a flag, and remove clears it and nulls
 * the field. get, containsKey, entrySet, values, size and getKeys all read the flags, so an
 * optional field acts as absent whenever its flag is clear. The listing methods share one fixed
 * order, with declared fields first and inherited entries last.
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
 * Holds the TLS settings of a connection: key store, trust store, protocols and the optional
 * TLS parameters.
 */
public class $value$SecureSocket<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    /**
     * A null key fails with a NullPointerException. Required fields are returned as stored, even
     * while they are still null.
     */
    @Override
    public V get(final Object key) {
        // Keys must be BString.
        // An optional field whose flag is clear reads as null.
        switch (((BString) key).getValue()) {
            case "keyStore":
                return (V) this.keyStore;

            case "trustStore":
                return (V) this.trustStore;

            // protocol holds a nested map, not a string, and is returned as that MapValue.
            case "protocol":
                return (V) this.protocol;

            case "sslProvider":
                // The flag is checked rather than the value, because putValue can store null with
                // the flag set. Such a field still reads as null here, but containsKey reports it
                // as present.
                if (!this.sslProvider$isPresent) {
                    return null;
                }
                return (V) this.sslProvider;

            case "sslKeyPassword":
                if (!this.sslKeyPassword$isPresent) {
                    return null;
                }
                return (V) this.sslKeyPassword;

            case "sslCipherSuites":
                if (!this.sslCipherSuites$isPresent) {
                    return null;
                }
                return (V) this.sslCipherSuites;

            case "sslEndpointIdentificationAlgorithm":
                if (!this.sslEndpointIdentificationAlgorithm$isPresent) {
                    return null;
                }
                return (V) this.sslEndpointIdentificationAlgorithm;

            case "sslSecureRandomImplementation":
                if (!this.sslSecureRandomImplementation$isPresent) {
                    return null;
                }
                return (V) this.sslSecureRandomImplementation;

            default:
                // Keys other than the eight declared names, including a misspelled one, are looked
                // up in the inherited map.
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
            case "keyStore":
                MapValue keyStore = this.keyStore;
                // A value that is not a MapValue fails here with a ClassCastException.
                this.keyStore = (MapValue) value;
                return (V) keyStore;

            case "trustStore":
                MapValue trustStore = this.trustStore;
                this.trustStore = (MapValue) value;
                return (V) trustStore;

            case "protocol":
                MapValue protocol = this.protocol;
                this.protocol = (MapValue) value;
                return (V) protocol;

            case "sslProvider":
                BString sslProvider = this.sslProvider;
                // A non-BString value fails here with a ClassCastException.
                this.sslProvider = (BString) value;
                // The flag is set even when value is null, so putting null makes the field present
                // with a null value.
                this.sslProvider$isPresent = true;
                return (V) sslProvider;

            case "sslKeyPassword":
                BString sslKeyPassword = this.sslKeyPassword;
                this.sslKeyPassword = (BString) value;
                this.sslKeyPassword$isPresent = true;
                return (V) sslKeyPassword;

            case "sslCipherSuites":
                BString sslCipherSuites = this.sslCipherSuites;
                this.sslCipherSuites = (BString) value;
                this.sslCipherSuites$isPresent = true;
                return (V) sslCipherSuites;

            case "sslEndpointIdentificationAlgorithm":
                BString sslEndpointIdentificationAlgorithm = this.sslEndpointIdentificationAlgorithm;
                this.sslEndpointIdentificationAlgorithm = (BString) value;
                this.sslEndpointIdentificationAlgorithm$isPresent = true;
                return (V) sslEndpointIdentificationAlgorithm;

            case "sslSecureRandomImplementation":
                BString sslSecureRandomImplementation = this.sslSecureRandomImplementation;
                this.sslSecureRandomImplementation = (BString) value;
                this.sslSecureRandomImplementation$isPresent = true;
                return (V) sslSecureRandomImplementation;

            default:
                // Any other key is stored through the inherited putValue and is listed after the
                // declared fields in every listing.
                return super.putValue(key, value);
        }
    }

    /**
     * The order is keyStore, trustStore, protocol, sslProvider, sslKeyPassword, sslCipherSuites,
     * sslEndpointIdentificationAlgorithm, sslSecureRandomImplementation, then the inherited
     * entries. Optional fields are listed only while their flag is set.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entries are standalone SimpleEntry copies; setValue on one does not write back to
        // any field.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("keyStore"), this.keyStore));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("trustStore"), this.trustStore));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("protocol"), this.protocol));
        // Example: with only sslCipherSuites set and no inherited entries, the set holds keyStore,
        // trustStore, protocol and sslCipherSuites, in that order.
        if (this.sslProvider$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sslProvider"), this.sslProvider));
        }
        if (this.sslKeyPassword$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sslKeyPassword"), this.sslKeyPassword));
        }
        if (this.sslCipherSuites$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sslCipherSuites"), this.sslCipherSuites));
        }
        if (this.sslEndpointIdentificationAlgorithm$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sslEndpointIdentificationAlgorithm"), this.sslEndpointIdentificationAlgorithm));
        }
        if (this.sslSecureRandomImplementation$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sslSecureRandomImplementation"), this.sslSecureRandomImplementation));
        }
        // Inherited entries come last. The set keeps insertion order, so callers always see the
        // same order.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Required fields always count as present. Optional fields report their presence flag.
     */
    @Override
    public boolean containsKey(final Object key) {
        // Unlike get, this reports an optional field as present whenever its flag is set, even if
        // the stored value is null.
        switch (((BString) key).getValue()) {
            case "keyStore":
                return true;

            case "trustStore":
                return true;

            case "protocol":
                return true;

            case "sslProvider":
                return this.sslProvider$isPresent;

            case "sslKeyPassword":
                return this.sslKeyPassword$isPresent;

            case "sslCipherSuites":
                return this.sslCipherSuites$isPresent;

            case "sslEndpointIdentificationAlgorithm":
                return this.sslEndpointIdentificationAlgorithm$isPresent;

            case "sslSecureRandomImplementation":
                return this.sslSecureRandomImplementation$isPresent;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // The order matches entrySet and getKeys.
        List values = new ArrayList<>();
        // Required fields are added even when null. The list is a fresh copy, detached from the
        // record.
        values.add(this.keyStore);
        values.add(this.trustStore);
        values.add(this.protocol);
        if (this.sslProvider$isPresent) {
            values.add(this.sslProvider);
        }
        if (this.sslKeyPassword$isPresent) {
            values.add(this.sslKeyPassword);
        }
        if (this.sslCipherSuites$isPresent) {
            values.add(this.sslCipherSuites);
        }
        if (this.sslEndpointIdentificationAlgorithm$isPresent) {
            values.add(this.sslEndpointIdentificationAlgorithm);
        }
        if (this.sslSecureRandomImplementation$isPresent) {
            values.add(this.sslSecureRandomImplementation);
        }
        // Inherited values follow in the inherited map's own order.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The three required fields are always counted; each optional field adds one while
        // its flag is set.
        int size = super.size();
        // Example: with sslProvider and sslCipherSuites flagged and no inherited entries, the
        // count is 0 + 1 + 1 + 3 = 5, which matches the length of getKeys.
        if (this.sslProvider$isPresent) {
            size++;
        }
        if (this.sslKeyPassword$isPresent) {
            size++;
        }
        if (this.sslCipherSuites$isPresent) {
            size++;
        }
        if (this.sslEndpointIdentificationAlgorithm$isPresent) {
            size++;
        }
        if (this.sslSecureRandomImplementation$isPresent) {
            size++;
        }
        size += 3;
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
            case "keyStore":
                // The required-field refusal throws UnsupportedOperationException without changing
                // anything.
                throw new UnsupportedOperationException();

            case "trustStore":
                throw new UnsupportedOperationException();

            case "protocol":
                throw new UnsupportedOperationException();

            case "sslProvider":
                // The flag and the field are cleared together, which keeps the rule that a clear
                // flag always goes with a null field. Removing an absent optional field therefore
                // returns null.
                BString sslProvider = this.sslProvider;
                this.sslProvider$isPresent = false;
                this.sslProvider = null;
                return (V) sslProvider;

            case "sslKeyPassword":
                BString sslKeyPassword = this.sslKeyPassword;
                this.sslKeyPassword$isPresent = false;
                this.sslKeyPassword = null;
                return (V) sslKeyPassword;

            case "sslCipherSuites":
                BString sslCipherSuites = this.sslCipherSuites;
                this.sslCipherSuites$isPresent = false;
                this.sslCipherSuites = null;
                return (V) sslCipherSuites;

            case "sslEndpointIdentificationAlgorithm":
                BString sslEndpointIdentificationAlgorithm = this.sslEndpointIdentificationAlgorithm;
                this.sslEndpointIdentificationAlgorithm$isPresent = false;
                this.sslEndpointIdentificationAlgorithm = null;
                return (V) sslEndpointIdentificationAlgorithm;

            case "sslSecureRandomImplementation":
                BString sslSecureRandomImplementation = this.sslSecureRandomImplementation;
                this.sslSecureRandomImplementation$isPresent = false;
                this.sslSecureRandomImplementation = null;
                return (V) sslSecureRandomImplementation;

            default:
                // Any other key goes to the inherited remove, and only after the freeze check has
                // passed.
                return super.remove(key);
        }
    }

    /**
     * Keys follow the same order as entrySet and values, with inherited keys last.
     */
    public K[] getKeys() {
        // Keys are fresh BString values, and the array's runtime type is BString[] whatever K is.
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("keyStore"));
        allKeys.add((K) StringUtils.fromString("trustStore"));
        allKeys.add((K) StringUtils.fromString("protocol"));
        if (this.sslProvider$isPresent) {
            allKeys.add((K) StringUtils.fromString("sslProvider"));
        }
        if (this.sslKeyPassword$isPresent) {
            allKeys.add((K) StringUtils.fromString("sslKeyPassword"));
        }
        if (this.sslCipherSuites$isPresent) {
            allKeys.add((K) StringUtils.fromString("sslCipherSuites"));
        }
        if (this.sslEndpointIdentificationAlgorithm$isPresent) {
            allKeys.add((K) StringUtils.fromString("sslEndpointIdentificationAlgorithm"));
        }
        if (this.sslSecureRandomImplementation$isPresent) {
            allKeys.add((K) StringUtils.fromString("sslSecureRandomImplementation"));
        }
        // Inherited keys come last, in the order of the inherited key set.
        allKeys.addAll(super.keySet());
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged; no extra handling of initial entries is added here.
        super.populateInitialValues(initialValues);
    }

    // The TLS key store.
    MapValue keyStore;

    // The TLS trust store.
    MapValue trustStore;

    // The TLS protocol settings.
    MapValue protocol;

    // The name of the security provider used for TLS connections.
    BString sslProvider;
    /**
     * True only between a putValue and the next remove of sslProvider; while it is false, the
     * field is null. The other four flags below follow the same rule for their fields.
     */
    boolean sslProvider$isPresent;

    // The password of the private key in the key store.
    BString sslKeyPassword;
    boolean sslKeyPassword$isPresent;

    // The cipher suites allowed for TLS connections.
    BString sslCipherSuites;
    boolean sslCipherSuites$isPresent;

    // The algorithm used to check the server host name against its certificate.
    BString sslEndpointIdentificationAlgorithm;
    boolean sslEndpointIdentificationAlgorithm$isPresent;

    // The secure random implementation used for TLS operations.
    BString sslSecureRandomImplementation;
    boolean sslSecureRandomImplementation$isPresent;

    /**
     * Both constructors only hand the type information to the inherited map. All fields start as
     * null and every presence flag starts as false.
     */
    public $value$SecureSocket(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$SecureSocket(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        // The called method's result is discarded, and $ballerina_self is not read there.
        SecureSocket$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    /**
     * There are no defaults to fill. After the cancellation check, the call returns null.
     */
    public static Object SecureSocket$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here with a cancelled-future error. Otherwise nothing is set,
        // so all optional fields stay absent.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }

}
