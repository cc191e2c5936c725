/*
 * Wraps a Kafka consumer as an object value whose methods are reached by name through call. Each
 * name goes to a static consumer_utils function, which receives this object, the constant true and
 * the caller's arguments unpacked from their (value, supplied) pairs. init is the only step that
 * fills the five fields from the configuration, so until it runs get returns null for each of
 * them. get and set give those fields to the runtime by name. The native data map is where the
 * client and listener state are kept between calls.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.util.exceptions.BLangRuntimeException;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a Kafka consumer endpoint, which is also a listener that services attach to. Each
 * method hands its arguments to the consumer_utils function of the same job.
 */
public class $value$Consumer implements BObject {
    /**
     * Fixed at construction and returned as it stands by getType.
     */
    private final BObjectType type;
    // Holds the Kafka client and the listener state. The listener's polling thread reads it too.
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();

    // The configuration the consumer was created with.
    MapValue consumerConfig;
    // The types that keys and values are read as, taken from the configuration.
    BString keyDeserializerType;
    BString valueDeserializerType;
    // The caller's deserializers, used with the CUSTOM type; otherwise ().
    BObject keyDeserializer;
    BObject valueDeserializer;

    public $value$Consumer(BObjectType type) {
        this.type = type;
    }

    /**
     * Arguments come in (value, supplied) pairs. An omitted optional argument comes as (null or -1,
     * false).
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Both "$init$" and "init" reach init. Every other name passes this and the constant true
        // ahead of its own arguments, and a name not listed here throws BLangRuntimeException.
        switch (funcName) {
            case "$init$":
            case "init":
                return init(strand, (MapValue) args[0]);
            case "__start":
                return consumer_utils.start(strand, this, true);
            case "__gracefulStop":
            case "__immediateStop":
                // Graceful and immediate stop reach the same stop call, so the two behave alike.
                return consumer_utils.stop(strand, this, true);
            case "__attach":
                // The service object comes first, then the attach name with its flag. The name is
                // passed on uncast as an Object.
                return consumer_utils.register(strand, this, true, (BObject) args[0], (boolean) args[1], args[2],
                        (boolean) args[3]);
            case "__detach":
                return null;
            case "assign":
                return consumer_utils.consumerAssign(strand, this, true, (ArrayValue) args[0], (boolean) args[1]);
            case "close":
                // Example.java closes with (-1L, false), which is the omitted-timeout form.
                return consumer_utils.consumerClose(strand, this, true, (long) args[0], (boolean) args[1]);
            case "commit":
                return consumer_utils.consumerCommit(strand, this, true);
            case "commitOffset":
                return consumer_utils.consumerCommitOffset(strand, this, true, (ArrayValue) args[0], (boolean) args[1],
                        (long) args[2], (boolean) args[3]);
            case "connect":
                return consumer_utils.consumerConnect(strand, this, true);
            case "getAssignment":
                return consumer_utils.consumerGetAssignment(strand, this, true);
            case "getAvailableTopics":
                return consumer_utils.consumerGetAvailableTopics(strand, this, true, (long) args[0],
                        (boolean) args[1]);
            case "getBeginningOffsets":
                return consumer_utils.consumerGetBeginningOffsets(strand, this, true, (ArrayValue) args[0],
                        (boolean) args[1], (long) args[2], (boolean) args[3]);
            case "getCommittedOffset":
                return consumer_utils.consumerGetCommittedOffset(strand, this, true, (MapValue) args[0],
                        (boolean) args[1], (long) args[2], (boolean) args[3]);
            case "getEndOffsets":
                return consumer_utils.consumerGetEndOffsets(strand, this, true, (ArrayValue) args[0],
                        (boolean) args[1], (long) args[2], (boolean) args[3]);
            case "getPausedPartitions":
                return consumer_utils.consumerGetPausedPartitions(strand, this, true);
            case "getPositionOffset":
                return consumer_utils.consumerGetPositionOffset(strand, this, true, (MapValue) args[0],
                        (boolean) args[1], (long) args[2], (boolean) args[3]);
            case "getSubscription":
                return consumer_utils.consumerGetSubscription(strand, this, true);
            case "getTopicPartitions":
                return consumer_utils.consumerGetTopicPartitions(strand, this, true, (BString) args[0],
                        (boolean) args[1], (long) args[2], (boolean) args[3]);
            case "pause":
                return consumer_utils.consumerPause(strand, this, true, (ArrayValue) args[0], (boolean) args[1]);
            case "poll":
                return consumer_utils.consumerPoll(strand, this, true, (long) args[0], (boolean) args[1]);
            case "resume":
                return consumer_utils.consumerResume(strand, this, true, (ArrayValue) args[0], (boolean) args[1]);
            case "seek":
                return consumer_utils.consumerSeek(strand, this, true, (MapValue) args[0], (boolean) args[1]);
            case "seekToBeginning":
                return consumer_utils.consumerSeekToBeginning(strand, this, true, (ArrayValue) args[0],
                        (boolean) args[1]);
            case "seekToEnd":
                return consumer_utils.consumerSeekToEnd(strand, this, true, (ArrayValue) args[0], (boolean) args[1]);
            case "subscribe":
                return consumer_utils.consumerSubscribe(strand, this, true, (ArrayValue) args[0], (boolean) args[1]);
            case "subscribeToPattern":
                return consumer_utils.consumerSubscribeToPattern(strand, this, true, (BString) args[0],
                        (boolean) args[1]);
            case "subscribeWithPartitionRebalance":
                // Six arguments: the topics, then two function pointers, each followed by its
                // supplied flag.
                return consumer_utils.consumerSubscribeWithPartitionRebalance(strand, this, true, (ArrayValue) args[0],
                        (boolean) args[1], (FPValue) args[2], (boolean) args[3], (FPValue) args[4], (boolean) args[5]);
            case "unsubscribe":
                return consumer_utils.consumerUnsubscribe(strand, this, true);
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * Keeps the configuration, connects, then subscribes to its topics when it names any. A
     * ConsumerError from either step is returned.
     */
    private Object init(Strand strand, MapValue config) {
        // Each field is read once from the configuration, and a value of the wrong type fails its
        // cast with a ClassCastException.
        this.consumerConfig = config;
        this.keyDeserializerType = (BString) config.get(StringUtils.fromString("keyDeserializerType"));
        this.valueDeserializerType = (BString) config.get(StringUtils.fromString("valueDeserializerType"));
        this.keyDeserializer = (BObject) config.get(StringUtils.fromString("keyDeserializer"));
        this.valueDeserializer = (BObject) config.get(StringUtils.fromString("valueDeserializer"));
        // consumer.bal:72:20
        Object result = consumer_utils.consumerConnect(strand, this, true);
        // A failed connect returns before subscribing, so no subscription is tried.
        if (result instanceof BError) {
            return result;
        }
        // With no topics in the configuration, init skips subscribing and returns null.
        ArrayValue topics = (ArrayValue) config.get(StringUtils.fromString("topics"));
        if (topics != null) {
            // consumer.bal:76:24
            result = consumer_utils.consumerSubscribe(strand, this, true, topics, true);
            if (result instanceof BError) {
                // The caller never gets this Consumer, so its connection is closed here.
                consumer_utils.consumerClose(strand, this, true, -1L, false);
            }
            // Both the subscribe error and a successful result are handed back unchanged to the
            // creator of this object.
            return result;
        }
        // A null return here means both steps succeeded.
        return null;
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "consumerConfig":
                return this.consumerConfig;
            case "keyDeserializerType":
                return this.keyDeserializerType;
            case "valueDeserializerType":
                return this.valueDeserializerType;
            case "keyDeserializer":
                return this.keyDeserializer;
            case "valueDeserializer":
                return this.valueDeserializer;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        // Only the named field changes. Setting consumerConfig does not read the configuration
        // again, so the deserializer fields keep their old values.
        switch (fieldName.getValue()) {
            case "consumerConfig":
                this.consumerConfig = (MapValue) value;
                break;
            case "keyDeserializerType":
                this.keyDeserializerType = (BString) value;
                break;
            case "valueDeserializerType":
                this.valueDeserializerType = (BString) value;
                break;
            case "keyDeserializer":
                this.keyDeserializer = (BObject) value;
                break;
            case "valueDeserializer":
                this.valueDeserializer = (BObject) value;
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
