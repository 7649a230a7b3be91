/*
 * Runs one HTTPS server bound to platform.example and routes each request by its Host header, with
 * any port removed. Hosts in the hosts map go to their own handlers, the image hosts get a
 * generated one-colour PNG, and platform.example itself is matched path by path. Auth tokens come
 * from authToken, which decrypts an RSA payload with the key read from private-key.pem and checks
 * it against users.json; later calls look the token up in tokens. seed empties and reloads the
 * in-memory state, including that of the groups and facts servers. start builds the single
 * instance once per JVM. An exception thrown while routing is answered with 500 and its text.
 */
package com.renbera.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's platform server and its image host, which can't be had here: a small HTTPS
 * server on this machine (the hosts resolve here through -Djdk.net.hosts.file). Its state lives in
 * memory, seeded from stubs/server/data; every answer is computed from the request and that state.
 */
public final class PlatformServer {
    private static PlatformServer instance;

    private final Gson gson = new Gson();
    private final KeyPair keyPair;
    /** The setup of each app id, as the platform configures it. */
    public final Map<String, JsonObject> setups = new ConcurrentHashMap<>();
    /** The platform's apps: id, key, name, package and the IP addresses linked to each. */
    public final List<JsonObject> apps = new CopyOnWriteArrayList<>();
    /** End users by the identifier of their device. */
    public final Map<String, JsonObject> usersByDevice = new ConcurrentHashMap<>();
    /** Push messages by end user id. */
    public final Map<String, JsonArray> notificationsByUser = new ConcurrentHashMap<>();
    /** The end user id of each auth token handed out. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The activity log entries received. */
    public final List<JsonObject> activityLog = new CopyOnWriteArrayList<>();
    /** The embed HTML of each interactive video feature, by feature id. */
    public final Map<String, String> interactiveVideos = new ConcurrentHashMap<>();
    /** The check-ins sent to content.example. */
    public final List<JsonObject> checkins = new CopyOnWriteArrayList<>();
    /** The image ids that the image hosts were asked for, in order. */
    public final List<String> imagesAsked = new CopyOnWriteArrayList<>();
    /** The other hosts that the app reads, each answered by its own handler. */
    private final Map<String, HttpHandler> hosts = new HashMap<>();
    /** The groups API's state. */
    public final GroupsServer groups = new GroupsServer(this);
    /** Profiles, interests and profile photos. */
    public final ProfileServer profiles = new ProfileServer(this);
    private final ChatServer chat = new ChatServer(this);
    private final CcbServer ccb = new CcbServer();
    private final FactsServer facts = new FactsServer();

