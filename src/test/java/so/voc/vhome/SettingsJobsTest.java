/*
 * Robolectric tests that drive the account and device settings screens through their real views
 * while a local server answers the app's requests. Each test checks the outcome in three places:
 * what the screens show, what the server now stores, and what the app kept in
 * SharedPreferencesUtils or its local device store. Every test except the about and web page tests
 * first logs in through the inherited login helper. Screens are not chained automatically: a test
 * reads the intent a screen started and launches the target itself, and startActivityForResult
 * results are handed back with receiveResult. Server work finishes later, so outcomes are awaited
 * with waitFor or waitForToast instead of asserted at once.
 */
package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.activity.AboutUsActivity;
import so.voc.vhome.activity.BindingEmailActivity;
import so.voc.vhome.activity.BleBindingActivity;
import so.voc.vhome.activity.DeviceInfoActivity;
import so.voc.vhome.activity.DeviceManageActivity;
import so.voc.vhome.activity.EditActivity;
import so.voc.vhome.activity.LoginActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.ModifyPhoneActivity;
import so.voc.vhome.activity.ModifyPwdActivity;
import so.voc.vhome.activity.SecuritySettingActivity;
import so.voc.vhome.activity.UserInfoActivity;
import so.voc.vhome.activity.WebActivity;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.server.Seed;
import so.voc.vhome.util.SharedPreferencesUtils;

import com.renredex.imagepicker.ImagePickerActivity;

/** Device management, device info and rename; user info, phone, password, e-mail, security, about, web. */
public class SettingsJobsTest extends AppTestCase {
    // ---- device management, device info, rename ----

