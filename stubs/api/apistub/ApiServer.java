/*
 * Stand-in for the app's API server, which can't be had here: serves config, user/list and
 * circle/list from the JSON files in stubs/api/data, on 127.0.0.1 only. In those files {base}
 * stands for this server's own address; config gets a new uniqueId on each request, larger than
 * any user id in the data and than 10000, the system-message user.
 * Runs alone from the repository root: java stubs/api/apistub/ApiServer.java 8080
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ApiServer {
    private static final Path DATA = Path.of("stubs", "api", "data");
    private static final Map<String, String> FILES = Map.of(
            "/config", "config.json",
            "/user/list", "users.json",
            "/circle/list", "circles.json");
    private static final AtomicLong uniqueIds = new AtomicLong(System.currentTimeMillis());

    /** Starts serving on that port of 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String file = FILES.get(exchange.getRequestURI().getPath());
        int status = 404;
        String body = "{\"message\":\"not found\"}";
        if (file != null) {
            status = 200;
            body = Files.readString(DATA.resolve(file), StandardCharsets.UTF_8)
                    .replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/")
                    .replace("{uniqueId}", String.valueOf(uniqueIds.incrementAndGet()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
