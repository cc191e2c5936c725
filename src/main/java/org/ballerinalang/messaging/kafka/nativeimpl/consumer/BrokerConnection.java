/*
 * Wraps one KafkaConsumer per Ballerina Consumer object: connect builds it from the object's
 * consumerConfig map and stores it as native data, and every other method, here and in Commit,
 * ConsumerInformationHandler and GetOffsets, fetches it back through getKafkaConsumer. That makes
 * a successful connect a precondition for all of them. Each operation turns the client's
 * KafkaException, and the argument or state exceptions it names, into a ConsumerError through
 * KafkaUtils and returns it as a value; null, nil on the Ballerina side, means success.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import org.apache.kafka.clients.consumer.CloseOptions;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.KafkaException;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.time.Duration;

/**
 * Creates and closes the Consumer's Kafka client, and pauses and resumes its partitions. The client
 * lives in the Consumer's native data; a Kafka failure is returned as a ConsumerError.
 */
public class BrokerConnection {
    private BrokerConnection() {
    }

    /**
     * Creates the Kafka consumer from the Consumer's configuration.
     */
    public static Object connect(BObject consumer) {
        try {
            // Keys and values are read as raw byte arrays; the settings come from
            // processConsumerConfig over the consumerConfig field, and the client is stored only
            // if its constructor returns without throwing.
            consumer.addNativeData(KafkaUtils.NATIVE_CONSUMER,
                    new KafkaConsumer<byte[], byte[]>(KafkaUtils.processConsumerConfig(getConfig(consumer))));
        } catch (KafkaException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Closes the Kafka consumer, waiting up to the duration in milliseconds (-1: the client's
     * default), then the caller's CUSTOM deserializers.
     */
    public static Object close(Environment env, BObject consumer, long duration) {
        try {
            if (duration == -1) {
                getKafkaConsumer(consumer).close();
            } else {
                getKafkaConsumer(consumer).close(CloseOptions.timeout(Duration.ofMillis(duration)));
            }
        } catch (KafkaException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        // Reached only when the client closed without an exception, so a failed close returns
        // before either deserializer is handled; key first, then value.
        KafkaUtils.closeCustomObject(env.getStrand(), consumer, "keyDeserializerType", "keyDeserializer");
        KafkaUtils.closeCustomObject(env.getStrand(), consumer, "valueDeserializerType", "valueDeserializer");
        return null;
    }

    public static Object pause(Environment env, BObject consumer, BArray partitions) {
        try {
            // IllegalStateException is caught as well as KafkaException, since the client raises
            // it for a partition not assigned to this consumer.
            getKafkaConsumer(consumer).pause(KafkaUtils.getTopicPartitionList(partitions));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    public static Object resume(Environment env, BObject consumer, BArray partitions) {
        try {
            getKafkaConsumer(consumer).resume(KafkaUtils.getTopicPartitionList(partitions));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * No check of the stored value: this relies on connect having succeeded, and the cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    public static KafkaConsumer<byte[], byte[]> getKafkaConsumer(BObject consumer) {
        return (KafkaConsumer<byte[], byte[]>) consumer.getNativeData(KafkaUtils.NATIVE_CONSUMER);
    }

    public static BMap getConfig(BObject consumer) {
        return (BMap) consumer.get(StringUtils.fromString("consumerConfig"));
    }
}
