/*
 * Runs the Consumer as a listener. A test Service is attached and started, records are sent
 * through the module's Producer, and the test waits until the service has seen them. The consumer
 * polls every 20 ms with a 200 ms poll timeout and reads values as strings. The Service lists are
 * copy-on-write because the service is called while the test thread reads them.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static caltelin.kafka._2_0_2.TestModule.create;
import static caltelin.kafka._2_0_2.TestModule.ok;
import static caltelin.kafka._2_0_2.TestModule.producer;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static caltelin.kafka._2_0_2.TestModule.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A service attached to a Consumer receives the records the module's Producer sends, until the
 * listener stops, a panic of the service included.
 */
class ListenerTest {
    private static TestBroker broker;

    @BeforeAll
    static void startBroker() throws Exception {
        broker = new TestBroker();
    }

    @AfterAll
    static void stopBroker() throws Exception {
        broker.close();
    }

    @Test
    void attachedServiceReceivesRecordsUntilStopped() throws Exception {
        BObject consumer = create("Consumer", record("ConsumerConfiguration", "bootstrapServers",
                broker.bootstrapServers(), "groupId", "listener", "topics", strings("listener"), "offsetReset",
                "earliest", "valueDeserializerType", "STRING", "pollingTimeoutInMillis", 200L,
                "pollingIntervalInMillis", 20L));
        BObject producer = producer(broker, "valueSerializerType", "STRING");
        Service service = new Service();
        // Attach comes before start. The second attach argument is null.
        ok(consumer, "__attach", service, null);
        ok(consumer, "__start");
        // The send arguments are value, topic, key, partition and timestamp. The last three are
        // null, so the client chooses the partition and time.
        ok(producer, "send", str("one"), str("listener"), null, null, null);
        ok(producer, "send", str("two"), str("listener"), null, null, null);
        // await does not fail by itself when time runs out; the equality check after it reports a
        // missing record.
        await(() -> service.values.size() == 2);
        assertEquals(List.of("one", "two"), service.values);
        assertTrue(service.callers.stream().allMatch(caller -> caller == consumer));
        // A panic of the service leaves the listener polling.
        ok(producer, "send", str("panic"), str("listener"), null, null, null);
        // The panicking record is noted in callers but never reaches values, so the wait counts
        // callers to know the call happened.
        await(() -> service.callers.size() == 3);
        ok(producer, "send", str("three"), str("listener"), null, null, null);
        await(() -> service.values.size() == 3);
        assertEquals(List.of("one", "two", "three"), service.values);

        ok(consumer, "__gracefulStop");
        ok(producer, "send", str("four"), str("listener"), null, null, null);
        // After the graceful stop, the test sleeps a second and confirms that the "four" record
        // was never delivered.
        Thread.sleep(1000);
        assertEquals(List.of("one", "two", "three"), service.values);
        ok(producer, "close");
    }

    /**
     * Checks the condition every 50 ms for up to 30 seconds, then returns whether or not it held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    /**
     * A service whose onConsumerRecord notes the caller and the values of the records, and panics at
     * the value "panic".
     */
    private static class Service extends TestModule.CallerObject {
        final List<Object> callers = new CopyOnWriteArrayList<>();
        final List<String> values = new CopyOnWriteArrayList<>();

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            // Only onConsumerRecord is expected. The caller is at args[0] and the record array at
            // args[2].
            assertEquals("onConsumerRecord", funcName);
            callers.add(args[0]);
            BArray records = (BArray) args[2];
            for (int i = 0; i < records.size(); i++) {
                String value = ((BMap) records.get(i)).get(str("value")).toString();
                if (value.equals("panic")) {
                    // Throwing here stands for a service panic.
                    throw new IllegalStateException("no value may be panic");
                }
                values.add(value);
            }
            return null;
        }
    }
}
