// Stand-in for the app's API server: a small local HTTP server on this machine that serves the
// server list from its data file (servers.json beside this file), advises the best server (the
// free, or with `premium=1` any, server with the fewest connected devices) and takes the connect and
// disconnect reports (it keeps them in `reports`; a report for a server it does not list gets 404).
// The API client reaches it through the `api.base.url` setting.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {
    public static final Path DATA = Paths.get("stubs/server/servers.json");
    private final HttpServer http;
    private final Path data;
    /** The reports taken, in order: the path, a space and the form ("connect server=1&..."). */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /** Binds the loopback address at `port` (0: any free port) and starts serving. */
    public ApiServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.data = data;
        http.createContext("/servers", exchange -> reply(exchange, 200, Files.readAllBytes(data)));
        http.createContext("/best", exchange -> {
            boolean premium = String.valueOf(exchange.getRequestURI().getQuery()).contains("premium=1");
            JsonObject best = null;
            for (JsonElement element : servers()) {
                JsonObject server = element.getAsJsonObject();
                if ((premium || server.get("free").getAsBoolean()) && (best == null
                        || server.get("connectedDevices").getAsInt() < best.get("connectedDevices").getAsInt())) {
                    best = server;
                }
            }
            reply(exchange, best != null ? 200 : 404, best != null ? best.get("id").toString().getBytes(StandardCharsets.UTF_8) : new byte[0]);
        });
        http.createContext("/connect", exchange -> report(exchange, "connect"));
        http.createContext("/disconnect", exchange -> report(exchange, "disconnect"));
        http.start();
    }

    private com.google.gson.JsonArray servers() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private void report(HttpExchange exchange, String kind) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean listed = false;
        for (JsonElement server : servers()) {
            listed |= form.startsWith("server=" + server.getAsJsonObject().get("id").getAsInt() + "&");
        }
        if (listed) {
            reports.add(kind + " " + form);
        }
        reply(exchange, listed ? 200 : 404, "{}".getBytes(StandardCharsets.UTF_8));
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
