/*
 * Both methods fetch the client stored by BrokerConnection.connect and call its blocking
 * commitSync, so they return only after the commit is done or has failed; any failure comes back
 * as a ConsumerError rather than a thrown exception.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.time.Duration;
import java.util.Map;

/**
 * Commits the Consumer's offsets for its group, synchronously, so that a failure is returned as a
 * ConsumerError.
 */
public class Commit {
    private Commit() {
    }

    /**
     * Commits the offsets of the records the last poll returned.
     */
    public static Object commit(Environment env, BObject consumer) {
        try {
            // With no map the client commits the positions reached by the last poll for every
            // partition it holds.
            BrokerConnection.getKafkaConsumer(consumer).commitSync();
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Commits the given PartitionOffsets, waiting up to the duration in milliseconds (-1: the
     * client's default).
     */
    public static Object commitOffset(Environment env, BObject consumer, BArray offsets, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        try {
            // A negative offset is refused here, with IllegalArgumentException.
            Map<TopicPartition, OffsetAndMetadata> offsetMap = KafkaUtils.getPartitionOffsetMap(offsets);
            // -1 keeps the client's own timeout; e.g. 5000 waits at most five seconds, after which
            // the client's timeout exception, a KafkaException, becomes the returned error.
            if (duration == -1) {
                kafkaConsumer.commitSync(offsetMap);
            } else {
                kafkaConsumer.commitSync(offsetMap, Duration.ofMillis(duration));
            }
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }
}
