// Stand-in for the cloud server (ApiUrls.BASE_URL): the time axis and the operation log.
package stubs.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The time axis (List of TimeLinesDetailBean) is made from what is stored: each device's delayed
 * on/off (Store.delays) on the day it ends, and each timer (SceneRoutes.timers) on each day of the
 * window its repeat days name (0 = Sunday; none = once, at its next time). The operation log
 * (TimeAxisLogBean) is the device values set or reported (Store.deviceLogs), newest first.
 */
public class TimelineRoutes {
    final Store store;
    final SceneRoutes scenes;

    public TimelineRoutes(Store store, SceneRoutes scenes) {
        this.store = store;
        this.scenes = scenes;
    }

    public void addTo(Router router) {
        // The days from startAt (today when none) on: days of them, 7 when none.
        router.auth("GET", "/houses/{houseId}/timelines", call -> {
            HouseRoutes.member(store, call);
            String houseId = call.var("houseId");
            Calendar from = Calendar.getInstance();
            if (call.query("startAt") != null && !call.query("startAt").isEmpty()) from.setTime(parse(call.query("startAt")));
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
            long start = from.getTimeInMillis();
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.DAY_OF_MONTH, HouseRoutes.intQuery(call, "days", 7));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : store.delays.values()) {
                Store.Device dev = store.device(houseId, (String) d.get("deviceId"));
                if (dev == null || d.get("startedAt") == null || ((Number) d.get("delay")).longValue() == 0) continue;
                long at = ((Number) d.get("startedAt")).longValue() + ((Number) d.get("delay")).longValue();
                if (at < start || at >= to.getTimeInMillis()) continue;
                Map<String, Object> item = item(d.get("id"), dev.name, "Device", dev.icon, at, d.get("disabled"));
                item.put("deviceId", dev.id);
                item.put("onOff", String.valueOf(d.get("onOff")));
                Store.Floor f = store.floor(houseId, dev.floorId);
                Store.Room r = store.room(houseId, dev.roomId);
                item.put("houseFloorName", f == null ? null : f.name);
                item.put("houseRoomName", r == null ? null : r.name);
                out.add(item);
            }
            for (Map<String, Object> t : scenes.timers.getOrDefault(houseId, Collections.emptyList())) {
                String time = String.valueOf(t.get("executeTime"));
                if (time.length() < 4) continue;
                String repeated = t.get("repeated") == null ? "" : String.valueOf(t.get("repeated"));
                Calendar day = (Calendar) from.clone();
                day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
                day.set(Calendar.MINUTE, Integer.parseInt(time.substring(2, 4)));
                long now = System.currentTimeMillis();
                for (; day.before(to); day.add(Calendar.DAY_OF_MONTH, 1)) {
                    boolean once = repeated.isEmpty();
                    if (once ? day.getTimeInMillis() > now : ("," + repeated + ",").contains("," + (day.get(Calendar.DAY_OF_WEEK) - 1) + ",")) {
                        out.add(item(t.get("id"), t.get("name"), "Timer", t.get("icon"), day.getTimeInMillis(), t.get("disabled")));
                        if (once) break;
                    }
                }
            }
            out.sort((a, b) -> String.valueOf(a.get("executeAt")).compareTo(String.valueOf(b.get("executeAt"))));
            return out;
        });
        // The log between startAt and endAt, of one kind (operateType) and target when given.
        router.auth("GET", "/houses/{houseId}/logs/page", call -> {
            HouseRoutes.member(store, call);
            String startAt = call.query("startAt");
            String endAt = call.query("endAt");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> log : store.deviceLogs) {
                String at = String.valueOf(log.get("createdAt"));
                if (!call.var("houseId").equals(log.get("houseId"))
                        || (startAt != null && at.compareTo(startAt) < 0) || (endAt != null && at.compareTo(endAt) > 0)
                        || (call.query("operateType") != null && !"Device".equals(call.query("operateType")))
                        || (call.query("operateTarget") != null && !call.query("operateTarget").equals(log.get("deviceId")))) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) log.get("property");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", log.get("id"));
                r.put("operateType", "Device");
                r.put("operateTarget", log.get("deviceId"));
                r.put("operateTargetName", log.get("deviceName"));
                r.put("targetActionType", "Property");
                r.put("targetActionCode", p.get("name") == null ? p.get("code") : p.get("name"));
                r.put("operateTargetArg", p.get("valName") == null ? p.get("val") : p.get("valName"));
                r.put("houseFloorName", log.get("houseFloorName"));
                r.put("houseRoomName", log.get("houseRoomName"));
                r.put("createdAt", at);
                out.add(0, r);
            }
            return HouseRoutes.page(out, call);
        });
    }

    static Map<String, Object> item(Object id, Object name, String type, Object icon, long at, Object disabled) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("type", type);
        m.put("icon", icon);
        m.put("executeAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at)));
        m.put("disabled", disabled == null ? 0 : ((Number) disabled).intValue());
        return m;
    }

    static Date parse(String at) {
        try {
            return new SimpleDateFormat(at.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(at);
        } catch (ParseException e) {
            throw new Router.Fail(400, "Invalid time " + at);
        }
    }
}
