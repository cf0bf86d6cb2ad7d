/*
 * Drives the lock screens under Robolectric against the test server object and the simulated locks
 * that ViseBle hands out. Each test logs in a Seed account, launches an activity, waits on UI
 * state with waitFor, and then checks the intents it started, the stored preferences and what the
 * server recorded. The main-screen tests share one list of status texts with showMain, which
 * attaches its watcher before the activity starts so the first connection attempt is captured. The
 * pick helper takes the binding screen through its scan and link, then hands it to the binding
 * tests.
 */
package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dd.processbutton.ProcessButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vise.baseble.ViseBle;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.sim.SimulatedLock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.voc.vhome.activity.BleBindingActivity;
import so.voc.vhome.activity.BleListActivity;
import so.voc.vhome.activity.ChangeDeviceActivity;
import so.voc.vhome.activity.DeviceManageActivity;
import so.voc.vhome.activity.DeviceLogActivity;
import so.voc.vhome.activity.DeviceMemberListActivity;
import so.voc.vhome.activity.EditActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.MsgNotifyActivity;
import so.voc.vhome.activity.NoDeviceActivity;
import so.voc.vhome.activity.NotifyActivity;
import so.voc.vhome.activity.RoomListActivity;
import so.voc.vhome.activity.SecuritySettingActivity;
import so.voc.vhome.activity.ShareListActivity;
import so.voc.vhome.activity.UserInfoActivity;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.server.Seed;
import so.voc.vhome.util.HexUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

/** The lock list, changing the lock, the main screen (opening the lock), binding a lock, the BLE scan screen. */
public class LockJobsTest extends AppTestCase {
    /**
     * These are the texts the main screen writes into tv_status; the tests compare recorded
     * sequences against them, so they must match the app's strings exactly.
     */
    private static final String CONNECTING = "正在连接…", CONNECTED = "已连接，点击开锁", UNCONNECTED = "未连接";

    // ---- the lock list with none chosen, change lock ----

