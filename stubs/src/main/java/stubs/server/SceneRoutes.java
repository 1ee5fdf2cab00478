// Stand-in for the cloud server (ApiUrls.BASE_URL): scenes, automations ("smarts") and timers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A house's scenes (kept in Store.scenes, which the home tab lists and runs), automations and
 * timers (kept here per house). Each is the map the app sent (AddSceneJson, ChangeSmartJson,
 * ChangeTimerJson: name, actions, conditions, executeTime, repeated, disabled...) plus id, houseId,
 * sortNo and times; a change merges the members it sends. Running one applies its actions:
 * "Device" sets the property targetActionCode of device executeTarget to targetActionArg (stored
 * and pushed), "Scene" runs that scene's actions; each when its delay (targetDelayMs) is up.
 */
public class SceneRoutes {
    final Store store;
    final Devices devices;
    final Gson gson = new Gson();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-stand-in-scene-delays");
        t.setDaemon(true);
        return t;
    });
    /** Automations by house id: ChangeSmartJson's members (conditions, actions, repeated, executeStartTime...). */
    public final Map<String, List<Map<String, Object>>> smarts = new HashMap<>();
    /** Timers by house id: executeTime ("HH:mm"), repeated (days), disabled (0 = enabled), actions. */
    public final Map<String, List<Map<String, Object>>> timers = new HashMap<>();

    public SceneRoutes(Store store, Devices devices) {
        this.store = store;
        this.devices = devices;
    }

    public void addTo(Router router) {
        // ---- scenes (the list and run routes are DeviceRoutes') ----
        router.auth("GET", "/houses/{houseId}/scenes/page", call -> {
            HouseRoutes.member(store, call);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : sorted(scenes(call.var("houseId")))) {
                if (DeviceRoutes.matches(s, "floorId", call) && DeviceRoutes.matches(s, "roomId", call)) out.add(view(s));
            }
            return HouseRoutes.page(out, call);
        });
        router.auth("POST", "/houses/{houseId}/scenes", call -> {
            HouseRoutes.member(store, call);
            Map<String, Object> s = create(call, scenes(call.var("houseId")));
            store.scenes.add(s);
            return view(s);
        });
        router.auth("GET", "/houses/{houseId}/scenes/{id}", call -> view(find(call, scenes(call.var("houseId")))));
        router.auth("PUT", "/houses/{houseId}/scenes/sort", call -> sort(call, scenes(call.var("houseId"))));
        router.auth("PUT", "/houses/{houseId}/scenes/{id}", call -> change(call, scenes(call.var("houseId"))));
        router.auth("DELETE", "/houses/{houseId}/scenes/{id}", call -> {
            store.scenes.remove(find(call, store.scenes));
            return "success";
        });
        // ---- automations and timers ----
        for (String kind : new String[]{"smarts", "timers"}) {
            Map<String, List<Map<String, Object>>> all = kind.equals("smarts") ? smarts : timers;
            router.auth("GET", "/houses/{houseId}/" + kind + "/page", call -> {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : sorted(of(all, call))) {
                    out.add(view(m));
                }
                return HouseRoutes.page(out, call);
            });
            router.auth("GET", "/houses/{houseId}/" + kind + "/list", call -> sorted(of(all, call)));
            router.auth("POST", "/houses/{houseId}/" + kind, call -> {
                Map<String, Object> m = create(call, of(all, call));
                of(all, call).add(m);
                return view(m);
            });
            router.auth("GET", "/houses/{houseId}/" + kind + "/{id}", call -> view(find(call, of(all, call))));
            router.auth("PUT", "/houses/{houseId}/" + kind + "/sort", call -> sort(call, of(all, call)));
            router.auth("PUT", "/houses/{houseId}/" + kind + "/{id}", call -> change(call, of(all, call)));
            router.auth("DELETE", "/houses/{houseId}/" + kind + "/{id}", call -> {
                of(all, call).remove(find(call, of(all, call)));
                return "success";
            });
            router.auth("POST", "/houses/{houseId}/" + kind + "/{id}/execute", call -> {
                Map<String, Object> m = find(call, of(all, call));
                run(call.var("houseId"), m, 0);
                return view(m);
            });
        }
    }

    /** The house's list of this kind (made on first use), after checking the caller lives there. */
    List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> all, Router.Call call) {
        HouseRoutes.member(store, call);
        return all.computeIfAbsent(call.var("houseId"), k -> new ArrayList<>());
    }

    /** The house's scenes. */
    List<Map<String, Object>> scenes(String houseId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : store.scenes) {
            if (houseId.equals(s.get("houseId"))) out.add(s);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> create(Router.Call call, List<Map<String, Object>> list) {
        Map<String, Object> m = gson.fromJson(call.json(), LinkedHashMap.class);
        if (HouseRoutes.empty(HouseRoutes.str(call.json(), "name")) == null) throw new Router.Fail(400, "Please enter a name");
        m.put("id", store.newId());
        m.put("houseId", call.var("houseId"));
        m.put("sortNo", (long) list.size() + 1);
        m.putIfAbsent("disabled", 0);
        m.put("onOff", 0);
        m.put("createdAt", Store.now());
        m.put("lastModifiedAt", Store.now());
        return m;
    }

    @SuppressWarnings("unchecked")
    Object change(Router.Call call, List<Map<String, Object>> list) {
        Map<String, Object> m = find(call, list);
        JsonObject body = call.json();
        body.remove("id");
        m.putAll(gson.fromJson(body, LinkedHashMap.class));
        m.put("lastModifiedAt", Store.now());
        return view(m);
    }

    Object sort(Router.Call call, List<Map<String, Object>> list) {
        HouseRoutes.member(store, call);
        for (JsonObject item : HouseRoutes.items(call)) {
            for (Map<String, Object> m : list) {
                if (String.valueOf(m.get("id")).equals(HouseRoutes.str(item, "id"))) m.put("sortNo", item.get("sortNo").getAsLong());
            }
        }
        return "success";
    }

    Map<String, Object> find(Router.Call call, List<Map<String, Object>> list) {
        HouseRoutes.member(store, call);
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(call.var("id")) && call.var("houseId").equals(m.get("houseId"))) return m;
        }
        throw new Router.Fail(400, "No such item");
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble(m -> m.get("sortNo") instanceof Number ? ((Number) m.get("sortNo")).doubleValue() : 0));
        return out;
    }

    /** A copy with the place names and each action's or condition's device property (executeTargetProperty). */
    @SuppressWarnings("unchecked")
    Map<String, Object> view(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        String houseId = (String) m.get("houseId");
        Store.Floor f = store.floor(houseId, (String) m.get("floorId"));
        Store.Room r = store.room(houseId, (String) m.get("roomId"));
        v.put("floorName", f == null ? null : f.name);
        v.put("roomName", r == null ? null : r.name);
        for (String key : new String[]{"actions", "conditions"}) {
            if (!(m.get(key) instanceof List)) continue;
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) m.get(key)) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                Object target = item.containsKey("conditionTarget") ? item.get("conditionTarget") : item.get("executeTarget");
                Store.Device d = store.device(houseId, String.valueOf(target));
                if (d != null) {
                    for (Object p : (List<?>) devices.deviceMap(d).get("properties")) {
                        if (((Map<?, ?>) p).get("code").equals(item.get("targetActionCode"))) item.put("executeTargetProperty", p);
                    }
                }
                items.add(item);
            }
            v.put(key, items);
        }
        return v;
    }

    /**
     * A device reported a property: each enabled automation of its house with a device condition on
     * it that now holds runs (conditionMode 2: only when all its conditions hold).
     */
    void reported(Store.Device d, String code) {
        for (Map<String, Object> m : new ArrayList<>(smarts.getOrDefault(d.houseId, new ArrayList<>()))) {
            if (!(m.get("conditions") instanceof List) || ((Number) m.get("disabled")).intValue() != 0) continue;
            boolean hit = false;
            boolean all = true;
            for (Object o : (List<?>) m.get("conditions")) {
                Map<?, ?> c = (Map<?, ?>) o;
                Store.Device t = store.device(d.houseId, String.valueOf(c.get("conditionTarget")));
                Store.Property p = t == null ? null : t.properties.get(String.valueOf(c.get("targetActionCode")));
                boolean holds = p != null && p.val != null && holds(p.val, String.valueOf(c.get("targetActionCondition")), String.valueOf(c.get("targetActionArg")));
                hit |= holds && t == d && code.equals(c.get("targetActionCode"));
                all &= holds;
            }
            if (hit && (all || !(m.get("conditionMode") instanceof Number) || ((Number) m.get("conditionMode")).intValue() != 2)) run(d.houseId, m, 0);
        }
    }

    /** The value compared to arg as the condition says: eq, lt or gt (numbers). */
    static boolean holds(String val, String condition, String arg) {
        if ("lt".equals(condition) || "gt".equals(condition)) {
            try {
                int cmp = Double.compare(Double.parseDouble(val), Double.parseDouble(arg));
                return "lt".equals(condition) ? cmp < 0 : cmp > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return val.equals(arg);
    }

    /**
     * Applies the actions: device values are set and pushed, a scene's actions run (not deeper than a
     * few levels); an action with a delay (targetDelayMs) runs when its delay is up.
     */
    void run(String houseId, Map<String, Object> m, int depth) {
        if (!(m.get("actions") instanceof List) || depth > 3) return;
        for (Object o : (List<?>) m.get("actions")) {
            Map<?, ?> a = (Map<?, ?>) o;
            long delay = a.get("targetDelayMs") instanceof Number ? ((Number) a.get("targetDelayMs")).longValue() : 0;
            if (delay > 0) {
                timer.schedule(() -> {
                    synchronized (store) {
                        act(houseId, a, depth);
                    }
                }, delay, TimeUnit.MILLISECONDS);
            } else {
                act(houseId, a, depth);
            }
        }
    }

    void act(String houseId, Map<?, ?> a, int depth) {
        String target = String.valueOf(a.get("executeTarget"));
        if ("Scene".equals(a.get("executeType")) && store.scene(houseId, target) != null) {
            run(houseId, store.scene(houseId, target), depth + 1);
        } else if ("Device".equals(a.get("executeType"))) {
            Store.Device d = store.device(houseId, target);
            Store.Property p = d == null ? null : d.properties.get(String.valueOf(a.get("targetActionCode")));
            if (p != null && a.get("targetActionArg") != null) devices.setValue(d, p, String.valueOf(a.get("targetActionArg")));
        }
    }
}
