// Stand-in for the app's API server: a small local HTTP server on this machine that serves the
// server list from its data file (servers.json beside this file). The API client reaches it through
// the `api.base.url` setting.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ApiServer {
    public static final Path DATA = Paths.get("stubs/server/servers.json");
    private final HttpServer http;

    /** Binds the loopback address at `port` (0: any free port) and starts serving. */
    public ApiServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/servers", exchange -> reply(exchange, 200, Files.readAllBytes(data)));
        http.start();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The base address the API client's setting takes. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server on the port given (8080 by default) until the process ends. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, DATA);
        System.out.println("API server stand-in at " + server.baseUrl());
    }
}
