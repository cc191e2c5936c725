/*
 * Exercises the module's Consumer against one broker that the whole class shares. Test data goes
 * in through a plain byte-array KafkaProducer, and each Consumer method is invoked by name through
 * TestModule's ok, call and poll helpers. The broker and producer are static and shared, so each
 * test uses its own topic and group names to keep records and committed offsets from leaking
 * between tests. Small helpers build the TopicPartition and PartitionOffset record arguments, and
 * reduce returned arrays to sets or maps of strings so results compare without regard to order.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.DoubleSerializer;
import org.apache.kafka.common.serialization.LongSerializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.management.ObjectName;

import static caltelin.kafka._2_0_2.TestModule.array;
import static caltelin.kafka._2_0_2.TestModule.call;
import static caltelin.kafka._2_0_2.TestModule.create;
import static caltelin.kafka._2_0_2.TestModule.ok;
import static caltelin.kafka._2_0_2.TestModule.poll;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static caltelin.kafka._2_0_2.TestModule.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Consumer's client methods, through call, against an in-process broker. Test data is sent
 * with a plain Kafka producer.
 */
class ConsumerTest {
    /**
     * Created once before any test and closed after all of them; every test reads and writes
     * through this one broker.
     */
    private static TestBroker broker;
    private static KafkaProducer<byte[], byte[]> producer;

    @BeforeAll
    static void startBroker() throws Exception {
        broker = new TestBroker();
        // Built after the broker because it needs the broker's address. It sends raw bytes, so
        // each test serializes its own keys and values.
        producer = new KafkaProducer<>(Map.of(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, broker.bootstrapServers()),
                new ByteArraySerializer(), new ByteArraySerializer());
    }

    @AfterAll
    static void stopBroker() throws Exception {
        // Closed in the reverse order of creation.
        producer.close();
        broker.close();
    }

    @Test
    void createSubscribesToTopicsAndThrowsARejectedConfiguration() throws Exception {
        // The two records are written before the consumer exists. The consumer still reads them
        // because consumer() sets offsetReset to earliest and the group "create" has no committed
        // offset.
        send("create", 0, "a", "b");
        BObject consumer = consumer("create", "topics", strings("create"));
        assertEquals(Set.of("create"), names(ok(consumer, "getSubscription")));
        assertEquals(2, poll(consumer, 2).size());
        ok(consumer, "close", -1L);

        // A bootstrapServers value that the client refuses makes create throw a BError rather than
        // return one. Its type is the one held in $_init.$type$ConsumerError, and its message
        // names the bootstrap.servers property.
        BError error = assertThrows(BError.class,
                () -> create("Consumer", record("ConsumerConfiguration", "bootstrapServers", "")));
        assertSame($_init.$type$ConsumerError, error.getType());
        assertTrue(error.getMessage().contains("bootstrap.servers"), error.getMessage());
        // Subscribing needs a group: the refused Consumer's connection is closed, not left behind.
        assertThrows(BError.class, () -> create("Consumer", record("ConsumerConfiguration", "bootstrapServers",
                broker.bootstrapServers(), "clientId", "groupless", "autoCommit", false, "topics", strings("create"))));
        // An open Kafka consumer registers an app-info MBean under its client id. The absence of
        // one for "groupless" shows that the refused client was closed.
        assertFalse(ManagementFactory.getPlatformMBeanServer().isRegistered(
                new ObjectName("kafka.consumer:type=app-info,id=groupless")));
    }

