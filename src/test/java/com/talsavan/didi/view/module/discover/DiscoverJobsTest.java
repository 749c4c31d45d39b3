package com.talsavan.didi.view.module.discover;

import static com.talsavan.didi.App.clickText;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverOneKeyBuildTeamActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverUserGetShopCommodityListActivity;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.domian.bean.DiscoverWokerListBean;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import me.drakeet.multitype.MultiTypeAdapter;

/** The discover tab's jobs: hot teams paged and refreshed, the beauty lists, the one-key team build to its payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class DiscoverJobsTest {
    @Rule
    public final App app = new App();

    /**
     * Counts only items of the given type, so headers and loaders are left out.
     */
    private static int count(RecyclerView list, Class<?> type) {
        int n = 0;
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) if (type.isInstance(item)) n++;
        return n;
    }

    /** A finger pulling the list down from its top. */
    private static void pullDown(View list) throws ReflectiveOperationException {
        // The list must sit inside a SwipeRefreshLayout, or the climb runs off the top of the
        // tree.
        View layout = list;
        while (!(layout instanceof SwipeRefreshLayout)) layout = (View) layout.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y=5 near the top, then 48 moves in 25 px steps to 1200, then up at 1200: far
        // past the distance that triggers a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 1200; y += 25)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // Letting go starts the spinner's animation, and its end is what reports the refresh.
        finishAnimations(layout);
    }

    /** Ends the view animations running in that tree as their last frame would (the host draws none). */
    private static void finishAnimations(View view) throws ReflectiveOperationException {
        Animation animation = view.getAnimation();
        if (animation != null) {
            // The frame at now starts the animation. The frame past its duration hint plus 1 ms
            // carries it to its end.
            long now = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(now, new Transformation());
            animation.getTransformation(now + animation.computeDurationHint() + 1, new Transformation());
            // onAnimationEnd is protected in View, so reflection reaches it and clears the view's
            // animation as a drawn last frame would.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(view);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishAnimations(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void hotTeamsLoadTheirSecondPageOnScrollAndTheFirstAgainOnPull() throws ReflectiveOperationException {
        Class<?> team = FindHostCommodityTeamOrderBean.DataBean.ListBean.class;
        // A main screen the user left before: the app's process outlives it.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        App.idle(50);
        left.get().findViewById(R.id.rb_main_discover).performClick();
        App.row(left.get().findViewById(R.id.recyclerView_dis), team);
        left.pause().stop().destroy();

        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_discover).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView_dis);
        App.row(list, team);
        // The first page holds 10 teams.
        assertEquals(10, count(list, team));

        list.scrollBy(0, 100000);
        // 12 = 10 from the first page plus 2 from the second.
        App.waitFor("the second page", () -> count(list, team) == 12);

        // The list must be back at its top so the pull refreshes instead of scrolling.
        list.scrollToPosition(0);
        App.idle(5);
        pullDown(list);
        // Exactly 10 again: the refresh replaces the rows; 12 would mean page two was kept.
        App.waitFor("the first page again", () -> count(list, team) == 10);
    }

    @Test
    public void beautyListsLoadEachAsItsInnerTabIsShown() {
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_discover).performClick();
        assertTrue(clickText(main.findViewById(R.id.magic_indicator), "热门技师"));
        Class<?> worker = DiscoverWokerListBean.DataBean.WokerListBean.class;
        App.row(main.findViewById(R.id.recycler_face), worker);
        RecyclerView services = main.findViewById(R.id.recycler_service);
        // Before its inner tab is shown, the service list holds no workers; it loads only when its
        // tab is shown.
        assertEquals(0, count(services, worker));

        assertTrue(clickText(main.findViewById(R.id.magic_indicator_beauty_list), "服务之星"));
        App.row(services, worker);
    }

    @Test
    public void oneKeyBuildAsksForItsChoicesThenPaysForTheChosenCommodity() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_discover).performClick();
        main.findViewById(R.id.txt_build_team).performClick();
        DiscoverOneKeyBuildTeamActivity build = app.next(main, DiscoverOneKeyBuildTeamActivity.class);

        build.findViewById(R.id.rl_selected_seller).performClick();
        // Choosing a seller before a type only toasts and starts no screen.
        assertEquals("请先选择类型!", toast());
        assertNull(shadowOf(build).getNextStartedActivity());
        build.findViewById(R.id.txt_goto_pay).performClick();
        // Paying before a seller and commodity are chosen only toasts and starts nothing.
        assertEquals("请选择商家和商品", toast());
        assertNull(shadowOf(build).getNextStartedActivity());

        build.findViewById(R.id.rb_yu_zhu).performClick();
        App.pastThrottle(); // past the click throttle of the seller row
        build.findViewById(R.id.rl_selected_seller).performClick();
        SellerInfoFilterActivity shops = app.next(build, SellerInfoFilterActivity.class);
        App.shopRow(shops.findViewById(R.id.recyclerView_dis), "花间美容").findViewById(R.id.rl_seller_filter_info).performClick();
        DiscoverUserGetShopCommodityListActivity commodities = app.next(shops, DiscoverUserGetShopCommodityListActivity.class);
        App.row(commodities.findViewById(R.id.recycler_commodity_items), ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean.class)
                .findViewById(R.id.rl_shopCommodity).performClick();
        // title_right confirms the chosen commodity and returns toward the build screen.
        commodities.findViewById(R.id.title_right).performClick();
        App.idle(5);
        assertEquals("花间美容", ((TextView) build.findViewById(R.id.txt_seller_name)).getText().toString());
        // The build screen the user filled comes back to the front, rather than a second, empty one.
        Intent back = shadowOf(commodities).getNextStartedActivity();
        // Resolved through the package manager so the launch mode is the one the manifest
        // declares.
        ActivityInfo target = back.resolveActivityInfo(commodities.getPackageManager(), 0);
        assertEquals(DiscoverOneKeyBuildTeamActivity.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);

        build.findViewById(R.id.txt_goto_pay).performClick();
        App.waitFor("the team order", () -> shadowOf(build).peekNextStartedActivity() != null);
        DidiOrderPayActivity pay = app.next(build, DidiOrderPayActivity.class);
        assertEquals("花间美容", ((TextView) pay.findViewById(R.id.txt_shop_name)).getText().toString());
        assertEquals("深层补水护理", ((TextView) pay.findViewById(R.id.txt_item_name)).getText().toString());
        // The full text is checked here, amount included, unlike the prefix check in the shop
        // tests.
        assertEquals("确认支付¥129.00", ((TextView) pay.findViewById(R.id.bt_goto_pay)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.txt_team_notice).getVisibility());
    }
}
