/*
 * Robolectric job tests of the account flows against the loopback server from AppTestCase: launch
 * routing from the splash screen, the guide pages, logging in and its refusals, registering, and
 * resetting the password. Each test drives screens through the base class's helpers (launch, type,
 * click, waitFor) and asserts which activity is started next. It checks what a screen saved by
 * reading stored preferences and the ObjectBox device box. Server-side state comes from the Seed
 * accounts and from server controls such as failing and lastCode.
 */
package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import so.voc.vhome.activity.ChangeDeviceActivity;
import so.voc.vhome.activity.GudiePageActivity;
import so.voc.vhome.activity.LoginActivity;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.NoDeviceActivity;
import so.voc.vhome.activity.SetPwdActivity;
import so.voc.vhome.activity.SplashActivity;
import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.server.Seed;
import so.voc.vhome.util.SharedPreferencesUtils;

/** Launch routing, the guide pages, logging in, registering and resetting the password. */
public class AccountJobsTest extends AppTestCase {

    /**
     * Reads a stored preference with "" as the default, so an unset key compares equal to "".
     */
    private static Object pref(String key) {
        return SharedPreferencesUtils.get(key, "");
    }

    /** Where a fresh splash routes at once (no fade). */
    private static Intent splashRoute() {
        // setup runs the splash through resume; asserting isFinishing right away checks that it
        // routed without waiting for a delay.
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Builds an unsaved DeviceModel with only an id and a name, enough for the splash to look up
     * the chosen lock by id.
     */
    private static DeviceModel lock(String id, String name) {
        DeviceModel d = new DeviceModel();
        d.setId(id);
        d.setName(name);
        return d;
    }

    private static String button(Activity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    // ---- launch routing ----

    @Test
    public void launchRouting() {
        SplashActivity splash = launch(SplashActivity.class);  // first launch: the guide after the fade
        // Advancing the looper clock 2 s lets the delayed start after the fade run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(shadowOf(splash).getNextStartedActivity(), GudiePageActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchRoutingBranches() {
        // Preferences accumulate, so each step adds one stored value and reruns the splash: no
        // token leads to login; a token with an empty box, even with a chosen id, leads to the
        // no-device screen; stored locks without a matching chosen id lead to the lock chooser; a
        // matching id leads to the main screen.
        SharedPreferencesUtils.put("ISFIRST", true);
        assertStarted(splashRoute(), LoginActivity.class);
        SharedPreferencesUtils.put("accessToken", "t");
        assertStarted(splashRoute(), NoDeviceActivity.class);
        SharedPreferencesUtils.put("deviceId", "gone");
        assertStarted(splashRoute(), NoDeviceActivity.class);
        box().put(lock("d1", "前门"), lock("d2", "后门"));
        assertStarted(splashRoute(), ChangeDeviceActivity.class);  // chosen lock not stored
        SharedPreferencesUtils.put("deviceId", "");
        assertStarted(splashRoute(), ChangeDeviceActivity.class);  // none chosen
        SharedPreferencesUtils.put("deviceId", "d2");
        Intent main = splashRoute();
        assertStarted(main, MainActivity.class);
        // The extra carries the lock stored under d2, shown by its name.
        assertEquals("后门", ((DeviceModel) main.getSerializableExtra("deviceModel")).getName());
    }

    // ---- guide ----

    @Test
    public void guidePages() {
        GudiePageActivity guide = launch(GudiePageActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        LinearLayout dots = guide.findViewById(R.id.ll_point);
        View use = guide.findViewById(R.id.btn_use);
        // Three pages, with one indicator dot each.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                // getCreatedFromResId tells which mipmap each dot shows; only the dot of the
                // current page uses point_current.
                int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
                assertEquals("dot " + i + " on page " + page, i == page ? R.mipmap.point_current : R.mipmap.point_other, res);
            }
            assertEquals(page == 2, use.getVisibility() == View.VISIBLE);
        }
        // Going back from the last page hides the use button again.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, use.getVisibility());
        pager.setCurrentItem(2);
        click(guide, R.id.btn_use);
        // After the guide, the stored first-launch state makes the splash skip it.
        assertStarted(nextStarted(guide), LoginActivity.class);
        assertTrue(guide.isFinishing());
        // not shown again: the next start goes to login
        assertStarted(splashRoute(), LoginActivity.class);
    }

    // ---- log in ----

    @Test
    public void logIn() {
        // The demo account has one lock, so logging in opens the main screen with that lock as the
        // extra.
        Intent main = appLogin(Seed.DEMO_PHONE, Seed.DEMO_PASSWORD);
        assertStarted(main, MainActivity.class);
        assertEquals("家门", ((DeviceModel) main.getSerializableExtra("deviceModel")).getName());
        assertFalse(pref("accessToken").toString().isEmpty());
        assertFalse(pref("refreshToken").toString().isEmpty());
        assertEquals(Seed.DEMO_PHONE, pref("account"));
        assertEquals("演示用户", pref("name"));
        assertEquals("no e-mail bound", "", pref("email"));
        // The box holds exactly the account's one lock after login.
        assertEquals(1, box().count());
        assertEquals("家门", box().getAll().get(0).getName());
        // The push registration id is read once, and waitFor polls the server until that id is
        // bound to the phone.
        String pushId = JPushInterface.getRegistrationID(BaseApplication.getContext());
        waitFor("push id bound", () -> pushId.equals(server.pushIdOf(Seed.DEMO_PHONE)));
    }

    @Test
    public void logInRefusals() {
        LoginActivity login = launch(LoginActivity.class);
        // An empty account fails locally with an immediate toast, so toast() is read without
        // waiting; the wrong password needs the server's answer, hence waitForToast.
        click(login, R.id.btn_login);
        assertEquals("请输入账号", toast());
        type(login, R.id.xdt_account, Seed.DEMO_PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.xdt_pwd, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login stores no token.
        assertEquals("", pref("accessToken"));
        // the account's data failing after the login: the loading closes, the screen stays
        server.failing = "/api/user/self";
        type(login, R.id.xdt_pwd, Seed.DEMO_PASSWORD);
        click(login, R.id.btn_login);
        // The latest dialog is the loading shown during login; it must close even though no screen
        // opens.
        waitFor("the loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInWithoutLocksOpensNoLockScreen() {
        assertStarted(appLogin(Seed.DEMO_PHONE, Seed.DEMO_PASSWORD), MainActivity.class);
        // A chosen lock id left from the previous account; logging in as the guest must clear it.
        SharedPreferencesUtils.put("deviceId", "x");
        assertStarted(appLogin(Seed.GUEST_PHONE, Seed.GUEST_PASSWORD), NoDeviceActivity.class);
        assertEquals("the demo's lock is dropped", 0, box().count());
        assertEquals("", pref("deviceId"));
        assertEquals(Seed.GUEST_PHONE, pref("account"));
    }

    // ---- register and reset password ----

    private static SetPwdActivity setPwd(String type) {
        // The type extra chooses the screen's mode, register or forget, which sets the button
        // text.
        return launch(SetPwdActivity.class, new Intent().putExtra("type", type));
    }

    private void askCode(SetPwdActivity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_verifyCode);
        // Waits for the server's success toast, so the code has been issued before a test reads it
        // with lastCode.
        waitForToast("验证码已发送");
    }

    private void fill(SetPwdActivity a, String code, String pwd, String confirm) {
        type(a, R.id.et_verifyCode, code);
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_confirm, confirm);
    }

    @Test
    public void register() {
        SetPwdActivity a = setPwd("register");
        assertEquals("注册账号", button(a, R.id.btn_setPwd));
        String phone = "13700000007";
        askCode(a, phone);
        // Right after the code is sent the countdown shows 60 or 59; both are accepted because a
        // second may tick while waiting for the toast.
        assertTrue(button(a, R.id.btn_verifyCode), button(a, R.id.btn_verifyCode).matches("(60|59) 秒"));
        // After 10 s of looper time it reads 50 or 49; 51 s more, 61 s in all, ends the countdown
        // and restores the button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(button(a, R.id.btn_verifyCode), button(a, R.id.btn_verifyCode).matches("(50|49) 秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("获取验证码", button(a, R.id.btn_verifyCode));
        fill(a, server.lastCode(phone), "abc123", "abc123");
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        click(a, R.id.btn_setPwd);
        assertStarted(nextStarted(a), LoginActivity.class);
        assertEquals("注册成功", toast());
        // The new account logs in with no locks, so it lands on the no-device screen.
        assertStarted(appLogin(phone, "abc123"), NoDeviceActivity.class);
    }

    @Test
    public void resetPassword() {
        SetPwdActivity a = setPwd("forget");
        assertEquals("完成设置", button(a, R.id.btn_setPwd));
        // Reset mode hides ll_auxiliary, and the submission below succeeds without ticking
        // cb_agree, unlike registering.
        assertEquals(View.GONE, a.findViewById(R.id.ll_auxiliary).getVisibility());
        askCode(a, Seed.DEMO_PHONE);
        fill(a, server.lastCode(Seed.DEMO_PHONE), "newpw9", "newpw9");
        click(a, R.id.btn_setPwd);
        assertStarted(nextStarted(a), LoginActivity.class);
        assertEquals("密码已重置", toast());
        // The new password works, and the demo still has its lock, so login opens the main screen.
        assertStarted(appLogin(Seed.DEMO_PHONE, "newpw9"), MainActivity.class);
    }

    @Test
    public void registerAndResetChecks() {
        SetPwdActivity a = setPwd("register");
        // An invalid number is refused locally: an immediate toast and no countdown.
        type(a, R.id.et_phone, "1234");
        click(a, R.id.btn_verifyCode);
        assertEquals("请输入正确的手机号", toast());
        assertEquals("no countdown", "获取验证码", button(a, R.id.btn_verifyCode));
        type(a, R.id.et_phone, Seed.GUEST_PHONE);
        click(a, R.id.btn_verifyCode);
        // The guest phone is already registered; the server refuses it and the countdown stops.
        waitForToast("该手机号已注册");
        assertEquals("countdown ends on failure", "获取验证码", button(a, R.id.btn_verifyCode));
        String phone = "13700000008";
        askCode(a, phone);
        // Each row is code, password, confirmation and the expected toast. The rows fail in turn
        // on the code, the password, the six-character minimum, the match and the agreement; the
        // box stays unticked throughout, so the last row fails only on it.
        String[][] forms = {{"", "abc123", "abc123", "请输入验证码"}, {"1", "", "", "请输入密码"},
                {"1", "abc12", "abc12", "请输入至少六位密码"}, {"1", "abc123", "abc124", "两次输入的密码不一致"},
                {"1", "abc123", "abc123", "请阅读并同意用户协议"}};
        for (String[] f : forms) {
            fill(a, f[0], f[1], f[2]);
            click(a, R.id.btn_setPwd);
            assertEquals(f[3], toast());
        }
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        // Picks a six-digit code that surely differs from the issued one, so the server reports a
        // wrong code.
        fill(a, "000000".equals(server.lastCode(phone)) ? "000001" : "000000", "abc123", "abc123");
        click(a, R.id.btn_setPwd);
        waitForToast("验证码错误");
        assertNull(shadowOf(a).getNextStartedActivity());
        // reset: an unknown phone gets the server's refusal
        SetPwdActivity reset = setPwd("forget");
        // Reset asks for a code for a phone no account uses, and the server refuses it.
        type(reset, R.id.et_phone, "13700000009");
        click(reset, R.id.btn_verifyCode);
        waitForToast("该手机号未注册");
    }
}
