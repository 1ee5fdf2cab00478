// Stand-in for the cloud server (ApiUrls.BASE_URL, WS_URL): the gateways and devices it commands, played by the user's input.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gateways and devices around the phone are the user's input, not canned data: a test or the
 * start console declares a gateway present, lets a device join while the gateway is pairing, and
 * makes a device report a value. What the server knows of each property code (name, data type,
 * permissions, unit, range, items) is its product model, below; a code it doesn't know is a
 * read-write String.
 * <p>
 * Live reports go to the websocket of each account of the device's house, in the shape
 * WebSocketClientService reads:
 * <ul>
 * <li>{"header":{"namespace":"Iot.Device.Property.Report"},"body":{"id":deviceId,"houseId":...,
 * "property":{"code","val","valName","unit","name","dataType"}}} (bus key "property");</li>
 * <li>{"header":{"namespace":"Iot.Device.Add.Report"},"body":{"id":deviceId,"device":{the device
 * as AddDeviceConnectBean reads it}}} (bus key "addDevice");</li>
 * <li>{"header":{"namespace":"Iot.Scene.Execute.Report"},"body":{"sceneId":...,"houseId":...,
 * "onOff":1}} (bus key "Scene").</li>
 * </ul>
 */
public class Devices {
    public static final String PROPERTY_REPORT = "Iot.Device.Property.Report";
    public static final String ADD_REPORT = "Iot.Device.Add.Report";
    public static final String SCENE_REPORT = "Iot.Scene.Execute.Report";
    /** How long a gateway stays open for pairing after AllowToNetwork (the app repeats it each minute). */
    public static final long PAIRING_MS = 120 * 1000;

    final CloudServer server;
    final Store store;
    final SecureRandom random = new SecureRandom();
    /** The product model by property code: a Property without a value. */
    final Map<String, Store.Property> models = new LinkedHashMap<>();

    public Devices(CloudServer server) {
        this.server = server;
        this.store = server.store;
        define("OnOff", "Switch", "Boolean", "RW", null, null, null, "0", "Off", "Off", "1", "On", "On");
        define("Brightness", "Brightness", "Percentage", "RW", "%", "0", "100");
        define("ColorTemperature", "Colour temperature", "Percentage", "RW", "%", "0", "100");
        define("Color", "Colour", "String", "RW", null, null, null);
        define("Mode", "Mode", "Enum", "RW", null, null, null,
                "01", "Cool", "Cool", "02", "Auto", "Auto", "03", "Heat", "Heat",
                "04", "Dehumidify", "Dehumidify", "05", "Fan", "Fan");
        define("WindSpeed", "Fan speed", "Enum", "RW", null, null, null,
                "01", "Auto", "Auto", "02", "High", "High", "03", "Middle", "Middle", "04", "Low", "Low");
        define("TargetTemperature", "Target temperature", "Number", "RW", "°C", "16", "30");
        define("CurrentTemperature", "Room temperature", "Number", "R", "°C", "-20", "60");
        define("Temperature", "Temperature", "Double", "R", "°C", "-20", "60");
        define("Humidity", "Humidity", "Double", "R", "%", "0", "100");
        define("Percentage", "Position", "Percentage", "RW", "%", "0", "100");
        define("Volume", "Volume", "Number", "RW", null, "0", "100");
        define("PlayState", "Play state", "Enum", "RW", null, null, null, "1", "Play", "Play", "2", "Pause", "Pause");
        define("DoorState", "Door", "Boolean", "R", null, null, null, "0", "Closed", "Closed", "1", "Open", "Open");
        define("AlarmState", "Alarm", "Enum", "R", null, null, null, "0", "Normal", "Normal", "1", "Alarm", "Alarm");
        define("VoltageState", "Battery", "Enum", "R", null, null, null, "0", "Normal", "Normal", "1", "Low", "Low");
    }

