package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the maker's cross-promotion feed server: a small HTTP server on 127.0.0.1 that
 * answers GET PATH with a JSON file of apps (an array of objects keyed as in AdModel.toString:
 * thumb_image, app_link, name, full_thumb_image, package_name, full_img). The file is read on every
 * request, so it may change between requests. The app reads the feed from R.string.more_apps_url
 * (http://127.0.0.1:8089/apps.json).
 */
public class MoreAppsFeedServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_PATH = "/apps.json";

    private final HttpServer server;

    /**
     * Serves jsonFile at path on 127.0.0.1:port (port 0 picks a free port). Other paths get 404.
     */
    public MoreAppsFeedServer(int port, String path, File jsonFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new FileHandler(path, jsonFile));
    }

    public MoreAppsFeedServer(File jsonFile) throws IOException {
        this(DEFAULT_PORT, DEFAULT_PATH, jsonFile);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    static class FileHandler implements HttpHandler {
        final String path;
        final File jsonFile;

        FileHandler(String path, File jsonFile) {
            this.path = path;
            this.jsonFile = jsonFile;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if (!"GET".equals(exchange.getRequestMethod()) || !path.equals(exchange.getRequestURI().getPath())) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] body = Files.readAllBytes(jsonFile.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        }
    }
}
