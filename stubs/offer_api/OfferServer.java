// Stand-in for the app's offer server (http://offers.example/offer_api/offer_api.php), which can't be had here.
// It answers GET offer_api/offer_api.php?action=LIST with the offers of that list in offers.json beside it
// (STATUS "1", DETAIL, DATA), STATUS "0" for an action that names no list, and serves the icons under icons/.
// The app's URLs stay as they are: pointAppHere() sets the JVM's http.proxyHost and http.proxyPort to this server.
package offer_api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class OfferServer {
    private final Path folder;
    private final HttpServer server;

    private OfferServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/offer_api/offer_api.php", this::answerOffers);
        server.createContext("/offer_api/icons/", this::answerIcon);
    }

    // Starts the server on a free port of this machine, with the data in stubs/offer_api.
    public static OfferServer start() throws IOException {
        OfferServer offerServer = new OfferServer(Paths.get("stubs", "offer_api"));
        offerServer.server.start();
        return offerServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // Sends the app's plain-HTTP requests (Volley and Glide) here.
    public void pointAppHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answerOffers(HttpExchange exchange) throws IOException {
        try {
            String action = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("action=")) {
                    action = pair.substring("action=".length());
                }
            }
            JSONObject data = new JSONObject(new String(Files.readAllBytes(folder.resolve("offers.json")), StandardCharsets.UTF_8));
            JSONArray offers = data.getJSONArray("offers");
            JSONArray list = new JSONArray();
            boolean known = false;
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                if (offer.getString("list").equals(action)) {
                    known = true;
                    JSONObject row = new JSONObject(offer.toString());
                    row.remove("list");
                    list.put(row);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("STATUS", known ? "1" : "0");
            answer.put("DETAIL", data.getString("DETAIL"));
            answer.put("DATA", list);
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerIcon(HttpExchange exchange) throws IOException {
        Path icon = folder.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(icon)) {
            send(exchange, 200, "image/png", Files.readAllBytes(icon));
        } else {
            send(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
