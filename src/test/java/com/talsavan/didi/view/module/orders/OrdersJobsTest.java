package com.talsavan.didi.view.module.orders;

import static com.talsavan.didi.App.clickText;
import static com.talsavan.didi.App.text;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.OrdersFragmentFactory;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.didi.view.module.orders.activity.GetTeamOrderListActivity;
import com.talsavan.didi.view.module.orders.activity.MyAllStatusOrdersActivity;
import com.talsavan.didi.view.module.orders.activity.OrderCancelActivity;
import com.talsavan.didi.view.module.orders.activity.OrderCommodityDetailActivity;
import com.talsavan.didi.view.module.orders.activity.OrderDetailsActivity;
import com.talsavan.didi.view.module.orders.activity.OrderRefundActivity;
import com.talsavan.didi.view.module.orders.activity.OrdersEvaluateActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.MyCommodityOrderBean.DataBean.OrderListBean;
import com.talsavan.domian.bean.SuccessTeamOrderListBean;
import com.talsavan.domian.bean.UserGetMinisterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import me.drakeet.multitype.MultiTypeAdapter;

/** The orders tab's jobs, logged in as the owner: status lists, paying, details, cancel, refund, evaluate, teams. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class OrdersJobsTest {
    @Rule
    public final App app = new App();

    /** Taps a throttled control a second time, as a user does: after its throttle (500 ms) has passed. */
    private static void tapAgain(View control) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        control.performClick();
    }

    private MainActivity ordersTab() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_orders).performClick();
        App.waitFor("the orders header", () -> main.findViewById(R.id.rl_my_orders) != null);
        return main;
    }

    /** The row of that order in the orders tab's list. */
    private static View row(MainActivity main, String orderId) {
        RecyclerView list = main.findViewById(R.id.recyclerView_orders);
        int[] at = {-1};
        App.waitFor("the row of order " + orderId, () -> {
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++)
                if (items.get(i) instanceof OrderListBean && orderId.equals(((OrderListBean) items.get(i)).orderId)) at[0] = i;
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        App.waitFor("the row on screen", () -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** Taps the row of that order: its screen opens once the backend says the shop is open. */
    private <T extends Activity> T openRow(MainActivity main, String orderId, Class<T> type) {
        row(main, orderId).performClick();
        App.waitFor("the screen of order " + orderId, () -> shadowOf(main).peekNextStartedActivity() != null);
        return app.next(main, type);
    }

    /** The statuses the status screen's page lists, once it has loaded. */
    private static Set<Integer> statuses(int page) {
        RecyclerView list = OrdersFragmentFactory.getInstance().getFragment(page).getView().findViewById(R.id.recyclerView_all_orders);
        App.waitFor("the orders of page " + page, () -> !((MultiTypeAdapter) list.getAdapter()).getItems().isEmpty());
        Set<Integer> found = new TreeSet<>();
        for (Object order : ((MultiTypeAdapter) list.getAdapter()).getItems()) found.add(((OrderListBean) order).orderStatue);
        return found;
    }

    /** Opens the screen `from` started for a result; `choose` acts on it; its result goes back to `from`. */
    private <T extends Activity> T forResult(Activity from, Class<T> type, Consumer<T> choose) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, in the plain list
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = app.open(type, started.intent);
        choose.accept(screen);
        App.waitFor("the choice made", screen::isFinishing);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void headerOpensTheStatusScreenOnAllOrders() {
        MainActivity main = ordersTab();
        main.findViewById(R.id.rl_my_orders).performClick();
        MyAllStatusOrdersActivity all = app.next(main, MyAllStatusOrdersActivity.class);
        assertEquals(0, ((ViewPager) all.findViewById(R.id.view_pager_all_orders)).getCurrentItem());
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5)), statuses(0));
    }

    @Test
    public void eachStatusTabListsOnlyItsStatus() {
        MainActivity main = ordersTab();
        main.findViewById(R.id.txt_order_for_use).performClick();
        MyAllStatusOrdersActivity all = app.next(main, MyAllStatusOrdersActivity.class);
        assertEquals(Collections.singleton(2), statuses(2));
        assertTrue(clickText(all.findViewById(R.id.magic_indicator_all_orders), "待评价"));
        assertEquals(Collections.singleton(3), statuses(3));
        assertTrue(clickText(all.findViewById(R.id.magic_indicator_all_orders), "退款/售后"));
        assertEquals(Collections.singleton(5), statuses(4));
    }

    @Test
    public void payingAsksForAMinisterThenGoesToWeChatOrAlipay() {
        MainActivity main = ordersTab();
        DidiOrderPayActivity pay = openRow(main, "2024060100005", DidiOrderPayActivity.class);
        App.waitFor("the order", () -> text(pay, R.id.txt_shop_name).equals("星辰纹绣"));
        pay.findViewById(R.id.bt_goto_pay).performClick();
        App.waitFor("the minister asked for", () -> "请选择部长".equals(toast()));

        pay.findViewById(R.id.rl_item_minister).performClick();
        forResult(pay, DidiUserGetMarketerListActivity.class, list -> {
            RecyclerView ministers = list.findViewById(R.id.recycler_minister);
            App.row(ministers, UserGetMinisterBean.DataBean.WorkerListBean.class);
            ministers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_minister_info).performClick();
        });
        assertEquals("杨帆", text(pay, R.id.txt_minister_name));
        pay.findViewById(R.id.bt_goto_pay).performClick();
        App.waitFor("WeChat missing", () -> "请安装微信客户端".equals(toast()));
        pay.finish();

        int asked = PayTask.asked.size();
        DidiOrderPayActivity alipay = openRow(main, "2024060100000", DidiOrderPayActivity.class);
        App.waitFor("the order", () -> text(alipay, R.id.txt_shop_name).equals("拾光造型"));
        assertEquals("李晓", text(alipay, R.id.txt_minister_name));
        alipay.findViewById(R.id.bt_goto_pay).performClick();
        App.waitFor("Alipay asked", () -> PayTask.asked.size() > asked);
        App.idle(20);
        assertFalse("充值成功".equals(toast()));
        assertFalse(alipay.isFinishing());
    }

    @Test
    public void orderDetailOpensFromItsRow() {
        MainActivity main = ordersTab();
        OrderDetailsActivity detail = openRow(main, "2024060100003", OrderDetailsActivity.class);
        App.waitFor("the order's detail", () -> text(detail, R.id.txt_commodity_serialNums).equals("订单号 :2024060100003"));
        assertEquals("花间美容", text(detail, R.id.txt_shop_name));
        assertEquals("4200m", text(detail, R.id.txt_seller_distance));
        assertEquals("付款时间 :2024-06-01 10:00:00", text(detail, R.id.txt_pay_commodity_time));
    }

    @Test
    public void commodityDetailOpensFromItsRow() {
        MainActivity main = ordersTab();
        OrderCommodityDetailActivity detail = openRow(main, "2024060100001", OrderCommodityDetailActivity.class);
        App.waitFor("the commodity's detail", () -> text(detail, R.id.txt_commodity_serialNums).equals("订单号: 2024060100001"));
        assertTrue(text(detail, R.id.txt_commodity_total_name).startsWith("青禾美甲-"));
    }

    @Test
    public void cancelAsksForAReasonThenCancels() {
        MainActivity main = ordersTab();
        row(main, "2024060100000").findViewById(R.id.txt_order_hanlder1).performClick();
        OrderCancelActivity cancel = app.next(main, OrderCancelActivity.class);
        cancel.findViewById(R.id.bt_commit_accusation).performClick();
        assertEquals("请至少选择一项!", toast());
        cancel.findViewById(R.id.rb_accusation2).performClick();
        tapAgain(cancel.findViewById(R.id.bt_commit_accusation));
        App.waitFor("the order cancelled", cancel::isFinishing);
        assertEquals("取消订单成功", toast());
    }

    @Test
    public void refundAsksForAReasonThenRefundsAndClosesTheDetail() {
        MainActivity main = ordersTab();
        OrderCommodityDetailActivity detail = openRow(main, "2024060100001", OrderCommodityDetailActivity.class);
        App.waitFor("the commodity's detail", () -> !text(detail, R.id.txt_commodity_serialNums).isEmpty());
        detail.findViewById(R.id.txt_order_commit_to_refund).performClick();
        forResult(detail, OrderRefundActivity.class, refund -> {
            assertEquals("¥109.0", text(refund, R.id.txt_refund_money));
            refund.findViewById(R.id.bt_refund).performClick();
            assertEquals("请至少选择一项!", toast());
            refund.findViewById(R.id.rb_resean_1).performClick();
            tapAgain(refund.findViewById(R.id.bt_refund));
        });
        assertEquals("退款成功!", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void evaluateAsksForRatingsThenShowsTheReward() {
        MainActivity main = ordersTab();
        OrdersEvaluateActivity evaluate = openRow(main, "2024060100002", OrdersEvaluateActivity.class);
        assertEquals("张伟", ((EditText) evaluate.findViewById(R.id.order_evaluate_market_name_edit)).getText().toString());
        evaluate.findViewById(R.id.bt_commit_evaluate).performClick();
        assertEquals("请先评价,再提交!", toast());

        for (int star : new int[]{R.id.jiedai_star, R.id.br_changsuo_star, R.id.canyin_star})
            ((BaseRatingBar) evaluate.findViewById(star)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("环境干净，服务周到，价格也合适，下次还来。");
        tapAgain(evaluate.findViewById(R.id.bt_commit_evaluate));
        App.waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_order_evaluate_gold_value) != null);
        assertEquals("5个", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_order_evaluate_gold_value)).getText().toString());

        // an evaluation typed and the screen left at once: its late word count must not crash the app
        assertEquals(new ArrayList<>(), App.rxCrashes(() -> {
            ActivityController<OrdersEvaluateActivity> left = Robolectric.buildActivity(OrdersEvaluateActivity.class, evaluate.getIntent()).setup();
            ((EditText) left.get().findViewById(R.id.et_evaluate)).setText("环境干净");
            left.pause().stop().destroy();
            App.idle(100);
        }));
    }

    @Test
    public void teamOrdersOpenFromTheHeader() {
        MainActivity main = ordersTab();
        main.findViewById(R.id.rl_my_team).performClick();
        GetTeamOrderListActivity teams = app.next(main, GetTeamOrderListActivity.class);
        App.row(teams.findViewById(R.id.recycler_success_team), SuccessTeamOrderListBean.DataBean.TeamOrderListBean.class);
    }
}
