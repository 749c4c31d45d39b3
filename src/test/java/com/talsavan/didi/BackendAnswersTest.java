package com.talsavan.didi;

import static com.talsavan.didi.App.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talsavan.didi.factory.OrdersFragmentFactory;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.activity.MyAllStatusOrdersActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManageAssetActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerStoreActivity;
import com.talsavan.didi.view.module.seller.activity.SellerRechargeActivity;
import com.talsavan.didi.view.module.seller.activity.SellerWithdrawCashByZFBActivity;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.MyCommodityOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** What the backend stand-in answers, as the app's screens show it: accounts, passwords, status tabs, details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BackendAnswersTest {
    @Rule
    public final App app = new App();

    /** The screen `from` started last (not opened: the gate is what counts here). */
    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        // Compared as class names, so a failure shows null or the class that was actually started.
        // This also consumes the Intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void ownerReachesTheStoreAndWithdrawal() {
        MainActivity main = app.sellerTab(App.OWNER);
        // The worker id arrives after login; the owner's is 1.
        App.waitFor("the owner's worker role", () -> SessionManager.getInstance().getWorkerId() == 1);
        assertTrue(main.findViewById(R.id.txt_seller_manager_shop).isEnabled());
        // For the owner, the shop entry is enabled and the business card is gone;
        // ministerReachesTheMarketingRow asserts the reverse.
        assertEquals(View.GONE, main.findViewById(R.id.txt_seller_manager_business_card).getVisibility());

        main.findViewById(R.id.txt_seller_manager_shop).performClick();
        assertStarted(main, SellerManagerStoreActivity.class);
        main.findViewById(R.id.txt_seller_manager_asset).performClick();
        SellerManageAssetActivity assets = app.next(main, SellerManageAssetActivity.class);
        // The withdrawal entry is clicked only once both values have loaded.
        App.waitFor("the shop's assets", () -> assets.getAllowWithdrawal() != null && assets.getContext2());
        assets.findViewById(R.id.extend_can_balance_accounts).performClick();
        assertStarted(assets, SellerWithdrawCashByZFBActivity.class);
    }

    @Test
    public void ministerReachesTheMarketingRow() {
        MainActivity main = app.sellerTab(App.MINISTER);
        // The marketing row's views do not exist until it is bound, so the wait is on findViewById
        // itself.
        App.waitFor("the marketing row", () -> main.findViewById(R.id.market_manage_market_charge_recharge_txt) != null);
        assertFalse(main.findViewById(R.id.txt_seller_manager_shop).isEnabled());
        assertTrue(main.findViewById(R.id.txt_seller_manager_business_card).isShown());
        for (int id : new int[]{R.id.market_manage_market_charge_used_details_txt, R.id.market_manage_market_charge_refund_txt, R.id.txt_seller_manager_flag_user})
            assertTrue(main.findViewById(id).isShown());

        main.findViewById(R.id.market_manage_market_charge_recharge_txt).performClick();
        assertStarted(main, SellerRechargeActivity.class);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        LoginActivity2 login = app.open(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.edittext_username)).setText(App.OWNER);
        ((EditText) login.findViewById(R.id.edittext_password)).setText("wrong12345");
        login.findViewById(R.id.bt_login).performClick();
        // The refusal shows in a dialog, and its text is matched by prefix.
        App.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号或密码错误1次"));
        // A refused login keeps the screen open and leaves no session.
        assertFalse(login.isFinishing());
        assertNull(SessionManager.getInstance().getUserInfo());

        // The same account then logs in through a fresh LoginActivity2.
        app.login(App.OWNER, App.PASSWORD);
        assertEquals(App.OWNER, SessionManager.getInstance().getUserInfo().data.telephone);
    }

    @Test
    public void aStatusTabListsOnlyItsStatus() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_orders).performClick();
        App.waitFor("the orders header", () -> main.findViewById(R.id.txt_order_for_pay) != null);
        main.findViewById(R.id.txt_order_for_pay).performClick();
        app.next(main, MyAllStatusOrdersActivity.class);
        // The list is reached through OrdersFragmentFactory's fragment at index 1; the screen that
        // app.next opened is not used.
        RecyclerView list = OrdersFragmentFactory.getInstance().getFragment(1).getView().findViewById(R.id.recyclerView_all_orders);
        App.waitFor("the unpaid orders", () -> !((MultiTypeAdapter) list.getAdapter()).getItems().isEmpty());
        List<?> orders = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // Every row carries orderStatue 1, and the backend holds exactly 3 such orders.
        for (Object order : orders) assertEquals(1, ((MyCommodityOrderBean.DataBean.OrderListBean) order).orderStatue);
        assertEquals(3, orders.size());
    }

    @Test
    public void aClickedShopsPageShowsThatShop() {
        MainActivity main = app.mainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerView_all_data);
        // Retried because row answers null until shop 3's row is bound.
        App.waitFor("the third shop", () -> row(list, 3) != null);
        row(list, 3).findViewById(R.id.rl_seller_info).performClick();
        Activity shop = app.next(main, DidiSellerHomePageActivity.class);
        App.waitFor("the shop's name", () -> shows(shop.getWindow().getDecorView(), "木子发艺"));
        // Also checks that the page does not show the first shop's name.
        assertFalse(shows(shop.getWindow().getDecorView(), "拾光造型"));
    }

    /** The home list's row of that shop, once it is bound. */
    private static View row(RecyclerView list, int shopId) {
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DidiHotSellerBean.DataBean.ShopListBean && ((DidiHotSellerBean.DataBean.ShopListBean) items.get(i)).shopId == shopId) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // On a miss, the list scrolls so a later call finds the row bound; meanwhile it
                // answers null.
                if (holder == null) list.scrollToPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }
}
