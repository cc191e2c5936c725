/*
 * Exercises the module's CUSTOM and AVRO serialization end to end. A shared broker and an
 * in-process schema registry HTTP server are started once. A Producer built by TestModule.producer
 * sends, and a Consumer built by consumer() reads the topic from its start. CUSTOM uses one
 * Reverser object in all four serializer and deserializer roles, and AVRO sends AvroRecord values
 * whose decoded fields and runtime types are checked. Error tests check that a record not fitting
 * its schema, or an unreachable registry, comes back as a ProducerError from send or a
 * ConsumerError from poll.
 */
package caltelin.kafka._2_0_2;

import com.sun.net.httpserver.HttpServer;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import schemaregistry.SchemaRegistry;

import java.nio.charset.StandardCharsets;
import java.util.List;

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
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * CUSTOM and AVRO keys and values, sent by the module's Producer and polled by its Consumer; AVRO
 * through the schema registry stand-in.
 */
class SerdesTest {
    /**
     * Uses each Avro primitive the test maps (string, int, long, float, double, boolean, bytes)
     * plus a nested record. pages is an Avro int, yet book passes a long and reads 300L back.
     */
    private static final String BOOK_SCHEMA = "{\"type\": \"record\", \"name\": \"Book\", \"fields\": ["
            + "{\"name\": \"title\", \"type\": \"string\"}, {\"name\": \"pages\", \"type\": \"int\"},"
            + "{\"name\": \"isbn\", \"type\": \"long\"}, {\"name\": \"rating\", \"type\": \"float\"},"
            + "{\"name\": \"price\", \"type\": \"double\"}, {\"name\": \"inPrint\", \"type\": \"boolean\"},"
            + "{\"name\": \"cover\", \"type\": \"bytes\"}, {\"name\": \"author\", \"type\": {\"type\": \"record\","
            + " \"name\": \"Author\", \"fields\": [{\"name\": \"name\", \"type\": \"string\"}]}}]}";
    /**
     * Uses the complex types: a nullable union defaulting to null, an array of strings, an enum, a
     * map of long, and a fixed of size 2 that item fills with exactly two bytes.
     */
    private static final String ITEM_SCHEMA = "{\"type\": \"record\", \"name\": \"Item\", \"fields\": ["
            + "{\"name\": \"name\", \"type\": \"string\"},"
            + "{\"name\": \"note\", \"type\": [\"null\", \"string\"], \"default\": null},"
            + "{\"name\": \"tags\", \"type\": {\"type\": \"array\", \"items\": \"string\"}},"
            + "{\"name\": \"size\", \"type\": {\"type\": \"enum\", \"name\": \"Size\","
            + " \"symbols\": [\"S\", \"M\", \"L\"]}},"
            + "{\"name\": \"attrs\", \"type\": {\"type\": \"map\", \"values\": \"long\"}},"
            + "{\"name\": \"code\", \"type\": {\"type\": \"fixed\", \"name\": \"Code\", \"size\": 2}}]}";

    private static TestBroker broker;
    private static HttpServer registry;
    private static String registryUrl;

    @BeforeAll
    static void start() throws Exception {
        broker = new TestBroker();
        // Port 0 lets the system choose a free port, so the URL is built from the port actually
        // bound.
        registry = SchemaRegistry.start(0);
        registryUrl = "http://127.0.0.1:" + registry.getAddress().getPort();
    }

    @AfterAll
    static void stop() throws Exception {
        // A delay of 0 stops the registry without waiting for open exchanges.
        registry.stop(0);
        broker.close();
    }

    /**
     * A Consumer of the topic, reading it from its start, with the given fields set.
     */
    private static BObject consumer(String topic, Object... fields) {
        // The four fixed name/value pairs take slots 0 to 7, and the caller's pairs follow from
        // slot 8.
        Object[] all = new Object[fields.length + 8];
        // The group is topic + "-reader", so consumers of one topic share a group. That is how the
        // second consumer in the unreachable-registry test resumes where the first one stopped.
        System.arraycopy(new Object[]{"bootstrapServers", broker.bootstrapServers(), "groupId", topic + "-reader",
                "offsetReset", "earliest", "topics", strings(topic)}, 0, all, 0, 8);
        System.arraycopy(fields, 0, all, 8, fields.length);
        return create("Consumer", record("ConsumerConfiguration", all));
    }

