package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.mine.DeviceManageAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.timeaxis.TimeAxisLogAc;
import com.priralia.onlink.view.fragment.timeaxis.TimeLinesFg;
import com.loper7.date_time_picker.DateTimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.server.CloudServer;
import stubs.server.Store;

/** The seven-day time axis with its toggles, and the operation log with its filters. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TimeLineTest {
    private static int next = 9500;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;
    private Household home;

    /**
     * Each test starts from its own Household, so devices, timers and log entries from one test
     * never reach the next.
     */
    @Before
    public void signedIn() {
        home = new Household();
        server = home.server;
        account = home.account;
        house = home.house;
    }

    /** Taps the toggle in the row that shows this text. */
    private static void toggle(Phone p, View root, String text) {
        // The text must be shown under root: if it is not, find returns null and the loop below
        // throws. The loop climbs from the matching text to the first ancestor that holds a
        // timer_sc, which is that row's toggle.
        View v = find(root, text);
        while (v.findViewById(p.id("timer_sc")) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(p.id("timer_sc")).performClick();
        p.waitMs(300);
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals text. Returns the
     * first match, or null if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTimerAndACountdownShowOnTheirDaysAndAreSwitchedOffAndOn() throws IOException {
        Store.Device lamp = home.join("Light", "Lamp", "OnOff", "0");
        long delay = 10 * 60 * 1000;
        // A countdown that switches the lamp on after the delay, with disabled 0 so it starts
        // enabled.
        home.call("POST", "houses/" + house.id + "/devices/" + lamp.id + "/delay", "{\"delay\":\"" + delay + "\",\"onOff\":\"1\",\"disabled\":\"0\"}");
        // A daily timer at 07:00 that repeats on all seven weekdays (0 to 6), so it belongs on
        // every day of the axis.
        home.call("POST", "houses/" + house.id + "/timers", "{\"name\":\"Wake\",\"executeTime\":\"070000\",\"repeated\":\"0,1,2,3,4,5,6\",\"disabled\":0,\"actions\":[]}");
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1).waitMs(500);
        p.tap("rl_timeline");
        TimeLinesFg fg = ((MainAc) p.top()).timeLinesFg;
        // The axis is ready once its group adapter holds seven days.
        assertTrue(p.waitUntil(() -> fg.groupAdapter.getItems().size() == 7, 20000));
        // The countdown's day is the date when it ends, not today. For example, a run at 23:55
        // ends at 00:05, so the expected date is tomorrow.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + delay));
        int wakes = 0;
        int row = -1;
        List<TimeLinesBean> days = fg.groupAdapter.getItems();
        for (int i = 0; i < days.size(); i++) {
            for (TimeLinesDetailBean item : days.get(i).getDetailList()) {
                if ("Wake".equals(item.getName())) wakes++;
                if ("Lamp".equals(item.getName())) {
                    // The lamp's countdown must sit only under the day it ends. row records that
                    // day's index for scrolling.
                    assertEquals(day, days.get(i).getDate());
                    row = i;
                }
            }
        }
        assertEquals("the daily timer on each of the seven days", 7, wakes);
        assertTrue("the countdown on the day it ends", row >= 0);
        // The list only builds the views of rows on screen, so the day is scrolled into view
        // before its text can be found.
        fg.date_rcy.scrollToPosition(row);
        // The countdown row shows the device name, two spaces, then the open string.
        String lampText = "Lamp  " + p.top().getString(R.string.open);
        assertTrue(p.waitUntil(() -> find(fg.date_rcy, lampText) != null, 20000));
        toggle(p, fg.date_rcy, lampText);
        // Each tap flips the countdown's disabled flag on the server, first to 1 and then back to
        // 0.
        assertTrue(p.waitUntil(() -> Integer.valueOf(1).equals(server.store.delays.get(lamp.id).get("disabled")), 20000));
        toggle(p, fg.date_rcy, lampText);
        assertTrue(p.waitUntil(() -> Integer.valueOf(0).equals(server.store.delays.get(lamp.id).get("disabled")), 20000));
        toggle(p, fg.date_rcy, "Wake");
        // The first timer stored for the house, which is the Wake timer posted above.
        Map<String, Object> wake = server.scenes.timers.get(house.id).get(0);
        assertTrue(p.waitUntil(() -> ((Number) wake.get("disabled")).intValue() == 1, 20000));
    }

    @Test
    public void theLogListsTheDaysOperationsByDateAndDevice() {
        Store.Device lamp = home.join("Light", "Lamp", "OnOff", "0");
        Store.Device hall = home.join("Light", "Hall light", "OnOff", "0");
        // Two reports give today's log exactly two operations, one for each light.
        server.devices.deviceReports(lamp.id, "OnOff", "1");
        server.devices.deviceReports(hall.id, "OnOff", "1");
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1).waitMs(500);
        p.tap("rl_mine").tap("home_rl");
        // Device management opens with the house's detail, once it has loaded.
        HomeDetailAc detail = p.waitFor(HomeDetailAc.class);
        // Waits until the detail screen has loaded this house before going on to device
        // management.
        assertTrue(p.waitUntil(() -> house.id.equals(detail.homeDetail.getHouseId()), 20000));
        p.tap("device_manage_rl");
        p.waitFor(DeviceManageAc.class);
        p.tap("right_tv");
        TimeAxisLogAc log = p.waitFor(TimeAxisLogAc.class);
        assertTrue(p.waitUntil(() -> TimeAxisLogAc.getRecordAdapter(log).getItems().size() == 2, 20000));
        // The filter drawer: only the hall light.
        p.tap("control_set");
        assertTrue(p.waitUntil(() -> find(log.filter_rcy, "Hall light") != null, 20000));
        p.tapText("Hall light").tap("view_2_2");
        // With only the hall light selected, a single record remains, and it targets the hall
        // light.
        assertTrue(p.waitUntil(() -> TimeAxisLogAc.getRecordAdapter(log).getItems().size() == 1, 20000));
        TimeAxisLogBean.RecordsBean only = TimeAxisLogAc.getRecordAdapter(log).getItems().get(0);
        assertEquals(hall.id, only.getOperateTarget());
        // Another day: nothing was done yesterday.
        p.tap("date_tv");
        ((DateTimePicker) p.find("date_picker")).setDefaultMillisecond(System.currentTimeMillis() - 24L * 3600 * 1000);
        // The picker is set to 24 hours ago, and that day has no records.
        p.tap("tv_confirm");
        assertTrue(p.waitUntil(() -> TimeAxisLogAc.getRecordAdapter(log).getItems().isEmpty(), 20000));
    }
}
