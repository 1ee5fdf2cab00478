/*
 * Exercises the Mine tab's house-member screens and message centre under Robolectric against an
 * in-process server. signedIn creates an owner with house "Home", rooms Living and Kitchen on
 * floor "Ground", and a "Relation" dictionary whose single entry "Friend" the pickers offer. Tests
 * add further accounts as occupants in a given state and reach the screens through MainAc and
 * MineTest.tapInMine. They then check screen fields together with store and MemberRoutes state:
 * occupant fields, inbox, news, alarms and read sets. The QR test passes the code shown on the
 * owner's phone to a second account's phone through a decoded image file.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.AddFamilyAc;
import com.priralia.onlink.view.activity.home.AddFamilySuccessAc;
import com.priralia.onlink.view.activity.mine.AddMemberAc;
import com.priralia.onlink.view.activity.mine.ExamineMemberAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.mine.HomeMemberAc;
import com.priralia.onlink.view.activity.mine.MemberDetailAc;
import com.priralia.onlink.view.activity.mine.NewsCenterAc;
import com.priralia.onlink.view.fragment.mine.ExamineMemberFg;
import com.priralia.onlink.view.fragment.mine.PassMemberFg;
import com.priralia.onlink.view.fragment.mine.RejectedMemberFg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.recycler.FooterLoadAdapter;
import app.base.util.StringUtils;
import app.base.util.UserSession;
import stubs.server.CloudServer;
import stubs.server.MemberRoutes;
import stubs.server.Store;

/** A house's members and the message centre, through the Mine tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberMessageTest {
    /**
     * Incremented on every account created, so each test's accounts get new logins.
     */
    private static int next = 8000;
    private CloudServer server;
    private Store.Account owner;
    private Store.House house;
    private Store.Room living;
    private Store.Room kitchen;

    @Before
    public void signedIn() {
        server = StandIns.start();
        owner = account();
        UserSession.getInstance().setToken(server.store.signIn(owner));
        house = server.store.createHouse(owner);
        house.name = "Home";
        owner.currentHouseId = house.id;
        Store.Floor floor = server.store.addFloor(house.id);
        floor.name = "Ground";
        living = server.store.addRoom(house.id, floor.id);
        living.name = "Living";
        kitchen = server.store.addRoom(house.id, floor.id);
        kitchen.name = "Kitchen";
        // Gives "Friend" as both value and name; occupant() and the invitation checks rely on this
        // relation.
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("val", "Friend");
        friend.put("name", "Friend");
        server.store.dictionary.put("Relation", Collections.singletonList(friend));
    }

    private Store.Account account() {
        return server.store.createAccount("1350000" + (next++), "secret12", null);
    }

    /**
     * Adds an account to the house in the given state, with level 2, relation Friend and an expiry
     * far ahead.
     */
    private Store.Occupant occupant(Store.Account a, String role, int state) {
        Store.Occupant o = server.store.addOccupant(house.id, a.id, role);
        o.state = state;
        o.level = 2;
        o.relation = "Friend";
        o.expiredAt = "2099-01-01 00:00:00";
        return o;
    }

    private Phone mine(String row) {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitFor(MainAc.class);
        // Mine is opened only after the home tab has written this house's id into UserSession.
        assertTrue("the home tab picks the house", p.waitUntil(() -> house.id.equals(UserSession.getInstance().getString("houseId")), 20000));
        return MineTest.tapInMine(p, row);
    }

    /** The member management of the current house: Mine, the house, its members. */
    private Phone members() {
        Phone p = mine("home_rl");
        HomeDetailAc detail = p.waitFor(HomeDetailAc.class);
        assertTrue("the house's detail", p.waitUntil(() -> house.id.equals(detail.homeDetail.getHouseId()), 20000));
        p.tap("home_member_rl").waitFor(HomeMemberAc.class);
        return p;
    }

    private static String row(Store.Account a, String role) {
        // Builds the label a member row shows, the phone followed by the formatted role in
        // parentheses, so tapText can find that row.
        return a.phone + "(" + StringUtils.formatRole(role) + ")";
    }

    /** Whether the view shows that text now (false while it isn't there). */
    private static boolean shows(Phone p, String id, String text) {
        // p.text throws IllegalArgumentException while the view is absent; returning false lets
        // the check be polled.
        try {
            return text.equals(p.text(id));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The invitation page on screen has loaded the house's floors and rooms, which its room picker offers. */
    private static boolean roomsLoaded(Phone p) {
        // The permission list fills only once floors and rooms have loaded, so a non-empty adapter
        // marks the page as ready.
        return !((FooterLoadAdapter<?>) ((RecyclerView) p.find("permission_rcy")).getAdapter()).getItems().isEmpty();
    }

    private static void page(Phone p, int n) {
        ((ViewPager) p.find("member_vp")).setCurrentItem(n, false);
        p.settle();
    }

    @Test
    public void membersAreListedByStatus() {
        // Accounts b, c and d are passed, applied and rejected; pages 0, 1 and 2 list applied,
        // passed and rejected members.
        Store.Account b = account();
        Store.Account c = account();
        Store.Account d = account();
        occupant(b, Store.Occupant.USER, Store.Occupant.PASSED);
        occupant(c, Store.Occupant.USER, Store.Occupant.APPLIED);
        occupant(d, Store.Occupant.USER, Store.Occupant.REJECTED);
        Phone p = members();
        HomeMemberAc ac = (HomeMemberAc) p.top();
        // Each page loads its own list: each is waited for.
        ExamineMemberFg applied = (ExamineMemberFg) ac.fragments.get(0);
        PassMemberFg passed = (PassMemberFg) ac.fragments.get(1);
        RejectedMemberFg rejected = (RejectedMemberFg) ac.fragments.get(2);
        assertTrue(p.waitUntil(() -> applied.adapter != null && applied.adapter.getItems().size() == 1, 20000));
        assertEquals(c.id, applied.adapter.getItems().get(0).getAccountId());
        // Not asserted; the size check after it reports the count, which is two because the owner
        // is a passed member besides b.
        p.waitUntil(() -> passed.adapter != null && !passed.adapter.getItems().isEmpty(), 20000);
        assertEquals(2, passed.adapter.getItems().size());
        assertTrue(p.waitUntil(() -> rejected.adapter != null && !rejected.adapter.getItems().isEmpty(), 20000));
        assertEquals(d.id, rejected.adapter.getItems().get(0).getAccountId());
    }

    @Test
    public void approveOneApplicantAndRejectAnother() {
        Store.Account c = account();
        Store.Account d = account();
        Store.Occupant oc = occupant(c, Store.Occupant.USER, Store.Occupant.APPLIED);
        Store.Occupant od = occupant(d, Store.Occupant.USER, Store.Occupant.APPLIED);
        Phone p = members();
        assertTrue(p.waitUntil(() -> ((ExamineMemberFg) ((HomeMemberAc) p.top()).fragments.get(0)).adapter.getItems().size() == 2, 20000));
        p.tapText(row(c, Store.Occupant.USER)).waitFor(ExamineMemberAc.class);
        // Approving and rejecting each return to HomeMemberAc, and the approved account's first
        // inbox message mentions approval.
        p.tap("approve_tv").waitFor(HomeMemberAc.class);
        assertEquals(Store.Occupant.PASSED, oc.state);
        p.tapText(row(d, Store.Occupant.USER)).waitFor(ExamineMemberAc.class);
        p.tap("rejection_tv").waitFor(HomeMemberAc.class);
        assertEquals(Store.Occupant.REJECTED, od.state);
        assertTrue(MemberRoutes.inbox.get(c.id).get(0).get("title").toString().contains("approved"));
    }

    @Test
    public void memberDetailChangesRoleAndRoomsAndRemoves() {
        Store.Account b = account();
        Store.Occupant ob = occupant(b, Store.Occupant.USER, Store.Occupant.PASSED);
        Phone p = members();
        page(p, 1);
        assertTrue(p.waitUntil(() -> ((PassMemberFg) ((HomeMemberAc) p.top()).fragments.get(1)).adapter.getItems().size() == 2, 20000));
        p.tapText(row(b, Store.Occupant.USER)).waitFor(MemberDetailAc.class);
        assertTrue(p.waitUntil(() -> shows(p, "phone_tv", b.phone), 20000));
        // Confirming the role picker is expected to make the member ADMIN.
        p.tap("role_ll").tap("confirm_tv");
        assertTrue(p.waitUntil(() -> Store.Occupant.ADMIN.equals(ob.accountRole), 20000));
        // Tapping Kitchen and confirming is expected to leave Living as the member's only room.
        p.tap("change_authority_tv").tapText("Kitchen").tap("confirm_tv");
        assertTrue(p.waitUntil(() -> ob.roomIds != null && ob.roomIds.equals(Collections.singletonList(living.id)), 20000));
        p.tap("delete_tv").tapText(p.top().getString(R.string.confirm));
        assertTrue(p.waitUntil(() -> server.store.occupant(ob.id) == null, 20000));
    }

    /** The role and relation first offered, a lifetime "forever" and every room, on an invitation page. */
    private void chooseInvitation(Phone p, String role, String relation, String dueDate, String rooms, String done) {
        p.tap(role).tap(done);
        p.tap(relation).tap(done);
        p.tap(dueDate).tap("forever");
        p.tap(rooms).tap("select_all_tv").tap(done);
    }

    @Test
    public void inviteByPhone() {
        Store.Account b = account();
        Phone p = members();
        p.tap("title_right_tv").waitFor(AddMemberAc.class);
        assertTrue("the house's rooms", p.waitUntil(() -> roomsLoaded(p), 20000));
        p.type("phone_edit", b.phone);
        chooseInvitation(p, "view_2_2_2_2_2_2", "view_2_2_2_2_2", "view_2", "view_2_2_2_2_2_2_2_2", "right_lt");
        p.tap("submit_btn");
        // The submit creates the occupant with relation Friend and both rooms, and leaves a
        // message in the invited account's inbox.
        assertTrue(p.waitUntil(() -> server.store.occupantOf(house.id, b.id) != null, 20000));
        Store.Occupant ob = server.store.occupantOf(house.id, b.id);
        assertEquals("Friend", ob.relation);
        assertEquals(2, ob.roomIds.size());
        assertNotNull(MemberRoutes.inbox.get(b.id));
    }

    @Test
    public void phoneInvitationChecks() {
        Phone p = members();
        p.tap("title_right_tv").waitFor(AddMemberAc.class);
        assertTrue("the house's rooms", p.waitUntil(() -> roomsLoaded(p), 20000));
        // Checks run in order: the phone first, then the role; a cancelled role picker still
        // leaves the role missing.
        p.tap("submit_btn");
        assertEquals(p.top().getString(R.string.common_phone_input_error), p.toast());
        p.type("phone_edit", "13500009999").tap("submit_btn");
        assertEquals(p.top().getString(R.string.choose_role), p.toast());
        p.tap("view_2_2_2_2_2_2").tap("cancel_tv").tap("submit_btn");
        assertEquals("a cancelled role picker sets no role", p.top().getString(R.string.choose_role), p.toast());
        // With everything but rooms chosen, the refusal asks for a room.
        p.tap("view_2_2_2_2_2_2").tap("right_lt").tap("view_2_2_2_2_2").tap("right_lt").tap("view_2").tap("forever").tap("submit_btn");
        assertEquals(p.top().getString(R.string.please_select_room), p.toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteByQrCodeAndTheOtherAccountApplies() throws IOException {
        Phone p = members();
        p.tap("title_right_tv").waitFor(AddMemberAc.class);
        ((ViewPager) p.find("member_vp")).setCurrentItem(1, false);
        p.settle();
        assertTrue("the house's rooms", p.waitUntil(() -> roomsLoaded(p), 20000));
        chooseInvitation(p, "role_ll", "relation_ll", "due_date_ll", "permission_ll", "confirm_tv");
        p.tap("send_tv");
        ImageView qr = (ImageView) p.find("qr_code_iv");
        // The failure message carries the toast and the screen dump.
        assertTrue(p.toast() + "\n" + p.screen(), p.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 20000));
        // The other phone's camera reads the code on screen.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The decoded text is the applyId that the second phone opens.
        String applyId = CaptureActivity.decodeFile(shot.getPath());
        assertNotNull(applyId);

        Store.Account b = account();
        // Replacing the session token makes the second Phone act as account b.
        UserSession.getInstance().setToken(server.store.signIn(b));
        Phone other = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), AddFamilyAc.class).putExtra("applyId", applyId), -1);
        other.waitUntil(() -> ((AddFamilyAc) other.top()).houseId != null, 20000);
        assertEquals(house.id, ((AddFamilyAc) other.top()).houseId);
        other.tap("ib_back").waitFor(AddFamilySuccessAc.class);
        Store.Occupant applied = null;
        // Finds b's occupant, if any; the application must not yet make b an occupant.
        for (Store.Occupant o : server.store.occupantsOf(house.id)) {
            if (o.accountId.equals(b.id)) applied = o;
        }
        assertNull("an application waits for approval", applied);
    }

    @Test
    public void newsAreListedAndMarkedRead() {
        // The item is put first in the news list with an id, so the read set can be checked for
        // that id.
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("id", "news-" + next);
        news.put("title", "New lamps supported");
        news.put("createdAt", Store.now());
        MemberRoutes.news.add(0, news);
        Phone p = mine("news_rl");
        p.waitFor(NewsCenterAc.class);
        assertTrue(p.waitUntil(() -> shows(p, "news_title", "New lamps supported"), 20000));
        // right_tv should mark the item read for the owner.
        p.tap("right_tv");
        assertTrue(p.waitUntil(() -> MemberRoutes.read.getOrDefault(owner.id, Collections.emptySet()).contains(news.get("id")), 20000));
    }

    @Test
    public void aSensorAlarmIsListedAndMarkedRead() {
        Store.Device d = server.store.addDevice(house.id, "smoke-" + next, "SmokeSensor");
        d.name = "Smoke";
        // An AlarmState report is expected to add an alarm for the house, listed on page 1 and
        // marked read on tap.
        server.deviceReports(d.id, "AlarmState", "1");
        Phone p = mine("news_rl");
        NewsCenterAc ac = p.waitFor(NewsCenterAc.class);
        ac.news_vp.setCurrentItem(1, false);
        p.settle();
        assertTrue(p.waitUntil(() -> shows(p, "news_title", "Smoke"), 20000));
        p.tapText("Smoke");
        String id = MemberRoutes.alarms.get(house.id).get(0).get("id").toString();
        assertTrue(p.waitUntil(() -> MemberRoutes.read.getOrDefault(owner.id, Collections.emptySet()).contains(id), 20000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn, so a long message takes lines
    public void inboxMessagesAreListedAndMarkedRead() {
        MemberRoutes.message(owner.id, "Welcome", "Your house is ready: its floors, rooms and devices are listed on the home tab, and its members under Mine.");
        Phone p = mine("news_rl");
        NewsCenterAc ac = p.waitFor(NewsCenterAc.class);
        ac.news_vp.setCurrentItem(2, false);
        p.settle();
        assertTrue(p.waitUntil(() -> shows(p, "news_title", "Welcome"), 20000));
        // One tap on the unread message shows it whole (the redraw that its read mark makes keeps it so).
        p.tap("news_title", 0);
        assertTrue(p.waitUntil(() -> ((TextView) p.find("news_content")).getLineCount() > 1, 20000));
        // The message's id is taken from the owner's inbox to check its read mark.
        String id = MemberRoutes.inbox.get(owner.id).get(0).get("id").toString();
        assertTrue(p.waitUntil(() -> MemberRoutes.read.getOrDefault(owner.id, Collections.emptySet()).contains(id), 20000));
    }
}
