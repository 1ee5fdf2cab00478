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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The program's start (run by {@link Start}, not by the test suite): the server stand-in on
 * 127.0.0.1, then the app booted from its launcher, then one user command a line on standard
 * input: tap ID [N], tapText TEXT, type ID TEXT, back, restart, wait MS, screen, shot FILE.png,
 * push TYPE [TITLE], share FILE, quit; and the physical side: gateway CODE [TYPE], join GATEWAY_CODE TYPE [NAME], report ID CODE VALUE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartConsole {

    @Test
    public void run() throws Exception {
        CloudServer server = StandIns.start();
        Phone phone = new Phone().launch(SplashAc.class);
        System.out.println("started; commands: tap ID [N] | tapText TEXT | type ID TEXT | back | restart | wait MS | screen | shot FILE.png | push TYPE [TITLE] | share FILE | quit | gateway CODE [TYPE] | join GATEWAY_CODE TYPE [NAME] | report ID CODE VALUE");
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
                    case "tapText":
                        phone.tapText(line.substring("tapText ".length())).waitMs(300);
                        break;
                    case "type":
                        phone.type(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "restart":
                        phone.restart(SplashAc.class).waitMs(300);
                        break;
                    case "back":
                        phone.back().waitMs(300);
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
                    case "swipe": { // swipe ID DX DY: a finger drags that view (a wheel, a slider) by DX, DY pixels
                        String[] a = line.split(" ", 4);
                        phone.swipe(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3].trim())).waitMs(300);
                        break;
                    }
                    case "enter": // enter ID: the keyboard's Enter key in that field
                        phone.find(parts[1]).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                        phone.find(parts[1]).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
                        phone.waitMs(300);
                        break;
                    case "grant": // grant PERMISSION: the user grants it in the system's prompt or settings
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(parts[1]);
                        break;
                    case "camera": // camera FILE: the phone's camera is pointed at that image (a QR scan reads it)
                        System.setProperty("camera.image", parts[1]);
                        break;
                    case "dict": { // dict CODE VALUE NAME: the server's data dictionary (Relation...) gets a value
                        String[] a = line.split(" ", 4);
                        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
                        m.put("val", a[2]);
                        m.put("name", a[3]);
                        server.store.dictionary.computeIfAbsent(a[1], k -> new java.util.ArrayList<>()).add(m);
                        break;
                    }
                    case "wechat": { // wechat CODE: WeChat answers the app with a granted sign-in code
                        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
                        resp.code = parts[1];
                        org.robolectric.Robolectric.buildActivity(com.priralia.onlink.wxapi.WXEntryActivity.class).setup().get().onResp(resp);
                        phone.waitMs(500);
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
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
