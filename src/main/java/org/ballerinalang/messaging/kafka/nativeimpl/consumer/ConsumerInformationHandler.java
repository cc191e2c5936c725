/*
 * Each method reads the Consumer's client from BrokerConnection.getKafkaConsumer, asks it one
 * question or sets its assignment, and converts the answer into Ballerina values through
 * KafkaUtils: TopicPartition sets and PartitionInfo lists go to createTopicPartitionArray, topic
 * name sets to createStringArray. Failures of the client come back as ConsumerError values, and
 * the calls that take a duration use -1 for the client's default wait.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.KafkaException;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.time.Duration;

/**
 * The Consumer's partitions and topics: its assignment, its subscription, its paused partitions,
 * and the topics and partitions the cluster has.
 */
public class ConsumerInformationHandler {
    private ConsumerInformationHandler() {
    }

    /**
     * Assigns the partitions by hand, replacing any earlier assignment.
     */
    public static Object assign(Environment env, BObject consumer, BArray partitions) {
        try {
            // The client refuses manual assignment while it holds a topic subscription, raising
            // IllegalStateException; an empty array is passed through, which the client treats
            // like unsubscribing.
            BrokerConnection.getKafkaConsumer(consumer).assign(KafkaUtils.getTopicPartitionList(partitions));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    public static Object getAssignment(Environment env, BObject consumer) {
        try {
            // Reflects the partitions the client holds now, whether set by assign or by a group
            // rebalance; it can be empty before the first poll after subscribing.
            return KafkaUtils.createTopicPartitionArray(BrokerConnection.getKafkaConsumer(consumer).assignment());
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    /**
     * The names of the topics in the cluster, waiting up to the duration in milliseconds (-1: the
     * client's default).
     */
    public static Object getAvailableTopics(Environment env, BObject consumer, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        try {
            // listTopics maps each topic to its partitions; only the key set, the names, is
            // returned, so topics a and b give a and b in whatever order the set yields.
            return KafkaUtils.createStringArray((duration == -1 ? kafkaConsumer.listTopics()
                    : kafkaConsumer.listTopics(Duration.ofMillis(duration))).keySet());
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    public static Object getPausedPartitions(Environment env, BObject consumer) {
        try {
            return KafkaUtils.createTopicPartitionArray(BrokerConnection.getKafkaConsumer(consumer).paused());
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    /**
     * The partitions of the topic, waiting up to the duration in milliseconds (-1: the client's
     * default).
     */
    public static Object getTopicPartitions(Environment env, BObject consumer, BString topic, long duration) {
        KafkaConsumer<byte[], byte[]> kafkaConsumer = BrokerConnection.getKafkaConsumer(consumer);
        try {
            // partitionsFor may fetch metadata from the cluster, which is why it is bounded by the
            // duration; the PartitionInfo list goes straight to createTopicPartitionArray.
            return KafkaUtils.createTopicPartitionArray(duration == -1 ? kafkaConsumer.partitionsFor(topic.getValue())
                    : kafkaConsumer.partitionsFor(topic.getValue(), Duration.ofMillis(duration)));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    public static Object getSubscription(Environment env, BObject consumer) {
        try {
            // Topics subscribed by name; a consumer assigned by hand reports an empty set here.
            return KafkaUtils.createStringArray(BrokerConnection.getKafkaConsumer(consumer).subscription());
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }
}
