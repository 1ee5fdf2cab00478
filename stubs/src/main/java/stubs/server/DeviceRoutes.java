// Stand-in for the cloud server (ApiUrls.BASE_URL): devices, gateways and the home tab's scenes.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A house's devices: the filtered page and list, detail, changes one by one or in a batch, sort
 * and transfer, property values (stored and pushed as a "property" report), all on/off for a
 * place, services (UpdateName, Delete, AllowToNetwork; others are kept in Store.serviceCalls
 * and answered), adding a gateway the physical side has declared, and the scenes of the home tab
 * (listed and run from Store.scenes).
 * <p>
 * Rules: any approved occupant reads; an observer can't control; the owner or an administrator
 * adds, changes, moves and deletes devices.
 */
public class DeviceRoutes {
    final Store store;
    final Devices devices;

    public DeviceRoutes(Store store, Devices devices) {
        this.store = store;
        this.devices = devices;
    }

    public void addTo(Router router) {
        // HomeDeviceBean page, filtered by houseFloorId, houseRoomId, gatewayCode, parentCode, name
        // (part of it), nodeType, disabled and showType.
        router.auth("GET", "/houses/{houseId}/devices/page", call -> {
            HouseRoutes.member(store, call);
            List<Object> records = new ArrayList<>();
            for (Store.Device d : filtered(call)) {
                records.add(devices.deviceMap(d));
            }
            return HouseRoutes.page(records, call);
        });
        // List<DeviceDetailBean>, the same filters, no pages.
        router.auth("GET", "/houses/{houseId}/devices/list", call -> {
            HouseRoutes.member(store, call);
            List<Object> out = new ArrayList<>();
            for (Store.Device d : filtered(call)) {
                out.add(devices.deviceMap(d));
            }
            return out;
        });
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}", call -> {
            HouseRoutes.member(store, call);
            return devices.deviceMap(device(store, call));
        });
        // Change name, icons, place, sort number (DeviceInformationJson; members left out stay).
        router.auth("PUT", "/houses/{houseId}/devices/{deviceId}", call -> {
            HouseRoutes.manager(store, call);
            Store.Device d = device(store, call);
            update(d, call.json(), false);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("houseFloorId", d.floorId);
            m.put("houseRoomId", d.roomId);
            m.put("icon", d.icon);
            m.put("iconSelected", d.iconSelected);
            m.put("name", d.name);
            m.put("sortNo", d.sortNo);
            return m;
        });
        // The same for several devices (List<BatchDeviceInfoJson>: id, name, icons, place, sortNo).
        router.auth("PUT", "/houses/{houseId}/devices", call -> {
            HouseRoutes.manager(store, call);
            List<Store.Device> found = new ArrayList<>();
            for (JsonObject item : HouseRoutes.items(call)) {
                Store.Device d = store.device(call.var("houseId"), HouseRoutes.str(item, "id"));
                if (d == null) throw new Router.Fail(400, "No such device");
                found.add(d);
            }
            List<JsonObject> items = HouseRoutes.items(call);
            for (int i = 0; i < found.size(); i++) {
                update(found.get(i), items.get(i), true);
            }
            return "success";
        });
        // New order of devices (List<FloorSortJson>: id, sortNo).
        router.auth("PUT", "/houses/{houseId}/devices/sort", call -> {
            HouseRoutes.manager(store, call);
            for (JsonObject item : HouseRoutes.items(call)) {
                Store.Device d = store.device(call.var("houseId"), HouseRoutes.str(item, "id"));
                if (d == null) throw new Router.Fail(400, "No such device");
                if (HouseRoutes.str(item, "sortNo") != null) d.sortNo = item.get("sortNo").getAsLong();
            }
            return "success";
        });
        // Move devices to a floor and room (TransferDeviceJson: deviceIds, houseFloorId, houseRoomId).
        router.auth("PUT", "/houses/{houseId}/devices/transfer", call -> {
            HouseRoutes.manager(store, call);
            JsonObject body = call.json();
            List<Store.Device> moved = new ArrayList<>();
            if (body.has("deviceIds") && body.get("deviceIds").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("deviceIds")) {
                    Store.Device d = store.device(call.var("houseId"), e.getAsString());
                    if (d == null) throw new Router.Fail(400, "No such device");
                    moved.add(d);
                }
            }
            if (moved.isEmpty()) throw new Router.Fail(400, "Please choose the devices to move");
            String floorId = HouseRoutes.str(body, "houseFloorId");
            String roomId = HouseRoutes.str(body, "houseRoomId");
            if (HouseRoutes.empty(floorId) == null && placeless(roomId)) throw new Router.Fail(400, "Please choose a room");
            for (Store.Device d : moved) {
                place(d, floorId, roomId);
            }
            return "success";
        });
        // Set one property (SetDeviceTypeJson: code, val): stored and pushed as a property report.
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/properties", call -> {
            controller(store, call);
            Store.Device d = device(store, call);
            String code = AccountRoutes.need(call.str("code"), "Please give a property code");
            Store.Property p = d.properties.get(code);
            if (p == null) throw new Router.Fail(400, "The device has no property " + code);
            if (p.permissions == null || !p.permissions.contains("W")) throw new Router.Fail(400, code + " is read-only");
            Devices.check(p, call.str("val"));
            devices.setValue(d, p, call.str("val"));
            return "success";
        });
        // One property's value.
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}/properties", call -> {
            HouseRoutes.member(store, call);
            Store.Property p = device(store, call).properties.get(call.query("code"));
            if (p == null) throw new Router.Fail(400, "The device has no property " + call.query("code"));
            return p.val;
        });
        // All on or off in a floor and/or room, or the whole house (AllOnOffJson).
        router.auth("POST", "/houses/{houseId}/devices/control/batch", call -> {
            controller(store, call);
            String floorId = HouseRoutes.empty(call.str("houseFloorId"));
            String roomId = HouseRoutes.empty(call.str("houseRoomId"));
            String onOff = call.str("onOff");
            if (!"0".equals(onOff) && !"1".equals(onOff)) throw new Router.Fail(400, "Invalid value " + onOff + " for OnOff");
            for (Store.Device d : store.devicesOf(call.var("houseId"))) {
                if (floorId != null && !floorId.equals(d.floorId)) continue;
                if (roomId != null && !roomId.equals(d.roomId)) continue;
                Store.Property p = d.properties.get("OnOff");
                if (p != null && p.permissions != null && p.permissions.contains("W") && !onOff.equals(p.val)) {
                    devices.setValue(d, p, onOff);
                }
            }
            return "success";
        });
        // The values are current already: nothing to fetch from the devices.
        router.auth("POST", "/houses/{houseId}/devices/state/sync", call -> {
            HouseRoutes.member(store, call);
            return "success";
        });
        // Call a device service (ExecuteDeviceServiceJson: code, args of code + val).
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/services", call -> {
            Store.Device d = device(store, call);
            String code = AccountRoutes.need(call.str("code"), "Please give a service code");
            Map<String, String> args = new LinkedHashMap<>();
            if (call.json().has("args") && call.json().get("args").isJsonArray()) {
                for (JsonElement e : call.json().getAsJsonArray("args")) {
                    if (e.isJsonObject()) args.put(HouseRoutes.str(e.getAsJsonObject(), "code"), HouseRoutes.str(e.getAsJsonObject(), "val"));
                }
            }
            switch (code) {
                case "UpdateName":
                    HouseRoutes.manager(store, call);
                    d.name = AccountRoutes.need(args.get("name"), "Please enter the device name");
                    d.lastModifiedAt = Store.now();
                    break;
                case "Delete":
                    HouseRoutes.manager(store, call);
                    store.removeDevice(d);
                    break;
                case "AllowToNetwork":
                    HouseRoutes.manager(store, call);
                    if (d.nodeType != Store.Device.GATEWAY) throw new Router.Fail(400, "Only a gateway can add devices");
                    devices.allowToNetwork(d);
                    break;
                case "BindScene":
                case "BindDevice":
                    controller(store, call);
                    ControlRoutes.bind(devices, d, code, args.get("targetId"));
                    break;
                default:
                    controller(store, call);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("houseId", d.houseId);
                    m.put("deviceId", d.id);
                    m.put("code", code);
                    m.put("args", args);
                    store.serviceCalls.add(m);
                    break;
            }
            return "success";
        });
        // Add a gateway by its code (AddGatewayBean); only one the physical side has declared present.
        router.auth("POST", "/houses/{houseId}/gateway", call -> {
            HouseRoutes.manager(store, call);
            String code = AccountRoutes.need(call.query("code"), "Please enter the gateway code");
            String type = store.presentGateways.get(code);
            if (type == null) throw new Router.Fail(400, "No gateway with this code is online");
            Store.Device existing = store.deviceByCode(code);
            if (existing != null) {
                throw new Router.Fail(400, existing.houseId.equals(call.var("houseId"))
                        ? "This gateway has been added already" : "This gateway belongs to another house");
            }
            Store.Device d = store.addDevice(call.var("houseId"), code, type);
            d.nodeType = Store.Device.GATEWAY;
            d.brand = "Feibit"; // the gateway brand AddDeviceListAc pairs through
            d.name = type;
            return devices.deviceMap(d);
        });

        // ---- scenes on the home tab ----

        // List<HomeSceneBean> of the house, filtered by floorId, roomId, areaType, homeDisplay.
        router.auth("GET", "/houses/{houseId}/scenes/list", call -> {
            HouseRoutes.member(store, call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : store.scenes) {
                if (!call.var("houseId").equals(s.get("houseId"))) continue;
                if (!matches(s, "floorId", call) || !matches(s, "roomId", call)
                        || !matches(s, "areaType", call) || !matches(s, "homeDisplay", call)) {
                    continue;
                }
                out.add(s);
            }
            out.sort(Comparator.comparingDouble(s -> s.get("sortNo") instanceof Number ? ((Number) s.get("sortNo")).doubleValue() : 0));
            return out;
        });
        // Run a scene: its actions run as SceneRoutes.run does them (a device action sets its
        // value, each when its delay is up); the scene is reported on (ExecuteSceneBean).
        router.auth("POST", "/houses/{houseId}/scenes/{sceneId}/execute", call -> {
            controller(store, call);
            String houseId = call.var("houseId");
            Map<String, Object> scene = store.scene(houseId, call.var("sceneId"));
            if (scene == null) throw new Router.Fail(400, "No such scene");
            devices.server.scenes.run(houseId, scene, 0);
            for (Map<String, Object> s : store.scenes) {
                if (houseId.equals(s.get("houseId"))) s.put("onOff", s == scene ? 1 : 0);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("sceneId", scene.get("id"));
            body.put("houseId", houseId);
            body.put("onOff", 1);
            devices.push(houseId, Devices.SCENE_REPORT, body);
            return devices.server.scenes.view(scene);
        });
    }

    /** Any occupant but an observer may control devices and run scenes. */
    static Store.Occupant controller(Store store, Router.Call call) {
        Store.Occupant o = HouseRoutes.member(store, call);
        if (Store.Occupant.OBSERVER.equals(o.accountRole)) throw new Router.Fail(403, "An observer can't control devices");
        return o;
    }

    static Store.Device device(Store store, Router.Call call) {
        Store.Device d = store.device(call.var("houseId"), call.var("deviceId"));
        if (d == null) throw new Router.Fail(400, "No such device");
        return d;
    }

    /** The house's devices that pass the query's filters, in sort order. */
    List<Store.Device> filtered(Router.Call call) {
        String floorId = HouseRoutes.empty(call.query("houseFloorId"));
        String roomId = HouseRoutes.empty(call.query("houseRoomId"));
        String gatewayCode = HouseRoutes.empty(call.query("gatewayCode"));
        String parentCode = HouseRoutes.empty(call.query("parentCode"));
        String name = HouseRoutes.empty(call.query("name"));
        String nodeType = HouseRoutes.empty(call.query("nodeType"));
        String disabled = HouseRoutes.empty(call.query("disabled"));
        String showType = HouseRoutes.empty(call.query("showType"));
        // The device search (searchDevicePage: nodeType and name, empty for all; the device-management
        // tabs and their search) sends a category as nodeType: 1 lighting, 2 curtain, 3 scene, 4 the
        // rest (DeviceManageAc); the other lists send a node type (1 gateway: the pairing lists).
        boolean category = call.query.containsKey("name");
        List<Store.Device> out = new ArrayList<>();
        for (Store.Device d : store.devicesOf(call.var("houseId"))) {
            if (floorId != null && !floorId.equals(d.floorId)) continue;
            if (roomId != null && !roomId.equals(d.roomId)) continue;
            if (gatewayCode != null && !gatewayCode.equals(d.gatewayCode)) continue;
            if (parentCode != null && !parentCode.equals(d.parentCode)) continue;
            if (name != null && (d.name == null || !d.name.contains(name))) continue;
            if (nodeType != null && !nodeType.equals(String.valueOf(category ? category(d) : d.nodeType))) continue;
            if (disabled != null && !disabled.equals(String.valueOf(d.disabled))) continue;
            if (showType != null && !showType.equals(String.valueOf(d.showType))) continue;
            out.add(d);
        }
        return out;
    }

    /** The device's category in device management: 1 lighting, 2 curtain, 3 scene, 4 electrical (the rest). */
    static int category(Store.Device d) {
        switch (String.valueOf(d.deviceType)) {
            case "Light":
                return 1;
            case "Curtain":
            case "Window":
                return 2;
            case "SceneSwitch":
                return 3;
            default:
                return 4;
        }
    }

    /** Applies name, icon, iconSelected, place and sortNo (a batch's sortNo only when above 0). */
    void update(Store.Device d, JsonObject body, boolean batch) {
        if (HouseRoutes.str(body, "name") != null) d.name = AccountRoutes.need(HouseRoutes.str(body, "name"), "Please enter the device name");
        if (HouseRoutes.str(body, "icon") != null) d.icon = HouseRoutes.str(body, "icon");
        if (HouseRoutes.str(body, "iconSelected") != null) d.iconSelected = HouseRoutes.str(body, "iconSelected");
        place(d, HouseRoutes.str(body, "houseFloorId"), HouseRoutes.str(body, "houseRoomId"));
        if (HouseRoutes.str(body, "sortNo") != null) {
            long sortNo = body.get("sortNo").getAsLong();
            if (!batch || sortNo > 0) d.sortNo = sortNo;
        }
        d.lastModifiedAt = Store.now();
    }

    /**
     * Places the device in the room (its floor follows), or on the floor when no room is given
     * ("0" is no room); with neither the place stays as it is.
     */
    void place(Store.Device d, String floorId, String roomId) {
        if (!placeless(roomId)) {
            Store.Room r = store.room(d.houseId, roomId);
            if (r == null) throw new Router.Fail(400, "No such room");
            d.roomId = r.id;
            d.floorId = r.floorId;
        } else if (HouseRoutes.empty(floorId) != null) {
            Store.Floor f = store.floor(d.houseId, floorId);
            if (f == null) throw new Router.Fail(400, "No such floor");
            d.floorId = f.id;
            d.roomId = null;
        }
    }

    static boolean placeless(String roomId) {
        return roomId == null || roomId.isEmpty() || "0".equals(roomId);
    }

    /** A scene passes a query filter when the filter is absent or equals the scene's value. */
    static boolean matches(Map<String, Object> scene, String key, Router.Call call) {
        String want = HouseRoutes.empty(call.query(key));
        if (want == null) return true;
        Object have = scene.get(key);
        if (have instanceof Number && ((Number) have).doubleValue() == Math.floor(((Number) have).doubleValue())) {
            have = ((Number) have).longValue();
        }
        return want.equals(String.valueOf(have));
    }
}
