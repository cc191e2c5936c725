/*
 * Holds the conversions that the consumer and producer handlers share. Configuration records
 * become java.util.Properties by walking tables that pair each record field with a Kafka property
 * key, copying each present field in its string form; security, SASL and additional properties
 * come next, and the serializer classes are put last. Error values and TopicPartition or
 * PartitionOffset records are built from the module's registered types, and the reverse helpers
 * read those records back into Kafka's TopicPartition and OffsetAndMetadata.
 */
package org.ballerinalang.messaging.kafka.utils;

import caltelin.kafka._2_0_2.$_init;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.config.SaslConfigs;
import org.apache.kafka.common.config.SslConfigs;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.apache.kafka.common.serialization.ByteArraySerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Shared by the consumer and producer handlers: the configuration records as Kafka client
 * properties, the module's error values, and the TopicPartition and PartitionOffset records.
 */
public class KafkaUtils {
    // Native data keys of the Consumer and Producer objects.
    public static final String NATIVE_CONSUMER = "KafkaConsumer";
    public static final String NATIVE_PRODUCER = "KafkaProducer";

    // Each configuration field, paired with the Kafka property it sets.
    private static final String[][] CONSUMER_PROPERTIES = {
            {"bootstrapServers", ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG},
            {"groupId", ConsumerConfig.GROUP_ID_CONFIG},
            {"offsetReset", ConsumerConfig.AUTO_OFFSET_RESET_CONFIG},
            {"partitionAssignmentStrategy", ConsumerConfig.PARTITION_ASSIGNMENT_STRATEGY_CONFIG},
            {"metricsRecordingLevel", ConsumerConfig.METRICS_RECORDING_LEVEL_CONFIG},
            {"metricsReporterClasses", ConsumerConfig.METRIC_REPORTER_CLASSES_CONFIG},
            {"clientId", ConsumerConfig.CLIENT_ID_CONFIG},
            {"interceptorClasses", ConsumerConfig.INTERCEPTOR_CLASSES_CONFIG},
            {"isolationLevel", ConsumerConfig.ISOLATION_LEVEL_CONFIG},
            {"sessionTimeoutInMillis", ConsumerConfig.SESSION_TIMEOUT_MS_CONFIG},
            {"heartBeatIntervalInMillis", ConsumerConfig.HEARTBEAT_INTERVAL_MS_CONFIG},
            {"metadataMaxAgeInMillis", ConsumerConfig.METADATA_MAX_AGE_CONFIG},
            {"autoCommitIntervalInMillis", ConsumerConfig.AUTO_COMMIT_INTERVAL_MS_CONFIG},
            {"maxPartitionFetchBytes", ConsumerConfig.MAX_PARTITION_FETCH_BYTES_CONFIG},
            {"sendBuffer", ConsumerConfig.SEND_BUFFER_CONFIG},
            {"receiveBuffer", ConsumerConfig.RECEIVE_BUFFER_CONFIG},
            {"fetchMinBytes", ConsumerConfig.FETCH_MIN_BYTES_CONFIG},
            {"fetchMaxBytes", ConsumerConfig.FETCH_MAX_BYTES_CONFIG},
            {"fetchMaxWaitTimeInMillis", ConsumerConfig.FETCH_MAX_WAIT_MS_CONFIG},
            {"reconnectBackoffTimeMaxInMillis", ConsumerConfig.RECONNECT_BACKOFF_MAX_MS_CONFIG},
            {"retryBackoffInMillis", ConsumerConfig.RETRY_BACKOFF_MS_CONFIG},
            {"metricsSampleWindowInMillis", ConsumerConfig.METRICS_SAMPLE_WINDOW_MS_CONFIG},
            {"metricsNumSamples", ConsumerConfig.METRICS_NUM_SAMPLES_CONFIG},
            {"requestTimeoutInMillis", ConsumerConfig.REQUEST_TIMEOUT_MS_CONFIG},
            {"connectionMaxIdleTimeInMillis", ConsumerConfig.CONNECTIONS_MAX_IDLE_MS_CONFIG},
            {"maxPollRecords", ConsumerConfig.MAX_POLL_RECORDS_CONFIG},
            {"maxPollInterval", ConsumerConfig.MAX_POLL_INTERVAL_MS_CONFIG},
            {"reconnectBackoffTimeInMillis", ConsumerConfig.RECONNECT_BACKOFF_MS_CONFIG},
            {"defaultApiTimeoutInMillis", ConsumerConfig.DEFAULT_API_TIMEOUT_MS_CONFIG},
            {"autoCommit", ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG},
            {"checkCRCS", ConsumerConfig.CHECK_CRCS_CONFIG},
            {"excludeInternalTopics", ConsumerConfig.EXCLUDE_INTERNAL_TOPICS_CONFIG}};
    /**
     * Names follow the producer record, which spells some fields differently from the consumer
     * record: metricReporterClasses here against metricsReporterClasses there, and
     * reconnectBackoffMaxTimeInMillis against reconnectBackoffTimeMaxInMillis.
     */
    private static final String[][] PRODUCER_PROPERTIES = {
            {"bootstrapServers", ProducerConfig.BOOTSTRAP_SERVERS_CONFIG},
            {"acks", ProducerConfig.ACKS_CONFIG},
            {"compressionType", ProducerConfig.COMPRESSION_TYPE_CONFIG},
            {"clientId", ProducerConfig.CLIENT_ID_CONFIG},
            {"metricsRecordingLevel", ProducerConfig.METRICS_RECORDING_LEVEL_CONFIG},
            {"metricReporterClasses", ProducerConfig.METRIC_REPORTER_CLASSES_CONFIG},
            {"partitionerClass", ProducerConfig.PARTITIONER_CLASS_CONFIG},
            {"interceptorClasses", ProducerConfig.INTERCEPTOR_CLASSES_CONFIG},
            {"transactionalId", ProducerConfig.TRANSACTIONAL_ID_CONFIG},
            {"bufferMemory", ProducerConfig.BUFFER_MEMORY_CONFIG},
            {"retryCount", ProducerConfig.RETRIES_CONFIG},
            {"batchSize", ProducerConfig.BATCH_SIZE_CONFIG},
            {"lingerInMillis", ProducerConfig.LINGER_MS_CONFIG},
            {"sendBuffer", ProducerConfig.SEND_BUFFER_CONFIG},
            {"receiveBuffer", ProducerConfig.RECEIVE_BUFFER_CONFIG},
            {"maxRequestSize", ProducerConfig.MAX_REQUEST_SIZE_CONFIG},
            {"reconnectBackoffTimeInMillis", ProducerConfig.RECONNECT_BACKOFF_MS_CONFIG},
            {"reconnectBackoffMaxTimeInMillis", ProducerConfig.RECONNECT_BACKOFF_MAX_MS_CONFIG},
            {"retryBackoffTimeInMillis", ProducerConfig.RETRY_BACKOFF_MS_CONFIG},
            {"maxBlockInMillis", ProducerConfig.MAX_BLOCK_MS_CONFIG},
            {"requestTimeoutInMillis", ProducerConfig.REQUEST_TIMEOUT_MS_CONFIG},
            {"metadataMaxAgeInMillis", ProducerConfig.METADATA_MAX_AGE_CONFIG},
            {"metricsSampleWindowInMillis", ProducerConfig.METRICS_SAMPLE_WINDOW_MS_CONFIG},
            {"metricsNumSamples", ProducerConfig.METRICS_NUM_SAMPLES_CONFIG},
            {"maxInFlightRequestsPerConnection", ProducerConfig.MAX_IN_FLIGHT_REQUESTS_PER_CONNECTION},
            {"connectionsMaxIdleTimeInMillis", ProducerConfig.CONNECTIONS_MAX_IDLE_MS_CONFIG},
            {"transactionTimeoutInMillis", ProducerConfig.TRANSACTION_TIMEOUT_CONFIG},
            {"enableIdempotence", ProducerConfig.ENABLE_IDEMPOTENCE_CONFIG}};
    /**
     * These are read from the secureSocket record itself; the nested keyStore, trustStore and
     * protocol records each use one of the tables below.
     */
    private static final String[][] SECURE_SOCKET_PROPERTIES = {
            {"sslProvider", SslConfigs.SSL_PROVIDER_CONFIG},
            {"sslKeyPassword", SslConfigs.SSL_KEY_PASSWORD_CONFIG},
            {"sslCipherSuites", SslConfigs.SSL_CIPHER_SUITES_CONFIG},
            {"sslEndpointIdentificationAlgorithm", SslConfigs.SSL_ENDPOINT_IDENTIFICATION_ALGORITHM_CONFIG},
            {"sslSecureRandomImplementation", SslConfigs.SSL_SECURE_RANDOM_IMPLEMENTATION_CONFIG}};
    /**
     * The key store and trust store tables share the field names location and password, so each
     * table is applied only to its own nested record and never to secureSocket.
     */
    private static final String[][] KEY_STORE_PROPERTIES = {
            {"keyStoreType", SslConfigs.SSL_KEYSTORE_TYPE_CONFIG},
            {"location", SslConfigs.SSL_KEYSTORE_LOCATION_CONFIG},
            {"password", SslConfigs.SSL_KEYSTORE_PASSWORD_CONFIG},
            {"keyManagerAlgorithm", SslConfigs.SSL_KEYMANAGER_ALGORITHM_CONFIG}};
    private static final String[][] TRUST_STORE_PROPERTIES = {
            {"trustStoreType", SslConfigs.SSL_TRUSTSTORE_TYPE_CONFIG},
            {"location", SslConfigs.SSL_TRUSTSTORE_LOCATION_CONFIG},
            {"password", SslConfigs.SSL_TRUSTSTORE_PASSWORD_CONFIG},
            {"trustManagerAlgorithm", SslConfigs.SSL_TRUSTMANAGER_ALGORITHM_CONFIG}};
    private static final String[][] PROTOCOL_PROPERTIES = {
            {"sslProtocol", SslConfigs.SSL_PROTOCOL_CONFIG},
            {"sslProtocolVersions", SslConfigs.SSL_ENABLED_PROTOCOLS_CONFIG}};

