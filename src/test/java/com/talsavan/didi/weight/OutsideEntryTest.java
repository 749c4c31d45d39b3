package com.talsavan.didi.weight;

import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.DidiUserReportSellerErrorActivity;
import com.talsavan.didi.view.module.didi.activity.ShopImageActivity;
import com.talsavan.didi.view.module.mine.activity.MineGoldCoinActivity;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.didi.weight.imagepreview.CirclePhotoActivity;
import com.talsavan.didi.wxapi.WXEntryActivity;
import com.talsavan.didi.wxapi.WXPayEntryActivity;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.ShopImageBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import server.BackendStandIn;

/** Entry points from outside the app: WeChat's callbacks, the version check, picking and previewing photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class OutsideEntryTest {
    @Rule
    public final App app = new App();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * WeChat's answer as it reaches an entry screen: the response's bundle with WeChat's token, sent
     * through the SDK's own channel, which adds the package, version and checksum handleIntent checks.
     */
    private static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Application context = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send gives false when no activity could be started. It is checked so a missing intent is
        // not passed to app.open.
        assertTrue(MMessageActV2.send(context, args));
        // The started intent is taken from Robolectric's queue and opened by the caller, not run
        // by send.
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void weChatAuthResultIsToldAndTheEntryCloses() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        // Each open builds a new entry screen. isFinishing shows it closed itself after handling
        // the answer.
        assertTrue(app.open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).isFinishing());
        assertEquals("成功关联微信", toast());
        auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(app.open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).isFinishing());
        assertEquals("未能成功关联微信", toast());
    }

    @Test
    public void weChatPayResultReachesThePayingScreen() {
        // The paying screen has to be open, and the user logged in, before the pay answer arrives.
        app.login(App.OWNER, App.PASSWORD);
        app.open(MineGoldCoinActivity.class, null);
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(app.open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).isFinishing());
        assertEquals("支付成功!", toast());
        pay.errCode = BaseResp.ErrCode.ERR_COMM;
        assertTrue(app.open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).isFinishing());
        assertEquals("支付失败!", toast());
    }

    @Test
    public void versionCheckAtStartOffersTheNewerVersion() throws IOException {
        // The stand-in's data, but for a newer version on offer.
        Path data = folder.getRoot().toPath(), from = Paths.get("stubs/server/data");
        // Files.walk lists the start folder first, then each folder before its contents. skip(1)
        // drops the start folder, and each folder is created before its files are copied in.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files.skip(1)::iterator)
                Files.copy(file, data.resolve(from.relativize(file).toString()));
        }
        // The escaped \n becomes a line break in the JSON, so the content has two lines, and the
        // dialog below shows two change rows.
        Files.write(data.resolve("versionUpdate/getVersionUpdate.json"), ("{\"errCode\":0,\"msg\":\"ok\",\"data\":"
                + "{\"updateContent\":\"修复已知问题\\n优化体验\",\"version\":\"2.0.7.0\",\"isForce\":0,"
                + "\"urlLink\":\"http://app.example/download/didi.apk\"}}").getBytes(StandardCharsets.UTF_8));
        // The backend reads backend.data only when it starts, so it is stopped and started again
        // with the property set.
        app.backend.stop();
        System.setProperty("backend.data", data.toString());
        try {
            app.backend = BackendStandIn.start();
        } finally {
            // Cleared even when start fails, so other tests get the default data.
            System.clearProperty("backend.data");
        }
        BackendStandIn.route(app.backend.port());

        MainActivity main = app.mainScreen();
        // The dialog appears only after the version check's answer arrives, not within
        // mainScreen().
        App.waitFor("the update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("update").getView();
        assertEquals("最新版本 v 2.0.7.0\n更新内容:", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup changes = dialog.findViewById(R.id.ll_updata_msgs);
        assertEquals(2, changes.getChildCount());
        assertEquals("优化体验", ((TextView) changes.getChildAt(1)).getText().toString());
        assertEquals("立即更新", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());
    }

    @Test
    public void photoPickedForAShopReportIsUploadedAndShown() {
        DidiSellerHomePageActivity shop = app.shopPage();
        App.row(shop.findViewById(R.id.recycler_shop_home), ShopSellDetailModel.class)
                .findViewById(R.id.didi_seller_home_page_detail_title_rl).performClick();
        DidiUserReportSellerErrorActivity report = app.next(shop, DidiUserReportSellerErrorActivity.class);
        RecyclerView photos = report.findViewById(R.id.didi_user_report_seller_error_recycler);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick(); // 从相册中选择
        // Peeked, not taken, so the start stays queued for app.next. Its intent is needed later to
        // address the grid's result.
        ShadowActivity.IntentForResult toGrid = shadowOf(report).peekNextStartedActivityForResult();
        ImageGridActivity grid = app.next(report, ImageGridActivity.class);

        // Android's picker answers with the chosen image's content Uri.
        ShadowActivity.IntentForResult toPicker = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        // The Uri resolves, through Robolectric's content resolver, to a 40 by 30 PNG made here.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(grid.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(grid).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        App.waitFor("the picked photo copied", grid::isFinishing);

        // Robolectric does not pass results between activities, so the grid's result is handed to
        // the report by hand.
        shadowOf(report).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        App.waitFor("the photo uploaded", () -> photos.getAdapter().getItemCount() == 2);
    }

    @Test
    public void shopPhotoOpensInThePreview() {
        DidiSellerHomePageActivity shop = app.shopPage();
        App.row(shop.findViewById(R.id.recycler_shop_home), ShopDetailBean.class).findViewById(R.id.iv_seller_detail_header).performClick();
        ShopImageActivity images = app.next(shop, ShopImageActivity.class);
        App.row(images.findViewById(R.id.recycler_lobbyImage), ShopImageBean.DataBean.LobbyImageListBean.class);
        RecyclerView lobby = images.findViewById(R.id.recycler_lobbyImage);
        // Position 1 is the second of three lobby images. The pager shows item 1 and the counter
        // counts from one: "2/3".
        lobby.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_shop_image).performClick();

        CirclePhotoActivity preview = app.next(images, CirclePhotoActivity.class);
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.picker_photo_pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.picker_photo_count)).getText().toString());
    }
}
