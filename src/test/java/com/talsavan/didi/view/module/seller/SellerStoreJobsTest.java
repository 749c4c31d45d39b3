package com.talsavan.didi.view.module.seller;

import static com.talsavan.didi.App.awaitToast;
import static com.talsavan.didi.App.text;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.ShopInfoPhotosModel;
import com.talsavan.didi.model.TeamBuyItemsBean;
import com.talsavan.didi.model.TeamBuyItemsHeaderTitle;
import com.talsavan.didi.model.TeamBuyNoticeInfoBean;
import com.talsavan.didi.model.TeamBuyNoticeSelectInfoBean;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.seller.activity.CustomViewFinderScannerActivity3;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.didi.view.module.seller.activity.SellerConsumeValidateActivity;
import com.talsavan.didi.view.module.seller.activity.SellerConsumptionDetailsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerEditServiceItemsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerHardwareListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManageAssetActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerOrdersActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerStoreActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerTeamBuyActivity;
import com.talsavan.didi.view.module.seller.activity.SellerWithdrawBalanceDetailsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerWithdrawCashByZFBActivity;
import com.talsavan.didi.view.module.seller.activity.ZxingScanResultActivity;
import com.talsavan.didi.view.module.seller.fragment.SellerInfoServiceItemsFragment;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.CommodityListBean.DataBean.ShopCommodityListBean;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.ShopBackHomePageDetailBean;
import com.talsavan.domian.bean.ShopGetWithdrawRecordListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/** The owner's seller jobs: dashboard, store, assets and withdrawal, commodities, team buys, orders and validation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class SellerStoreJobsTest {
    @Rule
    public final App app = new App();

    private MainActivity main;

    /** Logs the owner in and opens the seller tab; answers its function row (the shop name's row). */
    private View functions() {
        main = app.sellerTab(App.OWNER);
        return App.row(main.findViewById(R.id.recycler_func), String.class);
    }

    private <T extends Activity> T openFromSellerTab(int button, Class<T> screen) {
        functions().findViewById(button).performClick();
        return app.next(main, screen);
    }

    /** The store screen, opened from the seller tab, on its tab of that title. */
    private SellerManagerStoreActivity storeTab(String title) {
        SellerManagerStoreActivity store = openFromSellerTab(R.id.txt_seller_manager_shop, SellerManagerStoreActivity.class);
        App.idle(5);
        tap(store.findViewById(R.id.magic_indicator_seller_manager_store), title);
        return store;
    }

    private SellerManageAssetActivity assets() {
        SellerManageAssetActivity assets = openFromSellerTab(R.id.txt_seller_manager_asset, SellerManageAssetActivity.class);
        App.waitFor("the shop's assets", () -> assets.getAllowWithdrawal() != null);
        return assets;
    }

    private static List<String> texts(Activity screen) {
        return App.texts(screen.getWindow().getDecorView());
    }

    /** Taps the shown text view that reads `text` under root (a tab title, a picker's button). */
    private static void tap(View root, String text) {
        assertTrue("a control reading " + text, find(root, text).performClick());
        App.idle(5);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a control again: its clicks are throttled to one in half a second. */
    private static void tapAgain(View control) throws InterruptedException {
        Thread.sleep(600);
        control.performClick();
        App.idle(5);
    }

    private static List<?> rows(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** Confirms the date picker that `field` opens at the date it offers (today). */
    private static void pickDate(View field) {
        field.performClick();
        App.idle(5);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Chooses "从相册中选择" in the photo dialog, then one photo through the app's picker and the system's. */
    private void pickPhoto(Activity host) throws Exception {
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        assertEquals("从相册中选择", text(choices.getChildAt(1), R.id.item_title));
        choices.getChildAt(1).performClick();
        Activity grid = app.next(host, ImageGridActivity.class);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0});
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.waitFor("the picked photo", grid::isFinishing);
        returnTo(host, grid);
    }

    /** Hands the result that `screen` finished with back to `host`, as the system would. */
    private static void returnTo(Activity host, Activity screen) {
        assertTrue(screen.getClass().getSimpleName() + " finished", screen.isFinishing());
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        App.idle(5);
    }

    @Test
    public void dashboardShowsTheFiguresOfTheChosenRange() {
        functions();
        RecyclerView list = main.findViewById(R.id.recycler_func);
        View data = App.row(list, ShopBackHomePageDetailBean.class);
        assertTrue(((CompoundButton) data.findViewById(R.id.rb_operating_data_yesterday)).isChecked());
        assertEquals("99.00", text(data, R.id.txt_consume_money));
        assertEquals("较前日+80.00%", text(data, R.id.txt_consume_rate));

        data.findViewById(R.id.rb_operating_data_weekly).performClick();
        App.waitFor("the last 7 days' figures", () -> text(App.row(list, ShopBackHomePageDetailBean.class), R.id.txt_consume_money).equals("563.00"));
        data = App.row(list, ShopBackHomePageDetailBean.class);
        assertTrue(((CompoundButton) data.findViewById(R.id.rb_operating_data_weekly)).isChecked());
        assertFalse(((CompoundButton) data.findViewById(R.id.rb_operating_data_yesterday)).isChecked());
        assertEquals("较前7日-150.00%", text(data, R.id.txt_consume_rate));
        assertEquals("较前7日+250.00%", text(data, R.id.txt_look_amount_rate));
        assertEquals("27", text(data, R.id.txt_orders_and_paySize));
        assertEquals("42", text(data, R.id.txt_look_amount));
        assertEquals("31", text(data, R.id.txt_new_old_customer));
    }

    @Test
    public void storeInfoIsSavedOnceItHasAName() throws Exception {
        Activity store = openFromSellerTab(R.id.txt_seller_manager_shop, SellerManagerStoreActivity.class);
        EditText name = store.findViewById(R.id.txt_seller_name);
        App.waitFor("the shop's details", () -> name.getText().toString().equals("拾光造型"));
        name.setText("");
        store.findViewById(R.id.bt_up_shop_info).performClick();
        assertEquals("请输入商家名称", toast());

        name.setText("拾光造型二店");
        tapAgain(store.findViewById(R.id.bt_up_shop_info));
        awaitToast("保存成功");
        assertEquals("1", app.backend.lastRequest("shopDetail/updateShopDetail").get("type")); // the type it was loaded with
        View functions = App.row(main.findViewById(R.id.recycler_func), String.class);
        assertEquals("拾光造型二店", text(functions, R.id.txt_seller_name));
    }

    @Test
    public void storeHardwareIsChosen() {
        Activity store = openFromSellerTab(R.id.txt_seller_manager_shop, SellerManagerStoreActivity.class);
        View info = store.getWindow().getDecorView();
        App.waitFor("the shop's hardware", () -> text(info, R.id.txt_infrastructure).equals("免费WiFi  停车位  包间  "));
        store.findViewById(R.id.rl_infrastructure).performClick();
        Activity hardware = app.next(store, SellerHardwareListActivity.class);
        RecyclerView list = hardware.findViewById(R.id.recycler_hardlist);
        App.waitFor("the hardware list", () -> list.getChildCount() == 6);
        View room = list.getChildAt(5).findViewById(R.id.rb_hard_item);
        assertEquals("包间", ((TextView) room).getText().toString());
        assertTrue(room.isSelected());
        room.performClick();
        assertFalse(room.isSelected());
        hardware.findViewById(R.id.title_right).performClick();

        returnTo(store, hardware);
        assertEquals("免费WiFi 停车位 ", text(info, R.id.txt_infrastructure));
    }

    @Test
    public void storePhotosAreAdded() throws Exception {
        Activity store = storeTab("环境图片");
        RecyclerView outside = store.findViewById(R.id.recycler_store_enviroment);
        App.waitFor("the shop's photo and the add cell", () -> outside.getChildCount() == 2);
        outside.getChildAt(1).performClick();
        App.idle(5);
        pickPhoto(store);
        App.waitFor("the added photo", () -> outside.getChildCount() == 3);
        assertTrue(outside.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        outside.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        App.waitFor("the photo deleted", () -> outside.getChildCount() == 2);
        outside.getChildAt(1).performClick();
        App.idle(5);
        pickPhoto(store);
        App.waitFor("the photo added again", () -> outside.getChildCount() == 3);

        store.findViewById(R.id.bt_up_photos).performClick();
        awaitToast("保存成功");
    }

    @Test
    public void storeServiceItemIsEdited() {
        Activity store = storeTab("服务价格");
        View item = App.row(store.findViewById(R.id.recycler_service_items), GetSItemsListBean.DataBean.SItemsBean.class);
        assertEquals("精致洗剪吹", text(item, R.id.txt_service_name));
        item.findViewById(R.id.iv_edit_info).performClick();
        Activity edit = app.next(store, SellerEditServiceItemsActivity.class);
        EditText price = edit.findViewById(R.id.edit_item_service_price);
        App.waitFor("the item's price", () -> price.getText().toString().equals("99"));
        assertEquals("精致洗剪吹", text(edit.getWindow().getDecorView(), R.id.edit_item_service_name));

        price.setText("120");
        edit.findViewById(R.id.bt_to_add_service_items).performClick();
        awaitToast("保存成功");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        returnTo(store, edit);
    }

    @Test
    public void serviceItemsAreSortedByDragging() throws Exception {
        FragmentActivity store = storeTab("服务价格");
        RecyclerView list = store.findViewById(R.id.recycler_service_items);
        App.row(list, GetSItemsListBean.DataBean.SItemsBean.class);
        Fragment items = null;
        for (Fragment page : store.getSupportFragmentManager().getFragments()) if (page instanceof SellerInfoServiceItemsFragment) items = page;

        drag(items, list, 0, 2); // rows 1 2 3 become 2 3 1
        assertEquals("1", app.backend.lastRequest("manageSItems/dragSItems").get("originSItemsId"));
        assertEquals("3", app.backend.lastRequest("manageSItems/dragSItems").get("targetSItemsId"));
        drag(items, list, 0, 1);
        assertEquals("2", app.backend.lastRequest("manageSItems/dragSItems").get("originSItemsId"));
        assertEquals("3", app.backend.lastRequest("manageSItems/dragSItems").get("targetSItemsId"));

        app.backend.stop(); // the next drop fails: the rows go back to 3 2 1
        drag(items, list, 0, 2);
        assertEquals(Arrays.asList(3, 2, 1), firstIds(list));
    }

    /** A long-press drag of a row over the next ones up to another, as the list's ItemTouchHelper reports it to the screen, then the drop and its answer. */
    private static void drag(Fragment items, RecyclerView list, int from, int to) throws ReflectiveOperationException {
        Field field = items.getClass().getDeclaredField("dragCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(items);
        list.scrollToPosition(from);
        App.idle(5);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        for (int over = from + 1; over <= to; over++) {
            callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(over));
            App.idle(1);
        }
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        View refresh = list;
        while (!(refresh instanceof SwipeRefreshLayout)) refresh = (View) refresh.getParent();
        App.waitFor("the drop answered", refresh::isEnabled);
    }

    private static List<Integer> firstIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems().subList(0, 3)) ids.add(((GetSItemsListBean.DataBean.SItemsBean) item).sItemsId);
        return ids;
    }

    @Test
    public void assetsAreShownAndAnAmountIsWithdrawn() throws Exception {
        Activity assets = assets();
        assertTrue(texts(assets).contains("¥99.00"));
        assets.findViewById(R.id.extend_can_balance_accounts).performClick();
        Activity withdraw = app.next(assets, SellerWithdrawCashByZFBActivity.class);
        assertEquals("99.00", text(withdraw.getWindow().getDecorView(), R.id.seller_withdraw_crash_can_accounts_cash_txt));
        ((EditText) withdraw.findViewById(R.id.seller_withdraw_cash_user_real_name_edit)).setText("李晓");
        ((EditText) withdraw.findViewById(R.id.seller_withdraw_cash_zfb_account_edit)).setText("13800010000");
        View send = withdraw.findViewById(R.id.seller_withdraw_cash_togo_withdraw_bt);
        assertTrue(send.isClickable());
        send.performClick();
        assertEquals("请输入正确金额!", toast());
        ShadowToast.reset();
        ((EditText) withdraw.findViewById(R.id.seller_withdraw_crash_account_cash_edit)).setText(".");
        Thread.sleep(1300);
        tapAgain(send);
        awaitToast("请输入正确金额!");

        ((EditText) withdraw.findViewById(R.id.seller_withdraw_crash_account_cash_edit)).setText("50");
        Thread.sleep(1300); // the amount is checked once typing pauses
        tapAgain(send);
        awaitToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawalRecordsListTheChosenStatus() {
        Activity assets = assets();
        assets.findViewById(R.id.extend_already_balance_accounts).performClick();
        Activity records = app.next(assets, SellerWithdrawBalanceDetailsActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_balances);
        App.waitFor("the records", () -> !rows(list).isEmpty());
        List<?> shown = rows(list);
        for (Object record : shown) assertEquals(2, ((ShopGetWithdrawRecordListBean.DataBean.WithdrawListBean) record).withdrawStatus);
        assertEquals(6, shown.size());
        assertTrue(texts(records).contains("提现姓名：\t\t王芳"));
    }

    @Test
    public void teamBuyStatusTabsListTheirStatus() {
        Activity teamBuys = openFromSellerTab(R.id.txt_seller_manager_team_buy, SellerManagerTeamBuyActivity.class);
        View tabs = teamBuys.findViewById(R.id.magic_indicator_seller_manager_certificate);
        String[] titles = {"全部", "待上线", "进行中", "已下线"};
        int[] lists = {R.id.recycler_team_buy_all, R.id.recycler_team_buy_wait_up, R.id.recycler_team_buy_under_way, R.id.recycler_team_buy_down};
        String[] statuses = {"4,2,1,3,4,5,7,2,4,5,2,4", "2,1,3,2,2", "4,4,4,4", "5,7,5"};
        for (int tab = 0; tab < titles.length; tab++) {
            tap(tabs, titles[tab]);
            RecyclerView list = teamBuys.findViewById(lists[tab]);
            App.waitFor("the " + titles[tab] + " list", () -> !rows(list).isEmpty());
            List<String> shown = new ArrayList<>();
            for (Object row : rows(list)) shown.add(String.valueOf(((ShopCommodityListBean) row).statue));
            assertEquals(titles[tab], statuses[tab], String.join(",", shown));
        }

        Map<String, String> listed = app.backend.lastRequest("shopManageCommodity/getCommodityList");
        Activity form = editForm(teamBuys, R.id.recycler_team_buy_down, "重新上线");
        App.waitFor("the voucher's details on the form", () -> texts(form).contains("149.00"));
        App.row(form.findViewById(R.id.recycler_team_buy_items), ShopInfoPhotosModel.class).findViewById(R.id.bt_upload_teambuy).performClick();
        awaitToast("发布成功!");
        assertEquals("3", app.backend.lastRequest("shopManageCommodity/shopReleaseCommodity").get("operateType"));
        assertEquals("6", app.backend.lastRequest("shopManageCommodity/shopReleaseCommodity").get("commodityId"));
        App.waitFor("the list reloaded", () -> app.backend.lastRequest("shopManageCommodity/getCommodityList") != listed);
        assertNull(app.backend.lastRequest("shopManageCommodity/getCommodityList").get("commodityId"));
    }

    /** Opens the edit form from the first row of a team buy tab's list through its action 2, which reads `label`. */
    private Activity editForm(Activity teamBuys, int list, String label) {
        View row = App.row(teamBuys.findViewById(list), ShopCommodityListBean.class);
        assertEquals(label, text(row, R.id.txt_item_force_action2));
        row.findViewById(R.id.txt_item_force_action2).performClick();
        App.waitFor("the edit form", () -> shadowOf(teamBuys).peekNextStartedActivity() != null);
        return app.next(teamBuys, PushCommodityActivity.class);
    }

    /** Opens the publish form through the team buy screen's + and the dialog's choice (a project or a voucher). */
    private Activity publishForm(int choice) {
        SellerManagerTeamBuyActivity teamBuys = openFromSellerTab(R.id.txt_seller_manager_team_buy, SellerManagerTeamBuyActivity.class);
        teamBuys.findViewById(R.id.title_right_image).performClick();
        App.idle(5);
        DialogFragment dialog = (DialogFragment) teamBuys.getSupportFragmentManager().findFragmentByTag("showPushCommodityDialog");
        dialog.getView().findViewById(choice).performClick();
        App.waitFor("the publish form", () -> shadowOf(teamBuys).peekNextStartedActivity() != null);
        return app.next(teamBuys, PushCommodityActivity.class);
    }

    /** Picks both dates (today), shared with no one, for all; adds a photo and publishes. */
    private void finishAndPublish(Activity form, View notice) throws Exception {
        RecyclerView rows = form.findViewById(R.id.recycler_team_buy_items);
        pickDate(notice.findViewById(R.id.txt_items_start_time));
        pickDate(notice.findViewById(R.id.txt_items_end_time));
        View select = App.row(rows, TeamBuyNoticeSelectInfoBean.class);
        select.findViewById(R.id.rl_cannot_share).performClick();
        select.findViewById(R.id.rb_for_all).performClick();
        select.findViewById(R.id.rl_item_all_range).performClick();
        View photos = App.row(rows, ShopInfoPhotosModel.class);
        RecyclerView grid = photos.findViewById(R.id.recycler_photos);
        grid.getChildAt(0).findViewById(R.id.iv_seller_photo).performClick();
        App.idle(5);
        pickPhoto(form);
        App.waitFor("the photo", () -> grid.getAdapter().getItemCount() == 2);

        photos.findViewById(R.id.bt_upload_teambuy).performClick();
        awaitToast("发布成功!");
        assertTrue(form.isFinishing());
    }

    @Test
    public void voucherCommodityIsPublished() throws Exception {
        Activity form = publishForm(R.id.rl_push_e_coupon);
        RecyclerView rows = form.findViewById(R.id.recycler_team_buy_items);
        View header = App.row(rows, TeamBuyItemsHeaderTitle.class);
        ((EditText) header.findViewById(R.id.edit_item_decounce_nums_value)).setText("50");
        App.waitFor("the voucher's name", () -> text(header, R.id.edit_item_name).equals("50元代金券"));
        View notice = App.row(rows, TeamBuyNoticeInfoBean.class);
        assertEquals("40.00", text(notice, R.id.edit_item_single_price));
        finishAndPublish(form, notice);
    }

    private static RecyclerView mealRows(RecyclerView rows) {
        return App.row(rows, TeamBuyItemsBean.class).findViewById(R.id.recycler_items);
    }

    /** The meal row at that position, once the form shows it. */
    private static View mealRow(RecyclerView rows, int position) {
        RecyclerView meals = mealRows(rows);
        App.waitFor("meal row " + position, () -> meals.findViewHolderForAdapterPosition(position) != null);
        return meals.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses 添加更多项目 and answers the second meal row that it adds. */
    private static View addMealRow(RecyclerView rows) {
        App.row(rows, TeamBuyNoticeInfoBean.class).findViewById(R.id.bt_add_more_items).performClick();
        App.waitFor("the added meal row", () -> mealRows(rows).getAdapter().getItemCount() == 2);
        return mealRow(rows, 1);
    }

    @Test
    public void projectTeamBuyIsPublished() throws Exception {
        Activity form = publishForm(R.id.rl_push_team_buy);
        RecyclerView rows = form.findViewById(R.id.recycler_team_buy_items);
        ((EditText) App.row(rows, TeamBuyItemsHeaderTitle.class).findViewById(R.id.edit_item_name)).setText("冬季染烫套餐");
        View meal = mealRow(rows, 0);
        ((EditText) meal.findViewById(R.id.txt_item_name)).setText("染发");
        ((EditText) meal.findViewById(R.id.edit_item_time)).setText("90");
        ((EditText) meal.findViewById(R.id.edit_item_nums)).setText("1");
        ((EditText) meal.findViewById(R.id.edit_item_price)).setText("19.99");
        View second = addMealRow(rows);
        ((EditText) second.findViewById(R.id.txt_item_name)).setText("临时项目");
        ((EditText) second.findViewById(R.id.edit_item_time)).setText("15");
        second.findViewById(R.id.iv_delete_items).performClick();
        App.waitFor("the row deleted", () -> mealRows(rows).getAdapter().getItemCount() == 1);
        App.pastThrottle();
        View added = addMealRow(rows);
        assertEquals("", text(added, R.id.txt_item_name));
        assertEquals("", text(added, R.id.edit_item_time));
        added.findViewById(R.id.iv_delete_items).performClick();
        App.waitFor("the added row deleted", () -> mealRows(rows).getAdapter().getItemCount() == 1);
        View notice = App.row(rows, TeamBuyNoticeInfoBean.class);
        ((EditText) notice.findViewById(R.id.edit_item_single_price)).setText("16.99");
        ((EditText) notice.findViewById(R.id.edit_item_team_price)).setText("13.99");
        finishAndPublish(form, notice);
        String detail = app.backend.lastRequest("shopManageCommodity/shopReleaseCommodity").get("commodityDetail");
        assertTrue(detail.contains("\"mealName\":\"染发\""));
        assertTrue(detail, detail.contains("\"price\":1999") && detail.contains("\"originalPrice\":1999") && detail.contains("\"singlePrice\":1699"));
    }

    @Test
    public void commodityIsEdited() {
        Activity teamBuys = openFromSellerTab(R.id.txt_seller_manager_team_buy, SellerManagerTeamBuyActivity.class);
        Activity form = editForm(teamBuys, R.id.recycler_team_buy_all, "内容修改");
        App.waitFor("the commodity's details on the form", () -> texts(form).contains("精致洗剪吹"));
        RecyclerView rows = form.findViewById(R.id.recycler_team_buy_items);
        View header = App.row(rows, TeamBuyItemsHeaderTitle.class);
        EditText name = header.findViewById(R.id.edit_item_name);
        assertEquals("精致洗剪吹", name.getText().toString());
        name.setText("精致洗剪吹升级版");
        App.row(rows, TeamBuyNoticeInfoBean.class);
        App.row(rows, TeamBuyNoticeSelectInfoBean.class);
        View photos = App.row(rows, ShopInfoPhotosModel.class);
        assertEquals(4, ((RecyclerView) photos.findViewById(R.id.recycler_photos)).getAdapter().getItemCount());

        photos.findViewById(R.id.bt_upload_teambuy).performClick();
        awaitToast("发布成功!");
        assertTrue(form.isFinishing());
    }

    @Test
    public void commodityIsTakenDown() {
        Activity teamBuys = openFromSellerTab(R.id.txt_seller_manager_team_buy, SellerManagerTeamBuyActivity.class);
        RecyclerView list = teamBuys.findViewById(R.id.recycler_team_buy_all);
        View row = App.row(list, ShopCommodityListBean.class);
        assertEquals("进行中", text(row, R.id.txt_item_status));
        assertEquals("强制下线", text(row, R.id.txt_item_force_action1));
        row.findViewById(R.id.txt_item_force_action1).performClick();
        awaitToast("已下线");
        App.waitFor("the taken-down row", () -> text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_item_status).equals("已下架"));
        assertEquals("重新上线", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_item_force_action2));
    }

    @Test
    public void ordersAreListedAndAnEmptyDateRangeRefused() {
        Activity orders = openFromSellerTab(R.id.txt_seller_manager_order, SellerManagerOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_order_list);
        App.waitFor("the orders", () -> !rows(list).isEmpty());
        assertEquals("当前日期筛选条件下共12单", text(orders.getWindow().getDecorView(), R.id.text_orders_total));
        assertEquals(10, rows(list).size());

        pickDate(orders.findViewById(R.id.txt_orders_start_time));
        assertEquals("时间设置不合理!请重新选择!", toast());
        assertEquals(10, rows(list).size());
    }

    @Test
    public void consumeCodeIsValidatedAndItsOrderShown() throws Exception {
        Activity validate = openFromSellerTab(R.id.txt_input_code, SellerConsumeValidateActivity.class);
        validate.findViewById(R.id.bt_consume_validate).performClick();
        assertEquals("请输入核销码!", toast());

        ((EditText) validate.findViewById(R.id.edit_consume_validate)).setText("8860100001");
        tapAgain(validate.findViewById(R.id.bt_consume_validate));
        App.waitFor("the order", () -> shadowOf(validate).peekNextStartedActivity() != null);
        Activity result = app.next(validate, ZxingScanResultActivity.class);
        App.waitFor("the order's details", () -> texts(result).contains("日式美甲套餐"));
        assertTrue(texts(result).contains("用户电话: 13800010000"));
        assertTrue(validate.isFinishing());
    }

    @Test
    public void aWrongConsumeCodeIsRefused() {
        Activity validate = openFromSellerTab(R.id.txt_input_code, SellerConsumeValidateActivity.class);
        ((EditText) validate.findViewById(R.id.edit_consume_validate)).setText("88601000");
        validate.findViewById(R.id.bt_consume_validate).performClick();
        awaitToast("核销码错误,请检查重试");
        assertNull(shadowOf(validate).peekNextStartedActivity());
        assertFalse(validate.isFinishing());
    }

    @Test
    public void scannedCodeOpensItsOrder() throws Exception {
        View functions = functions();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        functions.findViewById(R.id.txt_zing_scanner).performClick();
        App.idle(5);
        Activity scanner = app.next(main, CustomViewFinderScannerActivity3.class);
        scanner.findViewById(R.id.sellerx_scan_commit_bt).performClick();
        assertEquals("请输入二维码内容", toast());

        EditText code = scanner.findViewById(R.id.sellerx_scan_code_edit);
        code.setText("2024069999999");
        tapAgain(scanner.findViewById(R.id.sellerx_scan_commit_bt));
        awaitToast("核销码错误,请检查重试");
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        code.setText("8860100002");
        tapAgain(scanner.findViewById(R.id.sellerx_scan_commit_bt));
        App.waitFor("the order", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        Activity result = app.next(scanner, ZxingScanResultActivity.class);
        App.waitFor("the order's details", () -> texts(result).contains("韩式半永久眉"));
        assertTrue(texts(result).contains("购买数量: 1"));
    }

    @Test
    public void consumptionDetailsAreListedAndAnEmptyDateRangeRefused() {
        Activity assets = assets();
        assets.findViewById(R.id.extend_accounts_detail).performClick();
        Activity details = app.next(assets, SellerConsumptionDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recycler_sonsumption_details);
        App.waitFor("the account flow", () -> !rows(list).isEmpty());
        assertEquals(10, rows(list).size());
        assertTrue(texts(details).contains("¥99.00"));

        pickDate(details.findViewById(R.id.txt_orders_start_time));
        assertEquals("时间设置不合理!请重新选择!", toast());
    }
}
