// Starts a real one-node Apache Kafka broker (KRaft) on 127.0.0.1:9092, with its controller on
// 9093, for running the example. Its data is wiped at each start. It is a launcher only: the broker
// is Apache Kafka's own.

import kafka.Kafka;
import kafka.tools.StorageTool;
import org.apache.kafka.common.Uuid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

/**
 * Deletes the temp directory bottom-up, since reverse path order puts children before parents,
 * then writes server.properties, formats storage under a fresh random cluster id and runs the
 * broker on this thread.
 */
public class KafkaBroker {
    public static void main(String[] args) throws IOException {
        Path dir = Path.of(System.getProperty("java.io.tmpdir"), "kafka-broker");
        if (Files.exists(dir)) {
            try (Stream<Path> paths = Files.walk(dir)) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(dir);
        Properties props = new Properties();
        props.put("node.id", "1");
        props.put("process.roles", "broker,controller");
        props.put("listeners", "PLAINTEXT://127.0.0.1:9092,CONTROLLER://127.0.0.1:9093");
        props.put("advertised.listeners", "PLAINTEXT://127.0.0.1:9092");
        props.put("controller.listener.names", "CONTROLLER");
        props.put("controller.quorum.voters", "1@127.0.0.1:9093");
        props.put("log.dirs", dir.resolve("logs").toString());
        props.put("offsets.topic.replication.factor", "1");
        props.put("transaction.state.log.replication.factor", "1");
        props.put("transaction.state.log.min.isr", "1");
        props.put("group.initial.rebalance.delay.ms", "0");
        String config = dir.resolve("server.properties").toString();
        try (FileOutputStream out = new FileOutputStream(config)) {
            props.store(out, null);
        }
        StorageTool.execute(new String[]{"format", "-t", Uuid.randomUuid().toString(), "-c", config}, System.out);
        System.out.println("Kafka broker on 127.0.0.1:9092");
        Kafka.main(new String[]{config});
    }
}
