// Stand-in for the cloud server (ApiUrls.BASE_URL, WS_URL), its music service and the music players on the LAN.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.net.udp.MusicDeviceScanner;

/**
 * Music players. A player is hardware: one switched on near the phone is a present gateway of type
 * "Music" (CloudServer.gatewayPresent(MAC, "Music"), console {@code gateway MAC Music}); it answers
 * the scanner's UDP probe (CE 00 CE) on 127.0.0.1 with an EF packet (model, name, MAC), and
 * MusicDeviceScanner's probe address is pointed here. POST /houses/{h}/music/main adds a present
 * player to a room as a "Music" device and pushes an addDevice report.
 * <p>
 * Playback: the player's properties are set through the device routes; its services PrevSong,
 * NextSong and TransparentTransmission (call + JSON arg: list.albumList, list.albumNodeList,
 * list.search, list.mediaList, player.info, player.play, player.like, player.unlike) are answered
 * on the websocket as Iot.Device.Service.Execute.Result.Report, from the songs the music service
 * holds: only those a test or the console gave it with addSong.
 */
public class MusicRoutes {
    static final String RESULT_REPORT = "Iot.Device.Service.Execute.Result.Report";

    final Store store;
    final Devices devices;
    final Gson gson = new Gson();
    /** The music service's songs, id = index + 1: name, artist, album, duration. */
    final List<Map<String, Object>> songs = new ArrayList<>();
    /** The albums and artists the lists have shown, id = index + 1: "album:NAME" or "artist:NAME". */
    final List<String> groups = new ArrayList<>();
    /** Per device id: its play queue and liked songs (ids), and the song it is on. */
    final Map<String, List<Integer>> queues = new HashMap<>();
    final Map<String, Set<Integer>> likes = new HashMap<>();
    final Map<String, Integer> current = new HashMap<>();
    DatagramSocket lan;
    static final Map<Store, MusicRoutes> OF = new java.util.WeakHashMap<>();

    public MusicRoutes(CloudServer server) {
        this.store = server.store;
        this.devices = server.devices;
        devices.define("PlayMode", "Play mode", "Enum", "RW", null, null, null, "1", "OrderPlay", "In order",
                "2", "RepeatPlay", "Repeat list", "3", "SingleRepeatPlay", "Repeat one", "4", "RandomPlay", "Shuffle");
        devices.define("PlaySource", "Source", "Enum", "RW", null, null, null, "1", "Cloud", "Cloud music",
                "2", "Bluetooth", "Bluetooth", "3", "AUX", "AUX", "4", "USB", "USB");
        devices.define("Bass", "Bass", "Number", "RW", null, "0", "10");
        devices.define("Treble", "Treble", "Number", "RW", null, "0", "10");
        devices.define("SongId", "Song", "String", "R", null, null, null);
        devices.define("SongName", "Song name", "String", "R", null, null, null);
        devices.define("PlayTotalDuration", "Length", "Number", "R", "s", "0", "86400");
        devices.define("PlayPositionDuration", "Position", "Number", "RW", "s", "0", "86400");
        OF.put(store, this);
        startLan();
    }

    public void addTo(Router router) {
        // Add present players to rooms (AddMusicJson: code = MAC, name, houseFloorId, houseRoomId).
        router.auth("POST", "/houses/{houseId}/music/main", call -> {
            HouseRoutes.manager(store, call);
            String code = AccountRoutes.need(call.str("code"), "Please choose a music device");
            if (!"Music".equals(store.presentGateways.get(code)) && !"Music".equals(store.presentGateways.get(code.toLowerCase()))) throw new Router.Fail(400, "The music device is offline");
            if (store.deviceByCode(code) != null) throw new Router.Fail(400, "This music device has been added already");
            Store.Room room = store.room(call.var("houseId"), call.str("houseRoomId"));
            if (room == null) throw new Router.Fail(400, "Please choose a room");
            return playerAdded(room, code, call.str("name"));
        });
        // A player's services: the device routes check and record the call, then the player acts.
        Router.Route services = router.find("POST", "/houses/h/devices/d/services", new HashMap<>());
        router.routes.remove(services);
        router.auth("POST", "/houses/{houseId}/devices/{deviceId}/services", call -> {
            Object out = services.handler.handle(call);
            Store.Device d = store.device(call.var("houseId"), call.var("deviceId"));
            if (d != null && "Music".equals(d.deviceType)) play(d, call);
            return out;
        });
    }

