/*
 * Stores a Kafka consumer settings record as a Ballerina map. Each known key lives in its own
 * typed Java field rather than in the inherited MapValueImpl storage. Every map operation switches
 * on the key's string value, serves the known keys from these fields, and passes any other key to
 * the superclass, so extra record entries stay in the parent map. Most fields pair a value with an
 * $isPresent flag that get, containsKey, size and the listings consult. Eight fields have no flag
 * and always count as present. The static routine behind $init writes the record defaults through
 * populateInitialValue after construction.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.values.ArrayValue;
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
 * ConsumerConfiguration provides a set of configurations for controlling kafka consumer.
 *
 * @param <K>   The key type of the map
 * @param <V>   The value type of the map
 */
public class $value$ConsumerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Has no presence flag, so get, containsKey, entrySet, values and getKeys always report this
     * key, even while the field is still null before any value is written; remove throws for it.
     */
    BString bootstrapServers;
    BString groupId;
    /**
     * Presence flags start false as Java defaults, become true in putValue, and go back to false
     * in remove; get, containsKey, size and every listing read the flag rather than testing the
     * field for null.
     */
    boolean groupId$isPresent;
    /**
     * Held by reference as an ArrayValue; putValue casts the incoming value, so a non-array value
     * fails with ClassCastException before the flag is set.
     */
    ArrayValue topics;
    boolean topics$isPresent;
    /**
     * Typed Object because putValue stores it uncast, so any value is accepted here; remove nulls
     * it and clears the flag.
     */
    Object offsetReset;
    boolean offsetReset$isPresent;
    BString partitionAssignmentStrategy;
    boolean partitionAssignmentStrategy$isPresent;
    BString metricsRecordingLevel;
    boolean metricsRecordingLevel$isPresent;
    BString metricsReporterClasses;
    boolean metricsReporterClasses$isPresent;
    BString clientId;
    boolean clientId$isPresent;
    BString interceptorClasses;
    boolean interceptorClasses$isPresent;
    /**
     * Like offsetReset, stored uncast as Object and flagged, so presence is tracked separately
     * from the value.
     */
    Object isolationLevel;
    boolean isolationLevel$isPresent;
    /**
     * Has no presence flag and is always listed; the init routine gives it a BYTE_ARRAY string,
     * and before that routine runs it is null.
     */
    Object keyDeserializerType;
    Object valueDeserializerType;
    /**
     * Held as a BObject reference; putValue casts to BObject, so any other value fails the cast
     * before the flag is changed.
     */
    BObject keyDeserializer;
    boolean keyDeserializer$isPresent;
    BObject valueDeserializer;
    boolean valueDeserializer$isPresent;
    BString schemaRegistryUrl;
    boolean schemaRegistryUrl$isPresent;
    /**
     * A nested map held by reference, not copied; changes made through the returned map are seen
     * by later reads of this key.
     */
    MapValue additionalProperties;
    boolean additionalProperties$isPresent;
    /**
     * Numeric settings are primitive longs: putValue converts through TypeChecker.anyToInt, and
     * reads box them again with Long.valueOf, so callers get a Long and never the object they
     * stored.
     */
    long sessionTimeoutInMillis;
    boolean sessionTimeoutInMillis$isPresent;
    long heartBeatIntervalInMillis;
    boolean heartBeatIntervalInMillis$isPresent;
    long metadataMaxAgeInMillis;
    boolean metadataMaxAgeInMillis$isPresent;
    long autoCommitIntervalInMillis;
    boolean autoCommitIntervalInMillis$isPresent;
    long maxPartitionFetchBytes;
    boolean maxPartitionFetchBytes$isPresent;
    long sendBuffer;
    boolean sendBuffer$isPresent;
    long receiveBuffer;
    boolean receiveBuffer$isPresent;
    long fetchMinBytes;
    boolean fetchMinBytes$isPresent;
    long fetchMaxBytes;
    boolean fetchMaxBytes$isPresent;
    long fetchMaxWaitTimeInMillis;
    boolean fetchMaxWaitTimeInMillis$isPresent;
    long reconnectBackoffTimeMaxInMillis;
    boolean reconnectBackoffTimeMaxInMillis$isPresent;
    long retryBackoffInMillis;
    boolean retryBackoffInMillis$isPresent;
    long metricsSampleWindowInMillis;
    boolean metricsSampleWindowInMillis$isPresent;
    long metricsNumSamples;
    boolean metricsNumSamples$isPresent;
    long requestTimeoutInMillis;
    boolean requestTimeoutInMillis$isPresent;
    long connectionMaxIdleTimeInMillis;
    boolean connectionMaxIdleTimeInMillis$isPresent;
    long maxPollRecords;
    boolean maxPollRecords$isPresent;
    long maxPollInterval;
    boolean maxPollInterval$isPresent;
    long reconnectBackoffTimeInMillis;
    boolean reconnectBackoffTimeInMillis$isPresent;
    long pollingTimeoutInMillis;
    boolean pollingTimeoutInMillis$isPresent;
    long pollingIntervalInMillis;
    boolean pollingIntervalInMillis$isPresent;
    long concurrentConsumers;
    boolean concurrentConsumers$isPresent;
    long defaultApiTimeoutInMillis;
    boolean defaultApiTimeoutInMillis$isPresent;
    /**
     * The four booleans autoCommit, checkCRCS, excludeInternalTopics and decoupleProcessing have
     * no flags; before init they read as Java false, after init the first three read true.
     */
    boolean autoCommit;
    boolean checkCRCS;
    boolean excludeInternalTopics;
    boolean decoupleProcessing;
    /**
     * Held by reference like the other nested maps; remove clears the flag and nulls the field.
     */
    MapValue secureSocket;
    boolean secureSocket$isPresent;
    MapValue authenticationConfiguration;
    boolean authenticationConfiguration$isPresent;
    /**
     * Has no presence flag; init gives it the PLAINTEXT string, and remove throws for it.
     */
    Object securityProtocol;

    /**
     * Writes the record defaults into $self in the strand's resumable form: it reads a saved frame
     * if one is waiting, runs the defaults in state 0, and in the default branch pushes a frame
     * holding every local and the state. The return value is ex, which is null on the normal path.
     */
    public static Object ConsumerConfiguration$gen$$0046$0060init$0062(Strand $strand, MapValue $self) {
        // The cancel check comes before any write, so a cancelled strand throws a cancelled-future
        // error and leaves $self untouched.
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Only $self, $state$ and ex are used by the defaults; the rest are kept so that the save
        // and restore branches move the same set of locals.
        Object $async$$returnValue = null;
        Object ex = null;
        BString message = null;
        boolean $bodyCompleted = false;
        Object t1 = null;
        Object t0 = null;
        Object t = null;
        // State 0 is a fresh call; any other value can come only from a restored frame.
        int $state$ = 0;
        // Resume from a previously yielded frame
        if ($strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame. For example, resumeIndex 1 reads frames[0] and
            // leaves resumeIndex at 0. Each local is taken from the same numbered slot that the
            // default branch writes, so the two mappings must stay paired.
            ConsumerConfiguration$gen$$0046$0060init$0062Frame $frame = (ConsumerConfiguration$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
            ex = $frame._1;
            $self = $frame.$__self;
            $async$$returnValue = $frame._2;
            t = $frame._3;
            message = $frame._4;
            $bodyCompleted = $frame._12;
            t1 = $frame._24;
            t0 = $frame._25;
            $state$ = $frame.state;
        }
        switch ($state$) {
            case 0:
                // The BYTE_ARRAY literal is checked against a finite type whose only member is the
                // same string, so the literal and the set member must match if either is edited.
                $self.populateInitialValue(new BmpStringValue("keyDeserializerType"), TypeChecker.checkCast(new BmpStringValue(
                        "BYTE_ARRAY"), new BFiniteType("$anonType$_6", new LinkedHashSet<Object>() {{
                    add(new BmpStringValue("BYTE_ARRAY"));
                }}, 6)));
                // Same default and same single-member check as the key deserializer type, applied
                // to the value side.
                $self.populateInitialValue(new BmpStringValue("valueDeserializerType"), TypeChecker.checkCast(new BmpStringValue(
                        "BYTE_ARRAY"), new BFiniteType("$anonType$_6", new LinkedHashSet<Object>() {{
                    add(new BmpStringValue("BYTE_ARRAY"));
                }}, 6)));
                // Boolean defaults: autoCommit, checkCRCS and excludeInternalTopics become true
                // and decoupleProcessing false; without this step all four would keep the Java
                // false.
                $self.populateInitialValue(new BmpStringValue("autoCommit"), true);
                $self.populateInitialValue(new BmpStringValue("checkCRCS"), true);
                $self.populateInitialValue(new BmpStringValue("excludeInternalTopics"), true);
                $self.populateInitialValue(new BmpStringValue("decoupleProcessing"), false);
                // Same pattern with a one-member finite type whose only element is PLAINTEXT.
                $self.populateInitialValue(new BmpStringValue("securityProtocol"), TypeChecker.checkCast(new BmpStringValue(
                        "PLAINTEXT"), new BFiniteType("$anonType$_32", new LinkedHashSet<Object>() {{
                    add(new BmpStringValue("PLAINTEXT"));
                }}, 6)));
                // Case 0 has no break and falls into case 1, which breaks, so a fresh call always
                // ends at the final return with ex null.
                ex = null;
            // States 1 to 3 do nothing and go straight to the final return.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a state outside 0 to 3. It captures every local and the state into
            // a new frame and stores it at resumeIndex before incrementing, so the next resume's
            // pre-decrement reads this same slot.
            default: {
                // Save the current frame so execution can be resumed later
                ConsumerConfiguration$gen$$0046$0060init$0062Frame $frame = new ConsumerConfiguration$gen$$0046$0060init$0062Frame();
                $frame._1 = ex;
                $frame.$__self = $self;
                $frame._2 = $async$$returnValue;
                $frame._3 = t;
                $frame._4 = message;
                $frame._12 = $bodyCompleted;
                $frame._24 = t1;
                $frame._25 = t0;
                $frame.state = $state$;
                $strand.frames[$strand.resumeIndex++] = $frame;
                // Returns the saved ex; a frame restored from here starts in this branch again,
                // since its state is the one it was saved with.
                return ex;
            }
        }
        // On the normal path ex was set to null in case 0, so callers get null.
        return ex;
    }

    /**
     * Reads a field by the key's string value; the key must be a BString or the cast throws
     * ClassCastException. A flagged field reports absence as null, so an absent key and a stored
     * null look the same. For example, get("maxPollRecords") after putting 500 gives Long 500, and
     * after remove it gives null.
     */
    @Override
    public V get(Object $key) {
        // Both the key type and the field name come from this cast; a null key fails when getValue
        // is called on it.
        BString $fieldName = (BString) $key;
        switch ($fieldName.getValue()) {
            // Returned with no flag check, so before any value is written this gives null although
            // containsKey says true.
            case "bootstrapServers":
                return (V) this.bootstrapServers;
            case "pollingIntervalInMillis":
                // The flag is checked first because remove leaves a primitive's last number in
                // place; without this check a removed key would read back its old value.
                if (!this.pollingIntervalInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.pollingIntervalInMillis);
            // Reference fields are also gated by their flag, although remove already nulls them.
            case "valueDeserializer":
                if (!this.valueDeserializer$isPresent) {
                    return null;
                }
                return (V) this.valueDeserializer;
            case "metricsNumSamples":
                if (!this.metricsNumSamples$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metricsNumSamples);
            case "concurrentConsumers":
                if (!this.concurrentConsumers$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.concurrentConsumers);
            case "maxPollRecords":
                if (!this.maxPollRecords$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxPollRecords);
            // Unflagged: returns whatever was last stored, the init default or null before init.
            case "keyDeserializerType":
                return (V) this.keyDeserializerType;
            case "interceptorClasses":
                if (!this.interceptorClasses$isPresent) {
                    return null;
                }
                return (V) this.interceptorClasses;
            case "metricsSampleWindowInMillis":
                if (!this.metricsSampleWindowInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metricsSampleWindowInMillis);
            case "topics":
                if (!this.topics$isPresent) {
                    return null;
                }
                return (V) this.topics;
            // Booleans are boxed on each read; after init autoCommit reads Boolean.TRUE.
            case "autoCommit":
                return (V) Boolean.valueOf(this.autoCommit);
            case "pollingTimeoutInMillis":
                if (!this.pollingTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.pollingTimeoutInMillis);
            case "metricsReporterClasses":
                if (!this.metricsReporterClasses$isPresent) {
                    return null;
                }
                return (V) this.metricsReporterClasses;
            case "metricsRecordingLevel":
                if (!this.metricsRecordingLevel$isPresent) {
                    return null;
                }
                return (V) this.metricsRecordingLevel;
            case "reconnectBackoffTimeInMillis":
                if (!this.reconnectBackoffTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.reconnectBackoffTimeInMillis);
            case "fetchMinBytes":
                if (!this.fetchMinBytes$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.fetchMinBytes);
            case "decoupleProcessing":
                return (V) Boolean.valueOf(this.decoupleProcessing);
            case "autoCommitIntervalInMillis":
                if (!this.autoCommitIntervalInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.autoCommitIntervalInMillis);
            case "retryBackoffInMillis":
                if (!this.retryBackoffInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.retryBackoffInMillis);
            // Returned as the stored Object, with no conversion, whatever type putValue accepted.
            case "isolationLevel":
                if (!this.isolationLevel$isPresent) {
                    return null;
                }
                return (V) this.isolationLevel;
            case "defaultApiTimeoutInMillis":
                if (!this.defaultApiTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.defaultApiTimeoutInMillis);
            case "sendBuffer":
                if (!this.sendBuffer$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.sendBuffer);
            case "keyDeserializer":
                if (!this.keyDeserializer$isPresent) {
                    return null;
                }
                return (V) this.keyDeserializer;
            case "valueDeserializerType":
                return (V) this.valueDeserializerType;
            case "groupId":
                if (!this.groupId$isPresent) {
                    return null;
                }
                return (V) this.groupId;
            case "checkCRCS":
                return (V) Boolean.valueOf(this.checkCRCS);
            case "requestTimeoutInMillis":
                if (!this.requestTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.requestTimeoutInMillis);
            case "metadataMaxAgeInMillis":
                if (!this.metadataMaxAgeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.metadataMaxAgeInMillis);
            case "secureSocket":
                if (!this.secureSocket$isPresent) {
                    return null;
                }
                return (V) this.secureSocket;
            case "connectionMaxIdleTimeInMillis":
                if (!this.connectionMaxIdleTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.connectionMaxIdleTimeInMillis);
            case "fetchMaxWaitTimeInMillis":
                if (!this.fetchMaxWaitTimeInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.fetchMaxWaitTimeInMillis);
            case "heartBeatIntervalInMillis":
                if (!this.heartBeatIntervalInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.heartBeatIntervalInMillis);
            case "securityProtocol":
                return (V) this.securityProtocol;
            case "clientId":
                if (!this.clientId$isPresent) {
                    return null;
                }
                return (V) this.clientId;
            case "receiveBuffer":
                if (!this.receiveBuffer$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.receiveBuffer);
            case "offsetReset":
                if (!this.offsetReset$isPresent) {
                    return null;
                }
                return (V) this.offsetReset;
            case "reconnectBackoffTimeMaxInMillis":
                if (!this.reconnectBackoffTimeMaxInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.reconnectBackoffTimeMaxInMillis);
            case "excludeInternalTopics":
                return (V) Boolean.valueOf(this.excludeInternalTopics);
            case "fetchMaxBytes":
                if (!this.fetchMaxBytes$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.fetchMaxBytes);
            case "sessionTimeoutInMillis":
                if (!this.sessionTimeoutInMillis$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.sessionTimeoutInMillis);
            case "authenticationConfiguration":
                if (!this.authenticationConfiguration$isPresent) {
                    return null;
                }
                return (V) this.authenticationConfiguration;
            case "maxPollInterval":
                if (!this.maxPollInterval$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxPollInterval);
            case "maxPartitionFetchBytes":
                if (!this.maxPartitionFetchBytes$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(this.maxPartitionFetchBytes);
            case "additionalProperties":
                if (!this.additionalProperties$isPresent) {
                    return null;
                }
                return (V) this.additionalProperties;
            case "schemaRegistryUrl":
                if (!this.schemaRegistryUrl$isPresent) {
                    return null;
                }
                return (V) this.schemaRegistryUrl;
            case "partitionAssignmentStrategy":
                if (!this.partitionAssignmentStrategy$isPresent) {
                    return null;
                }
                return (V) this.partitionAssignmentStrategy;
        }
        // Keys outside the record's fields are looked up in the inherited storage.
        return super.get($key);
    }

    /**
     * Writes a field and returns its previous value. For primitive fields the old value is the
     * boxed number even when the key was absent, so the first put of maxPollRecords returns Long 0
     * rather than null. Unlike remove, no freeze check is made in this method.
     */
    @Override
    protected V putValue(K $key, V $value) {
        // A non-BString key fails here with ClassCastException before any field changes.
        BString $fieldName = (BString) $key;
        switch ($fieldName.getValue()) {
            case "bootstrapServers":
                // Only the cast and assignment run, since this key has no presence flag; a
                // non-BString value fails the cast and the field keeps its old value.
                V $oldValue$ = (V) this.bootstrapServers;
                this.bootstrapServers = (BString) $value;
                return $oldValue$;
            case "pollingIntervalInMillis":
                // The old number is boxed before the overwrite; anyToInt turns the incoming value
                // into a long, and the flag is set only after the conversion has worked.
                V $oldValue$0 = (V) Long.valueOf(this.pollingIntervalInMillis);
                this.pollingIntervalInMillis = TypeChecker.anyToInt($value);
                this.pollingIntervalInMillis$isPresent = true;
                return $oldValue$0;
            case "valueDeserializer":
                // The old reference is taken before the cast, so a failed cast leaves both the
                // field and the flag unchanged.
                V $oldValue$1 = (V) this.valueDeserializer;
                this.valueDeserializer = (BObject) $value;
                this.valueDeserializer$isPresent = true;
                return $oldValue$1;
            case "metricsNumSamples":
                V $oldValue$2 = (V) Long.valueOf(this.metricsNumSamples);
                this.metricsNumSamples = TypeChecker.anyToInt($value);
                this.metricsNumSamples$isPresent = true;
                return $oldValue$2;
            case "concurrentConsumers":
                V $oldValue$3 = (V) Long.valueOf(this.concurrentConsumers);
                this.concurrentConsumers = TypeChecker.anyToInt($value);
                this.concurrentConsumers$isPresent = true;
                return $oldValue$3;
            case "maxPollRecords":
                V $oldValue$4 = (V) Long.valueOf(this.maxPollRecords);
                this.maxPollRecords = TypeChecker.anyToInt($value);
                this.maxPollRecords$isPresent = true;
                return $oldValue$4;
            case "keyDeserializerType":
                V $oldValue$5 = (V) this.keyDeserializerType;
                // Stored uncast, so any value type is kept as is and later returned as is by get.
                this.keyDeserializerType = $value;
                return $oldValue$5;
            case "interceptorClasses":
                V $oldValue$6 = (V) this.interceptorClasses;
                this.interceptorClasses = (BString) $value;
                this.interceptorClasses$isPresent = true;
                return $oldValue$6;
            case "metricsSampleWindowInMillis":
                V $oldValue$7 = (V) Long.valueOf(this.metricsSampleWindowInMillis);
                this.metricsSampleWindowInMillis = TypeChecker.anyToInt($value);
                this.metricsSampleWindowInMillis$isPresent = true;
                return $oldValue$7;
            case "topics":
                V $oldValue$8 = (V) this.topics;
                this.topics = (ArrayValue) $value;
                this.topics$isPresent = true;
                return $oldValue$8;
            case "autoCommit":
                V $oldValue$9 = (V) Boolean.valueOf(this.autoCommit);
                // The Boolean cast is unboxed into the primitive, so a null value throws
                // NullPointerException and a non-Boolean throws ClassCastException, and the old
                // value stays.
                this.autoCommit = (Boolean) $value;
                return $oldValue$9;
            case "pollingTimeoutInMillis":
                V $oldValue$10 = (V) Long.valueOf(this.pollingTimeoutInMillis);
                this.pollingTimeoutInMillis = TypeChecker.anyToInt($value);
                this.pollingTimeoutInMillis$isPresent = true;
                return $oldValue$10;
            case "metricsReporterClasses":
                V $oldValue$11 = (V) this.metricsReporterClasses;
                this.metricsReporterClasses = (BString) $value;
                this.metricsReporterClasses$isPresent = true;
                return $oldValue$11;
            case "metricsRecordingLevel":
                V $oldValue$12 = (V) this.metricsRecordingLevel;
                this.metricsRecordingLevel = (BString) $value;
                this.metricsRecordingLevel$isPresent = true;
                return $oldValue$12;
            case "reconnectBackoffTimeInMillis":
                V $oldValue$13 = (V) Long.valueOf(this.reconnectBackoffTimeInMillis);
                this.reconnectBackoffTimeInMillis = TypeChecker.anyToInt($value);
                this.reconnectBackoffTimeInMillis$isPresent = true;
                return $oldValue$13;
            case "fetchMinBytes":
                V $oldValue$14 = (V) Long.valueOf(this.fetchMinBytes);
                this.fetchMinBytes = TypeChecker.anyToInt($value);
                this.fetchMinBytes$isPresent = true;
                return $oldValue$14;
            case "decoupleProcessing":
                V $oldValue$15 = (V) Boolean.valueOf(this.decoupleProcessing);
                this.decoupleProcessing = (Boolean) $value;
                return $oldValue$15;
            case "autoCommitIntervalInMillis":
                V $oldValue$16 = (V) Long.valueOf(this.autoCommitIntervalInMillis);
                this.autoCommitIntervalInMillis = TypeChecker.anyToInt($value);
                this.autoCommitIntervalInMillis$isPresent = true;
                return $oldValue$16;
            case "retryBackoffInMillis":
                V $oldValue$17 = (V) Long.valueOf(this.retryBackoffInMillis);
                this.retryBackoffInMillis = TypeChecker.anyToInt($value);
                this.retryBackoffInMillis$isPresent = true;
                return $oldValue$17;
            case "isolationLevel":
                V $oldValue$18 = (V) this.isolationLevel;
                // Stored uncast and flagged, so a null value makes the key present with a null
                // value.
                this.isolationLevel = $value;
                this.isolationLevel$isPresent = true;
                return $oldValue$18;
            case "defaultApiTimeoutInMillis":
                V $oldValue$19 = (V) Long.valueOf(this.defaultApiTimeoutInMillis);
                this.defaultApiTimeoutInMillis = TypeChecker.anyToInt($value);
                this.defaultApiTimeoutInMillis$isPresent = true;
                return $oldValue$19;
            case "sendBuffer":
                V $oldValue$20 = (V) Long.valueOf(this.sendBuffer);
                this.sendBuffer = TypeChecker.anyToInt($value);
                this.sendBuffer$isPresent = true;
                return $oldValue$20;
            case "keyDeserializer":
                V $oldValue$21 = (V) this.keyDeserializer;
                this.keyDeserializer = (BObject) $value;
                this.keyDeserializer$isPresent = true;
                return $oldValue$21;
            case "valueDeserializerType":
                V $oldValue$22 = (V) this.valueDeserializerType;
                this.valueDeserializerType = $value;
                return $oldValue$22;
            case "groupId":
                V $oldValue$23 = (V) this.groupId;
                // A null value passes the BString cast, so putting null sets the flag and
                // containsKey then reports true while get returns null.
                this.groupId = (BString) $value;
                this.groupId$isPresent = true;
                return $oldValue$23;
            case "checkCRCS":
                V $oldValue$24 = (V) Boolean.valueOf(this.checkCRCS);
                this.checkCRCS = (Boolean) $value;
                return $oldValue$24;
            case "requestTimeoutInMillis":
                V $oldValue$25 = (V) Long.valueOf(this.requestTimeoutInMillis);
                this.requestTimeoutInMillis = TypeChecker.anyToInt($value);
                this.requestTimeoutInMillis$isPresent = true;
                return $oldValue$25;
            case "metadataMaxAgeInMillis":
                V $oldValue$26 = (V) Long.valueOf(this.metadataMaxAgeInMillis);
                this.metadataMaxAgeInMillis = TypeChecker.anyToInt($value);
                this.metadataMaxAgeInMillis$isPresent = true;
                return $oldValue$26;
            case "secureSocket":
                V $oldValue$27 = (V) this.secureSocket;
                this.secureSocket = (MapValue) $value;
                this.secureSocket$isPresent = true;
                return $oldValue$27;
            case "connectionMaxIdleTimeInMillis":
                V $oldValue$28 = (V) Long.valueOf(this.connectionMaxIdleTimeInMillis);
                this.connectionMaxIdleTimeInMillis = TypeChecker.anyToInt($value);
                this.connectionMaxIdleTimeInMillis$isPresent = true;
                return $oldValue$28;
            case "fetchMaxWaitTimeInMillis":
                V $oldValue$29 = (V) Long.valueOf(this.fetchMaxWaitTimeInMillis);
                this.fetchMaxWaitTimeInMillis = TypeChecker.anyToInt($value);
                this.fetchMaxWaitTimeInMillis$isPresent = true;
                return $oldValue$29;
            case "heartBeatIntervalInMillis":
                V $oldValue$30 = (V) Long.valueOf(this.heartBeatIntervalInMillis);
                this.heartBeatIntervalInMillis = TypeChecker.anyToInt($value);
                this.heartBeatIntervalInMillis$isPresent = true;
                return $oldValue$30;
            case "securityProtocol":
                V $oldValue$31 = (V) this.securityProtocol;
                // Stored uncast with no flag; the key stays present whatever is written.
                this.securityProtocol = $value;
                return $oldValue$31;
            case "clientId":
                V $oldValue$32 = (V) this.clientId;
                this.clientId = (BString) $value;
                this.clientId$isPresent = true;
                return $oldValue$32;
            case "receiveBuffer":
                V $oldValue$33 = (V) Long.valueOf(this.receiveBuffer);
                this.receiveBuffer = TypeChecker.anyToInt($value);
                this.receiveBuffer$isPresent = true;
                return $oldValue$33;
            case "offsetReset":
                V $oldValue$34 = (V) this.offsetReset;
                this.offsetReset = $value;
                this.offsetReset$isPresent = true;
                return $oldValue$34;
            case "reconnectBackoffTimeMaxInMillis":
                V $oldValue$35 = (V) Long.valueOf(this.reconnectBackoffTimeMaxInMillis);
                this.reconnectBackoffTimeMaxInMillis = TypeChecker.anyToInt($value);
                this.reconnectBackoffTimeMaxInMillis$isPresent = true;
                return $oldValue$35;
            case "excludeInternalTopics":
                V $oldValue$36 = (V) Boolean.valueOf(this.excludeInternalTopics);
                this.excludeInternalTopics = (Boolean) $value;
                return $oldValue$36;
            case "fetchMaxBytes":
                V $oldValue$37 = (V) Long.valueOf(this.fetchMaxBytes);
                this.fetchMaxBytes = TypeChecker.anyToInt($value);
                this.fetchMaxBytes$isPresent = true;
                return $oldValue$37;
            case "sessionTimeoutInMillis":
                V $oldValue$38 = (V) Long.valueOf(this.sessionTimeoutInMillis);
                this.sessionTimeoutInMillis = TypeChecker.anyToInt($value);
                this.sessionTimeoutInMillis$isPresent = true;
                return $oldValue$38;
            case "authenticationConfiguration":
                V $oldValue$39 = (V) this.authenticationConfiguration;
                this.authenticationConfiguration = (MapValue) $value;
                this.authenticationConfiguration$isPresent = true;
                return $oldValue$39;
            case "maxPollInterval":
                V $oldValue$40 = (V) Long.valueOf(this.maxPollInterval);
                this.maxPollInterval = TypeChecker.anyToInt($value);
                this.maxPollInterval$isPresent = true;
                return $oldValue$40;
            case "maxPartitionFetchBytes":
                V $oldValue$41 = (V) Long.valueOf(this.maxPartitionFetchBytes);
                this.maxPartitionFetchBytes = TypeChecker.anyToInt($value);
                this.maxPartitionFetchBytes$isPresent = true;
                return $oldValue$41;
            case "additionalProperties":
                V $oldValue$42 = (V) this.additionalProperties;
                // The map is kept by reference, so the caller and this record share one instance.
                this.additionalProperties = (MapValue) $value;
                this.additionalProperties$isPresent = true;
                return $oldValue$42;
            case "schemaRegistryUrl":
                V $oldValue$43 = (V) this.schemaRegistryUrl;
                this.schemaRegistryUrl = (BString) $value;
                this.schemaRegistryUrl$isPresent = true;
                return $oldValue$43;
            case "partitionAssignmentStrategy":
                V $oldValue$44 = (V) this.partitionAssignmentStrategy;
                this.partitionAssignmentStrategy = (BString) $value;
                this.partitionAssignmentStrategy$isPresent = true;
                return $oldValue$44;
        }
        // Any other key goes to the inherited storage, with $fieldName cast back to K.
        return super.putValue((K) $fieldName, $value);
    }

    /**
     * Builds a new LinkedHashSet each call: declared field order first, flagged fields only when
     * set, then the superclass entries. Editing the set or its SimpleEntry objects does not change
     * this map, and later map changes are not seen in it. Keys are fresh BStrings from
     * StringUtils.fromString.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entrySet = new LinkedHashSet<>();
        // Always added, even while the field is null.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("bootstrapServers"), this.bootstrapServers));
        if (this.groupId$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("groupId"), this.groupId));
        }
        if (this.topics$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("topics"), this.topics));
        }
        if (this.offsetReset$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("offsetReset"), this.offsetReset));
        }
        if (this.partitionAssignmentStrategy$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("partitionAssignmentStrategy"), this.partitionAssignmentStrategy));
        }
        if (this.metricsRecordingLevel$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metricsRecordingLevel"), this.metricsRecordingLevel));
        }
        if (this.metricsReporterClasses$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metricsReporterClasses"), this.metricsReporterClasses));
        }
        if (this.clientId$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("clientId"), this.clientId));
        }
        if (this.interceptorClasses$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("interceptorClasses"), this.interceptorClasses));
        }
        if (this.isolationLevel$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("isolationLevel"), this.isolationLevel));
        }
        // The two deserializer types have no flags and are always listed.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("keyDeserializerType"), this.keyDeserializerType));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("valueDeserializerType"), this.valueDeserializerType));
        if (this.keyDeserializer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("keyDeserializer"), this.keyDeserializer));
        }
        if (this.valueDeserializer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("valueDeserializer"), this.valueDeserializer));
        }
        if (this.schemaRegistryUrl$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("schemaRegistryUrl"), this.schemaRegistryUrl));
        }
        if (this.additionalProperties$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("additionalProperties"), this.additionalProperties));
        }
        // Primitive fields are boxed here, so each call creates its entries afresh from the
        // current numbers.
        if (this.sessionTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sessionTimeoutInMillis"), Long.valueOf(this.sessionTimeoutInMillis)));
        }
        if (this.heartBeatIntervalInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("heartBeatIntervalInMillis"), Long.valueOf(this.heartBeatIntervalInMillis)));
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metadataMaxAgeInMillis"), Long.valueOf(this.metadataMaxAgeInMillis)));
        }
        if (this.autoCommitIntervalInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("autoCommitIntervalInMillis"), Long.valueOf(this.autoCommitIntervalInMillis)));
        }
        if (this.maxPartitionFetchBytes$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maxPartitionFetchBytes"), Long.valueOf(this.maxPartitionFetchBytes)));
        }
        if (this.sendBuffer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sendBuffer"), Long.valueOf(this.sendBuffer)));
        }
        if (this.receiveBuffer$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("receiveBuffer"), Long.valueOf(this.receiveBuffer)));
        }
        if (this.fetchMinBytes$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("fetchMinBytes"), Long.valueOf(this.fetchMinBytes)));
        }
        if (this.fetchMaxBytes$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("fetchMaxBytes"), Long.valueOf(this.fetchMaxBytes)));
        }
        if (this.fetchMaxWaitTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("fetchMaxWaitTimeInMillis"), Long.valueOf(this.fetchMaxWaitTimeInMillis)));
        }
        if (this.reconnectBackoffTimeMaxInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("reconnectBackoffTimeMaxInMillis"), Long.valueOf(this.reconnectBackoffTimeMaxInMillis)));
        }
        if (this.retryBackoffInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("retryBackoffInMillis"), Long.valueOf(this.retryBackoffInMillis)));
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metricsSampleWindowInMillis"), Long.valueOf(this.metricsSampleWindowInMillis)));
        }
        if (this.metricsNumSamples$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metricsNumSamples"), Long.valueOf(this.metricsNumSamples)));
        }
        if (this.requestTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("requestTimeoutInMillis"), Long.valueOf(this.requestTimeoutInMillis)));
        }
        if (this.connectionMaxIdleTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("connectionMaxIdleTimeInMillis"), Long.valueOf(this.connectionMaxIdleTimeInMillis)));
        }
        if (this.maxPollRecords$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maxPollRecords"), Long.valueOf(this.maxPollRecords)));
        }
        if (this.maxPollInterval$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maxPollInterval"), Long.valueOf(this.maxPollInterval)));
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("reconnectBackoffTimeInMillis"), Long.valueOf(this.reconnectBackoffTimeInMillis)));
        }
        if (this.pollingTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("pollingTimeoutInMillis"), Long.valueOf(this.pollingTimeoutInMillis)));
        }
        if (this.pollingIntervalInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("pollingIntervalInMillis"), Long.valueOf(this.pollingIntervalInMillis)));
        }
        if (this.concurrentConsumers$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("concurrentConsumers"), Long.valueOf(this.concurrentConsumers)));
        }
        if (this.defaultApiTimeoutInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("defaultApiTimeoutInMillis"), Long.valueOf(this.defaultApiTimeoutInMillis)));
        }
        // The four unflagged booleans are always listed, in declaration order.
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("autoCommit"), Boolean.valueOf(this.autoCommit)));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("checkCRCS"), Boolean.valueOf(this.checkCRCS)));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("excludeInternalTopics"), Boolean.valueOf(this.excludeInternalTopics)));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("decoupleProcessing"), Boolean.valueOf(this.decoupleProcessing)));
        if (this.secureSocket$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("secureSocket"), this.secureSocket));
        }
        if (this.authenticationConfiguration$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("authenticationConfiguration"), this.authenticationConfiguration));
        }
        // Added last among the fields so the order matches values() and getKeys().
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("securityProtocol"), this.securityProtocol));
        // Superclass entries come after every field entry.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Answers from the flags, not from the field contents, and gives true at once for the eight
     * unflagged keys. A flagged field set to null still counts as present, and a removed primitive
     * counts as absent although its number is still stored.
     */
    @Override
    public boolean containsKey(Object key) {
        // A non-BString key throws ClassCastException here rather than returning false.
        BString $fieldName = (BString) key;
        switch ($fieldName.getValue()) {
            case "bootstrapServers":
                return true;
            case "pollingIntervalInMillis":
                return this.pollingIntervalInMillis$isPresent;
            case "valueDeserializer":
                return this.valueDeserializer$isPresent;
            case "metricsNumSamples":
                return this.metricsNumSamples$isPresent;
            case "concurrentConsumers":
                return this.concurrentConsumers$isPresent;
            case "maxPollRecords":
                return this.maxPollRecords$isPresent;
            case "keyDeserializerType":
                return true;
            case "interceptorClasses":
                return this.interceptorClasses$isPresent;
            case "metricsSampleWindowInMillis":
                return this.metricsSampleWindowInMillis$isPresent;
            case "topics":
                return this.topics$isPresent;
            case "autoCommit":
                return true;
            case "pollingTimeoutInMillis":
                return this.pollingTimeoutInMillis$isPresent;
            case "metricsReporterClasses":
                return this.metricsReporterClasses$isPresent;
            case "metricsRecordingLevel":
                return this.metricsRecordingLevel$isPresent;
            case "reconnectBackoffTimeInMillis":
                return this.reconnectBackoffTimeInMillis$isPresent;
            case "fetchMinBytes":
                return this.fetchMinBytes$isPresent;
            case "decoupleProcessing":
                return true;
            case "autoCommitIntervalInMillis":
                return this.autoCommitIntervalInMillis$isPresent;
            case "retryBackoffInMillis":
                return this.retryBackoffInMillis$isPresent;
            case "isolationLevel":
                return this.isolationLevel$isPresent;
            case "defaultApiTimeoutInMillis":
                return this.defaultApiTimeoutInMillis$isPresent;
            case "sendBuffer":
                return this.sendBuffer$isPresent;
            case "keyDeserializer":
                return this.keyDeserializer$isPresent;
            case "valueDeserializerType":
                return true;
            case "groupId":
                return this.groupId$isPresent;
            case "checkCRCS":
                return true;
            case "requestTimeoutInMillis":
                return this.requestTimeoutInMillis$isPresent;
            case "metadataMaxAgeInMillis":
                return this.metadataMaxAgeInMillis$isPresent;
            case "secureSocket":
                return this.secureSocket$isPresent;
            case "connectionMaxIdleTimeInMillis":
                return this.connectionMaxIdleTimeInMillis$isPresent;
            case "fetchMaxWaitTimeInMillis":
                return this.fetchMaxWaitTimeInMillis$isPresent;
            case "heartBeatIntervalInMillis":
                return this.heartBeatIntervalInMillis$isPresent;
            case "securityProtocol":
                return true;
            case "clientId":
                return this.clientId$isPresent;
            case "receiveBuffer":
                return this.receiveBuffer$isPresent;
            case "offsetReset":
                return this.offsetReset$isPresent;
            case "reconnectBackoffTimeMaxInMillis":
                return this.reconnectBackoffTimeMaxInMillis$isPresent;
            case "excludeInternalTopics":
                return true;
            case "fetchMaxBytes":
                return this.fetchMaxBytes$isPresent;
            case "sessionTimeoutInMillis":
                return this.sessionTimeoutInMillis$isPresent;
            case "authenticationConfiguration":
                return this.authenticationConfiguration$isPresent;
            case "maxPollInterval":
                return this.maxPollInterval$isPresent;
            case "maxPartitionFetchBytes":
                return this.maxPartitionFetchBytes$isPresent;
            case "additionalProperties":
                return this.additionalProperties$isPresent;
            case "schemaRegistryUrl":
                return this.schemaRegistryUrl$isPresent;
            case "partitionAssignmentStrategy":
                return this.partitionAssignmentStrategy$isPresent;
        }
        // Unknown keys are checked in the inherited storage.
        return super.containsKey(key);
    }

    /**
     * Collects values in the same order as entrySet and getKeys, so positions line up across the
     * three lists. Unflagged fields are always added, including a null bootstrapServers before it
     * is set. Primitives are boxed, and the list is a new ArrayList each call.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.bootstrapServers);
        if (this.groupId$isPresent) {
            values.add((V) this.groupId);
        }
        if (this.topics$isPresent) {
            values.add((V) this.topics);
        }
        if (this.offsetReset$isPresent) {
            values.add((V) this.offsetReset);
        }
        if (this.partitionAssignmentStrategy$isPresent) {
            values.add((V) this.partitionAssignmentStrategy);
        }
        if (this.metricsRecordingLevel$isPresent) {
            values.add((V) this.metricsRecordingLevel);
        }
        if (this.metricsReporterClasses$isPresent) {
            values.add((V) this.metricsReporterClasses);
        }
        if (this.clientId$isPresent) {
            values.add((V) this.clientId);
        }
        if (this.interceptorClasses$isPresent) {
            values.add((V) this.interceptorClasses);
        }
        if (this.isolationLevel$isPresent) {
            values.add((V) this.isolationLevel);
        }
        values.add((V) this.keyDeserializerType);
        values.add((V) this.valueDeserializerType);
        if (this.keyDeserializer$isPresent) {
            values.add((V) this.keyDeserializer);
        }
        if (this.valueDeserializer$isPresent) {
            values.add((V) this.valueDeserializer);
        }
        if (this.schemaRegistryUrl$isPresent) {
            values.add((V) this.schemaRegistryUrl);
        }
        if (this.additionalProperties$isPresent) {
            values.add((V) this.additionalProperties);
        }
        if (this.sessionTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(this.sessionTimeoutInMillis));
        }
        if (this.heartBeatIntervalInMillis$isPresent) {
            values.add((V) Long.valueOf(this.heartBeatIntervalInMillis));
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            values.add((V) Long.valueOf(this.metadataMaxAgeInMillis));
        }
        if (this.autoCommitIntervalInMillis$isPresent) {
            values.add((V) Long.valueOf(this.autoCommitIntervalInMillis));
        }
        if (this.maxPartitionFetchBytes$isPresent) {
            values.add((V) Long.valueOf(this.maxPartitionFetchBytes));
        }
        if (this.sendBuffer$isPresent) {
            values.add((V) Long.valueOf(this.sendBuffer));
        }
        if (this.receiveBuffer$isPresent) {
            values.add((V) Long.valueOf(this.receiveBuffer));
        }
        if (this.fetchMinBytes$isPresent) {
            values.add((V) Long.valueOf(this.fetchMinBytes));
        }
        if (this.fetchMaxBytes$isPresent) {
            values.add((V) Long.valueOf(this.fetchMaxBytes));
        }
        if (this.fetchMaxWaitTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(this.fetchMaxWaitTimeInMillis));
        }
        if (this.reconnectBackoffTimeMaxInMillis$isPresent) {
            values.add((V) Long.valueOf(this.reconnectBackoffTimeMaxInMillis));
        }
        if (this.retryBackoffInMillis$isPresent) {
            values.add((V) Long.valueOf(this.retryBackoffInMillis));
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            values.add((V) Long.valueOf(this.metricsSampleWindowInMillis));
        }
        if (this.metricsNumSamples$isPresent) {
            values.add((V) Long.valueOf(this.metricsNumSamples));
        }
        if (this.requestTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(this.requestTimeoutInMillis));
        }
        if (this.connectionMaxIdleTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(this.connectionMaxIdleTimeInMillis));
        }
        if (this.maxPollRecords$isPresent) {
            values.add((V) Long.valueOf(this.maxPollRecords));
        }
        if (this.maxPollInterval$isPresent) {
            values.add((V) Long.valueOf(this.maxPollInterval));
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            values.add((V) Long.valueOf(this.reconnectBackoffTimeInMillis));
        }
        if (this.pollingTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(this.pollingTimeoutInMillis));
        }
        if (this.pollingIntervalInMillis$isPresent) {
            values.add((V) Long.valueOf(this.pollingIntervalInMillis));
        }
        if (this.concurrentConsumers$isPresent) {
            values.add((V) Long.valueOf(this.concurrentConsumers));
        }
        if (this.defaultApiTimeoutInMillis$isPresent) {
            values.add((V) Long.valueOf(this.defaultApiTimeoutInMillis));
        }
        values.add((V) Boolean.valueOf(this.autoCommit));
        values.add((V) Boolean.valueOf(this.checkCRCS));
        values.add((V) Boolean.valueOf(this.excludeInternalTopics));
        values.add((V) Boolean.valueOf(this.decoupleProcessing));
        if (this.secureSocket$isPresent) {
            values.add((V) this.secureSocket);
        }
        if (this.authenticationConfiguration$isPresent) {
            values.add((V) this.authenticationConfiguration);
        }
        values.add((V) this.securityProtocol);
        // Superclass values are appended after the field values.
        values.addAll(super.values());
        return values;
    }

    /**
     * Counts the superclass entries plus one per set flag plus a constant for the unflagged
     * fields. For example, with groupId and topics set and an empty parent map the result is 0 + 2
     * + 8 = 10.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.groupId$isPresent) {
            size++;
        }
        if (this.topics$isPresent) {
            size++;
        }
        if (this.offsetReset$isPresent) {
            size++;
        }
        if (this.partitionAssignmentStrategy$isPresent) {
            size++;
        }
        if (this.metricsRecordingLevel$isPresent) {
            size++;
        }
        if (this.metricsReporterClasses$isPresent) {
            size++;
        }
        if (this.clientId$isPresent) {
            size++;
        }
        if (this.interceptorClasses$isPresent) {
            size++;
        }
        if (this.isolationLevel$isPresent) {
            size++;
        }
        if (this.keyDeserializer$isPresent) {
            size++;
        }
        if (this.valueDeserializer$isPresent) {
            size++;
        }
        if (this.schemaRegistryUrl$isPresent) {
            size++;
        }
        if (this.additionalProperties$isPresent) {
            size++;
        }
        if (this.sessionTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.heartBeatIntervalInMillis$isPresent) {
            size++;
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            size++;
        }
        if (this.autoCommitIntervalInMillis$isPresent) {
            size++;
        }
        if (this.maxPartitionFetchBytes$isPresent) {
            size++;
        }
        if (this.sendBuffer$isPresent) {
            size++;
        }
        if (this.receiveBuffer$isPresent) {
            size++;
        }
        if (this.fetchMinBytes$isPresent) {
            size++;
        }
        if (this.fetchMaxBytes$isPresent) {
            size++;
        }
        if (this.fetchMaxWaitTimeInMillis$isPresent) {
            size++;
        }
        if (this.reconnectBackoffTimeMaxInMillis$isPresent) {
            size++;
        }
        if (this.retryBackoffInMillis$isPresent) {
            size++;
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            size++;
        }
        if (this.metricsNumSamples$isPresent) {
            size++;
        }
        if (this.requestTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.connectionMaxIdleTimeInMillis$isPresent) {
            size++;
        }
        if (this.maxPollRecords$isPresent) {
            size++;
        }
        if (this.maxPollInterval$isPresent) {
            size++;
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            size++;
        }
        if (this.pollingTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.pollingIntervalInMillis$isPresent) {
            size++;
        }
        if (this.concurrentConsumers$isPresent) {
            size++;
        }
        if (this.defaultApiTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.secureSocket$isPresent) {
            size++;
        }
        if (this.authenticationConfiguration$isPresent) {
            size++;
        }
        // The 8 covers bootstrapServers, keyDeserializerType, valueDeserializerType, autoCommit,
        // checkCRCS, excludeInternalTopics, decoupleProcessing and securityProtocol; a new
        // unflagged field needs this constant raised to keep size equal to the number of listed
        // keys.
        size += 8;
        return size;
    }

    /**
     * Always throws, since the unflagged keys cannot be removed and clearing would leave them
     * missing.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes by clearing a flag. Reference fields also get nulled, while primitive fields keep
     * their number and return it. For example, with maxPollRecords at 500, remove returns 500, get
     * then gives null, and a later putValue returns 500 as the old value. Unflagged keys throw
     * UnsupportedOperationException.
     */
    @Override
    public V remove(Object key) {
        BString $fieldName = (BString) key;
        // validateFreezeStatus runs before the switch, so whatever it rejects leaves every field
        // and flag as it was.
        this.validateFreezeStatus();
        switch ($fieldName.getValue()) {
            case "bootstrapServers":
                // Unflagged keys such as this one cannot become absent, so removal throws instead
                // of returning a value.
                throw new UnsupportedOperationException();
            case "pollingIntervalInMillis":
                // Only the flag is cleared; the long stays in the field and is returned boxed.
                this.pollingIntervalInMillis$isPresent = false;
                return (V) Long.valueOf(this.pollingIntervalInMillis);
            case "valueDeserializer":
                // The old reference is saved first, then the flag is cleared and the field nulled,
                // and the saved value is returned.
                V $oldValue$45 = (V) this.valueDeserializer;
                this.valueDeserializer$isPresent = false;
                this.valueDeserializer = null;
                return $oldValue$45;
            case "metricsNumSamples":
                this.metricsNumSamples$isPresent = false;
                return (V) Long.valueOf(this.metricsNumSamples);
            case "concurrentConsumers":
                this.concurrentConsumers$isPresent = false;
                return (V) Long.valueOf(this.concurrentConsumers);
            case "maxPollRecords":
                this.maxPollRecords$isPresent = false;
                return (V) Long.valueOf(this.maxPollRecords);
            case "keyDeserializerType":
                throw new UnsupportedOperationException();
            case "interceptorClasses":
                V $oldValue$46 = (V) this.interceptorClasses;
                this.interceptorClasses$isPresent = false;
                this.interceptorClasses = null;
                return $oldValue$46;
            case "metricsSampleWindowInMillis":
                this.metricsSampleWindowInMillis$isPresent = false;
                return (V) Long.valueOf(this.metricsSampleWindowInMillis);
            case "topics":
                V $oldValue$47 = (V) this.topics;
                this.topics$isPresent = false;
                this.topics = null;
                return $oldValue$47;
            case "autoCommit":
                throw new UnsupportedOperationException();
            case "pollingTimeoutInMillis":
                this.pollingTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(this.pollingTimeoutInMillis);
            case "metricsReporterClasses":
                V $oldValue$48 = (V) this.metricsReporterClasses;
                this.metricsReporterClasses$isPresent = false;
                this.metricsReporterClasses = null;
                return $oldValue$48;
            case "metricsRecordingLevel":
                V $oldValue$49 = (V) this.metricsRecordingLevel;
                this.metricsRecordingLevel$isPresent = false;
                this.metricsRecordingLevel = null;
                return $oldValue$49;
            case "reconnectBackoffTimeInMillis":
                this.reconnectBackoffTimeInMillis$isPresent = false;
                return (V) Long.valueOf(this.reconnectBackoffTimeInMillis);
            case "fetchMinBytes":
                this.fetchMinBytes$isPresent = false;
                return (V) Long.valueOf(this.fetchMinBytes);
            case "decoupleProcessing":
                throw new UnsupportedOperationException();
            case "autoCommitIntervalInMillis":
                this.autoCommitIntervalInMillis$isPresent = false;
                return (V) Long.valueOf(this.autoCommitIntervalInMillis);
            case "retryBackoffInMillis":
                this.retryBackoffInMillis$isPresent = false;
                return (V) Long.valueOf(this.retryBackoffInMillis);
            case "isolationLevel":
                V $oldValue$50 = (V) this.isolationLevel;
                this.isolationLevel$isPresent = false;
                this.isolationLevel = null;
                return $oldValue$50;
            case "defaultApiTimeoutInMillis":
                this.defaultApiTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(this.defaultApiTimeoutInMillis);
            case "sendBuffer":
                this.sendBuffer$isPresent = false;
                return (V) Long.valueOf(this.sendBuffer);
            case "keyDeserializer":
                V $oldValue$51 = (V) this.keyDeserializer;
                this.keyDeserializer$isPresent = false;
                this.keyDeserializer = null;
                return $oldValue$51;
            case "valueDeserializerType":
                throw new UnsupportedOperationException();
            case "groupId":
                V $oldValue$52 = (V) this.groupId;
                this.groupId$isPresent = false;
                this.groupId = null;
                return $oldValue$52;
            case "checkCRCS":
                throw new UnsupportedOperationException();
            case "requestTimeoutInMillis":
                this.requestTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(this.requestTimeoutInMillis);
            case "metadataMaxAgeInMillis":
                this.metadataMaxAgeInMillis$isPresent = false;
                return (V) Long.valueOf(this.metadataMaxAgeInMillis);
            case "secureSocket":
                V $oldValue$53 = (V) this.secureSocket;
                this.secureSocket$isPresent = false;
                this.secureSocket = null;
                return $oldValue$53;
            case "connectionMaxIdleTimeInMillis":
                this.connectionMaxIdleTimeInMillis$isPresent = false;
                return (V) Long.valueOf(this.connectionMaxIdleTimeInMillis);
            case "fetchMaxWaitTimeInMillis":
                this.fetchMaxWaitTimeInMillis$isPresent = false;
                return (V) Long.valueOf(this.fetchMaxWaitTimeInMillis);
            case "heartBeatIntervalInMillis":
                this.heartBeatIntervalInMillis$isPresent = false;
                return (V) Long.valueOf(this.heartBeatIntervalInMillis);
            case "securityProtocol":
                throw new UnsupportedOperationException();
            case "clientId":
                V $oldValue$54 = (V) this.clientId;
                this.clientId$isPresent = false;
                this.clientId = null;
                return $oldValue$54;
            case "receiveBuffer":
                this.receiveBuffer$isPresent = false;
                return (V) Long.valueOf(this.receiveBuffer);
            case "offsetReset":
                V $oldValue$55 = (V) this.offsetReset;
                this.offsetReset$isPresent = false;
                this.offsetReset = null;
                return $oldValue$55;
            case "reconnectBackoffTimeMaxInMillis":
                this.reconnectBackoffTimeMaxInMillis$isPresent = false;
                return (V) Long.valueOf(this.reconnectBackoffTimeMaxInMillis);
            case "excludeInternalTopics":
                throw new UnsupportedOperationException();
            case "fetchMaxBytes":
                this.fetchMaxBytes$isPresent = false;
                return (V) Long.valueOf(this.fetchMaxBytes);
            case "sessionTimeoutInMillis":
                this.sessionTimeoutInMillis$isPresent = false;
                return (V) Long.valueOf(this.sessionTimeoutInMillis);
            case "authenticationConfiguration":
                V $oldValue$56 = (V) this.authenticationConfiguration;
                this.authenticationConfiguration$isPresent = false;
                this.authenticationConfiguration = null;
                return $oldValue$56;
            case "maxPollInterval":
                this.maxPollInterval$isPresent = false;
                return (V) Long.valueOf(this.maxPollInterval);
            case "maxPartitionFetchBytes":
                this.maxPartitionFetchBytes$isPresent = false;
                return (V) Long.valueOf(this.maxPartitionFetchBytes);
            case "additionalProperties":
                V $oldValue$57 = (V) this.additionalProperties;
                this.additionalProperties$isPresent = false;
                this.additionalProperties = null;
                return $oldValue$57;
            case "schemaRegistryUrl":
                V $oldValue$58 = (V) this.schemaRegistryUrl;
                this.schemaRegistryUrl$isPresent = false;
                this.schemaRegistryUrl = null;
                return $oldValue$58;
            case "partitionAssignmentStrategy":
                V $oldValue$59 = (V) this.partitionAssignmentStrategy;
                this.partitionAssignmentStrategy$isPresent = false;
                this.partitionAssignmentStrategy = null;
                return $oldValue$59;
        }
        // Keys outside the record's fields are removed from the inherited storage.
        return super.remove($fieldName);
    }

    /**
     * Lists present keys in the same order as entrySet and values: fields in declaration order,
     * flagged ones only when set, then the superclass keys. The LinkedHashSet drops a superclass
     * key equal to one already added.
     */
    @Override
    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Each call makes fresh BString keys through StringUtils.fromString, so callers get new
        // key objects.
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) StringUtils.fromString("bootstrapServers"));
        if (this.groupId$isPresent) {
            keys.add((K) StringUtils.fromString("groupId"));
        }
        if (this.topics$isPresent) {
            keys.add((K) StringUtils.fromString("topics"));
        }
        if (this.offsetReset$isPresent) {
            keys.add((K) StringUtils.fromString("offsetReset"));
        }
        if (this.partitionAssignmentStrategy$isPresent) {
            keys.add((K) StringUtils.fromString("partitionAssignmentStrategy"));
        }
        if (this.metricsRecordingLevel$isPresent) {
            keys.add((K) StringUtils.fromString("metricsRecordingLevel"));
        }
        if (this.metricsReporterClasses$isPresent) {
            keys.add((K) StringUtils.fromString("metricsReporterClasses"));
        }
        if (this.clientId$isPresent) {
            keys.add((K) StringUtils.fromString("clientId"));
        }
        if (this.interceptorClasses$isPresent) {
            keys.add((K) StringUtils.fromString("interceptorClasses"));
        }
        if (this.isolationLevel$isPresent) {
            keys.add((K) StringUtils.fromString("isolationLevel"));
        }
        keys.add((K) StringUtils.fromString("keyDeserializerType"));
        keys.add((K) StringUtils.fromString("valueDeserializerType"));
        if (this.keyDeserializer$isPresent) {
            keys.add((K) StringUtils.fromString("keyDeserializer"));
        }
        if (this.valueDeserializer$isPresent) {
            keys.add((K) StringUtils.fromString("valueDeserializer"));
        }
        if (this.schemaRegistryUrl$isPresent) {
            keys.add((K) StringUtils.fromString("schemaRegistryUrl"));
        }
        if (this.additionalProperties$isPresent) {
            keys.add((K) StringUtils.fromString("additionalProperties"));
        }
        if (this.sessionTimeoutInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("sessionTimeoutInMillis"));
        }
        if (this.heartBeatIntervalInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("heartBeatIntervalInMillis"));
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("metadataMaxAgeInMillis"));
        }
        if (this.autoCommitIntervalInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("autoCommitIntervalInMillis"));
        }
        if (this.maxPartitionFetchBytes$isPresent) {
            keys.add((K) StringUtils.fromString("maxPartitionFetchBytes"));
        }
        if (this.sendBuffer$isPresent) {
            keys.add((K) StringUtils.fromString("sendBuffer"));
        }
        if (this.receiveBuffer$isPresent) {
            keys.add((K) StringUtils.fromString("receiveBuffer"));
        }
        if (this.fetchMinBytes$isPresent) {
            keys.add((K) StringUtils.fromString("fetchMinBytes"));
        }
        if (this.fetchMaxBytes$isPresent) {
            keys.add((K) StringUtils.fromString("fetchMaxBytes"));
        }
        if (this.fetchMaxWaitTimeInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("fetchMaxWaitTimeInMillis"));
        }
        if (this.reconnectBackoffTimeMaxInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("reconnectBackoffTimeMaxInMillis"));
        }
        if (this.retryBackoffInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("retryBackoffInMillis"));
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("metricsSampleWindowInMillis"));
        }
        if (this.metricsNumSamples$isPresent) {
            keys.add((K) StringUtils.fromString("metricsNumSamples"));
        }
        if (this.requestTimeoutInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("requestTimeoutInMillis"));
        }
        if (this.connectionMaxIdleTimeInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("connectionMaxIdleTimeInMillis"));
        }
        if (this.maxPollRecords$isPresent) {
            keys.add((K) StringUtils.fromString("maxPollRecords"));
        }
        if (this.maxPollInterval$isPresent) {
            keys.add((K) StringUtils.fromString("maxPollInterval"));
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("reconnectBackoffTimeInMillis"));
        }
        if (this.pollingTimeoutInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("pollingTimeoutInMillis"));
        }
        if (this.pollingIntervalInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("pollingIntervalInMillis"));
        }
        if (this.concurrentConsumers$isPresent) {
            keys.add((K) StringUtils.fromString("concurrentConsumers"));
        }
        if (this.defaultApiTimeoutInMillis$isPresent) {
            keys.add((K) StringUtils.fromString("defaultApiTimeoutInMillis"));
        }
        keys.add((K) StringUtils.fromString("autoCommit"));
        keys.add((K) StringUtils.fromString("checkCRCS"));
        keys.add((K) StringUtils.fromString("excludeInternalTopics"));
        keys.add((K) StringUtils.fromString("decoupleProcessing"));
        if (this.secureSocket$isPresent) {
            keys.add((K) StringUtils.fromString("secureSocket"));
        }
        if (this.authenticationConfiguration$isPresent) {
            keys.add((K) StringUtils.fromString("authenticationConfiguration"));
        }
        keys.add((K) StringUtils.fromString("securityProtocol"));
        // Superclass keys are appended after all field keys.
        keys.addAll(super.keySet());
        // The array is a BString[] sized to the set, so K must be BString at runtime or the cast
        // of the result fails.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    /**
     * Passes the entries unchanged to the superclass.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Leaves every field at its Java default (nulls, zeros, false) with every flag false until
     * $init writes the defaults.
     */
    public $value$ConsumerConfiguration(TypedescValue type) {
        super(type);
    }

    /**
     * Same as the TypedescValue constructor, taking the record's Type directly.
     */
    public $value$ConsumerConfiguration(Type type) {
        super(type);
    }

    /**
     * Runs the defaults routine on $self and discards its null result; until it runs, the
     * deserializer types and securityProtocol are null and autoCommit, checkCRCS and
     * excludeInternalTopics read false.
     */
    public static void $init(Strand $strand, MapValue $self) {
        ConsumerConfiguration$gen$$0046$0060init$0062($strand, $self);
    }

}
