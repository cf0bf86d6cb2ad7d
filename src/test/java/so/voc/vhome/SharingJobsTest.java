/*
 * Robolectric tests of lock sharing: share lists and details, device members, editing a member's
 * limits, sharing to another account in the app, and sharing through WeChat cards. Setup mostly
 * calls the server's share endpoints directly with api and tokens; addGuest has the demo account
 * apply and the guest accept, so the guest is already a member when the screen under test opens.
 * Screens are then driven through their views, each started intent is launched by hand through
 * open, and lists are awaited through loaded. Limited shares are set with pick (date and time
 * dialogs) and drag (the openings ruler), and assertLimits compares the stored values with the
 * exact times picked.
 */
package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Calendar;

import so.voc.vhome.activity.ChangeDeviceActivity;
import so.voc.vhome.activity.DeviceMemberDetailActivity;
import so.voc.vhome.activity.DeviceMemberListActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.NotifyActivity;
import so.voc.vhome.activity.NotifyDetailActivity;
import so.voc.vhome.activity.ReceiveDetailActivity;
import so.voc.vhome.activity.SearchUserActivity;
import so.voc.vhome.activity.ShareDetailActivity;
import so.voc.vhome.activity.ShareEditActivity;
import so.voc.vhome.activity.ShareListActivity;
import so.voc.vhome.activity.ShareSetActivity;
import so.voc.vhome.activity.WeChatDeviceActivity;
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.model.SearchUserModel;
import so.voc.vhome.model.ShareStatisticModel;
import so.voc.vhome.server.Seed;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.widget.SwitchMultiButton;

/** The share list and detail, device members, share editing, sharing in the app and through WeChat. */
public class SharingJobsTest extends AppTestCase {
    /**
     * The guest binds its own lock under a second serial and also becomes a member of the demo
     * lock. Its share page therefore lists its own lock, and its received page lists the demo lock
     * shared by the demo user.
     */
    @Test
    public void shareListJob() throws Exception {
        server.bind(Seed.GUEST_PHONE, "SN1000002", "车库");
        addGuest("");
        login(Seed.GUEST_PHONE);
        ShareListActivity list = launch(ShareListActivity.class);
        RecyclerView mine = loaded(list, R.id.rv_myShare), received = loaded(list, R.id.rv_myReceive);
        assertTrue(texts(mine).contains("车库"));
        // the tabs move the pages, the pages move the tabs
        SwitchMultiButton tabs = list.findViewById(R.id.smb_title);
        ViewPager pager = list.findViewById(R.id.vp_share);
        // A tap at three quarters of the width lands right of centre on the tab control and must
        // turn the pager to page 1. Turning the pager back to 0 must in turn redraw the tabs with
        // the filled rectangle starting at the left edge.
        tap(tabs, tabs.getWidth() * 3 / 4f, tabs.getHeight() / 2f);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        Canvas drawn = new Canvas();
        tabs.draw(drawn);
        assertEquals(0f, shadowOf(drawn).getLastDrawnRoundRect().left, 0f); // the first tab is filled
        tapRow(mine, 0);
        // Each row opens its detail screen. The received detail shows the sharer's name and the
        // same unlimited label for time and openings, since addGuest sent no limits.
        assertEquals("车库", text(open(list, ShareDetailActivity.class), R.id.tv_deviceName));
        tapRow(received, 0);
        Activity receive = open(list, ReceiveDetailActivity.class);
        assertEquals("演示用户", text(receive, R.id.tv_shareName));
        assertEquals("家门", text(receive, R.id.tv_deviceName));
        assertEquals("无限制", text(receive, R.id.tv_openTime));
        assertEquals("无限制", text(receive, R.id.tv_openNum));
    }

