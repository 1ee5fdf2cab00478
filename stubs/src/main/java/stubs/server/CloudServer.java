// Stand-in for the cloud server: HTTP API (ApiUrls.BASE_URL), websocket (WS_URL) and IR files (IR_URL) on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.ApiUrls;

/**
 * A plain in-memory stand-in for the cloud server, on free ports of 127.0.0.1. It answers in the
 * shape the app's beans read, {"code":200,"msg":"success","data":...}; a refusal is
 * {"code":400,"msg":"...","data":null}; a route that needs an account and gets an unknown token is
 * answered with HTTP 401 (ApiObserver then clears the session and opens the login page).
 * <p>
 * Use: {@code CloudServer server = new CloudServer().start(); CloudServer.pointApiUrls(server);}
 * ... {@code server.stop();}. Endpoints are added in the *Routes classes through {@link #router}.
 */
public class CloudServer {
    public final Store store = new Store();
    public final Router router = new Router();
    /** The gateways and devices around the phone: the physical side a test or the console plays. */
    public final Devices devices = new Devices(this);
    /** The pushes sent (push(): a notification's smsId) and the files shared to houses. */
    public final PushRoutes pushes = new PushRoutes(store);
    /** Scenes' routes, with the automations and timers they keep per house. */
    public final SceneRoutes scenes = new SceneRoutes(store, devices);
    final Gson gson = new GsonBuilder().serializeNulls().create();

    HttpServer http;
    ExecutorService executor;
    CloudSocket socket;

    /** Where the stand-in listens; set by start(). BASE_URL and IR_URL end in '/', as Retrofit needs. */
    public String baseUrl;
    public String wsUrl;
    public String irUrl;
    /** System.nanoTime() of the last answer sent: a test host waits for the app's requests to stop. */
    public volatile long lastAnswerAt;

    public CloudServer() {
        new AccountRoutes(store).addTo(router);
        new HouseRoutes(store).addTo(router);
        new DeviceRoutes(store, devices).addTo(router);
        pushes.addTo(router);
        new MineRoutes(store).addTo(router);
        new MemberRoutes(store).addTo(router);
        new ControlRoutes(store, devices).addTo(router);
        new DeviceManageRoutes(store, devices).addTo(router);
        new IrRoutes(store, devices).addTo(router);
        new MusicRoutes(this).addTo(router);
        scenes.addTo(router);
        new TimelineRoutes(store, scenes).addTo(router);
    }

    /** Binds the HTTP and websocket ends on free ports, records the URLs and returns this. */
    public synchronized CloudServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "cloud-stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        socket = new CloudSocket(store);
        try {
            socket.startAndWait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        wsUrl = "ws://127.0.0.1:" + socket.getPort() + "/ws/";
        irUrl = baseUrl + "infra-red/c2/IRdata/";
        System.out.println("[cloud stand-in] HTTP " + baseUrl + " websocket " + wsUrl);
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            socket = null;
        }
    }

    /** Points the app's ApiUrls (BASE_URL, WS_URL, IR_URL) at a started stand-in. */
    public static void pointApiUrls(CloudServer server) {
        ApiUrls.BASE_URL = server.baseUrl;
        ApiUrls.WS_URL = server.wsUrl;
        ApiUrls.IR_URL = server.irUrl;
    }

    /** The last verification code "sent" to phone, or null (it is also printed on the console). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** A gateway with this code is switched on near the phone; a house can now add it by its code. */
    public void gatewayPresent(String code, String type) {
        devices.gatewayPresent(code, type);
    }

    /**
     * A device joins through a gateway that is open for pairing (AllowToNetwork): it is added to the
     * gateway's house and an addDevice report is pushed. properties: code -> value. Returns its id.
     */
    public String deviceJoins(String gatewayCode, String deviceType, String name, Map<String, String> properties) {
        return devices.deviceJoins(gatewayCode, deviceType, name, properties);
    }

    /** A device reports a value: it is stored and pushed as a property report. */
    public void deviceReports(String deviceId, String code, String value) {
        devices.deviceReports(deviceId, code, value);
    }

    /** The newest app version the version check announces (the app shows an update dialog above 413). */
    public void setLatestVersion(String version, String remark) {
        synchronized (store) {
            store.latestVersion = version;
            store.latestVersionRemark = remark;
        }
    }

    /** An icon of a type (e.g. a room or device icon) the icon pages list. */
    public void addIcon(String type, String icon, String iconSelected) {
        synchronized (store) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("icon", icon);
            m.put("iconSelected", iconSelected);
            store.icons.add(m);
        }
    }

    /** The websocket end, to push live reports to an account's open connections. */
    public CloudSocket socket() {
        return socket;
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            Router.Call call = new Router.Call();
            call.method = exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getPath();
            call.query = parseQuery(exchange.getRequestURI().getRawQuery());
            call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            call.rawBody = exchange.getRequestBody().readAllBytes();
            String text = new String(call.rawBody, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    call.body = JsonParser.parseString(text);
                } catch (RuntimeException ignored) {
                    // Not JSON after all; handlers read rawBody.
                }
            }
            Router.Route route = router.find(call.method, call.path, call.vars);
            if (route == null) {
                System.out.println("[cloud stand-in] no endpoint for " + call.method + " " + call.path);
                throw new Router.Fail(404, "No such endpoint: " + call.method + " " + call.path, 404);
            }
            if (route.auth) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
                call.token = token;
                call.account = store.accountByToken(token);
                if (call.account == null) throw new Router.Fail(401, "Please sign in again", 401);
            }
            Object data;
            synchronized (store) {
                data = route.handler.handle(call);
                // Made JSON while the records can't change under it; a file (bytes) goes as it is.
                data = data instanceof byte[] ? data : data instanceof Router.Raw
                        ? new Router.Raw(gson.toJsonTree(((Router.Raw) data).value)) : gson.toJsonTree(data);
            }
            reply = data instanceof byte[] ? data : data instanceof Router.Raw ? ((Router.Raw) data).value : envelope(200, "success", data);
        } catch (Router.Fail f) {
            status = f.httpStatus;
            reply = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(500, "Server error: " + e, null);
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        lastAnswerAt = System.nanoTime();
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }
}