    private PlatformServer(Path data) throws Exception {
        keyPair = keyPair(data.resolve("private-key.pem"));
        for (String host : new String[]{"app-backend.example", "images-host.example"}) hosts.put(host, profiles);
        seed(data);
        hosts.put("ccb.example", ccb);
        hosts.put("content.example", new ContentHost(this, data.resolve("content")));
        for (String site : new String[]{"feeds", "feedconfig", "www", "giving", "webproduct"}) hosts.put(site + ".example", new ContentHost(this, data.resolve(site)));
        hosts.put("push.example", new PushServer(this));
        hosts.put("accounts.example", facts);
        hosts.put("mobileapi.example", facts);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.server.keystore"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("platform.example"),
                Integer.getInteger("stub.server.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server once for this JVM, seeded from the data folder (or the setup file given in -Dstub.setup). */
    public static synchronized PlatformServer start() {
        if (instance == null) {
            try {
                instance = new PlatformServer(Path.of(System.getProperty("stub.server.data")));
            } catch (Exception e) {
                throw new IllegalStateException("The replacement platform server could not start", e);
            }
        }
        return instance;
    }

    /** Seeds the state from the data files. */
    public void seed(Path data) throws IOException {
        setups.clear();
        apps.clear();
        usersByDevice.clear();
        notificationsByUser.clear();
        tokens.clear();
        activityLog.clear();
        groups.seed(data);
        ccb.seed(data);
        interactiveVideos.clear();
        read(data.resolve("media.json")).getAsJsonObject().getAsJsonObject("interactiveVideos").entrySet().forEach(e -> interactiveVideos.put(e.getKey(), e.getValue().getAsString()));
        profiles.seed(data);
        checkins.clear();
        imagesAsked.clear();
        facts.seed(data);
        for (JsonElement app : read(data.resolve("apps.json")).getAsJsonArray()) {
            JsonObject object = app.getAsJsonObject();
            apps.add(object);
            String setup = System.getProperty("stub.setup");
            Path file = setup != null && object.get("appId").getAsString().equals("0") ? Path.of(setup)
                    : data.resolve(object.get("setup").getAsString());
            setups.put(object.get("appId").getAsString(), read(file).getAsJsonObject());
        }
        for (JsonElement user : read(data.resolve("users.json")).getAsJsonArray()) {
            usersByDevice.put(user.getAsJsonObject().get("identifier").getAsString(), user.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> entry : read(data.resolve("notifications.json")).getAsJsonObject().entrySet()) {
            notificationsByUser.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
        chat.seed(data);
    }

    /** The key pair whose public half the setups carry; its private key is kept with the data. */
    private static KeyPair keyPair(Path pem) throws Exception {
        String base64 = Files.readString(pem).replaceAll("-----[A-Z ]+-----|\\s", "");
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        return new KeyPair(factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key);
    }

    static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (hosts.containsKey(host)) {
                hosts.get(host).handle(exchange);
            } else if ((host.equals("media-host.example") || host.equals("images.example")) && path.startsWith("/api/image/")) {
                imagesAsked.add(path.substring("/api/image/".length()));
                respond(exchange, 200, "image/png", profiles.image(path.substring("/api/image/".length())));
            } else if (!host.equals("platform.example")) {
                respond(exchange, 404, "Unknown host " + host);
            } else if (method.equals("GET") && path.equals("/api/system/app/setup")) {
                setup(exchange);
            } else if (method.equals("POST") && path.equals("/api/v1/auth/token")) {
                authToken(exchange);
            } else if (method.equals("GET") && path.equals("/api/push/retrieve/")) {
                notifications(exchange);
            } else if (method.equals("GET") && path.equals("/api/v1/system/graph")) {
                JsonObject app = apps.stream().filter(a -> a.getAsJsonArray("linkedIps").contains(gson.toJsonTree(query.get("ip"))))
                        .findFirst().orElse(null);
                respond(exchange, 200, app == null ? "{}" : gson.toJson(appObject(app)));
            } else if (method.equals("POST") && path.equals("/api/v1/system/setup")) {
                search(exchange);
            } else if (method.equals("GET") && path.startsWith("/api/user/identifier/")) {
                JsonObject user = usersByDevice.get(path.substring("/api/user/identifier/".length()));
                boolean sameApp = user != null && user.get("app_id").getAsString().equals(query.get("app_id"));
                respond(exchange, sameApp ? 200 : 404, sameApp ? user.toString() : "{\"error\":\"not found\"}");
            } else if (method.equals("GET") && path.startsWith("/api/v2/interactive-video/")) {
                String embed = interactiveVideos.getOrDefault(path.substring("/api/v2/interactive-video/".length()), "");
                respond(exchange, embed.isEmpty() ? 404 : 200, "text/html", embed.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/user/") || path.equals("/api/user")) {
                profiles.handle(exchange);
            } else if (method.equals("GET") && path.matches("/api/v1/chat/[^/]+/channels")) {
                chat.channels(exchange, path.split("/")[4], query.get("encrypted_payload"));
            } else if (method.equals("POST") && path.equals("/api/v1/activity/log")) {
                activityLog.add(JsonParser.parseString(body(exchange)).getAsJsonObject());
                respond(exchange, 201, "{}");
            } else if (path.startsWith("/api/v1/groups")) {
                groups.handle(exchange);
            } else {
                respond(exchange, 404, "{\"error\":\"no such endpoint\"}");
            }
        } catch (Exception e) {
            respond(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    private void setup(HttpExchange exchange) throws IOException {
        String appId = String.valueOf(exchange.getRequestHeaders().getFirst("X-A3-ClientId"));
        JsonObject setup = setups.get(appId);
        if (setup == null || !"Android".equals(exchange.getRequestHeaders().getFirst("X-A3-Platform"))) {
            respond(exchange, 404, "{\"error\":\"no such app\"}");
            return;
        }
        JsonObject answer = setup.deepCopy();
        answer.addProperty("id", appId);
        JsonObject configuration = answer.getAsJsonObject("configuration");
        JsonObject encryption = new JsonObject();
        encryption.addProperty("public_key", "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(keyPair.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----");
        configuration.add("encryption", encryption);
        JsonObject identifiers = configuration.has("identifiers") ? configuration.getAsJsonObject("identifiers") : new JsonObject();
        identifiers.addProperty("requestingIpAddress", exchange.getRemoteAddress().getAddress().getHostAddress());
        configuration.add("identifiers", identifiers);
        respond(exchange, 200, answer.toString());
    }

    private void authToken(HttpExchange exchange) throws Exception {
        String body = body(exchange);
        String part = body.substring(body.indexOf("\r\n\r\n") + 4);
        part = part.substring(0, part.indexOf("\r\n--"));
        JsonObject payload = JsonParser.parseString(decrypt(part)).getAsJsonObject();
        JsonObject user = usersByDevice.get(payload.get("device_identifier").getAsString());
        if (user == null || !user.get("id").getAsString().equals(payload.get("end_user_id").getAsString())
                || !user.get("app_id").getAsString().equals(payload.get("app_id").getAsString())) {
            respond(exchange, 401, "{\"authToken\":null}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("authToken", token);
        respond(exchange, 200, answer.toString());
    }

    private void notifications(HttpExchange exchange) throws IOException {
        String user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-A3-Web-Product-Token")));
        if (user == null) {
            respond(exchange, 401, "{\"errors\":[{\"title\":\"unauthorized\"}]}");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement message : notificationsByUser.getOrDefault(user, new JsonArray())) {
            JsonObject attributes = message.getAsJsonObject().deepCopy();
            JsonObject resource = new JsonObject();
            resource.addProperty("type", "notifications");
            resource.add("id", attributes.remove("id"));
            resource.add("attributes", attributes);
            data.add(resource);
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        respond(exchange, 200, "application/vnd.api+json", document.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void search(HttpExchange exchange) throws Exception {
        JsonObject request = JsonParser.parseString(decrypt(body(exchange))).getAsJsonObject();
        String query = request.get("query").getAsString().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonObject app : apps) {
            if (!app.get("appId").getAsString().equals("0") && app.get("appName").getAsString().toLowerCase().contains(query)) {
                found.add(appObject(app));
            }
        }
        JsonObject data = new JsonObject();
        data.add("apps", found);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        answer.add("data", data);
        respond(exchange, 200, answer.toString());
    }

    private JsonObject appObject(JsonObject app) {
        JsonObject object = new JsonObject();
        for (String key : new String[]{"appId", "apiKey", "appName", "packageId"}) object.add(key, app.get(key));
        return object;
    }

    String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** A 64 x 64 PNG in a colour derived from the image id. */
    static byte[] image(String id) throws IOException {
        int rgb = id.hashCode() & 0x7F7F7F | 0x404040;
        byte[] row = new byte[1 + 64 * 3];
        for (int x = 0; x < 64; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) raw.write(row);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[65536];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void respond(HttpExchange exchange, int status, String json) throws IOException {
        respond(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