    private KafkaUtils() {
    }

    /**
     * The Kafka consumer properties of a ConsumerConfiguration. Keys and values are read as bytes;
     * the deserializer types of the configuration turn them into values.
     */
    public static Properties processConsumerConfig(BMap config) {
        Properties properties = new Properties();
        addProperties(properties, config, CONSUMER_PROPERTIES);
        addCommonProperties(properties, config);
        // These puts come after the additional properties, so a deserializer named there is
        // overridden and the client always hands back raw byte arrays.
        properties.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
        properties.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
        return properties;
    }

    /**
     * The Kafka producer properties of a ProducerConfiguration. Keys and values are sent as bytes;
     * the serializer types of the configuration make them.
     */
    public static Properties processProducerConfig(BMap config) {
        Properties properties = new Properties();
        addProperties(properties, config, PRODUCER_PROPERTIES);
        addCommonProperties(properties, config);
        // As on the consumer side, these puts come last and win over any serializer named in
        // additionalProperties.
        properties.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, ByteArraySerializer.class.getName());
        properties.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, ByteArraySerializer.class.getName());
        return properties;
    }

    /**
     * The security settings, which both configurations share, and the additional properties, copied
     * as given.
     */
    private static void addCommonProperties(Properties properties, BMap config) {
        // The field maps to Kafka's security.protocol key, which is written as a literal here and
        // not taken from a config class.
        Object protocol = config.get(StringUtils.fromString("securityProtocol"));
        if (protocol != null) {
            properties.put("security.protocol", protocol.toString());
        }
        BMap authentication = (BMap) config.get(StringUtils.fromString("authenticationConfiguration"));
        if (authentication != null) {
            // SASL uses the plain login module: with username u and password p, the JAAS line
            // reads PlainLoginModule required username="u" password="p"; with the values placed
            // inside double quotes.
            properties.put(SaslConfigs.SASL_MECHANISM, getString(authentication, "mechanism"));
            properties.put(SaslConfigs.SASL_JAAS_CONFIG, "org.apache.kafka.common.security.plain.PlainLoginModule"
                    + " required username=\"" + getString(authentication, "username") + "\" password=\""
                    + getString(authentication, "password") + "\";");
        }
        BMap secureSocket = (BMap) config.get(StringUtils.fromString("secureSocket"));
        if (secureSocket != null) {
            // Socket-wide settings come first, then the key store, trust store and protocol
            // settings, each from its own nested record.
            addProperties(properties, secureSocket, SECURE_SOCKET_PROPERTIES);
            addProperties(properties, (BMap) secureSocket.get(StringUtils.fromString("keyStore")),
                    KEY_STORE_PROPERTIES);
            addProperties(properties, (BMap) secureSocket.get(StringUtils.fromString("trustStore")),
                    TRUST_STORE_PROPERTIES);
            addProperties(properties, (BMap) secureSocket.get(StringUtils.fromString("protocol")),
                    PROTOCOL_PROPERTIES);
        }
        // Copied after every mapped field, so an entry naming a Kafka key that a field already set
        // replaces that value; only the serializer and deserializer classes put by the callers
        // come later.
        BMap additional = (BMap) config.get(StringUtils.fromString("additionalProperties"));
        if (additional != null) {
            for (Object entry : additional.entrySet()) {
                Map.Entry property = (Map.Entry) entry;
                // Each key and value is copied in its string form, as Properties stores it.
                properties.put(property.getKey().toString(), property.getValue().toString());
            }
        }
    }

    /**
     * Walks the mapping in order and skips fields the record leaves out, so an absent field keeps
     * Kafka's own default. A sessionTimeoutInMillis of 30000, for example, becomes the string
     * 30000 under session.timeout.ms.
     */
    private static void addProperties(Properties properties, BMap record, String[][] mapping) {
        for (String[] field : mapping) {
            Object value = record.get(StringUtils.fromString(field[0]));
            if (value != null) {
                properties.put(field[1], value.toString());
            }
        }
    }

    /**
     * Returns null, not the text null, for a missing field, so callers can tell the field is
     * absent.
     */
    public static String getString(BMap record, String field) {
        Object value = record.get(StringUtils.fromString(field));
        return value == null ? null : value.toString();
    }

    public static BError createConsumerError(String message) {
        return createError($_init.$type$ConsumerError, message);
    }

    public static BError createProducerError(String message) {
        return createError($_init.$type$ProducerError, message);
    }

    /**
     * The cause is null and the detail is an empty record of the type's detail type, so each error
     * built here carries only its type and message.
     */
    private static BError createError(Type errorType, String message) {
        return new ErrorValue(errorType, StringUtils.fromString(message), null,
                new MapValueImpl<>(((BErrorType) errorType).getDetailType()));
    }

    /**
     * Makes a record of this module through the value creator that module init registers, so that
     * its defaults are set.
     */
    public static MapValue<String, Object> createRecord(String typeName) {
        // Looks up the creator by the module's name and builds the named record type; the name
        // must be a record type the module defines, such as TopicPartition.
        return ValueCreator.getValueCreator($_init.$moduleName.toString()).createRecordValue(typeName);
    }

    public static MapValue createTopicPartitionRecord(TopicPartition partition) {
        MapValue record = createRecord("TopicPartition");
        record.put(StringUtils.fromString("topic"), StringUtils.fromString(partition.topic()));
        // Kafka's int partition is widened to long, the form a Ballerina int takes in a record.
        record.put(StringUtils.fromString("partition"), (long) partition.partition());
        return record;
    }

    public static MapValue createPartitionOffsetRecord(TopicPartition partition, long offset) {
        MapValue record = createRecord("PartitionOffset");
        // The partition field holds a nested TopicPartition record, which getPartitionOffsetMap
        // reads back.
        record.put(StringUtils.fromString("partition"), createTopicPartitionRecord(partition));
        record.put(StringUtils.fromString("offset"), offset);
        return record;
    }

    public static TopicPartition getTopicPartition(BMap record) {
        // The partition field holds a Long; it is unboxed and then narrowed to Kafka's int
        // partition number, so 3L becomes 3.
        return new TopicPartition(getString(record, "topic"),
                (int) (long) (Long) record.get(StringUtils.fromString("partition")));
    }

    /**
     * Keeps the array's order, one TopicPartition per record.
     */
    public static List<TopicPartition> getTopicPartitionList(BArray records) {
        List<TopicPartition> partitions = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            partitions.add(getTopicPartition((BMap) records.get(i)));
        }
        return partitions;
    }

    /**
     * The offsets of PartitionOffset records, by partition. A negative offset throws
     * IllegalArgumentException.
     */
    public static Map<TopicPartition, OffsetAndMetadata> getPartitionOffsetMap(BArray offsets) {
        // Keyed by partition, so when two records name the same partition only the later offset
        // remains.
        Map<TopicPartition, OffsetAndMetadata> offsetMap = new HashMap<>();
        for (int i = 0; i < offsets.size(); i++) {
            BMap offset = (BMap) offsets.get(i);
            offsetMap.put(getTopicPartition((BMap) offset.get(StringUtils.fromString("partition"))),
                    new OffsetAndMetadata((Long) offset.get(StringUtils.fromString("offset"))));
        }
        return offsetMap;
    }

    public static List<String> getStringList(BArray strings) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // Each element is taken in its string form.
            list.add(strings.get(i).toString());
        }
        return list;
    }

    public static BArray createTopicPartitionArray(Collection<TopicPartition> partitions) {
        // Typed as an array of the module's TopicPartition record, so Ballerina code receives
        // TopicPartition[] and not an array of any.
        return new ArrayValueImpl(partitions.stream().map(KafkaUtils::createTopicPartitionRecord).toArray(),
                new BArrayType($_init.$type$TopicPartition, -1, false));
    }

    /**
     * The partitions a topic's metadata lists, as TopicPartition records.
     */
    public static BArray createTopicPartitionArray(List<PartitionInfo> partitions) {
        // Each PartitionInfo becomes a TopicPartition first; Java then resolves the call to the
        // Collection overload, because the list now holds TopicPartition and not PartitionInfo, so
        // both overloads build the same records.
        return createTopicPartitionArray(partitions.stream()
                .map(info -> new TopicPartition(info.topic(), info.partition())).collect(Collectors.toList()));
    }

    public static BArray createPartitionOffsetArray(Map<TopicPartition, Long> offsets) {
        // Records come out in the map's iteration order, each a PartitionOffset with its nested
        // TopicPartition.
        return new ArrayValueImpl(offsets.entrySet().stream()
                .map(entry -> createPartitionOffsetRecord(entry.getKey(), entry.getValue())).toArray(),
                new BArrayType($_init.$type$PartitionOffset, -1, false));
    }

    public static BArray createStringArray(Collection<String> strings) {
        // Each Java string becomes a Ballerina string, in an array typed string[].
        return new ArrayValueImpl(strings.stream().map(StringUtils::fromString).toArray(),
                new BArrayType(PredefinedTypes.TYPE_STRING, -1, false));
    }

    /**
     * The message of an exception and of its causes, so that a failure to construct a client says
     * why.
     */
    public static String getMessage(Throwable e) {
        // Starts from the top message, or from toString when the exception has none, then adds
        // each cause's message after a colon: a KafkaException "Failed to construct kafka
        // consumer" caused by a ConfigException "Missing required configuration" yields "Failed to
        // construct kafka consumer: Missing required configuration".
        StringBuilder message = new StringBuilder(e.getMessage() != null ? e.getMessage() : e.toString());
        // The loop ends at a null cause or at a cause equal to e; causes with a null message are
        // skipped and not printed as null.
        for (Throwable cause = e.getCause(); cause != null && cause != e; cause = cause.getCause()) {
            if (cause.getMessage() != null) {
                message.append(": ").append(cause.getMessage());
            }
        }
        return message.toString();
    }

    public static BString getStringField(BObject object, String field) {
        // Cast without a check, so the field must hold a Ballerina string.
        return (BString) object.get(StringUtils.fromString(field));
    }

    /**
     * Calls close on the caller's Serializer or Deserializer object of a client when its type field
     * says CUSTOM.
     */
    public static void closeCustomObject(Strand strand, BObject client, String typeField, String objectField) {
        // The object field is read and cast only after this check passes, so for any other type it
        // is never touched.
        if ("CUSTOM".equals(getStringField(client, typeField).getValue())) {
            ((BObject) client.get(StringUtils.fromString(objectField))).call(strand, "close");
        }
    }
}
