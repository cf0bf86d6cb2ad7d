package so.voc.vhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.objectbox.Box;
import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.activity.LoginActivity;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.server.VHomeServer;
import so.voc.vhome.util.SharedPreferencesUtils;

/**
 * Base of the job tests: the server replacement on loopback (seeded anew for each test), empty
 * preferences, Bluetooth on, and helpers that drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected VHomeServer server;

    @Before
    public void startHost() throws Exception {
        server = VHomeServer.shared();
        server.reset();
        BaseApplication.getSP().edit().clear().commit();
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** The longest the main thread was busy in one step of waitFor, in milliseconds. */
    protected static long longestStep;

    /**
     * Runs the main looper (HTTP and BLE answers arrive through it), its clock moving on with the
     * real one, until the condition holds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 15000, condition);
    }

    protected static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            long step = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            longestStep = Math.max(longestStep, System.currentTimeMillis() - step);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on (the screens' delayed posts); true for use in conditions. */
    protected static boolean idled(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    /** Screens ended after the test; add a controller built by hand here. */
    protected static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    /** Launches a screen; endScreens ends it after the test. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        LAUNCHED.add(c);
        return c.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /**
     * Ends the screens the test launched, so that their bus subscriptions, BLE links and timers
     * reach no later test.
     */
    @After
    public void endScreens() {
        for (ActivityController<?> c : LAUNCHED) {
            try {
                c.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exception e) {
                // a screen that cannot end cleanly still leaves the others to end
            }
        }
        LAUNCHED.clear();
    }

    /** Waits for the next screen the activity starts and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Intent intent, Class<?> cls) {
        assertTrue(intent + " opens " + cls.getSimpleName(), intent.getComponent().getClassName().equals(cls.getName()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All texts shown on a screen, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A single tap on a row, as SingleItemClickListener reads it. */
    protected static void tapRow(RecyclerView list, int position) {
        idled(50);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static Box<DeviceModel> box() {
        return BaseApplication.getInstance().getBoxStore().boxFor(DeviceModel.class);
    }

    /**
     * Calls the server as a client would (POST with a JSON or form body, else GET; the token in
     * the query string); returns its reply. The path is below /api/.
     */
    protected JsonObject api(String path, String token, String body) throws IOException {
        String url = server.baseUrl() + "/api/" + path + (token == null ? "" : (path.contains("?") ? "&" : "?") + "access_token=" + token);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs the account in at the server (password 123456, as seeded); its access token. */
    protected String token(String phone) throws IOException {
        return api("user/login", null, "username=" + phone + "&password=123456").getAsJsonObject("data")
                .get("access_token").getAsString();
    }

    /**
     * Logs the account in at the server and stores what LoginVM stores, with its first lock's id
     * as MainVM stores it; returns the access token.
     */
    protected String login(String phone) throws IOException {
        String token = token(phone);
        SharedPreferencesUtils.put("accessToken", token);
        JsonObject u = self(token);
        for (String k : new String[] {"account", "name", "email", "headIcon"}) {
            SharedPreferencesUtils.put(k, u.has(k) ? u.get(k).getAsString() : "");
        }
        SharedPreferencesUtils.put("mobilePhone", u.get("mobilePhoneNumber").getAsString());
        SharedPreferencesUtils.put("userId", u.get("id").getAsString());
        JsonArray locks = api("device/list", token, null).getAsJsonArray("data");
        SharedPreferencesUtils.put("deviceId", locks.size() == 0 ? "" : locks.get(0).getAsJsonObject().get("id").getAsString());
        return token;
    }

    /** The account's data as the server holds it. */
    protected JsonObject self(String token) throws IOException {
        return api("user/self", token, null).getAsJsonObject("data");
    }

    /** Logs in through the login screen; returns the intent of the screen it opens. */
    protected static Intent appLogin(String account, String pwd) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.xdt_account, account);
        type(login, R.id.xdt_pwd, pwd);
        click(login, R.id.btn_login);
        return nextStarted(login);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }
}
