package app.base.core.socket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import app.base.util.AppLogger;

/**
 * The websocket client of WebSocketClientService. It only logs the connection's events; the
 * service subclasses it to handle the messages.
 */
public class SocketSessionHolder extends WebSocketClient {

    public SocketSessionHolder(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        AppLogger.info("websocket open: " + getURI());
    }

    @Override
    public void onMessage(String message) {
        AppLogger.debug("websocket message: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        AppLogger.info("websocket closed: " + code + " " + reason + (remote ? " (by server)" : ""));
    }

    @Override
    public void onError(Exception ex) {
        AppLogger.warn("websocket error: " + ex);
    }
}