    /**
     * Polls until a record or an error comes, for at most 30 seconds: the record, or the error.
     */
    private static Object pollOne(BObject consumer) {
        // Polls in one-second calls until the 30-second deadline. An empty batch retries, and an
        // error ends the loop and is returned, not thrown, so callers can assert on it.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            Object result = call(consumer, "poll", 1000L);
            if (result instanceof BError) {
                return result;
            } else if (((BArray) result).size() > 0) {
                return ((BArray) result).get(0);
            }
        }
        // Reached only when every poll within the 30 seconds returned an empty batch.
        throw new AssertionError("nothing polled");
    }

    private static Object field(Object record, String name) {
        return ((BMap) record).get(str(name));
    }

    private static void assertError(Type errorType, Object result) {
        // The message supplier runs only when the check fails.
        assertTrue(result instanceof BError, () -> "not an error: " + result);
        assertEquals(errorType, ((BError) result).getType());
    }

    /**
     * pages is an Object so a test can pass a value of the wrong type, such as str("many"). The
     * cover bytes include 255 to check that the top unsigned byte value survives.
     */
    private static MapValue<String, Object> book(Object pages) {
        return record("AvroRecord", "schemaString", BOOK_SCHEMA, "dataRecord", record("AvroGenericRecord",
                "title", "Streams", "pages", pages, "isbn", 9780000000001L, "rating", 4.5, "price", 12.99,
                "inPrint", true, "cover", new ArrayValueImpl(new byte[]{1, 2, (byte) 255}),
                "author", record("AvroGenericRecord", "name", "Ann")));
    }

    /**
     * A null note still sets the key with a nil value, and assertItem expects the key present
     * after the round trip either way.
     */
    private static MapValue<String, Object> item(String note) {
        return record("AvroRecord", "schemaString", ITEM_SCHEMA, "dataRecord", record("AvroGenericRecord",
                "name", "cup", "note", note, "tags", strings("kitchen", "gift"), "size", "M",
                "attrs", record("AvroGenericRecord", "w", 3L), "code", new ArrayValueImpl(new byte[]{7, 9})));
    }

    private static void assertItem(Object value, Object note) {
        assertEquals(str("cup"), field(value, "name"));
        assertEquals(note, field(value, "note"));
        assertTrue(((BMap) value).containsKey(str("note")));
        // Runtime types are checked, not just values: the array must decode as string[] and the
        // map as map<int>, the module's type for an Avro long.
        assertEquals("string[]", TypeChecker.getType(field(value, "tags")).getName());
        // The arrays are separate BArray instances, so they are compared through their string
        // forms.
        assertEquals(strings("kitchen", "gift").toString(), field(value, "tags").toString());
        assertEquals(str("M"), field(value, "size"));
        assertEquals(3L, field(field(value, "attrs"), "w"));
        assertEquals("map<int>", TypeChecker.getType(field(value, "attrs")).getName());
        assertArrayEquals(new byte[]{7, 9}, ((BArray) field(value, "code")).getBytes());
    }

    @Test
    void customObjectsSerializeDeserializeAndClose() {
        // One instance fills all four roles, so its closed counter sums the close calls from every
        // role.
        Reverser reverser = new Reverser();
        BObject producer = producer(broker, "keySerializerType", "CUSTOM", "keySerializer", reverser,
                "valueSerializerType", "CUSTOM", "valueSerializer", reverser);
        ok(producer, "send", str("value"), str("custom"), str("key"), null, null);
        ok(producer, "close");
        BObject consumer = consumer("custom", "keyDeserializerType", "CUSTOM", "keyDeserializer", reverser,
                "valueDeserializerType", "CUSTOM", "valueDeserializer", reverser);
        Object record = pollOne(consumer);
        // Each side reverses, so the strings come back as sent only when both objects were used.
        assertEquals(str("key"), field(record, "key"));
        assertEquals(str("value"), field(record, "value"));
        // Reset so only the calls made by the consumer's close are counted, since the producer's
        // close may already have counted some.
        reverser.closed = 0;
        ok(consumer, "close", 5000L);
        // Two calls: one each for the key and value deserializer, both this Reverser.
        assertEquals(2, reverser.closed);
    }

    @Test
    void avroRecordGoesThroughTheRegistry() {
        BObject producer = producer(broker, "valueSerializerType", "AVRO", "schemaRegistryUrl", registryUrl);
        // The records are read back by index in send order: 0 is the book, 1 the item with a note,
        // 2 the item with a nil note.
        ok(producer, "send", book(300L), str("avro"), null, null, null);
        // Unions, arrays, enums, maps and fixed, once with a nullable field set and once nil.
        ok(producer, "send", item("blue"), str("avro"), null, null, null);
        ok(producer, "send", item(null), str("avro"), null, null, null);
        ok(producer, "close");
        BObject consumer = consumer("avro", "valueDeserializerType", "AVRO", "schemaRegistryUrl", registryUrl);
        // Collects three records before the checks below.
        List<BMap> records = poll(consumer, 3);
        ok(consumer, "close", 5000L);
        assertItem(field(records.get(1), "value"), str("blue"));
        assertItem(field(records.get(2), "value"), null);
        Object value = field(records.get(0), "value");
        assertEquals(str("Streams"), field(value, "title"));
        assertEquals(300L, field(value, "pages"));
        assertEquals(9780000000001L, field(value, "isbn"));
        // 4.5 is exactly representable as a float, so the Avro float field still equals the double
        // 4.5 after decoding. price, a value like 12.99, uses an Avro double.
        assertEquals(4.5, field(value, "rating"));
        assertEquals(12.99, field(value, "price"));
        assertEquals(true, field(value, "inPrint"));
        assertArrayEquals(new byte[]{1, 2, (byte) 255}, ((BArray) field(value, "cover")).getBytes());
        assertEquals(str("Ann"), field(field(value, "author"), "name"));
    }

    @Test
    void dataRecordNotFittingItsSchemaIsAProducerError() {
        BObject producer = producer(broker, "valueSerializerType", "AVRO", "schemaRegistryUrl", registryUrl);
        // A string for the int field pages makes the send fail, and the message names the field
        // path Book.pages.
        Object result = call(producer, "send", book(str("many")), str("avro-mismatch"), null, null, null);
        assertError($_init.$type$ProducerError, result);
        assertTrue(((BError) result).getMessage().contains("Book.pages"), ((BError) result).getMessage());
        ok(producer, "close");
    }

    @Test
    void unreachableRegistryIsAnErrorOnSendAndPoll() throws Exception {
        // freePort gives a port with nothing listening, so requests to this URL cannot connect.
        String deadUrl = "http://127.0.0.1:" + TestBroker.freePort();
        BObject producer = producer(broker, "valueSerializerType", "AVRO", "schemaRegistryUrl", deadUrl);
        // With no schema registry reachable, send returns a ProducerError.
        assertError($_init.$type$ProducerError, call(producer, "send", book(1L), str("avro-dead"), null, null, null));
        ok(producer, "close");
        // The record itself is fine; only its schema cannot be fetched.
        producer = producer(broker, "valueSerializerType", "AVRO", "schemaRegistryUrl", registryUrl);
        // The same topic is sent to with the working registry, so a valid record exists for the
        // consumer steps below.
        ok(producer, "send", book(1L), str("avro-dead"), null, null, null);
        ok(producer, "close");
        BObject consumer = consumer("avro-dead", "valueDeserializerType", "AVRO", "schemaRegistryUrl", deadUrl);
        // Decoding needs the registry, so the poll returns a ConsumerError instead of the record.
        assertError($_init.$type$ConsumerError, pollOne(consumer));
        ok(consumer, "close", 5000L);
        // The record that could not be read is not skipped: the group reads it once the registry answers.
        consumer = consumer("avro-dead", "valueDeserializerType", "AVRO", "schemaRegistryUrl", registryUrl);
        // The value from book(1L) arrives, so its pages field reads 1L.
        assertEquals(1L, field(field(pollOne(consumer), "value"), "pages"));
        ok(consumer, "close", 5000L);
    }

    /**
     * A CUSTOM serializer and deserializer: a string as the UTF-8 bytes of its reverse, and back.
     * Counts the calls of its close.
     */
    private static final class Reverser extends TestModule.CallerObject {
        /**
         * Counts every call that is neither serialize nor deserialize, which includes close.
         */
        int closed;

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            // Dispatches on the function name the module calls on a CUSTOM object.
            switch (funcName) {
                case "serialize":
                    // Reverses before encoding, for example "key" is sent as the UTF-8 bytes of
                    // "yek". deserialize decodes and reverses again, which restores "key".
                    String text = reverse(((BString) args[0]).getValue());
                    return new ArrayValueImpl(text.getBytes(StandardCharsets.UTF_8));
                case "deserialize":
                    return str(reverse(new String(((BArray) args[0]).getBytes(), StandardCharsets.UTF_8)));
                // Any other name, including close, increments the counter and returns nil.
                default:
                    closed++;
                    return null;
            }
        }

        private static String reverse(String text) {
            return new StringBuilder(text).reverse().toString();
        }
    }
}
