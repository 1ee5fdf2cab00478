package com.priralia.onlink;

import com.priralia.onlink.view.activity.SplashAc;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base.util.UserSession;
import stubs.server.CloudServer;
import stubs.server.Store;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The program's start (run by {@link Start}, not by the test suite): the server stand-in on
 * 127.0.0.1, then the app booted from its launcher, then one user command a line on standard
 * input: tap ID [N], hold ID [N], scroll LIST_ID N, tapText TEXT, type ID TEXT, back, rotate, restart, wait MS, screen, shot FILE.png,
 * push TYPE [TITLE], share FILE, drag LIST_ID FROM TO, seek ID VALUE, swipe ID DX DY [X Y], enter ID, pick TEXT, wheel ID P1 [P2 [P3]], grant PERMISSION, wechat [CODE], row LIST_ID N, photos FILE [FILE...], install wechat|qq, qq TOKEN [OPENID], expire, network off|on, version VAL [REMARK], quit; and the physical side: camera FILE, dict CODE VAL NAME, gateway CODE [TYPE], join GATEWAY_CODE TYPE [NAME], report ID CODE VALUE, news TITLE|SUBTITLE|URL, devicescene DEVICE_ID NAME CODE=VALUE..., fix LAT LNG CITY,
 * place NAME|ADDRESS|CITY|LAT|LNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartConsole {

    @Test
    public void run() throws Exception {
        CloudServer server = StandIns.start();
        Phone phone = new Phone().launch(SplashAc.class);
        System.out.println("started; commands (README.md): tap, hold, scroll, pull, tapText, type, seek, enter, pick, restart, back, rotate, wait, screen, shot, gateway, join, report, push, share, song, answer, icon, dict, camera, drag, wheel, swipe, grant, wechat, row, photos, news, devicescene, install, qq, expire, network, version, fix, place, quit");
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split(" ", 3);
            try {
                switch (parts[0]) {
                    case "tap":
                        if (parts.length > 2) {
                            phone.tap(parts[1], Integer.parseInt(parts[2].trim()));
                        } else {
                            phone.tap(parts[1]);
                        }
                        phone.waitMs(300);
                        break;
                    case "hold": // hold ID [N]: a long press on that view (the N-th shown one)
                        phone.hold(parts[1], parts.length > 2 ? Integer.parseInt(parts[2].trim()) : -1).waitMs(300);
                        break;
                    case "scroll": // scroll LIST_ID N: the user scrolls the list until its row N (from 0) shows
                        ((androidx.recyclerview.widget.RecyclerView) phone.find(parts[1])).scrollToPosition(Integer.parseInt(parts[2].trim()));
                        phone.waitMs(300);
                        break;
                    case "pull": // pull ID: the user pulls that refresh layout down and lets go (the list reloads)
                        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) phone.find(parts[1])).autoRefresh();
                        phone.waitMs(1500);
                        break;
                    case "tapText":
                        phone.tapText(line.substring("tapText ".length())).waitMs(300);
                        break;
                    case "type":
                        phone.type(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "seek": { // seek ID VALUE: the user drags a seek bar to VALUE and lets go
                        android.widget.SeekBar bar = (android.widget.SeekBar) phone.find(parts[1]);
                        bar.setProgress(Integer.parseInt(parts[2].trim()));
                        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
                        phone.waitMs(300);
                        break;
                    }
                    case "enter": // enter ID: the keyboard's enter key in that text field
                        ((android.widget.TextView) phone.find(parts[1])).onEditorAction(0);
                        phone.waitMs(300);
                        break;
                    case "pick": // pick TEXT: the shown wheel that holds TEXT is turned to it
                        if (!pick(phone.root(), line.substring(5).trim())) System.out.println("no wheel shows " + line.substring(5).trim());
                        phone.waitMs(300);
                        break;
                    case "restart":
                        phone.restart(SplashAc.class).waitMs(300);
                        break;
                    case "back":
                        phone.back().waitMs(300);
                        break;
                    case "rotate": // rotate: the user turns the phone; the front screen is made again from its saved state
                        phone.rotate().waitMs(300);
                        break;
                    case "wait":
                        phone.waitMs(Long.parseLong(parts[1]));
                        break;
                    case "screen":
                        System.out.print(phone.screen());
                        break;
                    case "shot":
                        phone.shot(new File(parts[1]));
                        System.out.println("saved " + parts[1]);
                        break;
                    case "gateway": // gateway CODE [TYPE]: a gateway is switched on near the phone
                        server.devices.gatewayPresent(parts[1], parts.length > 2 ? parts[2] : "Gateway");
                        break;
                    case "join": { // join GATEWAY_CODE TYPE [NAME]: a device joins while pairing is open
                        String[] a = line.split(" ", 4);
                        System.out.println("device " + server.devices.deviceJoins(a[1], a[2], a.length > 3 ? a[3] : null, null));
                        break;
                    }
                    case "report": { // report DEVICE_ID CODE VALUE: the device reports a property
                        String[] a = line.split(" ", 4);
                        server.devices.deviceReports(a[1], a[2], a[3]);
                        break;
                    }
                    case "push": { // push TYPE [TITLE]: the server pushes a message to the signed-in account; the user opens it
                        String[] a = line.split(" ", 3);
                        Store.Account to = server.store.accountByToken(UserSession.getInstance().getToken());
                        Store.Occupant o = server.store.occupantOf(to.currentHouseId, to.id);
                        phone.openNotification(server.pushes.push(to, a[1], a.length > 2 ? a[2] : a[1], a.length > 2 ? a[2] : a[1],
                                to.currentHouseId, o == null ? null : o.id)).waitMs(1000);
                        break;
                    }
                    case "share": // share FILE: another app shares that file with this one
                        phone.share(new File(parts[1])).waitMs(500);
                        break;
                    case "song": { // song NAME|ARTIST|ALBUM|SECONDS: the music service gets a song
                        String[] a = line.substring(5).split("\\|");
                        System.out.println("song " + stubs.server.MusicRoutes.of(server).addSong(a[0], a[1], a[2], Integer.parseInt(a[3].trim())));
                        break;
                    }
                    case "answer": // answer ID: an IR hub or IR device answers its last command (download, match, learn)
                        System.out.println(stubs.server.IrRoutes.of(server).answer(parts[1]) ? "answered" : "nothing to answer");
                        break;
                    case "icon": { // icon TYPE URL [SELECTED_URL]: the server's icon catalogue gets an icon (HouseIcon, HousePic, ...)
                        String[] a = line.split(" ", 4);
                        server.addIcon(a[1], a[2], a.length > 3 ? a[3] : a[2]);
                        break;
                    }
                    case "dict": { // dict CODE VAL NAME: the server's data dictionary of that code gets an entry (Relation, ...)
                        String[] a = line.split(" ", 4);
                        java.util.Map<String, Object> v = new java.util.LinkedHashMap<>();
                        v.put("val", a[2]);
                        v.put("name", a[3]);
                        server.store.dictionary.computeIfAbsent(a[1], k -> new java.util.ArrayList<>()).add(v);
                        break;
                    }
                    case "camera": // camera FILE: the user allows the app the camera, which sees that image (a QR code for the app's scan)
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
                        System.setProperty("camera.image", parts[1]);
                        break;
                    case "drag": { // drag LIST_ID FROM TO: a finger drags the row at FROM onto the row at TO
                        androidx.recyclerview.widget.RecyclerView rcy = (androidx.recyclerview.widget.RecyclerView) phone.find(parts[1]);
                        String[] a = line.split(" ");
                        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = rcy.getAdapter();
                        if (rcy instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView) { // it wraps the list's adapter
                            adapter = ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rcy).getOriginAdapter();
                        }
                        com.chad.library.adapter.base.module.BaseDraggableModule drag =
                                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getDraggableModule();
                        androidx.recyclerview.widget.RecyclerView.ViewHolder from = rcy.findViewHolderForAdapterPosition(Integer.parseInt(a[2]));
                        drag.onItemDragStart(from);
                        drag.onItemDragMoving(from, rcy.findViewHolderForAdapterPosition(Integer.parseInt(a[3])));
                        drag.onItemDragEnd(from);
                        phone.waitMs(300);
                        break;
                    }
                    case "wheel": { // wheel ID P1 [P2 [P3]]: the wheels of that option picker are turned to these positions
                        String[] a = line.split(" ");
                        com.zyyoona7.picker.OptionsPickerView<?> picker = (com.zyyoona7.picker.OptionsPickerView<?>) phone.find(a[1]);
                        picker.setOpt1SelectedPosition(Integer.parseInt(a[2]));
                        if (a.length > 3) picker.setOpt2SelectedPosition(Integer.parseInt(a[3]));
                        if (a.length > 4) picker.setOpt3SelectedPosition(Integer.parseInt(a[4]));
                        phone.waitMs(300);
                        break;
                    }
                    case "swipe": { // swipe ID DX DY [X Y]: a finger drags that view (a wheel, a slider) by DX, DY pixels, from its middle or X, Y
                        String[] a = line.split(" ");
                        if (a.length > 5) {
                            phone.swipe(a[1], Float.parseFloat(a[4]), Float.parseFloat(a[5]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                        } else {
                            phone.swipe(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                        }
                        phone.waitMs(300);
                        break;
                    }
                    case "grant": // grant PERMISSION: the user grants it in the system's prompt or settings
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(parts[1]);
                        break;
                    case "wechat": { // wechat [CODE]: WeChat answers the request the app sent it: a sign-in granted with CODE (refused without), a share sent
                        Intent asked = phone.sentTo("com.tencent.mm");
                        if (asked == null) {
                            System.out.println("the app sent WeChat no request");
                            break;
                        }
                        Bundle req = asked.getExtras();
                        com.tencent.mm.opensdk.modelbase.BaseResp resp;
                        if (req.getInt("_wxapi_command_type") == com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH) {
                            SendAuth.Resp auth = new SendAuth.Resp();
                            if (parts.length > 1) auth.code = parts[1]; else auth.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED;
                            auth.state = new SendAuth.Req(req).state;
                            resp = auth;
                        } else {
                            com.tencent.mm.opensdk.modelmsg.WXMediaMessage m = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(req).message;
                            System.out.println("WeChat sends to a chat: " + m.title + " (" + m.description + ")");
                            resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
                        }
                        resp.transaction = req.getString("_wxapi_basereq_transaction");
                        // WeChat opens the asking app's entry screen with its answer, signed as its SDK checks it.
                        String pkg = req.getString("_mmessage_appPackage"), content = req.getString("_mmessage_content");
                        int sdk = req.getInt("_mmessage_sdkVersion");
                        Bundle answer = new Bundle();
                        resp.toBundle(answer);
                        phone.start(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").putExtras(answer)
                                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm")), -1).waitMs(500);
                        break;
                    }
                    case "row": { // row LIST_ID N: taps the list's row N (from 0), a row with no id to tap (a picture grid's "add")
                        String[] a = line.split(" ");
                        ((androidx.recyclerview.widget.RecyclerView) phone.find(a[1])).findViewHolderForAdapterPosition(Integer.parseInt(a[2])).itemView.performClick();
                        phone.waitMs(300);
                        break;
                    }
                    case "photos": { // photos FILE [FILE...]: in the open picture selector the user picks these images
                        java.util.List<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
                        for (String path : line.substring(7).trim().split(" ")) {
                            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
                            m.setPath(path);
                            m.setCutPath(path);
                            list.add(m);
                        }
                        // The selector's own ending: its result listener, or the activity result.
                        java.lang.reflect.Method done = com.luck.picture.lib.PictureBaseActivity.class.getDeclaredMethod("onResult", java.util.List.class);
                        done.setAccessible(true);
                        done.invoke(phone.top(), list);
                        phone.waitMs(500);
                        break;
                    }
                    case "news": { // news TITLE|SUBTITLE|URL: the server publishes news, its page at URL
                        String[] a = line.substring(5).split("\\|");
                        System.out.println("news " + stubs.server.MemberRoutes.publish(server.store, a[0], a[1], a[2].trim()));
                        break;
                    }
                    case "devicescene": { // devicescene DEVICE_ID NAME CODE=VALUE...: the device's maker gives it a scene that sets these values
                        java.util.Map<String, Object> scene = new java.util.LinkedHashMap<>();
                        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
                        String[] a = line.split(" ");
                        String name = "";
                        for (int i = 2; i < a.length; i++) {
                            if (a[i].contains("=")) values.put(a[i].substring(0, a[i].indexOf('=')), a[i].substring(a[i].indexOf('=') + 1));
                            else name = (name + " " + a[i]).trim();
                        }
                        scene.put("id", server.store.newId());
                        scene.put("deviceId", a[1]);
                        scene.put("name", name);
                        scene.put("onOff", 0);
                        scene.put("disabled", 0);
                        scene.put("values", values);
                        synchronized (server.store) {
                            server.store.deviceScenes.add(scene);
                        }
                        System.out.println("scene " + scene.get("id"));
                        break;
                    }
                    case "install": // install wechat|qq: the phone gets WeChat or QQ installed
                        if ("qq".equals(parts[1])) {
                            com.tencent.tauth.Tencent.setInstalled(true);
                        } else {
                            android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
                            wx.packageName = "com.tencent.mm";
                            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
                        }
                        break;
                    case "qq": { // qq TOKEN [OPENID]: QQ's user grants the sign-in or bind the app asked for
                        String[] a = line.split(" ");
                        if (!com.tencent.tauth.Tencent.consent(a[1], a.length > 2 ? a[2] : a[1])) System.out.println("the app asked QQ for nothing");
                        phone.waitMs(500);
                        break;
                    }
                    case "expire": { // expire: the server ends the signed-in account's sessions
                        Store.Account signedIn = server.store.accountByToken(UserSession.getInstance().getToken());
                        if (signedIn == null) System.out.println("no account is signed in");
                        else server.store.endSessions(signedIn);
                        break;
                    }
                    case "network": { // network off|on: the phone loses or regains its network
                        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                        boolean on = "on".equals(parts[1]);
                        android.net.Network net = cm.getActiveNetwork();
                        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
                        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
                            if (on) cb.onAvailable(cm.getActiveNetwork()); else cb.onLost(net);
                        }
                        phone.waitMs(300);
                        break;
                    }
                    case "version": // version VAL [REMARK]: the server publishes a newer app version (413 is the app's own)
                        server.setLatestVersion(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "fix": { // fix LAT LNG CITY: the phone's location service gets a fix there
                        String[] a = line.split(" ", 4);
                        com.baidu.location.BDLocation fix = new com.baidu.location.BDLocation();
                        fix.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
                        fix.setLatitude(Double.parseDouble(a[1]));
                        fix.setLongitude(Double.parseDouble(a[2]));
                        fix.setCity(a[3].trim());
                        com.baidu.location.LocationClient.setPhoneLocation(fix);
                        phone.waitMs(500);
                        break;
                    }
                    case "place": { // place NAME|ADDRESS|CITY|LAT|LNG: the map service knows a place there
                        String[] a = line.substring(6).split("\\|");
                        System.out.println("place " + com.baidu.mapapi.search.core.Places.add(a[0].trim(), a[1].trim(), a[2].trim(),
                                new com.baidu.mapapi.model.LatLng(Double.parseDouble(a[3].trim()), Double.parseDouble(a[4].trim()))));
                        break;
                    }
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command: " + parts[0]);
                }
                if (phone.isEmpty()) {
                    System.out.println("the app closed");
                    return;
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Turns the first shown NumberPicker under v that lists text to it; false if none does. */
    private static boolean pick(android.view.View v, String text) {
        if (v instanceof android.widget.NumberPicker && v.isShown()) {
            android.widget.NumberPicker np = (android.widget.NumberPicker) v;
            String[] shown = np.getDisplayedValues();
            for (int i = np.getMinValue(); i <= np.getMaxValue(); i++) {
                String t = shown != null ? shown[i - np.getMinValue()] : String.valueOf(i);
                if (text.equals(t)) {
                    int old = np.getValue();
                    np.setValue(i);
                    shadowOf(np).getOnValueChangeListener().onValueChange(np, old, i);
                    return true;
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (pick(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
