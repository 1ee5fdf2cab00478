/*
 * Keeps a WebSocket connection to the server while the service runs and hands incoming messages to
 * LiveEventBus channels chosen by the message namespace. onStartCommand connects, schedules a
 * heartbeat check 60 s later and takes a partial wake lock. The heartbeat reconnects when the
 * client is closed or null, and onDestroy stops the heartbeat, closes the connection and releases
 * the lock. The webSocketClient field is shared by connect, disconnect, the heartbeat and the
 * background threads that call connectBlocking and reconnectBlocking. GrayInnerService is a
 * separate service that enters the foreground and leaves it at once.
 */
package com.priralia.onlink.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.MusicArgsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.net.ApiUrls;
import app.base.util.UserSession;
import app.base.util.StringUtils;

import app.base.core.socket.SocketSessionHolder;

import java.net.URI;
import java.util.List;

import org.java_websocket.handshake.ServerHandshake;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketClientService extends Service {

    /**
     * Returns the enclosing instance, so a component bound in the same process can call its public
     * methods and read its fields directly.
     */
    public class LocalBinder extends Binder {
        public WebSocketClientService getService() {
            //返回Activity所关联的Service对象，这样在Activity里就可调用Service里的一些公用方法和公用属性
            return WebSocketClientService.this;
        }
    }
    public WebSocketClientService() {
    }

    /**
     * Holds the current connection. connect replaces it, disconnect sets it to null, and the
     * heartbeat and worker threads read it.
     */
    public SocketSessionHolder webSocketClient;
    public PowerManager.WakeLock wakeLock;//锁屏唤醒
    /**
     * One binder per service instance, returned to every bind request.
     */
    public LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        //服务生命周期结束前断开连接
        handler.removeCallbacks(heartbeatRunnable);
        // The heartbeat is removed before the client is closed and nulled, so a pending check
        // cannot reconnect during teardown.
        disconnect();
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the service. heartbeatRunnable runs on that thread.
     */
    public Handler handler = new Handler();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again and connects afresh, and the intent is never read.
        connect();
        // The first check runs 60 000 ms (60 s) after start.
        handler.postDelayed(heartbeatRunnable, 60000);//开启心跳检测
        acquireWakeLock();
        return START_STICKY;
    }

    /**
     * 心跳检测
     */
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (webSocketClient != null) {
                // When isClosed() is true the client is shut down and shutdownClient removes this
                // runnable, but the postDelayed below still re-posts it, so checks continue every
                // 60 s.
                if (webSocketClient.isClosed()) {
                    shutdownClient();
                }
            } else {
                //如果client已为空，重新连接
                webSocketClient = null;
                // connect builds a new client from the session id current at that moment and
                // starts the connect thread.
                connect();
            }
            // Re-posting itself keeps a 60 s period, for example checks at 60 s, 120 s and 180 s
            // after start.
            handler.postDelayed(this, 60*1000);
        }
    };

    @SuppressLint("InvalidWakeLockTag")
    public final void acquireWakeLock() {
        // Acquired at most once per service instance and released in onDestroy, so the
        // partial wake lock keeps the CPU awake for the service's lifetime.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            // The lock is acquired without a timeout, so it stays held until onDestroy.
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 连接websocket
     */
    public final void connect() {
        // The URI is the fixed base URL with the session id appended at call time. A later connect
        // therefore picks up a changed session, while reconnectBlocking keeps the URI the client
        // was built with.
        URI uri = URI.create( ApiUrls.WS_URL + UserSession.getInstance().getSessionId());
        // The old client is closed first, so this field never holds two open connections.
        if (webSocketClient != null) {
            disconnect();
        }
        //初始化client
        webSocketClient = new SocketSessionHolder(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
            }

            @Override
            public void onMessage(String message) {
                //收到的消息
                String tip = "收到的消息：" + message;
                try {
                    // An empty message, or one without a header, ends handling with nothing
                    // posted.
                    if (StringUtils.isEmpty(message)){
                        return;
                    }else {
                        // The text must be a JSON object with "header" and "body". optString
                        // returns a nested object's text, so the header may be an object or a
                        // string containing JSON, and either is parsed again.
                        JSONObject jsonObject = new JSONObject(message);
                        String header = jsonObject.optString("header");
                        if (StringUtils.isEmpty(header)){
                            return;
                        }else {
                            JSONObject object = new JSONObject(header);
                            // getString throws JSONException when namespace is missing. The catch
                            // below logs it and nothing is posted.
                            String namespace = object.getString("namespace");
                            String body = jsonObject.optString("body");
                            // Unknown namespaces match no case and are ignored. Bodies are
                            // forwarded as raw strings for observers to parse.
                            switch (namespace) {
                                case "Iot.Device.Property.Report":
                                    // postAcrossProcess delivers the event to observers in other
                                    // processes as well as in this one.
                                    LiveEventBus.get("property").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.State.Report":
                                    LiveEventBus.get("State").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.Match.Infrared.Code.Base.Report":
                                    LiveEventBus.get("matchDevice").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.Study.Infrared.Code.Report":
                                    LiveEventBus.get("studyFlag").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.Download.Infrared.Code.Base.Report":
                                    LiveEventBus.get("downloadProgress").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.Add.Report":
                                    LiveEventBus.get("addDevice").postAcrossProcess(body);
                                    break;
                                case "Iot.Device.Service.Execute.Result.Report":
                                    // The body's "service" field is JSON text whose "args" is a
                                    // list of code/val items, which Gson maps to MusicArgsBean.
                                    JSONObject object1 = new JSONObject(body);
                                    String s = object1.optString("service");
                                    JSONObject object2 = new JSONObject(s);
                                    String args = object2.optString("args");
                                    Gson gson = new Gson();
                                    List<MusicArgsBean> list = gson.fromJson(args, new TypeToken<List<MusicArgsBean>>() {}.getType());
                                    String call="";
                                    String data="";
                                    //遍历数据，拿到自己想要的东西
                                    for (MusicArgsBean bean : list) {
                                        if (bean.getCode().equals("call")){
                                            call = bean.getVal().toString();
                                        }else if (bean.getCode().equals("arg")){
                                            data = bean.getVal().toString();
                                        }
                                    }
                                    // That example posts "X" on "playerInfo". A call name not
                                    // listed, or an empty one when there is no "call" item, posts
                                    // nothing.
                                    if (call.equals("list.albumList")){
                                        LiveEventBus.get("albumList").postAcrossProcess(data);
                                    }else if (call.equals("list.albumNodeList")){
                                        LiveEventBus.get("albumNodeList").postAcrossProcess(data);
                                    }else if (call.equals("list.search")){
                                        LiveEventBus.get("songSearch").postAcrossProcess(data);
                                    }else if (call.equals("player.info")){
                                        LiveEventBus.get("playerInfo").postAcrossProcess(data);
                                    }else if (call.equals("list.mediaList")){
                                        LiveEventBus.get("mediaList").postAcrossProcess(data);
                                    }else if (call.equals("player.like")){
                                        LiveEventBus.get("playerLike").postAcrossProcess(data);
                                    }else if (call.equals("player.unlike")){
                                        LiveEventBus.get("playerUnLike").postAcrossProcess(data);
                                    }
                                    break;
                                //通知场景
                                case "Iot.Scene.Execute.Report":
                                    LiveEventBus.get("Scene").postAcrossProcess(body);
                                    break;
                                // Server Pong replies are forwarded unchanged on the "Pong"
                                // channel.
                                case "Pong":
                                    LiveEventBus.get("Pong").postAcrossProcess(body);
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged, and the connection stays open for later
                    // messages.
                    e.printStackTrace();
                }
            }
        };
        // connect returns before the handshake finishes, because the handshake happens on the new
        // thread.
        startConnectThread();
    }

    public final void startConnectThread() {
        // connectBlocking waits until the connection opens or fails, so it runs here rather than
        // on the handler's thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    //在子线程中建立连接
                    webSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 断开连接
     */
    public final void disconnect() {
        // close may throw. The field is still cleared in finally, so the next heartbeat sees null
        // and calls connect.
        try {
            if (null != webSocketClient) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }

    /**
     * 停止心跳检测并在子线程中处理连接
     */
    public final void shutdownClient() {
        // Stops future heartbeats before the background reconnectBlocking() call, which may block.
        handler.removeCallbacks(heartbeatRunnable);
        // reconnectBlocking reuses the same client object on a new thread, so the URI and session
        // id stay those from the last connect.
        new Thread() {
            @Override
            public void run() {
                try {
                    webSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 以前台方式启动后立即停止的服务
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters foreground with id 1001 and a plain notification (in its own channel from
            // Android 8, which rejects one without), then immediately leaves it, removes the
            // notification and stops itself.
            Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.ic_logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so
                // repeated starts reuse "gray".
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel("gray", "gray", NotificationManager.IMPORTANCE_MIN));
                builder.setChannelId("gray");
            }
            startForeground(1001, builder.build());
            stopForeground(true);
            stopSelf();
            // Returns whatever the base Service returns, since the service has already asked to
            // stop.
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }
}
