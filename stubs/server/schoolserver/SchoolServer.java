// Stand-in for the school's server (ischool3.php), which can't be had: a small working replacement
// on 127.0.0.1 that answers each action the app sends from seed.json and the state later calls change.
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SchoolServer {

    /** The folder the app's dev-server setting points at: http://127.0.0.1:PORT/ischool/ */
    public static final String BASE = "/ischool/";
    private static final List<String> UNSIGNED = Arrays.asList(
            "userauthenticationandauthorizationv3", "resetuserpassword", "checkdatabaseavailability",
            "getstandaloneappinformation");

    private final Gson gson = new Gson();
    private final Store store;
    private final Actions actions;
    /** Every call to ischool3.php as it arrived, latest last (tests check what the app sends). */
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public SchoolServer() {
        try (InputStream seed = SchoolServer.class.getResourceAsStream("/schoolserver/seed.json")) {
            store = new Store(JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        actions = new Actions(store);
    }

    public Store getStore() {
        return store;
    }

    public List<Request> getReceived() {
        return received;
    }

    /** Sets the time of day check-ins are answered at (null: the clock's), so a test can scan at class time. */
    public void setTime(LocalTime time) {
        actions.time = time;
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public SchoolServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(BASE) ? path.substring(BASE.length()) : path.substring(1);
            if (name.equals("ischool3.php")) {
                Request request = parse(exchange);
                received.add(request);
                answer(exchange, 200, "application/json", gson.toJson(dispatch(request)).getBytes(StandardCharsets.UTF_8));
            } else if (name.equals("payrequest.php")) {
                answer(exchange, 200, "text/html", actions.payRequestPage(parse(exchange)).getBytes(StandardCharsets.UTF_8));
            } else if (name.startsWith("paynotify.php")) {
                answer(exchange, 200, "text/html", actions.payNotifyPage().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = store.file(name);
                if (file == null) {
                    answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    answer(exchange, 200, Store.contentType(name), file);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement dispatch(Request request) {
        if (!UNSIGNED.contains(request.action) && !checksumMatches(request)) {
            return Actions.failure("Invalid checksum");
        }
        return actions.run(request);
    }

    /** The rule of the app's ChecksumInterceptor: hex(SHA-512(username + hex(SHA-512(password)) + timestamp)). */
    private boolean checksumMatches(Request request) {
        String username = request.string("loginname");
        JsonObject user = store.user(username);
        if (user == null) {
            return false;
        }
        String expected = sha512(username + sha512(user.get("password").getAsString()) + request.string("unixtimestamp"));
        return expected.equals(request.string("checksum"));
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            formFields(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") || body.length > 0 && body[0] == '{') {
            // JSON bodies; the web payment page is posted as JSON under a form content type
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                request.params.add(entry.getKey(), entry.getValue());
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formFields(new String(body, StandardCharsets.UTF_8), request.params);
        }
        request.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE;
        request.action = request.params.has("postaction") ? request.string("postaction") : request.string("action");
        return request;
    }

    private static void formFields(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                request.params.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One call: its action, its fields (query, JSON body or multipart fields) and uploaded files. */
    public static class Request {
        String action;
        /** The base URL the app reached the server at (for links in replies). */
        String base;
        final JsonObject params = new JsonObject();
        final Map<String, Upload> files = new LinkedHashMap<>();

        public String getAction() {
            return action;
        }

        public String string(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** Started by the README's start command: prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
    }
}
