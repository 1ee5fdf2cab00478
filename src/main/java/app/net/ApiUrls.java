/*
 * Static base addresses for REST calls, the WebSocket link and infra-red data, set once when the
 * class loads.
 */
package app.net;

public class ApiUrls {
    public static String BASE_URL;

    public static String WS_URL;

    public static String IR_URL;

    static {
        BASE_URL = "https://api.iot.vendor.example";
        WS_URL = "wss://api.iot.vendor.example/ws/";
        IR_URL = "https://api.vendor.example/infra-red/c2/IRdata/";
    }
}
