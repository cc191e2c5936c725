/*
 * Stores a map-shaped record with three fixed fields, username, password and mechanism, kept in
 * Java fields, while any other key goes to the inherited MapValueImpl storage. Each map operation
 * switches on the text of the BString key. get, putValue, containsKey and remove serve the three
 * names directly. entrySet, values, getKeys and size list or count the three fixed fields ahead of
 * the inherited content. $init runs the init routine, which checks for cancellation, may restore a
 * saved frame from the strand, and in state 0 sets mechanism to its default "PLAIN".
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.values.BmpStringValue;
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
 * Every override casts the key to BString and reads its text, so a key of another type throws
 * ClassCastException and a null key throws NullPointerException before any map access.
 */
public class $value$AuthenticationConfiguration<K, V> extends MapValueImpl<K, V> implements
        MapValue<K, V> {

    @Override
    public V get(final Object key) {
        switch (((BString) key).getValue()) {
            case "username":
                return (V) this.username;

            case "password":
                return (V) this.password;

            case "mechanism":
                return (V) this.mechanism;

            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(final K key, final V value) {
        // Swaps in the new value and returns the old one. For username and password the BString
        // cast runs before the field is written, so a non-string value throws and leaves the old
        // value in place; mechanism takes any Object.
        switch (((BString) key).getValue()) {
            case "username":
                BString username = this.username;
                this.username = (BString) value;
                return (V) username;

            case "password":
                BString password = this.password;
                this.password = (BString) value;
                return (V) password;

            case "mechanism":
                Object mechanism = this.mechanism;
                this.mechanism = value;
                return (V) mechanism;

            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is mechanism, username, password, then the inherited entries; a fixed
        // field that was never written shows up with a null value.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mechanism"), this.mechanism));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("username"), this.username));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("password"), this.password));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(final Object key) {
        // The three fixed names report present even while their field is still null.
        switch (((BString) key).getValue()) {
            case "username":
                return true;

            case "password":
                return true;

            case "mechanism":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(this.mechanism);
        values.add(this.username);
        values.add(this.password);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The fixed fields are always counted: with two extra keys in the parent map the result is
        // 2 + 3 = 5.
        int size = super.size();
        size += 3;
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
            case "username":
                // Fixed fields cannot be removed; only keys kept by the parent map can.
                throw new UnsupportedOperationException();

            case "password":
                throw new UnsupportedOperationException();

            case "mechanism":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> allKeys = new LinkedHashSet<>();
        allKeys.add((K) StringUtils.fromString("mechanism"));
        allKeys.add((K) StringUtils.fromString("username"));
        allKeys.add((K) StringUtils.fromString("password"));
        allKeys.addAll(super.keySet());
        // Every inherited key has to be a BString to fit this array, or toArray throws
        // ArrayStoreException.
        return allKeys.toArray((K[]) new BString[allKeys.size()]);
    }

    @Override
    protected void populateInitialValues(final BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    Object mechanism;

    BString username;

    BString password;

    public $value$AuthenticationConfiguration(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$AuthenticationConfiguration(Type type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        AuthenticationConfiguration$gen$$0046$0060init$0062($ballerina_strand, $ballerina_self);
    }

    public static Object AuthenticationConfiguration$gen$$0046$0060init$0062(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand stops here before any field is set, raising a cancelled-future error.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object savedValue = null;
        BString savedString = null;
        Object returnValue = null;
        int state = 0;
        // Restores the locals of a suspended call
        if ($ballerina_strand.resumeIndex > 0) {
            // Pops the top frame by pre-decrement: with resumeIndex 1 it reads frames[0] and
            // leaves the index at 0.
            AuthenticationConfiguration$gen$$0046$0060init$0062Frame frame = (AuthenticationConfiguration$gen$$0046$0060init$0062Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            returnValue = frame._1;
            $ballerina_self = frame.$__self;
            savedValue = frame._2;
            savedString = frame._3;
            state = frame.state;
        }
        switch (state) {
            // A fresh call starts in state 0, runs this block, then falls through to the break of
            // case 1 and returns null; states 1 to 3 skip straight to returning the value restored
            // from the frame.
            case 0:
                {
                    // Default value of the "mechanism" field
                    BmpStringValue defaultMechanism = new BmpStringValue("PLAIN");
                    Set mechanismValues = new LinkedHashSet<>();
                    mechanismValues.add(new BmpStringValue("PLAIN"));
                    // checkCast validates the default against a finite type whose value set holds
                    // only "PLAIN", so mechanism starts as exactly that value.
                    Object mechanism = TypeChecker.checkCast(defaultMechanism, new BFiniteType("$anonType$_31", mechanismValues, 6));
                    $ballerina_self.populateInitialValue(new BmpStringValue("mechanism"), mechanism);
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
                    AuthenticationConfiguration$gen$$0046$0060init$0062Frame frame = new AuthenticationConfiguration$gen$$0046$0060init$0062Frame();
                    frame._1 = returnValue;
                    frame.$__self = $ballerina_self;
                    frame._2 = savedValue;
                    frame._3 = savedString;
                    frame.state = state;
                    // Post-increment push, the mirror of the restore step: with resumeIndex 0 the
                    // frame lands in frames[0] and the index becomes 1.
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = frame;
                    return returnValue;
                }
        }
        return returnValue;
    }

}
