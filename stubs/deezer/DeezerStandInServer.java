/*
 * Stand-in for the Deezer web API (no such server can be reached here): a small HTTP server on
 * 127.0.0.1 that holds artists, answers GET search/artist?q=&limit= with JSON built from the artists
 * whose name contains q, and serves each artist's picture bytes under images/artist/<id>/. An artist
 * held without a picture gets Deezer's placeholder URL, whose hash segment is empty. Point the app's
 * "deezer_base_url" setting at baseUrl().
 */
package deezer;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DeezerStandInServer implements Closeable {
    private final List<String> names = new ArrayList<>();
    private final List<byte[]> pictures = new ArrayList<>();
    private final HttpServer server;

    public DeezerStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search/artist", this::search);
        server.createContext("/images/artist/", this::picture);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Holds an artist; a null picture gives it the placeholder picture. */
    public synchronized void addArtist(String name, byte[] picture) {
        names.add(name);
        pictures.add(picture);
    }

    private synchronized void search(HttpExchange exchange) throws IOException {
        String q = "";
        // With no limit given, every match is returned, whereas Deezer pages its search at 25
        // results by default.
        int limit = Integer.MAX_VALUE;
        String query = exchange.getRequestURI().getRawQuery();
        // Parameters other than q and limit are ignored, so the index offset and the next-page
        // link that Deezer offers are absent here.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("q")) q = value.toLowerCase(Locale.ROOT);
            if (kv[0].equals("limit")) limit = Integer.parseInt(value);
        }
        DeezerResponse answer = new DeezerResponse();
        answer.data = new ArrayList<>();
        for (int id = 0; id < names.size(); id++) {
            // Matching is a case-insensitive substring test in insertion order, not Deezer's
            // ranked search.
            if (!names.get(id).toLowerCase(Locale.ROOT).contains(q)) continue;
            answer.total++;
            if (answer.data.size() >= limit) continue;
            DeezerResponse.Data artist = new DeezerResponse.Data();
            artist.name = names.get(id);
            // Picture URLs keep Deezer's path shape but point at this server, not Deezer's image
            // host.
            String images = baseUrl() + "images/artist/" + (pictures.get(id) == null ? "" : id) + "/";
            artist.picture = images + "120x120-000000-80-0-0.jpg";
            artist.pictureSmall = images + "56x56-000000-80-0-0.jpg";
            artist.pictureMedium = images + "250x250-000000-80-0-0.jpg";
            artist.pictureBig = images + "500x500-000000-80-0-0.jpg";
            artist.pictureXl = images + "1000x1000-000000-80-0-0.jpg";
            answer.data.add(artist);
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void picture(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().split("/");
        String hash = segments.length > 3 ? segments[3] : "";
        int id = hash.matches("\\d+") ? Integer.parseInt(hash) : -1;
        if (id >= 0 && id < pictures.size() && pictures.get(id) != null) {
            send(exchange, 200, "image/jpeg", pictures.get(id));
        } else {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
