package com.talsavan.didi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendStandIn;

/**
 * The app as a user meets it: the backend stand-in reached through the proxy, the device located,
 * the main looper turned while the stand-in answers. Screens opened through it are closed after
 * the test, and the session is logged out (the app's singletons outlive one test).
 */
public class App extends ExternalResource {
    /** The stand-in's accounts (stubs/server/data/accounts.json). */
    public static final String OWNER = "13800138000";
    public static final String MINISTER = "13900139000";
    public static final String PASSWORD = "didi123456";

    public BackendStandIn backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        backend = BackendStandIn.start();
        BackendStandIn.route(backend.port());
        Device.locateInShenzhen();
    }

    @Override
    protected void after() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
        SessionManager.getInstance().clearSession();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Turns the looper until the condition holds, for up to 30 s (a loaded machine answers slowly). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(1);
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    /** Waits for a row of that type in a list, scrolls to it and answers its view. */
    public static View row(RecyclerView list, Class<?> type) {
        int[] at = {-1};
        waitFor("a row of " + type.getSimpleName(), () -> {
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size() && at[0] < 0; i++) if (type.isInstance(items.get(i))) at[0] = i;
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        waitFor("the row on screen", () -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    public MainActivity mainScreen() {
        MainActivity main = open(MainActivity.class, null);
        idle(50);
        return main;
    }

    /** Creates, starts and resumes a screen from the Intent a caller made (or a plain one). */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle(5);
        return controller.get();
    }

    /** Opens the screen that `from` started last, from the Intent it started it with. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return open(type, intent);
    }

    /** Logs in through LoginActivity2 with phone and password, as the user would. */
    public void login(String phone, String password) {
        LoginActivity2 login = open(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.edittext_username)).setText(phone);
        ((EditText) login.findViewById(R.id.edittext_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        waitFor("login of " + phone, () -> SessionManager.getInstance().getUserInfo() != null && login.isFinishing());
    }
}
