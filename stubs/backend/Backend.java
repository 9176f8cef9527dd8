/*
 * Stand-in for the app's own server, which can't be had. Not part of the app: tests and the start
 * command run it. A small HTTP server on 127.0.0.1 (JDK httpserver, Gson) that answers the
 * api/EducationApi paths the app's jobs call, in the reply envelope BasePresenter/BaseObserver read:
 * {"state": 1, "message": "...", "data": ...} (state other than 1 = refusal, message shown; state 5 =
 * third-party login of an unknown OpenId). Every answer is computed from the request and the data
 * files beside this class (users, content, products, orders, practice .json, loaded from the class
 * path; "{host}" in them becomes this server's http://127.0.0.1:PORT, "{days-N}" the date N days
 * ago); what the app writes (orders, answers, notes, favourites, ...) is kept in memory until
 * reset(). It also takes the object-store
 * PUT of utils/OssUploadHelper (/bucket/key, OSS signature checked) and serves stored objects.
 * Requests must carry the signature headers of api/SignInterceptor (key/iv in users.json "sign").
 * The user of a request is the id it sends (XueYuanId / StudentId / studentId).
 * Test hooks: start(), reset(), smsCode(phone) (the SMS a test can read), setChargesPaid(boolean) /
 * payCharge(outTradeNo) (the Alipay/WeChat money arriving; unpaid unless a test says so).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {

    /** Answers one API path: the reply envelope, or throws refuse(..). */
    interface Handler {
        JsonObject handle(Req q);
    }

    /** A refusal: state (not 1) and the message the app shows. */
    static final class Refusal extends RuntimeException {
        final int state;

        Refusal(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    static final String[] DATA_FILES = {"users", "content", "products", "orders", "practice"};
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Gson GSON = new Gson();

    private static HttpServer server;
    static String host;
    /** The data files merged, then changed by what the app writes. */
    static JsonObject db;
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> objects = new HashMap<>();
    static boolean chargesPaid;
    static int seq;
    static final Random random = new Random();

    static {
        AccountApi.register();
        ContentApi.register();
        OrderApi.register();
        PaperApi.register();
    }

    private Backend() {
    }

    /** Starts the server once (on a free port) and returns the API base URL, ending with '/'. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen", e);
            }
            host = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", Backend::exchange);
            server.start();
            reset();
        }
        return baseUrl();
    }

    public static String baseUrl() {
        return host + "/api/";
    }

    public static String host() {
        return host;
    }

    /** Back to the data files: forgets everything written, codes, uploads and the pay switch. */
    public static synchronized void reset() {
        db = new JsonObject();
        for (String name : DATA_FILES) {
            JsonObject part = JsonParser.parseString(dates(read("/backend/" + name + ".json").replace("{host}", host))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        for (String key : new String[]{"charges", "records", "errors", "questionFavorites", "studyHistory", "feedback", "invoices", "thirdKeys", "readMessages"}) {
            db.add(key, new JsonArray());
        }
        smsCodes.clear();
        objects.clear();
        for (Map.Entry<String, JsonElement> e : obj("files").entrySet()) {
            objects.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        chargesPaid = false;
        seq = 0;
    }

    /** "{days-30}" / "{days+365}" in the data = that many days before / after today (yyyy-MM-dd). */
    static String dates(String text) {
        Matcher m = Pattern.compile("\\{days([+-]\\d+)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Date day = new Date(System.currentTimeMillis() + Long.parseLong(m.group(1).replace("+", "")) * 86400000L);
            m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd").format(day));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The last SMS code sent to this phone (null when none), as the phone would show it. */
    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** true: Alipay/WeChat charges made from now on are paid at once (the money arrives). */
    public static synchronized void setChargesPaid(boolean paid) {
        chargesPaid = paid;
    }

    /** The money of this charge arrives; false when there is no such charge. */
    public static synchronized boolean payCharge(String outTradeNo) {
        JsonObject charge = find(arr("charges"), "out_trade_no", outTradeNo);
        if (charge == null) {
            return false;
        }
        OrderApi.markPaid(charge);
        return true;
    }

    /** A copy of the current data (for tests that check what was stored). */
    public static synchronized JsonObject snapshot() {
        return db.deepCopy();
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (Backend.class) {
            if (path.startsWith("/api/")) {
                JsonObject reply = signed(ex) ? api(path.substring(5), ex.getRequestURI().getRawQuery(), body)
                        : envelope(0, "签名验证失败", JsonNull.INSTANCE);
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/polyv/videojson/") && path.endsWith(".json")) {
                // the Polyv video service's JSON of one video (its library: "polyvVideos")
                String vid = path.substring("/polyv/videojson/".length(), path.length() - ".json".length());
                JsonObject video = obj("polyvVideos").has(vid) && !vid.startsWith("_") ? obj("polyvVideos").getAsJsonObject(vid).deepCopy() : null;
                if (video != null) {
                    video.addProperty("vid", vid);
                }
                status = video == null ? 404 : 200;
                out = video == null ? new byte[0] : video.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/h5/")) {
                type = "text/html; charset=utf-8";
                out = ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                String bucket = "/" + s(obj("oss"), "bucket") + "/";
                String key = path.startsWith(bucket) ? path.substring(bucket.length()) : null;
                if (key != null && "PUT".equals(ex.getRequestMethod())) {
                    status = ossPutAllowed(ex, key) ? 200 : 403;
                    if (status == 200) {
                        objects.put(key, body);
                    }
                    out = new byte[0];
                } else if (key != null && objects.containsKey(key)) {
                    type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                    out = objects.get(key);
                } else if (key != null && key.matches(".*\\.(png|jpg|jpeg)$")) {
                    type = "image/png";
                    out = Images.png(key);
                } else {
                    status = 404;
                    out = new byte[0];
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Answers one API call; an empty body counts as {}. */
    static JsonObject api(String path, String rawQuery, byte[] body) {
        Handler handler = ROUTES.get(path);
        if (handler == null) {
            return envelope(0, "no such path: " + path, JsonNull.INSTANCE);
        }
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            return handler.handle(new Req(path, json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), query(rawQuery)));
        } catch (Refusal r) {
            return envelope(r.state, r.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return envelope(0, "请求数据有误: " + e.getMessage(), JsonNull.INSTANCE);
        }
    }

    /**
     * The request signature of api/SignInterceptor: header "sign" = Base64(AES/CBC/NoPadding of
     * "id=ID&random=R&timestamp=T", zero-padded) with the shared key/iv, matching the headers.
     */
    private static boolean signed(HttpExchange ex) {
        JsonObject keys = obj("sign");
        String sign = ex.getRequestHeaders().getFirst("sign");
        if (sign == null) {
            return false;
        }
        String id = ex.getRequestHeaders().getFirst("id");
        String expected = "id=" + (id == null ? "" : id) + "&random=" + ex.getRequestHeaders().getFirst("random")
                + "&timestamp=" + ex.getRequestHeaders().getFirst("timestamp");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s(keys, "key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(s(keys, "iv").getBytes(StandardCharsets.UTF_8)));
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(sign)), StandardCharsets.UTF_8);
            return text.replace("\0", "").equals(expected);
        } catch (Exception e) {
            return false;
        }
    }

    /** The OSS PutObject signature check: "OSS keyId:Base64(HmacSHA1(secret, PUT\n\ntype\ndate\n/bucket/key))". */
    private static boolean ossPutAllowed(HttpExchange ex, String key) {
        JsonObject oss = obj("oss");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String date = ex.getRequestHeaders().getFirst("Date");
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (auth == null || date == null) {
            return false;
        }
        String contentTypeBare = contentType == null ? "" : contentType.split(";")[0].trim();
        String text = "PUT\n\n" + contentTypeBare + "\n" + date + "\n/" + s(oss, "bucket") + "/" + key;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(s(oss, "keySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return auth.equals("OSS " + s(oss, "keyId") + ":" + sign);
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String read(String resource) {
        try (InputStream in = Backend.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + resource + " (class path)");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- request ----

    /** One request: path, JSON body (never null) and query parameters. */
    static final class Req {
        final String path;
        final JsonObject body;
        final Map<String, String> query;

        Req(String path, JsonObject body, Map<String, String> query) {
            this.path = path;
            this.body = body;
            this.query = query;
        }

        boolean has(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        /** The first of the keys that is present and not empty, as text ("" when none). */
        String str(String... keys) {
            for (String key : keys) {
                if (has(key)) {
                    JsonElement e = body.get(key);
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return query.getOrDefault(keys[0], "");
        }

        int num(String key, int def) {
            try {
                return has(key) ? (int) Double.parseDouble(str(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean flag(String key) {
            String v = str(key);
            return v.equals("1") || v.equalsIgnoreCase("true");
        }

        JsonArray array(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive()) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String userId() {
            return str("XueYuanId", "StudentId", "studentId");
        }

        /** The user the request names, or null. */
        JsonObject user() {
            return find(arr("users"), "Id", userId());
        }

        /** The user the request names; refused when there is none. */
        JsonObject needUser() {
            JsonObject u = user();
            if (u == null) {
                throw refuse("请先登录");
            }
            return u;
        }
    }

    // ---- replies ----

    static JsonObject envelope(int state, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(Object data) {
        return ok(data, "操作成功");
    }

    static JsonObject ok(Object data, String message) {
        return envelope(1, message, json(data));
    }

    static Refusal refuse(String message) {
        return new Refusal(0, message);
    }

    static Refusal refuse(int state, String message) {
        return new Refusal(state, message);
    }

    static JsonElement json(Object o) {
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        return o == null ? JsonNull.INSTANCE : GSON.toJsonTree(o);
    }

    /** A page of rows as the list screens read it: {"rows": [...], "total": n}; page/rows from the request. */
    static JsonObject page(List<JsonObject> all, Req q) {
        sort(all, q);
        int rows = Math.max(1, q.num("rows", 10));
        int page = Math.max(1, q.num("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            out.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", out);
        data.addProperty("total", all.size());
        return ok(data);
    }

    /** Sorts by the request's "sort" field when the rows have it; "desc" (or "false") = newest first. */
    static void sort(List<JsonObject> rows, Req q) {
        String key = q.str("sort");
        if (key.isEmpty() || rows.isEmpty() || !rows.get(0).has(key)) {
            return;
        }
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key));
        String order = q.str("order");
        rows.sort(order.equalsIgnoreCase("desc") || order.equalsIgnoreCase("false") ? c.reversed() : c);
    }

    // ---- data helpers ----

    static JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static JsonObject obj(String name) {
        return db.has(name) ? db.getAsJsonObject(name) : new JsonObject();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray toArray(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(json(o));
        }
        return a;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null || value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : a) {
            if (value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return v.equals("true") || v.equals("1");
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k).deepCopy());
            }
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++seq);
    }
}
