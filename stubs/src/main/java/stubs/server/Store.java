// Stand-in for the cloud server (ApiUrls.BASE_URL): what the app has sent, kept in memory.
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory records of the stand-in: accounts, sign-in tokens, verification codes, houses with
 * their occupants, floors, rooms and devices, and the gateways the physical side has declared. It
 * starts empty; everything in it was sent by the app or declared as the phone's surroundings.
 * Methods are synchronized because the HTTP and websocket threads and the tests reach it at once;
 * CloudServer runs each request while holding this object's lock.
 */
public class Store {

    /** One account; phone is null for one made by WeChat or QQ sign-in. */
    public static class Account {
        public String id;
        public String tenantId;
        public String phone;
        public String password;
        public String name;
        public String email;
        public String gender;
        public String birthday;
        public String avatar;
        /** The WeChat code / QQ access token the account was made with, if any. */
        public String weixin;
        public String qq;
        public String createdAt;
        public String lastModifiedAt;
        /** The house chosen with PUT /accounts/houses/change (or the first one made); may be null. */
        public String currentHouseId;

        /** The account as LoginInfoBean reads it (GET /accounts/info). */
        public Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("tenantId", tenantId);
            m.put("username", name);
            m.put("phone", phone);
            m.put("email", email);
            m.put("initPassword", password == null);
            m.put("gender", gender == null ? "U" : gender);
            m.put("birthday", birthday);
            m.put("avatar", avatar);
            m.put("country", null);
            m.put("province", null);
            m.put("city", null);
            m.put("district", null);
            m.put("address", null);
            m.put("consecutiveLoginFailures", 0);
            m.put("disabled", 0);
            m.put("remark", null);
            m.put("createdAt", createdAt);
            m.put("lastModifiedAt", lastModifiedAt);
            m.put("version", "1");
            m.put("name", name);
            m.put("disableLoginAt", null);
            m.put("weixinBindState", weixin != null);
            m.put("qqBindState", qq != null);
            m.put("appleBindState", false);
            return m;
        }
    }

    /** A verification code the stand-in "sent" by SMS; id is what the send call answers with. */
    public static class Code {
        public String id;
        public String phone;
        public String code;
        public String purpose;
        public long sentAt;
        public boolean used;
    }

    /** Codes stay valid this long after they are sent. */
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final AtomicLong ids = new AtomicLong(1000000000000000000L);
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> accountByPhone = new HashMap<>();
    final Map<String, String> accountByThirdParty = new HashMap<>();
    final Map<String, String> accountByToken = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Code> lastCodeByPhone = new HashMap<>();
    final Map<String, House> houses = new LinkedHashMap<>();
    final Map<String, Occupant> occupants = new LinkedHashMap<>();
    final Map<String, Floor> floors = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    /** Gateways the physical side has declared present: code -> device type. */
    final Map<String, String> presentGateways = new LinkedHashMap<>();
    /** Gateways open for pairing: code -> the time (ms) pairing closes. */
    final Map<String, Long> pairingUntil = new HashMap<>();
    /** Scenes as HomeSceneBean reads them (id, houseId, name, floorId, roomId, ...); none until made. */
    public final List<Map<String, Object>> scenes = new ArrayList<>();
    /** Device service calls the stand-in only records (not UpdateName, Delete, AllowToNetwork): houseId, deviceId, code, args. */
    public final List<Map<String, Object>> serviceCalls = new ArrayList<>();
    /** The history of device values (DeviceLogBean.RecordsBean), oldest first; none at first. */
    public final List<Map<String, Object>> deviceLogs = new ArrayList<>();
    /** Icons the server holds, as DeviceIconBean.RecordsBean reads them plus their "type"; none at first. */
    public final List<Map<String, Object>> icons = new ArrayList<>();
    /** Home banners (HomeBannerBean: pic, link); none at first. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    /** Data dictionaries by code (DataDictionary.ValuesBean: val, name); none at first. */
    public final Map<String, List<Map<String, Object>>> dictionary = new HashMap<>();
    /** The newest app version the server announces (CheckVersion val, remark); 413 is the app's own. */
    public String latestVersion = "413";
    public String latestVersionRemark = "";

    /** A new numeric id, in the server's long-number style. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts ----

    public synchronized Account accountByPhone(String phone) {
        String id = phone == null ? null : accountByPhone.get(phone);
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account account(String id) {
        return accounts.get(id);
    }

    public synchronized Account createAccount(String phone, String password, String tenantId) {
        Account a = new Account();
        a.id = newId();
        a.tenantId = tenantId;
        a.phone = phone;
        a.password = password;
        a.createdAt = now();
        a.lastModifiedAt = a.createdAt;
        accounts.put(a.id, a);
        if (phone != null) accountByPhone.put(phone, a.id);
        return a;
    }

    /**
     * The account signed in with this WeChat code or QQ token (kind "weixin" or "qq"); a first
     * sign-in makes a phone-less account for it.
     */
    public synchronized Account thirdPartyAccount(String kind, String key) {
        String id = accountByThirdParty.get(kind + ":" + key);
        if (id != null) return accounts.get(id);
        Account a = createAccount(null, null, "0");
        if ("weixin".equals(kind)) {
            a.weixin = key;
            a.name = "WeChat user";
        } else {
            a.qq = key;
            a.name = "QQ user";
        }
        accountByThirdParty.put(kind + ":" + key, a.id);
        return a;
    }

    public synchronized void setPassword(Account a, String password) {
        a.password = password;
        a.lastModifiedAt = now();
    }

    // ---- tokens ----

    /** A new access token for the account. */
    public synchronized String signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountByToken.put(token, a.id);
        signIns.add(new String[]{a.id, now()});
        return token;
    }

    /** The server ends all of the account's sessions: its tokens are refused from now on. */
    public synchronized void endSessions(Account a) {
        accountByToken.values().removeIf(a.id::equals);
    }

    /** The account of a token, or null when the token is unknown. */
    public synchronized Account accountByToken(String token) {
        String id = token == null ? null : accountByToken.get(token);
        return id == null ? null : accounts.get(id);
    }

    // ---- verification codes ----

    /** Makes a random 6-digit code for phone and prints it, as if it had been sent by SMS. */
    public synchronized Code sendCode(String phone, String purpose) {
        Code c = new Code();
        c.id = UUID.randomUUID().toString().replace("-", "");
        c.phone = phone;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.purpose = purpose;
        c.sentAt = System.currentTimeMillis();
        codes.put(c.id, c);
        lastCodeByPhone.put(phone, c);
        System.out.println("[cloud stand-in] SMS to " + phone + " (" + purpose + "): verification code " + c.code);
        return c;
    }

    /** The code record sent under this id, or null. */
    public synchronized Code code(String id) {
        return id == null ? null : codes.get(id);
    }

    /** The last code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        Code c = lastCodeByPhone.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * Checks a code once: it must have been sent under id, to phone (when phone is given), be
     * unused and not expired, and equal the typed code. A good code is used up.
     */
    public synchronized boolean useCode(String id, String phone, String typed) {
        Code c = code(id);
        if (c == null || c.used || typed == null || !c.code.equals(typed)) return false;
        if (phone != null && !phone.equals(c.phone)) return false;
        if (System.currentTimeMillis() - c.sentAt > CODE_LIFETIME_MS) return false;
        c.used = true;
        return true;
    }

    // ---- houses ----

    public synchronized House house(String id) {
        return id == null ? null : houses.get(id);
    }

    public synchronized House createHouse(Account owner) {
        House h = new House();
        h.id = newId();
        h.tenantId = owner.tenantId;
        h.createdAt = now();
        h.lastModifiedAt = h.createdAt;
        houses.put(h.id, h);
        Occupant o = addOccupant(h.id, owner.id, Occupant.OWNER);
        o.confirmAt = o.createdAt;
        return h;
    }

    /** Removes the house with its occupants, floors, rooms, devices and scenes. */
    public synchronized void removeHouse(String houseId) {
        houses.remove(houseId);
        occupants.values().removeIf(o -> o.houseId.equals(houseId));
        floors.values().removeIf(f -> f.houseId.equals(houseId));
        rooms.values().removeIf(r -> r.houseId.equals(houseId));
        devices.values().removeIf(d -> d.houseId.equals(houseId));
        scenes.removeIf(s -> houseId.equals(s.get("houseId")));
        for (Account a : accounts.values()) {
            if (houseId.equals(a.currentHouseId)) a.currentHouseId = null;
        }
    }

    // ---- occupants ----

    public synchronized Occupant addOccupant(String houseId, String accountId, String role) {
        Occupant o = new Occupant();
        o.id = newId();
        o.houseId = houseId;
        o.accountId = accountId;
        o.accountRole = role;
        o.state = Occupant.PASSED;
        o.createdAt = now();
        occupants.put(o.id, o);
        return o;
    }

    public synchronized Occupant occupant(String id) {
        return id == null ? null : occupants.get(id);
    }

    /** The account's approved occupancy of the house, or null. */
    public synchronized Occupant occupantOf(String houseId, String accountId) {
        for (Occupant o : occupants.values()) {
            if (o.houseId.equals(houseId) && o.accountId.equals(accountId) && o.state == Occupant.PASSED) return o;
        }
        return null;
    }

    /** The approved occupants of a house, the owner first as made. */
    public synchronized List<Occupant> occupantsOf(String houseId) {
        List<Occupant> out = new ArrayList<>();
        for (Occupant o : occupants.values()) {
            if (o.houseId.equals(houseId) && o.state == Occupant.PASSED) out.add(o);
        }
        return out;
    }

    /** The account's approved occupancies, its current house first. */
    public synchronized List<Occupant> occupanciesOf(Account a) {
        List<Occupant> out = new ArrayList<>();
        for (Occupant o : occupants.values()) {
            if (!o.accountId.equals(a.id) || o.state != Occupant.PASSED) continue;
            if (o.houseId.equals(a.currentHouseId)) out.add(0, o);
            else out.add(o);
        }
        return out;
    }

    public synchronized void removeOccupant(Occupant o) {
        occupants.remove(o.id);
        Account a = accounts.get(o.accountId);
        if (a != null && o.houseId.equals(a.currentHouseId)) a.currentHouseId = null;
    }

    // ---- floors and rooms ----

    public synchronized Floor floor(String houseId, String id) {
        Floor f = id == null ? null : floors.get(id);
        return f != null && f.houseId.equals(houseId) ? f : null;
    }

    /** The floors of a house in their sort order. */
    public synchronized List<Floor> floorsOf(String houseId) {
        List<Floor> out = new ArrayList<>();
        for (Floor f : floors.values()) {
            if (f.houseId.equals(houseId)) out.add(f);
        }
        out.sort(Comparator.comparingLong(f -> f.sortNo));
        return out;
    }

    public synchronized Floor addFloor(String houseId) {
        Floor f = new Floor();
        f.id = newId();
        f.houseId = houseId;
        f.sortNo = floorsOf(houseId).size() + 1;
        f.createdAt = now();
        f.lastModifiedAt = f.createdAt;
        floors.put(f.id, f);
        return f;
    }

    /** Removes the floor and its rooms; the devices placed there are left without a place. */
    public synchronized void removeFloor(Floor f) {
        for (Room r : roomsOf(f.houseId, f.id)) {
            removeRoom(r);
        }
        floors.remove(f.id);
        for (Device d : devices.values()) {
            if (f.id.equals(d.floorId)) d.floorId = null;
        }
    }

    public synchronized Room room(String houseId, String id) {
        Room r = id == null ? null : rooms.get(id);
        return r != null && r.houseId.equals(houseId) ? r : null;
    }

    /** The rooms of a house (of one floor when floorId is not null), by floor order, then sort order. */
    public synchronized List<Room> roomsOf(String houseId, String floorId) {
        List<Room> out = new ArrayList<>();
        for (Floor f : floorsOf(houseId)) {
            if (floorId != null && !floorId.equals(f.id)) continue;
            List<Room> ofFloor = new ArrayList<>();
            for (Room r : rooms.values()) {
                if (r.floorId.equals(f.id)) ofFloor.add(r);
            }
            ofFloor.sort(Comparator.comparingLong(r -> r.sortNo));
            out.addAll(ofFloor);
        }
        return out;
    }

    public synchronized Room addRoom(String houseId, String floorId) {
        Room r = new Room();
        r.id = newId();
        r.houseId = houseId;
        r.floorId = floorId;
        r.sortNo = roomsOf(houseId, floorId).size() + 1;
        r.createdAt = now();
        r.lastModifiedAt = r.createdAt;
        rooms.put(r.id, r);
        return r;
    }

    /** Removes the room; its devices are left without a place. */
    public synchronized void removeRoom(Room r) {
        rooms.remove(r.id);
        for (Device d : devices.values()) {
            if (r.id.equals(d.roomId)) {
                d.roomId = null;
                d.floorId = null;
            }
        }
    }

    // ---- devices ----

    public synchronized Device device(String id) {
        return id == null ? null : devices.get(id);
    }

    public synchronized Device device(String houseId, String id) {
        Device d = device(id);
        return d != null && houseId.equals(d.houseId) ? d : null;
    }

    /** The device with this hardware code, in whichever house, or null. */
    public synchronized Device deviceByCode(String code) {
        for (Device d : devices.values()) {
            if (d.code.equals(code)) return d;
        }
        return null;
    }

    /** The devices of a house in their sort order. */
    public synchronized List<Device> devicesOf(String houseId) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) {
            if (houseId.equals(d.houseId)) out.add(d);
        }
        out.sort(Comparator.comparingLong(d -> d.sortNo));
        return out;
    }

    public synchronized Device addDevice(String houseId, String code, String deviceType) {
        Device d = new Device();
        d.id = newId();
        d.houseId = houseId;
        d.code = code;
        d.deviceType = deviceType;
        d.sortNo = devicesOf(houseId).size() + 1;
        d.createdAt = now();
        d.lastModifiedAt = d.createdAt;
        devices.put(d.id, d);
        return d;
    }

    /** Removes the device; a gateway or parent takes the devices under it along. */
    public synchronized void removeDevice(Device d) {
        devices.remove(d.id);
        pairingUntil.remove(d.code);
        List<Device> children = new ArrayList<>();
        for (Device c : devices.values()) {
            if (d.code.equals(c.gatewayCode) || d.code.equals(c.parentCode)) children.add(c);
        }
        for (Device c : children) {
            removeDevice(c);
        }
    }

    // ---- scenes ----

    /** The scene map with this id in the house, or null. */
    public synchronized Map<String, Object> scene(String houseId, String id) {
        for (Map<String, Object> s : scenes) {
            if (houseId.equals(s.get("houseId")) && String.valueOf(s.get("id")).equals(id)) return s;
        }
        return null;
    }

    // ---- records ----

    /** A house. */
    public static class House {
        public String id;
        public String tenantId;
        public String name;
        public String pic;
        public double lng;
        public double lat;
        public String country;
        public String province;
        public String city;
        public String district;
        public String street;
        public String address;
        public String remark;
        public String createdAt;
        public String lastModifiedAt;
    }

    /** An account's membership of a house, as HomeDetailBean / OccupantBean read it. */
    public static class Occupant {
        public static final String OWNER = "Owner";
        public static final String ADMIN = "Admin";
        public static final String USER = "User";
        public static final String OBSERVER = "Observer";
        /** States as the member tabs ask for them: 1 applied, 2 passed, 3 rejected, 4 expired. */
        public static final int APPLIED = 1;
        public static final int PASSED = 2;
        public static final int REJECTED = 3;
        public static final int EXPIRED = 4;

        public String id;
        public String houseId;
        public String accountId;
        public String accountRole;
        public String relation;
        public int level;
        public int state;
        public String operateType;
        public String expiredAt;
        public String createdAt;
        public String confirmAt;
        /** The rooms the occupant may use; null for every room. */
        public List<String> roomIds;
    }

    /** A floor of a house. */
    public static class Floor {
        public String id;
        public String houseId;
        public String name;
        public int floor;
        public String pic;
        public String remark;
        public long sortNo;
        public String createdAt;
        public String lastModifiedAt;
    }

    /** A room on a floor. */
    public static class Room {
        public String id;
        public String houseId;
        public String floorId;
        public String name;
        public String icon;
        public String pic;
        public long sortNo;
        public String createdAt;
        public String lastModifiedAt;
    }

    /**
     * A gateway or device of a house. nodeType is 1 for a gateway (the kind AddDeviceListAc lists
     * to pair through) and 4 for a device under one; floorId/roomId are null until the user places it.
     */
    public static class Device {
        public static final int GATEWAY = 1;
        public static final int SUB_DEVICE = 4;

        public String id;
        public String houseId;
        public String code;
        public String gatewayCode;
        public String parentCode;
        public String deviceType;
        public int nodeType;
        public int showType = 1;
        public String name;
        public String icon;
        public String iconSelected;
        public String floorId;
        public String roomId;
        public int offline;
        public int disabled;
        public long sortNo;
        public String version = "1.0.0";
        public String brand;
        public String supplier;
        public String protocol;
        public String createdAt;
        public String lastModifiedAt;
        /** Properties by code, in the order the device declared them. */
        public final Map<String, Property> properties = new LinkedHashMap<>();
    }

    /** One property of a device: its model (name, data type, permissions, range, items) and value. */
    public static class Property {
        public String code;
        public String name;
        public String dataType;
        public String permissions;
        public String unit;
        public String min;
        public String max;
        public int step = 1;
        public String val;
        public String lastModifiedAt;
        /** The allowed values of a Boolean/Enum property: key (the raw value), val, valName, disabled. */
        public List<Map<String, Object>> items = new ArrayList<>();

        /** The item's display name for the current value, or null. */
        public String valName() {
            for (Map<String, Object> item : items) {
                if (String.valueOf(item.get("key")).equals(val)) return (String) item.get("valName");
            }
            return null;
        }
    }

    /** Each sign-in (account id, time), oldest first: the login history. */
    public final List<String[]> signIns = new ArrayList<>();
    /** Each device's delayed on/off (DeviceDelayBean: id, deviceId, delay ms, onOff, disabled, plus startedAt ms): deviceId -> it. */
    public final Map<String, Map<String, Object>> delays = new HashMap<>();
    /** The scenes a device offers (DeviceSceneBean: id, deviceId, name, pic, onOff, disabled; "values": code -> val it sets); none until made. */
    public final List<Map<String, Object>> deviceScenes = new ArrayList<>();
}
