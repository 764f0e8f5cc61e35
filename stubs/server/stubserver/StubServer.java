/*
 * Stand-in for the servers the app talks to, which no registry serves: the playlist server
 * (/player_api.php and its XMLTV guide /xmltv.php), the token-based playlist API (/onestream/),
 * the panel (POST /api.php), the movie-image API (/tmdb/3/, its pictures /tmdb/t/p/), the APK file
 * (/app.apk) and the push messages' images (/images/).
 * A JDK HTTP server on loopback that answers from stubs/server/data.json (or the file that system
 * property rafalemax.stub.data names), read again on each request, checking credentials,
 * tokens, checksums and keys as the real servers would; "{server}" in the data becomes this
 * server's own address. Port: system property rafalemax.stub.port or environment variable
 * RAFALEMAX_STUB_PORT, default 18080; 0 takes any free port.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Routes every path to one StubServer object. Before each request, its data field is replaced with
 * a fresh read of the data file, while the set of issued tokens lasts as long as the server runs.
 * Each handler checks the caller against that data and answers through send, which swaps {server}
 * for the request's Host.
 */
public class StubServer {
    private JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private StubServer(JsonObject data) {
        this.data = data;
    }

    /** The data file the server answers from. */
    public static JsonObject loadData() throws IOException {
        String file = System.getProperty("rafalemax.stub.data");
        try (Reader reader = file != null ? Files.newBufferedReader(Path.of(file))
                : new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts the server on loopback and returns the port it listens on. */
    public static int start(int port) throws IOException {
        StubServer stub = new StubServer(loadData());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/player_api.php", stub::playerApi);
        server.createContext("/xmltv.php", stub::xmltv);
        server.createContext("/onestream/", stub::oneStream);
        server.createContext("/api.php", stub::panel);
        server.createContext("/tmdb/3/", stub::tmdb);
        server.createContext("/tmdb/t/p/", StubServer::picture);
        server.createContext("/app.apk", stub::apk);
        server.createContext("/images/", StubServer::picture);
        // One request at a time, each with the data file as it is now.
        server.setExecutor(task -> {
            try {
                stub.data = loadData();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            task.run();
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("rafalemax.stub.port", System.getenv().getOrDefault("RAFALEMAX_STUB_PORT", "18080"));
        System.out.println("Stub server on http://127.0.0.1:" + start(Integer.parseInt(port)));
    }

    // ---------- playlist server ----------

    /** The account with these credentials, or null. */
    private JsonObject user(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    private static boolean active(JsonObject user) {
        return user.get("exp_date").getAsLong() > Instant.now().getEpochSecond();
    }

    private void playerApi(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject user = user(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (user == null || (!action.isEmpty() && !active(user))) {
            send(ex, 401, "{\"user_info\":{\"auth\":0}}");
            return;
        }
        if (action.isEmpty()) {
            JsonObject userInfo = user.deepCopy();
            userInfo.addProperty("auth", 1);
            userInfo.addProperty("status", active(user) ? "Active" : "Expired");
            userInfo.addProperty("message", "");
            String[] host = ex.getRequestHeaders().getFirst("Host").split(":");
            JsonObject serverInfo = new JsonObject();
            serverInfo.addProperty("url", host[0]);
            serverInfo.addProperty("port", host.length > 1 ? host[1] : "80");
            serverInfo.addProperty("server_protocol", "http");
            serverInfo.addProperty("timezone", ZoneId.systemDefault().getId());
            serverInfo.addProperty("timestamp_now", Instant.now().getEpochSecond());
            JsonObject answer = new JsonObject();
            answer.add("user_info", userInfo);
            answer.add("server_info", serverInfo);
            send(ex, 200, answer);
            return;
        }
        JsonElement answer = data.getAsJsonObject("player_api").get(action);
        if (answer == null) {
            send(ex, 404, "[]");
            return;
        }
        String id = q.getOrDefault("vod_id", q.get("series_id"));
        if (id != null) {
            answer = answer.getAsJsonObject().has(id) ? answer.getAsJsonObject().get(id) : new JsonObject();
        } else if (q.containsKey("category_id")) {
            JsonArray filtered = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray()) {
                if (q.get("category_id").equals(e.getAsJsonObject().get("category_id").getAsString())) filtered.add(e);
            }
            answer = filtered;
        }
        send(ex, 200, answer);
    }

    /** The guide for today and tomorrow, from each channel's daily schedule in the data file. */
    private void xmltv(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (user(q.get("username"), q.get("password")) == null) {
            send(ex, 401, "");
            return;
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stub\">\n");
        for (JsonElement e : data.getAsJsonObject("player_api").getAsJsonArray("get_live_streams")) {
            JsonObject stream = e.getAsJsonObject();
            xml.append("  <channel id=\"").append(text(stream.get("epg_channel_id").getAsString())).append("\"><display-name>")
                    .append(text(stream.get("name").getAsString())).append("</display-name></channel>\n");
        }
        for (Map.Entry<String, JsonElement> channel : data.getAsJsonObject("epg_schedule").entrySet()) {
            for (LocalDate day = LocalDate.now(); day.isBefore(LocalDate.now().plusDays(2)); day = day.plusDays(1)) {
                for (JsonElement e : channel.getValue().getAsJsonArray()) {
                    JsonObject slot = e.getAsJsonObject();
                    LocalTime start = LocalTime.parse(slot.get("start").getAsString());
                    LocalTime stop = LocalTime.parse(slot.get("stop").getAsString());
                    ZonedDateTime from = day.atTime(start).atZone(ZoneId.systemDefault());
                    ZonedDateTime to = (stop.isAfter(start) ? day : day.plusDays(1)).atTime(stop).atZone(ZoneId.systemDefault());
                    xml.append("  <programme start=\"").append(format.format(from)).append("\" stop=\"").append(format.format(to))
                            .append("\" channel=\"").append(text(channel.getKey())).append("\"><title>")
                            .append(text(slot.get("title").getAsString())).append("</title><desc>")
                            .append(text(slot.get("desc").getAsString())).append("</desc></programme>\n");
                }
            }
        }
        send(ex, 200, "application/xml", xml.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------- token-based playlist API ----------

    private void oneStream(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/onestream/".length());
        if (path.equals("auth/login")) {
            Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject user = user(form.get("username"), form.get("password"));
            if (user == null) {
                send(ex, 401, "{\"status\":\"error\",\"message\":\"Invalid username or password\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("message", "");
            answer.addProperty("token", token);
            answer.addProperty("account_status", active(user) ? "Active" : "Expired");
            answer.add("exp_date", user.get("exp_date"));
            send(ex, 200, answer);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring("Bearer ".length()))) {
            send(ex, 401, "{\"status\":\"error\",\"message\":\"Invalid token\"}");
            return;
        }
        JsonObject api = data.getAsJsonObject("onestream");
        int slash = path.lastIndexOf('/');
        String parent = slash < 0 ? "" : path.substring(0, slash);
        JsonElement content = api.has(path) ? api.get(path)
                : api.has(parent) && api.get(parent).isJsonObject() ? api.getAsJsonObject(parent).get(path.substring(slash + 1)) : null;
        if (content == null) {
            send(ex, 404, "{\"status\":\"error\",\"message\":\"Not found\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "");
        answer.add("content", content);
        send(ex, 200, answer);
    }

    // ---------- panel ----------

    private void panel(HttpExchange ex) throws IOException {
        JsonObject form = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject panel = data.getAsJsonObject("panel");
        String a = form.get("a").getAsString();
        String sc = form.get("sc").getAsString();
        String checksum = md5(a + "*" + panel.get("salt").getAsString() + "*" + form.get("r").getAsString() + "*" + form.get("d").getAsString());
        JsonObject answer = new JsonObject();
        if (!a.equals(panel.get("username").getAsString()) || !form.get("s").getAsString().equals(panel.get("password").getAsString())
                || !sc.equals(checksum)) {
            answer.addProperty("result", "error");
            answer.addProperty("message", "Invalid credentials or checksum");
            send(ex, 200, answer);
            return;
        }
        String action = form.get("action").getAsString();
        if (action.equals("get-all-published-data")) {
            answer.addProperty("result", "success");
            answer.addProperty("sc", sc);
            for (Map.Entry<String, JsonElement> section : panel.getAsJsonObject("published").entrySet()) {
                answer.add(section.getKey(), section.getValue());
            }
        } else if (action.equals("get-dns")) {
            answer.addProperty("result", "success");
            answer.addProperty("sc", sc);
            answer.addProperty("totaldns", panel.getAsJsonArray("dns").size());
            answer.addProperty("message", "");
            answer.add("dns", panel.get("dns"));
        } else {
            answer.addProperty("result", "error");
            answer.addProperty("message", "Unknown action");
        }
        send(ex, 200, answer);
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- movie-image API and APK ----------

    /** /tmdb/3/{movie|tv}/{id}/images?api_key=&language=: the images in that language. */
    private void tmdb(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject tmdb = data.getAsJsonObject("tmdb");
        if (!tmdb.get("apikey").getAsString().equals(q.get("api_key"))) {
            send(ex, 401, "{\"success\":false,\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\"}");
            return;
        }
        String[] path = ex.getRequestURI().getPath().substring("/tmdb/3/".length()).split("/");
        JsonObject kind = path.length == 3 && path[2].equals("images") ? tmdb.getAsJsonObject(path[0]) : null;
        if (kind == null || !kind.has(path[1])) {
            send(ex, 404, "{\"success\":false,\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
            return;
        }
        JsonObject answer = kind.getAsJsonObject(path[1]).deepCopy();
        for (String list : new String[]{"backdrops", "logos", "posters"}) {
            JsonArray kept = new JsonArray();
            for (JsonElement image : answer.getAsJsonArray(list)) {
                JsonElement language = image.getAsJsonObject().get("iso_639_1");
                if (!q.containsKey("language") || (!language.isJsonNull() && language.getAsString().equals(q.get("language")))) kept.add(image);
            }
            answer.add(list, kept);
        }
        send(ex, 200, answer);
    }

    /** /tmdb/t/p/{size}/{file} and /images/{file}: any picture of the movie-image API or a push message, as a plain one-colour placeholder PNG. */
    private static void picture(HttpExchange ex) throws IOException {
        // Every request gets the same 300 by 100 single-colour PNG, whatever size or file the path
        // names. The movie-image API's own image host instead returns the stored picture at the
        // requested size.
        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x5C6B80));
        g.fillRect(0, 0, 300, 100);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** A small file standing for the app's update, named after the panel's APK version. */
    private void apk(HttpExchange ex) throws IOException {
        JsonObject version = data.getAsJsonObject("panel").getAsJsonObject("published").getAsJsonObject("get-apkversion").getAsJsonObject("data");
        // The body is one line of UTF-8 text sent with the APK content type. A real APK is an
        // Android package archive, so this body cannot be installed.
        byte[] bytes = ("stub apk " + version.get("apkversionname").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/vnd.android.package-archive", bytes);
    }

    // ---------- HTTP ----------

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String text(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        String server = "http://" + ex.getRequestHeaders().getFirst("Host");
        send(ex, status, "application/json", json.toString().replace("{server}", server).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
