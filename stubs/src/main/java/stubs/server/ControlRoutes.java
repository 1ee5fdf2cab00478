// Stand-in for the cloud server (ApiUrls.BASE_URL): a device's delayed on/off and its own scenes.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The delayed on/off of a device (one per device, in Store.delays): read with the time left, set,
 * changed, disabled and enabled. When it ends the device's OnOff takes its value (stored and
 * pushed) and the delay reads 0. A device's scenes (Store.deviceScenes) are listed and run: the
 * run scene's "values" are set on the device and it alone reads onOff 1.
 */
public class ControlRoutes {
    final Store store;
    final Devices devices;
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-stand-in-delays");
        t.setDaemon(true);
        return t;
    });

    public ControlRoutes(Store store, Devices devices) {
        this.store = store;
        this.devices = devices;
        devices.define("BindType", "Bind type", "Enum", "RW", null, null, null, "1", "Scene", "Scene", "2", "Device", "Device");
        devices.define("BindState", "Bind state", "Boolean", "RW", null, null, null, "0", "Off", "Unbound", "1", "On", "Bound");
    }

    public void addTo(Router router) {
        // The device's delay (DeviceDelayBean), delay being the ms left; 0 when none runs.
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}/delay", call -> {
            HouseRoutes.member(store, call);
            Map<String, Object> d = store.delays.get(DeviceRoutes.device(store, call).id);
            if (d == null) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("delay", 0);
                none.put("disabled", 0);
                return none;
            }
            end(d);
            return view(d);
        });
        // Set the delay (DeviceDelayJson: delay ms, disabled, onOff); it starts now.
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/delay", call -> {
            DeviceRoutes.controller(store, call);
            Store.Device dev = DeviceRoutes.device(store, call);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", store.newId());
            d.put("deviceId", dev.id);
            start(d, call);
            store.delays.put(dev.id, d);
            return d;
        });
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/delay/{delayId}", call -> {
            DeviceRoutes.controller(store, call);
            return start(delay(call), call);
        });
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/delay/{delayId}/disabled", call -> {
            DeviceRoutes.controller(store, call);
            Map<String, Object> d = delay(call);
            d.put("disabled", 1);
            return view(d);
        });
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/delay/{delayId}/enable", call -> {
            DeviceRoutes.controller(store, call);
            Map<String, Object> d = delay(call);
            d.put("disabled", 0);
            return view(d);
        });
        // The device's scenes (List<DeviceSceneBean>).
        router.auth("GET", "/houses/{houseId}/devices/{deviceId}/scenes", call -> {
            HouseRoutes.member(store, call);
            String id = DeviceRoutes.device(store, call).id;
            java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (Map<String, Object> s : store.deviceScenes) {
                if (id.equals(s.get("deviceId"))) out.add(s);
            }
            return out;
        });
        // Run one of them: its values are set on the device.
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/scenes/{sceneId}/execute", call -> {
            DeviceRoutes.controller(store, call);
            Store.Device dev = DeviceRoutes.device(store, call);
            Map<String, Object> scene = null;
            for (Map<String, Object> s : store.deviceScenes) {
                if (dev.id.equals(s.get("deviceId"))) {
                    s.put("onOff", call.var("sceneId").equals(String.valueOf(s.get("id"))) ? 1 : 0);
                    if ((Integer) s.get("onOff") == 1) scene = s;
                }
            }
            if (scene == null) throw new Router.Fail(400, "No such scene");
            if (scene.get("values") instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) scene.get("values")).entrySet()) {
                    devices.setValue(dev, devices.property(dev, String.valueOf(e.getKey())), String.valueOf(e.getValue()));
                }
            }
            return scene;
        });
    }

    Map<String, Object> delay(Router.Call call) {
        Map<String, Object> d = store.delays.get(DeviceRoutes.device(store, call).id);
        if (d == null || !call.var("delayId").equals(d.get("id"))) throw new Router.Fail(400, "No such delay");
        return d;
    }

    /** Takes the body's delay, onOff and disabled, starts the count now and schedules its end. */
    Map<String, Object> start(Map<String, Object> d, Router.Call call) {
        long ms;
        try {
            ms = Long.parseLong(AccountRoutes.need(call.str("delay"), "Please set the time"));
        } catch (NumberFormatException e) {
            throw new Router.Fail(400, "Invalid delay");
        }
        if (ms <= 0) throw new Router.Fail(400, "Please set the time");
        String onOff = call.str("onOff");
        if (!"0".equals(onOff) && !"1".equals(onOff)) throw new Router.Fail(400, "Invalid value " + onOff + " for OnOff");
        long startedAt = System.currentTimeMillis();
        d.put("delay", ms);
        d.put("onOff", onOff);
        d.put("disabled", "1".equals(call.str("disabled")) ? 1 : 0);
        d.put("startedAt", startedAt);
        timer.schedule(() -> {
            synchronized (store) {
                end(d);
            }
        }, ms, TimeUnit.MILLISECONDS);
        return d;
    }

    /** The delay as the app reads it: the ms left. */
    static Map<String, Object> view(Map<String, Object> d) {
        Map<String, Object> out = new LinkedHashMap<>(d);
        out.put("delay", left(d));
        return out;
    }

    /** A scene panel's key is bound (BindScene, BindDevice) to the target: its Bind* properties say so. */
    static void bind(Devices devices, Store.Device d, String code, String targetId) {
        devices.setValue(d, devices.property(d, "BindType"), "BindScene".equals(code) ? "1" : "2");
        devices.setValue(d, devices.property(d, "BindTarget"), AccountRoutes.need(targetId, "Please choose a target"));
        devices.setValue(d, devices.property(d, "BindState"), "1");
    }

    static long left(Map<String, Object> d) {
        if (((Number) d.get("disabled")).intValue() == 1) return 0;
        return Math.max(0, ((Number) d.get("delay")).longValue() - (System.currentTimeMillis() - ((Number) d.get("startedAt")).longValue()));
    }

    /** A running delay whose time is up switches the device and stops. */
    void end(Map<String, Object> d) {
        if (((Number) d.get("disabled")).intValue() == 1 || ((Number) d.get("delay")).longValue() == 0 || left(d) > 0) return;
        d.put("delay", 0);
        Store.Device dev = store.device(String.valueOf(d.get("deviceId")));
        // A window or curtain has no OnOff: its State opens (1) or closes (0) it.
        String code = dev == null || dev.properties.containsKey("OnOff") || !dev.properties.containsKey("State") ? "OnOff" : "State";
        if (dev != null) devices.setValue(dev, devices.property(dev, code), String.valueOf(d.get("onOff")));
    }
}