    /** A present player is added to the room: stored with its properties and reported (addDevice). Returns its id. */
    public String playerAdded(Store.Room room, String code, String name) {
        synchronized (store) {
            Store.Device d = store.addDevice(room.houseId, code, "Music");
            d.name = name == null ? "Music" : name;
            d.brand = "Yodaar";
            d.floorId = room.floorId;
            d.roomId = room.id;
            String[] values = {"OnOff", "1", "PlayState", "2", "PlayMode", "1", "PlaySource", "1", "Volume", "30",
                    "Bass", "5", "Treble", "5", "SongId", "0", "SongName", "", "PlayTotalDuration", "0", "PlayPositionDuration", "0"};
            for (int i = 0; i < values.length; i += 2) {
                devices.property(d, values[i]).val = values[i + 1];
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("id", d.id);
            body.put("device", devices.deviceMap(d));
            devices.push(d.houseId, Devices.ADD_REPORT, body);
            return d.id;
        }
    }

    /** The music routes of a started stand-in (for a test or the console to add songs). */
    public static MusicRoutes of(CloudServer server) {
        return OF.get(server.store);
    }

    /** The music service gets a song; returns its id. */
    public int addSong(String name, String artist, String album, int seconds) {
        synchronized (store) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", songs.size() + 1);
            s.put("name", name);
            s.put("artist", artist);
            s.put("album", album);
            s.put("duration", seconds);
            songs.add(s);
            return songs.size();
        }
    }

    void play(Store.Device d, Router.Call call) {
        Map<String, String> args = new HashMap<>();
        for (JsonElement e : call.json().has("args") ? call.json().getAsJsonArray("args") : new com.google.gson.JsonArray()) {
            args.put(HouseRoutes.str(e.getAsJsonObject(), "code"), HouseRoutes.str(e.getAsJsonObject(), "val"));
        }
        List<Integer> queue = queues.computeIfAbsent(d.id, k -> new ArrayList<>());
        Set<Integer> liked = likes.computeIfAbsent(d.id, k -> new LinkedHashSet<>());
        int at = queue.indexOf(current.getOrDefault(d.id, 0));
        String code = call.str("code");
        if ("PrevSong".equals(code) || "NextSong".equals(code)) {
            if (!queue.isEmpty()) {
                int step = "NextSong".equals(code) ? 1 : queue.size() - 1;
                setSong(d, queue.get((Math.max(at, 0) + step) % queue.size()));
            }
            return;
        }
        if (!"TransparentTransmission".equals(code) || args.get("call") == null) return;
        String what = args.get("call");
        JsonObject arg = args.get("arg") == null ? new JsonObject() : JsonParser.parseString(args.get("arg")).getAsJsonObject();
        int id = arg.has("id") ? arg.get("id").getAsInt() : 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (what) {
            case "list.albumList": {
                String kind = "aritst".equals(HouseRoutes.str(arg, "type")) ? "artist" : "album";
                List<Object> nodes = new ArrayList<>();
                for (Map<String, Object> s : songs) {
                    String key = kind + ":" + s.get(kind);
                    if (!groups.contains(key)) groups.add(key);
                    Map<String, Object> node = new LinkedHashMap<>();
                    node.put("id", groups.indexOf(key) + 1);
                    node.put("name", s.get(kind));
                    node.put("size", inGroup(key).size());
                    node.put("type", 1);
                    if (!nodes.contains(node)) nodes.add(node);
                }
                answer.put("type", HouseRoutes.str(arg, "type"));
                answer.put("total", nodes.size());
                answer.put("begin", 0);
                answer.put("nodeList", nodes);
                break;
            }
            case "list.albumNodeList":
                page(answer, arg, id > 0 && id <= groups.size() ? inGroup(groups.get(id - 1)) : new ArrayList<>(), liked);
                break;
            case "list.search": {
                String key = String.valueOf(HouseRoutes.str(arg, "key")).toLowerCase();
                List<Integer> found = new ArrayList<>();
                for (Map<String, Object> s : songs) {
                    if ((s.get("name") + " " + s.get("artist") + " " + s.get("album")).toLowerCase().contains(key)) {
                        found.add((Integer) s.get("id"));
                    }
                }
                page(answer, arg, found, liked);
                break;
            }
            case "list.mediaList":
                answer.put("name", HouseRoutes.str(arg, "name"));
                page(answer, arg, "like".equals(HouseRoutes.str(arg, "name")) ? new ArrayList<>(liked) : queue, liked);
                break;
            case "player.play":
                if (id == -1 && arg.has("albumId") && arg.get("albumId").getAsInt() <= groups.size()) {
                    queue.clear();
                    queue.addAll(inGroup(groups.get(arg.get("albumId").getAsInt() - 1)));
                    if (!queue.isEmpty()) setSong(d, queue.get(0));
                } else if (id > 0 && id <= songs.size()) {
                    if (!queue.contains(id)) queue.add(id);
                    setSong(d, id);
                }
                return;
            case "player.like":
            case "player.unlike":
                if (id <= 0 || id > songs.size()) return;
                if (what.equals("player.like")) liked.add(id);
                else liked.remove(id);
                answer.put("id", id);
                break;
            case "player.info":
                answer = info(d);
                break;
            default:
                return;
        }
        answer(d, what, answer);
    }

