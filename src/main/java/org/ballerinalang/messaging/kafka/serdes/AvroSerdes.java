/*
 * Converts between AVRO keys and values and the schema registry's wire format, talking to the
 * registry over HTTP. serialize parses the AvroRecord's schema, converts the data record with
 * toAvro, registers the schema to learn its id, and writes the header and then the binary
 * encoding. deserialize reads the id from the header, fetches and caches that id's schema, decodes
 * the rest and maps it back with fromAvro, which relies on moduleType to type arrays and maps.
 * Both directions share one HTTP client, timeout and request helper, which treats any answer other
 * than 200 as a failure.
 */
package org.ballerinalang.messaging.kafka.serdes;

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericFixed;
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
import java.util.Collection;
import java.util.HashMap;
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
    /**
     * Finds the numeric id in the registry's answer to a registration, e.g. 42 from {"id":42},
     * allowing whitespace around the colon.
     */
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*(\\d+)");
    /**
     * Finds where the schema string starts in a fetched answer; the match ends just after the
     * opening quote of its value.
     */
    private static final Pattern SCHEMA = Pattern.compile("\"schema\"\\s*:\\s*\"");
    /**
     * Bounds both connecting and each whole request, so a registry that stops answering fails the
     * send or poll instead of blocking it.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(30);
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
    // Fetched schemas by registry URL and id; an id always names the same schema.
    private static final Map<String, Schema> SCHEMAS = new ConcurrentHashMap<>();
    /**
     * The byte[] type, used to check BYTES and FIXED values and returned by moduleType for both.
     */
    static final BArrayType BYTE_ARRAY = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);

    private AvroSerdes() {
    }

    /**
     * value is an AvroRecord {schemaString, dataRecord}. The schema is registered under the subject
     * {topic}-key or {topic}-value.
     */
    public static byte[] serialize(Object value, String registryUrl, String topic, boolean isKey) {
        BMap avroRecord = (BMap) value;
        // Parsed anew on every call. A malformed schema string throws SchemaParseException, a
        // RuntimeException, which send returns as its error.
        Schema schema = new Schema.Parser().parse(KafkaUtils.getString(avroRecord, "schemaString"));
        // The schema's full name starts the field path used in error messages, e.g. User.tags[2]
        // for a schema named User.
        Object datum = toAvro(avroRecord.get(StringUtils.fromString("dataRecord")), schema, schema.getFullName());
        // Every call posts the schema to its subject, e.g. orders-value for a value of topic
        // orders, and reads the id from the answer, so each send makes one registry round trip.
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
        // The id is written as four big-endian bytes, ByteBuffer's default order: id 42 gives 00
        // 00 00 2A after the leading 0.
        out.writeBytes(ByteBuffer.allocate(4).putInt(Integer.parseInt(id.group(1))).array());
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
        try {
            new GenericDatumWriter<>(schema).write(datum, encoder);
            // The binary encoder buffers its output; without this flush the last bytes would be
            // missing from the array.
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
        // Five bytes is the smallest message: the leading 0 and the four-byte id, then the encoded
        // datum.
        if (data.length < 5 || data[0] != MAGIC_BYTE) {
            throw new IllegalArgumentException("The data is not in the schema registry's AVRO format");
        }
        // Reads the same big-endian id that serialize wrote at offsets 1 to 4.
        int id = ByteBuffer.wrap(data, 1, 4).getInt();
        // The cache key is the fetch URL itself, so the same id at two registries is kept apart.
        // computeIfAbsent fetches only on an id's first use; when the fetch or parse throws,
        // nothing is stored and the next message tries again.
        Schema schema = SCHEMAS.computeIfAbsent(registryUrl + "/schemas/ids/" + id, url -> new Schema.Parser()
                .parse(unescapeSchema(request(HttpRequest.newBuilder(URI.create(url)).GET()))));
        try {
            // Decoding starts after the five header bytes and uses the fetched schema as both the
            // writer and the reader schema.
            return fromAvro(new GenericDatumReader<>(schema).read(null,
                    DecoderFactory.get().binaryDecoder(data, 5, data.length - 5, null)), schema);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The value as Avro holds it for the schema: a GenericData.Record for a record, the first union
     * branch the value fits, and the Java type of each other type. A value of another type throws,
     * naming the field.
     */
    private static Object toAvro(Object value, Schema schema, String field) {
        // Each case either returns the converted value or breaks to the shared throw at the end,
        // which names the failing field path.
        switch (schema.getType()) {
            case NULL:
                if (value == null) {
                    return null;
                }
                break;
            case UNION:
                // Branch order matters. For ["null","string"] a nil value returns at the null
                // branch, while "a" fails it and returns at the string branch. A value no branch
                // accepts breaks to the throw, which reports the union.
                for (Schema branch : schema.getTypes()) {
                    try {
                        return toAvro(value, branch, field);
                    } catch (IllegalArgumentException e) {
                        // The value does not fit this branch; the next one is tried.
                    }
                }
                break;
            case RECORD:
                if (value instanceof BMap) {
                    GenericData.Record record = new GenericData.Record(schema);
                    for (Schema.Field member : schema.getFields()) {
                        // A field the BMap lacks gives null here, so it fits only when the field's
                        // schema accepts null, as a union with null does.
                        record.put(member.pos(), toAvro(((BMap) value).get(StringUtils.fromString(member.name())),
                                member.schema(), field + "." + member.name()));
                    }
                    return record;
                }
                break;
            case ARRAY:
                if (value instanceof BArray) {
                    BArray array = (BArray) value;
                    GenericData.Array<Object> elements = new GenericData.Array<>(array.size(), schema);
                    for (int i = 0; i < array.size(); i++) {
                        // Element paths add their index and map paths their key, so a failure deep
                        // inside names a path such as User.scores.math.
                        elements.add(toAvro(array.get(i), schema.getElementType(), field + "[" + i + "]"));
                    }
                    return elements;
                }
                break;
            case MAP:
                if (value instanceof BMap) {
                    Map<String, Object> map = new HashMap<>();
                    for (Object entry : ((BMap) value).entrySet()) {
                        String key = ((Map.Entry) entry).getKey().toString();
                        map.put(key, toAvro(((Map.Entry) entry).getValue(), schema.getValueType(), field + "." + key));
                    }
                    return map;
                }
                break;
            case ENUM:
                if (value instanceof BString && schema.hasEnumSymbol(((BString) value).getValue())) {
                    return new GenericData.EnumSymbol(schema, ((BString) value).getValue());
                }
                break;
            case STRING:
                if (value instanceof BString) {
                    return ((BString) value).getValue();
                }
                break;
            case INT:
                // An int is held as a Java Long and fits INT only when narrowing keeps it: 7
                // passes, but 3000000000 differs from its int form and fails.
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
                // A float is held as a Java double and is narrowed here to Avro's 32-bit float.
                if (value instanceof Double) {
                    return ((Double) value).floatValue();
                }
                break;
            case BYTES:
                // TypeChecker accepts only a byte[] value; an int[] holding small numbers does not
                // fit.
                if (TypeChecker.checkIsType(value, BYTE_ARRAY)) {
                    return ByteBuffer.wrap(((BArray) value).getBytes());
                }
                break;
            case FIXED:
                // FIXED also needs the exact size, so a 16-byte fixed schema rejects a 15-byte
                // array.
                if (TypeChecker.checkIsType(value, BYTE_ARRAY) && ((BArray) value).size() == schema.getFixedSize()) {
                    return new GenericData.Fixed(schema, ((BArray) value).getBytes());
                }
                break;
        }
        throw new IllegalArgumentException("The data record does not fit its AVRO schema: '" + field + "' of type "
                + schema.getType().getName() + " cannot hold a value of type '" + TypeChecker.getType(value) + "'");
    }

    /**
     * The module's value of a decoded Avro value of the schema: records become AvroGenericRecords,
     * null nil, a union the value of its branch, arrays and maps arrays and maps of the converted
     * values, strings and enum symbols strings, int and long int, float and double float, bytes and
     * fixed byte arrays.
     */
    private static Object fromAvro(Object value, Schema schema) {
        switch (schema.getType()) {
            case UNION:
                // resolveUnion gives the index of the branch the decoded value belongs to, and
                // that branch's schema converts it.
                return fromAvro(value, schema.getTypes().get(GenericData.get().resolveUnion(schema, value)));
            case RECORD:
                GenericRecord avroRecord = (GenericRecord) value;
                MapValue record = KafkaUtils.createRecord("AvroGenericRecord");
                for (Schema.Field field : schema.getFields()) {
                    record.put(StringUtils.fromString(field.name()), fromAvro(avroRecord.get(field.pos()),
                            field.schema()));
                }
                return record;
            case ARRAY:
                return new ArrayValueImpl(((Collection<?>) value).stream()
                        .map(element -> fromAvro(element, schema.getElementType())).toArray(),
                        (BArrayType) moduleType(schema));
            case MAP:
                MapValueImpl<BString, Object> map = new MapValueImpl<>(moduleType(schema));
                ((Map<?, ?>) value).forEach((key, member) -> map.put(StringUtils.fromString(key.toString()),
                        fromAvro(member, schema.getValueType())));
                return map;
            case STRING:
            case ENUM:
                // toString covers both Java strings and the decoded string and enum symbol objects
                // Avro returns.
                return StringUtils.fromString(value.toString());
            case INT:
                return ((Integer) value).longValue();
            // Widening the float directly would turn 3.14 into 3.140000104904175.
            case FLOAT:
                // Through its shortest decimal form, so that a float sent as 3.14 comes back as 3.14.
                return Double.parseDouble(value.toString());
            case BYTES:
                ByteBuffer buffer = (ByteBuffer) value;
                // Copies from the buffer's position to its limit, which is the part holding the
                // decoded bytes.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return new ArrayValueImpl(bytes);
            case FIXED:
                return new ArrayValueImpl(((GenericFixed) value).bytes());
            default:
                // NULL, LONG, DOUBLE and BOOLEAN are held as the module holds them.
                return value;
        }
    }

    /**
     * The module's type of the values of an Avro schema, for the arrays and maps that poll builds.
     */
    private static Type moduleType(Schema schema) {
        // Must agree with fromAvro: each case gives the type of the value fromAvro returns for
        // that schema type, so the arrays and maps it types accept their converted elements.
        switch (schema.getType()) {
            case RECORD:
                return $_init.$type$AvroGenericRecord;
            case ARRAY:
                return new BArrayType(moduleType(schema.getElementType()), -1, false);
            case MAP:
                return new BMapType(moduleType(schema.getValueType()), false);
            case STRING:
            case ENUM:
                return PredefinedTypes.TYPE_STRING;
            case INT:
            case LONG:
                return PredefinedTypes.TYPE_INT;
            case FLOAT:
            case DOUBLE:
                return PredefinedTypes.TYPE_FLOAT;
            case BOOLEAN:
                return PredefinedTypes.TYPE_BOOLEAN;
            case BYTES:
            case FIXED:
                return BYTE_ARRAY;
            default:
                // NULL and UNION
                return PredefinedTypes.TYPE_ANYDATA;
        }
    }

    /**
     * Sends the request to the schema registry and returns the body of its 200 answer.
     */
    private static String request(HttpRequest.Builder request) {
        // Each request gets the same limit as connecting, and target names the method and URI in
        // every error message.
        HttpRequest httpRequest = request.timeout(TIMEOUT).build();
        String target = httpRequest.method() + " " + httpRequest.uri();
        HttpResponse<String> response;
        try {
            response = CLIENT.send(httpRequest, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("The schema registry failed to answer " + target + ": "
                    + KafkaUtils.getMessage(e), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so the caller's
            // thread still sees it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the schema registry", e);
        }
        // Any status other than 200, such as 404, throws with the registry's body in the message.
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
        // Scans from just after the opening quote; the first quote without a backslash before it
        // ends the schema and returns it.
        for (int i = start.end(); i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                return text.toString();
            } else if (c != '\\') {
                text.append(c);
                continue;
            }
            // The character after a backslash picks the escape, and the loop index moves past it.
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
        // Reached only when the text ends before a closing quote.
        throw new IllegalStateException("The schema registry answered an unterminated schema: " + json);
    }
}
