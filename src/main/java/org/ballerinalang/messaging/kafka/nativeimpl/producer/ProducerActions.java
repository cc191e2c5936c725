/*
 * Manages the Producer's lifecycle and transactional offset commits through the Kafka producer
 * that init stores in the object's native data. Every other method fetches that producer with
 * getKafkaProducer, so init has to succeed first. Only a transactionalId in the producerConfig
 * field makes the producer transactional, and both offset commits refuse to run without one. Each
 * commit wraps one sendOffsetsToTransaction call in inTransaction, which begins the transaction
 * and then commits or aborts it. Client failures come back as a ProducerError and success returns
 * nil.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * The Producer's methods other than send. The Kafka producer lives in the Producer's native data;
 * a Kafka failure is returned as a ProducerError.
 */
public class ProducerActions {
    /**
     * Name of the object field holding the configuration map that getConfig reads.
     */
    private static final BString PRODUCER_CONFIG = StringUtils.fromString("producerConfig");
    private static final String NOT_TRANSACTIONAL = "The producer is not transactional: set transactionalId to "
            + "commit consumer offsets";

    private ProducerActions() {
    }

    /**
     * Creates the Kafka producer from the configuration and, with a transactionalId, initialises its
     * transactions.
     */
    public static Object init(BObject producer) {
        KafkaProducer<byte[], byte[]> kafkaProducer;
        try {
            // A rejected configuration throws from the constructor, so the error is returned and
            // nothing is stored.
            kafkaProducer = new KafkaProducer<>(KafkaUtils.processProducerConfig(getConfig(producer)));
        } catch (KafkaException | IllegalArgumentException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        // initTransactions has to run once before any beginTransaction; doing it here lets
        // inTransaction assume it.
        if (isTransactional(producer)) {
            try {
                kafkaProducer.initTransactions();
            } catch (KafkaException | IllegalStateException e) {
                // The producer is of no use without its transactions; release its threads.
                kafkaProducer.close();
                return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
            }
        }
        // Stored only after every step has succeeded, so a failed init leaves no producer in the
        // native data.
        producer.addNativeData(KafkaUtils.NATIVE_PRODUCER, kafkaProducer);
        return null;
    }

    /**
     * Closes the Kafka producer, then the caller's CUSTOM serializers.
     */
    public static Object close(Environment env, BObject producer) {
        try {
            // close waits for incomplete sends to finish. The CUSTOM serializers are closed only
            // after it returns normally.
            getKafkaProducer(producer).close();
        } catch (KafkaException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        KafkaUtils.closeCustomObject(env.getStrand(), producer, "keySerializerType", "keySerializer");
        KafkaUtils.closeCustomObject(env.getStrand(), producer, "valueSerializerType", "valueSerializer");
        return null;
    }

    /**
     * Commits the consumer's current positions of its assigned partitions for its group, in a
     * transaction of its own.
     */
    public static Object commitConsumer(Environment env, BObject producer, BObject consumer) {
        // Without a transactionalId the producer has no transactions to hold the commit, so it
        // stops with the fixed message before any client call.
        if (!isTransactional(producer)) {
            return KafkaUtils.createProducerError(NOT_TRANSACTIONAL);
        }
        KafkaProducer<byte[], byte[]> kafkaProducer = getKafkaProducer(producer);
        try {
            @SuppressWarnings("unchecked")
            KafkaConsumer<byte[], byte[]> kafkaConsumer =
                    (KafkaConsumer<byte[], byte[]>) consumer.getNativeData(KafkaUtils.NATIVE_CONSUMER);
            // position is the offset of the next record the consumer would read, which is the
            // offset a commit records: a consumer that has read up to offset 41 commits 42. Only
            // assigned partitions are included, so a consumer with no assignment commits an empty
            // map.
            Map<TopicPartition, OffsetAndMetadata> offsets = kafkaConsumer.assignment().stream().collect(
                    Collectors.toMap(tp -> tp, tp -> new OffsetAndMetadata(kafkaConsumer.position(tp))));
            // The consumer's group metadata carries its group id, generation and member id, which
            // ties the commit to its current membership.
            inTransaction(kafkaProducer,
                    () -> kafkaProducer.sendOffsetsToTransaction(offsets, kafkaConsumer.groupMetadata()));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Commits the given PartitionOffsets for the group, in a transaction of its own. Only the group's
     * id is known here, and the client has no other way than this (deprecated) constructor to name a
     * group without a consumer of it; the broker accepts such a commit while the group has no members.
     */
    @SuppressWarnings("removal")
    public static Object commitConsumerOffsets(Environment env, BObject producer, BArray offsets, BString groupId) {
        if (!isTransactional(producer)) {
            return KafkaUtils.createProducerError(NOT_TRANSACTIONAL);
        }
        KafkaProducer<byte[], byte[]> kafkaProducer = getKafkaProducer(producer);
        try {
            // A negative offset is refused here, with IllegalArgumentException.
            Map<TopicPartition, OffsetAndMetadata> offsetMap = KafkaUtils.getPartitionOffsetMap(offsets);
            inTransaction(kafkaProducer, () -> kafkaProducer.sendOffsetsToTransaction(offsetMap,
                    new ConsumerGroupMetadata(groupId.getValue())));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Sends every buffered record and waits for their completion.
     */
    public static Object flushRecords(Environment env, BObject producer) {
        try {
            getKafkaProducer(producer).flush();
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * The partitions of the topic, as TopicPartition records.
     */
    public static Object getTopicPartitions(Environment env, BObject producer, BString topic) {
        try {
            // partitionsFor asks the brokers for the topic's metadata when it is not yet known,
            // blocking up to the producer's max.block.ms.
            return KafkaUtils.createTopicPartitionArray(getKafkaProducer(producer).partitionsFor(topic.getValue()));
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
    }

    @SuppressWarnings("unchecked")
    static KafkaProducer<byte[], byte[]> getKafkaProducer(BObject producer) {
        return (KafkaProducer<byte[], byte[]>) producer.getNativeData(KafkaUtils.NATIVE_PRODUCER);
    }

    static BMap getConfig(BObject producer) {
        return (BMap) producer.get(PRODUCER_CONFIG);
    }

    static boolean isTransactional(BObject producer) {
        // getString gives null for a missing transactionalId, so any present value marks the
        // producer transactional; init passes the same config to the client.
        return KafkaUtils.getString(getConfig(producer), "transactionalId") != null;
    }

    /**
     * Runs the job in a transaction of its own: commits it when the job succeeds, aborts it and
     * throws the job's failure when not.
     */
    static void inTransaction(KafkaProducer<byte[], byte[]> kafkaProducer, Runnable job) {
        // Outside the try, so if beginning fails no transaction is open and nothing is aborted.
        kafkaProducer.beginTransaction();
        try {
            job.run();
            // The commit is inside the try, so a failed commit is aborted just like a failed job.
            kafkaProducer.commitTransaction();
        } catch (RuntimeException e) {
            try {
                kafkaProducer.abortTransaction();
            } catch (KafkaException abortFailure) {
                // A fenced or failed producer cannot abort; the job's failure is the one to report.
                e.addSuppressed(abortFailure);
            }
            // Rethrown unchanged so callers turn the job's own failure, such as the Kafka
            // exception from a send, into their error.
            throw e;
        }
    }
}