    @Test
    public void deviceInfo() throws Exception {
        // The demo account starts with one bound lock, so the list must show exactly one row.
        // Tapping that row asks for a result with request code 1, and that result is delivered
        // back after the unbind.
        login(Seed.DEMO_PHONE);
        DeviceManageActivity manage = openManage(1);
        // The header action leads to BLE binding.
        click(manage, R.id.iv_deal);
        assertStarted(nextStarted(manage), BleBindingActivity.class);
        ShadowActivity.IntentForResult req = tapItem(manage, 0);
        assertEquals(1, req.requestCode);
        DeviceInfoActivity info = launch(DeviceInfoActivity.class, req.intent);
        String shown = texts(info.getWindow().getDecorView());
        // The message argument puts all visible text into the failure report. The lock's address
        // appears in colon-separated form.
        assertTrue(shown, shown.contains("家门") && shown.contains("C0:4C:4B:00:00:01"));
        assertFalse(text(info, R.id.tv_deviceName).isEmpty() || text(info, R.id.tv_deviceAddTime).isEmpty());
        click(info, R.id.btn_delDevice);
        // The unbind is awaited through the screen finishing. Its RESULT_OK and the server no
        // longer reporting an owner confirm that the lock was released.
        waitFor("unbound", info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertNull(server.ownerOf(Seed.DEMO_LOCK_SN));
        // Hands the info screen's result back as the framework would. After a second of looper
        // time, the list must show its empty view and the local store must hold no devices.
        shadowOf(manage).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("empty list", () -> manage.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, box().count());
    }

    @Test
    public void renameLockFromDeviceInfo() throws Exception {
        // The token is kept so the server's device list can be queried directly later.
        String token = login(Seed.DEMO_PHONE);
        // another lock is the current one: the lock shown is renamed, not it
        String back = server.bind(Seed.DEMO_PHONE, "SN1000002", "后门");
        // Making the second lock the current one checks that renaming follows the lock opened from
        // the list, not the stored deviceId.
        SharedPreferencesUtils.put("deviceId", back);
        DeviceManageActivity manage = openManage(2);
        // Row 0 is the seed lock, so the editor opens prefilled with its current name.
        DeviceInfoActivity info = launch(DeviceInfoActivity.class, tapItem(manage, 0).intent);
        click(info, R.id.ll_deviceRemark);
        EditActivity edit = launch(EditActivity.class, nextStarted(info));
        assertEquals("家门", ((TextView) edit.findViewById(R.id.et_edit)).getText().toString());
        type(edit, R.id.et_edit, "前门");
        click(edit, R.id.tv_deal);
        // Saving a name starts MainActivity instead of returning a result. The new name is checked
        // in three places: the server's list in its order, the local store (order not fixed, so
        // membership and size are checked), and the main screen built from that intent.
        Intent main = nextStarted(edit);
        assertStarted(main, MainActivity.class);
        assertEquals("[前门, 后门]", deviceNames(token).toString());
        List<String> stored = new ArrayList<>();
        for (DeviceModel d : box().getAll()) stored.add(d.getDeviceName());
        assertTrue(stored.toString(), stored.contains("前门") && stored.contains("后门") && stored.size() == 2);
        MainActivity screen = launch(MainActivity.class, main);
        assertEquals("前门", ((TextView) screen.findViewById(R.id.tv_deviceName)).getText().toString());
    }

    /**
     * A DeviceModel built here with id 999, which the server does not know, shows how the info and
     * edit screens react to server refusals.
     */
    @Test
    public void deviceEditsRefusedKeepTheScreen() throws Exception {
        login(Seed.DEMO_PHONE);
        DeviceModel gone = new DeviceModel();
        gone.setId("999");
        gone.setMac("C04C4B000002");
        gone.setDeviceName("旧锁");
        Intent intent = new Intent().putExtra("deviceModel", gone);
        // unbinding a lock the server no longer has: its message, the info screen stays
        DeviceInfoActivity info = launch(DeviceInfoActivity.class, intent);
        // The refusal message arrives later, so it is awaited; the screen staying open is what
        // distinguishes this from the successful unbind.
        click(info, R.id.btn_delDevice);
        waitForToast("设备不存在");
        assertFalse(info.isFinishing());
        // renaming: an empty name is refused; the server's refusal keeps the editor open
        click(info, R.id.ll_deviceRemark);
        EditActivity edit = launch(EditActivity.class, nextStarted(info));
        // An empty name is caught on the device with no request, so the toast is read at once. The
        // next, non-empty name goes to the server, which answers with its refusal message.
        type(edit, R.id.et_edit, "");
        click(edit, R.id.tv_deal);
        assertEquals("请输入内容", toast());
        type(edit, R.id.et_edit, "新锁");
        click(edit, R.id.tv_deal);
        waitForToast("只有管理员可以修改该设备");
        // No MainActivity start may follow a refused rename.
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    // ---- user info ----

    @Test
    public void userInfo() throws Exception {
        // Walks the profile screen: nickname editing through a result, the photo pop-up's large
        // view, and a gallery pick that uploads a JPEG and updates both the server and the screen.
        String token = login(Seed.DEMO_PHONE);
        UserInfoActivity user = launch(UserInfoActivity.class);
        String shown = texts(user.getWindow().getDecorView());
        // The seeded profile has a nickname and a phone but no e-mail, so the e-mail row shows its
        // unbound label.
        assertTrue(shown, shown.contains("演示用户") && shown.contains(Seed.DEMO_PHONE) && shown.contains("去绑定"));
        // nickname: edited, saved on the server, shown on return
        assertTrue(((View) user.findViewById(R.id.tv_nickName).getParent()).performClick());
        ShadowActivity.IntentForResult req = forResult(user);
        EditActivity edit = launch(EditActivity.class, req.intent);
        type(edit, R.id.et_edit, "小明");
        click(edit, R.id.tv_deal);
        waitFor("saved", edit::isFinishing);
        assertEquals("小明", self(token).get("name").getAsString());
        // The editor's own result code and data are passed back unchanged, so the profile shows
        // exactly what the editor returned.
        shadowOf(user).receiveResult(req.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小明", ((TextView) user.findViewById(R.id.tv_nickName)).getText().toString());
        // the photo pop-up: view it large
        click(user, R.id.ll_userPhoto);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Choosing the large view must close the pop-up and open a dialog. That dialog is
        // dismissed before the next pop-up is opened.
        assertTrue(pop.getContentView().findViewById(R.id.ll_seeBig).performClick());
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertFalse(pop.isShowing());
        zoom.dismiss();
        // ... or pick a picture from the gallery: uploaded, then shown
        ImageView icon = user.findViewById(R.id.civ_userIcon);
        // The old drawable is kept for an identity comparison: a different drawable object after
        // the upload means the icon was reloaded.
        Drawable before = icon.getDrawable();
        click(user, R.id.ll_userPhoto);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.ll_choosePhoto).performClick());
        ImagePickerActivity picker = launch(ImagePickerActivity.class, nextStarted(user));
        // Item 1 of the picker's source dialog is the gallery, as the GET_CONTENT action of the
        // intent it starts confirms. The test answers that request with the file URI of the JPEG
        // written by picture().
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = forResult(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The upload finishes later; its sign is the headIcon preference becoming non-empty. That
        // URL must equal the one the server stores.
        waitFor("head icon", () -> !"".equals(SharedPreferencesUtils.get("headIcon", "")));
        String url = String.valueOf(SharedPreferencesUtils.get("headIcon", ""));
        assertEquals(self(token).get("headIcon").getAsString(), url);
        // The URL is actually fetched. Status 200 and first bytes FF D8, the JPEG start-of-image
        // marker, prove the server holds a real JPEG and not just a name.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = served.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            assertTrue(served.getResponseCode() == 200 && jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
        }
        // Uploading a photo must leave the nickname set earlier untouched.
        assertEquals("小明", self(token).get("name").getAsString());
        waitFor("the new head icon shown", () -> icon.getDrawable() != before);
        // viewed large now: the new picture
        click(user, R.id.ll_userPhoto);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_seeBig).performClick());
        // The large-view dialog's content holds the ImageView as its first child. The picture
        // loads later, so the test waits for a drawable to appear.
        ImageView large = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the new picture large", () -> large.getDrawable() != null);
    }

    // ---- change phone ----

    @Test
    public void changePhone() throws Exception {
        // The server issues a code for the new number, which the test reads through
        // server.lastCode and types in. Success sends the user to log in again.
        login(Seed.DEMO_PHONE);
        ModifyPhoneActivity phone = launch(ModifyPhoneActivity.class);
        type(phone, R.id.et_phone, "13700000000");
        click(phone, R.id.btn_verifyCode);
        waitFor("code", () -> server.lastCode("13700000000") != null);
        // During the countdown, the code button's label ends with the seconds suffix.
        assertTrue(text(phone, R.id.btn_verifyCode).endsWith("秒"));
        type(phone, R.id.et_verifyCode, server.lastCode("13700000000"));
        click(phone, R.id.btn_modifyPhone);
        assertStarted(nextStarted(phone), LoginActivity.class);
        // The seed lock's owner now reports the new number, and the old password logs in with it,
        // so the account moved to the new number and kept its password.
        assertEquals("13700000000", server.ownerOf(Seed.DEMO_LOCK_SN));
        assertStarted(appLogin("13700000000", Seed.DEMO_PASSWORD), MainActivity.class);
    }

    @Test
    public void changePhoneChecks() throws Exception {
        // Checks run in order. Without a number, both buttons stop at the same local message; with
        // a number but no code, the save stops at the code message. Only then are the server's
        // refusals tried.
        login(Seed.DEMO_PHONE);
        ModifyPhoneActivity phone = launch(ModifyPhoneActivity.class);
        click(phone, R.id.btn_verifyCode);
        assertEquals("请输入新手机号", toast());
        click(phone, R.id.btn_modifyPhone);
        assertEquals("请输入新手机号", toast());
        type(phone, R.id.et_phone, Seed.GUEST_PHONE);
        click(phone, R.id.btn_modifyPhone);
        assertEquals("请输入验证码", toast());
        // a number already registered: the server's message, the countdown ends
        click(phone, R.id.btn_verifyCode);
        // The guest number is already registered, so the server refuses the code request and the
        // button label returns to its initial text.
        waitForToast("该手机号已注册");
        assertEquals("获取验证码", text(phone, R.id.btn_verifyCode));
        // a wrong code: the server's message, the number stays
        type(phone, R.id.et_phone, "13700000000");
        // A code the server never sent is refused; the screen stays open and the lock's owner is
        // still the demo number.
        type(phone, R.id.et_verifyCode, "000000");
        click(phone, R.id.btn_modifyPhone);
        waitForToast("验证码错误");
        assertFalse(phone.isFinishing());
        assertEquals(Seed.DEMO_PHONE, server.ownerOf(Seed.DEMO_LOCK_SN));
    }

    // ---- change password, bind e-mail ----

    @Test
    public void changePassword() throws Exception {
        // Success leads back to login, and the new password must then open the main screen.
        login(Seed.DEMO_PHONE);
        ModifyPwdActivity pwd = launch(ModifyPwdActivity.class);
        fillPwd(pwd, Seed.DEMO_PASSWORD, "654321", "654321");
        assertStarted(nextStarted(pwd), LoginActivity.class);
        assertStarted(appLogin(Seed.DEMO_PHONE, "654321"), MainActivity.class);
    }

    @Test
    public void changePasswordChecks() throws Exception {
        // fillPwd fills all three fields each time, so each step shows which single empty or
        // mismatched field the screen catches, in the order old, new, confirmation, match.
        login(Seed.DEMO_PHONE);
        ModifyPwdActivity pwd = launch(ModifyPwdActivity.class);
        fillPwd(pwd, "", "654321", "654321");
        assertEquals("请输入原密码", toast());
        fillPwd(pwd, Seed.DEMO_PASSWORD, "", "654321");
        assertEquals("请输入新密码", toast());
        fillPwd(pwd, Seed.DEMO_PASSWORD, "654321", "");
        assertEquals("请再次输入新密码", toast());
        fillPwd(pwd, Seed.DEMO_PASSWORD, "654321", "654322");
        assertEquals("两次输入的密码不一致", toast());
        // a wrong old password: the server's message, the old password still logs in
        fillPwd(pwd, "111111", "654321", "654321");
        waitForToast("原密码错误");
        assertFalse(pwd.isFinishing());
        // The login call with the seed password still answering SUCCESS shows that the refused
        // change left the password as it was.
        assertEquals("SUCCESS", api("user/login", null, "username=" + Seed.DEMO_PHONE + "&password=" + Seed.DEMO_PASSWORD).get("type").getAsString());
    }

    @Test
    public void bindEmail() throws Exception {
        // The code is read from the server for this address. Success starts the profile screen,
        // which must show the bound address.
        login(Seed.DEMO_PHONE);
        BindingEmailActivity mail = launch(BindingEmailActivity.class);
        type(mail, R.id.et_email, "demo@vhome.test");
        click(mail, R.id.btn_verifyCode);
        waitFor("code", () -> server.lastCode("demo@vhome.test") != null);
        type(mail, R.id.et_verifyCode, server.lastCode("demo@vhome.test"));
        click(mail, R.id.btn_setEmail);
        Intent next = nextStarted(mail);
        assertStarted(next, UserInfoActivity.class);
        UserInfoActivity user = launch(UserInfoActivity.class, next);
        assertEquals("demo@vhome.test", ((TextView) user.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void bindEmailChecks() throws Exception {
        // Before any request is made, an empty address is rejected by both buttons, and a valid
        // address without a code is rejected by the save button.
        login(Seed.DEMO_PHONE);
        BindingEmailActivity mail = launch(BindingEmailActivity.class);
        click(mail, R.id.btn_verifyCode);
        assertEquals("请输入正确的邮箱", toast());
        click(mail, R.id.btn_setEmail);
        assertEquals("请输入正确的邮箱", toast());
        type(mail, R.id.et_email, "demo@vhome.test");
        click(mail, R.id.btn_setEmail);
        assertEquals("请输入验证码", toast());
        // a malformed address: the server's message, the countdown ends
        type(mail, R.id.et_email, "demo");
        click(mail, R.id.btn_verifyCode);
        // "demo" gets past the local check, so the address reaches the server, whose format
        // refusal ends the countdown.
        waitForToast("邮箱格式不正确");
        assertEquals("获取验证码", text(mail, R.id.btn_verifyCode));
        // the server failing: the countdown ends
        type(mail, R.id.et_email, "demo@vhome.test");
        // Setting server.failing to this path makes the code endpoint fail, and the button must
        // still return to its initial label. It is cleared right after, so the wrong-code step
        // below reaches a working endpoint.
        server.failing = "/api/email/code";
        click(mail, R.id.btn_verifyCode);
        waitFor("the countdown's end", () -> text(mail, R.id.btn_verifyCode).equals("获取验证码"));
        server.failing = null;
        // a wrong code: the server's message, not bound
        type(mail, R.id.et_email, "demo@vhome.test");
        type(mail, R.id.et_verifyCode, "000000");
        click(mail, R.id.btn_setEmail);
        waitForToast("验证码错误");
        assertFalse(mail.isFinishing());
        // With no successful bind, no email preference was written, so the default "" comes back.
        assertEquals("", SharedPreferencesUtils.get("email", ""));
    }

    // ---- security settings, about us, web page ----

    @Test
    public void securitySettings() throws Exception {
        // Quitting must clear the stored access token and also end the session on the server. The
        // "?" default tells a missing key apart from one reset to empty.
        String token = login(Seed.DEMO_PHONE);
        SecuritySettingActivity settings = launch(SecuritySettingActivity.class);
        click(settings, R.id.ll_aboutUs);
        assertStarted(nextStarted(settings), AboutUsActivity.class);
        click(settings, R.id.btn_quit);
        assertStarted(nextStarted(settings), LoginActivity.class);
        assertEquals("", SharedPreferencesUtils.get("accessToken", "?"));
        // The old token is polled until user/self answers UNAUTHORIZED.
        waitFor("server log-out", () -> "UNAUTHORIZED".equals(selfType(token)));
    }

    @Test
    public void aboutUs() {
        // Needs no login. It checks the version label, the website link handed to WebActivity as
        // title and url extras, the service number as a dial intent, and that the close button
        // finishes the screen.
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("当前版本：1.0.0", text(about, R.id.tv_version));
        click(about, R.id.ll_website);
        Intent web = nextStarted(about);
        assertStarted(web, WebActivity.class);
        assertEquals("官方网站", web.getStringExtra("title"));
        assertEquals("https://www.vhome.example/", web.getStringExtra("url"));
        click(about, R.id.ll_servicePhone);
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(about, R.id.iv_close);
        assertTrue(about.isFinishing());
    }

    @Test
    public void webPage() {
        // The page is a file on the local server. The shadow WebView records the last URL it was
        // asked to load, which must be the url extra as given.
        Intent intent = new Intent().putExtra("title", "官方网站").putExtra("url", server.baseUrl() + "/files/lock.png");
        WebActivity web = launch(WebActivity.class, intent);
        assertEquals("官方网站", text(web, R.id.tv_title));
        assertEquals(server.baseUrl() + "/files/lock.png", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- helpers ----

    private String selfType(String token) {
        // An IOException becomes an AssertionError, so callers need no throws clause and a network
        // failure fails the test.
        try {
            return api("user/self", token, null).get("type").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Names come in the order the server's device/list returns them, which the rename test
     * compares against a fixed list.
     */
    private List<String> deviceNames(String token) throws IOException {
        List<String> names = new ArrayList<>();
        for (JsonElement e : api("device/list", token, null).getAsJsonArray("data"))
            names.add(e.getAsJsonObject().get("deviceName").getAsString());
        return names;
    }

    /** Opens device management and waits out its one-second delay until n locks are listed. */
    private static DeviceManageActivity openManage(int n) {
        // The list loads after a one-second delay, so the main looper is advanced first. The
        // adapter may still be absent, hence the null check in the wait.
        DeviceManageActivity manage = launch(DeviceManageActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = manage.findViewById(R.id.rv_deviceList);
        waitFor(n + " locks", () -> rv.getAdapter() != null && rv.getChildCount() == n);
        return manage;
    }

    /** Taps a row of the device list; returns the screen it opens for a result. */
    private static ShadowActivity.IntentForResult tapItem(Activity activity, int position) {
        // Reads the result request rather than a plain start, because the management screen opens
        // device info for a result.
        tapRow(activity.findViewById(R.id.rv_deviceList), position);
        return forResult(activity);
    }

    /** The screen last started for a result (also taken off the started list). */
    private static ShadowActivity.IntentForResult forResult(Activity activity) {
        // A start for a result is also recorded among plain starts, so that entry is dropped too;
        // otherwise the next nextStarted call would return this same screen again.
        waitFor("a screen for a result", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The fields are typed in order and the save button is tapped last, so each call is one
     * complete attempt.
     */
    private static void fillPwd(Activity a, String old, String pwd, String confirm) {
        type(a, R.id.et_oldPwd, old);
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_confirmPwd, confirm);
        click(a, R.id.btn_setPwd);
    }

    /** A real JPEG picture in the app's files. */
    private static File picture() throws IOException {
        // The file name is fixed, so each call overwrites the previous picture. A 64×48
        // single-colour bitmap compressed as JPEG at quality 90 gives a small file with real JPEG
        // headers.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
