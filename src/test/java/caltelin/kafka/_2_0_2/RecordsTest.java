/*
 * Checks the module's record values at the Java level. Each named record type is built through the
 * module's value creator and compared by reflection against the type constant on $_init, and the
 * configuration records are checked for their field defaults. Further tests cover a type
 * descriptor that applies explicit entries over the defaults, the refusal to remove a required
 * field or clear a record, and how an absent optional field affects get, containsKey, size and
 * getKeys.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.util.exceptions.BLangRuntimeException;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.junit.jupiter.api.Test;

import java.util.List;

import static caltelin.kafka._2_0_2.TestModule.creator;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RecordsTest {

    /**
     * Every record type comes from the module's value creator with its type and its defaults.
     */
    @Test
    void recordsCarryTheirDefaults() throws Exception {
        // Each name must be both a record the creator knows and a public static field "$type$" +
        // name on $_init. An unknown name already throws at createRecordValue, as the last
        // assertion shows for "Consumer".
        for (String name : List.of("PartitionOffset", "TopicPartition", "SecureSocket", "KeyStore", "TrustStore",
                "Protocols", "AuthenticationConfiguration", "ConsumerConfiguration", "ConsumerRecord",
                "AvroGenericRecord", "ProducerConfiguration", "AvroRecord")) {
            MapValue<String, Object> record = creator().createRecordValue(name);
            // get(null) reads the static field reflectively, and the record's runtime type must
            // equal that published type object.
            assertEquals($_init.class.getField("$type$" + name).get(null), record.getType());
        }
        // No name/value pairs are passed, so every value read below comes from the record's own
        // defaults.
        MapValue<String, Object> consumer = record("ConsumerConfiguration");
        assertEquals(str("BYTE_ARRAY"), consumer.get(str("keyDeserializerType")));
        assertEquals(str("BYTE_ARRAY"), consumer.get(str("valueDeserializerType")));
        // Boolean fields come back boxed and compare to plain true or false, while string fields
        // are BString values and need str().
        assertEquals(true, consumer.get(str("autoCommit")));
        assertEquals(true, consumer.get(str("checkCRCS")));
        assertEquals(true, consumer.get(str("excludeInternalTopics")));
        assertEquals(false, consumer.get(str("decoupleProcessing")));
        assertEquals(str("PLAINTEXT"), consumer.get(str("securityProtocol")));
        MapValue<String, Object> producer = record("ProducerConfiguration");
        // The acks default is the string "1", not an integer.
        assertEquals(str("1"), producer.get(str("acks")));
        assertEquals(str("none"), producer.get(str("compressionType")));
        assertEquals(str("BYTE_ARRAY"), producer.get(str("keySerializerType")));
        assertEquals(str("BYTE_ARRAY"), producer.get(str("valueSerializerType")));
        assertEquals(false, producer.get(str("enableIdempotence")));
        assertEquals(str("PLAINTEXT"), producer.get(str("securityProtocol")));
        assertEquals(str("PLAIN"), record("AuthenticationConfiguration").get(str("mechanism")));
        // "Consumer" does not name a record type, so the creator rejects it with a runtime error.
        assertThrows(BLangRuntimeException.class, () -> creator().createRecordValue("Consumer"));
    }

    /**
     * A type descriptor runs the record's init and then applies its entries over the defaults.
     */
    @Test
    void typedescEntriesOverrideDefaults() {
        // The result is discarded, so this call runs only for whatever setup it does before the
        // $_init type constant is read below.
        creator();
        // instantiate runs the record's init first, then puts each entry, so a named key replaces
        // its default.
        Object value = new $typedesc$ConsumerConfiguration($_init.$type$ConsumerConfiguration, new MapValue[0])
                .instantiate(TestModule.strand(), new BMapInitialValueEntry[]{
                        new BMapInitialValueEntry(str("bootstrapServers"), str("127.0.0.1:9092")),
                        new BMapInitialValueEntry(str("autoCommit"), false)});
        MapValue<?, ?> config = (MapValue<?, ?>) value;
        assertEquals(str("127.0.0.1:9092"), config.get(str("bootstrapServers")));
        assertEquals(false, config.get(str("autoCommit")));
        // checkCRCS is not among the entries, so it keeps its default of true: entries override
        // only the keys they name.
        assertEquals(true, config.get(str("checkCRCS")));
    }

    @Test
    void requiredFieldsCannotBeRemovedNorRecordsCleared() {
        // record takes alternating name and value pairs, and partition is passed as 1L because a
        // module int is a Java long.
        MapValue partition = record("TopicPartition", "topic", "t", "partition", 1L);
        // Removing a required field is refused even though the record is not frozen, and clear is
        // refused the same way.
        assertThrows(UnsupportedOperationException.class, () -> partition.remove(str("topic")));
        assertThrows(UnsupportedOperationException.class, partition::clear);
        // The failed calls leave the field intact.
        assertEquals(str("t"), partition.get(str("topic")));
        // A frozen record reports the freeze before the refusal.
        ((MapValueImpl<?, ?>) partition).freezeDirect();
        // RuntimeException also matches the UnsupportedOperationException seen above, so only this
        // exact message proves the freeze check ran first.
        assertEquals("modification not allowed on readonly value",
                assertThrows(RuntimeException.class, () -> partition.remove(str("topic"))).getMessage());
    }

    @Test
    void absentOptionalFieldsAreNeitherReadNorCounted() {
        // Only the two required fields are given, and the optional keyStoreType is left absent.
        MapValue keyStore = record("KeyStore", "location", "/k.p12", "password", "secret");
        assertNull(keyStore.get(str("keyStoreType")));
        assertFalse(keyStore.containsKey(str("keyStoreType")));
        // size counts only the fields present: 2 here, 3 after the put, and back to 2 after the
        // remove.
        assertEquals(2, keyStore.size());
        keyStore.put(str("keyStoreType"), str("PKCS12"));
        assertTrue(keyStore.containsKey(str("keyStoreType")));
        assertEquals(3, keyStore.size());
        // An optional field may be removed, unlike a required one, and remove returns its value.
        assertEquals(str("PKCS12"), keyStore.remove(str("keyStoreType")));
        assertNull(keyStore.get(str("keyStoreType")));
        // getKeys agrees with size once the optional field is gone again.
        assertEquals(2, keyStore.getKeys().length);
    }
}