    /**
     * Keys and values are read by the deserializer types; each record carries its place and time.
     */
    @Test
    void pollReadsRecordsByDeserializerType() throws Exception {
        // Each row holds a deserializer type, a matching Kafka serializer and two sample values.
        // INT is written with LongSerializer and FLOAT with DoubleSerializer. The value "välue" is
        // not ASCII, so the STRING case also checks UTF-8 decoding, which is StringSerializer's
        // default.
        Object[][] cases = {
                {"BYTE_ARRAY", new ByteArraySerializer(), new byte[]{1}, new byte[]{2, (byte) 255}},
                {"STRING", new StringSerializer(), "key", "välue"},
                {"INT", new LongSerializer(), 7L, -8L},
                {"FLOAT", new DoubleSerializer(), 1.5, -2.25}};
        for (Object[] c : cases) {
            String topic = "poll-" + c[0];
            @SuppressWarnings("unchecked")
            Serializer<Object> serializer = (Serializer<Object>) c[1];
            for (int i = 0; i < 2; i++) {
                // Record i takes key c[2+i] and value c[3-i]. Record 0 has key c[2] and value
                // c[3], and record 1 swaps them, so a key read back as the value would fail.
                // Partition 0 and timestamps 1000 and 1001 are explicit, and get() blocks until
                // the broker has stored the record.
                producer.send(new ProducerRecord<>(topic, 0, 1000L + i, serializer.serialize(topic, c[2 + i]),
                        serializer.serialize(topic, c[3 - i]))).get();
            }
            BObject consumer = consumer(topic, "topics", strings(topic), "keyDeserializerType", c[0],
                    "valueDeserializerType", c[0]);
            List<BMap> records = poll(consumer, 2);
            for (int i = 0; i < 2; i++) {
                BMap record = records.get(i);
                assertValue(c[2 + i], record.get(str("key")));
                assertValue(c[3 - i], record.get(str("value")));
                // Each type writes to a fresh topic, so the two records sit at offsets 0 and 1.
                assertEquals((long) i, record.get(str("offset")));
                assertEquals(0L, record.get(str("partition")));
                assertEquals(1000L + i, record.get(str("timestamp")));
                assertEquals(str(topic), record.get(str("topic")));
            }
            ok(consumer, "close", -1L);
        }
    }

    /**
     * The rebalance functions get the consumer and the partitions; a pattern subscribes to the
     * topics that match it.
     */
    @Test
    void subscriptionsFollowTheGroup() throws Exception {
        send("subs-a", 0, "a1", "a2");
        send("subs-b", 0, "b1");
        BObject consumer = consumer("subs");
        List<Object> calls = new ArrayList<>();
        // Each rebalance function appends its name, the consumer and its partition set to calls
        // when it runs.
        ok(consumer, "subscribeWithPartitionRebalance", strings("subs-a"), rebalanceFunction("revoked", calls),
                rebalanceFunction("assigned", calls));
        poll(consumer, 2);
        // Joining the group during poll produced exactly one call, and it was the assigned
        // function with subs-a-0; the revoked function did not run on this first assignment.
        assertEquals(List.of(List.of("assigned", consumer, Set.of("subs-a-0"))), calls);
        assertEquals(Set.of("subs-a"), names(ok(consumer, "getSubscription")));

        ok(consumer, "unsubscribe");
        // Unsubscribing runs the revoked function for the partition that had been assigned, before
        // the call returns.
        assertEquals(List.of("revoked", consumer, Set.of("subs-a-0")), calls.get(calls.size() - 1));
        assertEquals(Set.of(), names(ok(consumer, "getSubscription")));

        // Other tests share the broker, so the topic list may hold more names; only the presence
        // of both subs topics is checked.
        assertTrue(names(ok(consumer, "getAvailableTopics", 10000L)).containsAll(Set.of("subs-a", "subs-b")));
        assertEquals(Set.of("subs-b-0"), partitions(ok(consumer, "getTopicPartitions", str("subs-b"), -1L)));
        ok(consumer, "subscribeToPattern", str("subs-.*"));
        // A pattern subscription only takes in matching topics once the client refreshes its
        // metadata. Short polls drive the client until both topics appear or 30 seconds pass, and
        // the assertion below reports a timeout.
        long deadline = System.currentTimeMillis() + 30000;
        while (names(ok(consumer, "getSubscription")).size() < 2 && System.currentTimeMillis() < deadline) {
            ok(consumer, "poll", 200L);
        }
        assertEquals(Set.of("subs-a", "subs-b"), names(ok(consumer, "getSubscription")));
        ok(consumer, "close", -1L);
    }

