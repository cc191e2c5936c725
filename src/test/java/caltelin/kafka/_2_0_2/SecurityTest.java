/*
 * Starts one shared broker for all tests, with a SASL_PLAINTEXT listener and an SSL listener that
 * requires client certificates. Its key and trust stores are generated with the JDK keytool in a
 * temporary directory before the broker starts. Each test sends one record through the module's
 * Producer and reads it back through its Consumer. Both use the same security fields, merged in by
 * fields(). A test then checks either the polled value or the BError that send returned.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import static caltelin.kafka._2_0_2.TestModule.call;
import static caltelin.kafka._2_0_2.TestModule.create;
import static caltelin.kafka._2_0_2.TestModule.ok;
import static caltelin.kafka._2_0_2.TestModule.record;
import static caltelin.kafka._2_0_2.TestModule.str;
import static caltelin.kafka._2_0_2.TestModule.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * The security settings against a broker with a SASL PLAIN listener and an SSL listener that
 * requires a client certificate.
 */
class SecurityTest {
    /**
     * One password serves the key store, the trust store and the key entry: keytool appends it to
     * every command, and the broker properties reuse it.
     */
    private static final String PASSWORD = "changeit";
    @TempDir
    static Path dir;
    private static TestBroker broker;

    @BeforeAll
    static void startBroker() throws Exception {
        String keyStore = dir.resolve("broker.p12").toString();
        String trustStore = dir.resolve("trust.p12").toString();
        String certificate = dir.resolve("broker.crt").toString();
        keytool("-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext",
                "SAN=ip:127.0.0.1", "-validity", "2", "-keystore", keyStore, "-storetype", "PKCS12");
        // Exporting and then importing copies the broker's own certificate into a separate trust
        // store, so any party holding broker.p12 is trusted by anyone using trust.p12.
        keytool("-exportcert", "-alias", "broker", "-keystore", keyStore, "-file", certificate);
        keytool("-importcert", "-noprompt", "-alias", "broker", "-file", certificate, "-keystore", trustStore,
                "-storetype", "PKCS12");
        Properties props = new Properties();
        props.put("sasl.enabled.mechanisms", "PLAIN");
        // The listener.name.<listener>. prefix scopes a setting to one listener. This JAAS line
        // lists the only user and password the listener named sasl accepts.
        props.put("listener.name.sasl.plain.sasl.jaas.config",
                "org.apache.kafka.common.security.plain.PlainLoginModule required user_alice=\"alice-secret\";");
        props.put("listener.name.ssl.ssl.keystore.location", keyStore);
        props.put("listener.name.ssl.ssl.keystore.password", PASSWORD);
        props.put("listener.name.ssl.ssl.keystore.type", "PKCS12");
        props.put("listener.name.ssl.ssl.truststore.location", trustStore);
        props.put("listener.name.ssl.ssl.truststore.password", PASSWORD);
        props.put("listener.name.ssl.ssl.truststore.type", "PKCS12");
        // With client auth required, the SSL handshake fails unless the client presents a
        // certificate the broker's trust store accepts.
        props.put("listener.name.ssl.ssl.client.auth", "required");
        // Each argument maps a listener name to its security protocol, and sendAndPoll passes the
        // same names, SASL and SSL, to broker.address.
        broker = new TestBroker(props, "SASL:SASL_PLAINTEXT", "SSL:SSL");
    }

    @AfterAll
    static void stopBroker() throws Exception {
        broker.close();
    }

    private static void keytool(String... args) throws Exception {
        // The five extra slots hold the tool path and the four password arguments appended after
        // the caller's arguments.
        String[] command = new String[args.length + 5];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        System.arraycopy(new String[]{"-storepass", PASSWORD, "-keypass", PASSWORD}, 0, command, args.length + 1, 4);
        // A non-zero exit fails the setup. inheritIO sends keytool's output to the test log.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Sends one record with the given settings and polls it back with the same settings.
     */
    private static Object sendAndPoll(String topic, String listener, Object... security) {
        BObject producer = create("Producer", record("ProducerConfiguration", fields(security, "bootstrapServers",
                broker.address(listener), "valueSerializerType", "STRING")));
        // call is used instead of ok, so a failed login or handshake comes back as a BError value
        // rather than failing the test here.
        Object sent = call(producer, "send", str("secured"), str(topic), null, null, null);
        // The producer is closed before the early return, so it is released on both paths.
        call(producer, "close");
        // On a failed send the consumer step is skipped and the caller receives the BError itself.
        if (sent instanceof BError) {
            return sent;
        }
        // Using the topic as groupId gives each test a fresh group. With offsetReset earliest,
        // that group reads the record sent before it joined.
        BObject consumer = create("Consumer", record("ConsumerConfiguration", fields(security, "bootstrapServers",
                broker.address(listener), "valueDeserializerType", "STRING", "groupId", topic, "topics",
                strings(topic), "offsetReset", "earliest")));
        BArray records = (BArray) ok(consumer, "poll", 10000L);
        call(consumer, "close", -1L);
        // The value of the first polled record is returned, so a test can compare it with the
        // string "secured" sent above.
        return ((BMap) records.get(0)).get(str("value"));
    }

    private static Object[] fields(Object[] security, Object... fields) {
        // The fields are copied first and the security pairs appended. For example, 6 field
        // entries and 4 security entries give 10 entries, the security ones at 6 to 9. Both halves
        // must have even length, since record() reads them as name/value pairs.
        Object[] all = Arrays.copyOf(fields, fields.length + security.length);
        System.arraycopy(security, 0, all, fields.length, security.length);
        return all;
    }

    @Test
    void saslPlainCredentials() {
        MapValue<String, Object> right = record("AuthenticationConfiguration", "username", "alice", "password",
                "alice-secret");
        // With the accepted user and password, the record makes the round trip.
        assertEquals(str("secured"), sendAndPoll("sasl", "SASL", "securityProtocol", "SASL_PLAINTEXT",
                "authenticationConfiguration", right));
        MapValue<String, Object> wrong = record("AuthenticationConfiguration", "username", "alice", "password",
                "wrong");
        // A wrong password makes send fail, so sendAndPoll returns its error without creating a
        // consumer.
        BError error = assertInstanceOf(BError.class, sendAndPoll("sasl-wrong", "SASL", "securityProtocol",
                "SASL_PLAINTEXT", "authenticationConfiguration", wrong));
        assertEquals($_init.$type$ProducerError, error.getType());
    }

    @Test
    void sslKeyAndTrustStores() {
        // The client presents the broker's own key store as its client certificate. Since
        // trust.p12 holds that certificate, the broker accepts it for the required client auth,
        // and the same trust store lets the client verify the broker.
        MapValue<String, Object> secureSocket = record("SecureSocket",
                "keyStore", record("KeyStore", "keyStoreType", "PKCS12", "location",
                        dir.resolve("broker.p12").toString(), "password", PASSWORD),
                "trustStore", record("TrustStore", "trustStoreType", "PKCS12", "location",
                        dir.resolve("trust.p12").toString(), "password", PASSWORD),
                "protocol", record("Protocols", "sslProtocol", "TLSv1.3", "sslProtocolVersions", "TLSv1.3"));
        assertEquals(str("secured"), sendAndPoll("ssl", "SSL", "securityProtocol", "SSL", "secureSocket",
                secureSocket));
    }
}
