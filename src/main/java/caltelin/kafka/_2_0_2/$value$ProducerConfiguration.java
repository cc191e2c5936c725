/*
 * Holds one record-shaped map of producer settings in typed Java fields instead of the inherited
 * hash storage, and keeps every map operation consistent with those fields. Seven keys are
 * required and always count as present. Each of the other thirty keys has a companion $isPresent
 * flag that putValue sets and remove clears, and get, containsKey, entrySet, values, size and
 * getKeys all read those flags. Keys the switch statements do not name fall through to
 * MapValueImpl, so the listing methods return the field-backed entries first, in a fixed order,
 * and append the inherited ones. $init runs a strand-aware routine that hands default values for
 * acks, compressionType, both serializer types, enableIdempotence and securityProtocol to
 * populateInitialValue.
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
 * K and V are only cast targets. Every key the overrides inspect is cast to BString and switched
 * on its text, and every value leaves through an unchecked cast to V.
 */
public class $value$ProducerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * This is a required key with no presence flag. get returns it directly, containsKey reports
     * true, and remove refuses it.
     */
    BString bootstrapServers;
    /**
     * This field is typed as Object. putValue assigns whatever value arrives, with no cast or
     * conversion, and returns the previous one.
     */
    Object acks;
    Object compressionType;
    BString clientId;
    /**
     * This flag pairs with clientId. It becomes true when putValue stores the key, becomes false
     * again after remove, and gates every read of clientId. Each *$isPresent field below pairs
     * with the field above it in the same way.
     */
    boolean clientId$isPresent;
    BString metricsRecordingLevel;
    boolean metricsRecordingLevel$isPresent;
    BString metricReporterClasses;
    boolean metricReporterClasses$isPresent;
    BString partitionerClass;
    boolean partitionerClass$isPresent;
    BString interceptorClasses;
    boolean interceptorClasses$isPresent;
    BString transactionalId;
    boolean transactionalId$isPresent;
    Object valueSerializerType;
    Object keySerializerType;
    /**
     * The serializer object is held as a BObject. putValue casts to BObject, so any other kind of
     * value fails with ClassCastException before the flag is set.
     */
    BObject valueSerializer;
    boolean valueSerializer$isPresent;
    BObject keySerializer;
    boolean keySerializer$isPresent;
    BString schemaRegistryUrl;
    boolean schemaRegistryUrl$isPresent;
    /**
     * This nested map is held by the reference passed to putValue. remove nulls the field as well
     * as clearing its flag.
     */
    MapValue additionalProperties;
    boolean additionalProperties$isPresent;
    /**
     * This is a primitive long, so absence cannot be shown as null. Only bufferMemory$isPresent
     * decides whether the key exists, and remove leaves the number in the field while clearing
     * that flag.
     */
    long bufferMemory;
    boolean bufferMemory$isPresent;
    long retryCount;
    boolean retryCount$isPresent;
    long batchSize;
    boolean batchSize$isPresent;
    long lingerInMillis;
    boolean lingerInMillis$isPresent;
    long sendBuffer;
    boolean sendBuffer$isPresent;
    long receiveBuffer;
    boolean receiveBuffer$isPresent;
    long maxRequestSize;
    boolean maxRequestSize$isPresent;
    long reconnectBackoffTimeInMillis;
    boolean reconnectBackoffTimeInMillis$isPresent;
    long reconnectBackoffMaxTimeInMillis;
    boolean reconnectBackoffMaxTimeInMillis$isPresent;
    long retryBackoffTimeInMillis;
    boolean retryBackoffTimeInMillis$isPresent;
    long maxBlockInMillis;
    boolean maxBlockInMillis$isPresent;
    long requestTimeoutInMillis;
    boolean requestTimeoutInMillis$isPresent;
    long metadataMaxAgeInMillis;
    boolean metadataMaxAgeInMillis$isPresent;
    long metricsSampleWindowInMillis;
    boolean metricsSampleWindowInMillis$isPresent;
    long metricsNumSamples;
    boolean metricsNumSamples$isPresent;
    long maxInFlightRequestsPerConnection;
    boolean maxInFlightRequestsPerConnection$isPresent;
    long connectionsMaxIdleTimeInMillis;
    boolean connectionsMaxIdleTimeInMillis$isPresent;
    long transactionTimeoutInMillis;
    boolean transactionTimeoutInMillis$isPresent;
    /**
     * This required boolean has no flag. get, entrySet and values box it to Boolean, so it never
     * reads as null.
     */
    boolean enableIdempotence;
    /**
     * secureSocket and authenticationConfiguration hold nested maps by reference and follow the
     * same flag-and-null rules as additionalProperties.
     */
    MapValue secureSocket;
    boolean secureSocket$isPresent;
    MapValue authenticationConfiguration;
    boolean authenticationConfiguration$isPresent;
    /**
     * This is the last required field. entrySet, values and getKeys place it after every other
     * field-backed entry and before the inherited ones.
     */
    Object securityProtocol;
    /**
     * Runs the record's default-value initialiser as a resumable state machine on the given
     * strand. A fresh call starts at state 0, writes six defaults into self and returns null. When
     * strand.resumeIndex is positive, the routine first pops a saved frame and restores self, the
     * locals and the state before entering the loop.
     */
    public static Object ProducerConfiguration$gen$$0046$0060init$0062(Strand strand, MapValue self) {
        // Cancellation is checked before any default is written. A cancelled strand therefore gets
        // the cancelled-future error and self receives nothing from this routine.
        if (strand.cancel) {throw ErrorUtils.createCancelledFutureError();}
        Object result = null;
        Object local2 = null;
        Object local3 = null;
        BString local4 = null;
        Object local7 = null;
        Object local8 = null;
        Object local12 = null;
        Object local13 = null;
        boolean local22 = false;
        Object local25 = null;
        Object local26 = null;
        // The state selects where the switch starts. 0 means starting from the first default.
        int state = 0;
        // A positive resumeIndex means an earlier run pushed a frame. The pre-decrement makes the
        // index point at the top saved frame, which mirrors the post-increment push in the default
        // branch.
        if (strand.resumeIndex > 0) {
            // The cast assumes the top frame was pushed by this same routine. A frame of another
            // class in that slot fails with ClassCastException.
            ProducerConfiguration$gen$$0046$0060init$0062Frame frame = (ProducerConfiguration$gen$$0046$0060init$0062Frame)strand.frames[--strand.resumeIndex];
            // Restoring self from the frame replaces the argument passed on resumption, so the map
            // saved earlier is the one that continues to be initialised.
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local3 = frame._3;
            local4 = frame._4;
            local7 = frame._7;
            local8 = frame._8;
            local12 = frame._12;
            local13 = frame._13;
            local22 = frame._22;
            local25 = frame._25;
            local26 = frame._26;
            // With the state restored, the switch below enters at the case matching the saved
            // state instead of always starting at the first default.
            state = frame.state;
        }
        // Every path through the body ends in a return, so the loop runs exactly once. It only
        // hosts the switch.
        while (true) {
            switch (state) {
                // State 0 writes all six defaults in one pass, with no state change between them.
                case 0: 	state = 0;
                    // Each string default takes the same three steps. It builds the value, wraps
                    // an equal literal in a one-element LinkedHashSet that becomes a finite type,
                    // and checkCasts the value against that type before storing it under its key.
                    BmpStringValue acksValue = new BmpStringValue("1");
                    Set acksSet = new LinkedHashSet<>();
                    acksSet.add(new BmpStringValue("1"));
                    // The value and the set's single member come from the same literal, so the
                    // value is a member of the finite type. Keep the two literals identical when
                    // changing a default.
                    Object acks = TypeChecker.checkCast(acksValue, new BFiniteType("$anonType$_19", acksSet, 6));
                    // The default is written through the inherited populateInitialValue, with a
                    // BString key whose text matches a case label in get and putValue.
                    self.populateInitialValue(new BmpStringValue("acks"), acks);
                    BmpStringValue compressionTypeValue = new BmpStringValue("none");
                    Set compressionTypeSet = new LinkedHashSet<>();
                    compressionTypeSet.add(new BmpStringValue("none"));
                    // compressionType repeats the acks pattern with its own finite type and a
                    // single-member set of its own.
                    Object compressionType = TypeChecker.checkCast(compressionTypeValue, new BFiniteType("$anonType$_26", compressionTypeSet, 6));
                    self.populateInitialValue(new BmpStringValue("compressionType"), compressionType);
                    BmpStringValue valueSerializerTypeValue = new BmpStringValue("BYTE_ARRAY");
                    Set valueSerializerTypeSet = new LinkedHashSet<>();
                    valueSerializerTypeSet.add(new BmpStringValue("BYTE_ARRAY"));
                    // Both serializer types use the same finite type name and the same default
                    // literal, so the value and key settings start out equal.
                    Object valueSerializerType = TypeChecker.checkCast(valueSerializerTypeValue, new BFiniteType("$anonType$_20", valueSerializerTypeSet, 6));
                    self.populateInitialValue(new BmpStringValue("valueSerializerType"), valueSerializerType);
                    BmpStringValue keySerializerTypeValue = new BmpStringValue("BYTE_ARRAY");
                    Set keySerializerTypeSet = new LinkedHashSet<>();
                    keySerializerTypeSet.add(new BmpStringValue("BYTE_ARRAY"));
                    Object keySerializerType = TypeChecker.checkCast(keySerializerTypeValue, new BFiniteType("$anonType$_20", keySerializerTypeSet, 6));
                    self.populateInitialValue(new BmpStringValue("keySerializerType"), keySerializerType);
                    // enableIdempotence needs no finite-type check. The boolean false autoboxes to
                    // Boolean and is stored directly.
                    self.populateInitialValue(new BmpStringValue("enableIdempotence"), false);
                    BmpStringValue securityProtocolValue = new BmpStringValue("PLAINTEXT");
                    Set securityProtocolSet = new LinkedHashSet<>();
                    securityProtocolSet.add(new BmpStringValue("PLAINTEXT"));
                    // securityProtocol is the sixth and last default and follows the same
                    // three-step pattern.
                    Object securityProtocol = TypeChecker.checkCast(securityProtocolValue, new BFiniteType("$anonType$_32", securityProtocolSet, 6));
                    self.populateInitialValue(new BmpStringValue("securityProtocol"), securityProtocol);
                    // The routine produces no value, so result stays null for the caller.
                    result = null;
                // Cases 1 and 2 only record the state and fall through to case 3. Its break leads
                // to the return after the switch.
                case 1:
                    state = 1;
                case 2:
                    state = 2;
                case 3:
                    break;
                // This branch is reached for any state outside 0 to 3. It copies self, the locals
                // and the state into a new frame and stores it at strand.frames[resumeIndex], so a
                // later call pops that same frame in the resume block above.
                default:
                    // Save the frame so the strand can resume here later.
                    ProducerConfiguration$gen$$0046$0060init$0062Frame frame = new ProducerConfiguration$gen$$0046$0060init$0062Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = local2;
                    frame._3 = local3;
                    frame._4 = local4;
                    frame._7 = local7;
                    frame._8 = local8;
                    frame._12 = local12;
                    frame._13 = local13;
                    frame._22 = local22;
                    frame._25 = local25;
                    frame._26 = local26;
                    frame.state = state;
                    // The post-increment leaves resumeIndex one past the pushed frame, which is
                    // why the resume path pre-decrements before reading.
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
            }
            // After the break the routine returns result, which is null on every path through case
            // 0.
            return result;
        }
    }

    /**
     * Builds a record typed by the given typedesc. Its fields hold Java defaults (null, 0 or
     * false) and every flag is false until values are put.
     */
    public $value$ProducerConfiguration(TypedescValue typedescValue) {
        super(typedescValue);
    }

    /**
     * Works like the typedesc constructor but takes the record type directly.
     */
    public $value$ProducerConfiguration(Type type) {
        super(type);
    }

    /**
     * Looks a key up by its string text. Each field-backed key returns its field; optional keys do
     * so only when their flag is set and return null otherwise; numbers and the boolean come back
     * boxed. Any other key goes to MapValueImpl.get. A key of another type fails the BString cast
     * with ClassCastException, and a null key throws NullPointerException.
     */
    public V get(Object key) {
        switch (((BString) key).getValue()) {
            // After remove, a stale nested map can never be returned, because remove both clears
            // the flag and nulls the field.
            case "additionalProperties":        if (!this.additionalProperties$isPresent) {
            return null;
        }
            return (V) this.additionalProperties;
            // An absent optional string returns null, which is the same result as a stored null.
            // get alone cannot tell the two apart; containsKey can.
            case "partitionerClass":        if (!this.partitionerClass$isPresent) {
            return null;
        }
            return (V) this.partitionerClass;
            // The flag check matters most for long fields, because remove keeps the number.
            // Without this check, a removed connectionsMaxIdleTimeInMillis of 540000 would still
            // read back as 540000.
            case "connectionsMaxIdleTimeInMillis":        if (!this.connectionsMaxIdleTimeInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.connectionsMaxIdleTimeInMillis);
            case "metricsRecordingLevel":        if (!this.metricsRecordingLevel$isPresent) {
            return null;
        }
            return (V) this.metricsRecordingLevel;
            // Required keys skip any presence check. acks returns whatever putValue last stored,
            // unconverted.
            case "acks":        return (V) this.acks;
            // keySerializer returns the BObject reference exactly as it was stored.
            case "keySerializer":        if (!this.keySerializer$isPresent) {
            return null;
        }
            return (V) this.keySerializer;
            case "securityProtocol":        return (V) this.securityProtocol;
            case "authenticationConfiguration":        if (!this.authenticationConfiguration$isPresent) {
            return null;
        }
            return (V) this.authenticationConfiguration;
            // A metricsNumSamples set to 2 comes back as Long 2. Before any put, or after remove,
            // it returns null rather than the field's 0.
            case "metricsNumSamples":        if (!this.metricsNumSamples$isPresent) {
            return null;
        }
            return (V) ((Long) this.metricsNumSamples);
            case "metricReporterClasses":        if (!this.metricReporterClasses$isPresent) {
            return null;
        }
            return (V) this.metricReporterClasses;
            case "transactionTimeoutInMillis":        if (!this.transactionTimeoutInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.transactionTimeoutInMillis);
            case "sendBuffer":        if (!this.sendBuffer$isPresent) {
            return null;
        }
            return (V) ((Long) this.sendBuffer);
            case "bufferMemory":        if (!this.bufferMemory$isPresent) {
            return null;
        }
            return (V) ((Long) this.bufferMemory);
            case "maxInFlightRequestsPerConnection":        if (!this.maxInFlightRequestsPerConnection$isPresent) {
            return null;
        }
            return (V) ((Long) this.maxInFlightRequestsPerConnection);
            case "schemaRegistryUrl":        if (!this.schemaRegistryUrl$isPresent) {
            return null;
        }
            return (V) this.schemaRegistryUrl;
            case "metricsSampleWindowInMillis":        if (!this.metricsSampleWindowInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.metricsSampleWindowInMillis);
            case "valueSerializer":        if (!this.valueSerializer$isPresent) {
            return null;
        }
            return (V) this.valueSerializer;
            case "retryBackoffTimeInMillis":        if (!this.retryBackoffTimeInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.retryBackoffTimeInMillis);
            // bootstrapServers is returned even before any put, when the field is still null.
            case "bootstrapServers":        return (V) this.bootstrapServers;
            case "lingerInMillis":        if (!this.lingerInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.lingerInMillis);
            case "reconnectBackoffTimeInMillis":        if (!this.reconnectBackoffTimeInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.reconnectBackoffTimeInMillis);
            // The primitive boolean is boxed, so this key never yields null.
            case "enableIdempotence":        return (V) ((Boolean) this.enableIdempotence);
            case "batchSize":        if (!this.batchSize$isPresent) {
            return null;
        }
            return (V) ((Long) this.batchSize);
            case "compressionType":        return (V) this.compressionType;
            case "retryCount":        if (!this.retryCount$isPresent) {
            return null;
        }
            return (V) ((Long) this.retryCount);
            case "requestTimeoutInMillis":        if (!this.requestTimeoutInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.requestTimeoutInMillis);
            case "receiveBuffer":        if (!this.receiveBuffer$isPresent) {
            return null;
        }
            return (V) ((Long) this.receiveBuffer);
            case "transactionalId":        if (!this.transactionalId$isPresent) {
            return null;
        }
            return (V) this.transactionalId;
            // Serializer types return whatever object was last stored, with no finite-type check
            // on the way out.
            case "keySerializerType":        return (V) this.keySerializerType;
            case "reconnectBackoffMaxTimeInMillis":        if (!this.reconnectBackoffMaxTimeInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.reconnectBackoffMaxTimeInMillis);
            case "maxRequestSize":        if (!this.maxRequestSize$isPresent) {
            return null;
        }
            return (V) ((Long) this.maxRequestSize);
            case "maxBlockInMillis":        if (!this.maxBlockInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.maxBlockInMillis);
            case "secureSocket":        if (!this.secureSocket$isPresent) {
            return null;
        }
            return (V) this.secureSocket;
            case "metadataMaxAgeInMillis":        if (!this.metadataMaxAgeInMillis$isPresent) {
            return null;
        }
            return (V) ((Long) this.metadataMaxAgeInMillis);
            case "clientId":        if (!this.clientId$isPresent) {
            return null;
        }
            return (V) this.clientId;
            case "valueSerializerType":        return (V) this.valueSerializerType;
            case "interceptorClasses":        if (!this.interceptorClasses$isPresent) {
            return null;
        }
            return (V) this.interceptorClasses;
        }
        // Keys outside the field set are resolved entirely by the inherited map storage.
        return super.get(key);
    }

    /**
     * Stores a value for one of the field-backed keys, marks optional keys present, and returns
     * the value the field held before, boxed for numbers and booleans. Other keys go to
     * MapValueImpl.putValue. Reference values are cast to the field's declared type, so a value of
     * the wrong kind fails with ClassCastException before the flag is touched.
     */
    protected V putValue(K key, V value) {
        switch (((BString) key).getValue()) {
            // The flag is set even when the value is null. containsKey then reports
            // additionalProperties as present while get returns null.
            case "additionalProperties":        MapValue previousAdditionalProperties = this.additionalProperties;
            this.additionalProperties = (MapValue) value;
            this.additionalProperties$isPresent = true;
            return (V) previousAdditionalProperties;
            case "partitionerClass":        BString previousPartitionerClass = this.partitionerClass;
            this.partitionerClass = (BString) value;
            this.partitionerClass$isPresent = true;
            return (V) previousPartitionerClass;
            // Numbers pass through TypeChecker.anyToInt into the primitive field. The previous
            // value is boxed from the field itself, so replacing 540000 with 600000 returns
            // 540000.
            case "connectionsMaxIdleTimeInMillis":        Long previousConnectionsMaxIdleTimeInMillis = this.connectionsMaxIdleTimeInMillis;
            this.connectionsMaxIdleTimeInMillis = TypeChecker.anyToInt(value);
            this.connectionsMaxIdleTimeInMillis$isPresent = true;
            return (V) previousConnectionsMaxIdleTimeInMillis;
            case "metricsRecordingLevel":        BString previousMetricsRecordingLevel = this.metricsRecordingLevel;
            this.metricsRecordingLevel = (BString) value;
            this.metricsRecordingLevel$isPresent = true;
            return (V) previousMetricsRecordingLevel;
            // acks and the other Object-typed required keys store the raw value with no cast and
            // no flag.
            case "acks":        Object previousAcks = this.acks;
            this.acks = value;
            return (V) previousAcks;
            // Setting keySerializer replaces the reference and returns the old one, which is null
            // on the first put.
            case "keySerializer":        BObject previousKeySerializer = this.keySerializer;
            this.keySerializer = (BObject) value;
            this.keySerializer$isPresent = true;
            return (V) previousKeySerializer;
            case "securityProtocol":        Object previousSecurityProtocol = this.securityProtocol;
            this.securityProtocol = value;
            return (V) previousSecurityProtocol;
            case "authenticationConfiguration":        MapValue previousAuthenticationConfiguration = this.authenticationConfiguration;
            this.authenticationConfiguration = (MapValue) value;
            this.authenticationConfiguration$isPresent = true;
            return (V) previousAuthenticationConfiguration;
            case "metricsNumSamples":        Long previousMetricsNumSamples = this.metricsNumSamples;
            this.metricsNumSamples = TypeChecker.anyToInt(value);
            this.metricsNumSamples$isPresent = true;
            return (V) previousMetricsNumSamples;
            case "metricReporterClasses":        BString previousMetricReporterClasses = this.metricReporterClasses;
            this.metricReporterClasses = (BString) value;
            this.metricReporterClasses$isPresent = true;
            return (V) previousMetricReporterClasses;
            case "transactionTimeoutInMillis":        Long previousTransactionTimeoutInMillis = this.transactionTimeoutInMillis;
            this.transactionTimeoutInMillis = TypeChecker.anyToInt(value);
            this.transactionTimeoutInMillis$isPresent = true;
            return (V) previousTransactionTimeoutInMillis;
            case "sendBuffer":        Long previousSendBuffer = this.sendBuffer;
            this.sendBuffer = TypeChecker.anyToInt(value);
            this.sendBuffer$isPresent = true;
            return (V) previousSendBuffer;
            case "bufferMemory":        Long previousBufferMemory = this.bufferMemory;
            this.bufferMemory = TypeChecker.anyToInt(value);
            this.bufferMemory$isPresent = true;
            return (V) previousBufferMemory;
            case "maxInFlightRequestsPerConnection":        Long previousMaxInFlightRequestsPerConnection = this.maxInFlightRequestsPerConnection;
            this.maxInFlightRequestsPerConnection = TypeChecker.anyToInt(value);
            this.maxInFlightRequestsPerConnection$isPresent = true;
            return (V) previousMaxInFlightRequestsPerConnection;
            case "schemaRegistryUrl":        BString previousSchemaRegistryUrl = this.schemaRegistryUrl;
            this.schemaRegistryUrl = (BString) value;
            this.schemaRegistryUrl$isPresent = true;
            return (V) previousSchemaRegistryUrl;
            case "metricsSampleWindowInMillis":        Long previousMetricsSampleWindowInMillis = this.metricsSampleWindowInMillis;
            this.metricsSampleWindowInMillis = TypeChecker.anyToInt(value);
            this.metricsSampleWindowInMillis$isPresent = true;
            return (V) previousMetricsSampleWindowInMillis;
            case "valueSerializer":        BObject previousValueSerializer = this.valueSerializer;
            this.valueSerializer = (BObject) value;
            this.valueSerializer$isPresent = true;
            return (V) previousValueSerializer;
            case "retryBackoffTimeInMillis":        Long previousRetryBackoffTimeInMillis = this.retryBackoffTimeInMillis;
            this.retryBackoffTimeInMillis = TypeChecker.anyToInt(value);
            this.retryBackoffTimeInMillis$isPresent = true;
            return (V) previousRetryBackoffTimeInMillis;
            // bootstrapServers is cast to BString, unlike the Object-typed required keys, and it
            // has no flag to set.
            case "bootstrapServers":        BString previousBootstrapServers = this.bootstrapServers;
            this.bootstrapServers = (BString) value;
            return (V) previousBootstrapServers;
            case "lingerInMillis":        Long previousLingerInMillis = this.lingerInMillis;
            this.lingerInMillis = TypeChecker.anyToInt(value);
            this.lingerInMillis$isPresent = true;
            return (V) previousLingerInMillis;
            case "reconnectBackoffTimeInMillis":        Long previousReconnectBackoffTimeInMillis = this.reconnectBackoffTimeInMillis;
            this.reconnectBackoffTimeInMillis = TypeChecker.anyToInt(value);
            this.reconnectBackoffTimeInMillis$isPresent = true;
            return (V) previousReconnectBackoffTimeInMillis;
            // The unboxing cast means a null value throws NullPointerException and a non-Boolean
            // value throws ClassCastException. In both cases the old value stays in place.
            case "enableIdempotence":        Boolean previousEnableIdempotence = this.enableIdempotence;
            this.enableIdempotence = ((Boolean) value);
            return (V) previousEnableIdempotence;
            // For example, a batchSize of 16384 replacing 8192 is converted by anyToInt and
            // stored, and Long 8192 is returned.
            case "batchSize":        Long previousBatchSize = this.batchSize;
            this.batchSize = TypeChecker.anyToInt(value);
            this.batchSize$isPresent = true;
            return (V) previousBatchSize;
            case "compressionType":        Object previousCompressionType = this.compressionType;
            this.compressionType = value;
            return (V) previousCompressionType;
            case "retryCount":        Long previousRetryCount = this.retryCount;
            this.retryCount = TypeChecker.anyToInt(value);
            this.retryCount$isPresent = true;
            return (V) previousRetryCount;
            case "requestTimeoutInMillis":        Long previousRequestTimeoutInMillis = this.requestTimeoutInMillis;
            this.requestTimeoutInMillis = TypeChecker.anyToInt(value);
            this.requestTimeoutInMillis$isPresent = true;
            return (V) previousRequestTimeoutInMillis;
            case "receiveBuffer":        Long previousReceiveBuffer = this.receiveBuffer;
            this.receiveBuffer = TypeChecker.anyToInt(value);
            this.receiveBuffer$isPresent = true;
            return (V) previousReceiveBuffer;
            case "transactionalId":        BString previousTransactionalId = this.transactionalId;
            this.transactionalId = (BString) value;
            this.transactionalId$isPresent = true;
            return (V) previousTransactionalId;
            case "keySerializerType":        Object previousKeySerializerType = this.keySerializerType;
            this.keySerializerType = value;
            return (V) previousKeySerializerType;
            case "reconnectBackoffMaxTimeInMillis":        Long previousReconnectBackoffMaxTimeInMillis = this.reconnectBackoffMaxTimeInMillis;
            this.reconnectBackoffMaxTimeInMillis = TypeChecker.anyToInt(value);
            this.reconnectBackoffMaxTimeInMillis$isPresent = true;
            return (V) previousReconnectBackoffMaxTimeInMillis;
            case "maxRequestSize":        Long previousMaxRequestSize = this.maxRequestSize;
            this.maxRequestSize = TypeChecker.anyToInt(value);
            this.maxRequestSize$isPresent = true;
            return (V) previousMaxRequestSize;
            case "maxBlockInMillis":        Long previousMaxBlockInMillis = this.maxBlockInMillis;
            this.maxBlockInMillis = TypeChecker.anyToInt(value);
            this.maxBlockInMillis$isPresent = true;
            return (V) previousMaxBlockInMillis;
            case "secureSocket":        MapValue previousSecureSocket = this.secureSocket;
            this.secureSocket = (MapValue) value;
            this.secureSocket$isPresent = true;
            return (V) previousSecureSocket;
            case "metadataMaxAgeInMillis":        Long previousMetadataMaxAgeInMillis = this.metadataMaxAgeInMillis;
            this.metadataMaxAgeInMillis = TypeChecker.anyToInt(value);
            this.metadataMaxAgeInMillis$isPresent = true;
            return (V) previousMetadataMaxAgeInMillis;
            case "clientId":        BString previousClientId = this.clientId;
            this.clientId = (BString) value;
            this.clientId$isPresent = true;
            return (V) previousClientId;
            // valueSerializerType accepts any Object and returns the previous Object; this path
            // performs no finite-type check.
            case "valueSerializerType":        Object previousValueSerializerType = this.valueSerializerType;
            this.valueSerializerType = value;
            return (V) previousValueSerializerType;
            case "interceptorClasses":        BString previousInterceptorClasses = this.interceptorClasses;
            this.interceptorClasses = (BString) value;
            this.interceptorClasses$isPresent = true;
            return (V) previousInterceptorClasses;
        }
        // Unknown keys are stored in the inherited storage, where none of the field-backed
        // switches will see them.
        return super.putValue(key, value);
    }

    /**
     * Builds a fresh insertion-ordered set of SimpleEntry pairs. Required keys are always included
     * and optional ones only when flagged, in the field order shared with values and getKeys,
     * followed by every inherited entry. Changes to the returned set or its entries do not reach
     * the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        // Keys are created with StringUtils.fromString on each call, so every call returns new key
        // objects.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("bootstrapServers"), this.bootstrapServers));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("acks"), this.acks));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("compressionType"), this.compressionType));
        // Each optional entry is guarded by its flag, so an unset or removed key is left out of
        // the set rather than listed with a null or 0 value.
        if (this.clientId$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("clientId"), this.clientId));
        }
        if (this.metricsRecordingLevel$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metricsRecordingLevel"), this.metricsRecordingLevel));
        }
        if (this.metricReporterClasses$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metricReporterClasses"), this.metricReporterClasses));
        }
        if (this.partitionerClass$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("partitionerClass"), this.partitionerClass));
        }
        if (this.interceptorClasses$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("interceptorClasses"), this.interceptorClasses));
        }
        if (this.transactionalId$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("transactionalId"), this.transactionalId));
        }
        // The serializer types sit between the string options and the serializer objects, matching
        // the field declaration order.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("valueSerializerType"), this.valueSerializerType));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("keySerializerType"), this.keySerializerType));
        if (this.valueSerializer$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("valueSerializer"), this.valueSerializer));
        }
        if (this.keySerializer$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("keySerializer"), this.keySerializer));
        }
        if (this.schemaRegistryUrl$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("schemaRegistryUrl"), this.schemaRegistryUrl));
        }
        if (this.additionalProperties$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("additionalProperties"), this.additionalProperties));
        }
        // The long is autoboxed here, so the entry value is a Long.
        if (this.bufferMemory$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("bufferMemory"), this.bufferMemory));
        }
        if (this.retryCount$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("retryCount"), this.retryCount));
        }
        if (this.batchSize$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("batchSize"), this.batchSize));
        }
        if (this.lingerInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("lingerInMillis"), this.lingerInMillis));
        }
        if (this.sendBuffer$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("sendBuffer"), this.sendBuffer));
        }
        if (this.receiveBuffer$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("receiveBuffer"), this.receiveBuffer));
        }
        if (this.maxRequestSize$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxRequestSize"), this.maxRequestSize));
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("reconnectBackoffTimeInMillis"), this.reconnectBackoffTimeInMillis));
        }
        if (this.reconnectBackoffMaxTimeInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("reconnectBackoffMaxTimeInMillis"), this.reconnectBackoffMaxTimeInMillis));
        }
        if (this.retryBackoffTimeInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("retryBackoffTimeInMillis"), this.retryBackoffTimeInMillis));
        }
        if (this.maxBlockInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxBlockInMillis"), this.maxBlockInMillis));
        }
        if (this.requestTimeoutInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("requestTimeoutInMillis"), this.requestTimeoutInMillis));
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metadataMaxAgeInMillis"), this.metadataMaxAgeInMillis));
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metricsSampleWindowInMillis"), this.metricsSampleWindowInMillis));
        }
        if (this.metricsNumSamples$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("metricsNumSamples"), this.metricsNumSamples));
        }
        if (this.maxInFlightRequestsPerConnection$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxInFlightRequestsPerConnection"), this.maxInFlightRequestsPerConnection));
        }
        if (this.connectionsMaxIdleTimeInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("connectionsMaxIdleTimeInMillis"), this.connectionsMaxIdleTimeInMillis));
        }
        if (this.transactionTimeoutInMillis$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("transactionTimeoutInMillis"), this.transactionTimeoutInMillis));
        }
        // enableIdempotence is listed unconditionally and autoboxes to Boolean.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("enableIdempotence"), this.enableIdempotence));
        if (this.secureSocket$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), this.secureSocket));
        }
        if (this.authenticationConfiguration$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("authenticationConfiguration"), this.authenticationConfiguration));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("securityProtocol"), this.securityProtocol));
        // Inherited entries come last, after securityProtocol.
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Required keys answer true without reading any value. Optional keys answer with their flag,
     * so a key put with a null reference still counts as present. Unknown keys are passed to
     * MapValueImpl.
     */
    public boolean containsKey(Object key) {
        switch (((BString) key).getValue()) {
            case "additionalProperties":        return this.additionalProperties$isPresent;
            case "partitionerClass":        return this.partitionerClass$isPresent;
            case "connectionsMaxIdleTimeInMillis":        return this.connectionsMaxIdleTimeInMillis$isPresent;
            case "metricsRecordingLevel":        return this.metricsRecordingLevel$isPresent;
            case "acks":        return true;
            case "keySerializer":        return this.keySerializer$isPresent;
            case "securityProtocol":        return true;
            case "authenticationConfiguration":        return this.authenticationConfiguration$isPresent;
            case "metricsNumSamples":        return this.metricsNumSamples$isPresent;
            case "metricReporterClasses":        return this.metricReporterClasses$isPresent;
            case "transactionTimeoutInMillis":        return this.transactionTimeoutInMillis$isPresent;
            case "sendBuffer":        return this.sendBuffer$isPresent;
            case "bufferMemory":        return this.bufferMemory$isPresent;
            case "maxInFlightRequestsPerConnection":        return this.maxInFlightRequestsPerConnection$isPresent;
            case "schemaRegistryUrl":        return this.schemaRegistryUrl$isPresent;
            case "metricsSampleWindowInMillis":        return this.metricsSampleWindowInMillis$isPresent;
            case "valueSerializer":        return this.valueSerializer$isPresent;
            case "retryBackoffTimeInMillis":        return this.retryBackoffTimeInMillis$isPresent;
            // bootstrapServers reports true even while its field is still null.
            case "bootstrapServers":        return true;
            case "lingerInMillis":        return this.lingerInMillis$isPresent;
            case "reconnectBackoffTimeInMillis":        return this.reconnectBackoffTimeInMillis$isPresent;
            case "enableIdempotence":        return true;
            case "batchSize":        return this.batchSize$isPresent;
            case "compressionType":        return true;
            case "retryCount":        return this.retryCount$isPresent;
            case "requestTimeoutInMillis":        return this.requestTimeoutInMillis$isPresent;
            case "receiveBuffer":        return this.receiveBuffer$isPresent;
            case "transactionalId":        return this.transactionalId$isPresent;
            case "keySerializerType":        return true;
            case "reconnectBackoffMaxTimeInMillis":        return this.reconnectBackoffMaxTimeInMillis$isPresent;
            case "maxRequestSize":        return this.maxRequestSize$isPresent;
            case "maxBlockInMillis":        return this.maxBlockInMillis$isPresent;
            case "secureSocket":        return this.secureSocket$isPresent;
            case "metadataMaxAgeInMillis":        return this.metadataMaxAgeInMillis$isPresent;
            case "clientId":        return this.clientId$isPresent;
            case "valueSerializerType":        return true;
            case "interceptorClasses":        return this.interceptorClasses$isPresent;
        }
        // Only keys outside the field set reach the inherited lookup.
        return super.containsKey(key);
    }

    /**
     * Returns a new ArrayList of values in the same order as entrySet, with numbers and the
     * boolean autoboxed, followed by the inherited values. Edits to the list do not reach the map.
     */
    public Collection<V> values() {
        List list = new ArrayList();
        list.add(this.bootstrapServers);
        list.add(this.acks);
        list.add(this.compressionType);
        if (this.clientId$isPresent) {
            list.add(this.clientId);
        }
        if (this.metricsRecordingLevel$isPresent) {
            list.add(this.metricsRecordingLevel);
        }
        if (this.metricReporterClasses$isPresent) {
            list.add(this.metricReporterClasses);
        }
        if (this.partitionerClass$isPresent) {
            list.add(this.partitionerClass);
        }
        if (this.interceptorClasses$isPresent) {
            list.add(this.interceptorClasses);
        }
        if (this.transactionalId$isPresent) {
            list.add(this.transactionalId);
        }
        // Both serializer types are always added, even when they hold null.
        list.add(this.valueSerializerType);
        list.add(this.keySerializerType);
        if (this.valueSerializer$isPresent) {
            list.add(this.valueSerializer);
        }
        if (this.keySerializer$isPresent) {
            list.add(this.keySerializer);
        }
        if (this.schemaRegistryUrl$isPresent) {
            list.add(this.schemaRegistryUrl);
        }
        if (this.additionalProperties$isPresent) {
            list.add(this.additionalProperties);
        }
        if (this.bufferMemory$isPresent) {
            list.add(this.bufferMemory);
        }
        if (this.retryCount$isPresent) {
            list.add(this.retryCount);
        }
        if (this.batchSize$isPresent) {
            list.add(this.batchSize);
        }
        if (this.lingerInMillis$isPresent) {
            list.add(this.lingerInMillis);
        }
        if (this.sendBuffer$isPresent) {
            list.add(this.sendBuffer);
        }
        if (this.receiveBuffer$isPresent) {
            list.add(this.receiveBuffer);
        }
        if (this.maxRequestSize$isPresent) {
            list.add(this.maxRequestSize);
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            list.add(this.reconnectBackoffTimeInMillis);
        }
        if (this.reconnectBackoffMaxTimeInMillis$isPresent) {
            list.add(this.reconnectBackoffMaxTimeInMillis);
        }
        if (this.retryBackoffTimeInMillis$isPresent) {
            list.add(this.retryBackoffTimeInMillis);
        }
        if (this.maxBlockInMillis$isPresent) {
            list.add(this.maxBlockInMillis);
        }
        if (this.requestTimeoutInMillis$isPresent) {
            list.add(this.requestTimeoutInMillis);
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            list.add(this.metadataMaxAgeInMillis);
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            list.add(this.metricsSampleWindowInMillis);
        }
        if (this.metricsNumSamples$isPresent) {
            list.add(this.metricsNumSamples);
        }
        if (this.maxInFlightRequestsPerConnection$isPresent) {
            list.add(this.maxInFlightRequestsPerConnection);
        }
        if (this.connectionsMaxIdleTimeInMillis$isPresent) {
            list.add(this.connectionsMaxIdleTimeInMillis);
        }
        if (this.transactionTimeoutInMillis$isPresent) {
            list.add(this.transactionTimeoutInMillis);
        }
        // The boolean and the other required values are always added, so even a freshly built map
        // yields seven required slots, some of them null.
        list.add(this.enableIdempotence);
        if (this.secureSocket$isPresent) {
            list.add(this.secureSocket);
        }
        if (this.authenticationConfiguration$isPresent) {
            list.add(this.authenticationConfiguration);
        }
        list.add(this.securityProtocol);
        // The inherited values follow the field-backed ones in the same position that entrySet
        // uses.
        list.addAll(super.values());
        return list;
    }

    /**
     * Starts from the inherited count, adds one for each of the thirty optional flags that is set,
     * and adds a fixed seven for the required keys. For example, with clientId and batchSize put,
     * no other optional key set and no inherited entries, the result is 0 + 2 + 7 = 9.
     */
    public int size() {
        int size = super.size();
        if (this.clientId$isPresent) {
            size++;
        }
        if (this.metricsRecordingLevel$isPresent) {
            size++;
        }
        if (this.metricReporterClasses$isPresent) {
            size++;
        }
        if (this.partitionerClass$isPresent) {
            size++;
        }
        if (this.interceptorClasses$isPresent) {
            size++;
        }
        if (this.transactionalId$isPresent) {
            size++;
        }
        if (this.valueSerializer$isPresent) {
            size++;
        }
        if (this.keySerializer$isPresent) {
            size++;
        }
        if (this.schemaRegistryUrl$isPresent) {
            size++;
        }
        if (this.additionalProperties$isPresent) {
            size++;
        }
        if (this.bufferMemory$isPresent) {
            size++;
        }
        if (this.retryCount$isPresent) {
            size++;
        }
        if (this.batchSize$isPresent) {
            size++;
        }
        if (this.lingerInMillis$isPresent) {
            size++;
        }
        if (this.sendBuffer$isPresent) {
            size++;
        }
        if (this.receiveBuffer$isPresent) {
            size++;
        }
        if (this.maxRequestSize$isPresent) {
            size++;
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            size++;
        }
        if (this.reconnectBackoffMaxTimeInMillis$isPresent) {
            size++;
        }
        if (this.retryBackoffTimeInMillis$isPresent) {
            size++;
        }
        if (this.maxBlockInMillis$isPresent) {
            size++;
        }
        if (this.requestTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            size++;
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            size++;
        }
        if (this.metricsNumSamples$isPresent) {
            size++;
        }
        if (this.maxInFlightRequestsPerConnection$isPresent) {
            size++;
        }
        if (this.connectionsMaxIdleTimeInMillis$isPresent) {
            size++;
        }
        if (this.transactionTimeoutInMillis$isPresent) {
            size++;
        }
        if (this.secureSocket$isPresent) {
            size++;
        }
        if (this.authenticationConfiguration$isPresent) {
            size++;
        }
        // The seven required fields are always present.
        return size + 7;
    }

    /**
     * Always throws UnsupportedOperationException, and no field or flag changes.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Clears one optional key and returns its prior value. Required keys throw
     * UnsupportedOperationException, and unknown keys go to MapValueImpl.remove.
     */
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // The freeze status is checked before the switch, so the check runs ahead of any flag or
        // field change, including for required keys.
        super.validateFreezeStatus();
        switch (name) {
            // Reference fields are both unflagged and nulled, so nothing of the removed map
            // remains in the field.
            case "additionalProperties":        this.additionalProperties$isPresent = false;
            MapValue previousAdditionalProperties = this.additionalProperties;
            this.additionalProperties = null;
            return (V) previousAdditionalProperties;
            case "partitionerClass":        this.partitionerClass$isPresent = false;
            BString previousPartitionerClass = this.partitionerClass;
            this.partitionerClass = null;
            return (V) previousPartitionerClass;
            // Primitive fields keep their number after removal. Only the cleared flag hides it
            // from get, containsKey, entrySet, values, size and getKeys.
            case "connectionsMaxIdleTimeInMillis":        this.connectionsMaxIdleTimeInMillis$isPresent = false;
            return (V) ((Long) this.connectionsMaxIdleTimeInMillis);
            case "metricsRecordingLevel":        this.metricsRecordingLevel$isPresent = false;
            BString previousMetricsRecordingLevel = this.metricsRecordingLevel;
            this.metricsRecordingLevel = null;
            return (V) previousMetricsRecordingLevel;
            // acks cannot be removed. The other six flag-free keys (securityProtocol,
            // bootstrapServers, enableIdempotence, compressionType and both serializer types)
            // throw the same way.
            case "acks":        throw new UnsupportedOperationException();
            case "keySerializer":        this.keySerializer$isPresent = false;
            BObject previousKeySerializer = this.keySerializer;
            this.keySerializer = null;
            return (V) previousKeySerializer;
            case "securityProtocol":        throw new UnsupportedOperationException();
            case "authenticationConfiguration":        this.authenticationConfiguration$isPresent = false;
            MapValue previousAuthenticationConfiguration = this.authenticationConfiguration;
            this.authenticationConfiguration = null;
            return (V) previousAuthenticationConfiguration;
            // Removing a metricsNumSamples of 2 returns Long 2, and a later get returns null until
            // the next put.
            case "metricsNumSamples":        this.metricsNumSamples$isPresent = false;
            return (V) ((Long) this.metricsNumSamples);
            case "metricReporterClasses":        this.metricReporterClasses$isPresent = false;
            BString previousMetricReporterClasses = this.metricReporterClasses;
            this.metricReporterClasses = null;
            return (V) previousMetricReporterClasses;
            case "transactionTimeoutInMillis":        this.transactionTimeoutInMillis$isPresent = false;
            return (V) ((Long) this.transactionTimeoutInMillis);
            case "sendBuffer":        this.sendBuffer$isPresent = false;
            return (V) ((Long) this.sendBuffer);
            case "bufferMemory":        this.bufferMemory$isPresent = false;
            return (V) ((Long) this.bufferMemory);
            case "maxInFlightRequestsPerConnection":        this.maxInFlightRequestsPerConnection$isPresent = false;
            return (V) ((Long) this.maxInFlightRequestsPerConnection);
            case "schemaRegistryUrl":        this.schemaRegistryUrl$isPresent = false;
            BString previousSchemaRegistryUrl = this.schemaRegistryUrl;
            this.schemaRegistryUrl = null;
            return (V) previousSchemaRegistryUrl;
            case "metricsSampleWindowInMillis":        this.metricsSampleWindowInMillis$isPresent = false;
            return (V) ((Long) this.metricsSampleWindowInMillis);
            // After removal valueSerializer is null and absent, so values and entrySet skip it.
            case "valueSerializer":        this.valueSerializer$isPresent = false;
            BObject previousValueSerializer = this.valueSerializer;
            this.valueSerializer = null;
            return (V) previousValueSerializer;
            case "retryBackoffTimeInMillis":        this.retryBackoffTimeInMillis$isPresent = false;
            return (V) ((Long) this.retryBackoffTimeInMillis);
            case "bootstrapServers":        throw new UnsupportedOperationException();
            case "lingerInMillis":        this.lingerInMillis$isPresent = false;
            return (V) ((Long) this.lingerInMillis);
            case "reconnectBackoffTimeInMillis":        this.reconnectBackoffTimeInMillis$isPresent = false;
            return (V) ((Long) this.reconnectBackoffTimeInMillis);
            case "enableIdempotence":        throw new UnsupportedOperationException();
            case "batchSize":        this.batchSize$isPresent = false;
            return (V) ((Long) this.batchSize);
            case "compressionType":        throw new UnsupportedOperationException();
            case "retryCount":        this.retryCount$isPresent = false;
            return (V) ((Long) this.retryCount);
            case "requestTimeoutInMillis":        this.requestTimeoutInMillis$isPresent = false;
            return (V) ((Long) this.requestTimeoutInMillis);
            case "receiveBuffer":        this.receiveBuffer$isPresent = false;
            return (V) ((Long) this.receiveBuffer);
            case "transactionalId":        this.transactionalId$isPresent = false;
            BString previousTransactionalId = this.transactionalId;
            this.transactionalId = null;
            return (V) previousTransactionalId;
            case "keySerializerType":        throw new UnsupportedOperationException();
            case "reconnectBackoffMaxTimeInMillis":        this.reconnectBackoffMaxTimeInMillis$isPresent = false;
            return (V) ((Long) this.reconnectBackoffMaxTimeInMillis);
            case "maxRequestSize":        this.maxRequestSize$isPresent = false;
            return (V) ((Long) this.maxRequestSize);
            case "maxBlockInMillis":        this.maxBlockInMillis$isPresent = false;
            return (V) ((Long) this.maxBlockInMillis);
            case "secureSocket":        this.secureSocket$isPresent = false;
            MapValue previousSecureSocket = this.secureSocket;
            this.secureSocket = null;
            return (V) previousSecureSocket;
            case "metadataMaxAgeInMillis":        this.metadataMaxAgeInMillis$isPresent = false;
            return (V) ((Long) this.metadataMaxAgeInMillis);
            case "clientId":        this.clientId$isPresent = false;
            BString previousClientId = this.clientId;
            this.clientId = null;
            return (V) previousClientId;
            case "valueSerializerType":        throw new UnsupportedOperationException();
            case "interceptorClasses":        this.interceptorClasses$isPresent = false;
            BString previousInterceptorClasses = this.interceptorClasses;
            this.interceptorClasses = null;
            return (V) previousInterceptorClasses;
        }
        // Keys outside the field set are removed from the inherited storage.
        return super.remove(key);
    }

    /**
     * Returns the present keys as an array, in entrySet order, with the inherited keys last. The
     * cast to K[] is unchecked, so callers receive the BString[] built below.
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        // Required keys are added unconditionally, so the array always holds at least seven keys.
        keys.add(StringUtils.fromString("bootstrapServers"));
        keys.add(StringUtils.fromString("acks"));
        keys.add(StringUtils.fromString("compressionType"));
        if (this.clientId$isPresent) {
            keys.add(StringUtils.fromString("clientId"));
        }
        if (this.metricsRecordingLevel$isPresent) {
            keys.add(StringUtils.fromString("metricsRecordingLevel"));
        }
        if (this.metricReporterClasses$isPresent) {
            keys.add(StringUtils.fromString("metricReporterClasses"));
        }
        if (this.partitionerClass$isPresent) {
            keys.add(StringUtils.fromString("partitionerClass"));
        }
        if (this.interceptorClasses$isPresent) {
            keys.add(StringUtils.fromString("interceptorClasses"));
        }
        if (this.transactionalId$isPresent) {
            keys.add(StringUtils.fromString("transactionalId"));
        }
        keys.add(StringUtils.fromString("valueSerializerType"));
        keys.add(StringUtils.fromString("keySerializerType"));
        if (this.valueSerializer$isPresent) {
            keys.add(StringUtils.fromString("valueSerializer"));
        }
        if (this.keySerializer$isPresent) {
            keys.add(StringUtils.fromString("keySerializer"));
        }
        if (this.schemaRegistryUrl$isPresent) {
            keys.add(StringUtils.fromString("schemaRegistryUrl"));
        }
        if (this.additionalProperties$isPresent) {
            keys.add(StringUtils.fromString("additionalProperties"));
        }
        if (this.bufferMemory$isPresent) {
            keys.add(StringUtils.fromString("bufferMemory"));
        }
        if (this.retryCount$isPresent) {
            keys.add(StringUtils.fromString("retryCount"));
        }
        if (this.batchSize$isPresent) {
            keys.add(StringUtils.fromString("batchSize"));
        }
        if (this.lingerInMillis$isPresent) {
            keys.add(StringUtils.fromString("lingerInMillis"));
        }
        if (this.sendBuffer$isPresent) {
            keys.add(StringUtils.fromString("sendBuffer"));
        }
        if (this.receiveBuffer$isPresent) {
            keys.add(StringUtils.fromString("receiveBuffer"));
        }
        if (this.maxRequestSize$isPresent) {
            keys.add(StringUtils.fromString("maxRequestSize"));
        }
        if (this.reconnectBackoffTimeInMillis$isPresent) {
            keys.add(StringUtils.fromString("reconnectBackoffTimeInMillis"));
        }
        if (this.reconnectBackoffMaxTimeInMillis$isPresent) {
            keys.add(StringUtils.fromString("reconnectBackoffMaxTimeInMillis"));
        }
        if (this.retryBackoffTimeInMillis$isPresent) {
            keys.add(StringUtils.fromString("retryBackoffTimeInMillis"));
        }
        if (this.maxBlockInMillis$isPresent) {
            keys.add(StringUtils.fromString("maxBlockInMillis"));
        }
        if (this.requestTimeoutInMillis$isPresent) {
            keys.add(StringUtils.fromString("requestTimeoutInMillis"));
        }
        if (this.metadataMaxAgeInMillis$isPresent) {
            keys.add(StringUtils.fromString("metadataMaxAgeInMillis"));
        }
        if (this.metricsSampleWindowInMillis$isPresent) {
            keys.add(StringUtils.fromString("metricsSampleWindowInMillis"));
        }
        if (this.metricsNumSamples$isPresent) {
            keys.add(StringUtils.fromString("metricsNumSamples"));
        }
        if (this.maxInFlightRequestsPerConnection$isPresent) {
            keys.add(StringUtils.fromString("maxInFlightRequestsPerConnection"));
        }
        if (this.connectionsMaxIdleTimeInMillis$isPresent) {
            keys.add(StringUtils.fromString("connectionsMaxIdleTimeInMillis"));
        }
        if (this.transactionTimeoutInMillis$isPresent) {
            keys.add(StringUtils.fromString("transactionTimeoutInMillis"));
        }
        keys.add(StringUtils.fromString("enableIdempotence"));
        if (this.secureSocket$isPresent) {
            keys.add(StringUtils.fromString("secureSocket"));
        }
        if (this.authenticationConfiguration$isPresent) {
            keys.add(StringUtils.fromString("authenticationConfiguration"));
        }
        keys.add(StringUtils.fromString("securityProtocol"));
        // super.keySet() supplies the keys MapValueImpl holds beyond the field-backed ones.
        keys.addAll(super.keySet());
        // Sizing the BString array to exactly the set's size lets toArray fill that array instead
        // of allocating another.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    /**
     * Passes the entries to MapValueImpl unchanged.
     */
    protected void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    /**
     * Runs the resumable default-value routine above on the given strand and discards its null
     * result.
     */
    public static void $init(Strand strand, MapValue self) {
        ProducerConfiguration$gen$$0046$0060init$0062(strand, self);
    }
}