    @Test
    public void lockListWithNoneChosen() throws Exception {
        login(Seed.DEMO_PHONE);
        // With no chosen lock stored, the later check that deviceId equals the tapped lock's id
        // shows that the tap is what stored it.
        SharedPreferencesUtils.put("deviceId", "");
        NoDeviceActivity a = launch(NoDeviceActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_deviceList);
        // The demo account has one lock, so one row marks the end of the load; the local store is
        // then expected to hold that same single lock.
        waitFor("the locks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        List<DeviceModel> stored = box().getAll();
        assertEquals(1, stored.size());
        assertEquals("家门", stored.get(0).getDeviceName());
        assertTrue(texts(list).contains("家门"));
        tapRow(list, 0);
        Intent main = nextStarted(a);
        assertStarted(main, MainActivity.class);
        assertEquals(stored.get(0).getId(), ((DeviceModel) main.getSerializableExtra("deviceModel")).getId());
        assertEquals(stored.get(0).getId(), SharedPreferencesUtils.get("deviceId", ""));
        click(a, R.id.btn_addDevice);
        assertStarted(nextStarted(a), BleBindingActivity.class);
        click(a, R.id.tv_receive);
        assertStarted(nextStarted(a), NotifyActivity.class);
        // close: the token is cleared and every open screen is finished
        Activity other = launch(RoomListActivity.class);
        // performClick returns true only when a click listener is attached, so this assertion also
        // shows the close button is wired.
        assertTrue(a.findViewById(R.id.fl_container).findViewById(R.id.iv_close).performClick());
        // The default "x" tells a token cleared to "" apart from a key that is simply absent.
        assertEquals("", SharedPreferencesUtils.get("accessToken", "x"));
        assertTrue(a.isFinishing() && other.isFinishing());
    }

    @Test
    public void changeLock() throws Exception {
        login(Seed.DEMO_PHONE);
        // A second lock for the same account gives the change list two rows to pick between.
        server.bind(Seed.DEMO_PHONE, "SN1000002", "后门");
        MainActivity main = launch(MainActivity.class, with(lock()));
        click(main, R.id.ll_changeLock);
        Intent intent = nextStarted(main);
        assertStarted(intent, ChangeDeviceActivity.class);
        ChangeDeviceActivity a = launch(ChangeDeviceActivity.class, intent);
        assertEquals("切换门锁", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_deviceList);
        // idled(100) lets the main looper run between checks; two rows means both bound locks
        // arrived.
        waitFor("the locks", () -> idled(100) && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first lock is matched with the newline that follows its name in the row text.
        assertTrue(texts(list).contains("家门\n") && texts(list).contains("后门"));
        tapRow(list, 1);
        Intent picked = nextStarted(a);
        assertStarted(picked, MainActivity.class);
        assertEquals("后门", ((DeviceModel) picked.getSerializableExtra("deviceModel")).getDeviceName());
        click(a, R.id.iv_close);
        assertTrue(a.isFinishing());
        // nextStarted already took the intent from the pick, so null here means closing started
        // nothing more.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** An account without locks: both lists show their empty state, the stale local copy goes. */
    @Test
    public void lockListsOfAnAccountWithoutLocks() throws Exception {
        // The guest account owns no locks, so the stale local copy put below has no counterpart on
        // the server.
        login(Seed.GUEST_PHONE);
        DeviceModel stale = new DeviceModel();
        stale.setId("old");
        box().put(stale);
        NoDeviceActivity a = launch(NoDeviceActivity.class);
        waitFor("the empty list", () -> a.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_deviceList).getVisibility());
        // A count of zero after the empty reply shows the list load replaces the local copy rather
        // than adding to it.
        assertEquals(0, box().count());
        ChangeDeviceActivity change = launch(ChangeDeviceActivity.class);
        waitFor("no data", () -> idled(100) && change.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        click(change, R.id.iv_close);
        // With no locks, closing the change screen falls back to NoDeviceActivity; changeLock
        // shows that closing with locks starts nothing.
        assertStarted(nextStarted(change), NoDeviceActivity.class);
        assertTrue(change.isFinishing());
    }

    /** The server failing: the spinners stop, and closing the lock change goes back. */
    @Test
    public void lockListsWhenTheServerFails() throws Exception {
        login(Seed.DEMO_PHONE);
        // Naming this path makes the server fail the device-list request that both screens send.
        server.failing = "/api/device/list";
        NoDeviceActivity a = launch(NoDeviceActivity.class);
        SwipeRefreshLayout spinner = a.findViewById(R.id.srl_deviceList);
        waitFor("the spinner stopped", () -> !spinner.isRefreshing());
        ChangeDeviceActivity change = launch(ChangeDeviceActivity.class);
        SwipeRefreshLayout changeSpinner = change.findViewById(R.id.srl_deviceList);
        waitFor("the spinner stopped", () -> !changeSpinner.isRefreshing());
        click(change, R.id.iv_close);
        assertTrue(change.isFinishing());
        // Unlike the empty-account case, a failed load closes without starting another screen.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    // ---- the main screen ----

    @Test
    public void mainScreenOpensTheLock() throws Exception {
        login(Seed.DEMO_PHONE);
        DeviceModel lock = lock();
        List<String> statuses = new ArrayList<>();
        ActivityController<MainActivity> c = showMain(lock, statuses);
        MainActivity a = c.get();
        assertEquals("家门", ((TextView) a.findViewById(R.id.tv_deviceName)).getText().toString());
        waitFor("the link", () -> statuses.contains(CONNECTED));
        // CONNECTING must appear, and before CONNECTED, so the link really went through the
        // connecting state.
        assertTrue(statuses.indexOf(CONNECTING) >= 0 && statuses.indexOf(CONNECTING) < statuses.indexOf(CONNECTED));
        assertBackgrounds(a, R.mipmap.main_connected_bg, R.mipmap.connect_circle);
        // each return to the screen reconnects; one reset cycle (12 s) runs, not one per return
        statuses.clear();
        for (int i = 0; i < 3; i++) {
            // Three quick pause and resume pairs; each resume asks for a reconnect.
            c.pause().resume();
        }
        waitFor("the link", () -> statuses.contains(CONNECTED));
        statuses.clear();
        // The inherited longestStep is raised by the waits that follow; zeroing it here limits the
        // final bound to the reset window.
        longestStep = 0;
        // 20 s leaves room for the 12 s reset cycle plus the reconnect.
        waitFor("the reset", 20000, () -> statuses.contains(CONNECTED));
        long reconnected = System.currentTimeMillis();
        // Staying 5 s past the reconnect gives any second reset time to show up as another
        // CONNECTING.
        waitFor("5 s more", 6000, () -> System.currentTimeMillis() - reconnected > 5000);
        // Exactly one CONNECTING across the whole window means the three resumes produced one
        // reset, not three.
        assertEquals(statuses.toString(), 1, Collections.frequency(statuses, CONNECTING));
        assertTrue("the reset and reconnect never hold the main thread: " + longestStep, longestStep < 1000);
        // the drawer opens every screen it lists
        int[] rows = {R.id.ll_userInfo, R.id.ll_securitySetting, R.id.ll_shareList, R.id.ll_roomList,
                R.id.ll_bleManage, R.id.ll_msgNotify, R.id.ll_deviceMember};
        // Paired by index with rows, so rows[i] must open opens[i].
        Class<?>[] opens = {UserInfoActivity.class, SecuritySettingActivity.class, ShareListActivity.class,
                RoomListActivity.class, DeviceManageActivity.class, NotifyActivity.class, DeviceMemberListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            // Lets the click's posted work run before the started intent is read.
            idled(300);
            Intent next = nextStarted(a);
            assertStarted(next, opens[i]);
            // Only the last row, the member list, is checked for the extra type "main".
            if (i == rows.length - 1) assertEquals("main", next.getStringExtra("type"));
        }
        click(a, R.id.tv_msg);
        assertStarted(nextStarted(a), MsgNotifyActivity.class);
        // a tap opens the lock: roll code, the server's command, the end frame reported
        SimulatedLock sim = ViseBle.getInstance().getLock(lock.getMac());
        // The count is read before the tap so earlier activity on the lock does not skew the
        // plus-one check.
        int opened = sim.getOpenCount();
        click(a, R.id.ll_keyStatus);
        waitForToast("开锁成功");
        // The server counts openings per lock SN; one means the roll code and the command went
        // through once.
        assertEquals(1, server.openings(Seed.DEMO_LOCK_SN));
        assertEquals(opened + 1, sim.getOpenCount());
        assertBackgrounds(a, R.mipmap.main_open_bg, R.mipmap.open_circle);
        // then the open record was asked for
        BluetoothGatt gatt = ((DeviceMirror) field(field(a, "vm"), "deviceMirror")).getBluetoothGatt();
        // The activity's private vm and its deviceMirror are read by reflection; the last bytes
        // written must be the record request, which begins A103.
        assertTrue(HexUtils.bytesToHexString(shadowOf(gatt).getLatestWrittenBytes()).startsWith("A103"));
        // the second menu page: the day's log of this lock, and renaming it
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_point)).getChildCount());
        ((ViewPager) a.findViewById(R.id.vp_menu)).setCurrentItem(1);
        // The log row sits on the second menu page, selected just above.
        click(a, R.id.ll_deviceLog);
        DeviceLogActivity log = launch(DeviceLogActivity.class, nextStarted(a));
        RecyclerView logRows = log.findViewById(R.id.rv_deviceLog);
        // One row: the single opening this test made today.
        waitFor("the opening listed", () -> logRows.getAdapter() != null && logRows.getAdapter().getItemCount() == 1);
        box().put(lock);
        click(a, R.id.ll_deviceManager);
        EditActivity edit = launch(EditActivity.class, nextStarted(a));
        assertEquals("家门", text(edit, R.id.et_edit));
        type(edit, R.id.et_edit, "前门");
        click(edit, R.id.tv_deal);
        assertEquals("前门", ((DeviceModel) nextStarted(edit).getSerializableExtra("deviceModel")).getDeviceName());
        // lock() fetches again from the server, so the new name must have reached the server, not
        // only the returned intent.
        assertEquals("前门", lock().getDeviceName());
    }

    /** Bluetooth off: the app asks to turn it on, stays unconnected, and a tap tries again. */
    @Test
    public void mainScreenWithBluetoothOff() throws Exception {
        login(Seed.DEMO_PHONE);
        // The main screen then finds Bluetooth off when it tries to connect.
        BluetoothAdapter.getDefaultAdapter().disable();
        List<String> statuses = new ArrayList<>();
        MainActivity a = showMain(lock(), statuses).get();
        // The first intent the screen starts is the system request to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(a).getAction());
        // A later UNCONNECTED than the first CONNECTING means an attempt began and then failed.
        waitFor("the failed link", () -> statuses.lastIndexOf(UNCONNECTED) > statuses.indexOf(CONNECTING));
        assertBackgrounds(a, R.mipmap.main_unconnect_bg, R.mipmap.unconnect_circle);
        statuses.clear();
        click(a, R.id.ll_keyStatus);
        // After the tap, a fresh CONNECTING followed by UNCONNECTED shows the tap started a new
        // attempt.
        waitFor("a new attempt", () -> statuses.contains(CONNECTING) && statuses.lastIndexOf(UNCONNECTED) > statuses.indexOf(CONNECTING));
    }

    /** A lock the account may not open: the server's refusal shows and the lock stays shut. */
    @Test
    public void openRefusedByTheServer() throws Exception {
        login(Seed.DEMO_PHONE);
        DeviceModel lock = lock();
        // The lock was fetched as the demo account; the guest, now logged in, owns no locks, so
        // its open request is refused.
        login(Seed.GUEST_PHONE);
        List<String> statuses = new ArrayList<>();
        MainActivity a = showMain(lock, statuses).get();
        waitFor("the link", () -> statuses.contains(CONNECTED));
        int opened = ViseBle.getInstance().getLock(lock.getMac()).getOpenCount();
        click(a, R.id.ll_keyStatus);
        waitForToast("你没有该设备的开锁权限");
        assertEquals(0, server.openings(Seed.DEMO_LOCK_SN));
        assertEquals(opened, ViseBle.getInstance().getLock(lock.getMac()).getOpenCount());
        // The backgrounds stay in the connected state because no open took place.
        assertBackgrounds(a, R.mipmap.main_connected_bg, R.mipmap.connect_circle);
    }

    // ---- binding a lock, the BLE scan screen ----

    @Test
    public void bindALock() throws Exception {
        login(Seed.DEMO_PHONE);
        // the main screen beneath, paused, leaves the binding's link alone, however long it takes
        List<String> statuses = new ArrayList<>();
        ActivityController<MainActivity> main = showMain(lock(), statuses);
        waitFor("the main screen's link", () -> statuses.contains(CONNECTED));
        // Only paused, not stopped, so the main screen's link logic is still alive beneath the
        // binding.
        main.pause();
        BleBindingActivity a = pick("C0:4C:4B:00:00:02");
        long picked = System.currentTimeMillis();
        // 13 s outlasts the main screen's 12 s reset cycle, so a reset from it would have broken
        // the binding's link before binding.
        waitFor("13 s", 14000, () -> System.currentTimeMillis() - picked > 13000);
        type(a, R.id.et_deviceSN, "SN1000002");
        click(a, R.id.apb_binding);
        ViewPager pager = a.findViewById(R.id.vp_binding);
        // Page index 2 of the binding pager is the success page.
        waitFor("the success page", () -> pager.getCurrentItem() == 2);
        assertTrue(texts(a.fragments.get(2).getView()).contains("设备添加成功"));
        // The server now records the demo account as the SN's owner.
        assertEquals(Seed.DEMO_PHONE, server.ownerOf("SN1000002"));
        click(a, R.id.btn_addDevice);
        Intent next = nextStarted(a);
        assertStarted(next, ChangeDeviceActivity.class);
        // The binding screen finishes itself as it opens the change list.
        assertTrue(a.isFinishing());
        ChangeDeviceActivity change = launch(ChangeDeviceActivity.class, next);
        RecyclerView locks = change.findViewById(R.id.rv_deviceList);
        waitFor("the new lock listed", () -> idled(100) && locks.getAdapter() != null && locks.getAdapter().getItemCount() == 2);
    }

    /** An empty SN is refused before any request; an SN that is not the picked lock's binds nothing. */
    @Test
    public void bindingRefusesAWrongSn() throws Exception {
        login(Seed.DEMO_PHONE);
        BleBindingActivity a = pick("C0:4C:4B:00:00:02");
        click(a, R.id.apb_binding);
        // An empty SN is rejected locally with a toast.
        assertEquals("请输入设备SN码", toast());
        // No progress dialog means no request was sent.
        assertEquals(null, ShadowDialog.getLatestDialog());
        type(a, R.id.et_deviceSN, "SN1000003");
        click(a, R.id.apb_binding);
        // The request's progress dialog closing marks the server's reply.
        waitFor("the server's refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The pager stays on page 1, so binding did not advance.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_binding)).getCurrentItem());
        assertEquals(null, server.ownerOf("SN1000003"));
        assertEquals(null, server.ownerOf("SN1000002"));
    }

    @Test
    public void bleScanScreenListsTheLocks() {
        BleListActivity a = launch(BleListActivity.class);
        assertEquals("设备列表", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ListView list = a.findViewById(R.id.list_ble);
        // The scan lists the three simulated locks.
        waitFor("the scan", () -> list.getCount() == 3);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("C0:4C:4B:00:00:01"));
    }

    // ---- helpers ----

    /** The binding screen after its scan, with the lock at this address picked and connected. */
    private BleBindingActivity pick(String mac) {
        BleBindingActivity a = launch(BleBindingActivity.class);
        ListView list = a.findViewById(R.id.list_ble);
        waitFor("the scan", () -> list.getCount() == 3);
        int pos = 0;
        while (!texts(list.getAdapter().getView(pos, null, list)).contains(mac)) pos++;
        // No row view is passed; position and id are both pos.
        list.performItemClick(null, pos, pos);
        // Picking a lock moves the pager straight to the SN page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_binding)).getCurrentItem());
        ProcessButton button = a.findViewById(R.id.apb_binding);
        // Progress 100 on the binding button marks the link as done.
        waitFor("the link", () -> button.getProgress() == 100);
        View page = a.fragments.get(1).getView();  // the rows above hold tv_deviceAddr too
        // The step indicator must be no wider than the window's decor view.
        assertTrue("the step row fits the screen", a.findViewById(R.id.sv_indicator).getWidth() <= a.getWindow().getDecorView().getWidth());
        assertEquals(mac, ((TextView) page.findViewById(R.id.tv_deviceAddr)).getText().toString());
        return a;
    }

    /** The main screen for this lock, recording every status text it shows. */
    private ActivityController<MainActivity> showMain(DeviceModel lock, List<String> statuses) {
        // buildActivity runs no lifecycle yet, so the watcher can be attached between create and
        // start.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, with(lock));
        LAUNCHED.add(c);
        ((TextView) c.create().get().findViewById(R.id.tv_status)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every change is appended, repeats included, so the tests can count and order the
                // texts.
                statuses.add(s.toString());
            }
        });
        // Status texts set during create come before the watcher and are missed; everything from
        // start on is recorded.
        return c.start().postCreate(null).resume().visible();
    }

    private static Intent with(DeviceModel lock) {
        // "deviceModel" is the extra key the lock screens read their lock from.
        return new Intent().putExtra("deviceModel", lock);
    }

    private static void assertBackgrounds(Activity a, int bg, int circle) {
        // getCreatedFromResId names the drawable resource each background was inflated from.
        assertEquals(bg, shadowOf(a.findViewById(R.id.fl_bg).getBackground()).getCreatedFromResId());
        assertEquals(circle, shadowOf(a.findViewById(R.id.ll_keyStatus).getBackground()).getCreatedFromResId());
    }

    /** The logged-in account's first lock, as the server lists it. */
    private DeviceModel lock() throws Exception {
        // Sends the token that login stored, with no body.
        JsonObject reply = api("device/list", String.valueOf(SharedPreferencesUtils.get("accessToken", "")), null);
        // Takes the first entry of data; an account without locks has none to take, so this is
        // only for accounts that own one.
        return new Gson().fromJson(reply.getAsJsonArray("data").get(0), DeviceModel.class);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // field must be declared there.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
