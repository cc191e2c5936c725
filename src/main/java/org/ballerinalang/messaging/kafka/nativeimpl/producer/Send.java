/*
 * Publishes one record for the Producer. ValueSerdes serializes the key and value using the
 * producer's serializer types, serializer objects and schema registry URL; then the ProducerRecord
 * is built, and sendAndWait blocks until the broker acknowledges it. With a transactionalId the
 * send is wrapped by ProducerActions.inTransaction, so the transaction commits only after the
 * acknowledgement. Serialization, client and broker failures all come back as a ProducerError;
 * success returns nil.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.producer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.errors.InterruptException;
import org.ballerinalang.messaging.kafka.serdes.ValueSerdes;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.util.concurrent.ExecutionException;

/**
 * The Producer's send: one record, serialized by the producer's serializer types, sent and waited
 * for so that a failure is returned as a ProducerError.
 */
public class Send {
    private Send() {
    }

    /**
     * Sends the value with the optional key, partition and timestamp (nil when not given). With a
     * transactionalId the send runs in a transaction of its own.
     */
    public static Object send(Environment env, BObject producer, Object value, BString topic, Object key,
            Object partition, Object timestamp) {
        KafkaProducer<byte[], byte[]> kafkaProducer = ProducerActions.getKafkaProducer(producer);
        String registryUrl = KafkaUtils.getString(ProducerActions.getConfig(producer), "schemaRegistryUrl");
        try {
            // Serialization happens before any transaction begins, so a key or value that cannot
            // be serialized opens none.
            byte[] keyBytes = ValueSerdes.serialize(env.getStrand(), key,
                    KafkaUtils.getStringField(producer, "keySerializerType").getValue(),
                    (BObject) producer.get(StringUtils.fromString("keySerializer")), registryUrl, topic.getValue(),
                    true);
            byte[] valueBytes = ValueSerdes.serialize(env.getStrand(), value,
                    KafkaUtils.getStringField(producer, "valueSerializerType").getValue(),
                    (BObject) producer.get(StringUtils.fromString("valueSerializer")), registryUrl, topic.getValue(),
                    false);
            ProducerRecord<byte[], byte[]> record = new ProducerRecord<>(topic.getValue(),
                    partition == null ? null : (int) (long) (Long) partition, (Long) timestamp, keyBytes, valueBytes);
            if (ProducerActions.isTransactional(producer)) {
                ProducerActions.inTransaction(kafkaProducer, () -> sendAndWait(kafkaProducer, record));
            } else {
                sendAndWait(kafkaProducer, record);
            }
        } catch (RuntimeException e) {
            // Kafka's failures, a value that does not fit its serializer type, and an error from a
            // CUSTOM serializer all come back as a ProducerError.
            return KafkaUtils.createProducerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Sends the record and waits for the broker's answer; a failed send throws the Kafka failure.
     */
    private static void sendAndWait(KafkaProducer<byte[], byte[]> kafkaProducer,
            ProducerRecord<byte[], byte[]> record) {
        try {
            // get blocks until the broker acknowledges the record or the send fails, making the
            // asynchronous send synchronous.
            kafkaProducer.send(record).get();
        } catch (ExecutionException e) {
            // The producer fails its futures with its own (unchecked) exceptions.
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            // Kafka's InterruptException is unchecked, so it can pass through the Runnable and
            // reach the catch in send, which returns it as an error.
            throw new InterruptException(e);
        }
    }
}
