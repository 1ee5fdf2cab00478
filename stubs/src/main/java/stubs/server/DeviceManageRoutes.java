// Stand-in for the cloud server (ApiUrls.BASE_URL): a device's parameters, bound target devices and history.
package stubs.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A device's parameters (DeviceConfigBean) are its properties: listed, and set as the app sets a
 * property (checked, stored, pushed). Bindings are kept by device id. The history is
 * Store.deviceLogs, one "Property" record each time a value is set or reported.
 */
public class DeviceManageRoutes {
    final Store store;
    final Devices devices;
    /** Target device ids by device id. */
    final Map<String, List<String>> binds = new HashMap<>();

    public DeviceManageRoutes(Store store, Devices devices) {
        this.store = store;
        this.devices = devices;
    }

    public void addTo(Router router) {
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}/configs", call -> {
            HouseRoutes.member(store, call);
            Map<String, Object> m = devices.deviceMap(DeviceRoutes.device(store, call));
            return m.get("properties");
        });
        // DeviceConfigJson: code, val.
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/configs/{configId}", call -> {
            HouseRoutes.manager(store, call);
            Store.Device d = DeviceRoutes.device(store, call);
            Store.Property p = d.properties.get(call.str("code"));
            if (p == null) throw new Router.Fail(400, "The device has no parameter " + call.str("code"));
            Devices.check(p, call.str("val"));
            devices.setValue(d, p, call.str("val"));
            return "success";
        });
        // BindDeviceBean page: records of targetDeviceId and targetDevice.
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}/binds/page", call -> {
            HouseRoutes.member(store, call);
            List<Object> records = new ArrayList<>();
            for (String id : binds.getOrDefault(DeviceRoutes.device(store, call).id, new ArrayList<>())) {
                Store.Device t = store.device(call.var("houseId"), id);
                if (t == null) continue;
                Map<String, Object> target = devices.deviceMap(t);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("targetDeviceId", t.id);
                r.put("targetDevice", target);
                records.add(r);
            }
            return HouseRoutes.page(records, call);
        });
        // BindDeviceJson: delay, targetDeviceIds.
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/binds", call -> {
            HouseRoutes.manager(store, call);
            Store.Device d = DeviceRoutes.device(store, call);
            List<String> ids = binds.computeIfAbsent(d.id, k -> new ArrayList<>());
            if (!call.json().has("targetDeviceIds") || call.json().getAsJsonArray("targetDeviceIds").size() == 0) {
                throw new Router.Fail(400, "Please choose the devices to bind");
            }
            for (JsonElement e : call.json().getAsJsonArray("targetDeviceIds")) {
                if (store.device(d.houseId, e.getAsString()) == null) throw new Router.Fail(400, "No such device");
                if (!ids.contains(e.getAsString()) && !d.id.equals(e.getAsString())) ids.add(e.getAsString());
            }
            return "success";
        });
        // Body: the target device ids to unbind.
        router.auth("DELETE", "/houses/{houseId}/devices/{deviceId}/binds", call -> {
            HouseRoutes.manager(store, call);
            List<String> ids = binds.getOrDefault(DeviceRoutes.device(store, call).id, new ArrayList<>());
            if (call.body != null && call.body.isJsonArray()) {
                for (JsonElement e : call.body.getAsJsonArray()) {
                    ids.remove(e.getAsString());
                }
            }
            return "success";
        });
        // DeviceLogBean page of one device (or the whole house), newest first.
        router.auth("GET", "/houses/{houseId}/devices/logs/page", call -> {
            HouseRoutes.member(store, call);
            String deviceId = HouseRoutes.empty(call.query("deviceId"));
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> log : store.deviceLogs) {
                if (!call.var("houseId").equals(log.get("houseId"))) continue;
                if (deviceId == null || deviceId.equals(log.get("deviceId"))) records.add(0, log);
            }
            return HouseRoutes.page(records, call);
        });
    }

    /** A "Property" history record of the value just set on the device. */
    static Map<String, Object> propertyLog(Store store, Store.Device d, Store.Property p) {
        Store.Floor f = store.floor(d.houseId, d.floorId);
        Store.Room r = store.room(d.houseId, d.roomId);
        Map<String, Object> property = new LinkedHashMap<>();
        property.put("code", p.code);
        property.put("name", p.name);
        property.put("unit", p.unit == null ? "" : p.unit);
        property.put("val", p.val);
        property.put("valName", p.valName());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.newId());
        m.put("logType", "Property");
        m.put("deviceId", d.id);
        m.put("deviceName", d.name);
        m.put("houseId", d.houseId);
        m.put("houseFloorId", d.floorId);
        m.put("houseFloorName", f == null ? null : f.name);
        m.put("houseRoomId", d.roomId);
        m.put("houseRoomName", r == null ? null : r.name);
        m.put("property", property);
        m.put("createdAt", p.lastModifiedAt);
        return m;
    }
}
