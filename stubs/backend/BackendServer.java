package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's backend, which is not to be had here: a static server that serves every
 * file under stubs/backend/data/ at its relative path (GET /config.json, /channels/News.json ...)
 * on 127.0.0.1, port 18080 unless given (the app's backend_url setting points there).
 * Run: java stubs/backend/BackendServer.java [port] [dataDir]
 */
public final class BackendServer {
    private static final Map<Integer, HttpServer> RUNNING = new HashMap<>();

    /** Serves dataDir on the port; a server started here before on that port is stopped first. */
    public static synchronized HttpServer start(int port, File dataDir) throws IOException {
        HttpServer old = RUNNING.remove(port);
        if (old != null) {
            old.stop(0);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(); // decoded
            File file = new File(dataDir, path);
            if (path.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        RUNNING.put(port, server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, dataDir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ serving " + dataDir);
    }
}
