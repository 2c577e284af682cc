// Stand-in for the app's backend (https://api.shareauto.example/app/...): a small in-memory server on 127.0.0.1.
package shareauto.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One POSTed request: its text fields (repeatable) and file parts. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();

        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null ? def : v;
        }

        List<String> all(String key) {
            List<String> v = params.get(key);
            return v == null ? new ArrayList<>() : v;
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static final class Part {
        String filename, type;
        byte[] bytes;
    }

    /** An answer's code (1 success), msg and data. */
    static final class Ok {
        final int code;
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this(1, msg, data);
        }

        Ok(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    // a 1×1 PNG for the seeded pictures, and an empty zip as the downloadable app package
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StandInServer() {
        new AccountApi(store).routes(routes);
        new InfoApi(store).routes(routes);
        new RentApi(store).routes(routes);
        new WalletApi(store).routes(routes);
    }

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::exchange);
        s.server.start();
        s.store.origin = s.origin();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.origin());
        Thread.currentThread().join();
    }

    // ---- test hooks ----

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** The payment provider's notice for the user's latest unpaid deposit. */
    public void markDepositPaid(String mobile) {
        notice(mobile, "deposit");
    }

    /** The payment provider's notice for the user's latest unpaid recharge. */
    public void markRechargePaid(String mobile) {
        notice(mobile, "recharge");
    }

    /** The payment provider's notice for the user's latest unpaid order payment. */
    public void markOrderPaid(String mobile) {
        notice(mobile, "order");
    }

    /** The payment provider's notice that the user's latest deposit waiver was granted. */
    public void markDepositWaived(String mobile) {
        notice(mobile, "free");
    }

    private void notice(String mobile, String kind) {
        synchronized (store) {
            store.complete(store.pending(store.userByMobile(mobile), kind));
        }
    }

    /** The car's position as its hardware would report it. */
    public void moveCar(String carId, double lat, double lon) {
        synchronized (store) {
            Store.Car c = store.car(carId);
            c.lat = lat;
            c.lon = lon;
        }
    }

    /** The car's battery level as its hardware would report it (0: no reading). */
    public void reportBattery(String carId, int battery) {
        synchronized (store) {
            store.car(carId).battery = battery;
        }
    }

    /** Moves the server's clock forward (reservation windows, trip times). */
    public void advanceClock(long seconds) {
        synchronized (store) {
            store.clockShift += seconds;
        }
    }

    /** Whether getBanner asks for the popup (show 0) or not (show 1). */
    public void showBanner(boolean show) {
        synchronized (store) {
            store.seed.banner.show = show ? 0 : 1;
        }
    }

    /** The user's record (balance, deposit, attestation, ...) with the coupons. */
    public JsonObject user(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                return null;
            }
            JsonObject o = GSON.toJsonTree(u, Store.User.class).getAsJsonObject();
            o.add("coupons", GSON.toJsonTree(store.couponsOf(u)));
            return o;
        }
    }

    /** The car's recorded state (position, state, lock_status, car_status, seek, station_id). */
    public JsonObject car(String carId) {
        synchronized (store) {
            return GSON.toJsonTree(store.car(carId)).getAsJsonObject();
        }
    }

    /** The user's latest order, as stored. */
    public JsonObject lastOrder(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                if (store.orders.get(i).user_id == u.id) {
                    return GSON.toJsonTree(store.orders.get(i)).getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** Every feedback received, oldest first. */
    public JsonArray feeds() {
        synchronized (store) {
            return GSON.toJsonTree(store.feeds).getAsJsonArray();
        }
    }

    // ---- transport ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path);
                }
                if (file == null && path.startsWith("/static/")) {
                    file = PNG;
                } else if (file == null && path.startsWith("/download/")) {
                    file = APK;
                }
                send(ex, file == null ? 404 : 200, guessType(path), file == null ? new byte[0] : file);
                return;
            }
            Req r = new Req();
            readForm(ex.getRequestURI().getRawQuery(), r);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            } else {
                readForm(new String(body, StandardCharsets.UTF_8), r);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Handler h = routes.get(routeKey(path, r));
                    if (h == null) {
                        throw new Store.Fail(-1, "接口不存在");
                    }
                    store.sweep();
                    Object result = h.handle(r);
                    if (result instanceof Ok) {
                        answer.put("code", ((Ok) result).code);
                        answer.put("msg", ((Ok) result).msg);
                        answer.put("data", ((Ok) result).data);
                    } else {
                        answer.put("code", 1);
                        answer.put("msg", "成功");
                        answer.put("data", result);
                    }
                } catch (Store.Fail f) {
                    answer.put("code", f.code);
                    answer.put("msg", f.getMessage());
                } catch (NumberFormatException e) {
                    answer.put("code", -1);
                    answer.put("msg", "参数错误");
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "/app/Car/api" + api_name=x gives "car.x"; "/app/index/issueList" gives "index.issueList". */
    private static String routeKey(String path, Req r) {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        if (seg.length != 3 || !"app".equals(seg[0])) {
            return "";
        }
        String group = seg[1].toLowerCase();
        return "api".equals(seg[2]) ? group + "." + r.p("api_name", "") : group + "." + seg[2];
    }

    /** Stores an uploaded file and answers its URL on this server. */
    static String save(Store store, Part part) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "/uploads/" + store.next() + ext;
        store.files.put(path, part.bytes);
        return store.url(path);
    }

    private static String guessType(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void readForm(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                r.add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    private static void readMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers), type = TYPE.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    Part p = new Part();
                    p.filename = file.group(1);
                    p.type = type.find() ? type.group(1) : null;
                    p.bytes = content;
                    r.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(p);
                } else {
                    r.add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
