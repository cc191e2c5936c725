// Stand-in for a schema registry, for running the example and tests: it keeps schemas in memory on
// 127.0.0.1 and serves the two calls the AVRO serializer and deserializer make. Start it with
// `java stubs/schema-registry/SchemaRegistry.java [port]` (port 8081 by default), or in-process
// with SchemaRegistry.start(port).
package schemaregistry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /subjects/{subject}/versions stores the request body and answers {"id":n}, the same body
 * getting the same id; GET /schemas/ids/{n} answers the body stored as n; anything else is 404.
 */
public final class SchemaRegistry {
    private static final Pattern REGISTER = Pattern.compile("/subjects/[^/]+/versions");
    private static final Pattern FETCH = Pattern.compile("/schemas/ids/(\\d+)");

    // Bodies by id (id n at index n - 1) and ids by body.
    private final List<String> bodies = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();

    private SchemaRegistry() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Schema registry on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts a registry on the port (0 for a free one); stop it with the server's stop(0).
     */
    public static HttpServer start(int port) throws IOException {
        SchemaRegistry registry = new SchemaRegistry();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", registry::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Matcher fetch = FETCH.matcher(path);
        // The subject is matched but not stored, where a real registry keeps versions per subject.
        if ("POST".equals(method) && REGISTER.matcher(path).matches()) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(exchange, 200, "{\"id\":" + register(body) + "}");
        } else if ("GET".equals(method) && fetch.matches()) {
            String body = lookUp(Long.parseLong(fetch.group(1)));
            if (body != null) {
                answer(exchange, 200, body);
            } else {
                answer(exchange, 404, "{\"error_code\":40403,\"message\":\"Schema not found\"}");
            }
        } else {
            answer(exchange, 404, "{\"error_code\":404,\"message\":\"Not found\"}");
        }
    }

    /**
     * Stores any body exactly as sent, where a real registry rejects an invalid schema with 422.
     * Ids are keyed by the raw text, so two bodies that differ only in spacing get different ids.
     */
    private synchronized int register(String body) {
        return ids.computeIfAbsent(body, key -> {
            bodies.add(key);
            return bodies.size();
        });
    }

    private synchronized String lookUp(long id) {
        return id >= 1 && id <= bodies.size() ? bodies.get((int) id - 1) : null;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.schemaregistry.v1+json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
