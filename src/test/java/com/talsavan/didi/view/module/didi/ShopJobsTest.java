package com.talsavan.didi.view.module.didi;

import static com.talsavan.didi.App.pastThrottle;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.CommodityTitleTeamNumsModel;
import com.talsavan.didi.model.DidiCustomerEvaluateAmount;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.module.didi.activity.ArtificerListActivity;
import com.talsavan.didi.view.module.didi.activity.DidiCustomerEvaluateListActivity;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.DidiUserReportSellerErrorActivity;
import com.talsavan.didi.view.module.didi.activity.DidiXiaoXinGroupImageActivity;
import com.talsavan.didi.view.module.didi.activity.OfficialShopReportActivity;
import com.talsavan.didi.view.module.didi.activity.SellerServiceItemsListActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.didi.activity.ShopImageActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.ArtficerListBean;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.talsavan.domian.bean.CommodityTeamOrderListBean;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** The shop page's jobs, each started from the home tab's shop list as a user starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class ShopJobsTest {
    @Rule
    public final App app = new App();

    private static View header(DidiSellerHomePageActivity shop) {
        return App.row(shop.findViewById(R.id.recycler_shop_home), ShopDetailBean.class);
    }

    private static View detail(DidiSellerHomePageActivity shop) {
        return App.row(shop.findViewById(R.id.recycler_shop_home), ShopSellDetailModel.class);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The texts of the evaluations a list holds, in order. */
    private static List<String> contents(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems())
            if (item instanceof ShopEvaluateBean2.DataBean.EvaluateListBean) texts.add(((ShopEvaluateBean2.DataBean.EvaluateListBean) item).content);
        return texts;
    }

    private static int count(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems().size();
    }

    /** A small JPEG in the app's cache, as the picker leaves it. */
    private static ImageItem image(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    /** The Intent of the last screen of that type that `from` started. */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null)
            if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        return null;
    }

    @Test
    public void followAsksForLoginThenFollowsAndUnfollows() {
        DidiSellerHomePageActivity shop = app.shopPage();
        View follow = shop.findViewById(R.id.iv_collect);
        follow.performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        app.login(App.OWNER, App.PASSWORD);
        int fans = shop.getShopDetail().data.fansCount;
        String name = App.text(header(shop), R.id.txt_seller_detail_name);
        pastThrottle();
        follow.performClick();
        App.waitFor("followed", () -> "关注成功!".equals(toast()));
        App.waitFor("one fan more", () -> shows(header(shop), (fans + 1) + " 人收藏"));
        assertEquals(name, App.text(header(shop), R.id.txt_seller_detail_name));
        pastThrottle();
        follow.performClick();
        App.waitFor("unfollowed", () -> "取消关注成功!".equals(toast()));
        App.waitFor("the fans as before", () -> shows(header(shop), fans + " 人收藏"));
    }

    @Test
    public void coverOpensTheShopsPhotos() {
        DidiSellerHomePageActivity shop = app.shopPage();
        header(shop).findViewById(R.id.iv_seller_detail_header).performClick();
        ShopImageActivity photos = app.next(shop, ShopImageActivity.class);
        for (int id : new int[]{R.id.recycler_exteriorImage, R.id.recycler_lobbyImage, R.id.recycler_receptionImage}) {
            RecyclerView grid = photos.findViewById(id);
            App.waitFor("the photos", () -> count(grid) == 3);
        }
    }

    @Test
    public void servicePriceOpensTheServiceItems() {
        DidiSellerHomePageActivity shop = app.shopPage();
        detail(shop).findViewById(R.id.didi_seller_home_page_detail_service_price_extend_layout).performClick();
        SellerServiceItemsListActivity services = app.next(shop, SellerServiceItemsListActivity.class);
        View row = App.row(services.findViewById(R.id.recycler_service_list), GetSItemsListBean.DataBean.SItemsBean.class);
        assertTrue(shows(row, "精致洗剪吹"));
    }

    @Test
    public void errorReportNeedsAReasonAndSendsTwoPhotos() throws Exception {
        DidiSellerHomePageActivity shop = app.shopPage();
        detail(shop).findViewById(R.id.didi_seller_home_page_detail_title_rl).performClick();
        DidiUserReportSellerErrorActivity report = app.next(shop, DidiUserReportSellerErrorActivity.class);
        View send = report.findViewById(R.id.didi_user_report_seller_error_commit_bt);
        send.performClick();
        assertEquals("选择报错原因!", toast());
        assertFalse(report.isFinishing());

        RecyclerView photos = report.findViewById(R.id.didi_user_report_seller_error_recycler);
        App.waitFor("the add-photo cell", () -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        View album = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        ((ViewGroup) album).getChildAt(1).performClick();
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) picked.add(image(report, "picked" + i));
        shadowOf(report).receiveResult(picker, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, picked));
        App.waitFor("two photos and the add cell", () -> count(photos) == 3);

        ((CheckBox) report.findViewById(R.id.didi_user_report_seller_error_1_rb)).setChecked(true);
        ((EditText) report.findViewById(R.id.didi_user_report_seller_error_details_edit)).setText("前台态度差");
        pastThrottle();
        send.performClick();
        App.waitFor("the report sent", report::isFinishing);
        assertEquals("报错已提交成功!", toast());
    }

    @Test
    public void officialReportShowsTheShopsReport() {
        DidiSellerHomePageActivity shop = app.shopPage();
        detail(shop).findViewById(R.id.didi_seller_home_page_detail_seller_reports_extend_layout).performClick();
        OfficialShopReportActivity report = app.next(shop, OfficialShopReportActivity.class);
        WebView page = report.findViewById(R.id.webview);
        App.waitFor("the report", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("商户信息有误", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void joinXiaoXinGroupShowsTheGroupQrImage() {
        app.login(App.OWNER, App.PASSWORD);
        DidiSellerHomePageActivity shop = app.shopPage();
        detail(shop).findViewById(R.id.didi_seller_home_page_detail_join_xiaoxinGroupImage).performClick();
        Intent[] intent = {null};
        App.waitFor("the group image", () -> intent[0] != null || (intent[0] = started(shop, DidiXiaoXinGroupImageActivity.class)) != null);
        assertTrue(intent[0].getExtras().getString("xiaoxinGroupImage").endsWith("xiaoxinGroupImage1.png"));
        DidiXiaoXinGroupImageActivity group = app.open(DidiXiaoXinGroupImageActivity.class, intent[0]);
        assertTrue(shows(group.getWindow().getDecorView(), "进群说明"));
        group.findViewById(R.id.didi_xiaoxin_down_bt).performClick();
        assertEquals("下载小信..", toast());
    }

    @Test
    public void staffPhotosOpenTheListAndARowItsDetail() throws Exception {
        DidiSellerHomePageActivity shop = app.shopPage("青禾美甲");
        View photos = detail(shop).findViewById(R.id.didi_seller_home_page_detail_certificate_photo_recycler);
        photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ArtificerListActivity staff = app.next(shop, ArtificerListActivity.class);
        assertTrue(shows(staff.getWindow().getDecorView(), shop.getShopDetail().data.shopName));
        View row = App.row(staff.findViewById(R.id.recycler_didi_list), ArtficerListBean.DataBean.WorkerListBean.class);
        assertTrue(shows(row, "2024060100001"));
        assertTrue(shows(row, "6 人评论"));
        RecyclerView workers = staff.findViewById(R.id.recycler_didi_list);
        int shown = count(workers);
        App.pullToRefresh(staff.findViewById(R.id.swipe_refresh_layout));
        App.idle(100);
        assertEquals(shown, count(workers));
        row.performClick();
        ArtificerDetailActivity detail = app.next(staff, ArtificerDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_didi_list);
        View card = App.row(rows, ArtificerDetailBean.class);
        assertTrue(shows(card, "6人关注"));
        App.row(rows, ShopEvaluateBean2.DataBean.EvaluateListBean.class);
    }

    @Test
    public void anEvaluationOpensTheListWhichFiltersByRank() throws Exception {
        DidiSellerHomePageActivity shop = app.shopPage();
        RecyclerView page = shop.findViewById(R.id.recycler_shop_home);
        App.row(page, ShopEvaluateBean2.DataBean.EvaluateListBean.class);
        page.scrollBy(0, 100000);
        App.waitFor("the next page of evaluations", () -> contents(page).size() > 8);
        page.scrollBy(0, 100000);
        App.idle(50);
        assertEquals(15, contents(page).size());
        assertTrue(contents(page).containsAll(Arrays.asList("说明文字9", "说明文字10")));
        App.pullToRefresh(shop.findViewById(R.id.swipe_refresh_layout));
        App.waitFor("the first page again", () -> contents(page).size() == 8);
        page.scrollBy(0, 100000);
        App.waitFor("the next page again", () -> contents(page).size() > 8);
        page.scrollBy(0, 100000);
        App.idle(50);
        assertEquals(15, contents(page).size());
        App.row(page, ShopEvaluateBean2.DataBean.EvaluateListBean.class).performClick();
        DidiCustomerEvaluateListActivity evaluations = app.next(shop, DidiCustomerEvaluateListActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.recycler_didi_list);
        View counts = App.row(list, DidiCustomerEvaluateAmount.class);
        for (String count : new String[]{"全部15", "好评5", "中评5", "差评5"}) assertTrue(count, shows(counts, count));
        assertTrue(shows(App.row(list, ShopEvaluateBean2.DataBean.EvaluateListBean.class), "说明文字1"));

        counts.findViewById(R.id.didi_customer_evaluate_middle_amount_txt).performClick();
        App.waitFor("the medium evaluations", () -> contents(list).equals(Arrays.asList("说明文字6", "说明文字7", "说明文字8", "说明文字9", "说明文字10")));
        counts.findViewById(R.id.didi_customer_evaluate_bad_amount_txt).performClick();
        App.waitFor("the bad evaluations", () -> contents(list).equals(Arrays.asList("说明文字11", "说明文字12",
                "等了一个小时才轮到，服务也很敷衍", "预约的时间到了还要排队", "技师不专业，效果很差")));
    }

    /** The commodity of the third shop (木子发艺), opened from its page's row, once its teams are listed. */
    private ShopCommodityDetailActivity commodity() {
        DidiSellerHomePageActivity shop = app.shopPage("木子发艺");
        RecyclerView commodities = App.row(shop.findViewById(R.id.recycler_shop_home), ShopDetailTeamBuyBean.class)
                .findViewById(R.id.recycler_teambuy);
        App.row(commodities, ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean.class).findViewById(R.id.rl_shopCommodity).performClick();
        ShopCommodityDetailActivity detail = app.next(shop, ShopCommodityDetailActivity.class);
        App.row(detail.findViewById(R.id.recycler_commodity_detail), CommodityTitleTeamNumsModel.class);
        return detail;
    }

    /** The pay screen shows the order: the commodity, its shop, a team's notice and the price to pay. */
    private static void assertOrder(DidiOrderPayActivity pay, boolean team) {
        assertEquals(team, pay.findViewById(R.id.txt_team_notice).getVisibility() == View.VISIBLE);
        assertEquals("韩式半永久眉", ((TextView) pay.findViewById(R.id.txt_item_name)).getText().toString());
        assertEquals("木子发艺", ((TextView) pay.findViewById(R.id.txt_shop_name)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.bt_goto_pay)).getText().toString().startsWith("确认支付¥"));
    }

    @Test
    public void fastBuyAsksForLoginThenReachesPayment() {
        ShopCommodityDetailActivity detail = commodity();
        detail.findViewById(R.id.txt_single_price).performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        app.login(App.OWNER, App.PASSWORD);
        detail.findViewById(R.id.txt_single_price).performClick();
        App.waitFor("the pay screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertOrder(app.next(detail, DidiOrderPayActivity.class), false);
    }

    @Test
    public void startingATeamReachesPayment() {
        app.login(App.OWNER, App.PASSWORD);
        ShopCommodityDetailActivity detail = commodity();
        detail.findViewById(R.id.txt_group_price).performClick();
        App.waitFor("the pay screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertOrder(app.next(detail, DidiOrderPayActivity.class), true);
    }

    @Test
    public void joiningATeamGoesThroughItsPageToPayment() {
        app.login(App.OWNER, App.PASSWORD);
        ShopCommodityDetailActivity detail = commodity();
        App.row(detail.findViewById(R.id.recycler_commodity_detail), CommodityTeamOrderListBean.DataBean.TeamOrderListBean.class)
                .findViewById(R.id.rl_container).performClick();
        DidiJoinOrShareExistTeamActivity team = app.next(detail, DidiJoinOrShareExistTeamActivity.class);
        Button join = team.findViewById(R.id.bt_goto_pay);
        App.waitFor("the team", () -> shows(team.getWindow().getDecorView(), "已售7单"));
        assertEquals("加入组队", join.getText().toString());
        join.performClick();
        App.waitFor("the pay screen", () -> shadowOf(team).peekNextStartedActivity() != null);
        assertOrder(app.next(team, DidiOrderPayActivity.class), true);
    }
}
