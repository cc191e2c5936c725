// Does the host program's part, in short: initialises the module as its main does, creates a
// Producer and a Consumer through the module's value creator, sends the given messages and prints
// each one polled back as: topic partition offset value.
// Usage: java -cp <module classpath> example/Example.java <bootstrap servers> <topic> <message>...

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.UUID;

public class Example {
    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(false);
        // The module's init is scheduled as a function so that module-level state exists before
        // any object from the module is created.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue($_init::$lambda$$moduleInit$, null, null, false), null, PredefinedTypes.TYPE_ANY,
                ".<init>", null);
        init.strand.frames = new Object[100];
        scheduler.start();
        // The creator is looked up by the module's org/name:version, after start has run the init.
        ValueCreator creator = ValueCreator.getValueCreator("caltelin/kafka:2.0.2");

        MapValue consumerConfig = creator.createRecordValue("ConsumerConfiguration");
        consumerConfig.put(str("bootstrapServers"), str(args[0]));
        // A random group id means each run starts with no committed offsets, so offsetReset
        // earliest makes the consumer read the topic from its start.
        consumerConfig.put(str("groupId"), str("example-" + UUID.randomUUID()));
        // An open string[] that holds the one topic. Because topics is set, the Consumer's init
        // subscribes to it.
        consumerConfig.put(str("topics"), new ArrayValueImpl(new Object[]{str(args[1])},
                new BArrayType(PredefinedTypes.TYPE_STRING, -1, false)));
        consumerConfig.put(str("offsetReset"), str("earliest"));
        consumerConfig.put(str("valueDeserializerType"), str("STRING"));
        // Constructor arguments come as (value, supplied) pairs, so the configuration is followed
        // by true.
        BObject consumer = creator.createObjectValue("Consumer", scheduler, null, null,
                new Object[]{consumerConfig, true});
        MapValue producerConfig = creator.createRecordValue("ProducerConfiguration");
        producerConfig.put(str("bootstrapServers"), str(args[0]));
        producerConfig.put(str("valueSerializerType"), str("STRING"));
        BObject producer = creator.createObjectValue("Producer", scheduler, null, null,
                new Object[]{producerConfig, true});

        // A strand with no parent carries the object calls below.
        Strand strand = new Strand(null, null, scheduler, null, null);
        for (int i = 2; i < args.length; i++) {
            // send takes five (value, supplied) pairs. Only the message and the topic are
            // supplied, and the other three go in as (null, false).
            check(producer.call(strand, "send", str(args[i]), true, str(args[1]), true, null, false, null, false,
                    null, false));
        }
        int received = 0;
        // The loop ends when every sent message has been received or 30000 ms have passed,
        // whichever comes first.
        long deadline = System.currentTimeMillis() + 30000;
        // Example: with three messages args.length - 2 is 3, so polling stops once received
        // reaches 3.
        while (received < args.length - 2 && System.currentTimeMillis() < deadline) {
            // poll's timeout goes in as a long, followed by its supplied flag.
            BArray records = (BArray) check(consumer.call(strand, "poll", 1000L, true));
            for (int i = 0; i < records.size(); i++, received++) {
                BMap record = (BMap) records.get(i);
                System.out.println(record.get(str("topic")) + " " + record.get(str("partition")) + " "
                        + record.get(str("offset")) + " " + record.get(str("value")));
            }
        }
        // Passing (-1L, false) means the close timeout is omitted.
        check(consumer.call(strand, "close", -1L, false));
        check(producer.call(strand, "close"));
    }

    private static BString str(String value) {
        return StringUtils.fromString(value);
    }

    /**
     * A returned BError is thrown, so main stops at the first failing call. Any other result is
     * passed back unchanged.
     */
    private static Object check(Object result) {
        if (result instanceof BError) {
            throw (BError) result;
        }
        return result;
    }
}
