// Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush): the result of an SDK command.
package cn.jpush.android.api;

/** Result of an SDK-internal command, handed to JPushMessageReceiver.onCommandResult. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg=" + msg + "}";
    }
}
