/*
 * Tests each Producer method and reads the result back through the module's own Consumer. The
 * broker makes two partitions per topic by default, so sends can name partition 1 and partition
 * lists can be checked. readBack opens a fresh Consumer in its own group, reads from the start of
 * one topic and closes it, which keeps the readers independent of each other and of the earlier
 * sends. assertProducerError checks both returned and thrown failures for the ProducerError type.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import static caltelin.kafka._2_0_2.TestModule.array;
import static caltelin.kafka._2_0_2.TestModule.call;
import static caltelin.kafka._2_0_2.TestModule.create;
import static caltelin.kafka._2_0_2.TestModule.ok;
import static caltelin.kafka._2_0_2.TestModule.poll;
import static caltelin.kafka._2_0_2.TestModule.producer;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static caltelin.kafka._2_0_2.TestModule.strings;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Producer's methods, each read back through the module's own Consumer.
 */
class ProducerTest {
    private static TestBroker broker;

    @BeforeAll
    static void startBroker() throws Exception {
        // Two partitions per topic, so that a send can name the second.
        Properties extra = new Properties();
        extra.put("num.partitions", "2");
        broker = new TestBroker(extra);
    }

    @AfterAll
    static void stopBroker() throws Exception {
        broker.close();
    }

    private static BObject transactionalProducer(String id) {
        // A transactional id needs idempotence, and idempotence needs acks all, so every
        // transactional producer here sets all three.
        return producer(broker, "transactionalId", id, "enableIdempotence", true, "acks", "all");
    }

    /**
     * A Consumer of the group, reading from the earliest offset, with the given fields set.
     */
    private static BObject consumer(String groupId, Object... fields) {
        // Eight fixed slots come before the caller's fields. autoCommit false keeps reading from
        // committing offsets for the group.
        Object[] all = new Object[fields.length + 8];
        System.arraycopy(new Object[]{"bootstrapServers", broker.bootstrapServers(), "groupId", groupId,
                "offsetReset", "earliest", "autoCommit", false}, 0, all, 0, 8);
        System.arraycopy(fields, 0, all, 8, fields.length);
        return create("Consumer", record("ConsumerConfiguration", all));
    }

    /**
     * The records of the topic, read from its start by a Consumer with the given fields set.
     */
    private static List<BMap> readBack(String topic, int count, Object... fields) {
        // topics goes into the first two slots, ahead of the caller's fields. The group is named
        // topic + "-reader", so each topic's reader has its own group and starts at the earliest
        // offset.
        Object[] all = new Object[fields.length + 2];
        all[0] = "topics";
        all[1] = strings(topic);
        System.arraycopy(fields, 0, all, 2, fields.length);
        BObject consumer = consumer(topic + "-reader", all);
        List<BMap> records = poll(consumer, count);
        ok(consumer, "close", 5000L);
        return records;
    }

    private static Object field(BMap record, String name) {
        return record.get(str(name));
    }

    private static MapValue<String, Object> partition(String topic, long partition) {
        return record("TopicPartition", "topic", topic, "partition", partition);
    }

    private static void assertProducerError(Object result) {
        // The supplier builds its message only when the check fails.
        assertTrue(result instanceof BError, () -> "not an error: " + result);
        assertEquals($_init.$type$ProducerError, ((BError) result).getType());
    }

