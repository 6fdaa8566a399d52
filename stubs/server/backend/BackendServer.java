// Stand-in for the app's server: HTTP plumbing, request parsing, replies and routing, written for this project's tests and start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The app's backend, in memory, on a free loopback port. Start it before any app class reads httpHome. */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String APP = "/wellevex-app";
    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static final Store STORE = new Store();
    private static boolean seeded;
    private static HttpServer server;
    private static String home;
    private static final Map<String, String> BROKEN = new HashMap<>();

    interface Api { Object call(Req r) throws Exception; }

    /** Starts once on 127.0.0.1 and a free port, sets System property "wellevex.httpHome", returns the address. */
    public static synchronized String start() {
        if (home != null) return home;
        store();
        AccountApi.routes(ROUTES);
        ActivityApi.routes(ROUTES);
        SocialApi.routes(ROUTES);
        Thread t = new Thread(() -> { // a daemon thread, so the server's own threads are daemons too
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", BackendServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread w = new Thread(r, "backend-stand-in");
                    w.setDaemon(true);
                    return w;
                }));
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (server == null) throw new IllegalStateException("backend stand-in did not start");
        home = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("wellevex.httpHome", home);
        return home;
    }

    /** The live state (the same object across reset()). */
    public static synchronized Store store() {
        if (!seeded) { STORE.seed(); seeded = true; }
        return STORE;
    }

    /** Restores the seeded state. */
    public static synchronized void reset() { STORE.seed(); seeded = true; BROKEN.clear(); }

    /** The next request to this address gets the given HTTP status and body, as a failing network or server gives. */
    public static synchronized void breakRoute(String url, int status, String body) { BROKEN.put(url, status + " " + body); }

    public static synchronized String lastSmsCode(String phone) { return store().smsCodes.get(phone); }

    // ---- HTTP ----
    private static void handle(HttpExchange ex) {
        try {
            java.net.URI u = ex.getRequestURI(); // a path starting "//" parses as an authority: put it back
            String raw = (u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + (u.getRawPath() == null ? "" : u.getRawPath());
            String path = ("/" + raw).replaceAll("/{2,}", "/");
            if (path.startsWith(APP + "/getFile/")) {
                String name = URLDecoder.decode(path.substring(APP.length() + 9), "UTF-8");
                byte[] data;
                synchronized (BackendServer.class) { data = store().uploads.get(name); }
                if (data == null && name.startsWith("sample") && name.endsWith(".png")) data = samplePng(name);
                if (data == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type(name), data);
            } else if (path.startsWith("/app/") && path.endsWith(".htm")) {
                String page = AccountApi.htmlPage(path.substring(5, path.length() - 4));
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                String route = path.startsWith(APP + "/") ? path.substring(APP.length()) : path;
                String broken = null;
                synchronized (BackendServer.class) { for (String url : BROKEN.keySet()) if (url.replaceAll("/{2,}", "/").endsWith(path)) broken = url; if (broken != null) broken = BROKEN.remove(broken); }
                if (broken != null) {
                    send(ex, Integer.parseInt(broken.substring(0, 3)), "text/html", broken.substring(4).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Api api = ROUTES.get(route);
                Object out;
                if (api == null) out = fail(404, "没有这个接口: " + path);
                else {
                    Req r = Req.parse(ex, path);
                    synchronized (BackendServer.class) { out = api.call(r); }
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(tree(out)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".amr") ? "audio/amr" : n.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    /** A small PNG of one colour chosen by the name, for the sample images the app and the seed name. */
    static byte[] samplePng(String name) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    // ---- replies ----
    static JsonElement tree(Object o) { return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o); }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", 0);
        o.addProperty("msg", msg);
        if (data != null) o.add("resultdata", tree(data));
        return o;
    }

    static JsonObject ok(Object data) { return ok("成功", data); }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) { return fail(1, msg); }

    static <T> List<T> page(List<T> all, Req r) {
        int size = r.size(), from = (r.page() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- requests ----
    /** One request: form/query/multipart text fields, the parsed auth and info, and uploaded file names by part. */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        JsonObject auth = new JsonObject(), info = new JsonObject();

        Req(String path) { this.path = path; }

        static Req parse(HttpExchange ex, String path) throws Exception {
            Req r = new Req(path);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) r.form(q);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = readAll(in); }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) r.multipart(body, ct);
            else if (body.length > 0) r.form(new String(body, StandardCharsets.UTF_8));
            r.auth = json(r.params.get("auth"));
            r.info = json(r.params.get("info"));
            return r;
        }

        private static JsonObject json(String s) {
            try {
                JsonElement e = s == null || s.trim().isEmpty() ? null : JsonParser.parseString(s);
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        private void form(String s) throws Exception {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String ct) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!m.find()) return;
            byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // drop the CRLF before the boundary
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
                    String name = attr(head, "name"), file = attr(head, "filename");
                    if (name != null) {
                        if (file == null) params.put(name, new String(data, StandardCharsets.UTF_8));
                        else files.computeIfAbsent(name, k -> new ArrayList<>()).add(upload(file, data));
                    }
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"?([^\";\\r\\n]*)\"?").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static String upload(String file, byte[] data) {
            synchronized (BackendServer.class) {
                Store s = store();
                int dot = file.lastIndexOf('.');
                String ext = dot >= 0 ? file.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
                String name = "up" + s.nextId() + ext;
                s.uploads.put(name, data);
                return name;
            }
        }

        private static int indexOf(byte[] a, byte[] p, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
                for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }

        // ---- reading info ----
        boolean has(String k) { return info.has(k) && !info.get(k).isJsonNull(); }

        String s(String k) { return has(k) ? info.get(k).getAsString() : null; }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        int i(String k, int def) {
            try { return has(k) ? (int) Double.parseDouble(info.get(k).getAsString().trim()) : def; } catch (Exception e) { return def; }
        }

        double d(String k, double def) {
            try { return has(k) ? Double.parseDouble(info.get(k).getAsString().trim()) : def; } catch (Exception e) { return def; }
        }

        /** The uid in auth (an int when logged in, else the app's string), or -1. */
        int authUid() {
            try { return auth.has("uid") ? (int) Double.parseDouble(auth.get("uid").getAsString()) : -1; } catch (Exception e) { return -1; }
        }

        /** The user the call is about: info "uid", else auth's. */
        int uid() { return i("uid", authUid()); }

        /** The user looking (auth uid when logged in, else info "uid"). */
        int viewer() { int a = authUid(); return a > 0 ? a : i("uid", -1); }

        int page() { return Math.max(1, i("page", 1)); }

        int size() { int s = i("size", 10); return s > 0 ? s : 10; }

        /** The point sent as lat/lng, if any. */
        double[] point() { return has("lat") && has("lng") ? new double[]{d("lat", 0), d("lng", 0)} : null; }

        String file(String part) { List<String> l = files.get(part); return l == null || l.isEmpty() ? null : l.get(0); }
    }
}
