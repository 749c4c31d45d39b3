package com.talsavan.didi.view.module.mine;

import static com.talsavan.didi.App.shows;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.activity.AboutDidiActivity;
import com.talsavan.didi.view.module.mine.activity.AppArticleActivity;
import com.talsavan.didi.view.module.mine.activity.CustomCenterActivity;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.mine.activity.EditUserInfoActivity;
import com.talsavan.didi.view.module.mine.activity.FeedBackActivity;
import com.talsavan.didi.view.module.mine.activity.InviteFriendActivity;
import com.talsavan.didi.view.module.mine.activity.MessageCenterActivity1;
import com.talsavan.didi.view.module.mine.activity.MineGoldCoinActivity;
import com.talsavan.didi.view.module.mine.activity.MyCollectShopAndCertificateActivity;
import com.talsavan.didi.view.module.mine.activity.SelectCityActivity;
import com.talsavan.didi.view.module.mine.activity.SellerRegisterAppActivity;
import com.talsavan.didi.view.module.mine.activity.SettingActivity;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;
import com.talsavan.didi.view.module.mine.activity.UserLevelExplainActivity;
import com.talsavan.didi.view.module.mine.activity.UserVipCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The mine tab's screens, each opened from the row or button that opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class MineScreensTest {
    @Rule
    public final App app = new App();

    /** The stand-in's account without a shop (stubs/server/data/accounts.json). */
    private static final String PLAIN_USER = "13600136000";

    /** The main screen on its mine tab, logged in as that phone. */
    private MainActivity mineTab(String phone) {
        MainActivity main = app.mainScreen();
        app.login(phone, App.PASSWORD);
        main.findViewById(R.id.rb_main_mine).performClick();
        App.waitFor("the logged-in mine tab", () -> main.findViewById(R.id.rl_level_and_exprience) != null
                && main.findViewById(R.id.rl_level_and_exprience).isShown());
        return main;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The view of the list's row at that position, once it is bound. */
    private static View row(RecyclerView list, int position) {
        App.waitFor("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the shown view with that text (or the row holding it that listens for clicks). */
    private static void click(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            View clicked = root;
            while (!clicked.hasOnClickListeners() && clicked.getParent() instanceof View) clicked = (View) clicked.getParent();
            clicked.performClick();
            return;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
    }

    @Test
    public void profileKeepsNicknameSexAndCityAfterReopening() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.rl_into_pagehome).performClick();
        UserInfoActivity profile = app.next(main, UserInfoActivity.class);
        assertTrue(shows(profile.findViewById(R.id.txt_user_name), "拾光店主"));
        profile.findViewById(R.id.rl_edit_username).performClick();
        EditUserInfoActivity edit = app.next(profile, EditUserInfoActivity.class);
        type(edit, R.id.eidt_info, "夜游达人");
        TextView save = edit.findViewById(R.id.title_right);
        assertTrue(save.isShown());
        assertEquals("保存", save.getText().toString());
        save.performClick();
        App.waitFor("the nickname saved", edit::isFinishing);
        assertEquals("夜游达人", SessionManager.getInstance().getNickName());
        App.waitFor("the nickname shown", () -> shows(profile.findViewById(R.id.txt_user_name), "夜游达人"));

        profile.findViewById(R.id.rl_select_sex).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        App.waitFor("the sex shown", () -> shows(profile.findViewById(R.id.txt_user_sex), "女"));

        profile.findViewById(R.id.rl_select_city).performClick();
        SelectCityActivity cities = app.next(profile, SelectCityActivity.class);
        RecyclerView all = cities.findViewById(R.id.recyclerView_citys);
        App.waitFor("the cities", () -> all.getAdapter().getItemCount() > 2);
        type(cities, R.id.edit_search_local_city, "上海");
        App.waitFor("the city found", () -> cities.findViewById(R.id.search_result_recycerView).isShown());
        row(cities.findViewById(R.id.search_result_recycerView), 0).findViewById(R.id.city_root_view).performClick();
        App.waitFor("the city shown", () -> shows(profile.findViewById(R.id.txt_user_city), "上海"));
        App.idle(40);

        main.findViewById(R.id.rl_into_pagehome).performClick();
        UserInfoActivity reopened = app.next(main, UserInfoActivity.class);
        assertTrue(shows(reopened.findViewById(R.id.txt_user_name), "夜游达人"));
        assertTrue(shows(reopened.findViewById(R.id.txt_user_sex), "女"));
        assertTrue(shows(reopened.findViewById(R.id.txt_user_city), "上海"));
        assertTrue(shows(main.findViewById(R.id.recycler), "夜游达人"));
    }

    @Test
    public void levelRowOpensTheLevelTable() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.rl_level_and_exprience).performClick();
        UserLevelExplainActivity level = app.next(main, UserLevelExplainActivity.class);
        RecyclerView table = level.findViewById(R.id.recycler_user_level);
        assertEquals(17, table.getAdapter().getItemCount());
        assertTrue(shows(row(table, 15), "LV15"));
        assertTrue(shows(row(table, 15), "10500"));
    }

    @Test
    public void vipCenterRefusesNoPlanThenPaysByAlipay() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_vip).performClick();
        UserVipCenterActivity vip = app.next(main, UserVipCenterActivity.class);
        RecyclerView plans = vip.findViewById(R.id.recycler_vip_type);
        View plan = row(plans, 0);
        vip.findViewById(R.id.bt_to_buy_vip).performClick();
        assertEquals("请选择会员类型!", toast());

        plan.findViewById(R.id.rl_yue).performClick();
        assertTrue(shows(decor(vip), "¥99"));
        vip.findViewById(R.id.rl_pay_by_zfb).performClick();
        App.idle(60);
        vip.findViewById(R.id.bt_to_buy_vip).performClick();
        App.idle(100);
        assertEquals("请选择会员类型!", toast()); // left unpaid: nothing new is said

        PayTask.setPaid(true);
        try {
            App.idle(60);
            vip.findViewById(R.id.bt_to_buy_vip).performClick();
            App.waitFor("the payment", () -> "成功".equals(toast()));
        } finally {
            PayTask.setPaid(false);
        }
    }

    @Test
    public void goldCoinsRefuseBelowTheMinimumSendAnOrderAndRefuseAnExchange() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_gold_coin).performClick();
        MineGoldCoinActivity gold = app.next(main, MineGoldCoinActivity.class);
        App.waitFor("the balance", () -> shows(gold.findViewById(R.id.mine_gold_coin_values_txt), "5"));
        type(gold, R.id.mine_gold_coin_values_input_edit, "20");
        App.waitFor("the minimum", () -> "最低30元起充!".equals(toast()));

        gold.findViewById(R.id.mine_gold_coin_pay_by_zfb_rb).performClick();
        type(gold, R.id.mine_gold_coin_values_input_edit, "50");
        App.waitFor("the amount", () -> shows(decor(gold), "应付: 50 元"));
        App.idle(40);
        gold.findViewById(R.id.mine_gold_coin_pay_commit_bt).performClick();
        App.waitFor("the order sent to Alipay", () -> "支付已取消".equals(toast()));

        gold.findViewById(R.id.mine_gold_coin_exchange_vip_commit_bt).performClick();
        assertEquals("金币余额不足，请先充值", toast());
        assertFalse(gold.isFinishing());

        // the screen left at once: neither its VIP plans nor its amount check may reach it later
        assertEquals(new ArrayList<>(), App.rxCrashes(() -> {
            App.pastThrottle();
            main.findViewById(R.id.extend_mine_gold_coin).performClick();
            Robolectric.buildActivity(MineGoldCoinActivity.class, shadowOf(main).getNextStartedActivity()).create().destroy();
            App.idle(60);
        }));
    }

    @Test
    public void messagesListTheFirstPageBottomUp() throws Exception {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.rb_main_home).performClick();
        main.findViewById(R.id.iv_didi_message).performClick();
        MessageCenterActivity1 messages = app.next(main, MessageCenterActivity1.class);
        RecyclerView list = messages.findViewById(R.id.recycler_session);
        App.waitFor("a page of messages", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(shows(row(list, 9), "标题1"));
        assertTrue(shows(row(list, 0), "标题10"));

        shadowOf((ConnectivityManager) messages.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout refresh = messages.findViewById(R.id.swipe_refresh_layout);
        App.pullToRefresh(refresh);
        assertEquals("网络未连接!请检查重试!", toast());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void privacyStatementShowsTheArticle() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_setting).performClick();
        SettingActivity settings = app.next(main, SettingActivity.class);
        settings.findViewById(R.id.function_privacy_statement).performClick();
        AppArticleActivity article = app.next(settings, AppArticleActivity.class);
        App.waitFor("the article", () -> shows(article.findViewById(R.id.title_text), "标题1"));
        assertEquals("说明文字1", shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void collectionsListShopsAndArtificersEachRowOpeningItsPage() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.txt_collect).performClick();
        MyCollectShopAndCertificateActivity collect = app.next(main, MyCollectShopAndCertificateActivity.class);
        View shop = row(collect.findViewById(R.id.recycler_shop), 1);
        assertTrue(shows(shop, "青禾美甲"));
        shop.performClick();
        Intent shopPage = shadowOf(collect).getNextStartedActivity();
        assertEquals(DidiSellerHomePageActivity.class.getName(), shopPage.getComponent().getClassName());

        ((ViewPager) collect.findViewById(R.id.view_pager_beauty_list)).setCurrentItem(1);
        App.idle(5);
        View artificer = row(collect.findViewById(R.id.recycler_certificate), 2);
        assertTrue(shows(artificer, "木子发艺"));
        artificer.performClick();
        app.next(collect, ArtificerDetailActivity.class);
    }

    @Test
    public void collectionsOpenedOnTheArtificersTabListThem() {
        MainActivity main = mineTab(App.OWNER);
        MyCollectShopAndCertificateActivity.launch(main, 1);
        MyCollectShopAndCertificateActivity collect = app.next(main, MyCollectShopAndCertificateActivity.class);
        assertTrue(shows(row(collect.findViewById(R.id.recycler_certificate), 2), "木子发艺"));
    }

    @Test
    public void inviteShowsTheCodeAndSharesIt() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_invite_friend).performClick();
        InviteFriendActivity invite = app.next(main, InviteFriendActivity.class);
        App.waitFor("the invite code", () -> shows(invite.findViewById(R.id.txt_invite_code), "DIDI8888"));
        assertTrue(shows(decor(invite), "已成功邀请好友5人"));
        invite.findViewById(R.id.txt_invite_wx_friend).performClick();
        assertEquals("您还未安装微信客户端", toast()); // the share reaches WeChat's SDK, with no WeChat here
    }

    @Test
    public void customCentreShowsTheServiceAccountsAndCopiesOne() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_user_center).performClick();
        CustomCenterActivity centre = app.next(main, CustomCenterActivity.class);
        App.waitFor("the accounts", () -> shows(centre.findViewById(R.id.txt_wx_account), "didi_wx"));
        assertTrue(shows(decor(centre), "客服电话 :13800010000"));
        centre.findViewById(R.id.txt_copy_qq).performClick();
        assertEquals("已复制", toast());
        assertEquals("10001", ((ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void aboutCountsTapsOnTheVersion() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_setting).performClick();
        SettingActivity settings = app.next(main, SettingActivity.class);
        settings.findViewById(R.id.function_about_meme).performClick();
        AboutDidiActivity about = app.next(settings, AboutDidiActivity.class);
        View version = about.findViewById(R.id.txt_version);
        assertTrue(shows(version, "当前版本a2.0.6.0"));
        for (int i = 0; i < 6; i++) version.performClick();
        assertEquals("点击七下有惊喜!6", toast());
        version.performClick();
        assertEquals("立即下单即可获得vip奖励!", toast());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.extend_mine_setting).performClick();
        SettingActivity settings = app.next(main, SettingActivity.class);
        settings.findViewById(R.id.function_feedback).performClick();
        FeedBackActivity feedback = app.next(settings, FeedBackActivity.class);
        feedback.findViewById(R.id.textview_commit).performClick();
        App.idle(20);
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.edittext_feed_content, "页面很好用");
        App.idle(60);
        feedback.findViewById(R.id.textview_commit).performClick();
        App.waitFor("the feedback sent", feedback::isFinishing);
    }

    @Test
    public void aShopsMarketersAreListedFromItsPage() throws Exception {
        MainActivity main = mineTab(App.OWNER);
        main.findViewById(R.id.rb_main_home).performClick();
        App.shopRow(main.findViewById(R.id.recyclerView_all_data), "青禾美甲").findViewById(R.id.rl_seller_info).performClick();
        DidiSellerHomePageActivity shop = app.next(main, DidiSellerHomePageActivity.class);
        View details = App.row(shop.findViewById(R.id.recycler_shop_home), ShopSellDetailModel.class);
        assertTrue(shows(details, "营销信息(1)"));
        details.findViewById(R.id.didi_seller_home_page_detail_market_info_extend_layout).performClick();
        DidiUserGetMarketerListActivity marketers = app.next(shop, DidiUserGetMarketerListActivity.class);
        RecyclerView list = marketers.findViewById(R.id.recycler_minister);
        assertTrue(shows(row(list, 0), "王芳"));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.iv_minister_tel).performClick();
        App.waitFor("the call dialog", () -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800010001"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打");
        Intent dial = shadowOf(marketers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800010001", dial.getDataString());

        App.pullToRefresh(marketers.findViewById(R.id.swipe_refresh_layout));
        App.waitFor("the list again", () -> !((SwipeRefreshLayout) marketers.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertFalse(app.backend.lastRequest("browseShop/userGetWorkerToMinister").containsKey("workerId"));
    }

    @Test
    public void sellerSignUpSendsTheFormThenShowsTheContacts() {
        MainActivity main = mineTab(PLAIN_USER);
        main.findViewById(R.id.extend_mine_shop_enter).performClick();
        SellerRegisterAppActivity signUp = app.next(main, SellerRegisterAppActivity.class);
        App.waitFor("the form", () -> signUp.findViewById(R.id.rl_input_datas).isShown());
        type(signUp, R.id.edit_seller_name, "新店");
        type(signUp, R.id.edit_communicate_tel, PLAIN_USER);
        signUp.findViewById(R.id.bt_update_seller_datas).performClick();
        assertEquals("请选择角色!", toast());
        ((RadioButton) signUp.findViewById(R.id.seller_apply_enter_role_type_store_manager_rb)).setChecked(true);
        type(signUp, R.id.txt_input_dress, "福田区深南大道1号");
        App.idle(60);
        signUp.findViewById(R.id.bt_update_seller_datas).performClick();
        App.waitFor("the contacts", () -> shows(decor(signUp), "客服中心: 13800010000"));
        assertFalse(signUp.findViewById(R.id.rl_input_datas).isShown());
        assertTrue(signUp.findViewById(R.id.rl_communicate_wx).isShown());
    }
}
