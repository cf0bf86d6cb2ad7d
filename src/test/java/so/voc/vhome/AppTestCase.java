package so.voc.vhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.server.VHomeServer;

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

    /** Runs the main looper (HTTP and BLE answers arrive through it) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Screens ended after the test; add a controller built by hand here. */
    protected static final java.util.List<org.robolectric.android.controller.ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    /** Launches a screen; endScreens ends it after the test. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        LAUNCHED.add(c);
        return c.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /**
     * Ends the screens the test launched, so that their bus subscriptions, BLE links and MainVM's
     * real-time timers (a disconnect 12 s after connecting) reach no later test.
     */
    @org.junit.After
    public void endScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : LAUNCHED) {
            try {
                if (c.get() instanceof so.voc.vhome.activity.MainActivity) {
                    java.lang.reflect.Field vm = c.get().getClass().getDeclaredField("vm");
                    vm.setAccessible(true);
                    for (String name : new String[] {"executorCancel", "executorOpen"}) {
                        java.lang.reflect.Field f = so.voc.vhome.vm.MainVM.class.getDeclaredField(name);
                        f.setAccessible(true);
                        Object e = f.get(vm.get(c.get()));
                        if (e != null) ((java.util.concurrent.ExecutorService) e).shutdownNow();
                    }
                }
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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }
}
