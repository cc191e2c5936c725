/*
 * Wraps the Kafka consumer's seek calls for the Consumer, turning the client's exceptions into a
 * ConsumerError and returning nil on success. Each seek changes only where the next poll begins
 * reading.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import org.apache.kafka.common.KafkaException;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

/**
 * Moves the Consumer's position in its assigned partitions; the next poll reads from there.
 */
public class Seek {
    private Seek() {
    }

    /**
     * Seeks the partition of the PartitionOffset to its offset.
     */
    public static Object seek(Environment env, BObject consumer, BMap offset) {
        try {
            // The PartitionOffset's partition record becomes a TopicPartition and its offset a
            // Long. The client refuses a negative offset with IllegalArgumentException and a
            // partition not assigned to this consumer with IllegalStateException, and both come
            // back as errors.
            BrokerConnection.getKafkaConsumer(consumer).seek(
                    KafkaUtils.getTopicPartition((BMap) offset.get(StringUtils.fromString("partition"))),
                    (Long) offset.get(StringUtils.fromString("offset")));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    public static Object seekToBeginning(Environment env, BObject consumer, BArray partitions) {
        try {
            // The client looks up the first offset lazily, at the next poll or position call, so a
            // broker failure may surface there rather than here.
            BrokerConnection.getKafkaConsumer(consumer).seekToBeginning(KafkaUtils.getTopicPartitionList(partitions));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    public static Object seekToEnd(Environment env, BObject consumer, BArray partitions) {
        try {
            BrokerConnection.getKafkaConsumer(consumer).seekToEnd(KafkaUtils.getTopicPartitionList(partitions));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }
}