    /**
     * Defines (or redefines) what the server knows of a property code. items are triples of key
     * (the raw value), val (its symbol, e.g. "On") and valName (its display name).
     */
    public void define(String code, String name, String dataType, String permissions, String unit,
                       String min, String max, String... items) {
        synchronized (store) {
            Store.Property p = new Store.Property();
            p.code = code;
            p.name = name;
            p.dataType = dataType;
            p.permissions = permissions;
            p.unit = unit;
            p.min = min;
            p.max = max;
            for (int i = 0; i + 2 < items.length; i += 3) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("key", items[i]);
                item.put("val", items[i + 1]);
                item.put("valName", items[i + 2]);
                item.put("disabled", 0);
                p.items.add(item);
            }
            models.put(code, p);
        }
    }

    // ---- the physical side ----

    /** A gateway with this code is switched on near the phone; a house can now add it by code. */
    public void gatewayPresent(String code, String type) {
        synchronized (store) {
            store.presentGateways.put(code, type);
        }
    }

    /**
     * A device joins through the gateway while the gateway is open for pairing: it is added, without
     * a place, to the gateway's house and an addDevice report is pushed. Returns the new device id.
     * properties are code -> value; their model comes from define().
     */
    public String deviceJoins(String gatewayCode, String deviceType, String name, Map<String, String> properties) {
        synchronized (store) {
            Store.Device gateway = store.deviceByCode(gatewayCode);
            if (gateway == null || gateway.nodeType != Store.Device.GATEWAY) {
                throw new IllegalStateException("Gateway " + gatewayCode + " has not been added to a house");
            }
            Long until = store.pairingUntil.get(gatewayCode);
            if (until == null || until < System.currentTimeMillis()) {
                throw new IllegalStateException("Gateway " + gatewayCode + " is not open for pairing");
            }
            String code;
            do {
                code = String.format("%016x", random.nextLong());
            } while (store.deviceByCode(code) != null);
            Store.Device d = store.addDevice(gateway.houseId, code, deviceType);
            d.nodeType = Store.Device.SUB_DEVICE;
            d.gatewayCode = gatewayCode;
            d.parentCode = gatewayCode;
            d.name = name == null || name.isEmpty() ? deviceType : name;
            if (properties != null) {
                for (Map.Entry<String, String> e : properties.entrySet()) {
                    property(d, e.getKey()).val = e.getValue();
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("id", d.id);
            body.put("device", deviceMap(d));
            push(d.houseId, ADD_REPORT, body);
            return d.id;
        }
    }

    /** The device reports a value (a reading, or a change made at the device): stored and pushed. */
    public void deviceReports(String deviceId, String code, String value) {
        synchronized (store) {
            Store.Device d = store.device(deviceId);
            if (d == null) throw new IllegalStateException("No device " + deviceId);
            d.offline = 0;
            setValue(d, property(d, code), value);
            MemberRoutes.reported(store, d, code, value);
            server.scenes.reported(d, code);
        }
    }

    // ---- used by the routes ----

    /** Opens pairing on the gateway for PAIRING_MS. */
    void allowToNetwork(Store.Device gateway) {
        store.pairingUntil.put(gateway.code, System.currentTimeMillis() + PAIRING_MS);
    }

    /** The device's property of this code, made from the model when the device has none yet. */
    Store.Property property(Store.Device d, String code) {
        Store.Property p = d.properties.get(code);
        if (p != null) return p;
        Store.Property model = models.get(code);
        p = new Store.Property();
        p.code = code;
        if (model == null) {
            p.name = code;
            p.dataType = "String";
            p.permissions = "RW";
        } else {
            p.name = model.name;
            p.dataType = model.dataType;
            p.permissions = model.permissions;
            p.unit = model.unit;
            p.min = model.min;
            p.max = model.max;
            p.step = model.step;
            for (Map<String, Object> item : model.items) {
                p.items.add(new LinkedHashMap<>(item));
            }
        }
        d.properties.put(code, p);
        return p;
    }

    /** Refuses a value the property's model doesn't allow (an unknown item key, a number out of range). */
    static void check(Store.Property p, String value) {
        if (value == null || value.isEmpty()) throw new Router.Fail(400, "Please give a value for " + p.code);
        if (!p.items.isEmpty()) {
            for (Map<String, Object> item : p.items) {
                if (value.equals(item.get("key"))) return;
            }
            throw new Router.Fail(400, "Invalid value " + value + " for " + p.code);
        }
        if (p.min != null && p.max != null) {
            try {
                double v = Double.parseDouble(value);
                if (v < Double.parseDouble(p.min) || v > Double.parseDouble(p.max)) {
                    throw new Router.Fail(400, p.code + " must be between " + p.min + " and " + p.max);
                }
            } catch (NumberFormatException e) {
                throw new Router.Fail(400, "Invalid value " + value + " for " + p.code);
            }
        }
    }

    /** Stores the value and pushes a property report to the house's accounts. */
    void setValue(Store.Device d, Store.Property p, String value) {
        p.val = value;
        p.lastModifiedAt = Store.now();
        d.lastModifiedAt = p.lastModifiedAt;
        store.deviceLogs.add(DeviceManageRoutes.propertyLog(store, d, p));
        Map<String, Object> property = new LinkedHashMap<>();
        property.put("code", p.code);
        property.put("val", p.val);
        property.put("valName", p.valName());
        property.put("unit", p.unit == null ? "" : p.unit);
        property.put("name", p.name);
        property.put("dataType", p.dataType);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", d.id);
        body.put("houseId", d.houseId);
        body.put("property", property);
        push(d.houseId, PROPERTY_REPORT, body);
    }

    /** Sends a message to the open websockets of every account of the house. */
    void push(String houseId, String namespace, Object body) {
        CloudSocket socket = server.socket();
        if (socket == null || houseId == null) return;
        for (Store.Occupant o : store.occupantsOf(houseId)) {
            socket.send(o.accountId, namespace, body);
        }
    }

    // ---- shapes ----

    /**
     * A device as HomeDeviceBean.RecordsBean, DeviceDetailBean, AddGatewayBean and
     * AddDeviceConnectBean read it (each takes the members it has).
     */
    Map<String, Object> deviceMap(Store.Device d) {
        Store.Floor f = store.floor(d.houseId, d.floorId);
        Store.Room r = store.room(d.houseId, d.roomId);
        Store.Device gateway = d.gatewayCode == null ? null : store.deviceByCode(d.gatewayCode);
        Store.Device parent = d.parentCode == null ? null : store.deviceByCode(d.parentCode);
        Store.House h = store.house(d.houseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("tenantId", h == null ? null : h.tenantId);
        m.put("gatewayCode", d.gatewayCode);
        m.put("gatewayName", gateway == null ? null : gateway.name);
        m.put("parentCode", d.parentCode);
        m.put("parentName", parent == null ? null : parent.name);
        m.put("parentNodeType", parent == null ? 0 : parent.nodeType);
        m.put("code", d.code);
        m.put("brand", d.brand);
        m.put("supplier", d.supplier);
        m.put("deviceType", d.deviceType);
        m.put("originalDeviceType", d.deviceType);
        m.put("nodeType", d.nodeType);
        m.put("showType", d.showType);
        m.put("protocol", d.protocol);
        m.put("name", d.name);
        m.put("icon", d.icon);
        m.put("iconSelected", d.iconSelected);
        m.put("houseId", d.houseId);
        m.put("houseFloorId", d.floorId);
        m.put("houseFloorName", f == null ? null : f.name);
        m.put("houseRoomId", d.roomId);
        m.put("houseRoomName", r == null ? null : r.name);
        m.put("offline", d.offline);
        m.put("disabled", d.disabled);
        m.put("sortNo", d.sortNo);
        m.put("password", null);
        m.put("busKey", null);
        m.put("version", d.version);
        m.put("createdAt", d.createdAt);
        m.put("lastModifiedAt", d.lastModifiedAt);
        List<Map<String, Object>> properties = new ArrayList<>();
        int n = 0;
        for (Store.Property p : d.properties.values()) {
            Map<String, Object> pm = new LinkedHashMap<>();
            pm.put("id", d.id + "-" + p.code);
            pm.put("deviceId", d.id);
            pm.put("code", p.code);
            pm.put("name", p.name);
            pm.put("dataType", p.dataType);
            pm.put("permissions", p.permissions);
            pm.put("val", p.val);
            pm.put("valName", p.valName());
            pm.put("unit", p.unit == null ? "" : p.unit);
            pm.put("min", p.min);
            pm.put("max", p.max);
            pm.put("step", p.step);
            pm.put("sortNo", String.valueOf(++n));
            pm.put("disabled", 0);
            pm.put("action", null);
            pm.put("createdAt", d.createdAt);
            pm.put("lastModifiedAt", p.lastModifiedAt);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : p.items) {
                items.add(new LinkedHashMap<>(item));
            }
            pm.put("items", items);
            properties.add(pm);
        }
        m.put("properties", properties);
        m.put("configs", new ArrayList<>());
        return m;
    }
}
