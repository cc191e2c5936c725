/*
 * Each method turns Ballerina partition values into Kafka TopicPartitions through KafkaUtils,
 * queries the client stored by BrokerConnection.connect, and converts the answer back: offset maps
 * go to createPartitionOffsetArray, one committed offset to createPartitionOffsetRecord, and a
 * position comes back as a number. Only the client calls sit inside the try blocks, so only their
 * exceptions become ConsumerError values.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.time.Duration;
import java.util.List;
import java.util.Set;

/**
 * The Consumer's offsets: the first and next offsets of partitions, the group's committed offset
 * and the consumer's position. Each waits up to the duration in milliseconds (-1: the client's
 * default).
 */
public class GetOffsets {
    private GetOffsets() {
    }

    public static Object getBeginningOffsets(Environment env, BObject consumer, BArray partitions, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        List<TopicPartition> partitionList = KafkaUtils.getTopicPartitionList(partitions);
        try {
            // beginningOffsets gives each partition's first offset still kept, which is above 0
            // once old records are deleted: records 0..99 with 0..49 removed yield 50.
            return KafkaUtils.createPartitionOffsetArray(duration == -1 ? kafkaConsumer.beginningOffsets(partitionList)
                    : kafkaConsumer.beginningOffsets(partitionList, Duration.ofMillis(duration)));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    /**
     * The group's committed offset of the partition, or nil when the group has committed none.
     */
    public static Object getCommittedOffset(Environment env, BObject consumer, BMap partition, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        TopicPartition topicPartition = KafkaUtils.getTopicPartition(partition);
        try {
            // committed takes a set, so the one partition is wrapped with Set.of and read back by
            // key; the lookup yields null when the group has no commit for it.
            OffsetAndMetadata committed = (duration == -1 ? kafkaConsumer.committed(Set.of(topicPartition))
                    : kafkaConsumer.committed(Set.of(topicPartition), Duration.ofMillis(duration)))
                    .get(topicPartition);
            // E.g. a commit at 42 for partition 0 of topic t passes that TopicPartition and 42 on;
            // any metadata stored with the commit is dropped, since only offset() is read.
            return committed == null ? null
                    : KafkaUtils.createPartitionOffsetRecord(topicPartition, committed.offset());
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    public static Object getEndOffsets(Environment env, BObject consumer, BArray partitions, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        List<TopicPartition> partitionList = KafkaUtils.getTopicPartitionList(partitions);
        try {
            // The end offset is one past the last record, the offset the next write will get:
            // records 0..9 give 10, and an empty partition gives the same value as its beginning
            // offset.
            return KafkaUtils.createPartitionOffsetArray(duration == -1 ? kafkaConsumer.endOffsets(partitionList)
                    : kafkaConsumer.endOffsets(partitionList, Duration.ofMillis(duration)));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    /**
     * The offset of the next record the consumer will read from the partition, as a Long.
     */
    public static Object getPositionOffset(Environment env, BObject consumer, BMap partition, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        TopicPartition topicPartition = KafkaUtils.getTopicPartition(partition);
        try {
            // position is the offset of the next record to fetch; if none is known yet the client
            // looks it up, from the committed offset or the reset policy, which can block up to
            // the duration. Unassigned partitions raise IllegalStateException. After reading
            // offsets 0..4 it returns 5, boxed by autoboxing.
            return duration == -1 ? kafkaConsumer.position(topicPartition)
                    : kafkaConsumer.position(topicPartition, Duration.ofMillis(duration));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }
}
