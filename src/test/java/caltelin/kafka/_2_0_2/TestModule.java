/*
 * Lets tests drive the compiled module from Java without its main. creator runs module init once
 * on a Ballerina scheduler and caches the module's ValueCreator, which record and create use to
 * build records and client objects. call and ok invoke object methods on a fresh strand, passing
 * each argument with a true flag, and ok turns a returned BError into a test failure. poll and
 * producer build on these for broker tests, and CallerObject is a base for Java objects handed to
 * the module.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Joins the module as the program does: module init as main runs it, records from
 * createRecordValue, clients from createObjectValue and methods through call.
 */
final class TestModule {
    /**
     * Null until the first creator call; then set once and shared by every test in the JVM.
     */
    private static ValueCreator creator;

    private TestModule() {
    }

    /**
     * synchronized so that concurrent first calls run module init only once.
     */
    static synchronized ValueCreator creator() {
        if (creator == null) {
            Scheduler scheduler = new Scheduler(false);
            // Schedules the module's init lambda as the function .<init>, with one argument slot,
            // and returns a future that the scheduler fills in.
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue($_init::$lambda$$moduleInit$, null, null, false), null, PredefinedTypes.TYPE_ANY,
                    ".<init>", null);
            future.strand.frames = new Object[100];
            scheduler.start();
            // Init must neither panic nor return a value; a returned error would land in result,
            // so both must be null.
            assertNull(future.panic);
            assertNull(future.result);
            // The key is this module's org/name:version, and it is looked up only after init has
            // run.
            creator = ValueCreator.getValueCreator("caltelin/kafka:2.0.2");
        }
        return creator;
    }

    static Strand strand() {
        // A new strand with every field null is made for each call, so nothing carries over
        // between calls.
        return new Strand(null, null, null, null, null);
    }

    static BString str(String value) {
        return StringUtils.fromString(value);
    }

    /**
     * A record of the module with the given fields set over its defaults: name, value, name, value,
     * and so on. String values become strings.
     */
    static MapValue<String, Object> record(String type, Object... fields) {
        MapValue record = creator().createRecordValue(type);
        // fields is read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            // Only Java Strings are converted, so record("ProducerConfiguration", "clientId", "a",
            // "retryCount", 3L) stores a BString "a" and the Long 3 unchanged.
            Object value = fields[i + 1] instanceof String ? str((String) fields[i + 1]) : fields[i + 1];
            record.put(str((String) fields[i]), value);
        }
        return record;
    }

    /**
     * Polls until count records have come, for at most 30 seconds; fewer fail the test.
     */
    static List<BMap> poll(BObject consumer, int count) {
        List<BMap> records = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30000;
        // An empty batch just loops again; polling stops once count is reached or 30 seconds have
        // passed.
        while (records.size() < count && System.currentTimeMillis() < deadline) {
            // An error returned by poll fails the test at once, through ok.
            BArray batch = (BArray) ok(consumer, "poll", 1000L);
            for (int i = 0; i < batch.size(); i++) {
                records.add((BMap) batch.get(i));
            }
        }
        // Batches are added whole, so an overshoot fails too: with count 3 and batches of 2 and 2,
        // records holds 4.
        assertEquals(count, records.size());
        return records;
    }

    static ArrayValue array(Type elementType, Object... values) {
        return new ArrayValueImpl(values, new BArrayType(elementType, -1, false));
    }

    static ArrayValue strings(String... values) {
        // Each Java String becomes a BString, so every element matches the array's string element
        // type.
        Object[] strings = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = str(values[i]);
        }
        return array(PredefinedTypes.TYPE_STRING, strings);
    }

    /**
     * Creates a Producer or Consumer; a ConsumerError or ProducerError from its init is thrown.
     */
    static BObject create(String type, MapValue<String, Object> config) {
        // Constructor arguments follow the same value, true pairing as call: config, then true.
        return creator().createObjectValue(type, null, null, null, new Object[]{config, true});
    }

    /**
     * A Producer for the broker, with the given fields set.
     */
    static BObject producer(TestBroker broker, Object... fields) {
        // bootstrapServers is placed first, so a bootstrapServers given in fields is put later and
        // wins.
        Object[] all = new Object[fields.length + 2];
        all[0] = "bootstrapServers";
        all[1] = broker.bootstrapServers();
        System.arraycopy(fields, 0, all, 2, fields.length);
        return create("Producer", record("ProducerConfiguration", all));
    }

    /**
     * Calls the method with the given arguments, each supplied.
     */
    static Object call(BObject object, String method, Object... args) {
        // Every argument is followed by true, so call(consumer, "poll", 1000L) passes {1000L,
        // true}; no arguments pass an empty array.
        Object[] pairs = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            pairs[2 * i] = args[i];
            pairs[2 * i + 1] = true;
        }
        return object.call(strand(), method, pairs);
    }

    /**
     * Calls a method whose result must not be an error.
     */
    static Object ok(BObject object, String method, Object... args) {
        Object result = call(object, method, args);
        // Module methods return errors rather than throw them; the error becomes the
        // AssertionError's cause, so its details show in the failure.
        if (result instanceof BError) {
            throw new AssertionError(method + ": " + ((BError) result).getMessage(), (BError) result);
        }
        return result;
    }

    /**
     * An object of the caller's own, such as a service or a serializer: subclasses answer its
     * method calls, and it has no fields or native data.
     */
    abstract static class CallerObject implements BObject {
        /**
         * Field and native data access throw with the requested name, so a failing test shows
         * which member the module tried to use.
         */
        @Override
        public Object get(BString fieldName) {
            throw new UnsupportedOperationException(fieldName.getValue());
        }

        @Override
        public void set(BString fieldName, Object value) {
            throw new UnsupportedOperationException(fieldName.getValue());
        }

        @Override
        public Object getNativeData(String key) {
            throw new UnsupportedOperationException(key);
        }

        @Override
        public void addNativeData(String key, Object data) {
            throw new UnsupportedOperationException(key);
        }

        @Override
        public Type getType() {
            return null;
        }
    }
}
