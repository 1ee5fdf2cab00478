// Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush): a custom (pass-through) message.
package cn.jpush.android.api;

/** A pass-through message; the app reads {@link #message}. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
