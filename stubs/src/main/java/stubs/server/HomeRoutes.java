// Stand-in for the cloud server (ApiUrls.BASE_URL): joining a house by a QR code of an occupant application (job B9).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The owner or an administrator makes an application (AddOccupantJson) whose id the app shows as a
 * QR code; the account that scans it reads it (OccupantApplyBean) and joins the house with the role
 * asked (AddFamilyBean). An application is used once.
 */
public class HomeRoutes {
    final Store store;
    /** Applications by id: houseId, accountRole, relation, expiredAt, permissions, used. */
    final Map<String, Map<String, Object>> applies = new LinkedHashMap<>();

    public HomeRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        router.auth("POST", "/houses/{houseId}/occupants/apply/qrcode/generate", call -> {
            HouseRoutes.manager(store, call);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", store.newId());
            a.put("houseId", call.var("houseId"));
            a.put("accountRole", call.str("accountRole") == null ? Store.Occupant.USER : call.str("accountRole"));
            a.put("relation", call.str("relation") == null ? "" : call.str("relation"));
            a.put("expiredAt", call.str("expiredAt"));
            List<Map<String, Object>> permissions = new ArrayList<>();
            if (call.json().has("permissions") && call.json().get("permissions").isJsonArray()) {
                for (JsonElement e : call.json().getAsJsonArray("permissions")) {
                    JsonObject p = e.getAsJsonObject();
                    Store.Room r = store.room(call.var("houseId"), HouseRoutes.str(p, "houseRoomId"));
                    if (r == null) continue;
                    Store.Floor f = store.floor(r.houseId, r.floorId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("houseFloorId", r.floorId);
                    m.put("houseFloorName", f == null ? null : f.name);
                    m.put("houseRoomId", r.id);
                    m.put("houseRoomName", r.name);
                    permissions.add(m);
                }
            }
            a.put("permissions", permissions);
            synchronized (applies) {
                applies.put((String) a.get("id"), a);
            }
            return a.get("id");
        });
        // The application behind a scanned code.
        router.auth("POST", "/houses/occupants/apply/qrcode/{applyId}", call -> apply(call));
        // The scanning account joins the house with the role asked.
        router.auth("POST", "/houses/{houseId}/occupants/apply/{applyId}", call -> {
            Map<String, Object> a = apply(call);
            String houseId = (String) a.get("houseId");
            if (!houseId.equals(call.var("houseId"))) throw new Router.Fail(400, "The application is for another house");
            if (store.occupantOf(houseId, call.account.id) != null) throw new Router.Fail(400, "You are a member of this house already");
            a.put("used", true);
            Store.Occupant o = store.addOccupant(houseId, call.account.id, (String) a.get("accountRole"));
            o.relation = (String) a.get("relation");
            o.confirmAt = Store.now();
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("id", o.id);
            m.put("accountId", call.account.id);
            m.put("accountName", call.account.name);
            m.put("accountPhone", call.account.phone);
            m.put("state", o.state);
            m.put("createdAt", o.createdAt);
            return m;
        });
    }

    Map<String, Object> apply(Router.Call call) {
        Map<String, Object> a;
        synchronized (applies) {
            a = applies.get(call.var("applyId"));
        }
        if (a == null || store.house((String) a.get("houseId")) == null) throw new Router.Fail(400, "The QR code is not valid");
        if (Boolean.TRUE.equals(a.get("used"))) throw new Router.Fail(400, "The QR code has been used");
        return a;
    }
}
