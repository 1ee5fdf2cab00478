// Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush): a notification shown in the status bar.
package cn.jpush.android.api;

/** A status-bar notification's content, as the receiver callbacks get it. */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
