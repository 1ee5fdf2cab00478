// Stand-in for the cloud server (ApiUrls.WS_URL): the websocket end the app listens on for live reports.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app connects to WS_URL + its session id (the access token). Messages to the app have the
 * shape WebSocketClientService reads: {"header":{"namespace":...},"body":...}.
 */
public class CloudSocket extends WebSocketServer {
    final Store store;
    final Gson gson = new Gson();
    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception startError;
    /** Open connections by account id. */
    final Map<WebSocket, String> accountOf = new ConcurrentHashMap<>();

    public CloudSocket(Store store) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.store = store;
        setDaemon(true);
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
            throw new IllegalStateException("websocket stand-in did not start", startError);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // The last path segment is the session id; an unknown one is closed.
        String path = handshake.getResourceDescriptor();
        String session = path.substring(path.lastIndexOf('/') + 1);
        Store.Account a = store.accountByToken(session);
        if (a == null) {
            System.out.println("[cloud stand-in] websocket refused: unknown session " + session);
            conn.close(1008, "unknown session");
            return;
        }
        accountOf.put(conn, a.id);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        accountOf.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The app sends nothing the stand-in needs to answer yet.
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    /** Whether the account has an open connection. */
    public boolean isConnected(String accountId) {
        return accountOf.containsValue(accountId);
    }

    /** Sends {"header":{"namespace":namespace},"body":body} to each open connection of the account. */
    public void send(String accountId, String namespace, Object body) {
        JsonObject header = new JsonObject();
        header.addProperty("namespace", namespace);
        JsonObject msg = new JsonObject();
        msg.add("header", header);
        msg.add("body", gson.toJsonTree(body));
        String text = gson.toJson(msg);
        List<WebSocket> to = new ArrayList<>();
        for (Map.Entry<WebSocket, String> e : accountOf.entrySet()) {
            if (e.getValue().equals(accountId)) to.add(e.getKey());
        }
        broadcast(text, to);
    }
}