    @Test
    void createKeepsItsConfigurationAndHandsPropertiesToKafka() {
        MapValueImpl<BString, Object> additional = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_STRING,
                false));
        // Sets max.request.size to 1000 through additionalProperties. The 2000-character value
        // below exceeds that limit and is refused, while "small" passes, which shows the extra
        // property reached the client.
        additional.put(str("max.request.size"), str("1000"));
        MapValue<String, Object> config = record("ProducerConfiguration", "bootstrapServers",
                broker.bootstrapServers(), "clientId", "create-client", "acks", "all", "valueSerializerType", "STRING",
                "additionalProperties", additional);
        BObject producer = create("Producer", config);
        // The object keeps the exact configuration record it was given, and its
        // valueSerializerType as a BString.
        assertEquals(config, producer.get(str("producerConfig")));
        assertEquals(str("STRING"), producer.get(str("valueSerializerType")));
        BObject other = producer(broker);
        // Two producers get different connectorId values.
        assertNotEquals(producer.get(str("connectorId")), other.get(str("connectorId")));
        ok(other, "close");
        // The additional property reached the client: a record over its size limit is refused.
        assertProducerError(call(producer, "send", str("x".repeat(2000)), str("create"), null, null, null));
        ok(producer, "send", str("small"), str("create"), null, null, null);
        assertEquals(str("small"), field(readBack("create", 1, "valueDeserializerType", "STRING").get(0), "value"));
        ok(producer, "close");
    }

    @Test
    void createFailureIsAProducerError() {
        // "no-port" lacks a port, so creation throws, and the thrown error must still have the
        // ProducerError type.
        BError error = assertThrows(BError.class, () -> producer(broker, "bootstrapServers", "no-port"));
        assertProducerError(error);
    }

    @Test
    void sendCarriesKeyPartitionAndTimestampForEachSerializerType() {
        // Each row holds a serializer type, then a key and a value in the Ballerina form that send
        // takes.
        Object[][] cases = {
                {"BYTE_ARRAY", new ArrayValueImpl(new byte[]{1, 2}), new ArrayValueImpl(new byte[]{3})},
                {"STRING", str("key"), str("value")},
                {"INT", 7L, -8L},
                {"FLOAT", 1.5, -2.25}};
        for (Object[] c : cases) {
            String topic = "send-" + c[0];
            BObject producer = producer(broker, "keySerializerType", c[0], "valueSerializerType", c[0]);
            // The value goes first, then the topic, the key, partition 1 and timestamp 1234567.
            // Closing the producer before reading back waits for the send to finish.
            ok(producer, "send", c[2], str(topic), c[1], 1L, 1234567L);
            ok(producer, "close");
            BMap record = readBack(topic, 1, "keyDeserializerType", c[0], "valueDeserializerType", c[0]).get(0);
            assertEquals(str(topic), field(record, "topic"));
            assertEquals(1L, field(record, "partition"));
            assertEquals(1234567L, field(record, "timestamp"));
            // Byte arrays are compared by content. BString, Long and Double values are compared
            // with equals.
            if (c[1] instanceof BArray) {
                assertArrayEquals(((BArray) c[1]).getBytes(), ((BArray) field(record, "key")).getBytes());
                assertArrayEquals(((BArray) c[2]).getBytes(), ((BArray) field(record, "value")).getBytes());
            } else {
                assertEquals(c[1], field(record, "key"));
                assertEquals(c[2], field(record, "value"));
            }
        }
    }

    @Test
    void sendOfAValueThatDoesNotFitTheSerializerIsAProducerError() {
        BObject producer = producer(broker, "valueSerializerType", "STRING");
        // A Long sent to a STRING serializer fails, and so does an int array sent to a BYTE_ARRAY
        // serializer. Both come back as ProducerErrors.
        assertProducerError(call(producer, "send", 42L, str("mismatch"), null, null, null));
        ok(producer, "close");
        producer = producer(broker, "valueSerializerType", "BYTE_ARRAY");
        Object ints = array(PredefinedTypes.TYPE_INT, 1L, 300L);
        assertProducerError(call(producer, "send", ints, str("mismatch"), null, null, null));
        ok(producer, "close");
    }

    @Test
    void flushRecordsCompletes() {
        BObject producer = producer(broker, "valueSerializerType", "STRING");
        ok(producer, "send", str("flushed"), str("flush"), null, null, null);
        // flushRecords returns nil when it completes.
        assertNull(ok(producer, "flushRecords"));
        assertEquals(str("flushed"), field(readBack("flush", 1, "valueDeserializerType", "STRING").get(0), "value"));
        ok(producer, "close");
    }

    @Test
    void getTopicPartitionsListsEveryPartition() {
        BObject producer = producer(broker);
        BArray partitions = (BArray) ok(producer, "getTopicPartitions", str("partitions"));
        Set<Object> numbers = new HashSet<>();
        for (int i = 0; i < partitions.size(); i++) {
            assertEquals(str("partitions"), field((BMap) partitions.get(i), "topic"));
            numbers.add(field((BMap) partitions.get(i), "partition"));
        }
        // The topic has two partitions under num.partitions 2, so the numbers are exactly 0 and 1.
        assertEquals(Set.of(0L, 1L), numbers);
        ok(producer, "close");
    }

    @Test
    void closeClosesTheCustomSerializersAndEndsSending() {
        CustomSerializer serializer = new CustomSerializer();
        // One serializer object serves as both key and value serializer, so a single producer
        // close counts two calls.
        BObject producer = producer(broker, "keySerializerType", "CUSTOM", "keySerializer", serializer,
                "valueSerializerType", "CUSTOM", "valueSerializer", serializer);
        ok(producer, "send", str("custom"), str("close"), str("k"), null, null);
        assertNull(ok(producer, "close"));
        assertEquals(2, serializer.closed);
        // Sending after close fails as a ProducerError.
        assertProducerError(call(producer, "send", str("late"), str("close"), null, null, null));
        // The CUSTOM serializer wrote UTF-8 bytes, so a STRING deserializer reads them back as "k"
        // and "custom".
        BMap record = readBack("close", 1, "keyDeserializerType", "STRING", "valueDeserializerType", "STRING")
                .get(0);
        assertEquals(str("k"), field(record, "key"));
        assertEquals(str("custom"), field(record, "value"));
    }

    @Test
    void transactionalSendIsSeenByAReadCommittedConsumer() {
        BObject producer = transactionalProducer("tx-send");
        ok(producer, "send", new ArrayValueImpl(new byte[]{9}), str("tx-send"), null, null, null);
        ok(producer, "close");
        // A read_committed reader sees the record, so its transaction has been committed by the
        // time close returns.
        BMap record = readBack("tx-send", 1, "isolationLevel", "read_committed").get(0);
        assertArrayEquals(new byte[]{9}, ((BArray) field(record, "value")).getBytes());
    }

    @Test
    void commitConsumerCommitsItsPositions() {
        BObject producer = transactionalProducer("tx-commit-consumer");
        // Partition 0 is named so the position and committed offset checked below are on the
        // partition that has data.
        ok(producer, "send", new ArrayValueImpl(new byte[]{1}), str("commit-consumer"), null, 0L, null);
        BObject consumer = consumer("commit-consumer", "topics", strings("commit-consumer"), "isolationLevel",
                "read_committed");
        assertEquals(1, poll(consumer, 1).size());
        ok(producer, "commitConsumer", consumer);
        MapValue<String, Object> partition = partition("commit-consumer", 0);
        Object position = ok(consumer, "getPositionOffset", partition, 5000L);
        // The test compares against the consumer's own position rather than a fixed number;
        // commitConsumer must store exactly that position.
        assertEquals(position, field((BMap) ok(consumer, "getCommittedOffset", partition, 5000L), "offset"));
        ok(consumer, "close", 5000L);
        ok(producer, "close");
    }

    @Test
    void commitConsumerOffsetsCommitsForTheGroup() {
        BObject producer = transactionalProducer("tx-commit-offsets");
        ok(producer, "send", new ArrayValueImpl(new byte[]{1}), str("commit-offsets"), null, 0L, null);
        MapValue<String, Object> partition = partition("commit-offsets", 0);
        // Commits offset 1 for the group "offsets-group". A new consumer of that group, with no
        // subscription, then finds offset 1 as the committed offset.
        ok(producer, "commitConsumerOffsets", array($_init.$type$PartitionOffset,
                record("PartitionOffset", "partition", partition, "offset", 1L)), str("offsets-group"));
        BObject consumer = consumer("offsets-group");
        assertEquals(1L, field((BMap) ok(consumer, "getCommittedOffset", partition, 5000L), "offset"));
        ok(consumer, "close", 5000L);
        ok(producer, "close");
    }

    @Test
    void commitsWithoutTransactionalIdAreProducerErrors() {
        // A producer without a transactionalId fails both commit methods with a ProducerError.
        BObject producer = producer(broker);
        BObject consumer = consumer("no-transactions");
        assertProducerError(call(producer, "commitConsumer", consumer));
        assertProducerError(call(producer, "commitConsumerOffsets", array($_init.$type$PartitionOffset,
                record("PartitionOffset", "partition", partition("none", 0), "offset", 1L)), str("no-transactions")));
        ok(consumer, "close", 5000L);
        ok(producer, "close");
    }

    /**
     * A CUSTOM serializer: a string's UTF-8 bytes. Counts the calls of its close.
     */
    private static final class CustomSerializer extends TestModule.CallerObject {
        /**
         * Incremented once per close call.
         */
        int closed;

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            if (funcName.equals("close")) {
                closed++;
                return null;
            }
            // Every call other than close is treated as serialize. It expects args[0] to be a
            // BString and returns its UTF-8 bytes as a byte array value.
            return new ArrayValueImpl(((BString) args[0]).getValue().getBytes(StandardCharsets.UTF_8));
        }
    }
}
