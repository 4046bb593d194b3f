// Stand-in for the app's asset server (not served): a small HTTP server on loopback that answers
// the two calls the app makes, GET {base}Images?page=N and GET {base}Fonts, by listing the real
// files in its own images/ and fonts/ folders, and serves each file at its Address.
package assetserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AssetServer {
    public static final int PAGE_SIZE = 4;

    private static final String HOST = "127.0.0.1";
    private static final String API_PATH = "/api/";
    private static final String FILES_PATH = "/files/";
    private static final String IMAGES = "images";
    private static final String FONTS = "fonts";

    private final File root;
    private final HttpServer server;
    private final ExecutorService executor;

    private AssetServer(File root, HttpServer server, ExecutorService executor) {
        this.root = root;
        this.server = server;
        this.executor = executor;
    }

    /**
     * Starts serving the images/ and fonts/ folders under root on 127.0.0.1:port (0 picks a
     * free port).
     */
    public static AssetServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "asset-server");
            thread.setDaemon(true);
            return thread;
        });
        AssetServer assetServer = new AssetServer(root, server, executor);
        server.createContext("/", assetServer.new Handler());
        server.setExecutor(executor);
        server.start();
        return assetServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL the app's Retrofit client takes, ending in "/".
     */
    public String baseUrl() {
        return "http://" + HOST + ":" + port() + API_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The images or fonts of one folder, sorted by name; other files (such as a licence text)
     * are left out.
     */
    private List<File> listFiles(String folder) {
        File[] files = new File(root, folder).listFiles();
        List<File> result = new ArrayList<>();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        for (File file : files) {
            String type = contentType(file.getName());
            if (file.isFile() && type.startsWith(folder.equals(IMAGES) ? "image/" : "font/")) {
                result.add(file);
            }
        }
        return result;
    }

    private String address(String folder, File file) {
        try {
            return new URI("http", null, HOST, port(), FILES_PATH + folder + "/" + file.getName(), null, null)
                    .toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(file.getName(), e);
        }
    }

    private JsonObject addressList(String key, String folder, List<File> files) {
        JsonArray items = new JsonArray();
        for (File file : files) {
            JsonObject item = new JsonObject();
            item.addProperty("Address", address(folder, file));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add(key, items);
        return body;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".ttf")) {
            return "font/ttf";
        }
        if (lower.endsWith(".otf")) {
            return "font/otf";
        }
        return "application/octet-stream";
    }

    /**
     * The page number of a query such as "page=2", or 0 when it is missing or not a number.
     */
    private static int pageNumber(String query) {
        if (query == null) {
            return 0;
        }
        for (String parameter : query.split("&")) {
            if (parameter.startsWith("page=")) {
                try {
                    return Integer.parseInt(parameter.substring("page=".length()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    sendText(exchange, 405, "Method not allowed");
                    return;
                }
                String path = exchange.getRequestURI().getPath();
                if (path.equals(API_PATH + "Images")) {
                    int page = pageNumber(exchange.getRequestURI().getRawQuery());
                    if (page < 1) {
                        sendText(exchange, 400, "Bad page");
                        return;
                    }
                    List<File> images = listFiles(IMAGES);
                    int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, images.size());
                    int to = Math.min(from + PAGE_SIZE, images.size());
                    sendJson(exchange, addressList("Images", IMAGES, images.subList(from, to)));
                } else if (path.equals(API_PATH + "Fonts")) {
                    sendJson(exchange, addressList("Fonts", FONTS, listFiles(FONTS)));
                } else if (path.startsWith(FILES_PATH + IMAGES + "/")) {
                    sendFile(exchange, IMAGES, path.substring((FILES_PATH + IMAGES + "/").length()));
                } else if (path.startsWith(FILES_PATH + FONTS + "/")) {
                    sendFile(exchange, FONTS, path.substring((FILES_PATH + FONTS + "/").length()));
                } else {
                    sendText(exchange, 404, "Not found");
                }
            } finally {
                exchange.close();
            }
        }

        private void sendFile(HttpExchange exchange, String folder, String name) throws IOException {
            // Only a file the folder lists is served, so no path can reach outside it.
            for (File file : listFiles(folder)) {
                if (file.getName().equals(name)) {
                    send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
                    return;
                }
            }
            sendText(exchange, 404, "Not found");
        }

        private void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
            send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        private void sendText(HttpExchange exchange, int status, String text) throws IOException {
            send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Runs the server until the process is stopped. args: [port] (default 0, a free port). The
     * folder served is stubs/assetserver/files under the working directory, or the system
     * property assetserver.root.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File root = new File(System.getProperty("assetserver.root", "stubs/assetserver/files"));
        final AssetServer server = start(root, port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
