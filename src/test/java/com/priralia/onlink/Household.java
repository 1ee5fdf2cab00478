package com.priralia.onlink;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.util.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.CloudServer;
import stubs.server.Store;

/**
 * What the device, scene and timeline tests start from: a signed-in account whose house "Home" has
 * the room "Hall" on the floor "Ground" and a gateway open for pairing, on the server stand-in.
 */
final class Household {
    /**
     * Shared by every household in the run so that each gets its own phone number and gateway
     * code: the first signs up as "13400001000" and its gateway is "GW1001".
     */
    private static int next = 1000;
    final CloudServer server = StandIns.start();
    final Store.Account account;
    final String token;
    final Store.House house;
    final Store.Room room;
    final String gateway;

    Household() {
        account = server.store.createAccount("1340000" + (next++), "secret1", null);
        token = server.store.signIn(account);
        // The app's own calls go out as this account from here on, so this must precede anything a
        // screen loads.
        UserSession.getInstance().setToken(token);
        house = server.store.createHouse(account);
        house.name = "Home";
        account.currentHouseId = house.id;
        // The house the home tab has picked, and the account's place in it (which the house's detail reads).
        UserSession.getInstance().putString("houseId", house.id);
        UserSession.getInstance().putString("houseOccupantId", server.store.occupantOf(house.id, account.id).id);
        Store.Floor floor = server.store.addFloor(house.id);
        floor.name = "Ground";
        room = server.store.addRoom(house.id, floor.id);
        room.name = "Hall";
        // The physical way: a gateway is switched on, the house adds it and opens it for pairing.
        gateway = "GW" + next;
        server.devices.gatewayPresent(gateway, "Gateway");
        try {
            call("POST", "houses/" + house.id + "/gateway?code=" + gateway, "{}");
            call("POST", "houses/" + house.id + "/devices/" + server.store.deviceByCode(gateway).id + "/services", "{\"code\":\"AllowToNetwork\",\"args\":[]}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A call to the server as another phone of the same account would make it. */
    String call(String method, String path, String json) throws IOException {
        // The token goes out as the whole header value, with no scheme. A null json sends no body,
        // as a GET needs.
        Request r = new Request.Builder().url(server.baseUrl + path).header("Authorization", token)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response res = new OkHttpClient().newCall(r).execute()) {
            // The body is returned whatever the status, and the response is closed afterwards.
            return res.body().string();
        }
    }

    /** A device joins through the gateway with these properties (code, value pairs) and is placed in the hall. */
    Store.Device join(String type, String name, String... values) {
        Map<String, String> props = new LinkedHashMap<>();
        // The map keeps the pairs in the order given, and an odd trailing value is dropped.
        for (int i = 0; i + 1 < values.length; i += 2) {
            props.put(values[i], values[i + 1]);
        }
        Store.Device d = server.store.device(server.devices.deviceJoins(gateway, type, name, props));
        // The placement is made on the store's record after the join, so the join itself carries
        // no room.
        d.floorId = room.floorId;
        d.roomId = room.id;
        return d;
    }
}
