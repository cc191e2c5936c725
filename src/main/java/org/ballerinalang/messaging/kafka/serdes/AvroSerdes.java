package org.ballerinalang.messaging.kafka.serdes;

/**
 * AVRO keys and values in the schema registry wire format: byte 0, the 4-byte schema id, then the
 * Avro binary encoding. The schema is registered at, and fetched from, the schema registry.
 */
public class AvroSerdes {
    private AvroSerdes() {
    }

    /**
     * value is an AvroRecord {schemaString, dataRecord}.
     */
    public static byte[] serialize(Object value, String registryUrl, String topic, boolean isKey) {
        throw new UnsupportedOperationException("AVRO");
    }

    /**
     * Returns an AvroGenericRecord holding the fields.
     */
    public static Object deserialize(byte[] data, String registryUrl) {
        throw new UnsupportedOperationException("AVRO");
    }
}