    @Test
    public void shareDetailJob() throws Exception {
        addGuest("");
        // The detail screen is given the first item of the server's share statistics for the demo
        // account, converted by Gson. With the guest added, it counts one user and no keys.
        String demo = login(Seed.DEMO_PHONE);
        ShareDetailActivity detail = launch(ShareDetailActivity.class, with(ShareDetailActivity.class, "shareStatisticModel",
                new Gson().fromJson(first(api("device/share/statistic", demo, null)), ShareStatisticModel.class)));
        assertEquals("家门", text(detail, R.id.tv_deviceName));
        assertEquals("1", text(detail, R.id.tv_userCount));
        assertEquals("0", text(detail, R.id.tv_keyCount));
        click(detail, R.id.ll_memberList);
        // The member list is opened with type "shareDetail", and its first member leads to share
        // editing for the guest.
        ShareEditActivity edit = firstMember(detail, "shareDetail", ShareEditActivity.class);
        assertEquals(Seed.GUEST_PHONE, text(edit, R.id.tv_userAccount));
        // stop sharing: cancel closes the screen, as written
        click(detail, R.id.btn_stop);
        MaterialDialog stop = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("停止共享", stop.getTitleView().getText().toString());
        // The negative button of the stop dialog closes the detail screen.
        stop.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deviceMembersJob() throws Exception {
        addGuest("");
        login(Seed.DEMO_PHONE);
        // From the main screen, the members button opens the member list with type "main", whose
        // first member opens the member detail. idled(300) lets 300 ms of delayed main-thread work
        // run first.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_deviceMember);
        idled(300);
        Activity member = firstMember(main, "main", DeviceMemberDetailActivity.class);
        assertEquals("成员信息", text(member, R.id.tv_title));
        assertEquals("访客", text(member, R.id.tv_memberNickName));
        assertEquals(Seed.GUEST_PHONE, text(member, R.id.tv_memberPhone));
    }

    @Test
    public void shareEditJob() throws Exception {
        // Switches an unlimited member to limited mode, saves a window and an opening count, then
        // deletes the member.
        addGuest("");
        String demo = login(Seed.DEMO_PHONE);
        ShareEditActivity edit = launch(ShareEditActivity.class, editIntent(demo));
        assertEquals("无限制", text(edit, R.id.tv_limit));
        click(edit, R.id.btn_edit);
        // Editing is entered through the action dialog; while editing, the limit switch replaces
        // the edit button.
        dialogClick(R.id.ll_shareEdit);
        assertTrue(shown(edit, R.id.sb_limit) && !shown(edit, R.id.btn_edit));
        click(edit, R.id.sb_limit);
        assertEquals("限制", text(edit, R.id.tv_limit));
        assertTrue(shown(edit, R.id.ll_openTime));
        click(edit, R.id.btn_share);
        waitForToast("请设置正确的开始和结束时间"); // no times yet: refused, edit mode stays
        assertTrue(shown(edit, R.id.ll_share));
        // Start is tomorrow at 08:00 and end is the day after at 20:00. Dragging the ruler 5 steps
        // gives 5 openings, and the server must store exactly those times in milliseconds.
        Calendar from = pick(edit, R.id.ll_startTime, 1, 8), to = pick(edit, R.id.ll_endTime, 2, 20);
        drag(edit.findViewById(R.id.rv_openTimes), 5);
        click(edit, R.id.btn_share);
        waitFor("the saved member", () -> !shown(edit, R.id.ll_share));
        assertTrue(shown(edit, R.id.btn_edit));
        assertEquals("5", text(edit, R.id.tv_openTimes));
        assertLimits(member(demo), from, to, 5);
        // remove the member after confirming; the list reopens with its type
        click(edit, R.id.btn_edit);
        dialogClick(R.id.ll_delMember);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the member. Confirming reopens the member list with the same
        // "shareDetail" type and closes the editor, after which the server has no member for the
        // lock.
        assertTrue(confirm.getContentView().getText().toString().contains("访客"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Intent back = nextStarted(edit);
        assertStarted(back, DeviceMemberListActivity.class);
        assertEquals("shareDetail", back.getStringExtra("type"));
        assertTrue(edit.isFinishing());
        assertNull(member(demo));
    }

    @Test
    public void shareInAppJob() throws Exception {
        // The demo account shares the lock with the guest by search. An empty number and an
        // unknown number are refused first; then the guest's number finds one user whose row opens
        // share settings.
        login(Seed.DEMO_PHONE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_shareDevice);
        dialogClick(R.id.ll_shareToApp);
        SearchUserActivity search = open(main, SearchUserActivity.class);
        click(search, R.id.tv_searchClick); // empty input refused, unknown number not found
        assertEquals("请输入用户手机号", toast());
        type(search, R.id.et_userPhone, "13700000000");
        click(search, R.id.tv_searchClick);
        // An unknown number shows the empty view and hides the result list.
        waitFor("no result", () -> shown(search, R.id.ll_noData) && !shown(search, R.id.rv_user));
        type(search, R.id.et_userPhone, Seed.GUEST_PHONE);
        click(search, R.id.tv_searchClick);
        RecyclerView users = search.findViewById(R.id.rv_user);
        waitFor("the found user", () -> users.getChildCount() > 0 && !shown(search, R.id.ll_noData));
        tapRow(users, 0);
        ShareSetActivity set = open(search, ShareSetActivity.class);
        assertEquals(Seed.GUEST_PHONE, text(set, R.id.tv_userAccount));
        click(set, R.id.btn_share);
        assertStarted(nextStarted(set), MainActivity.class);
        // the receiver's share applications list it; its detail accepts it
        login(Seed.GUEST_PHONE);
        NotifyActivity notify = launch(NotifyActivity.class);
        RecyclerView rows = loaded(notify, R.id.rv_notify);
        assertTrue(texts(rows).contains("家门"));
        tapRow(rows, 0);
        NotifyDetailActivity detail = open(notify, NotifyDetailActivity.class);
        assertEquals("演示用户", text(detail, R.id.tv_shareName));
        assertEquals("无限制", text(detail, R.id.tv_openTime));
        click(detail, R.id.btn_accept);
        assertTrue(texts(loaded(open(detail, ChangeDeviceActivity.class), R.id.rv_deviceList)).contains("家门"));
    }

    @Test
    public void weChatShareJob() throws Exception {
        // acceptShareSheets runs before any share so the chooser has an ACTION_SEND target. Each
        // share ends in a chooser whose text holds a mini-program path with a code, followed by a
        // success toast.
        login(Seed.DEMO_PHONE);
        acceptShareSheets();
        MainActivity main = launch(MainActivity.class);
        // a key from the main menu
        click(main, R.id.ll_shareKey);
        assertFalse(sharedCode(main, "/pages/key/key?code=").isEmpty());
        waitForToast("分享钥匙成功");
        // the lock, from the menu's share dialog
        click(main, R.id.ll_shareDevice);
        dialogClick(R.id.ll_shareToWeChat);
        WeChatDeviceActivity wechat = open(main, WeChatDeviceActivity.class);
        // The limited WeChat share runs from yesterday at 08:00 to three days ahead at 20:00, with
        // 3 openings.
        click(wechat, R.id.sb_limit);
        pick(wechat, R.id.ll_startTime, -1, 8);
        pick(wechat, R.id.ll_endTime, 3, 20);
        drag(wechat.findViewById(R.id.rv_times), 3);
        click(wechat, R.id.btn_share);
        assertFalse(sharedCode(wechat, "/pages/device/device?code=").isEmpty());
        waitForToast("分享设备成功");
    }

    /** A limited member keeps its window when only its times and openings change; an end before the start is refused. */
    @Test
    public void shareEditOfALimitedMember() throws Exception {
        // The limits string is spliced into the apply JSON, hence its leading comma; the member
        // starts limited with fixed begin and end dates.
        addGuest(",\"deadline\":\"DEAD_LINE\",\"beginDate\":\"2030-01-01 08:00\",\"endDate\":\"2030-01-02 08:00\"");
        String demo = login(Seed.DEMO_PHONE);
        ShareEditActivity edit = launch(ShareEditActivity.class, editIntent(demo));
        assertEquals("限制", text(edit, R.id.tv_limit));
        assertEquals("2030-01-01 08:00", text(edit, R.id.tv_startTime));
        click(edit, R.id.btn_edit);
        dialogClick(R.id.ll_shareEdit);
        // A start in two days and an end in one day puts the end before the start, so saving is
        // refused and editing stays open. A later end then saves with 4 openings.
        Calendar from = pick(edit, R.id.ll_startTime, 2, 8);
        pick(edit, R.id.ll_endTime, 1, 20);
        click(edit, R.id.btn_share);
        waitForToast("请设置正确的开始和结束时间");
        assertTrue(shown(edit, R.id.ll_share));
        Calendar to = pick(edit, R.id.ll_endTime, 3, 20);
        drag(edit.findViewById(R.id.rv_openTimes), 4);
        click(edit, R.id.btn_share);
        waitFor("the saved member", () -> !shown(edit, R.id.ll_share));
        assertEquals("限制", text(edit, R.id.tv_limit));
        assertLimits(member(demo), from, to, 4);
    }

    @Test
    public void shareRefusedByReceiverOrServer() throws Exception {
        // the receiver refuses: the detail closes, nothing is pending, no lock was added
        String guest = login(Seed.GUEST_PHONE), demo = token(Seed.DEMO_PHONE);
        api("device/share/apply", demo, applyJson(demo, ""));
        NotifyDetailActivity detail = launch(NotifyDetailActivity.class, with(NotifyDetailActivity.class, "deviceReceiveModel",
                new Gson().fromJson(first(api("device/share/applyList", guest, null)), DeviceReceiveModel.class)));
        click(detail, R.id.btn_refused);
        waitFor("the detail closed", detail::isFinishing);
        // After the refusal, the guest has neither a pending application nor a new device.
        assertEquals(0, data(api("device/share/applyList", guest, null)).size());
        assertEquals(0, data(api("device/list", guest, null)).size());
        // a share to a member: the server's refusal shows and the settings stay
        addGuest("");
        login(Seed.DEMO_PHONE);
        // The search result is converted to SearchUserModel and handed to share settings.
        JsonObject user = first(api("user/search?key=" + Seed.GUEST_PHONE, demo, null));
        ShareSetActivity set = launch(ShareSetActivity.class,
                with(ShareSetActivity.class, "searchUserModel", new Gson().fromJson(user, SearchUserModel.class)));
        click(set, R.id.btn_share);
        waitForToast("该用户已是设备成员");
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(set.isFinishing());
    }

    // ---- helpers ----

    private static boolean shown(Activity a, int id) {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * An explicit intent for the screen class carrying one Serializable extra.
     */
    private static Intent with(Class<?> cls, String key, Serializable extra) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, extra);
    }

    /**
     * Clicks a view in the latest dialog. performClick returns false when no click listener is
     * set, which fails the assertion.
     */
    private static void dialogClick(int id) {
        assertTrue(ShadowDialog.getLatestDialog().findViewById(id).performClick());
    }

    /** A finger along the points (x, y, ...): down at the first, up at the last. */
    private static void tap(View v, float... xy) {
        // The loop runs one step past the last pair: i = 0 sends DOWN, i = xy.length sends UP, and
        // steps in between send MOVE, with p clamped so UP reuses the last point. For one point
        // (x, y), DOWN and UP both land at (x, y); for two points, DOWN lands at the first and
        // MOVE and UP at the second.
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int p = Math.min(i, xy.length - 2);
            MotionEvent e = MotionEvent.obtain(0, 0, action, xy[p], xy[p + 1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Presses 1 px inside the right edge and slides left by n × 10 dp, converted to pixels with
     * the display density. The tests read the result as n openings; for example, n = 5 at density
     * 1 is a 50 px slide.
     */
    private static void drag(View ruler, int n) {
        float x = ruler.getWidth() - 1;
        tap(ruler, x, 5, x - n * 10 * ruler.getResources().getDisplayMetrics().density, 5);
    }

    /** The member list the screen opened (of this type), its first member tapped: the screen that opens. */
    private static <T extends Activity> T firstMember(Activity from, String type, Class<T> cls) {
        // Checks the list's type extra, waits for its rows, requires the guest to be listed with
        // its phone and guest label, then taps row 0.
        Intent members = nextStarted(from);
        assertEquals(type, members.getStringExtra("type"));
        DeviceMemberListActivity list = launch(DeviceMemberListActivity.class, members);
        RecyclerView rows = loaded(list, R.id.rv_deviceMember);
        assertTrue(texts(rows).contains(Seed.GUEST_PHONE + "(访客)"));
        tapRow(rows, 0);
        return open(list, cls);
    }

    /**
     * Fails unless the next started intent targets cls, then launches cls with that intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertStarted(next, cls);
        return launch(cls, next);
    }

    /** A list that loads after a 1 s delay, once it shows rows. */
    private static RecyclerView loaded(Activity a, int id) {
        // Advances one second of main-looper time, then waits for at least one row; an empty list
        // makes the wait time out.
        RecyclerView rv = a.findViewById(id);
        idled(1000);
        waitFor("rows", () -> rv.getChildCount() > 0);
        return rv;
    }

    /** Opens a time picker and chooses today + days at hour:00; returns that time. */
    private static Calendar pick(Activity a, int row, int days, int hour) {
        // The calendar is set to the date days from now at hour:00:00.000, the exact millisecond
        // value the server should store; days 1 and hour 8 give tomorrow at 08:00:00.000. The
        // dialog's pickers are children 0 and 1 of the group holding the DatePicker. OK is then
        // clicked and the main looper idled so the chosen time reaches the screen.
        click(a, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        ViewGroup content = find(dialog.getWindow().getDecorView());
        ((DatePicker) content.getChildAt(0)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) content.getChildAt(1)).setHour(hour);
        ((TimePicker) content.getChildAt(1)).setMinute(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Depth-first search for the first ViewGroup that has a DatePicker as a direct child; returns
     * null when v is not a group or no such child is found.
     */
    private static ViewGroup find(View v) {
        ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof DatePicker) return g;
            ViewGroup found = find(g.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The deadline must be the "DEAD_LINE" value, and the window must equal the picked calendars
     * to the millisecond, along with the opening count.
     */
    private static void assertLimits(JsonObject o, Calendar from, Calendar to, int max) {
        assertEquals("DEAD_LINE", o.get("deadline").getAsString());
        assertEquals(from.getTimeInMillis(), o.get("beginDateTime").getAsLong());
        assertEquals(to.getTimeInMillis(), o.get("endDateTime").getAsLong());
        assertEquals(max, o.get("maxOpenTimes").getAsInt());
    }

    /** Lets an app take ACTION_SEND text, so the share sheet has a target. */
    private static void acceptShareSheets() throws Exception {
        // Registers an activity component outside the app, with a text/plain ACTION_SEND filter,
        // in the shadow package manager. addActivityIfNotPresent keeps any earlier registration of
        // the same component.
        ComponentName target = new ComponentName("com.example.chat", "com.example.chat.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    /** Waits for the share sheet and returns the code in the mini-program card's path. */
    private static String sharedCode(Activity a, String path) {
        // The shared text comes from the SEND intent inside the chooser's EXTRA_INTENT. Everything
        // after the path, trimmed, is the code: a path ending in "?code=" followed by " ABC "
        // gives "ABC".
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String card = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(card, card.contains(path));
        return card.substring(card.indexOf(path) + path.length()).trim();
    }

    /**
     * The replies used here carry their payload under "data".
     */
    private static JsonArray data(JsonObject reply) {
        return reply.getAsJsonArray("data");
    }

    /**
     * Throws if data is empty, so callers need at least one entry.
     */
    private static JsonObject first(JsonObject reply) {
        return data(reply).get(0).getAsJsonObject();
    }

    /**
     * Lists members of the lock stored as deviceId in preferences; returns null when there are
     * none, which the delete step asserts.
     */
    private JsonObject member(String demo) throws Exception {
        JsonArray list = data(api("device/user/list/" + SharedPreferencesUtils.get("deviceId", ""), demo, null));
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    /**
     * Looks up the demo lock id and the guest id on the server and builds the apply body. limits
     * is appended verbatim before the closing brace, so it must be empty or begin with a comma.
     */
    private String applyJson(String demo, String limits) throws Exception {
        String deviceId = first(api("device/list", demo, null)).get("id").getAsString();
        String guestId = first(api("user/search?key=" + Seed.GUEST_PHONE, demo, null)).get("id").getAsString();
        return "{\"deviceId\":\"" + deviceId + "\",\"deviceShareWay\":\"APP\",\"deviceShareType\":\"DEVICE\",\"receiverId\":\""
                + guestId + "\"" + limits + "}";
    }

    /** Makes the guest a member of the demo lock through the server's share endpoints. */
    private void addGuest(String limits) throws Exception {
        // Order matters: the application must exist before the guest's application list yields a
        // confirmation code, and accepting that code makes the guest a member.
        String demo = token(Seed.DEMO_PHONE), guest = token(Seed.GUEST_PHONE);
        api("device/share/apply", demo, applyJson(demo, limits));
        String code = first(api("device/share/applyList", guest, null)).get("confirmation").getAsString();
        api("device/share/accept/" + code, guest, null);
    }

    /** The share editing screen for the demo lock's member, as the member list opens it. */
    private Intent editIntent(String demo) throws Exception {
        // Requires a member to exist, so addGuest must have run first; the member JSON is turned
        // into the DeviceMemberModel the editor expects.
        return with(ShareEditActivity.class, "deviceMemberModel", new Gson().fromJson(member(demo), DeviceMemberModel.class));
    }
}
