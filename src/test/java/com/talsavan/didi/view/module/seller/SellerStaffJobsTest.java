package com.talsavan.didi.view.module.seller;

import static com.talsavan.didi.App.awaitToast;
import static com.talsavan.didi.App.pastThrottle;
import static com.talsavan.didi.App.texts;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.CertificateFactory;
import com.talsavan.didi.factory.DepartmentFactory;
import com.talsavan.didi.model.MarketAllDataBean;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerAddMarketerActivity;
import com.talsavan.didi.view.module.seller.activity.SellerAddMoreCertificateActivity;
import com.talsavan.didi.view.module.seller.activity.SellerAddMoreMinistratorsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerBusinessCardActivity;
import com.talsavan.didi.view.module.seller.activity.SellerCertificateListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerEditCertificateInfoActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerEmployeeActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketChargeRefundActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketChargeUseDetailsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketTeamListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketerCardDetailsActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketerListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMinisterListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerRechargeActivity;
import com.talsavan.didi.view.module.seller.activity.SellerTabUserActivity;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;
import com.talsavan.domian.bean.GetMyPromotionBean;
import com.talsavan.domian.bean.GetRoleListBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.ShopGetArtificerListBean;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;
import com.talsavan.domian.bean.UserGetMarketTeamSize;
import com.talsavan.domian.bean.UserGetMinisterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Seller staff, certificates and finance, from the owner's and the minister's seller tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class SellerStaffJobsTest {
    @Rule
    public final App app = new App();

    /** The owner's staff screen, through the seller tab's 员工管理. */
    private SellerManagerEmployeeActivity staff() {
        MainActivity main = app.sellerTab(App.OWNER);
        main.findViewById(R.id.txt_seller_manager_comployee).performClick();
        return app.next(main, SellerManagerEmployeeActivity.class);
    }

    /** The minister's marketing row on the seller tab. */
    private View marketingRow(MainActivity main) {
        return App.row(main.findViewById(R.id.recycler_func), MarketAllDataBean.class);
    }

    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** Clicks the row (or control) that shows that text. */
    private static void click(View root, String text) {
        View view = App.withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Confirms the dialog shown last (AlertDialogBuilder's 确定). */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    /**
     * Picks one photo from the gallery for the slot `from` just opened the picker for: through
     * ItemDialog's 从相册中选择 and ImageGridActivity, the system's picker answering with a PNG file.
     */
    private void pickPhoto(Activity from) throws IOException {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        Intent pick = shadowOf(from).peekNextStartedActivity();
        ImageGridActivity grid = app.next(from, ImageGridActivity.class);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.waitFor("the picked photo", grid::isFinishing);
        shadowOf(from).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    @Test
    public void ownerAddsMinistersWithAndWithoutAName() {
        SellerManagerEmployeeActivity staff = staff();
        App.waitFor("the staff counts", () -> shows(staff, "管理员 (12)"));

        staff.findViewById(R.id.function_minister).performClick();
        SellerMinisterListActivity ministers = app.next(staff, SellerMinisterListActivity.class);
        RecyclerView list = ministers.findViewById(R.id.recycler_minister);
        App.row(list, ShopGetOtherWorkerListBean.DataBean.WorkerListBean.class);
        assertEquals(10, list.getAdapter().getItemCount());

        // added without a name (the role form then sends none), then with one
        for (String name : new String[]{"", "周助理"}) {
            ministers.findViewById(R.id.bt_add_more_administer).performClick();
            SellerAddMoreMinistratorsActivity add = app.next(ministers, SellerAddMoreMinistratorsActivity.class);
            App.row(add.findViewById(R.id.sellerx_role_recycler), GetRoleListBean.DataBean.RoleListBean.class).performClick();
            ((EditText) add.findViewById(R.id.sellerx_minister_name_edit)).setText(name);
            ((EditText) add.findViewById(R.id.sellerx_minister_tel_edit)).setText("13700137000");
            add.findViewById(R.id.sellerx_minister_commit_bt).performClick();
            App.waitFor("the minister saved", add::isFinishing);
            assertEquals("保存成功", toast());
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            assertEquals(name.isEmpty() ? null : name, app.backend.lastRequest("shopManageWoker/shopManageWorkerRole").get("workerName"));
            pastThrottle();
        }
    }

    @Test
    public void ownerAddsAMarketerAndHidesAndShowsMarketers() throws IOException {
        SellerManagerEmployeeActivity staff = staff();
        staff.findViewById(R.id.function_marketing_manager).performClick();
        SellerMarketerListActivity marketers = app.next(staff, SellerMarketerListActivity.class);
        RecyclerView shownList = DepartmentFactory.getInstance().getFragment(0).getView().findViewById(R.id.recycler_department_show);
        App.row(shownList, ShopGetOtherWorkerListBean.DataBean.WorkerListBean.class);
        assertTrue(shows(shownList, "李晓"));

        // a marketer (部长) added: refused without a name, saved with name, phone, hours and a photo
        marketers.findViewById(R.id.bt_add_more_department).performClick();
        SellerAddMarketerActivity add = app.next(marketers, SellerAddMarketerActivity.class);
        add.findViewById(R.id.seller_business_card_commit_bt).performClick();
        awaitToast("请输入部长姓名");
        ((EditText) add.findViewById(R.id.seller_business_card_name_title_name_edit)).setText("钱部长");
        ((EditText) add.findViewById(R.id.seller_business_card_name_title_tel_edit)).setText("13700137001");
        ((EditText) add.findViewById(R.id.seller_business_card_work_time_txt)).setText("9:00-18:00");
        add.findViewById(R.id.seller_business_card_market_header_iv).performClick();
        pickPhoto(add);
        App.waitFor("the photo uploaded", () -> add.findViewById(R.id.seller_business_card_market_header_delete_iv).isShown());
        pastThrottle();
        add.findViewById(R.id.seller_business_card_commit_bt).performClick();
        App.waitFor("the marketer saved", add::isFinishing);
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("success", false));

        // one shown marketer hidden, then one hidden marketer shown again
        marketers.getTitleBar().getRightTitle().performClick();
        click(shownList, "李晓");
        marketers.findViewById(R.id.txt_department_hide).performClick();
        confirm("是否隐藏该条目？");
        App.waitFor("the hidden row gone", () -> !shows(shownList, "李晓"));
        assertEquals("操作成功!", toast());

        ((ViewPager) marketers.findViewById(R.id.view_pager_seller_manager_department)).setCurrentItem(1);
        RecyclerView hiddenList = DepartmentFactory.getInstance().getFragment(1).getView().findViewById(R.id.recycler_department_hide);
        App.waitFor("the hidden marketers", () -> shows(hiddenList, "郑洁"));
        assertFalse(shows(hiddenList, "王芳"));
        click(hiddenList, "郑洁");
        pastThrottle();
        marketers.findViewById(R.id.txt_department_hide).performClick();
        confirm("是否显示该条目？");
        App.waitFor("the shown row gone", () -> !shows(hiddenList, "郑洁"));

        // out of edit mode, a hidden marketer's row opens her detail
        marketers.getTitleBar().getRightTitle().performClick();
        pastThrottle();
        click(hiddenList, "冯涛");
        SellerAddMarketerActivity hidden = app.next(marketers, SellerAddMarketerActivity.class);
        EditText name = hidden.findViewById(R.id.seller_business_card_name_title_name_edit);
        App.waitFor("冯涛's detail", () -> "冯涛".equals(name.getText().toString()));
    }

    @Test
    public void aMarketersCardOpensHerTeams() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        App.shopRow(main.findViewById(R.id.recyclerView_all_data), "青禾美甲").findViewById(R.id.rl_seller_info).performClick();
        DidiSellerHomePageActivity shop = app.next(main, DidiSellerHomePageActivity.class);
        App.row(shop.findViewById(R.id.recycler_shop_home), ShopSellDetailModel.class).findViewById(R.id.didi_seller_home_page_detail_market_info_extend_layout).performClick();
        DidiUserGetMarketerListActivity marketers = app.next(shop, DidiUserGetMarketerListActivity.class);
        App.row(marketers.findViewById(R.id.recycler_minister), UserGetMinisterBean.DataBean.WorkerListBean.class).findViewById(R.id.rl_minister_info).performClick();

        SellerMarketerCardDetailsActivity card = app.next(marketers, SellerMarketerCardDetailsActivity.class);
        App.waitFor("王芳's card", () -> shows(card, "王芳"));
        View counts = App.row(card.findViewById(R.id.sellerx_recycler), UserGetMarketTeamSize.class);
        App.waitFor("the team count", () -> counts.findViewById(R.id.seller_marketer_details_team).isShown());
        counts.findViewById(R.id.seller_marketer_details_team).performClick();
        SellerMarketTeamListActivity teams = app.next(card, SellerMarketTeamListActivity.class);
        App.row(teams.findViewById(R.id.sellerx_recycler), GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean.class);
    }

    @Test
    public void ministerTagsAUser() {
        MainActivity main = app.sellerTab(App.MINISTER);
        main.findViewById(R.id.txt_seller_manager_flag_user).performClick();
        SellerTabUserActivity tag = app.next(main, SellerTabUserActivity.class);
        ((RadioButton) tag.findViewById(R.id.rb_tab2)).setChecked(true);
        EditText phone = tag.findViewById(R.id.edit_tab_user);
        phone.setText("1370013");
        tag.findViewById(R.id.bt_upload_selected_tab).performClick();
        awaitToast("请输入正确号码!");
        assertFalse(tag.isFinishing());

        phone.setText("13700137002");
        pastThrottle();
        tag.findViewById(R.id.bt_upload_selected_tab).performClick();
        App.waitFor("the user tagged", tag::isFinishing);
        assertEquals("添加成功!", toast());
    }

    @Test
    public void ministerSavesHerBusinessCard() {
        MainActivity main = app.sellerTab(App.MINISTER);
        main.findViewById(R.id.txt_seller_manager_business_card).performClick();
        SellerBusinessCardActivity card = app.next(main, SellerBusinessCardActivity.class);
        EditText hours = card.findViewById(R.id.seller_business_card_work_time_txt);
        App.waitFor("the card loaded", () -> "40分钟".equals(hours.getText().toString()));
        hours.setText("10:00-20:00");
        card.findViewById(R.id.seller_business_card_commit_bt).performClick();
        App.waitFor("the card saved", card::isFinishing);
        assertEquals("ok", toast());
    }

    @Test
    public void ownerEditsHidesAndShowsCertificates() {
        SellerManagerEmployeeActivity staff = staff();
        staff.findViewById(R.id.function_certificate_manager).performClick();
        SellerCertificateListActivity certificates = app.next(staff, SellerCertificateListActivity.class);
        RecyclerView shownList = CertificateFactory.getInstance().getFragment(0).getView().findViewById(R.id.recycler_certificate_show);
        App.row(shownList, ShopGetArtificerListBean.DataBean.WorkerListBean.class);

        // a certificate opened from its row and saved with a new phone
        click(shownList, "2024060100001");
        SellerEditCertificateInfoActivity edit = app.next(certificates, SellerEditCertificateInfoActivity.class);
        EditText number = edit.findViewById(R.id.txt_certificate_nums);
        App.waitFor("the certificate loaded", () -> "2024060100001".equals(number.getText().toString()));
        ((EditText) edit.findViewById(R.id.seller_certificate_name_title_tel_edit)).setText("13700137003");
        edit.findViewById(R.id.bt_to_add_certificate).performClick();
        App.waitFor("the certificate saved", edit::isFinishing);
        assertEquals("ok", toast());

        // one shown certificate hidden, then one hidden certificate shown again
        certificates.getTitleBar().getRightTitle().performClick();
        click(shownList, "2024060100001");
        certificates.findViewById(R.id.txt_certificate_hide).performClick();
        confirm("是否隐藏该条目？");
        App.waitFor("the hidden row gone", () -> !shows(shownList, "2024060100001"));
        assertEquals("操作成功!", toast());

        ((ViewPager) certificates.findViewById(R.id.view_pager_seller_manager_certificate)).setCurrentItem(1);
        RecyclerView hiddenList = CertificateFactory.getInstance().getFragment(1).getView().findViewById(R.id.recycler_certificate_hide);
        App.waitFor("the hidden certificates", () -> shows(hiddenList, "2024060100012"));
        assertFalse(shows(hiddenList, "2024060100000"));
        click(hiddenList, "2024060100012");
        pastThrottle();
        certificates.findViewById(R.id.txt_certificate_hide).performClick();
        confirm("是否显示该条目？");
        App.waitFor("the shown row gone", () -> !shows(hiddenList, "2024060100012"));
    }

    @Test
    public void ownerAddsACertificateWithPhotosOnceScored() throws IOException {
        SellerManagerEmployeeActivity staff = staff();
        staff.findViewById(R.id.function_certificate_manager).performClick();
        SellerCertificateListActivity certificates = app.next(staff, SellerCertificateListActivity.class);
        certificates.findViewById(R.id.bt_add_more_certificate).performClick();
        SellerAddMoreCertificateActivity add = app.next(certificates, SellerAddMoreCertificateActivity.class);
        ((EditText) add.findViewById(R.id.txt_certificate_nums)).setText("A-07");
        ((RadioButton) add.findViewById(R.id.rb_face_good_4)).setChecked(true);
        ((RadioButton) add.findViewById(R.id.rb_shoufa_good_3)).setChecked(true);
        add.findViewById(R.id.bt_to_add_certificate).performClick();
        awaitToast("请先评分!");

        ((RadioButton) add.findViewById(R.id.rb_taidu_good_2)).setChecked(true);
        add.findViewById(R.id.iv_certificate_header).performClick();
        pickPhoto(add);
        App.waitFor("the header uploaded", () -> add.findViewById(R.id.iv_delete_header).isShown());
        RecyclerView photos = add.findViewById(R.id.recycler_certificate_photos);
        App.row(photos, MultiUploadModel.UploadResultListBean.class).performClick();
        pickPhoto(add);
        App.waitFor("the photo uploaded", () -> photos.getAdapter().getItemCount() == 2);
        pastThrottle();
        add.findViewById(R.id.bt_to_add_certificate).performClick();
        App.waitFor("the certificate added", add::isFinishing);
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("success", false));
    }

    @Test
    public void ministerRechargesByWeChatAndAlipay() {
        MainActivity main = app.sellerTab(App.MINISTER);
        marketingRow(main).findViewById(R.id.market_manage_market_charge_recharge_txt).performClick();
        SellerRechargeActivity recharge = app.next(main, SellerRechargeActivity.class);
        View pay = recharge.findViewById(R.id.seller_recharge_pay_bt);
        EditText amount = recharge.findViewById(R.id.seller_recharge_input_amount_edit);

        recharge.findViewById(R.id.seller_recharge_min_amount_txt).performClick();
        pay.performClick();
        awaitToast("请选择支付类型!");

        ((RadioButton) recharge.findViewById(R.id.seller_recharge_weixin_rb)).setChecked(true);
        amount.setText("099");
        awaitToast("最低100元起充!");
        pastThrottle();
        pay.performClick();
        awaitToast("请输入正确的充值金额!");

        // WeChat: the order is made, and this device has no WeChat to pay it with
        amount.setText("150");
        pastThrottle();
        pay.performClick();
        awaitToast("请安装微信客户端");
        assertEquals("15000", app.backend.lastRequest("payPlatform/payPlatformProduct").get("amount"));

        // Alipay: left unpaid, then paid
        ((RadioButton) recharge.findViewById(R.id.seller_recharge_weixin_zfb)).setChecked(true);
        pastThrottle();
        int asked = PayTask.asked.size();
        pay.performClick();
        App.waitFor("Alipay asked", () -> PayTask.asked.size() > asked);
        pastThrottle();
        assertFalse(recharge.isFinishing());
        assertEquals("请安装微信客户端", toast());
        PayTask.setPaid(true);
        try {
            pay.performClick();
            App.waitFor("the recharge paid", recharge::isFinishing);
        } finally {
            PayTask.setPaid(false);
        }
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());

        // an amount typed and the screen left at once: its late check must not crash the app
        assertEquals(new ArrayList<>(), App.rxCrashes(() -> {
            marketingRow(main).findViewById(R.id.market_manage_market_charge_recharge_txt).performClick();
            ActivityController<SellerRechargeActivity> left = Robolectric.buildActivity(SellerRechargeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            ((EditText) left.get().findViewById(R.id.seller_recharge_input_amount_edit)).setText("200");
            left.get().onBackPressed();
            left.pause().stop().destroy();
            App.idle(60);
        }));
    }

    @Test
    public void ministerSeesUseDetailsAndRefunds() {
        MainActivity main = app.sellerTab(App.MINISTER);
        assertEquals("5", ((TextView) marketingRow(main).findViewById(R.id.market_manage_market_balance_charge_used)).getText().toString());
        marketingRow(main).findViewById(R.id.market_manage_market_charge_used_details_txt).performClick();
        SellerMarketChargeUseDetailsActivity details = app.next(main, SellerMarketChargeUseDetailsActivity.class);
        App.row(details.findViewById(R.id.sellerx_recycler), GetMyPromotionBean.DataBean.ListBean.class);

        marketingRow(main).findViewById(R.id.market_manage_market_charge_refund_txt).performClick();
        SellerMarketChargeRefundActivity refund = app.next(main, SellerMarketChargeRefundActivity.class);
        assertEquals("50.0", ((TextView) refund.findViewById(R.id.seller_recharge_refund_money_txt)).getText().toString());
        ((EditText) refund.findViewById(R.id.seller_recharge_refund_by_zfb_name_txt)).setText("王部长");
        ((EditText) refund.findViewById(R.id.seller_recharge_refund_by_zfb_account_txt)).setText("wang@example.com");
        ((EditText) refund.findViewById(R.id.seller_recharge_refund_money_edit)).setText("80");
        refund.findViewById(R.id.seller_recharge_refund_bt).performClick();
        awaitToast("请输入正确金额!");

        refund.findViewById(R.id.seller_recharge_refund_money_all_txt).performClick();
        pastThrottle();
        refund.findViewById(R.id.seller_recharge_refund_bt).performClick();
        App.waitFor("the refund made", refund::isFinishing);
        assertEquals("退款成功!", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
    }
}
