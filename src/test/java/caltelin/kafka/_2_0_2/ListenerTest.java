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

import static caltelin.kafka._2_0_2.TestModule.create;
import static caltelin.kafka._2_0_2.TestModule.ok;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static caltelin.kafka._2_0_2.TestModule.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A service attached to a Consumer receives the records the module's Producer sends, until the
 * listener stops.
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
        BObject producer = create("Producer", record("ProducerConfiguration", "bootstrapServers",
                broker.bootstrapServers(), "valueSerializerType", "STRING"));
        Service service = new Service();
        ok(consumer, "__attach", service, null);
        ok(consumer, "__start");
        ok(producer, "send", str("one"), str("listener"), null, null, null);
        ok(producer, "send", str("two"), str("listener"), null, null, null);
        long deadline = System.currentTimeMillis() + 30000;
        while (service.values.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(List.of("one", "two"), service.values);
        assertTrue(service.callers.stream().allMatch(caller -> caller == consumer));

        ok(consumer, "__gracefulStop");
        ok(producer, "send", str("three"), str("listener"), null, null, null);
        Thread.sleep(1000);
        assertEquals(List.of("one", "two"), service.values);
        ok(producer, "close");
    }

    /**
     * A service whose onConsumerRecord notes the caller and the values of the records.
     */
    private static class Service extends TestModule.CallerObject {
        final List<Object> callers = new CopyOnWriteArrayList<>();
        final List<String> values = new CopyOnWriteArrayList<>();

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            assertEquals("onConsumerRecord", funcName);
            callers.add(args[0]);
            BArray records = (BArray) args[2];
            for (int i = 0; i < records.size(); i++) {
                values.add(((BMap) records.get(i)).get(str("value")).toString());
            }
            return null;
        }
    }
}
