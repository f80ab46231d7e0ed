// Stand-in for the app's backend, which can't be had here (see README.md). It answers every API
// path the app calls, by path on any host, from its own in-memory store, seeded at start from the
// data a backend already holds (stubs/server/data.json). No framework: the JDK's HTTP server and
// fastjson. System properties: stub.addr (127.0.0.1), stub.port (80), stub.data (the data file),
// stub.dir (target/stub-server: the SMS and captcha texts, server.log and the "ready" file).
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** One API path: takes the request, returns a JSON value (object, array) or image bytes. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    static final Map<String, Api> ROUTES = new HashMap<>();

    /** The data a backend already holds, from the data file. */
    static JSONObject data;

    /** Pictures the app uploaded, by the relative path the app builds. */
    static final Map<String, byte[]> IMAGES = new HashMap<>();

    static File dir;

    static int lastId;

    public static void main(String[] args) throws Exception {
        String addr = System.getProperty("stub.addr", "127.0.0.1");
        int port = Integer.getInteger("stub.port", 80);
        dir = new File(System.getProperty("stub.dir", "target/stub-server"));
        dir.mkdirs();
        File ready = new File(dir, "ready");
        ready.delete();
        File dataFile = new File(System.getProperty("stub.data", "stubs/server/data.json"));
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8),
                Feature.OrderedField);
        Users.init();
        Content.init();
        Patients.init();
        Doctors.init();
        Orders.init();
        Plans.init();
        HttpServer server = HttpServer.create(new InetSocketAddress(addr, port), 50);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        Files.write(ready.toPath(), (addr + ":" + port + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("Stub server listening on " + addr + ":" + port + ", files in " + dir);
    }

    static void route(String path, Api api) {
        ROUTES.put(path, api);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        try {
            Req r = new Req(ex);
            log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " " + r.p);
            Api api = ROUTES.get(path);
            Object out = null;
            if (api != null) {
                synchronized (StubServer.class) {
                    out = api.call(r);
                }
            } else if ("GET".equals(ex.getRequestMethod())) {
                synchronized (StubServer.class) {
                    out = IMAGES.get(path);
                }
            }
            if (out == null) {
                status = 404;
                type = "text/plain;charset=UTF-8";
                body = ("No such path: " + path).getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof byte[]) {
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                body = (byte[]) out;
            } else {
                body = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            log(w.toString());
            status = 500;
            type = "text/plain;charset=UTF-8";
            body = w.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request's parameters, from the query string and the form body, null or "null" read as "". */
    static class Req {
        final Map<String, String> p = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            parse(ex.getRequestURI().getRawQuery());
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String get(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v;
        }

        int num(String k, int def) {
            return StubServer.num(get(k), def);
        }

        boolean all(String k) {
            String v = get(k);
            return v.isEmpty() || "0".equals(v);
        }
    }

    // ---- JSON helpers ----

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    /** Copies the named keys of src (missing ones as ""). */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, s(src.get(k)));
        return o;
    }

    static JSONObject ok(String content) {
        return obj("success", "true", "content", content);
    }

    static JSONObject fail(String content) {
        return obj("success", "false", "content", content);
    }

    static JSONObject ok(String content, JSONObject map) {
        return obj("success", "true", "content", content, "map", map);
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    static JSONObject find(List<?> items, String key, String value) {
        for (Object o : items) {
            JSONObject j = (JSONObject) o;
            if (value.equals(j.getString(key))) return j;
        }
        return null;
    }

    static JSONObject byId(String dataKey, String id) {
        return find(list(dataKey), "id", id);
    }

    static String newId(String prefix) {
        return prefix + (++lastId);
    }

    // ---- paging ----

    static <T> List<T> slice(List<T> all, int from, int size) {
        if (from < 0) from = 0;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** A page by the 0-based pageNumber, 10 a page. */
    static <T> JSONArray pageNumber(List<T> all, Req r) {
        return new JSONArray(new ArrayList<Object>(slice(all, r.num("pageNumber", 0) * 10, 10)));
    }

    /** E-Page by start (offset) and pageSize; every count an integer string. */
    static JSONObject pageStart(List<?> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 10));
        int start = Math.max(0, r.num("start", 0));
        return obj("records", String.valueOf(all.size()), "page", String.valueOf(start / size + 1),
                "total", String.valueOf((all.size() + size - 1) / size),
                "rows", new JSONArray(new ArrayList<Object>(slice(all, start, size))));
    }

    // ---- dates ----

    static String today() {
        return day(0);
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Weekday of a yyyy-MM-dd date, "0" = Sunday. */
    static String weekday(String date) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        return String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    static int age(String birthday) {
        if (birthday.length() < 4) return 0;
        int years = Calendar.getInstance().get(Calendar.YEAR) - num(birthday.substring(0, 4), 0);
        return birthday.length() >= 10 && today().substring(5).compareTo(birthday.substring(5, 10)) < 0 ? years - 1 : years;
    }

    // ---- files and pictures ----

    /** Writes a text where a person or a test can read it, under the stub.dir folder. */
    static void writeFile(String rel, String text) throws IOException {
        File f = new File(dir, rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static void log(String line) {
        try {
            Files.write(new File(dir, "server.log").toPath(), (now() + " " + line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println(line);
        }
    }

    /** Stores a base64 picture (Android's Base64.DEFAULT, with newlines) under a path; returns the path. */
    static String saveImage(String path, String base64) {
        IMAGES.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A small PNG showing the digits of text, in a 3x5 dot font. */
    static byte[] png(String text) throws IOException {
        int scale = 4;
        BufferedImage img = new BufferedImage((text.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < text.length(); i++) {
            String dots = DIGITS[text.charAt(i) - '0'];
            for (int d = 0; d < 15; d++) {
                if (dots.charAt(d) != '1') continue;
                for (int x = 0; x < scale; x++)
                    for (int y = 0; y < scale; y++)
                        img.setRGB((1 + i * 4 + d % 3) * scale + x, (1 + d / 3) * scale + y, 0x1565C0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
