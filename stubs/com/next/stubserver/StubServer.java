// Stands in for the app's image and promo hosts (the photobucket album, frames-vendor.example, the mirror): serves server-files/<host>/<path>.
package com.next.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 (a free port) that answers GET/HEAD for
 * http://HOST/PATH with the file root/HOST/PATH, and 404 for anything it does not hold. The app
 * reaches it without changing its URLs when the JVM runs with http.proxyHost=127.0.0.1 and
 * http.proxyPort=port(): the request line then carries the absolute URL. A direct request
 * (http://127.0.0.1:port/HOST/PATH) is served from the same file.
 */
public final class StubServer {

    /** The folder served when none is given: the "stubserver.root" property, else stubs/server-files. */
    public static final String DEFAULT_ROOT = "stubs/server-files";

    private final File root;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer() {
        this(new File(System.getProperty("stubserver.root", DEFAULT_ROOT)));
    }

    public StubServer(File root) {
        this.root = root.getAbsoluteFile();
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** The bound port (valid after start()). */
    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            File file = find(exchange);
            if (file == null || !(method.equals("GET") || method.equals("HEAD"))) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The file for http://HOST/PATH (proxied) or /HOST/PATH (direct), or null. */
    private File find(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        if (path == null) {
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            String header = exchange.getRequestHeaders().getFirst("Host");
            host = header == null ? "" : header.replaceFirst(":\\d+$", "");
            if (host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost")) {
                host = "";
            }
        }
        String relative = host.isEmpty() ? path : "/" + host + path;
        File file = resolve(relative);
        if (file == null) {
            // The files keep the URL's own escapes (%20); a client that sent other escapes still
            // finds its file by the decoded name.
            file = resolve(URLDecoder.decode(relative.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return file;
    }

    private File resolve(String relative) {
        File file = new File(root, relative).toPath().normalize().toFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            return null;
        }
        return file;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }
}
