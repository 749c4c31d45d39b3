package com.talsavan.didi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.domian.bean.DidiHotSellerBean.DataBean.ShopListBean;

import io.reactivex.plugins.RxJavaPlugins;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        return row(list, "a row of " + type.getSimpleName(), type::isInstance);
    }

    /** Waits for the row of the shop of that name in a list of shops, scrolls to it and answers its view. */
    public static View shopRow(RecyclerView list, String name) {
        return row(list, "the shop " + name, item -> item instanceof ShopListBean && name.equals(((ShopListBean) item).shopName));
    }

    /** Waits for the first row whose item is wanted, scrolls to it and answers its view. */
    private static View row(RecyclerView list, String what, Predicate<Object> wanted) {
        int[] at = {-1};
        waitFor(what, () -> {
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size() && at[0] < 0; i++) if (wanted.test(items.get(i))) at[0] = i;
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

    /** The first shop of the home tab, opened from its row, once its page is filled. */
    public DidiSellerHomePageActivity shopPage() {
        return shopPage("拾光造型");
    }

    /** The home tab's shop of that name, opened from its row, once its page is filled. */
    public DidiSellerHomePageActivity shopPage(String name) {
        MainActivity main = mainScreen();
        shopRow(main.findViewById(R.id.recyclerView_all_data), name).findViewById(R.id.rl_seller_info).performClick();
        DidiSellerHomePageActivity shop = next(main, DidiSellerHomePageActivity.class);
        waitFor("the shop's detail", () -> shop.getShopDetail() != null);
        return shop;
    }

    /** Logs in, opens the seller tab and answers the main screen once its row of functions shows. */
    public MainActivity sellerTab(String phone) {
        MainActivity main = mainScreen();
        login(phone, PASSWORD);
        View tab = main.findViewById(R.id.rb_main_seller);
        waitFor("the seller tab", () -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        row(main.findViewById(R.id.recycler_func), String.class);
        return main;
    }

    /** The text of the latest toast, or null when none was shown (ToastUtils shows its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), R.id.text_msg);
    }

    /** Waits until the latest toast reads that text. */
    public static void awaitToast(String expected) {
        waitFor("the toast " + expected, () -> expected.equals(toast()));
    }

    /** Lets a throttled control take another click (RxUtils lets one through each 500 ms): turns the looper for 600 ms of wall time. */
    public static void pastThrottle() {
        long end = System.currentTimeMillis() + 600;
        do idle(1); while (System.currentTimeMillis() < end);
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews in that tree, in order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    /** Whether a shown TextView in that tree starts with that text. */
    public static boolean shows(View view, String start) {
        for (String text : texts(view)) if (text.startsWith(start)) return true;
        return false;
    }

    /** The first TextView in that tree that reads exactly that text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view in that tree that shows the text (a tab's title); answers whether a click was taken. */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Pull-to-refresh let go: the spinner shows and, as its animation does not run here, the listener is called. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The errors that RxJava could hand to no one (each a crash on a device) while the steps ran. */
    public static List<Throwable> rxCrashes(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            steps.run();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return crashes;
    }
}
