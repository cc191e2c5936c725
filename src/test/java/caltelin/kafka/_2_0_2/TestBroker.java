/*
 * Starts a combined broker and controller Kafka node inside the test JVM. The constructor picks a
 * free loopback port for the controller and for each client listener, writes the settings to a
 * properties file, formats the storage folder with StorageTool and then starts KafkaRaftServer.
 * address and bootstrapServers read the listener map filled during construction, so clients reach
 * the ports chosen here. close stops the server, waits for it and deletes the temporary folder,
 * freeing its ports and files.
 */
package caltelin.kafka._2_0_2;

import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;
import kafka.tools.StorageTool;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.utils.Time;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A one-node Kafka broker (KRaft) in this JVM, on free loopback ports, with its data in a temporary
 * folder.
 */
final class TestBroker implements AutoCloseable {
    private final Map<String, String> addresses = new HashMap<>();
    private final Path dataDir;
    private final KafkaRaftServer server;

    /**
     * extraListeners are NAME:PROTOCOL pairs, such as SASL:SASL_PLAINTEXT, each given a port beside
     * the PLAINTEXT one; extra holds the settings they need.
     */
    TestBroker(Properties extra, String... extraListeners) throws IOException {
        dataDir = Files.createTempDirectory("kafka-test");
        int controllerPort = freePort();
        StringBuilder listeners = new StringBuilder("CONTROLLER://127.0.0.1:" + controllerPort);
        StringBuilder advertised = new StringBuilder();
        StringBuilder protocols = new StringBuilder("CONTROLLER:PLAINTEXT");
        String[] all = new String[extraListeners.length + 1];
        all[0] = "PLAINTEXT:PLAINTEXT";
        System.arraycopy(extraListeners, 0, all, 1, extraListeners.length);
        for (String listener : all) {
            // The name is the text before the first colon, used both as the key in addresses and
            // as the listener prefix.
            String name = listener.split(":")[0];
            String address = "127.0.0.1:" + freePort();
            addresses.put(name, address);
            listeners.append(',').append(name).append("://").append(address);
            // Advertised addresses leave out CONTROLLER, and the first entry gets no leading
            // comma.
            advertised.append(advertised.length() == 0 ? "" : ",").append(name).append("://").append(address);
            protocols.append(',').append(listener);
        }
        Properties props = new Properties();
        props.put("node.id", "1");
        props.put("process.roles", "broker,controller");
        props.put("controller.listener.names", "CONTROLLER");
        props.put("controller.quorum.voters", "1@127.0.0.1:" + controllerPort);
        props.put("inter.broker.listener.name", "PLAINTEXT");
        props.put("listeners", listeners.toString());
        props.put("advertised.listeners", advertised.toString());
        props.put("listener.security.protocol.map", protocols.toString());
        props.put("log.dirs", dataDir.resolve("logs").toString());
        // Internal topics get one partition and replication factor 1, since this node is the only
        // broker and a higher factor could not be met.
        props.put("offsets.topic.replication.factor", "1");
        props.put("offsets.topic.num.partitions", "1");
        props.put("transaction.state.log.replication.factor", "1");
        props.put("transaction.state.log.min.isr", "1");
        props.put("transaction.state.log.num.partitions", "1");
        props.put("group.initial.rebalance.delay.ms", "0");
        // extra is applied last, so its entries override any default above, listener settings
        // included.
        props.putAll(extra);
        // The settings go to a file because the StorageTool format command takes a config path.
        File config = dataDir.resolve("server.properties").toFile();
        try (FileOutputStream out = new FileOutputStream(config)) {
            props.store(out, null);
        }
        PrintStream quiet = new PrintStream(OutputStream.nullOutputStream());
        // A KRaft node's storage must be formatted with a cluster id before it can start; the
        // tool's output is discarded.
        StorageTool.execute(new String[]{"format", "-t", Uuid.randomUuid().toString(), "-c", config.getPath()}, quiet);
        server = new KafkaRaftServer(KafkaConfig.fromProps(props), Time.SYSTEM);
        server.startup();
    }

    TestBroker() throws IOException {
        this(new Properties());
    }

    /**
     * The host:port of the named listener.
     */
    String address(String listener) {
        return addresses.get(listener);
    }

    String bootstrapServers() {
        return address("PLAINTEXT");
    }

    @Override
    public void close() throws IOException {
        // awaitShutdown comes before the delete so no log file is still held open when the folder
        // is removed.
        server.shutdown();
        server.awaitShutdown();
        try (var paths = Files.walk(dataDir)) {
            // Reverse order lists children before their folder, so each folder is already empty
            // when it is deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /**
     * Port 0 makes the OS pick any free port; the socket closes on return, leaving the number for
     * the broker to bind.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
