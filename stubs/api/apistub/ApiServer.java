/*
 * Stand-in for the app's API server, which can't be had here: serves config, user/list and
 * circle/list from the JSON files in stubs/api/data, on 127.0.0.1 only. In those files {base}
 * stands for this server's own address; config gets a new uniqueId on each request, larger than
 * any user id in the data and than 10000, the system-message user.
 * It also serves the agreement page, protocol.html, and a placeholder for any picture under
 * upload/: head.png (blue) for heads, upload/head/ and the system user's upload/1-1/, and
 * picture.png (orange) for every other picture.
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
            "/circle/list", "circles.json",
            "/protocol.html", "protocol.html");
    private static final AtomicLong uniqueIds = new AtomicLong(System.currentTimeMillis());

    /** Starts serving on that port of 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String file = FILES.get(path);
        if (path.startsWith("/upload/")) {
            file = path.startsWith("/upload/head/") || path.startsWith("/upload/1-1/") ? "head.png" : "picture.png";
        }
        int status = 404;
        String type = "application/json; charset=utf-8";
        byte[] bytes = "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        if (file != null) {
            status = 200;
            bytes = Files.readAllBytes(DATA.resolve(file));
            if (file.endsWith(".png")) {
                type = "image/png";
            } else if (file.endsWith(".html")) {
                type = "text/html; charset=utf-8";
            } else {
                bytes = new String(bytes, StandardCharsets.UTF_8)
                        .replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/")
                        .replace("{uniqueId}", String.valueOf(uniqueIds.incrementAndGet()))
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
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
