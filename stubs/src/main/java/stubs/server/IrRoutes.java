// Stand-in for the cloud server (ApiUrls.BASE_URL, IR_URL): IR hubs and their TVs and air conditioners, the IR code files, door locks.
package stubs.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The IR code files (brand.json and {brand}/model.json of a type, from the folder stubs/irdata),
 * the keys of an IR TV, and the device services of IR hubs and door locks. The hub adds an IR TV
 * or air conditioner at once (without a code base: disabled 1; the air conditioner with the state
 * the hub keeps for its remote: OnOff, Mode, WindSpeed, TargetTemperature); downloading, matching
 * and learning wait until the physical side says the device answered ({@link #answer}), which pushes
 * downloadProgress, matchDevice or studyFlag. A TV key works once the TV has a code base or the
 * key was learnt. A door lock opens remotely only while it reports AllowState 1, with a PIN.
 * Every service call is then kept in Store.serviceCalls by DeviceRoutes.
 */
public class IrRoutes {
    public static final String MATCH_REPORT = "Iot.Device.Match.Infrared.Code.Base.Report";
    public static final String STUDY_REPORT = "Iot.Device.Study.Infrared.Code.Report";
    public static final String DOWNLOAD_REPORT = "Iot.Device.Download.Infrared.Code.Base.Report";
    /** The keys of an IR TV remote. */
    public static final String[] TV_KEYS = {"Power", "Mute", "Back", "Menu", "VolumeUp", "VolumeDown",
            "ChannelUp", "ChannelDown", "Num0", "Num1", "Num2", "Num3", "Num4", "Num5", "Num6", "Num7",
            "Num8", "Num9", "Up", "Down", "Left", "Right", "OK"};
    static final Map<Store, IrRoutes> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    final Store store;
    final Devices devices;
    final Path files = Paths.get(System.getProperty("user.dir"), "stubs", "irdata");
    /** IR device id -> the code base it uses (a file URL, or "matched"). */
    public final Map<String, String> codeBase = new HashMap<>();
    /** IR device id -> the keys learnt. */
    final Map<String, Set<String>> learnt = new HashMap<>();
    /** Hub or IR device id -> its last IR command not yet answered (code and args). */
    final Map<String, Map<String, String>> pending = new HashMap<>();

    public IrRoutes(Store store, Devices devices) {
        this.store = store;
        this.devices = devices;
        devices.define("AllowState", "Remote opening", "Enum", "R", null, null, null, "1", "Yes", "Allowed", "0", "No", "Not allowed");
        devices.define("InfraredVersion", "IR version", "String", "R", null, null, null);
        BY_STORE.put(store, this);
    }

    /** The IR routes of a server, for its physical side. */
    public static IrRoutes of(CloudServer server) {
        return BY_STORE.get(server.store);
    }

    public void addTo(Router router) {
        router.open("GET", "/infra-red/c2/IRdata/{type}/brand.json", call -> file(call.var("type"), "brand.json"));
        router.open("GET", "/infra-red/c2/IRdata/{type}/{brand}/model.json", call -> file(call.var("type"), call.var("brand"), "model.json"));
        // List<DeviceKeyBean> of an IR TV: code, disabled (1 until it has a code base or the key is learnt).
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/keys", call -> {
            HouseRoutes.member(store, call);
            Store.Device d = store.device(call.var("houseId"), call.var("deviceId"));
            if (d == null) throw new Router.Fail(400, "No such device");
            List<Map<String, Object>> keys = new ArrayList<>();
            for (String k : "TV".equals(d.deviceType) ? TV_KEYS : new String[0]) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", k);
                m.put("disabled", usable(d.id, k) ? 0 : 1);
                keys.add(m);
            }
            return keys;
        });
        Router.Route base = router.find("POST", "/houses/h/devices/d/services", new HashMap<>());
        router.routes.remove(base);
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/services", call -> {
            service(call);
            return base.handler.handle(call);
        });
    }

    Object file(String... parts) {
        Path p = files;
        for (String s : parts) {
            p = p.resolve(s);
        }
        if (!p.normalize().startsWith(files) || !Files.isRegularFile(p)) throw new Router.Fail(404, "Not found", 404);
        try {
            return new Router.Raw(JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new Router.Fail(404, "Not found", 404);
        }
    }

    boolean usable(String deviceId, String key) {
        return codeBase.containsKey(deviceId) || learnt.getOrDefault(deviceId, Collections.emptySet()).contains(key);
    }

    /** Checks and carries out the IR and lock services; others pass through untouched. */
    void service(Router.Call call) {
        Store.Device d = store.device(call.var("houseId"), call.var("deviceId"));
        if (d == null) return;
        Map<String, String> args = new LinkedHashMap<>();
        args.put("code", call.str("code"));
        if (call.json().has("args") && call.json().get("args").isJsonArray()) {
            call.json().getAsJsonArray("args").forEach(e -> args.put(HouseRoutes.str(e.getAsJsonObject(), "code"), HouseRoutes.str(e.getAsJsonObject(), "val")));
        }
        String code = String.valueOf(args.get("code"));
        switch (code) {
            case "AddInfraredDevice": {
                HouseRoutes.manager(store, call);
                String type = "01".equals(args.get("infraredDeviceType")) ? "TV"
                        : "02".equals(args.get("infraredDeviceType")) ? "AirConditioner" : null;
                if (type == null) throw new Router.Fail(400, "Unknown IR device type");
                Store.Device ir = store.addDevice(d.houseId, d.code + "-" + store.newId(), type);
                ir.nodeType = Store.Device.SUB_DEVICE;
                ir.gatewayCode = d.gatewayCode;
                ir.parentCode = d.code;
                ir.name = "TV".equals(type) ? "TV" : "Air conditioner";
                ir.disabled = 1;
                if (!"TV".equals(type)) { // the state the hub keeps for the remote: off, cool, auto fan, 26 degrees
                    String[] state = {"OnOff", "0", "Mode", "01", "WindSpeed", "01", "TargetTemperature", "26"};
                    for (int i = 0; i < state.length; i += 2) devices.property(ir, state[i]).val = state[i + 1];
                }
                break;
            }
            case "DownloadInfraredCodeBase":
            case "MatchInfraredCodeBase":
            case "StudyInfraredCode":
                Store.Device ir = store.device(d.houseId, args.get("infraredDeviceId"));
                if (ir == null) throw new Router.Fail(400, "No such IR device");
                if ("DownloadInfraredCodeBase".equals(code) && (args.get("url") == null || !args.get("url").endsWith(".bin"))) {
                    throw new Router.Fail(400, "No such code base");
                }
                pending.put(d.id, args);
                break;
            case "ControlInfraredCode":
                if (!usable(args.get("infraredDeviceId"), args.get("keyCode"))) throw new Router.Fail(400, "This key has not been learnt");
                break;
            case "OpenDoor":
                Store.Property allow = d.properties.get("AllowState");
                if (allow == null || !"1".equals(allow.val)) throw new Router.Fail(400, "Remote opening is off at the lock");
                String pin = args.get("password");
                if (pin == null || !pin.matches("\\d{6}")) throw new Router.Fail(400, "Please enter the 6-digit password");
                break;
            default:
                break;
        }
    }

    /**
     * The physical side: the hub or IR device answers its last IR command (the code base is
     * downloaded, a code matched or a key learnt) and the report is pushed. False when none waits.
     */
    public boolean answer(String deviceId) {
        synchronized (store) {
            Map<String, String> args = pending.remove(deviceId);
            Store.Device d = store.device(deviceId);
            Store.Device ir = args == null ? null : store.device(args.get("infraredDeviceId"));
            if (d == null || ir == null) return false;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("id", ir.id);
            body.put("houseId", ir.houseId);
            ir.disabled = 0;
            switch (args.get("code")) {
                case "DownloadInfraredCodeBase":
                    codeBase.put(ir.id, args.get("url"));
                    body.put("processingProgress", 100);
                    devices.push(ir.houseId, DOWNLOAD_REPORT, body);
                    break;
                case "MatchInfraredCodeBase":
                    codeBase.put(ir.id, "matched");
                    devices.push(ir.houseId, MATCH_REPORT, body);
                    break;
                default:
                    learnt.computeIfAbsent(ir.id, k -> new HashSet<>()).add(args.get("keyCode"));
                    body.put("key", "{\"code\":\"" + args.get("keyCode") + "\"}");
                    devices.push(ir.houseId, STUDY_REPORT, body);
                    break;
            }
            return true;
        }
    }
}
