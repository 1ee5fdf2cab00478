// Stand-in for the cloud server (ApiUrls.BASE_URL): houses, floors, rooms and the basic data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's houses, a house's structure (floors with rooms and device counts), house detail,
 * occupancy detail, delete / quit / transfer, floors and rooms, and the basic data the app reads
 * at start (banners, dictionary, version, icons), on the paths OnlinkApi names. Answers are in
 * the shapes of HomeFamilyListBean, HomeHouseListBean, FloorListBean, RoomListBean,
 * HomeDetailBean, DataDictionary, CheckVersion and DeviceIconBean.
 * <p>
 * Rules: only an approved occupant of a house reaches it; the owner or an administrator changes
 * the house, its floors and rooms; only the owner deletes or transfers it, and the owner can't
 * quit it.
 */
public class HouseRoutes {
    static final String TRANSFER = "transfer-house";

    final Store store;

    public HouseRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        // ---- houses ----

        // The houses the account belongs to (List<HomeFamilyListBean>), its current house first.
        router.auth("GET", "/accounts/houses/occupants", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Occupant o : store.occupanciesOf(call.account)) {
                Store.House h = store.house(o.houseId);
                Map<String, Object> house = new LinkedHashMap<>();
                house.put("id", h.id);
                house.put("name", h.name);
                house.put("pic", h.pic);
                house.put("occupantTotal", store.occupantsOf(h.id).size());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("houseId", o.houseId);
                m.put("accountRole", o.accountRole);
                m.put("house", house);
                out.add(m);
            }
            return out;
        });
        // Create a house (ChangeHouseInfoJson); the creator is its owner.
        router.auth("POST", "/houses", call -> {
            String name = AccountRoutes.need(call.str("name"), "Please enter the house name");
            Store.House h = store.createHouse(call.account);
            h.name = name;
            setHouseInfo(h, call.json());
            if (call.account.currentHouseId == null) call.account.currentHouseId = h.id;
            return houseInfo(h);
        });
        // Make a house the account's current one.
        router.auth("PUT", "/accounts/houses/change", call -> {
            String houseId = AccountRoutes.need(call.query("houseId"), "Please choose a house");
            if (store.house(houseId) == null || store.occupantOf(houseId, call.account.id) == null) {
                throw new Router.Fail(400, "You are not a member of this house");
            }
            call.account.currentHouseId = houseId;
            return "success";
        });
        // The house with its floors and rooms (HomeHouseListBean); device counts with statistics=true.
        router.auth("GET", "/houses/{houseId}/structure", call -> {
            member(store, call);
            return structure(store.house(call.var("houseId")), "true".equals(call.query("statistics")));
        });
        router.auth("GET", "/houses/{houseId}", call -> {
            member(store, call);
            return houseInfo(store.house(call.var("houseId")));
        });
        // Change name, picture, address (ChangeHouseInfoJson; members left out stay as they are).
        router.auth("PUT", "/houses/{houseId}", call -> {
            manager(store, call);
            Store.House h = store.house(call.var("houseId"));
            if (call.str("name") != null) h.name = AccountRoutes.need(call.str("name"), "Please enter the house name");
            setHouseInfo(h, call.json());
            h.lastModifiedAt = Store.now();
            return houseInfo(h);
        });
        router.auth("DELETE", "/houses/{houseId}", call -> {
            owner(store, call);
            store.removeHouse(call.var("houseId"));
            return "success";
        });
        router.auth("POST", "/houses/{houseId}/quit", call -> {
            Store.Occupant o = member(store, call);
            if (Store.Occupant.OWNER.equals(o.accountRole)) {
                throw new Router.Fail(400, "The owner can't leave the house: transfer or delete it");
            }
            store.removeOccupant(o);
            return "success";
        });
        // A code to the owner's phone, to confirm a transfer. Answers the code's id.
        router.auth("POST", "/houses/{houseId}/verification/code/send", call -> {
            owner(store, call);
            if (call.account.phone == null) throw new Router.Fail(400, "Please bind a phone number first");
            return store.sendCode(call.account.phone, TRANSFER).id;
        });
        // Hand the house to the account with phone (TransferHouseJson); clean: the old owner leaves,
        // else it stays as an administrator.
        router.auth("POST", "/houses/{houseId}/transfer", call -> {
            Store.Occupant old = owner(store, call);
            Store.Code sent = store.code(call.str("requestId"));
            if (sent == null || !TRANSFER.equals(sent.purpose)
                    || !store.useCode(sent.id, call.account.phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            Store.Account to = store.accountByPhone(call.str("phone"));
            if (to == null) throw new Router.Fail(400, "This phone number is not registered");
            if (to.id.equals(call.account.id)) throw new Router.Fail(400, "You already own this house");
            Store.Occupant o = store.occupantOf(old.houseId, to.id);
            if (o == null) o = store.addOccupant(old.houseId, to.id, Store.Occupant.OWNER);
            o.accountRole = Store.Occupant.OWNER;
            o.confirmAt = Store.now();
            if ("true".equals(call.str("clean"))) {
                store.removeOccupant(old);
            } else {
                old.accountRole = Store.Occupant.ADMIN;
            }
            return "success";
        });
        // An occupancy of the house (HomeDetailBean); the account's own one on /account/occupants.
        router.auth("GET", "/houses/{houseId}/occupants/{occupantId}", call -> {
            member(store, call);
            Store.Occupant o = store.occupant(call.var("occupantId"));
            if (o == null || !o.houseId.equals(call.var("houseId"))) throw new Router.Fail(400, "No such member");
            return occupantDetail(o);
        });
        router.auth("GET", "/houses/{houseId}/account/occupants", call -> occupantDetail(member(store, call)));

        // ---- floors ----

        router.auth("GET", "/houses/{houseId}/floors", call -> {
            member(store, call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Floor f : store.floorsOf(call.var("houseId"))) {
                out.add(floorMap(f, true));
            }
            return out;
        });
        // Add a floor (name; floor, pic, remark if sent).
        router.auth("POST", "/houses/{houseId}/floors", call -> {
            manager(store, call);
            String houseId = call.var("houseId");
            String name = AccountRoutes.need(call.str("name"), "Please enter the floor name");
            checkFloorName(houseId, null, name);
            Store.Floor f = store.addFloor(houseId);
            f.name = name;
            f.floor = (int) f.sortNo;
            setFloorInfo(f, call.json());
            return floorMap(f, true);
        });
        router.auth("PUT", "/houses/{houseId}/floors/{floorId}", call -> {
            manager(store, call);
            Store.Floor f = floor(call);
            if (call.str("name") != null) {
                String name = AccountRoutes.need(call.str("name"), "Please enter the floor name");
                checkFloorName(f.houseId, f.id, name);
                f.name = name;
            }
            setFloorInfo(f, call.json());
            f.lastModifiedAt = Store.now();
            return floorMap(f, true);
        });
        // New order of the floors (List<FloorSortJson>: id, sortNo).
        router.auth("PUT", "/houses/{houseId}/floors/sort", call -> {
            manager(store, call);
            for (JsonObject item : items(call)) {
                Store.Floor f = store.floor(call.var("houseId"), str(item, "id"));
                if (f == null) throw new Router.Fail(400, "No such floor");
                if (item.has("sortNo") && !item.get("sortNo").isJsonNull()) f.sortNo = item.get("sortNo").getAsLong();
            }
            return "success";
        });
        // Delete a floor with its rooms; the devices there are left without a place.
        router.auth("DELETE", "/houses/{houseId}/floors/{floorId}", call -> {
            manager(store, call);
            store.removeFloor(floor(call));
            return "success";
        });

        // ---- rooms ----

        router.auth("GET", "/houses/{houseId}/rooms", call -> {
            member(store, call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Room r : store.roomsOf(call.var("houseId"), empty(call.query("houseFloorId")))) {
                out.add(roomMap(r, true));
            }
            return out;
        });
        // Add a room (AddRoomJson: floorId, name, icon, pic).
        router.auth("POST", "/houses/{houseId}/rooms", call -> {
            manager(store, call);
            return roomMap(addRoom(call.var("houseId"), call.json()), true);
        });
        router.auth("POST", "/houses/{houseId}/rooms/batch", call -> {
            manager(store, call);
            for (JsonObject item : items(call)) {
                addRoom(call.var("houseId"), item);
            }
            return "success";
        });
        // Change a room (AddRoomJson; members left out stay as they are). A new floorId moves it.
        router.auth("PUT", "/houses/{houseId}/rooms/{roomId}", call -> {
            manager(store, call);
            Store.Room r = store.room(call.var("houseId"), call.var("roomId"));
            if (r == null) throw new Router.Fail(400, "No such room");
            JsonObject body = call.json();
            String floorId = empty(str(body, "floorId"));
            if (floorId != null && !floorId.equals(r.floorId)) {
                if (store.floor(r.houseId, floorId) == null) throw new Router.Fail(400, "No such floor");
                r.floorId = floorId;
                r.sortNo = store.roomsOf(r.houseId, floorId).size() + 1;
                for (Store.Device d : store.devicesOf(r.houseId)) {
                    if (r.id.equals(d.roomId)) d.floorId = floorId;
                }
            }
            if (str(body, "name") != null) {
                String name = AccountRoutes.need(str(body, "name"), "Please enter the room name");
                checkRoomName(r.houseId, r.floorId, r.id, name);
                r.name = name;
            }
            if (str(body, "icon") != null) r.icon = str(body, "icon");
            if (str(body, "pic") != null) r.pic = str(body, "pic");
            r.lastModifiedAt = Store.now();
            return roomMap(r, true);
        });
        // Delete a room; its devices are left without a place.
        router.auth("DELETE", "/houses/{houseId}/rooms/{roomId}", call -> {
            manager(store, call);
            Store.Room r = store.room(call.var("houseId"), call.var("roomId"));
            if (r == null) throw new Router.Fail(400, "No such room");
            store.removeRoom(r);
            return "success";
        });
        // New order of rooms (List<RoomSortJson>: floorId, id, sortNo).
        router.auth("PUT", "/houses/{houseId}/rooms/sort", call -> {
            manager(store, call);
            for (JsonObject item : items(call)) {
                Store.Room r = store.room(call.var("houseId"), str(item, "id"));
                if (r == null) throw new Router.Fail(400, "No such room");
                if (item.has("sortNo") && !item.get("sortNo").isJsonNull()) r.sortNo = item.get("sortNo").getAsLong();
            }
            return "success";
        });

        // ---- basic data ----

        // Home banners (List<HomeBannerBean>): only those put into the store.
        router.open("GET", "/basic/data/banners/list", call -> new ArrayList<>(store.banners));
        // A data dictionary (DataDictionary: values of val + name); empty unless put into the store.
        router.open("GET", "/basic/data/dictionary", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", call.query("code"));
            List<Map<String, Object>> values = store.dictionary.get(call.query("code"));
            m.put("values", values == null ? new ArrayList<>() : new ArrayList<>(values));
            return m;
        });
        // The newest app version (CheckVersion); the app's own 413 unless a newer one is set.
        router.open("GET", "/basic/data/version/check", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("val", store.latestVersion);
            m.put("remark", store.latestVersionRemark);
            return m;
        });
        // Icons of a type (DeviceIconBean page): only those put into the store.
        router.open("GET", "/basic/data/icons/page", call -> {
            List<Object> icons = new ArrayList<>();
            for (Map<String, Object> icon : store.icons) {
                String type = empty(call.query("type"));
                if (type == null || type.equals(icon.get("type"))) icons.add(icon);
            }
            return page(icons, call);
        });
    }

    // ---- rules ----

    /** The caller's occupancy of the house {houseId}; refused when the house is unknown or not theirs. */
    static Store.Occupant member(Store store, Router.Call call) {
        String houseId = call.var("houseId");
        if (store.house(houseId) == null) throw new Router.Fail(400, "No such house");
        Store.Occupant o = store.occupantOf(houseId, call.account.id);
        if (o == null) throw new Router.Fail(403, "You are not a member of this house");
        return o;
    }

    /** As member(), for the owner or an administrator only. */
    static Store.Occupant manager(Store store, Router.Call call) {
        Store.Occupant o = member(store, call);
        if (!Store.Occupant.OWNER.equals(o.accountRole) && !Store.Occupant.ADMIN.equals(o.accountRole)) {
            throw new Router.Fail(403, "Only the owner or an administrator may do this");
        }
        return o;
    }

    /** As member(), for the owner only. */
    static Store.Occupant owner(Store store, Router.Call call) {
        Store.Occupant o = member(store, call);
        if (!Store.Occupant.OWNER.equals(o.accountRole)) throw new Router.Fail(403, "Only the owner may do this");
        return o;
    }

    Store.Floor floor(Router.Call call) {
        Store.Floor f = store.floor(call.var("houseId"), call.var("floorId"));
        if (f == null) throw new Router.Fail(400, "No such floor");
        return f;
    }

    void checkFloorName(String houseId, String floorId, String name) {
        for (Store.Floor f : store.floorsOf(houseId)) {
            if (!f.id.equals(floorId) && name.equals(f.name)) throw new Router.Fail(400, "A floor with this name already exists");
        }
    }

    void checkRoomName(String houseId, String floorId, String roomId, String name) {
        for (Store.Room r : store.roomsOf(houseId, floorId)) {
            if (!r.id.equals(roomId) && name.equals(r.name)) {
                throw new Router.Fail(400, "A room with this name already exists on this floor");
            }
        }
    }

    Store.Room addRoom(String houseId, JsonObject body) {
        String floorId = empty(str(body, "floorId"));
        if (floorId == null || store.floor(houseId, floorId) == null) throw new Router.Fail(400, "Please choose a floor");
        String name = AccountRoutes.need(str(body, "name"), "Please enter the room name");
        checkRoomName(houseId, floorId, null, name);
        Store.Room r = store.addRoom(houseId, floorId);
        r.name = name;
        r.icon = str(body, "icon");
        r.pic = str(body, "pic");
        return r;
    }

    static void setHouseInfo(Store.House h, JsonObject body) {
        if (str(body, "pic") != null) h.pic = str(body, "pic");
        if (str(body, "country") != null) h.country = str(body, "country");
        if (str(body, "province") != null) h.province = str(body, "province");
        if (str(body, "city") != null) h.city = str(body, "city");
        if (str(body, "district") != null) h.district = str(body, "district");
        if (str(body, "street") != null) h.street = str(body, "street");
        if (str(body, "address") != null) h.address = str(body, "address");
        if (str(body, "remark") != null) h.remark = str(body, "remark");
        if (str(body, "lng") != null) h.lng = body.get("lng").getAsDouble();
        if (str(body, "lat") != null) h.lat = body.get("lat").getAsDouble();
    }

    static void setFloorInfo(Store.Floor f, JsonObject body) {
        if (str(body, "floor") != null) f.floor = body.get("floor").getAsInt();
        if (str(body, "pic") != null) f.pic = str(body, "pic");
        if (str(body, "remark") != null) f.remark = str(body, "remark");
    }

    // ---- shapes ----

    /** The house as HomeHouseListBean reads it, without floors. */
    static Map<String, Object> houseInfo(Store.House h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("tenantId", h.tenantId);
        m.put("name", h.name);
        m.put("pic", h.pic);
        m.put("lng", h.lng);
        m.put("lat", h.lat);
        m.put("country", h.country);
        m.put("province", h.province);
        m.put("city", h.city);
        m.put("district", h.district);
        m.put("street", h.street);
        m.put("address", h.address);
        m.put("sceneId", null);
        m.put("remark", h.remark);
        m.put("createdAt", h.createdAt);
        m.put("lastModifiedAt", h.lastModifiedAt);
        return m;
    }

    /** HomeHouseListBean: the house, its floors in order, each with its rooms in order. */
    Map<String, Object> structure(Store.House h, boolean statistics) {
        Map<String, Object> m = houseInfo(h);
        if (statistics) m.put("deviceStatistics", statistics(store.devicesOf(h.id)));
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Store.Floor f : store.floorsOf(h.id)) {
            Map<String, Object> fm = floorMap(f, statistics);
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Store.Room r : store.roomsOf(h.id, f.id)) {
                rooms.add(roomMap(r, statistics));
            }
            fm.put("houseRooms", rooms);
            floors.add(fm);
        }
        m.put("houseFloors", floors);
        return m;
    }

    /** A floor as FloorListBean / AddFloorBean / HouseFloorsBean read it. */
    Map<String, Object> floorMap(Store.Floor f, boolean statistics) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("houseId", f.houseId);
        m.put("name", f.name);
        m.put("floor", f.floor);
        m.put("pic", f.pic);
        m.put("remark", f.remark);
        m.put("sortNo", f.sortNo);
        m.put("sceneId", null);
        m.put("createdAt", f.createdAt);
        m.put("lastModifiedAt", f.lastModifiedAt);
        if (statistics) {
            List<Store.Device> on = new ArrayList<>();
            for (Store.Device d : store.devicesOf(f.houseId)) {
                if (f.id.equals(d.floorId)) on.add(d);
            }
            m.put("deviceStatistics", statistics(on));
        }
        return m;
    }

    /** A room as RoomListBean / HouseRoomsBean read it. */
    Map<String, Object> roomMap(Store.Room r, boolean statistics) {
        Store.Floor f = store.floor(r.houseId, r.floorId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("houseId", r.houseId);
        m.put("floorId", r.floorId);
        m.put("name", r.name);
        m.put("floorName", f == null ? null : f.name);
        m.put("icon", r.icon);
        m.put("pic", r.pic);
        m.put("sortNo", r.sortNo);
        m.put("sceneId", null);
        m.put("createdAt", r.createdAt);
        m.put("lastModifiedAt", r.lastModifiedAt);
        if (statistics) {
            List<Store.Device> in = new ArrayList<>();
            for (Store.Device d : store.devicesOf(r.houseId)) {
                if (r.id.equals(d.roomId)) in.add(d);
            }
            m.put("deviceStatistics", statistics(in));
        }
        return m;
    }

    /**
     * DeviceStatisticsBean of some devices: how many, how many switched on (OnOff "1"), how many
     * offline, and the first temperature and humidity reading among them ("" when there is none).
     * Counts are strings, as the bean keeps them.
     */
    static Map<String, Object> statistics(List<Store.Device> devices) {
        int on = 0;
        int offline = 0;
        Store.Property temperature = null;
        Store.Property humidity = null;
        for (Store.Device d : devices) {
            Store.Property onOff = d.properties.get("OnOff");
            if (onOff != null && "1".equals(onOff.val)) on++;
            if (d.offline == 1) offline++;
            for (Store.Property p : d.properties.values()) {
                if (p.val == null || p.val.isEmpty()) continue;
                if (temperature == null && ("Temperature".equals(p.code) || "CurrentTemperature".equals(p.code))) temperature = p;
                if (humidity == null && "Humidity".equals(p.code)) humidity = p;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceTotal", String.valueOf(devices.size()));
        m.put("deviceOnTotal", String.valueOf(on));
        m.put("deviceOfflineTotal", String.valueOf(offline));
        m.put("temperature", temperature == null ? "" : temperature.val);
        m.put("humidity", humidity == null ? "" : humidity.val);
        m.put("temperatureUnit", temperature == null || temperature.unit == null ? "" : temperature.unit);
        m.put("humidityUnit", humidity == null || humidity.unit == null ? "" : humidity.unit);
        return m;
    }

    /** An occupancy as HomeDetailBean reads it; permissions list every room of the house. */
    Map<String, Object> occupantDetail(Store.Occupant o) {
        Store.House h = store.house(o.houseId);
        Store.Account a = store.account(o.accountId);
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("id", h.id);
        house.put("name", h.name);
        house.put("pic", h.pic);
        house.put("templateId", null);
        house.put("occupantTotal", store.occupantsOf(h.id).size());
        house.put("province", h.province);
        house.put("city", h.city);
        house.put("district", h.district);
        house.put("address", h.address);
        List<Map<String, Object>> permissions = new ArrayList<>();
        for (Store.Room r : store.roomsOf(h.id, null)) {
            if (o.roomIds != null && !o.roomIds.contains(r.id)) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("houseFloorId", r.floorId);
            p.put("houseFloorName", store.floor(h.id, r.floorId).name);
            p.put("houseRoomId", r.id);
            p.put("houseRoomName", r.name);
            p.put("confirm", true);
            p.put("select", true);
            permissions.add(p);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("houseId", o.houseId);
        m.put("house", house);
        m.put("accountName", a == null ? null : a.name);
        m.put("accountAvatar", a == null ? null : a.avatar);
        m.put("accountPhone", a == null ? null : a.phone);
        m.put("accountRole", o.accountRole);
        m.put("relation", o.relation);
        m.put("level", o.level);
        m.put("operateType", o.operateType);
        m.put("expiredAt", o.expiredAt);
        m.put("createdAt", o.createdAt);
        m.put("confirmAt", o.confirmAt);
        m.put("permissions", permissions);
        return m;
    }

    /**
     * A page in the app's shape (records, total, current, size, pages as strings, first, last) of
     * pageNumber (from 1) and pageSize; no or a non-positive pageSize gives everything on one page.
     */
    static Map<String, Object> page(List<?> all, Router.Call call) {
        int size = intQuery(call, "pageSize", 0);
        int current = Math.max(1, intQuery(call, "pageNumber", 1));
        if (size <= 0) size = Math.max(1, all.size());
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<>(all.subList(from, to)));
        m.put("total", String.valueOf(all.size()));
        m.put("current", String.valueOf(current));
        m.put("size", String.valueOf(size));
        m.put("pages", String.valueOf(pages));
        m.put("first", current == 1);
        m.put("last", current >= pages);
        return m;
    }

    // ---- reading ----

    static int intQuery(Router.Call call, String name, int otherwise) {
        String v = call.query(name);
        try {
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A string member of a JSON object, or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** null for a null or empty value, else the value. */
    static String empty(String v) {
        return v == null || v.isEmpty() ? null : v;
    }

    /** The objects of a JSON array body. */
    static List<JsonObject> items(Router.Call call) {
        List<JsonObject> out = new ArrayList<>();
        if (call.body != null && call.body.isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray()) {
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
