package org.ballerinalang.messaging.kafka.serdes;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * AVRO keys and values in the schema registry wire format: byte 0, the 4-byte schema id, then the
 * Avro binary encoding. The schema is registered at, and fetched from, the schema registry.
 * Failures are thrown as RuntimeExceptions, which send and poll return as their errors.
 */
public class AvroSerdes {
    private static final byte MAGIC_BYTE = 0;
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*(\\d+)");
    private static final Pattern SCHEMA = Pattern.compile("\"schema\"\\s*:\\s*\"");
    private static final Duration TIMEOUT = Duration.ofSeconds(30);
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
    // Fetched schemas by registry URL and id; an id always names the same schema.
    private static final Map<String, Schema> SCHEMAS = new ConcurrentHashMap<>();

    private AvroSerdes() {
    }

    /**
     * value is an AvroRecord {schemaString, dataRecord}. The schema is registered under the subject
     * {topic}-key or {topic}-value.
     */
    public static byte[] serialize(Object value, String registryUrl, String topic, boolean isKey) {
        BMap avroRecord = (BMap) value;
        Schema schema = new Schema.Parser().parse(KafkaUtils.getString(avroRecord, "schemaString"));
        Object datum = toAvro(avroRecord.get(StringUtils.fromString("dataRecord")), schema, schema.getFullName());
        String answer = request(HttpRequest.newBuilder(URI.create(registryUrl + "/subjects/" + topic
                        + (isKey ? "-key" : "-value") + "/versions"))
                .header("Content-Type", "application/vnd.schemaregistry.v1+json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"schema\":\"" + escape(schema.toString()) + "\"}")));
        Matcher id = ID.matcher(answer);
        if (!id.find()) {
            throw new IllegalStateException("The schema registry answered no schema id: " + answer);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MAGIC_BYTE);
        out.writeBytes(ByteBuffer.allocate(4).putInt(Integer.parseInt(id.group(1))).array());
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
        try {
            new GenericDatumWriter<>(schema).write(datum, encoder);
            encoder.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Returns an AvroGenericRecord holding the fields.
     */
    public static Object deserialize(byte[] data, String registryUrl) {
        if (data.length < 5 || data[0] != MAGIC_BYTE) {
            throw new IllegalArgumentException("The data is not in the schema registry's AVRO format");
        }
        int id = ByteBuffer.wrap(data, 1, 4).getInt();
        Schema schema = SCHEMAS.computeIfAbsent(registryUrl + "/schemas/ids/" + id, url -> new Schema.Parser()
                .parse(unescapeSchema(request(HttpRequest.newBuilder(URI.create(url)).GET()))));
        try {
            return fromAvro(new GenericDatumReader<>(schema).read(null,
                    DecoderFactory.get().binaryDecoder(data, 5, data.length - 5, null)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The value as Avro holds it for the schema: a GenericData.Record for a record, and the Java type
     * of each primitive. A value of another type throws, naming the field.
     */
    private static Object toAvro(Object value, Schema schema, String field) {
        switch (schema.getType()) {
            case RECORD:
                if (value instanceof BMap) {
                    GenericData.Record record = new GenericData.Record(schema);
                    for (Schema.Field member : schema.getFields()) {
                        record.put(member.pos(), toAvro(((BMap) value).get(StringUtils.fromString(member.name())),
                                member.schema(), field + "." + member.name()));
                    }
                    return record;
                }
                break;
            case STRING:
                if (value instanceof BString) {
                    return ((BString) value).getValue();
                }
                break;
            case INT:
                if (value instanceof Long && (Long) value == ((Long) value).intValue()) {
                    return ((Long) value).intValue();
                }
                break;
            case LONG:
                if (value instanceof Long) {
                    return value;
                }
                break;
            case DOUBLE:
                if (value instanceof Double) {
                    return value;
                }
                break;
            case BOOLEAN:
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            case FLOAT:
                if (value instanceof Double) {
                    return ((Double) value).floatValue();
                }
                break;
            case BYTES:
                if (value instanceof BArray) {
                    return ByteBuffer.wrap(((BArray) value).getBytes());
                }
                break;
            default:
                throw new IllegalArgumentException("The AVRO type " + schema.getType().getName() + " of '" + field
                        + "' is not supported");
        }
        throw new IllegalArgumentException("The data record does not fit its AVRO schema: '" + field + "' of type "
                + schema.getType().getName() + " cannot hold a value of type '" + TypeChecker.getType(value) + "'");
    }

    /**
     * The module's value of a decoded Avro value: records become AvroGenericRecords, strings
     * strings, int and long int, float and double float, bytes byte arrays.
     */
    private static Object fromAvro(Object value) {
        if (value instanceof GenericRecord) {
            GenericRecord avroRecord = (GenericRecord) value;
            MapValue record = KafkaUtils.createRecord("AvroGenericRecord");
            for (Schema.Field field : avroRecord.getSchema().getFields()) {
                record.put(StringUtils.fromString(field.name()), fromAvro(avroRecord.get(field.pos())));
            }
            return record;
        } else if (value instanceof CharSequence) {
            return StringUtils.fromString(value.toString());
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        } else if (value instanceof Float) {
            // Through its shortest decimal form, so that a float sent as 3.14 comes back as 3.14.
            return Double.parseDouble(value.toString());
        } else if (value instanceof ByteBuffer) {
            ByteBuffer buffer = (ByteBuffer) value;
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new ArrayValueImpl(bytes);
        } else if (value instanceof Long || value instanceof Double || value instanceof Boolean) {
            return value;
        }
        throw new IllegalArgumentException("The AVRO value " + value + " is not supported");
    }

    /**
     * Sends the request to the schema registry and returns the body of its 200 answer.
     */
    private static String request(HttpRequest.Builder request) {
        HttpRequest httpRequest = request.timeout(TIMEOUT).build();
        String target = httpRequest.method() + " " + httpRequest.uri();
        HttpResponse<String> response;
        try {
            response = CLIENT.send(httpRequest, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("The schema registry failed to answer " + target + ": "
                    + KafkaUtils.getMessage(e), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the schema registry", e);
        }
        if (response.statusCode() != 200) {
            throw new IllegalStateException("The schema registry answered " + response.statusCode() + " to "
                    + target + ": " + response.body());
        }
        return response.body();
    }

    /**
     * The schema string as a JSON string's content.
     */
    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * The schema string of a {"schema": "..."} answer.
     */
    private static String unescapeSchema(String json) {
        Matcher start = SCHEMA.matcher(json);
        if (!start.find()) {
            throw new IllegalStateException("The schema registry answered no schema: " + json);
        }
        StringBuilder text = new StringBuilder();
        for (int i = start.end(); i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                return text.toString();
            } else if (c != '\\') {
                text.append(c);
                continue;
            }
            char escaped = json.charAt(++i);
            switch (escaped) {
                case 'b':
                    text.append('\b');
                    break;
                case 'f':
                    text.append('\f');
                    break;
                case 'n':
                    text.append('\n');
                    break;
                case 'r':
                    text.append('\r');
                    break;
                case 't':
                    text.append('\t');
                    break;
                case 'u':
                    text.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                    i += 4;
                    break;
                default:
                    // \" \\ and \/ stand for the character itself.
                    text.append(escaped);
            }
        }
        throw new IllegalStateException("The schema registry answered an unterminated schema: " + json);
    }
}
