/*
 * Turns one Kafka poll of raw byte records into an array of ConsumerRecord values. poll fetches
 * the batch from the Kafka consumer kept by BrokerConnection. createRecords then reads each key
 * and value using the deserializer types, deserializer objects and schema registry URL stored on
 * the consumer object. If the fetch or any conversion throws, each partition of the fetched batch
 * is moved back to its first record, so a failed read loses no record, and the failure comes back
 * as a ConsumerError.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.messaging.kafka.serdes.ValueSerdes;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Consumer's poll, which the listener's polling thread uses too: the fetched records as
 * ConsumerRecord values, keys and values read by the consumer's deserializer types.
 */
public class Poll {
    private Poll() {
    }

    /**
     * Waits up to the timeout in milliseconds for records. A Kafka failure, or a failure to read a
     * key or value, is returned as a ConsumerError; a batch that could not be read is fetched again by
     * the next poll.
     */
    public static Object poll(Environment env, BObject consumer, long timeout) {
        // Starts empty so that, when the Kafka poll itself throws, the loop in the catch has no
        // partitions to move back.
        ConsumerRecords<byte[], byte[]> records = ConsumerRecords.empty();
        try {
            records = BrokerConnection.getKafkaConsumer(consumer).poll(Duration.ofMillis(timeout));
            // Conversion runs inside the try, so a key or value that cannot be read also reaches
            // the seek-back below.
            return createRecords(env.getStrand(), consumer, records);
        } catch (RuntimeException e) {
            // Kafka's failures, and the errors of the AVRO and CUSTOM deserializers.
            for (TopicPartition partition : records.partitions()) {
                // Seeks to the offset of the partition's first fetched record. With records at
                // offsets 10 to 14 of a partition, the next poll starts again at 10 and the whole
                // batch is read again.
                BrokerConnection.getKafkaConsumer(consumer).seek(partition, records.records(partition).get(0).offset());
            }
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
    }

    private static ArrayValueImpl createRecords(Strand strand, BObject consumer,
            ConsumerRecords<byte[], byte[]> records) {
        // Read once per poll rather than per record, since every record of the batch uses the same
        // types, deserializer objects and registry URL.
        String keyType = KafkaUtils.getStringField(consumer, "keyDeserializerType").getValue();
        String valueType = KafkaUtils.getStringField(consumer, "valueDeserializerType").getValue();
        BObject keyDeserializer = (BObject) consumer.get(StringUtils.fromString("keyDeserializer"));
        BObject valueDeserializer = (BObject) consumer.get(StringUtils.fromString("valueDeserializer"));
        String registryUrl = KafkaUtils.getString(BrokerConnection.getConfig(consumer), "schemaRegistryUrl");
        List<Object> values = new ArrayList<>();
        for (ConsumerRecord<byte[], byte[]> record : records) {
            MapValue value = KafkaUtils.createRecord("ConsumerRecord");
            // The last argument is true here for the key and false below for the value.
            value.put(StringUtils.fromString("key"), ValueSerdes.deserialize(strand, record.key(), keyType,
                    keyDeserializer, registryUrl, record.topic(), true));
            value.put(StringUtils.fromString("value"), ValueSerdes.deserialize(strand, record.value(), valueType,
                    valueDeserializer, registryUrl, record.topic(), false));
            value.put(StringUtils.fromString("offset"), record.offset());
            // Kafka's int partition is widened to long, the Java form of the int fields stored
            // here alongside offset and timestamp.
            value.put(StringUtils.fromString("partition"), (long) record.partition());
            value.put(StringUtils.fromString("timestamp"), record.timestamp());
            value.put(StringUtils.fromString("topic"), StringUtils.fromString(record.topic()));
            values.add(value);
        }
        // The element type is $_init.$type$ConsumerRecord, and -1 gives an array with no fixed
        // length.
        return new ArrayValueImpl(values.toArray(), new BArrayType($_init.$type$ConsumerRecord, -1, false));
    }
}
