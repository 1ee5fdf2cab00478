// Part of the cloud-server stand-in: the push logs a notification points at, and files shared to a house.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push the server sends is logged under an smsId; the notification carries that id, and the app
 * reads the log back (GET /push/sms/logs/{smsId}, a PushDetailBean). A file shared to the app is
 * posted to the current house (POST /houses/{houseId}/devices, multipart part "file") and kept there.
 */
public class PushRoutes {
    final Store store;
    /** smsId -> the push as the app reads it, with the account it went to. */
    final Map<String, Map<String, Object>> logs = new HashMap<>();
    final Map<String, String> recipients = new HashMap<>();
    /** houseId -> the files shared to it: name -> content. */
    public final Map<String, Map<String, byte[]>> houseFiles = new HashMap<>();

    public PushRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        router.auth("GET", "/push/sms/logs/{smsId}", call -> {
            Map<String, Object> log = logs.get(call.var("smsId"));
            if (log == null || !call.account.id.equals(recipients.get(call.var("smsId")))) {
                throw new Router.Fail(400, "No such message");
            }
            return log;
        });
        router.auth("POST", "/houses/{houseId}/devices", call -> {
            HouseRoutes.member(store, call);
            Map.Entry<String, byte[]> file = file(call);
            houseFiles.computeIfAbsent(call.var("houseId"), k -> new LinkedHashMap<>()).put(file.getKey(), file.getValue());
            return file.getKey();
        });
    }

    /** The multipart part "file" of a call: its file name and content. */
    static Map.Entry<String, byte[]> file(Router.Call call) {
        String body = new String(call.rawBody, StandardCharsets.ISO_8859_1);
        String type = call.contentType == null ? "" : call.contentType;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote("\r\n" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String headers = part.substring(0, head);
            int f = headers.indexOf("filename=\"");
            String name = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
            return new java.util.AbstractMap.SimpleEntry<>(name, part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        throw new Router.Fail(400, "No file");
    }

    /**
     * The server pushes a message of smsType (alarm, sceneMessage, apply, approval) to the account;
     * houseId and occupantId go in its data; an alarm is also logged in the house's alarms, a scene
     * message in the account's inbox. Returns the smsId the notification carries.
     */
    public String push(Store.Account to, String smsType, String title, String content, String houseId, String occupantId) {
        synchronized (store) {
            String smsId = store.newId();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("houseId", houseId);
            data.put("occupantId", occupantId);
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("id", smsId);
            log.put("smsId", smsId);
            log.put("smsType", smsType);
            log.put("title", title);
            log.put("content", content);
            log.put("data", data);
            logs.put(smsId, log);
            recipients.put(smsId, to.id);
            if ("alarm".equals(smsType) && houseId != null) MemberRoutes.alarm(store, houseId, title, content);
            if ("sceneMessage".equals(smsType)) MemberRoutes.message(to.id, title, content);
            return smsId;
        }
    }
}
