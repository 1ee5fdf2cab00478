// Stand-in for the cloud server (ApiUrls.BASE_URL): members of a house and the message centre.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Occupants by state (OccupantBean page), invitation by phone (AddOccupantJson) or by a QR apply
 * id that another account applies with, approval (ApprovalOccupantJson status 3 passes, any other
 * rejects), edit (OccupantJson) and removal; news (NewsPageBean), a house's alarms
 * (AlarmsLogPageBean, recorded when a device reports an *AlarmState other than "0" or the server
 * pushes an alarm) and an account's inbox (MessagePageBean, written when it is invited, approved or
 * rejected, or the server pushes it a scene message), each marked read per account with their
 * browse calls.
 */
public class MemberRoutes {
    /** QR applications: apply id -> the AddOccupantJson body plus houseId. */
    static final Map<String, JsonObject> applies = new HashMap<>();
    /** News the server published (NewsPageBean records), newest first. */
    public static final List<Map<String, Object>> news = new ArrayList<>();
    /** Alarms by house id, newest first (AlarmsLogPageBean records). */
    public static final Map<String, List<Map<String, Object>>> alarms = new HashMap<>();
    /** Inbox messages by account id, newest first (MessagePageBean records). */
    public static final Map<String, List<Map<String, Object>>> inbox = new HashMap<>();
    /** Ids of news, alarms and messages each account has read. */
    public static final Map<String, Set<String>> read = new HashMap<>();

    final Store store;

    public MemberRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        // ---- members ----
        router.auth("GET", "/houses/{houseId}/occupants/page", call -> {
            HouseRoutes.member(store, call);
            int state = HouseRoutes.intQuery(call, "state", Store.Occupant.PASSED);
            List<Object> out = new ArrayList<>();
            for (Store.Occupant o : store.occupants.values()) {
                if (o.houseId.equals(call.var("houseId")) && o.state == state) out.add(record(o));
            }
            return HouseRoutes.page(out, call);
        });
        router.auth("POST", "/houses/{houseId}/occupants", call -> {
            HouseRoutes.manager(store, call);
            Store.Account a = store.accountByPhone(AccountRoutes.need(call.str("accountPhone"), "Please enter the phone number"));
            if (a == null) throw new Router.Fail(400, "This phone number is not registered");
            if (store.occupantOf(call.var("houseId"), a.id) != null) throw new Router.Fail(400, "Already a member of this house");
            Store.Occupant o = occupant(call.var("houseId"), a.id, call.json(), Store.Occupant.PASSED);
            message(a.id, "Invitation", "You were added to " + store.house(o.houseId).name);
            return record(o);
        });
        router.auth("POST", "/houses/{houseId}/occupants/apply/qrcode/generate", call -> {
            HouseRoutes.manager(store, call);
            JsonObject apply = call.json().deepCopy();
            apply.addProperty("houseId", call.var("houseId"));
            String id = store.newId();
            applies.put(id, apply);
            return id;
        });
        // What a scanned apply id offers (OccupantApplyBean).
        router.auth("POST", "/houses/occupants/apply/qrcode/{applyId}", call -> {
            JsonObject apply = apply(call);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("houseId", HouseRoutes.str(apply, "houseId"));
            m.put("accountRole", HouseRoutes.str(apply, "accountRole"));
            m.put("relation", HouseRoutes.str(apply, "relation"));
            m.put("expiredAt", HouseRoutes.str(apply, "expiredAt"));
            List<Object> permissions = new ArrayList<>();
            for (Store.Room r : rooms(HouseRoutes.str(apply, "houseId"), apply)) permissions.add(permission(r));
            m.put("permissions", permissions);
            return m;
        });
        // The scanning account applies; the house's managers approve or reject it.
        router.auth("POST", "/houses/{houseId}/occupants/apply/{applyId}", call -> {
            JsonObject apply = apply(call);
            String houseId = HouseRoutes.str(apply, "houseId");
            if (store.occupantOf(houseId, call.account.id) != null) throw new Router.Fail(400, "Already a member of this house");
            return record(occupant(houseId, call.account.id, apply, Store.Occupant.APPLIED));
        });
        router.auth("POST", "/houses/{houseId}/occupants/{occupantId}/approval", call -> {
            HouseRoutes.manager(store, call);
            Store.Occupant o = other(call);
            boolean pass = "3".equals(call.str("status"));
            o.state = pass ? Store.Occupant.PASSED : Store.Occupant.REJECTED;
            o.confirmAt = Store.now();
            message(o.accountId, pass ? "Application approved" : "Application rejected",
                    "Your application to join " + store.house(o.houseId).name + (pass ? " was approved" : " was rejected"));
            return record(o);
        });
        router.auth("PUT", "/houses/{houseId}/occupants/{occupantId}", call -> {
            HouseRoutes.manager(store, call);
            Store.Occupant o = other(call);
            if (call.str("role") != null) {
                o.accountRole = call.str("role");
                o.level = level(o.accountRole);
            }
            if (call.str("relation") != null) o.relation = call.str("relation");
            if (call.str("expiredAt") != null) o.expiredAt = call.str("expiredAt");
            if (call.json().has("permissions")) o.roomIds = roomIds(call.json());
            return "success";
        });
        router.auth("DELETE", "/houses/{houseId}/occupants/{occupantId}", call -> {
            HouseRoutes.manager(store, call);
            store.removeOccupant(other(call));
            return "success";
        });

