/*
 * Converts Ballerina keys and values to the byte arrays the Kafka client carries, and back,
 * choosing the conversion by the type string the caller passes. serialize checks the value's
 * runtime type against that type before converting, while deserialize converts the bytes without
 * checking them. CUSTOM runs a Ballerina object on the caller's strand, and AVRO goes to
 * AvroSerdes with the registry URL, topic and key flag.
 */
package org.ballerinalang.messaging.kafka.serdes;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.api.utils.StringUtils;
import org.apache.kafka.common.serialization.DoubleDeserializer;
import org.apache.kafka.common.serialization.DoubleSerializer;
import org.apache.kafka.common.serialization.LongDeserializer;
import org.apache.kafka.common.serialization.LongSerializer;

import java.nio.charset.StandardCharsets;

/**
 * Turns keys and values into the bytes Kafka carries and back, by the serializer and deserializer
 * types of the configuration: BYTE_ARRAY (byte[]), STRING, INT (64-bit), FLOAT (64-bit), CUSTOM
 * (the caller's Serializer or Deserializer object) and AVRO. Nil stays null.
 */
public class ValueSerdes {
    private ValueSerdes() {
    }

    /**
     * Throws IllegalArgumentException when the value does not fit the serializer type.
     */
    public static byte[] serialize(Strand strand, Object value, String type, BObject serializer, String registryUrl,
            String topic, boolean isKey) {
        // No serializer runs for nil, not even a CUSTOM one, so the record field stays null.
        if (value == null) {
            return null;
        }
        switch (type) {
            case "BYTE_ARRAY":
                if (TypeChecker.checkIsType(value, AvroSerdes.BYTE_ARRAY)) {
                    return ((BArray) value).getBytes();
                }
                break;
            case "STRING":
                if (value instanceof BString) {
                    return ((BString) value).getValue().getBytes(StandardCharsets.UTF_8);
                }
                break;
            case "INT":
                if (value instanceof Long) {
                    // Kafka's LongSerializer writes the long as eight big-endian bytes, so 1
                    // becomes seven zero bytes followed by 01; FLOAT does the same with the
                    // double's IEEE 754 bits.
                    return new LongSerializer().serialize(topic, (Long) value);
                }
                break;
            case "FLOAT":
                if (value instanceof Double) {
                    return new DoubleSerializer().serialize(topic, (Double) value);
                }
                break;
            case "CUSTOM":
                // An error value returned by the object's serialize method is thrown as it is; any
                // other result is taken to be a byte array.
                Object bytes = serializer.call(strand, "serialize", value, true);
                if (bytes instanceof BError) {
                    throw (BError) bytes;
                }
                return ((BArray) bytes).getBytes();
            case "AVRO":
                return AvroSerdes.serialize(value, registryUrl, topic, isKey);
            default:
                throw new IllegalArgumentException("Unknown serializer type: " + type);
        }
        // Reached only through a break, when the value's runtime type did not match; the message
        // names both the expected serializer type and the actual type.
        throw new IllegalArgumentException("Invalid type found for Kafka serializer " + type + ": '"
                + TypeChecker.getType(value) + "'");
    }

    /**
     * No case checks the bytes first; INT and FLOAT hand them to Kafka's deserializers, which
     * throw when the array is not exactly eight bytes long.
     */
    public static Object deserialize(Strand strand, byte[] data, String type, BObject deserializer,
            String registryUrl, String topic, boolean isKey) {
        if (data == null) {
            return null;
        }
        switch (type) {
            case "BYTE_ARRAY":
                return new ArrayValueImpl(data);
            case "STRING":
                return StringUtils.fromString(new String(data, StandardCharsets.UTF_8));
            case "INT":
                return new LongDeserializer().deserialize(topic, data);
            case "FLOAT":
                return new DoubleDeserializer().deserialize(topic, data);
            case "CUSTOM":
                // Whatever the object's deserialize returns, an error value included, goes back to
                // the caller unchanged.
                return deserializer.call(strand, "deserialize", new ArrayValueImpl(data), true);
            case "AVRO":
                return AvroSerdes.deserialize(data, registryUrl);
            default:
                throw new IllegalArgumentException("Unknown deserializer type: " + type);
        }
    }
}
