/*
 * Stand-in for the app maker's purchase and version server, which can't be reached here.
 * An HTTP server on 127.0.0.1 that keeps in memory the themes posted to /CoolCalc/add for each
 * IMEI (with the phone type and OS version), answers /CoolCalc/view with them as XML, one <theme>
 * element each, and /version/view with the newest version code it was started with.
 * Start: java -cp target/classes calcserver.PurchaseServer PORT NEWEST_VERSION_CODE
 */
package calcserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseServer {
    private final HttpServer server;
    private final int newestVersion;
    /** imei -> theme -> "phone_type os_version" of the post that bought it */
    private final Map<String, Map<String, String>> purchases = new HashMap<>();

    public PurchaseServer(int port, int newestVersion) throws IOException {
        this.newestVersion = newestVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/CoolCalc/add", this::add);
        server.createContext("/CoolCalc/view", this::view);
        server.createContext("/version/view", this::version);
    }

    public static void main(String[] args) throws IOException {
        PurchaseServer server = new PurchaseServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("purchase server on " + server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The themes stored for this IMEI. */
    public synchronized Map<String, String> purchases(String imei) {
        return new LinkedHashMap<>(purchases.getOrDefault(imei, new LinkedHashMap<>()));
    }

    private void add(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String imei = form.get("imei");
        String theme = form.get("theme");
        if (imei == null || theme == null || theme.isEmpty()) {
            answer(exchange, 400, "imei and theme are needed");
            return;
        }
        synchronized (this) {
            purchases.computeIfAbsent(imei, k -> new LinkedHashMap<>())
                    .put(theme, form.get("phone_type") + " " + form.get("os_version"));
        }
        answer(exchange, 200, "ok");
    }

    private void view(HttpExchange exchange) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<themes>");
        for (String theme : purchases(String.valueOf(form(exchange).get("imei"))).keySet()) {
            xml.append("<theme>").append(escape(theme)).append("</theme>");
        }
        answer(exchange, 200, xml.append("</themes>\n").toString());
    }

    private void version(HttpExchange exchange) throws IOException {
        form(exchange);
        answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<version><version_code>"
                + newestVersion + "</version_code></version>\n");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