    /** The ids of the songs of an album ("album:NAME") or an artist ("artist:NAME"). */
    List<Integer> inGroup(String key) {
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> s : songs) {
            if (key.equals("album:" + s.get("album")) || key.equals("artist:" + s.get("artist"))) out.add((Integer) s.get("id"));
        }
        return out;
    }

    /** total, begin and the nodeList of the page (begin, size) of these songs; an empty page has no nodeList. */
    void page(Map<String, Object> answer, JsonObject arg, List<Integer> ids, Set<Integer> liked) {
        int begin = arg.has("begin") ? arg.get("begin").getAsInt() : 0;
        int size = arg.has("size") ? arg.get("size").getAsInt() : 10;
        List<Object> nodes = new ArrayList<>();
        for (int i = begin; i < ids.size() && i < begin + size; i++) {
            Map<String, Object> node = new LinkedHashMap<>(songs.get(ids.get(i) - 1));
            node.put("type", 1);
            node.put("isLike", liked.contains(ids.get(i)));
            nodes.add(node);
        }
        answer.put("total", ids.size());
        answer.put("begin", begin);
        if (!nodes.isEmpty()) answer.put("nodeList", nodes);
    }

    /** The player now (MusicPlayInfo): its song, state, volume and whether the song is liked. */
    Map<String, Object> info(Store.Device d) {
        Integer id = current.get(d.id);
        Map<String, Object> m = new LinkedHashMap<>(id == null ? new HashMap<>() : songs.get(id - 1));
        m.put("id", id == null ? 0 : id);
        m.put("playTime", 0);
        m.put("state", "1".equals(devices.property(d, "PlayState").val) ? 1 : 0);
        m.put("volume", Integer.parseInt(devices.property(d, "Volume").val));
        m.put("like", likes.getOrDefault(d.id, new LinkedHashSet<>()).contains(id) ? 1 : 0);
        return m;
    }

    /** The player goes to the song and plays it: reported as properties and as player.info. */
    void setSong(Store.Device d, int id) {
        Map<String, Object> s = songs.get(id - 1);
        current.put(d.id, id);
        devices.setValue(d, devices.property(d, "SongId"), String.valueOf(id));
        devices.setValue(d, devices.property(d, "SongName"), (String) s.get("name"));
        devices.setValue(d, devices.property(d, "PlayTotalDuration"), String.valueOf(s.get("duration")));
        devices.setValue(d, devices.property(d, "PlayPositionDuration"), "0");
        devices.setValue(d, devices.property(d, "PlayState"), "1");
        answer(d, "player.info", info(d));
    }

    /** The player's answer to a call, as the websocket carries it: service args call and arg (JSON). */
    void answer(Store.Device d, String what, Object data) {
        List<Object> args = new ArrayList<>();
        Map<String, Object> callArg = new LinkedHashMap<>();
        callArg.put("code", "call");
        callArg.put("val", what);
        args.add(callArg);
        Map<String, Object> dataArg = new LinkedHashMap<>();
        dataArg.put("code", "arg");
        dataArg.put("val", gson.toJson(data));
        args.add(dataArg);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("code", "TransparentTransmission");
        service.put("args", args);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", d.id);
        body.put("houseId", d.houseId);
        body.put("service", service);
        devices.push(d.houseId, RESULT_REPORT, body);
    }

    /**
     * The players on the LAN, on 127.0.0.1 only: each present one answers a probe with
     * EF, 3 bytes, model, 2 bytes, name length, name, 3 bytes, then 00 + its 6-byte MAC + 00.
     */
    void startLan() {
        try {
            lan = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MusicDeviceScanner.probeHost = "127.0.0.1";
        MusicDeviceScanner.probePort = lan.getLocalPort();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[64];
            while (!lan.isClosed()) {
                try {
                    DatagramPacket probe = new DatagramPacket(buf, buf.length);
                    lan.receive(probe);
                    if (probe.getLength() < 3 || (buf[0] & 0xFF) != 0xCE) continue;
                    List<String> macs = new ArrayList<>();
                    synchronized (store) {
                        for (Map.Entry<String, String> e : store.presentGateways.entrySet()) {
                            if ("Music".equals(e.getValue()) && e.getKey().matches("[0-9A-Fa-f]{12}")) macs.add(e.getKey());
                        }
                    }
                    for (String mac : macs) {
                        byte[] name = ("Speaker " + mac.substring(8).toUpperCase()).getBytes(StandardCharsets.UTF_8);
                        byte[] out = new byte[name.length + 19];
                        out[0] = (byte) 0xEF;
                        out[4] = 1;
                        out[7] = (byte) name.length;
                        System.arraycopy(name, 0, out, 8, name.length);
                        for (int i = 0; i < 6; i++) {
                            out[name.length + 12 + i] = (byte) Integer.parseInt(mac.substring(2 * i, 2 * i + 2), 16);
                        }
                        lan.send(new DatagramPacket(out, out.length, probe.getSocketAddress()));
                    }
                } catch (IOException e) {
                    // closed, or one reply lost
                }
            }
        }, "music-players-lan");
        t.setDaemon(true);
        t.start();
    }
}