        // ---- message centre ----
        router.auth("GET", "/news/page", call -> HouseRoutes.page(marked(news, call.account), call));
        router.auth("POST", "/news/browse", call -> browse(call));
        router.auth("GET", "/houses/{houseId}/alarms/logs/page", call -> {
            HouseRoutes.member(store, call);
            return HouseRoutes.page(marked(alarms.get(call.var("houseId")), call.account), call);
        });
        router.auth("POST", "/houses/{houseId}/alarms/logs/browse", call -> browse(call));
        router.auth("GET", "/accounts/inmail/messages/page",
                call -> HouseRoutes.page(marked(inbox.get(call.account.id), call.account), call));
        router.auth("POST", "/accounts/inmail/messages/browse", call -> browse(call));
    }

    /** A device reported a value: an *AlarmState other than "0" is logged as an alarm of its house. */
    public static void reported(Store store, Store.Device d, String code, String value) {
        if (!code.endsWith("AlarmState") || "0".equals(value) || d.houseId == null) return;
        alarm(store, d.houseId, d.name, code + ": " + value);
    }

    /** An alarm logged for a house (a device's report, or one the server pushes). */
    static void alarm(Store store, String houseId, String deviceName, String detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.newId());
        m.put("deviceName", deviceName);
        m.put("detail", detail);
        m.put("createdAt", Store.now());
        alarms.computeIfAbsent(houseId, k -> new ArrayList<>()).add(0, m);
    }

    /** The server publishes news (its view page at viewUrl); returns its id. */
    public static String publish(Store store, String title, String subtitle, String viewUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.newId());
        m.put("title", title);
        m.put("subtitle", subtitle);
        m.put("viewUrl", viewUrl);
        m.put("createdAt", Store.now());
        synchronized (store) {
            news.add(0, m);
        }
        return (String) m.get("id");
    }

    /** A message into an account's inbox. */
    public static void message(String accountId, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(System.nanoTime()));
        m.put("title", title);
        m.put("content", content);
        m.put("msgType", "inmail");
        m.put("success", 1);
        m.put("lastModifiedAt", Store.now());
        inbox.computeIfAbsent(accountId, k -> new ArrayList<>()).add(0, m);
    }

    Store.Occupant occupant(String houseId, String accountId, JsonObject body, int state) {
        Store.Occupant o = store.addOccupant(houseId, accountId, AccountRoutes.need(HouseRoutes.str(body, "accountRole"), "Please choose a role"));
        o.level = level(o.accountRole);
        o.relation = HouseRoutes.str(body, "relation");
        o.expiredAt = HouseRoutes.str(body, "expiredAt");
        o.roomIds = roomIds(body);
        o.state = state;
        if (state == Store.Occupant.PASSED) o.confirmAt = o.createdAt;
        return o;
    }

    /** OccupantBean.RecordsBean: the occupancy as HomeDetailBean reads it, with account and state. */
    Map<String, Object> record(Store.Occupant o) {
        Map<String, Object> m = new HouseRoutes(store).occupantDetail(o);
        m.put("accountId", o.accountId);
        m.put("state", o.state);
        return m;
    }

    /** Another occupancy of the path's house; the owner's can't be changed this way. */
    Store.Occupant other(Router.Call call) {
        Store.Occupant o = store.occupant(call.var("occupantId"));
        if (o == null || !o.houseId.equals(call.var("houseId"))) throw new Router.Fail(400, "No such member");
        if (Store.Occupant.OWNER.equals(o.accountRole)) throw new Router.Fail(400, "The owner can't be changed");
        return o;
    }

    JsonObject apply(Router.Call call) {
        JsonObject apply = applies.get(call.var("applyId"));
        if (apply == null || store.house(HouseRoutes.str(apply, "houseId")) == null) throw new Router.Fail(400, "This QR code is no longer valid");
        return apply;
    }

    List<Store.Room> rooms(String houseId, JsonObject body) {
        List<String> ids = roomIds(body);
        List<Store.Room> out = new ArrayList<>();
        for (Store.Room r : store.roomsOf(houseId, null)) {
            if (ids.contains(r.id)) out.add(r);
        }
        return out;
    }

    Map<String, Object> permission(Store.Room r) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("houseFloorId", r.floorId);
        p.put("houseFloorName", store.floor(r.houseId, r.floorId).name);
        p.put("houseRoomId", r.id);
        p.put("houseRoomName", r.name);
        return p;
    }

    static List<String> roomIds(JsonObject body) {
        List<String> ids = new ArrayList<>();
        if (body.has("permissions") && body.get("permissions").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("permissions")) ids.add(HouseRoutes.str(e.getAsJsonObject(), "houseRoomId"));
        }
        return ids;
    }

    static int level(String role) {
        return Store.Occupant.OWNER.equals(role) ? 0 : Store.Occupant.ADMIN.equals(role) ? 1 : 2;
    }

    /** Copies of the records with "browse" 1 where the account has read them. */
    static List<Object> marked(List<Map<String, Object>> records, Store.Account a) {
        List<Object> out = new ArrayList<>();
        if (records == null) return out;
        Set<String> seen = read.getOrDefault(a.id, new HashSet<>());
        for (Map<String, Object> r : records) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.put("browse", seen.contains(String.valueOf(r.get("id"))) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    static Object browse(Router.Call call) {
        Set<String> seen = read.computeIfAbsent(call.account.id, k -> new HashSet<>());
        if (call.body != null && call.body.isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray()) seen.add(e.getAsString());
        }
        return "success";
    }
}
