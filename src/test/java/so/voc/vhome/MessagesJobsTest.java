package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vise.baseble.sim.LockRegistry;
import com.vise.baseble.sim.SimulatedLock;

import org.joda.time.LocalDate;
import org.junit.Test;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import so.voc.vhome.activity.DeviceLogActivity;
import so.voc.vhome.activity.MsgNotifyActivity;
import so.voc.vhome.activity.UserDataActivity;
import so.voc.vhome.ble.data.BleData;
import so.voc.vhome.server.Seed;
import so.voc.vhome.util.HexUtils;
import so.voc.vhome.util.SharedPreferencesUtils;

/** Messages and the device log by day; the user data screen. */
public class MessagesJobsTest extends AppTestCase {
    private static final String OPENED = "演示用户 用手机蓝牙打开了 家门";

    @Test
    public void messagesByDay() throws IOException {
        login(Seed.DEMO_PHONE);
        open(Seed.DEMO_LOCK_SN);
        MsgNotifyActivity activity = launch(MsgNotifyActivity.class);
        assertEquals("消息通知", text(activity, R.id.tv_title));
        // the calendar reports today: today's opening is listed with its lock and time
        String rows = rows(activity, 1);
        assertTrue(rows, rows.contains(OPENED) && rows.contains("家门\n" + LocalDate.now() + " "));
        // another day, picked in the calendar: nothing was opened then
        pickDay(activity, otherDay());
        rows(activity, 0);
        pickDay(activity, LocalDate.now().getDayOfMonth());
        rows(activity, 1);
    }

    @Test
    public void deviceLogByDay() throws IOException {
        login(Seed.DEMO_PHONE);
        // a second lock, opened too: not in the first one's log
        server.bind(Seed.DEMO_PHONE, "SN1000002", "客厅");
        open("SN1000002");
        SharedPreferencesUtils.put("deviceId", open(Seed.DEMO_LOCK_SN));
        DeviceLogActivity activity = launch(DeviceLogActivity.class);
        assertEquals("设备日志", text(activity, R.id.tv_title));
        assertTrue(rows(activity, 1).contains(OPENED));
        pickDay(activity, otherDay());
        rows(activity, 0);
    }

    @Test
    public void userDataScreen() {
        UserDataActivity activity = launch(UserDataActivity.class);
        assertEquals("用户资料", text(activity, R.id.tv_title));
        // the photo row opens the photo pop-up; its cancel row closes it
        click(activity, R.id.ll_userPhoto);
        PopupWindow pop = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertTrue(pop.isShowing());
        assertTrue(pop.getContentView().findViewById(R.id.ll_cancel).performClick());
        assertFalse(pop.isShowing());
        // a valid address starts the 60 s countdown on the button, which then comes back
        type(activity, R.id.et_email, "demo@vhome.example");
        click(activity, R.id.btn_verifyCode);
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = activity.findViewById(R.id.btn_verifyCode);
        assertTrue(button.getText().toString(), button.getText().toString().matches("(60|59) 秒"));
        assertFalse(button.isClickable());
        assertNull(toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    // ---- helpers ----

    /**
     * Opens the account's lock as MainVM does, with the lock stand-in: its roll code to the server, the
     * server's command to the lock, the lock's end frame back; the server records it as a message.
     */
    private String open(String sn) throws IOException {
        SimulatedLock lock = new SimulatedLock(LockRegistry.bySn(sn));
        String access = String.valueOf(SharedPreferencesUtils.get("accessToken", ""));
        String deviceId = null;
        for (JsonElement d : api("device/list", access, null).getAsJsonArray("data"))
            if (d.getAsJsonObject().get("mac").getAsString().equals(lock.info.macHex())) deviceId = d.getAsJsonObject().get("id").getAsString();
        byte[] roll = lock.receive(new BleData().getRollCode()).get(0);
        JsonObject directive = api("bluelock/execute", access, new Gson().toJson(Map.of("deviceId", deviceId, "command", "OPEN_WITH_DEVICE",
                "directive", HexUtils.bytesToHexString(roll)))).getAsJsonObject("data");
        byte[] end = lock.receive(HexUtils.hexStr2Bytes(directive.get("result").getAsString())).get(0);
        assertEquals("开锁成功", api("bluelock/result", access, new Gson().toJson(Map.of("directiveId", directive.get("directiveId").getAsString(),
                "result", HexUtils.bytesToHexString(end)))).get("content").getAsString());
        return deviceId;
    }

    /** Waits until the day's list shows n rows; returns their texts. */
    private static String rows(Activity activity, int n) {
        RecyclerView rv = activity.findViewById(R.id.rv_deviceLog);
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
        return texts(rv);
    }

    private static int otherDay() {
        return LocalDate.now().getDayOfMonth() == 1 ? 2 : 1;
    }

    /** Taps the day's cell in the calendar's month grid. */
    private static void pickDay(Activity activity, int day) {
        View cell = find(activity.findViewById(R.id.nc_calendar), day);
        assertNotNull("day " + day, cell);
        assertTrue(cell.performClick());
    }

    private static View find(View view, int day) {
        if (Integer.valueOf(day).equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }
}