    /**
     * Paused partitions of the assignment are not fetched until resumed.
     */
    @Test
    void assignedPartitionsPauseAndResume() throws Exception {
        try (Admin admin = Admin.create(Map.of(AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG,
                broker.bootstrapServers()))) {
            // The topic is created with two partitions before anything is sent, because the sends
            // below name partition 1. The try-with-resources closes the admin client.
            admin.createTopics(List.of(new NewTopic("assign", 2, (short) 1))).all().get();
        }
        send("assign", 0, "p0-1", "p0-2");
        send("assign", 1, "p1-1", "p1-2");
        BObject consumer = consumer("assign");
        BArray both = array($_init.$type$TopicPartition, partition("assign", 0), partition("assign", 1));
        // Manual assignment, so no group rebalance takes place.
        ok(consumer, "assign", both);
        assertEquals(Set.of("assign-0", "assign-1"), partitions(ok(consumer, "getAssignment")));
        ok(consumer, "pause", array($_init.$type$TopicPartition, partition("assign", 0)));
        assertEquals(Set.of("assign-0"), partitions(ok(consumer, "getPausedPartitions")));
        // With assign-0 paused, the two records returned must both come from partition 1.
        for (BMap record : poll(consumer, 2)) {
            assertEquals(1L, record.get(str("partition")));
        }
        // Partition 1 has no more data and partition 0 is still paused, so a 500 ms poll returns
        // an empty array.
        assertEquals(0, ((BArray) ok(consumer, "poll", 500L)).size());
        ok(consumer, "resume", both);
        assertEquals(Set.of(), partitions(ok(consumer, "getPausedPartitions")));
        for (BMap record : poll(consumer, 2)) {
            assertEquals(0L, record.get(str("partition")));
        }
        ok(consumer, "close", -1L);
    }

    @Test
    void offsetsAreReadCommittedAndSought() throws Exception {
        send("offsets", 0, "r0", "r1", "r2");
        // With autoCommit false, the committed offset changes only through the explicit commits
        // below.
        BObject consumer = consumer("offsets", "autoCommit", false);
        MapValue<String, Object> tp = partition("offsets", 0);
        BArray partitions = array($_init.$type$TopicPartition, tp);
        ok(consumer, "assign", partitions);
        // Nothing has been committed yet, so the result is null rather than a record.
        assertNull(ok(consumer, "getCommittedOffset", tp, 10000L));
        assertEquals(Map.of("offsets-0", 0L), offsets(ok(consumer, "getBeginningOffsets", partitions, 10000L)));
        // Three records r0 to r2 give beginning offset 0 and end offset 3, the offset the next
        // write will take.
        assertEquals(Map.of("offsets-0", 3L), offsets(ok(consumer, "getEndOffsets", partitions, -1L)));

        poll(consumer, 3);
        assertEquals(3L, ok(consumer, "getPositionOffset", tp, -1L));
        // commit stores the current position of 3. commitOffset then stores 2, which is lower than
        // the position, and replaces it.
        ok(consumer, "commit");
        assertEquals(3L, ((BMap) ok(consumer, "getCommittedOffset", tp, -1L)).get(str("offset")));
        ok(consumer, "commitOffset", array($_init.$type$PartitionOffset, offset(tp, 2L)), 10000L);
        assertEquals(2L, ((BMap) ok(consumer, "getCommittedOffset", tp, -1L)).get(str("offset")));

        ok(consumer, "seek", offset(tp, 1L));
        // After seeking to 1, the next two records are at offsets 1 and 2.
        assertEquals(1L, poll(consumer, 2).get(0).get(str("offset")));
        ok(consumer, "seekToBeginning", partitions);
        assertEquals(0L, ok(consumer, "getPositionOffset", tp, 10000L));
        ok(consumer, "seekToEnd", partitions);
        assertEquals(3L, ok(consumer, "getPositionOffset", tp, -1L));
        ok(consumer, "close", -1L);
    }

    /**
     * A closed consumer fails; connect gives it a new client that works.
     */
    @Test
    void connectReopensAClosedConsumer() throws Exception {
        send("connect", 0, "c1", "c2");
        BObject consumer = consumer("connect");
        ok(consumer, "close", 5000L);
        // Once closed, poll returns a BError as its result; call returns it instead of throwing.
        assertInstanceOf(BError.class, call(consumer, "poll", 100L));
        // connect gives the object a new client. This consumer was created without topics, so it
        // must subscribe before it can poll.
        ok(consumer, "connect");
        ok(consumer, "subscribe", strings("connect"));
        assertEquals(2, poll(consumer, 2).size());
        ok(consumer, "close", -1L);
    }

