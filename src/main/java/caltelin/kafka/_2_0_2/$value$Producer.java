/*
 * Wraps a Kafka producer as an object value whose methods are reached by name through call. Each
 * call builds an Environment from the strand and the module name, then hands this object and the
 * argument values to ProducerActions or Send. init copies the configuration's serializer settings
 * into fields, gives the producer a new random connectorId and then lets ProducerActions.init
 * create the client, which is kept in the native data map. get and set give the six fields to the
 * runtime by name.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.util.exceptions.BLangRuntimeException;
import io.ballerina.runtime.internal.values.MapValue;
import org.ballerinalang.messaging.kafka.nativeimpl.producer.ProducerActions;
import org.ballerinalang.messaging.kafka.nativeimpl.producer.Send;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a Kafka producer endpoint. Each method hands its arguments to a handler in
 * org.ballerinalang.messaging.kafka.nativeimpl.producer.
 */
public class $value$Producer implements BObject {
    /**
     * Fixed at construction and returned as it stands by getType.
     */
    private final BObjectType type;
    // Holds the Kafka client.
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();

    // The configuration the producer was created with.
    MapValue producerConfig;
    // The types that keys and values are sent as, taken from the configuration.
    BString keySerializerType;
    BString valueSerializerType;
    // The caller's serializers, used with the CUSTOM type; otherwise ().
    BObject keySerializer;
    BObject valueSerializer;
    // Tells this producer apart from every other.
    BString connectorId;

    public $value$Producer(BObjectType type) {
        this.type = type;
    }

    /**
     * Arguments come in (value, supplied) pairs. An omitted optional argument comes as (null,
     * false).
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // The Environment is built on every call, init included, although init does not use it.
        Environment env = new Environment(strand, $_init.$moduleName);
        switch (funcName) {
            case "$init$":
            case "init":
                return init((MapValue) args[0]);
            case "close":
                return ProducerActions.close(env, this);
            case "commitConsumer":
                return ProducerActions.commitConsumer(env, this, (BObject) args[0]);
            case "commitConsumerOffsets":
                // Only values are passed on and their supplied flags are dropped, so an omitted
                // second argument reaches the handler as null.
                return ProducerActions.commitConsumerOffsets(env, this, (BArray) args[0], (BString) args[2]);
            case "flushRecords":
                return ProducerActions.flushRecords(env, this);
            case "getTopicPartitions":
                return ProducerActions.getTopicPartitions(env, this, (BString) args[0]);
            case "send":
                // The values sit at even positions 0, 2, 4, 6 and 8. Example.java supplies the
                // value and the topic and leaves the other three as null.
                return Send.send(env, this, args[0], (BString) args[2], args[4], args[6], args[8]);
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * Keeps the configuration and creates the Kafka producer. A ProducerError is returned.
     */
    private Object init(MapValue config) {
        this.producerConfig = config;
        this.keySerializerType = (BString) config.get(StringUtils.fromString("keySerializerType"));
        this.valueSerializerType = (BString) config.get(StringUtils.fromString("valueSerializerType"));
        this.keySerializer = (BObject) config.get(StringUtils.fromString("keySerializer"));
        this.valueSerializer = (BObject) config.get(StringUtils.fromString("valueSerializer"));
        // A new UUID is drawn on every init, so no two producer inits share a connectorId.
        this.connectorId = StringUtils.fromString(UUID.randomUUID().toString());
        return ProducerActions.init(this);
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "producerConfig":
                return this.producerConfig;
            case "keySerializerType":
                return this.keySerializerType;
            case "valueSerializerType":
                return this.valueSerializerType;
            case "keySerializer":
                return this.keySerializer;
            case "valueSerializer":
                return this.valueSerializer;
            case "connectorId":
                return this.connectorId;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        // Only the named field changes. Setting producerConfig does not update the serializer
        // fields or connectorId.
        switch (fieldName.getValue()) {
            case "producerConfig":
                this.producerConfig = (MapValue) value;
                break;
            case "keySerializerType":
                this.keySerializerType = (BString) value;
                break;
            case "valueSerializerType":
                this.valueSerializerType = (BString) value;
                break;
            case "keySerializer":
                this.keySerializer = (BObject) value;
                break;
            case "valueSerializer":
                this.valueSerializer = (BObject) value;
                break;
            case "connectorId":
                this.connectorId = (BString) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public Object getNativeData(String key) {
        // A key that was never added gives null.
        return nativeData.get(key);
    }

    @Override
    public void addNativeData(String key, Object data) {
        // The map is a ConcurrentHashMap, so a null key or null data throws NullPointerException.
        nativeData.put(key, data);
    }

    @Override
    public Type getType() {
        return type;
    }
}
