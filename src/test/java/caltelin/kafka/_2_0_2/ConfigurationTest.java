/*
 * Checks that KafkaUtils turns a Consumer and a Producer configuration record into exactly the
 * expected Kafka Properties. Each test builds a record through TestModule.record, converts it, and
 * compares the whole result with a complete expected map, so a missing, extra or misnamed property
 * fails. Every field gets a distinct value, so two fields that land on the same key also fail.
 * Both sides are put into TreeMaps, which keeps equality entry by entry and lists the keys in
 * order when a comparison fails.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Each configuration field sets its Kafka property; the security settings and the additional
 * properties are shared by both configurations.
 */
class ConfigurationTest {

    /**
     * Copies the properties into a TreeMap in natural key order. Every key must be comparable with
     * the others, and here they are all strings; a key of another type would make the copy throw
     * ClassCastException. The values stay as they are, so a Long value would not equal the
     * expected String "1".
     */
    private static Map<Object, Object> sorted(Properties properties) {
        return new TreeMap<>(properties);
    }

    @Test
    void consumerFieldsSetTheirProperties() {
        // A string-valued map for additionalProperties. Its fetch.max.bytes of "99" clashes with
        // the fetchMaxBytes field of 9, and the expected map holds "99". So additional properties
        // are applied after the fields and override them.
        MapValue additional = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_STRING, false));
        additional.put(str("fetch.max.bytes"), str("99"));
        // Integer fields are passed as Long and must come out as decimal strings:
        // sessionTimeoutInMillis 1L becomes session.timeout.ms "1". The numbers 1 to 20 are all
        // different, so two swapped keys show up as a mismatch.
        Properties properties = KafkaUtils.processConsumerConfig(record("ConsumerConfiguration",
                "bootstrapServers", "h:1", "groupId", "g", "offsetReset", "none", "partitionAssignmentStrategy", "pa",
                "metricsRecordingLevel", "DEBUG", "metricsReporterClasses", "mr", "clientId", "c",
                "interceptorClasses", "ic", "isolationLevel", "read_committed", "sessionTimeoutInMillis", 1L,
                "heartBeatIntervalInMillis", 2L, "metadataMaxAgeInMillis", 3L, "autoCommitIntervalInMillis", 4L,
                "maxPartitionFetchBytes", 5L, "sendBuffer", 6L, "receiveBuffer", 7L, "fetchMinBytes", 8L,
                "fetchMaxBytes", 9L, "fetchMaxWaitTimeInMillis", 10L, "reconnectBackoffTimeMaxInMillis", 11L,
                "retryBackoffInMillis", 12L, "metricsSampleWindowInMillis", 13L, "metricsNumSamples", 14L,
                "requestTimeoutInMillis", 15L, "connectionMaxIdleTimeInMillis", 16L, "maxPollRecords", 17L,
                "maxPollInterval", 18L, "reconnectBackoffTimeInMillis", 19L, "defaultApiTimeoutInMillis", 20L,
                "autoCommit", false, "additionalProperties", additional));
        // Besides the mapped fields, the expected map holds entries the record never sets:
        // check.crcs and exclude.internal.topics as "true", security.protocol PLAINTEXT and the
        // byte-array deserializers. These are defaults that processConsumerConfig adds. The
        // boolean autoCommit false must appear as the string "false".
        Map<String, String> expected = new TreeMap<>(Map.ofEntries(Map.entry("bootstrap.servers", "h:1"),
                Map.entry("group.id", "g"), Map.entry("auto.offset.reset", "none"),
                Map.entry("partition.assignment.strategy", "pa"), Map.entry("metrics.recording.level", "DEBUG"),
                Map.entry("metric.reporters", "mr"), Map.entry("client.id", "c"),
                Map.entry("interceptor.classes", "ic"), Map.entry("isolation.level", "read_committed"),
                Map.entry("session.timeout.ms", "1"), Map.entry("heartbeat.interval.ms", "2"),
                Map.entry("metadata.max.age.ms", "3"), Map.entry("auto.commit.interval.ms", "4"),
                Map.entry("max.partition.fetch.bytes", "5"), Map.entry("send.buffer.bytes", "6"),
                Map.entry("receive.buffer.bytes", "7"), Map.entry("fetch.min.bytes", "8"),
                Map.entry("fetch.max.bytes", "99"), Map.entry("fetch.max.wait.ms", "10"),
                Map.entry("reconnect.backoff.max.ms", "11"), Map.entry("retry.backoff.ms", "12"),
                Map.entry("metrics.sample.window.ms", "13"), Map.entry("metrics.num.samples", "14"),
                Map.entry("request.timeout.ms", "15"), Map.entry("connections.max.idle.ms", "16"),
                Map.entry("max.poll.records", "17"), Map.entry("max.poll.interval.ms", "18"),
                Map.entry("reconnect.backoff.ms", "19"), Map.entry("default.api.timeout.ms", "20"),
                Map.entry("enable.auto.commit", "false"), Map.entry("check.crcs", "true"),
                Map.entry("exclude.internal.topics", "true"), Map.entry("security.protocol", "PLAINTEXT"),
                Map.entry("key.deserializer", "org.apache.kafka.common.serialization.ByteArrayDeserializer"),
                Map.entry("value.deserializer", "org.apache.kafka.common.serialization.ByteArrayDeserializer")));
        // One whole-map assertion covers every key and value, including the defaults that were
        // added.
        assertEquals(expected, sorted(properties));
    }

    @Test
    void producerFieldsAndSecuritySetTheirProperties() {
        // Along with the producer fields, this record sets SASL_SSL, a username and password, and
        // a nested secureSocket record with keyStore, trustStore and protocol records, so one
        // conversion covers the shared security mapping. The producer field here is
        // metricReporterClasses, not the consumer's metricsReporterClasses, but both map to
        // metric.reporters.
        Properties properties = KafkaUtils.processProducerConfig(record("ProducerConfiguration",
                "bootstrapServers", "h:1", "acks", "all", "compressionType", "zstd", "clientId", "c",
                "metricsRecordingLevel", "INFO", "metricReporterClasses", "mr", "partitionerClass", "pc",
                "interceptorClasses", "ic", "transactionalId", "t", "bufferMemory", 1L, "retryCount", 2L,
                "batchSize", 3L, "lingerInMillis", 4L, "sendBuffer", 5L, "receiveBuffer", 6L, "maxRequestSize", 7L,
                "reconnectBackoffTimeInMillis", 8L, "reconnectBackoffMaxTimeInMillis", 9L,
                "retryBackoffTimeInMillis", 10L, "maxBlockInMillis", 11L, "requestTimeoutInMillis", 12L,
                "metadataMaxAgeInMillis", 13L, "metricsSampleWindowInMillis", 14L, "metricsNumSamples", 15L,
                "maxInFlightRequestsPerConnection", 16L, "connectionsMaxIdleTimeInMillis", 17L,
                "transactionTimeoutInMillis", 18L, "enableIdempotence", true, "securityProtocol", "SASL_SSL",
                "authenticationConfiguration", record("AuthenticationConfiguration", "username", "u", "password", "p"),
                "secureSocket", record("SecureSocket", "sslProvider", "sp", "sslKeyPassword", "kp",
                        "sslCipherSuites", "cs", "sslEndpointIdentificationAlgorithm", "",
                        "sslSecureRandomImplementation", "SHA1PRNG",
                        "keyStore", record("KeyStore", "keyStoreType", "PKCS12", "location", "k", "password", "kw",
                                "keyManagerAlgorithm", "PKIX"),
                        "trustStore", record("TrustStore", "location", "t", "password", "tw"),
                        "protocol", record("Protocols", "sslProtocol", "TLSv1.3", "sslProtocolVersions",
                                "TLSv1.2,TLSv1.3"))));
        // sasl.mechanism PLAIN is set even though the record never names a mechanism.
        // sasl.jaas.config is built from the credentials as a PlainLoginModule line with each
        // value in double quotes and a closing semicolon: username u and password p give
        // username="u" password="p";. sslProtocolVersions passes through unchanged as the
        // comma-separated ssl.enabled.protocols. The byte-array serializers are added as defaults.
        Map<String, String> expected = new TreeMap<>(Map.ofEntries(Map.entry("bootstrap.servers", "h:1"),
                Map.entry("acks", "all"), Map.entry("compression.type", "zstd"), Map.entry("client.id", "c"),
                Map.entry("metrics.recording.level", "INFO"), Map.entry("metric.reporters", "mr"),
                Map.entry("partitioner.class", "pc"), Map.entry("interceptor.classes", "ic"),
                Map.entry("transactional.id", "t"), Map.entry("buffer.memory", "1"), Map.entry("retries", "2"),
                Map.entry("batch.size", "3"), Map.entry("linger.ms", "4"), Map.entry("send.buffer.bytes", "5"),
                Map.entry("receive.buffer.bytes", "6"), Map.entry("max.request.size", "7"),
                Map.entry("reconnect.backoff.ms", "8"), Map.entry("reconnect.backoff.max.ms", "9"),
                Map.entry("retry.backoff.ms", "10"), Map.entry("max.block.ms", "11"),
                Map.entry("request.timeout.ms", "12"), Map.entry("metadata.max.age.ms", "13"),
                Map.entry("metrics.sample.window.ms", "14"), Map.entry("metrics.num.samples", "15"),
                Map.entry("max.in.flight.requests.per.connection", "16"), Map.entry("connections.max.idle.ms", "17"),
                Map.entry("transaction.timeout.ms", "18"), Map.entry("enable.idempotence", "true"),
                Map.entry("security.protocol", "SASL_SSL"), Map.entry("sasl.mechanism", "PLAIN"),
                Map.entry("sasl.jaas.config", "org.apache.kafka.common.security.plain.PlainLoginModule required"
                        + " username=\"u\" password=\"p\";"),
                Map.entry("ssl.provider", "sp"), Map.entry("ssl.key.password", "kp"),
                Map.entry("ssl.cipher.suites", "cs"), Map.entry("ssl.endpoint.identification.algorithm", ""),
                Map.entry("ssl.secure.random.implementation", "SHA1PRNG"), Map.entry("ssl.keystore.type", "PKCS12"),
                Map.entry("ssl.keystore.location", "k"), Map.entry("ssl.keystore.password", "kw"),
                Map.entry("ssl.keymanager.algorithm", "PKIX"), Map.entry("ssl.truststore.location", "t"),
                Map.entry("ssl.truststore.password", "tw"), Map.entry("ssl.protocol", "TLSv1.3"),
                Map.entry("ssl.enabled.protocols", "TLSv1.2,TLSv1.3"),
                Map.entry("key.serializer", "org.apache.kafka.common.serialization.ByteArraySerializer"),
                Map.entry("value.serializer", "org.apache.kafka.common.serialization.ByteArraySerializer")));
        // The whole map is compared, so no security property may be dropped or added.
        assertEquals(expected, sorted(properties));
    }
}