    @Test
    void pollWithNeitherSubscriptionNorAssignmentIsAConsumerError() throws Exception {
        BObject consumer = consumer("nothing");
        // No topics and no assignment, so poll returns a ConsumerError whose message says the
        // consumer is not subscribed.
        BError error = assertInstanceOf(BError.class, call(consumer, "poll", 100L));
        assertSame($_init.$type$ConsumerError, error.getType());
        assertTrue(error.getMessage().contains("not subscribed"), error.getMessage());
        ok(consumer, "close", -1L);
    }

    /**
     * A Consumer of the broker in the given group, reading from the earliest offset, with the given
     * configuration fields.
     */
    private static BObject consumer(String group, Object... fields) {
        // The first six slots hold the fixed name-value pairs, and the caller's fields follow, so
        // the array has fields.length + 6 elements.
        Object[] all = new Object[fields.length + 6];
        System.arraycopy(new Object[]{"bootstrapServers", broker.bootstrapServers(), "groupId", group, "offsetReset",
                "earliest"}, 0, all, 0, 6);
        System.arraycopy(fields, 0, all, 6, fields.length);
        return create("Consumer", record("ConsumerConfiguration", all));
    }

    private static void send(String topic, int partition, String... values) throws Exception {
        for (String value : values) {
            // The key is null and the partition explicit. The value is encoded with the platform
            // default charset, and get() waits for the broker to acknowledge the write.
            producer.send(new ProducerRecord<>(topic, partition, null, value.getBytes())).get();
        }
    }

    /**
     * A function value that notes its name, the consumer and the partitions it is called with.
     */
    private static FPValue rebalanceFunction(String name, List<Object> calls) {
        return new FPValue(args -> {
            // The function is called with the consumer at args[1] and the partition array at
            // args[3]. The partitions are copied into a set at the moment of the call.
            calls.add(List.of(name, args[1], partitions(args[3])));
            return null;
        }, null, name, false);
    }

    private static MapValue<String, Object> partition(String topic, long partition) {
        return record("TopicPartition", "topic", topic, "partition", partition);
    }

    private static MapValue<String, Object> offset(MapValue<String, Object> partition, long offset) {
        return record("PartitionOffset", "partition", partition, "offset", offset);
    }

    private static Set<String> names(Object array) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < ((BArray) array).size(); i++) {
            // Each element is reduced to its toString(), which for topic names is the name itself.
            names.add(((BArray) array).get(i).toString());
        }
        return names;
    }

    /**
     * TopicPartition records as topic-partition.
     */
    private static Set<String> partitions(Object array) {
        Set<String> partitions = new HashSet<>();
        for (int i = 0; i < ((BArray) array).size(); i++) {
            // Each element goes through name(); for example, topic offsets with partition 0L gives
            // "offsets-0".
            partitions.add(name((BMap) ((BArray) array).get(i)));
        }
        return partitions;
    }

    private static Map<String, Long> offsets(Object array) {
        // Requires exactly one element and returns a one-entry map from its topic-partition name
        // to its Long offset.
        BMap offset = (BMap) ((BArray) array).get(0);
        assertEquals(1, ((BArray) array).size());
        return Map.of(name((BMap) offset.get(str("partition"))), (Long) offset.get(str("offset")));
    }

    private static String name(BMap partition) {
        return partition.get(str("topic")) + "-" + partition.get(str("partition"));
    }

    private static void assertValue(Object expected, Object actual) {
        // Byte arrays come back as BArray and strings as BString, so both are unwrapped to Java
        // values. Long and Double values stay as they are. deepEquals then compares byte arrays by
        // content.
        Object value = actual instanceof BArray ? ((BArray) actual).getBytes()
                : actual instanceof BString ? ((BString) actual).getValue() : actual;
        assertTrue(Objects.deepEquals(expected, value), expected + " != " + value);
    }
}
